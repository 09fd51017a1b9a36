/*
 * Forwards each call for BsDataClass records to BsDao and changes neither the arguments nor the
 * results. Reads return the DAO's LiveData, so callers observe changes instead of getting a single
 * snapshot.
 */
package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.BsDao
import com.example.heartratemonitorapp.dataclasses.BsDataClass

/**
 * Only insertBs suspends; the other methods call the DAO directly on the caller's thread.
 */
@Suppress("RedundantLambdaArrow", "RedundantSuspendModifier")
class BsRepo(private val bsDao: BsDao) {

    fun getBs(): LiveData<List<BsDataClass>> =
        bsDao.getBs()

    fun getLastMeasurementBs(): LiveData<List<BsDataClass>> =
        bsDao.getLastMeasurementBs()

    fun updateBs(bs: BsDataClass) {
        return bsDao.updateBs(bs)
    }

    fun getBsById(id: Int): LiveData<BsDataClass> {
        // Delegates to the DAO method named getById, whose name differs from the one here.
        return bsDao.getById(id)
    }

    suspend fun insertBs(bs: BsDataClass) {
        return bsDao.insertBs(bs)
    }

    fun deleteBs(bs: BsDataClass) {
        bsDao.deleteBs(bs)
    }

    fun resetIdsBs(deletedId:Int){
        bsDao.resetIdsBs(deletedId)
    }

    fun deleteAllBs(){
        bsDao.deleteAllBs()
    }

    /**
     * Returns the DAO's Int as is, computed synchronously on the calling thread.
     */
    fun getMaxBs():Int{
        return bsDao.getMaxBs()
    }

}
