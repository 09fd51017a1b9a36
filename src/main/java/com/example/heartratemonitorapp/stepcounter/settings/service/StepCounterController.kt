package com.example.heartratemonitorapp.stepcounter.settings.service

import com.example.heartratemonitorapp.stepcounter.model.Day
import com.example.heartratemonitorapp.stepcounter.usecase.DayUseCases
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Turns the step sensor's running total since boot into each day's steps. The first total a day
 * sees is its baseline, set so the day continues from its stored steps; a total below the last one
 * means the sensor restarted from zero after a reboot, so counting continues from the stored steps.
 * A total reported while counting is paused moves the baseline instead, so steps taken during a
 * pause never count.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StepCounterController(
    private val useCases: DayUseCases,
    scope: CoroutineScope,
    currentDate: StateFlow<LocalDate>
) {
    private val totals = Channel<Triple<Int, LocalDate, Boolean>>(Channel.UNLIMITED)
    private var day: LocalDate? = null
    private var baseline = 0
    private var lastTotal = 0

    val stats: StateFlow<StepCounterState> = combine(
        currentDate.flatMapLatest { date -> useCases.observeDay(date).map { it ?: Day(date, 0) } },
        useCases.goal
    ) { day, goal ->
        StepCounterState(day.date, day.steps, goal, day.distanceTravelled, day.calorieBurned.toInt())
    }.stateIn(
        scope, SharingStarted.Eagerly, StepCounterState(currentDate.value, 0, 0, 0.0, 0)
    )

    init {
        // One reader takes the totals in the order they came, so each sees the baseline before it.
        scope.launch {
            for ((total, date, counting) in totals) count(total, date, counting)
        }
    }

    fun onStepCountChanged(newSteps: Int, date: LocalDate, counting: Boolean = true) {
        totals.trySend(Triple(newSteps, date, counting))
    }

    private suspend fun count(total: Int, date: LocalDate, counting: Boolean) {
        if (!counting || date != day || total < lastTotal) {
            day = date
            baseline = total - useCases.getSteps(date)
        }
        lastTotal = total
        if (counting) useCases.saveSteps(date, total - baseline)
    }
}
