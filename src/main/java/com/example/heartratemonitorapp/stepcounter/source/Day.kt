package com.example.heartratemonitorapp.stepcounter.source

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * The steps of one day. Calories and distance use the counter screen's rules: 0.72 m and
 * 0.04 * 1.0329670329670328 kcal a step.
 */
@Entity
data class Day(
    @PrimaryKey val date: LocalDate,
    val steps: Int
) {
    val calorieBurned: Double get() = steps * 0.04 * 1.0329670329670328
    val distanceTravelled: Double get() = steps * 0.72 / 1000

    /** Kilograms of CO2 a car would have given off over the same distance (0.12 kg a km). */
    val carbonDioxideSaved: Double get() = distanceTravelled * 0.12
}
