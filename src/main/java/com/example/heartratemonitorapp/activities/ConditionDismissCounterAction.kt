/*
 * Does the same as the timed variant, but first bumps the shared ad counter. The condition is then
 * shown, the edit state is toggled and the sheet is closed.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ConditionDismissCounterAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {
    override fun invoke() {
        // The count is passed to showInterstitialWithCounterOdd on the next dismissal; for
        // example, 3 becomes 4.
        activity.mainCountBloodSugar += 1
        if (activity.edit.equals("edit")) {
            // If the condition matches the saved baseline, the update is undone. Otherwise the
            // update is enabled and the baseline moves to this condition.
            if (activity.preCondition.equals(activity.condition)) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
                activity.preCondition = activity.condition
            }
        }
        activity.binding.tvDefault.text = activity.condition
        dialog.element!!.dismiss()
    }
}
