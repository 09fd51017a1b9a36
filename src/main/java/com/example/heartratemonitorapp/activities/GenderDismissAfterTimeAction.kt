/*
 * Commits the gender picked in the sheet after the timed ad path. It copies the label and the key
 * into the activity, toggles edit state against the saved gender, and closes the sheet.
 */
package com.example.heartratemonitorapp.activities

import android.util.Log

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class GenderDismissAfterTimeAction(
    private val activity: MeasureBsActivity,
    private val tempGenderTwo: Ref.ObjectRef<String>,
    private val tempGender: Ref.ObjectRef<String>,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // The view gets the shown label, while gender stores the fixed key, such as "Others".
        activity.binding.tvMale.text = tempGenderTwo.element
        activity.gender = tempGender.element

        if (activity.edit.equals("edit")) {
            // Reselecting the saved gender undoes the pending update. A different gender enables
            // update and becomes the new baseline, which is logged under the Gender1 tag.
            if (activity.preGender.equals(activity.gender)) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
                activity.preGender = tempGender.element
                Log.d("Gender1", activity.preGender)
            }
        }

        dialog.element!!.dismiss()
    }
}
