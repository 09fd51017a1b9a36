/*
 * Is the counter-path twin of GenderDismissAfterTimeAction: it first bumps the shared ad counter,
 * then commits the gender label and key. After that it toggles edit state and dismisses the sheet.
 */
package com.example.heartratemonitorapp.activities

import android.util.Log

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class GenderDismissCounterAction(
    private val activity: MeasureBsActivity,
    private val tempGenderTwo: Ref.ObjectRef<String>,
    private val tempGender: Ref.ObjectRef<String>,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // This raises the value that the next showInterstitialWithCounterOdd call receives.
        activity.mainCountBloodSugar += 1

        activity.binding.tvMale.text = tempGenderTwo.element
        activity.gender = tempGender.element

        if (activity.edit.equals("edit")) {
            // Because gender was assigned just above, this compares the new pick with the saved
            // baseline. An equal pick undoes the update; a different one enables it and moves the
            // baseline.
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
