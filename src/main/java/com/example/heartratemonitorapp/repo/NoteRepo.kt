/*
 * Forwards note reads and writes to NoteDao. Only insertNote suspends; removal and update run on
 * the caller's thread.
 */
package com.example.heartratemonitorapp.repo

import androidx.lifecycle.LiveData
import com.example.heartratemonitorapp.dao.NoteDao
import com.example.heartratemonitorapp.dataclasses.NoteDataClass

@Suppress("RedundantSuspendModifier", "RedundantLambdaArrow")
class NoteRepo(private val noteDao:NoteDao) {

    fun getNotes():LiveData<List<NoteDataClass>> =
        noteDao.getNotes()
    /**
     * Each access calls getNotes again and returns the DAO's LiveData.
     */
    @get:JvmName("notesLiveData") val notes get() = getNotes()

    /**
     * Passes the whole id list to the DAO in one call.
     */
    fun getNotesById(id: List<Int>):LiveData<List<NoteDataClass>> =
        noteDao.getNotesById(id)

    suspend fun insertNote(note:NoteDataClass) {
        return noteDao.insertNote(note)
    }

    fun removeNoteById(id:Int){
        noteDao.removeNoteById(id)
    }

    fun updateNote(note: NoteDataClass){
        noteDao.updateNote(note)
    }
}
