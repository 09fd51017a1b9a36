/*
 * Applies the age already stored on the activity: in edit mode it compares age with preAge to
 * switch the update button, then writes the age into tvAgee using the digit set of the current
 * language, and closes the sheet last.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * The dialog is wrapped in a Ref, so its element is only read when invoke runs and may be assigned
 * after this action is built.
 */
internal class ApplyAgeAction(
    private val activity: HrResultActivity,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Called when Apply button is clicked
     * In edit mode, toggles the update button depending on whether the age changed
     * Updates UI to show selected age in the current language's digits
     */
    override fun invoke() {

        // Only the exact string "edit" enables the comparison; null or any other value skips
        // straight to the text update.
        if (edit == "edit") {
            if (activity.preAge == activity.age) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }

        // Any language code other than ar, hi or bn falls through to plain toString digits.
        if (currentLangCode == "ar") {
            val arabicAgeText = activity.age.getArabicNumberString()
            activity.binding.tvAgee.setText(arabicAgeText)
        } else if (currentLangCode == "hi") {
            val hindiAgeText = activity.age.getHindiNumberString()
            activity.binding.tvAgee.setText(hindiAgeText)
        } else if (currentLangCode == "bn") {
            val bengaliAgeText = activity.age.getBengaliNumberString()
            activity.binding.tvAgee.setText(bengaliAgeText)
        } else {
            activity.binding.tvAgee.setText(activity.age.toString())
        }
        // Dismissal comes after the text is set.
        dialog.element.dismiss()
    }
}
