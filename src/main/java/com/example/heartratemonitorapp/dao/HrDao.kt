/*
 * Room queries for HrDataClass rows mirror the Bp and Bs DAOs. LiveData reads follow table
 * changes, insertHr suspends, and the remaining writes run synchronously on whatever thread calls
 * them.
 */
package com.example.heartratemonitorapp.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.heartratemonitorapp.dataclasses.HrDataClass

@Dao
interface HrDao {

    @Query("SELECT * FROM HrDataClass ORDER BY id DESC")
    fun getHr(): LiveData<List<HrDataClass>>

    @Query("SELECT * FROM HrDataClass WHERE id = :x")
    fun getHrById(x: Int): LiveData<HrDataClass>

    /**
     * An id already present is overwritten because of REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHr(hr: HrDataClass)

    @Update
    fun updateHr(hr: HrDataClass)

    @Delete
    fun deleteHr(hr: HrDataClass)

    @Query("DELETE FROM HrDataClass")
    abstract fun deleteAll()

    /**
     * Decrements every id greater than deletedId, keeping ids contiguous after a single-row
     * delete.
     */
    @Query("UPDATE HrDataClass SET id = id-1 WHERE id > :deletedId")
    fun resetIds(deletedId: Int)

    @Query("SELECT MAX(id) FROM HrDataClass")
    abstract fun getMax(): Int

    /**
     * Yields a list holding only the highest-id row, or an empty list when the table has no rows.
     */
    @Query("SELECT * FROM HrDataClass ORDER BY id DESC LIMIT 1")
    fun getLastMeasurement(): LiveData<List<HrDataClass>>
}
