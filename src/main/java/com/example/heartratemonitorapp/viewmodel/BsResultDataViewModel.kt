/*
 * Connects the UI to BsRepo for BsDataClass records. Writes run on viewModelScope with
 * Dispatchers.IO and return at once. Reads hand back the repository's LiveData for observers.
 */
package com.example.heartratemonitorapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.repo.BsRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BsResultDataViewModel(private val bsRepo: BsRepo) : ViewModel() {

    fun insertBs(bs: BsDataClass) {
        // Fire-and-forget: the caller gets no completion signal, and observers see the change
        // through the LiveData from getBs.
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.insertBs(bs)
        }
    }

    fun getBs(): LiveData<List<BsDataClass>> {
        return bsRepo.getBs()
    }
    /**
     * JvmName stops this getter from clashing with getBs() on the JVM. The LiveData is fetched
     * once, at construction.
     */
    @get:JvmName("bsLiveData") val bs = getBs()

    fun deleteBs(bs: BsDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.deleteBs(bs)
        }
    }

    fun updateBs(bs: BsDataClass) {

        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.updateBs(bs)
        }

    }

    fun getBsById(id: Int): LiveData<BsDataClass> {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.getBsById(id)
        }
        // The returned LiveData comes from this direct call, and the launched call's result is not
        // used.
        return bsRepo.getBsById(id)
    }

    fun getLastMeasurement(): LiveData<List<BsDataClass>> {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.getLastMeasurementBs()
        }
        return bsRepo.getLastMeasurementBs()
    }
    @get:JvmName("lastMeasurementLiveData") val lastMeasurement = getLastMeasurement()

    fun deleteAll() {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.deleteAllBs()
        }
    }

    fun resetIds(deletedId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.resetIdsBs(deletedId)
        }
    }

    /**
     * Runs the repository query on the caller's thread and returns its value directly.
     */
    fun getMax(): Int {
        viewModelScope.launch(Dispatchers.IO) {
            bsRepo.getMaxBs()
        }
        return bsRepo.getMaxBs()
    }


}
