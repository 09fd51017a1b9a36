/*
 * Mirrors HrResultFemaleSelectedAction for the male button. The "Mode" preference chooses between
 * dark styling, where unselected buttons get white text and male gets gender_selected_color text,
 * and light styling, where unselected buttons get the light background with black text and male
 * gets white text. Male uses gender_button_selected either way. Then activity.gender becomes
 * "Male", and that value and the button's label go into the shared Ref holders.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button

import com.example.heartratemonitorapp.R

import kotlin.jvm.internal.Ref

class HrResultMaleSelectedAction(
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
            // Taken when "Mode" is true; a missing key defaults to false and uses the light
            // branch.
            maleButton.setBackgroundResource(R.drawable.gender_button_selected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)

            maleButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.white))
        } else {
            maleButton.setBackgroundResource(R.drawable.gender_button_selected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }

        // activity.gender is set before it is copied, so tempGender always receives "Male" rather
        // than any earlier selection.
        activity.gender = "Male"
        tempGender.element = activity.gender
        tempGenderTwo.element = maleButton.text.toString()
    }
}
