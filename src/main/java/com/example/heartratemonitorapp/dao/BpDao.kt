/*
 * Reads and writes BpDataClass rows through Room. Reads return LiveData that re-emits after each
 * table change, insertBp suspends, and the other writes and getMax run on the caller's thread.
 */
package com.example.heartratemonitorapp.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.heartratemonitorapp.dataclasses.BpDataClass

@Dao
interface BpDao {

    @Query("SELECT * FROM BpDataClass ORDER BY id DESC")
    fun getBp(): LiveData<List<BpDataClass>>

    @Query("SELECT * FROM BpDataClass WHERE id = :x")
    fun getBpById(x: Int): LiveData<BpDataClass>

    /**
     * REPLACE lets an insert whose id already exists overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBp(bp: BpDataClass)

    @Update
    fun updateBp(bp: BpDataClass)

    @Delete
    fun deleteBp(bp: BpDataClass)

    @Query("DELETE FROM BpDataClass")
    abstract fun deleteAll()

    /**
     * Closes the gap left by a delete: after deleting id 3 from ids 1..5, this renumbers 4 and 5
     * to 3 and 4.
     */
    @Query("UPDATE BpDataClass SET id = id-1 WHERE id > :deletedId")
    fun resetIds(deletedId: Int)

    @Query("SELECT MAX(id) FROM BpDataClass")
    abstract fun getMax(): Int

    @Query("SELECT * FROM BpDataClass ORDER BY id DESC LIMIT 1")
    fun getLastMeasurement(): LiveData<List<BpDataClass>>
}
