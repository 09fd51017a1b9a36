/*
 * Callback for the time-based ad path. It counts the save and writes bpm to the text view. Only
 * when edit is "edit" does it toggle the update or undo button and move all three seek bars to
 * bpm, and then it dismisses the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Callback for the time-based ad path. It mirrors the lambda in ApplyHrAdGate, so change both
 * together.
 */
class ApplyHrAfterTimeAction(
    private val activity: HrResultActivity,
    private val edit: String,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) :
    Function0<Unit> {
    override fun invoke() {
        // The increment runs before any check, so new measurements and edits both count.
        activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
        activity.binding.tvHrValue.text = activity.bpm
        if (edit == "edit") {
            // Each branch parses bpm several times; a non-integer bpm throws here, leaving the
            // text updated, the seek bars unchanged and the sheet still open.
            if (activity.preHr == activity.bpm.toInt()) {
                activity.undoUpdateButton()
                activity.opacityChanger(activity.bpm.toInt())
                activity.binding.seekbarHrValue.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
            } else {
                activity.updateButton()
                activity.opacityChanger(activity.bpm.toInt())
                activity.binding.seekbarHrValue.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
            }
        }
        // The sheet is taken from the ref at call time, not at construction.
        dialog.element.dismiss()
    }
}
