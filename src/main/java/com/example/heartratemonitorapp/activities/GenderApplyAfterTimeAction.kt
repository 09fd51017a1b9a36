/*
 * Applies the pending gender choice to the activity. It copies the label and key out of the shared
 * holders, refreshes the update buttons when editing, then closes the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class GenderApplyAfterTimeAction(
    private val activity: MeasureBpActivity,
    private val tempGenderTwo: Ref.ObjectRef<String>,
    private val tempGender: Ref.ObjectRef<String>,
    private val edit: String,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        activity.binding.tvMale.text = tempGenderTwo.element
        activity.gender = tempGender.element


        if(edit=="edit"){
            // Only an exact "edit" flag reaches this check: for example, preGender "Male" with a
            // chosen "Female" calls updateButton, and a match calls undoUpdateButton.
            if(activity.preGender ==  activity.gender ){
                activity.undoUpdateButton()
            }else{
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
