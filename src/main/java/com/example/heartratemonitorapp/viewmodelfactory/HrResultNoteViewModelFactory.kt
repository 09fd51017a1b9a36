/*
 * Gives a ViewModelProvider an HrResultNoteViewModel built on the held NoteRepo; create ignores
 * modelClass and casts unchecked, so only that class may be requested.
 */
package com.example.heartratemonitorapp.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel

class HrResultNoteViewModelFactory(private val repo: NoteRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HrResultNoteViewModel(repo) as T
}
