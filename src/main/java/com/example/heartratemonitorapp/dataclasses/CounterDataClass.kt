/*
 * Room entity holding a step count and a daily goal. Distance and calories are derived from
 * stepsTaken each time they are read.
 */
package com.example.heartratemonitorapp.dataclasses

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class CounterDataClass(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var x: Int,
    val stepsTaken: Int,
    val dailyGoal: Int,
    var date: Date
) {
    // 72 cm per step, converted to kilometres
    val distanceTravelled: Double get() = (stepsTaken * 72).toDouble() / 100000
    /**
     * 0.04 per step times a fixed factor: 1,000 steps give 40 × 1.033 ≈ 41.3, and the same steps
     * give 0.72 km above.
     */
    val calorieBurned: Double get() = (stepsTaken * 0.04) * 1 * 1.0329670329670328

    companion object
}
