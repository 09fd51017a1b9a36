/*
 * The reads and writes of stored days used by the step counter, its progress screen and its
 * history.
 */
package com.example.heartratemonitorapp.stepcounter.repository

import com.example.heartratemonitorapp.stepcounter.model.Day
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface DayRepository {
    suspend fun getAllDays(): List<Day>
    suspend fun getDay(date: LocalDate): Day?
    suspend fun upsert(day: Day)
    fun observeDay(date: LocalDate): Flow<Day?>
}
