/*
 * Handles a tap on the others button: the four gender buttons are restyled so only others appears
 * selected, with the palette chosen by the "Mode" preference, and the choice is staged in two Refs
 * that an apply step reads later. activity.gender is written here too, so it changes on the tap
 * itself rather than waiting for Apply.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

internal class SetOthersGenderAction(
    private val activity: HrResultActivity,
    private val maleButton: Button,
    private val femaleButton: Button,
    private val nonBinaryButton: Button,
    private val othersButton: Button,
    private val tempGender: Ref.ObjectRef<String?>,
    private val tempGenderTwo: Ref.ObjectRef<String?>,
) : () -> Unit {
    /**
     * Handles Others gender selection
     * Updates UI to show selected state
     * Stores selection in temporary variable
     */
    override fun invoke() {
        // When "Mode" is true the dark drawables are used, with white text on unselected buttons
        // and gender_selected_color on others; an absent key counts as false.
        if (activity.pref.getBoolean("Mode", false)) {
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.gender_selected_color))
        } else {
            // In the light palette unselected buttons switch to the _light drawables and black
            // text, and others keeps the same selected drawable with white text.
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.white))
        }

        activity.gender = "Others"
        // The fixed key "Others" goes into tempGender for the preGender check, and the button's
        // visible label goes into tempGenderTwo for tvMale.
        tempGender.element = activity.gender
        tempGenderTwo.element = othersButton.text.toString()
    }
}
