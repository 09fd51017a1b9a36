package com.example.heartratemonitorapp.stepcounter.history

import java.time.LocalDate

// UI oriented state to describe how the app state corresponds to the ui
data class HistoryState(
    val isRefreshing: Boolean = false,
    val date: LocalDate? = null,
    val stepsTaken: Int = 0,
    val dailyGoal: Int = 0,
    val calorieBurned: Int = 0,
    val distanceTravelled: Double = 0.0)
