/*
 * Selects Others in the four-button gender picker. It gives that button the selected background
 * and resets the rest, choosing resources and text colors from the "Mode" preference. It then
 * saves the key "Others" to activity.gender and tempGender and the button's label to
 * tempGenderTwo, which the apply actions later copy into the activity.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

class GenderOthersSelection(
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
        // The same "Mode" check as the other selection classes, so all four buttons keep a
        // consistent look whichever one was tapped last.
        if (activity.pref.getBoolean("Mode", false)) {
            othersButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected)

            othersButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))

        } else {
            // This branch pairs the selected background with white text, unlike the other branch,
            // which uses gender_selected_color.
            othersButton.setBackgroundResource(R.drawable.gender_button_selected)
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_unselected_light)

            othersButton.setTextColor(activity.getColor(R.color.white))
            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.black))
        }

        // The key is written before the label, and tempGender depends on activity.gender already
        // being set.
        activity.gender = "Others"
        tempGender.element = activity.gender
        tempGenderTwo.element = othersButton.text.toString()
    }
}
