package com.example.heartratemonitorapp.dataclasses

/**
 * Equality compares both fields, so the same id with different text differs.
 */
data class NoteDataClass(
    var id : Int,
    var note: String
)
