package com.example.heartratemonitorapp.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class OpenNotesAfterAdAction(
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: HrResultActivity,
) : () -> Unit {
    /**
     * Called after time-based advertisement is shown
     * Dismisses the bottom sheet dialog
     * Opens AddEditNotesActivity
     */
    override fun invoke() {
        // Runs after the ad closes or fails to load, so a failed ad still opens notes. The sheet
        // is closed first.
        dialog.element.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
