/*
 * Maps stored Day records one-to-one into HistoryModel rows, and the empty companion lets the
 * mapping be called as HistoryModel.of(days).
 */
package com.example.heartratemonitorapp.stepcounter.history

import com.example.heartratemonitorapp.stepcounter.model.Day
import java.time.LocalDate

data class HistoryModel(
    val date: LocalDate,
    val stepsTaken: Int,
    val dailyGoal: Int,
    val calorieBurned: Int,
    val distanceTravelled: Double,
    val carbonDioxideSaved: Double

) {
    companion object
}

/**
 * dailyGoal is fixed at 500 on every row rather than read from the day, and an empty list maps to
 * an empty list.
 */
fun HistoryModel.Companion.of(days: List<Day>): List<HistoryModel> =
    days.map { day: Day ->
        HistoryModel(
            date = day.date,
            stepsTaken = day.steps,
            dailyGoal = 500,
            calorieBurned = day.calorieBurned.toInt(),
            distanceTravelled = day.distanceTravelled,
            carbonDioxideSaved = day.carbonDioxideSaved

        )
    }
