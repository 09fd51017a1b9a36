/*
 * Marks Female as the chosen option in a four-button gender picker. It restyles all four buttons
 * so only Female looks selected, then records the choice. The styling depends on the stored "Mode"
 * preference. The recording step writes the fixed key into activity.gender and tempGender, and the
 * button's visible label into tempGenderTwo, which are the holders the apply actions read.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class GenderFemaleSelection(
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
        // A missing "Mode" key reads as false and takes the light-resource branch.
        if (activity.pref.getBoolean("Mode", false)) {
            // Highlight selected (Female)
            femaleButton.setBackgroundResource(R.drawable.gender_button_selected)
            // Unhighlight other buttons
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)

            // Change text color for selected and unselected buttons
            femaleButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            maleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.white))

        } else {
            // In this branch the selected button keeps gender_button_selected but gets white text,
            // while the other three use the _light unselected background with black text.
            femaleButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            femaleButton.setTextColor(activity.getColor(R.color.white))
            maleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }

        // activity.gender changes on the tap itself, before any apply action runs, and tempGender
        // copies it afterwards so both hold "Female". The label in tempGenderTwo is the button
        // text, which need not equal the key.
        activity.gender = "Female"
        tempGender.element = activity.gender
        tempGenderTwo.element = femaleButton.text.toString()
    }
}
