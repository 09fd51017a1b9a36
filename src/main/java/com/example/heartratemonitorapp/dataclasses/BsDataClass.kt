package com.example.heartratemonitorapp.dataclasses

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 is generated on insert. Date and the notes list are stored through the database's
 * type converters.
 */
@Entity
data class BsDataClass(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var x: Int,
    @ColumnInfo
    var ad: String,
    var blu: String,
    var condition: String,
    var gender: String,
    var age: Int,
    var notes: ArrayList<String>,
    var date: Date,
)
