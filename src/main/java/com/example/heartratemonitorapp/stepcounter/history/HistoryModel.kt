package com.example.heartratemonitorapp.stepcounter.history

import java.time.LocalDate

data class HistoryModel(
    val date: LocalDate,
    val stepsTaken: Int,
    val dailyGoal: Int,
    val calorieBurned: Int,
    val distanceTravelled: Double,
    val carbonDioxideSaved: Double

) {
    /**
     * Left empty so `of` can be added as an extension.
     */
    companion object
}
