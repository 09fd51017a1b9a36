/*
 * Highlights the non-binary button and resets the other three gender buttons, with the look taken
 * from the saved "Mode" preference. The selection goes into the two Ref holders also written by
 * the male and female actions. The holders keep only the most recent choice. Only the resource set
 * differs between branches: unselected with white text at night, unselected_light with black text
 * otherwise.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class NonBinaryGenderSelectAction(
    private val activity: MeasureBsActivity,
    private val maleButton: Button?,
    private val femaleButton: Button?,
    private val nonBinaryButton: Button?,
    private val othersButton: Button?,
    private val tempGender: Ref.ObjectRef<String>,
    private val tempGenderTwo: Ref.ObjectRef<String>
):()->Unit{
    override fun invoke() {
        // A missing "Mode" preference reads as false, so the light branch runs.
        val isNightMode = activity.pref.getBoolean("Mode", false)
        if (isNightMode) {
            // Each !! throws if its button is null, and the later calls on that button rely on
            // that check.
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)

            maleButton.setTextColor((activity.getColor(R.color.white)))
            femaleButton.setTextColor((activity.getColor(R.color.white)))
            // The selected label gets gender_selected_color in night mode and white in light mode,
            // while the others stay white or black.
            nonBinaryButton.setTextColor((activity.getColor(R.color.gender_selected_color)))
            othersButton.setTextColor((activity.getColor(R.color.white)))

            // The stored key is the fixed string "Non-binary", while tempGenderTwo keeps whatever
            // text the button displays.
            tempGender.element = "Non-binary"
            tempGenderTwo.element = nonBinaryButton.text.toString()

        } else {
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            maleButton.setTextColor((activity.getColor(R.color.black)))
            femaleButton.setTextColor((activity.getColor(R.color.black)))
            nonBinaryButton.setTextColor((activity.getColor(R.color.white)))
            othersButton.setTextColor((activity.getColor(R.color.black)))
            tempGender.element = "Non-binary"
            tempGenderTwo.element = nonBinaryButton.text.toString()
        }
    }
}
