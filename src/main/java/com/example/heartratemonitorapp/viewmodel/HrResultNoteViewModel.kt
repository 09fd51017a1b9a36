/*
 * Wraps a NoteRepo for UI code. Insert, update and removal by id are launched on Dispatchers.IO in
 * viewModelScope and return before the write completes. Note reads hand back the repository's
 * LiveData directly.
 */
package com.example.heartratemonitorapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.repo.NoteRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HrResultNoteViewModel(private val noteRepo: NoteRepo) : ViewModel() {
    fun insert(note: NoteDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            noteRepo.insertNote(note)
        }
    }

    fun getNotes(): LiveData<List<NoteDataClass>> {
        return noteRepo.notes
    }
    /**
     * Unlike a stored val, this getter calls getNotes() on every access. JvmName avoids a JVM
     * signature clash with getNotes().
     */
    @get:JvmName("notesLiveData") val notes get() = getNotes()

    fun getNotesById(ids: List<Int>): LiveData<List<NoteDataClass>> {
        viewModelScope.launch(Dispatchers.IO) {
            noteRepo.getNotesById(ids)
        }
        return noteRepo.getNotesById(ids)
    }

    fun updateNote(note: NoteDataClass) {
        viewModelScope.launch(Dispatchers.IO) {
            noteRepo.updateNote(note)
        }
    }

    fun removeNoteById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            noteRepo.removeNoteById(id)

        }
    }
}
