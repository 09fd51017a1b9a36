/*
 * Bumps mainCounterBp, dismisses the bottom sheet and opens AddEditNotesActivity. The sheet
 * arrives through a Ref.ObjectRef, so whichever dialog the ref holds when invoke runs is the one
 * dismissed.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class IncrementCounterAndOpenAddEditNotes(
    private val activity: MeasureBpActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        dialog.element.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
