/*
 * Dismisses the bottom sheet held by the ref, then opens AddEditNotesActivity. Unlike
 * IncrementCounterAndOpenAddEditNotes, it leaves mainCounterBp unchanged.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class OpenAddEditNotesAfterDismiss(
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: MeasureBpActivity
) : () -> Unit {
    override fun invoke() {
        dialog.element.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
