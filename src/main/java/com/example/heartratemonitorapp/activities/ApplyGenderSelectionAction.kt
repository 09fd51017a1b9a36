package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ApplyGenderSelectionAction(
    private val activity: HrResultActivity,
    private val tempGenderTwo: Ref.ObjectRef<String?>,
    private val tempGender: Ref.ObjectRef<String?>,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Called when Apply button is clicked
     * Transfers temporary selections to actual variables
     * In edit mode, toggles the update button depending on whether the gender changed
     * Dismisses the bottom sheet
     */
    override fun invoke() {
        activity.binding.tvMale.setText(tempGenderTwo.element)
        // This is assigned before the comparison below, so preGender is checked against this
        // selection.
        activity.gender = tempGender.element!!
        // Outside edit mode (edit is null or any other text), the update button is left untouched.
        if (edit == "edit") {
            if (activity.preGender == activity.gender) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
