/*
 * Inflates the view-result layout through view binding and sets it as the content; binding stays
 * uninitialized until onCreate runs.
 */
package com.example.heartratemonitorapp.activities

import android.os.Bundle
import com.example.heartratemonitorapp.databinding.ActivityViewResultBinding

class ViewResultActivity : BaseActivity() {
    lateinit var binding: ActivityViewResultBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityViewResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
