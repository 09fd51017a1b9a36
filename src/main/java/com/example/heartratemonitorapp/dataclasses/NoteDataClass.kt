/*
 * Room entity stored in the "notes" table, holding one note string under a generated id.
 */
package com.example.heartratemonitorapp.dataclasses

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notes")
data class NoteDataClass(
    @PrimaryKey(autoGenerate = true)
    var id : Int,
    var note: String
)
