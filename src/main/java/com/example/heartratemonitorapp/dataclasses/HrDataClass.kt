package com.example.heartratemonitorapp.dataclasses

import java.util.Date

/**
 * All properties are var, so equality and hashCode shift whenever a field is reassigned.
 */
data class HrDataClass(
    var id: Int,
    var x: Int,
    var bpm: Int,
    var date: Date,
    var state: String,
    var gender: String,
    var notes: ArrayList<String>,
    var age: Int,
)
