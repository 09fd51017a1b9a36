/*
 * Stores CounterDataClass rows through Room. insertCs suspends and replaces any row with the same
 * id, getCs observes all rows newest id first, and the two deletes remove one row or every row.
 */
package com.example.heartratemonitorapp.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.heartratemonitorapp.dataclasses.CounterDataClass

@Dao
interface CsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCs(cs: CounterDataClass)

    @Query("SELECT * FROM CounterDataClass ORDER BY id DESC")
    fun getCs(): LiveData<List<CounterDataClass>>

    @Delete
    fun deleteCs(cs: CounterDataClass)

    @Query("DELETE FROM CounterDataClass")
    fun deleteAllCs()
}
