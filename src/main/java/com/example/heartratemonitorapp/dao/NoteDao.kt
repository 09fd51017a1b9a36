/*
 * Room access to the notes table, which HrDatabase fills with seven default notes when it creates
 * the file. Reads come back as LiveData, and insertNote suspends.
 */
package com.example.heartratemonitorapp.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.heartratemonitorapp.dataclasses.NoteDataClass

@Dao
interface NoteDao {
    /**
     * IGNORE turns an insert with an id already present into a no-op, leaving the existing note
     * untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNote(note: NoteDataClass)

    @Query("SELECT * FROM notes")
    fun getNotes(): LiveData<List<NoteDataClass>>

    /**
     * Ids with no matching row simply do not appear in the returned list.
     */
    @Query("SELECT * FROM notes WHERE id IN (:ids)")
    fun getNotesById(ids: List<Int>): LiveData<List<NoteDataClass>>

    @Update
    fun updateNote(note: NoteDataClass)

    @Query("DELETE FROM notes WHERE id = :id")
    fun removeNoteById(id: Int)

    @Query("SELECT MAX(id) FROM notes")
    abstract fun getMax(): Int
}
