/*
 * Immutable snapshot of a day's step totals, goal, distance and calories.
 */
package com.example.heartratemonitorapp.stepcounter.settings.service

import java.time.LocalDate

data class StepCounterState(
    val date: LocalDate,
    val steps: Int,
    val goal: Int,
    val distanceTravelled: Double,
    val calorieBurned: Int
)
