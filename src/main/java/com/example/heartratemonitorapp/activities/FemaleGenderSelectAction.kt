/*
 * Marks the female button as chosen among the four gender buttons on MeasureBsActivity and stores
 * the choice in two shared Ref holders. Colors follow the saved "Mode" preference. Night mode uses
 * the plain unselected drawables with white text, and light mode uses the _light drawables with
 * black text. MaleGenderSelectAction and NonBinaryGenderSelectAction repeat this pattern with a
 * different selected button.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class FemaleGenderSelectAction(
    private val activity: MeasureBsActivity,
    private val maleButton: Button?,
    private val femaleButton: Button?,
    private val nonBinaryButton: Button?,
    private val othersButton: Button?,
    private val tempGender: Ref.ObjectRef<String>,
    private val tempGenderTwo: Ref.ObjectRef<String>
):()->Unit{
    override fun invoke() {
        // A missing preference means light mode.
        val isNightMode = activity.pref.getBoolean("Mode", false)

        if (isNightMode) {
            // The first !! on each button throws if it is null. Later calls rely on the resulting
            // smart cast.
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            maleButton.setTextColor((activity.getColor(R.color.white)))
            // The selected button's text uses gender_selected_color in night mode, but white in
            // light mode.
            femaleButton.setTextColor((activity.getColor(R.color.gender_selected_color)))
            nonBinaryButton.setTextColor((activity.getColor(R.color.white)))
            othersButton.setTextColor((activity.getColor(R.color.white)))
            // tempGender gets a fixed English key, while tempGenderTwo gets the label shown on the
            // button.
            tempGender.element = "Female"
            tempGenderTwo.element = femaleButton.text.toString()
        } else {
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            maleButton.setTextColor((activity.getColor(R.color.black)))
            femaleButton.setTextColor((activity.getColor(R.color.white)))
            nonBinaryButton.setTextColor((activity.getColor(R.color.black)))
            othersButton.setTextColor((activity.getColor(R.color.black)))
            tempGender.element = "Female"
            tempGenderTwo.element = femaleButton.text.toString()
        }
    }
}
