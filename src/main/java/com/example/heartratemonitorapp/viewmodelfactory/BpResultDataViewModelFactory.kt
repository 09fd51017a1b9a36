/*
 * Gives a ViewModelProvider a BpResultDataViewModel built on the held BpRepo; create ignores
 * modelClass and casts unchecked, so only that class may be requested.
 */
package com.example.heartratemonitorapp.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel

class BpResultDataViewModelFactory(private val repo: BpRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BpResultDataViewModel(repo) as T
}
