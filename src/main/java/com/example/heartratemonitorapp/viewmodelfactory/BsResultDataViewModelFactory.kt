/*
 * Gives a ViewModelProvider a BsResultDataViewModel built on the held BsRepo; create ignores
 * modelClass and casts unchecked, so only that class may be requested.
 */
package com.example.heartratemonitorapp.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel

class BsResultDataViewModelFactory(private val repo: BsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BsResultDataViewModel(repo) as T
}
