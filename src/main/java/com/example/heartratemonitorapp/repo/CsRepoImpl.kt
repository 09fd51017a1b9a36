/*
 * Forwards reads and writes of CounterDataClass records to CsDao unchanged. getCs exposes the
 * DAO's LiveData list for observation.
 */
package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.CsDao
import com.example.heartratemonitorapp.dataclasses.CounterDataClass

/**
 * Only insertCs suspends. Both deletes run on the caller's thread.
 */
class CsRepoImpl(private val csDao: CsDao) {

    fun getCs(): LiveData<List<CounterDataClass>> =
        csDao.getCs()

    /**
     * Must be called from a coroutine.
     */
    suspend fun insertCs(cs: CounterDataClass) {
        return csDao.insertCs(cs)
    }

    fun deleteCs(cs: CounterDataClass) {
        csDao.deleteCs(cs)
    }

    fun deleteAllCs() {
        csDao.deleteAllCs()
    }
}
