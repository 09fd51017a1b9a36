/*
 * Passes each DayRepository call straight to the Room DayDao, with no caching or mapping.
 */
package com.example.heartratemonitorapp.stepcounter.repository

import com.example.heartratemonitorapp.stepcounter.model.Day
import com.example.heartratemonitorapp.stepcounter.source.DayDao
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class DayRepositoryImpl(private val dao: DayDao) : DayRepository {
    override suspend fun getAllDays(): List<Day> = dao.getAllDays()
    override suspend fun getDay(date: LocalDate): Day? = dao.getDay(date)
    override suspend fun upsert(day: Day) = dao.upsert(day)
    /**
     * The flow comes from Room, so it emits again after each write to the Day table.
     */
    override fun observeDay(date: LocalDate): Flow<Day?> = dao.observeDay(date)
}
