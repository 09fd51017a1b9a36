package com.example.heartratemonitorapp.dataclasses

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 is generated on insert. Date and the notes list go through the type converters.
 */
@Entity
data class BpDataClass(
    @PrimaryKey(autoGenerate = true)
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
