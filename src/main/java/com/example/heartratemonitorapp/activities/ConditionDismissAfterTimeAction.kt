/*
 * Applies the chosen condition when the timed path hands control back. In edit mode it toggles the
 * update button, then shows the condition and closes the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ConditionDismissAfterTimeAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {
    override fun invoke() {
        if (activity.edit.equals("edit")) {
            // Picking the saved condition again undoes the pending update. A new condition enables
            // update and becomes the new baseline.
            if (activity.preCondition.equals(activity.condition)) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
                activity.preCondition = activity.condition
            }
        }
        activity.binding.tvDefault.text = activity.condition
        // The holder must already hold the dialog, or !! throws.
        dialog.element!!.dismiss()
    }
}
