/*
 * Marks the Others button as the selected gender in the sheet and stores the pick in two shared
 * holders. The "Mode" preference chooses between two styling sets for the unselected buttons. The
 * holders are read later by the GenderDismiss actions when the sheet closes.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button

import com.example.heartratemonitorapp.R

import kotlin.jvm.internal.Ref

class OthersGenderSelectAction(
    private val activity: MeasureBsActivity,
    private val maleButton: Button?,
    private val femaleButton: Button?,
    private val nonBinaryButton: Button?,
    private val othersButton: Button?,
    private val tempGender: Ref.ObjectRef<String>,
    private val tempGenderTwo: Ref.ObjectRef<String>
) : () -> Unit {

    override fun invoke() {
        // A missing preference reads as false. True gives the unselected buttons
        // gender_button_unselected with white text; false gives the _light drawable with black
        // text.
        if (activity.pref.getBoolean("Mode", false)) {
            // The first !! on each button throws if it is null. After that, smart casts let the
            // following lines use the buttons without !!.
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_selected)

            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            // The selected button's text color differs per branch: gender_selected_color here and
            // white in the other branch.
            othersButton.setTextColor(activity.getColor(R.color.gender_selected_color))

            // tempGender gets the fixed key, while tempGenderTwo gets the button's visible label.
            // GenderDismiss actions later copy these into gender and tvMale.
            tempGender.element = "Others"
            tempGenderTwo.element = othersButton.text.toString()
        } else {
            // These drawables and the black text set up the unselected buttons for the other Mode
            // value; the Others button keeps the shared selected drawable.
            maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_selected)

            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.white))

            tempGender.element = "Others"
            tempGenderTwo.element = othersButton.text.toString()
        }
    }
}
