package com.example.heartratemonitorapp.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class OpenNotesCountedAction(
    private val activity: HrResultActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Called after counter-based advertisement is shown
     * Increments the ad counter
     * Dismisses the bottom sheet dialog
     * Opens AddEditNotesActivity
     */
    override fun invoke() {
        // Incremented only after the ad step finishes. The counter was already passed by value, so
        // the change affects only the next showInterstitialWithCounterEven call.
        activity.mainCountHrMeasureResult++
        dialog.element.dismiss()
        val intent = Intent(activity, AddEditNotesActivity::class.java)
        activity.startActivity(intent)
    }
}
