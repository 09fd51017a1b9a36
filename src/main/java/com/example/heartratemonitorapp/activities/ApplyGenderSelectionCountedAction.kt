/*
 * Applies a staged gender choice and counts it: it first increments mainCountHrMeasureResult, then
 * copies the label and gender value from the shared Refs onto the activity, compares with
 * preGender in edit mode to switch the update button, and dismisses the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ApplyGenderSelectionCountedAction(
    private val activity: HrResultActivity,
    private val tempGenderTwo: Ref.ObjectRef<String?>,
    private val tempGender: Ref.ObjectRef<String?>,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {

    override fun invoke() {
        activity.mainCountHrMeasureResult++

        activity.binding.tvMale.setText(tempGenderTwo.element)
        // A gender button must have filled tempGender before Apply, or the !! throws.
        activity.gender = tempGender.element!!
        if (edit == "edit") {
            if (activity.preGender.equals(activity.gender)) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
