package com.example.heartratemonitorapp.dataclasses

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id is caller-assigned, not generated. Date and the notes list go through the type
 * converters.
 */
@Entity
data class BpDataClass(
    @PrimaryKey
    var id: Int,
    var x: Int,
    @ColumnInfo
    var sys: Int,
    var dia: Int,
    var pulse: Int,
    var gender: String,
    var age: Int,
    var notes: ArrayList<String>,
    var date: Date,
)
