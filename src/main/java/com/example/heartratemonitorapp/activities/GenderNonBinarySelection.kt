/*
 * Selects Non-binary in the four-button gender picker. It highlights that button and resets the
 * other three, using the default or _light resources according to the "Mode" preference. It then
 * records "Non-binary" as the gender key in the activity and in tempGender, and the button's
 * displayed text in tempGenderTwo for the apply actions to read.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class GenderNonBinarySelection(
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
        // When "Mode" is true, the unselected buttons get gender_button_unselected with white
        // text. When it is false or unset, they get the _light variant with black text.
        if (activity.pref.getBoolean("Mode", false)) {
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)

            // In this branch only the chosen button uses gender_selected_color; in the other
            // branch it uses white.
            nonBinaryButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.white))

        } else {
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }

        // The hyphenated key "Non-binary" is what the apply actions later compare against
        // preGender, so changing its spelling changes whether an edit counts as unchanged.
        activity.gender = "Non-binary"
        tempGender.element = activity.gender
        tempGenderTwo.element = nonBinaryButton.text.toString()
    }
}
