package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ApplyAgeCountedAction(
    private val activity: HrResultActivity,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Called when Apply button is clicked
     * Increments the ad counter
     * In edit mode, toggles the update button depending on whether the age changed
     * Updates UI to show selected age in the current language's digits
     */
    override fun invoke() {
        // Incremented before the age is applied, so even an unchanged age in edit mode counts
        // toward the counter-based interstitial.
        activity.mainCountHrMeasureResult++

        if (edit == "edit") {
            if (activity.preAge == activity.age) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }

        // Same digit choice as ApplyAgeAction: "ar", "hi" and "bn" get native digits, and the rest
        // use plain toString, so 40 shows as "40".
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
        // Dismissed last, so the sheet closes only after the age text is updated.
        dialog.element.dismiss()
    }
}
