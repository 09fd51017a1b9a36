/*
 * Refreshes the age label without touching mainCounterBp. In edit mode it toggles the update
 * button against preAge. It then writes the age in the current language's digits and dismisses the
 * sheet.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class UpdateAgeLabelAction(
    private val edit: String?,
    private val activity: MeasureBpActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : () -> Unit {
    override fun invoke() {
        if (edit == "edit"){
            // An age equal to preAge calls undoUpdateButton, so preAge 40 with age 40 undoes,
            // while preAge 40 with age 41 calls updateButton.
            if (activity.preAge == activity.age){
                activity.undoUpdateButton()
            }
            else{
                activity.updateButton()
            }
        }
        // Only "ar", "hi" and "bn" get converted digits. Any other code falls to toString, so 42
        // shows as "42".
        if (currentLangCode == "ar"){
            val arabicAge = getArabicNumberString(activity.age)
            activity.binding.tvAgeeee.text = arabicAge
        }
        else if (currentLangCode == "hi"){
            val hindiAge = getHindiNumberString(activity.age)
            activity.binding.tvAgeeee.text = hindiAge
        }
        else if (currentLangCode == "bn"){
            val bengaliAge = getBengaliNumberString(activity.age)
            activity.binding.tvAgeeee.text = bengaliAge
        }
        else {
            activity.binding.tvAgeeee.text = activity.age.toString()
        }
        dialog.element.dismiss()
    }
}
