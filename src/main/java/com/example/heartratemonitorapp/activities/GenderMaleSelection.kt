/*
 * Marks Male as the chosen option in the four-button gender picker. It restyles every button so
 * only Male shows the selected look, with resources picked by the "Mode" preference. It then
 * stores the fixed key "Male" in activity.gender and tempGender and the button's shown text in
 * tempGenderTwo, the holders that GenderApplyAfterTimeAction and GenderApplyCounterAction read.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class GenderMaleSelection(
    private val activity: MeasureBpActivity,
    private val maleButton: android.widget.Button,
    private val femaleButton: android.widget.Button,
    private val nonBinaryButton: android.widget.Button,
    private val othersButton: android.widget.Button,
    private val tempGender: Ref.ObjectRef<String>,
    private val tempGenderTwo: Ref.ObjectRef<String>
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // The default of false means a fresh install without a "Mode" entry uses the light
        // resources below.
        if (activity.pref.getBoolean("Mode", false)) {
            // Highlight selected (Male)
            maleButton.setBackgroundResource(R.drawable.gender_button_selected)
            // Unhighlight other buttons
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)

            // Change text color for selected and unselected buttons
            maleButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.white))
        } else {
            // The selected background is the same in both branches; only the unselected
            // backgrounds and all text colors differ.
            maleButton.setBackgroundResource(R.drawable.gender_button_selected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }

        // The order matters: tempGender is read from activity.gender, so the assignment must come
        // first. The activity field is updated at tap time, not only on apply.
        activity.gender = "Male"
        tempGender.element = activity.gender
        tempGenderTwo.element = maleButton.text.toString()
    }
}
