package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.BsDao
import com.example.heartratemonitorapp.dataclasses.BsDataClass

/**
 * Only insertBp suspends; the other methods call the DAO directly on the caller's thread.
 */
@Suppress("RedundantLambdaArrow", "RedundantSuspendModifier")
class BsRepo(private val bsDao: BsDao) {

    fun getBs(): LiveData<List<BsDataClass>> =
        bsDao.getBs()

    fun getLastMeasurementBs(): LiveData<List<BsDataClass>> =
        bsDao.getLastMeasurementBs()

    fun updateBs(bp: BsDataClass) {
        return bsDao.updateBs(bp)
    }

    fun getBsById(id: Int): LiveData<BsDataClass> {
        return bsDao.getById(id)
    }

    /**
     * Despite the name, this stores a BsDataClass through insertBs.
     */
    suspend fun insertBp(bp: BsDataClass) {
        return bsDao.insertBs(bp)
    }

    fun deleteBs(bp: BsDataClass) {
        bsDao.deleteBs(bp)
    }

    fun resetIdsBs(deletedId:Int){
        bsDao.resetIdsBs(deletedId)
    }

    fun deleteAllBs(){
        bsDao.deleteAllBs()
    }

    fun getMaxBs():Int{
        return bsDao.getMaxBs()
    }

}
