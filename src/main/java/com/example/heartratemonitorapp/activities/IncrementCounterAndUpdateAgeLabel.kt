/*
 * Bumps mainCounterBp, then refreshes the age label as the age sheet closes. In edit mode it first
 * toggles the update button. It then writes the age in the current language's digits and dismisses
 * the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class IncrementCounterAndUpdateAgeLabel(
    private val activity: MeasureBpActivity,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        if (edit == "edit"){
            // An age back at preAge means nothing changed, so undoUpdateButton runs; any other age
            // calls updateButton.
            if (activity.preAge == activity.age){
                activity.undoUpdateButton()
            }
            else{
                activity.updateButton()
            }
        }
        // Arabic, Hindi and Bengali use their own number strings. Every other language code gets
        // plain toString, so 42 shows as "42".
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
