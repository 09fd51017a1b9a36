/*
 * Gives a ViewModelProvider an HrResultDataViewModel built on the held HrRepo; create ignores
 * modelClass and casts unchecked, so only that class may be requested.
 */
package com.example.heartratemonitorapp.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel

class HrResultDataViewModelFactory(private val repo: HrRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HrResultDataViewModel(repo) as T
}
