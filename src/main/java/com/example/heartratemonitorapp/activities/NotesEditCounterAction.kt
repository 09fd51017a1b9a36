/*
 * Is the counter-path twin of NotesEditAfterTimeAction: it bumps the shared ad counter, closes the
 * sheet and opens AddEditNotesActivity.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class NotesEditCounterAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // The next showInterstitialWithCounterOdd call receives this raised value.
        activity.mainCountBloodSugar += 1
        dialog.element!!.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
