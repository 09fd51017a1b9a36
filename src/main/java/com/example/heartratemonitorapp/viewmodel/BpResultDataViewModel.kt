/*
 * Exposes blood-pressure records from BpRepo to the UI. Writes run on the IO dispatcher in
 * viewModelScope, so they return at once and are cancelled when the view model is cleared. bp and
 * lastMeasurement are fetched once, at construction, while max is fetched again on every read.
 */
package com.example.heartratemonitorapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.repo.BpRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BpResultDataViewModel(private val bpRepo: BpRepo): ViewModel() {

     fun getBp(): LiveData<List<BpDataClass>> {
        return bpRepo.getBp()
    }
    /**
     * JvmName renames the getter so it does not clash on the JVM with the getBp() function above;
     * the same applies to lastMeasurement and max.
     */
    @get:JvmName("bpLiveData") val bp = getBp()

    fun getLastMeasurement(): LiveData<List<BpDataClass>> {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.getLastMeasurement()
        }
        return bpRepo.getLastMeasurement()
    }
    @get:JvmName("lastMeasurementLiveData") val lastMeasurement = getLastMeasurement()

    fun insertBp(bp: BpDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.insertBp(bp)
        }
    }
    fun deleteAll() {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.deleteAll()
        }
    }
    fun deleteBp(bp: BpDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.deleteBp(bp)
        }
    }

    fun updateBp(bp: BpDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.updateBp(bp)
        }
    }

    /**
     * The value returned comes from the direct call on the caller's thread, and the result of the
     * launched call is dropped.
     */
    fun getMax(): Int {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.getMax()
        }
        return bpRepo.getMax()
    }
    /**
     * Because this is a custom getter and not a stored value, every read calls getMax again.
     */
    @get:JvmName("maxValue") val max get() = getMax()



    fun resetIds(deletedId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.resetIds(deletedId)
        }
    }

    fun getBpById(id: Int):LiveData<BpDataClass> {
        viewModelScope.launch(Dispatchers.IO) {
            bpRepo.getBpById(id)
        }
        return bpRepo.getBpById(id)
    }
}
