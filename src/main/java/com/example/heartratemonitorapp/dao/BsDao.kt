/*
 * Room access for BsDao's BsDataClass rows, newest id first. LiveData reads re-emit on every table
 * change, insertBs suspends, and the update, delete, renumber and max queries block the calling
 * thread.
 */
package com.example.heartratemonitorapp.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.heartratemonitorapp.dataclasses.BsDataClass

@Dao
interface BsDao {

    @Query("SELECT * FROM BsDataClass ORDER BY id DESC")
    fun getBs(): LiveData<List<BsDataClass>>

    @Query("SELECT * FROM BsDataClass WHERE id = :x")
    fun getById(x: Int): LiveData<BsDataClass>

    /**
     * With REPLACE, inserting a row whose id is already taken replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBs(bs: BsDataClass)

    @Update
    fun updateBs(bs: BsDataClass)

    @Delete
    fun deleteBs(bs: BsDataClass)

    @Query("DELETE FROM BsDataClass")
    fun deleteAllBs()


    /**
     * Meant to follow deleteBs. Passing the deleted id shifts every higher id down by one, so ids
     * 1,2,4 become 1,2,3.
     */
    @Query("UPDATE BsDataClass SET id = id-1 WHERE id > :deletedId")
    fun resetIdsBs(deletedId: Int)

    @Query("SELECT MAX(id) FROM BsDataClass")
    fun getMaxBs(): Int

    @Query("SELECT * FROM BsDataClass ORDER BY id DESC LIMIT 1")
    fun getLastMeasurementBs(): LiveData<List<BsDataClass>>

}
