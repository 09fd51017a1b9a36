/*
 * After the timed ad path, closes the notes sheet and starts AddEditNotesActivity.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class NotesEditAfterTimeAction(
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>,
    private val activity: MeasureBsActivity
) : () -> Unit {

    override fun invoke() {
        // The dialog holder must be filled, or !! throws before the activity starts.
        dialog.element!!.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
