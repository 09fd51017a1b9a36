/*
 * Forwards each call for BpDataClass records straight to BpDao and adds no logic of its own. Reads
 * return the DAO's LiveData. Only insertBp suspends; the other writes run on the caller's thread.
 */
package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.BpDao
import com.example.heartratemonitorapp.dataclasses.BpDataClass

@Suppress("RedundantLambdaArrow", "RedundantSuspendModifier")
class BpRepo(private val bpDao: BpDao) {

    fun getBp(): LiveData<List<BpDataClass>> =
        bpDao.getBp()

    fun getLastMeasurement(): LiveData<List<BpDataClass>> =
        bpDao.getLastMeasurement()

    fun updateBp(bp: BpDataClass) {
        return bpDao.updateBp(bp)
    }

    fun getBpById(id: Int): LiveData<BpDataClass> {
        return bpDao.getBpById(id)
    }

    /**
     * Because it suspends, callers must launch it from a coroutine.
     */
    suspend fun insertBp(bp: BpDataClass) {
        return bpDao.insertBp(bp)
    }

    fun deleteBp(bp: BpDataClass) {
        bpDao.deleteBp(bp)
    }

    fun resetIds(deletedId:Int){
        bpDao.resetIds(deletedId)
    }

    fun deleteAll(){
        bpDao.deleteAll()
    }

    /**
     * Returns the DAO's Int unchanged, and blocks the caller while it runs.
     */
    fun getMax():Int{
        return bpDao.getMax()
    }

}
