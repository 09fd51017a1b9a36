/*
 * Room entity for one heart-rate reading: the bpm value, when it was taken, a state label, the
 * user's gender and age, and attached notes. Room generates the id, and the Date and ArrayList
 * fields need type converters.
 */
package com.example.heartratemonitorapp.dataclasses

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class HrDataClass(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var x: Int,
    var bpm: Int,
    var date: Date,
    var state: String,
    var gender: String,
    var notes: ArrayList<String>,
    var age: Int,
)
