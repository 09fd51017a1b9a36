/*
 * Forwards each call for HrDataClass records to HrDao without changing them. The hr,
 * lastMeasurement and max properties add aliases with explicit JVM getter names. Each of those
 * properties calls its method again on every read.
 */
package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.HrDao
import com.example.heartratemonitorapp.dataclasses.HrDataClass

@Suppress("RedundantSuspendModifier", "RedundantLambdaArrow")
class HrRepo(private val hrDao: HrDao) {

    fun getHr():LiveData<List<HrDataClass>> =
        hrDao.getHr()
    /**
     * This getter calls getHr on each access, so every read asks the DAO for a new LiveData.
     */
    @get:JvmName("hrLiveData") val hr get() = getHr()

    fun getLastMeasurement(): LiveData<List<HrDataClass>> =
        hrDao.getLastMeasurement()
    @get:JvmName("lastMeasurementLiveData") val lastMeasurement get() = getLastMeasurement()

    fun updateHr(hr:HrDataClass) {
        return hrDao.updateHr(hr)
    }

    fun getHrById(x:Int):LiveData<HrDataClass>{
        return hrDao.getHrById(x)
    }

    suspend fun insertHr(hr: HrDataClass) {
        return hrDao.insertHr(hr)
    }

    fun deleteHr(hr: HrDataClass) {
        hrDao.deleteHr(hr)
    }

    fun resetIds(deletedId:Int){
        hrDao.resetIds(deletedId)
    }

    fun deleteAll() {
        hrDao.deleteAll()
    }

    fun getMax():Int{
        return hrDao.getMax()
    }
    /**
     * Each read runs getMax again synchronously, so it should not be read on the main thread.
     */
    @get:JvmName("maxValue") val max get() = getMax()

}
