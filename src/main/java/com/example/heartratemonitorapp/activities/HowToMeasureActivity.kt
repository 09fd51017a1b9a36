/*
 * Shows measuring instructions with a looping Lottie animation and then routes the user. The flash
 * and sound flags arrive in the launching intent and are passed on unchanged to MeasureHrActivity.
 * That screen opens only when camera permission is already granted, and only inside the callback
 * given to the interstitial helper. Without permission, or from the cross icon, the screen closes
 * as a back press would. The background and cross icon follow the stored "Mode" flag.
 */
package com.example.heartratemonitorapp.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.InterstitialClass
import com.example.heartratemonitorapp.databinding.ActivityHowToMeasureBinding
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.fullScreen
import com.example.heartratemonitorapp.utils.onSingleClick

class HowToMeasureActivity : BaseActivity() {
    lateinit var binding: ActivityHowToMeasureBinding
    private var mainCountHowToMeasure = 1
    var flash = true
    var sound = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pref = TinyDB(this)

        // Both flags default to true when the caller leaves out the extras.
        flash = intent.getBooleanExtra("flash", true)
        sound = intent.getBooleanExtra("sound", true)

        if (pref.getBoolean("Mode", false)) {
            binding.llHowToMeasure.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.ivCross.setImageResource(R.drawable.cross)

        } else {
            binding.llHowToMeasure.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.ivCross.setImageResource(R.drawable.cross_light)
        }


        if (window != null) {
            window?.let { fullScreen(this, it) }
        }

        binding.heartBeatGraphAnim.setAnimation(R.raw.how_to_measure_lottie)
        binding.heartBeatGraphAnim.loop(true)
        binding.heartBeatGraphAnim.playAnimation()

        binding.ivCross.setOnClickListener {
            super.onBackPressed()
        }
        binding.gotitbutton.onSingleClick {
            // Without camera permission the button returns to the previous screen instead of
            // starting a measurement.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                super.onBackPressed()
            } else {
                // Navigation runs only when InterstitialClass invokes this callback; finish comes
                // first so this screen is not left on the back stack under the measurement screen.
                InterstitialClass.getInstance()
                    .showInterstitialAdNew(this) {
                        finish()
                        val intent = Intent(this, MeasureHrActivity::class.java)
                        intent.putExtra("flash", flash)
                        intent.putExtra("sound", sound)
                        startActivity(intent)
                    }
            }
        }
    }
}
