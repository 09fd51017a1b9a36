/*
 * Passes CounterDataClass writes from the UI to CsRepoImpl on Dispatchers.IO inside
 * viewModelScope, returning before they finish, and hands reads back as the repository's LiveData.
 */
package com.example.heartratemonitorapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.heartratemonitorapp.dataclasses.CounterDataClass
import com.example.heartratemonitorapp.repo.CsRepoImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CsResultDataViewModel(private val csRepo: CsRepoImpl) : ViewModel() {

    fun insertCs(cs: CounterDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            csRepo.insertCs(cs)
        }
    }

    /**
     * Unlike the writes, this runs on the caller's thread and is not cached, so each call asks the
     * repository again.
     */
    fun getCs(): LiveData<List<CounterDataClass>> {
        return csRepo.getCs()
    }

    fun deleteCs(cs: CounterDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            csRepo.deleteCs(cs)
        }
    }

    fun deleteAll() {
        viewModelScope.launch(Dispatchers.IO) {
            csRepo.deleteAllCs()
        }
    }


}
