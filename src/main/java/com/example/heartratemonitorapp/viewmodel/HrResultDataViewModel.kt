/*
 * Wraps an HrRepo for UI code. Writes are launched as coroutines on Dispatchers.IO in
 * viewModelScope, so they return before the write finishes and are cancelled when the ViewModel is
 * cleared. Reads hand back the repository's LiveData or value, taken on the caller's thread. The
 * values returned by reads come only from those direct calls, not from any launched coroutine.
 */
package com.example.heartratemonitorapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.repo.HrRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HrResultDataViewModel(private val hrRepo: HrRepo) : ViewModel() {

    fun insert(hr: HrDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            hrRepo.insertHr(hr)
        }
    }

    fun getHr(): LiveData<List<HrDataClass>> {
        return hrRepo.hr
    }
    /**
     * Evaluated once when the ViewModel is constructed. JvmName keeps this property's getter from
     * clashing with the getHr() function on the JVM.
     */
    @get:JvmName("hrLiveData") val hr = getHr()

    fun getHrById(x: Int): LiveData<HrDataClass> {
        viewModelScope.launch(Dispatchers.IO) {
            hrRepo.getHrById(x)
        }
        return hrRepo.getHrById(x)
    }

    fun getLastMeasurement(): LiveData<List<HrDataClass>> {
        viewModelScope.launch(Dispatchers.IO) {
            hrRepo.lastMeasurement
        }
        return hrRepo.lastMeasurement
    }
    @get:JvmName("lastMeasurementLiveData") val lastMeasurement = getLastMeasurement()

    fun updateHr(hr: HrDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            hrRepo.updateHr(hr)
        }
    }

    fun deleteHr(hr: HrDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            hrRepo.deleteHr(hr)
        }
    }
    fun deleteAll(){
        viewModelScope.launch(Dispatchers.IO){
            hrRepo.deleteAll()
        }
    }
    /**
     * The returned Int is read from hrRepo on the calling thread, not from the coroutine launched
     * above.
     */
    fun getMax():Int{
        viewModelScope.launch(Dispatchers.IO){
            hrRepo.max
        }
        return hrRepo.max
    }
    fun resetIds(deletedId:Int){
        viewModelScope.launch(Dispatchers.IO){
            hrRepo.resetIds(deletedId)
        }
    }
}
