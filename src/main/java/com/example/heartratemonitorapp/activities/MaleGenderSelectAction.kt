/*
 * Highlights the male button and resets the female, non-binary and others buttons, choosing
 * drawables and text colors by the saved "Mode" preference. The chosen value is written into two
 * Ref holders shared with the other gender actions. Whichever action runs last decides what the
 * holders contain.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class MaleGenderSelectAction(
    private val activity: MeasureBsActivity,
    private val maleButton: Button?,
    private val femaleButton: Button?,
    private val nonBinaryButton: Button?,
    private val othersButton: Button?,
    private val tempGender: Ref.ObjectRef<String>,
    private val tempGenderTwo: Ref.ObjectRef<String>
):()->Unit{
    override fun invoke() {
        // The default false treats a missing preference as light mode.
        val isNightMode = activity.pref.getBoolean("Mode", false)
        if (isNightMode) {
            // The !! here throws for a null button. After it, maleButton and the others are
            // smart-cast to non-null.
            maleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)

            // In night mode the selected label takes gender_selected_color and the rest white. In
            // light mode it is white and the rest black.
            maleButton.setTextColor((activity.getColor(R.color.gender_selected_color)))
            femaleButton.setTextColor((activity.getColor(R.color.white)))
            nonBinaryButton.setTextColor((activity.getColor(R.color.white)))
            othersButton.setTextColor((activity.getColor(R.color.white)))
            // Both branches store the same pair: the fixed key "Male" plus the button's visible
            // text, which may differ from the key.
            tempGender.element = "Male"
            tempGenderTwo.element = maleButton.text.toString()

        } else {
            maleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
            femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
            maleButton.setTextColor((activity.getColor(R.color.white)))
            femaleButton.setTextColor((activity.getColor(R.color.black)))
            nonBinaryButton.setTextColor((activity.getColor(R.color.black)))
            othersButton.setTextColor((activity.getColor(R.color.black)))
            tempGender.element = "Male"
            tempGenderTwo.element = maleButton.text.toString()
        }
    }
}
