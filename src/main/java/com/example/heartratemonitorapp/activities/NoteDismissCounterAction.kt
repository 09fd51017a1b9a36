/*
 * Does the same as NoteDismissAction, but first bumps the shared ad counter, then shows the joined
 * notes and closes the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class NoteDismissCounterAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // The next showInterstitialWithCounterOdd call receives this raised value.
        activity.mainCountBloodSugar += 1
        activity.binding.tvNote.text = activity.arrayNotesIds.joinToString(", ")
        activity.binding.tvNote.isSelected = true
        dialog.element!!.dismiss()
    }
}
