/*
 * Brings day storage and the goal setting together into the calls that StepCounterController
 * makes.
 */
package com.example.heartratemonitorapp.stepcounter.usecase

import com.example.heartratemonitorapp.stepcounter.model.Day
import com.example.heartratemonitorapp.stepcounter.repository.DayRepository
import com.example.heartratemonitorapp.stepcounter.settings.data.repository.SettingsRepositoryImpl
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class DayUseCases(
    private val dayRepository: DayRepository,
    private val settingsRepository: SettingsRepositoryImpl
) {
    val goal: Flow<Int> get() = settingsRepository.goal

    fun observeDay(date: LocalDate): Flow<Day?> = dayRepository.observeDay(date)

    /**
     * A day with no row counts as 0, which the controller uses when it sets a baseline.
     */
    suspend fun getSteps(date: LocalDate): Int = dayRepository.getDay(date)?.steps ?: 0

    /**
     * Writes a whole Day that replaces any stored row for that date, so steps is an absolute
     * count, not an increment.
     */
    suspend fun saveSteps(date: LocalDate, steps: Int) = dayRepository.upsert(Day(date, steps))
}
