/*
 * Runs the same apply steps as GenderApplyAfterTimeAction, but first increments
 * activity.mainCounterBp once, which is the counter passed to showInterstitialWithCounterOdd on
 * this path.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class GenderApplyCounterAction(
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
        // The increment comes before any UI change, so it counts every apply made through the
        // counter path.
        activity.mainCounterBp++

        activity.binding.tvMale.text = tempGenderTwo.element
        activity.gender = tempGender.element


        // The holders are read when invoke runs, so they hold whatever selection was last written
        // into them.
        if(edit=="edit"){
            if(activity.preGender ==  activity.gender ){
                activity.undoUpdateButton()
            }else{
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
