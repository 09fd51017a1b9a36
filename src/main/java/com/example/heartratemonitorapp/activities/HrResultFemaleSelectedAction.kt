/*
 * Marks the female option as chosen in a four-button gender picker and records the choice. The
 * "Mode" flag from activity.pref picks one of two styles. When true, the unselected buttons use
 * gender_button_unselected with white text and female gets gender_selected_color text. When false,
 * they use the light variant with black text and female gets white text. In both styles female
 * uses gender_button_selected, and then the gender is written to the activity and the shared
 * holders.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button

import com.example.heartratemonitorapp.R

import kotlin.jvm.internal.Ref

class HrResultFemaleSelectedAction(
    private val activity: HrResultActivity,
    private val maleButton: Button,
    private val femaleButton: Button,
    private val nonBinaryButton: Button,
    private val othersButton: Button,
    private val tempGender: Ref.ObjectRef<String?>,
    private val tempGenderTwo: Ref.ObjectRef<String?>,
): () -> Unit {
    override fun invoke() {
        // Set the selected gender button as selected
        if (activity.pref.getBoolean("Mode", false)) {
            // This branch runs only when "Mode" is stored as true; a missing key reads as false
            // and takes the light branch.
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_selected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)

            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.white))
        } else {
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton.setBackgroundResource(R.drawable.gender_button_selected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }

        // Set the selected gender to female temporarily
        activity.gender = "Female"
        // tempGender is read back from the value just set, so it holds "Female" here.
        // tempGenderTwo gets the button's shown text, which need not match that string.
        tempGender.element = activity.gender
        tempGenderTwo.element = femaleButton.text.toString()
    }
}
