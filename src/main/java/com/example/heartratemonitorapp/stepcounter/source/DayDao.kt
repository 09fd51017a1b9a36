/*
 * Room queries for one row of steps per date, plus an upsert that replaces the row for the same
 * date.
 */
package com.example.heartratemonitorapp.stepcounter.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

@Dao
interface DayDao {
    /**
     * Returns the days oldest first.
     */
    @Query("SELECT * FROM Day ORDER BY date")
    suspend fun getAllDays(): List<Day>

    @Query("SELECT * FROM Day WHERE date = :date")
    suspend fun getDay(date: LocalDate): Day?

    @Query("SELECT * FROM Day WHERE date = :date")
    fun observeDay(date: LocalDate): Flow<Day?>

    /**
     * REPLACE means saving a date that already exists overwrites its steps instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(day: Day)
}
