package com.example.heartratemonitorapp.stepcounter.history

import com.example.heartratemonitorapp.stepcounter.model.Day

/**
 * Maps each day one to one in the same order. Every entry gets a fixed goal of 500.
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
