/*
 * Handles a tap on the non-binary button: it restyles all four gender buttons so only non-binary
 * looks selected, taking dark or light drawables from the "Mode" preference, and stages the choice
 * in the shared Refs for a later apply step. It sets activity.gender at once as well, so the
 * stored value changes on tap, not only when Apply runs.
 */
package com.example.heartratemonitorapp.activities

import android.widget.Button
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

internal class SetNonBinaryGenderAction(
    private val activity: HrResultActivity,
    private val maleButton: Button,
    private val femaleButton: Button,
    private val nonBinaryButton: Button,
    private val othersButton: Button,
    private val tempGender: Ref.ObjectRef<String?>,
    private val tempGenderTwo: Ref.ObjectRef<String?>,
) : () -> Unit {
    /**
     * Handles Non-Binary gender selection
     * Updates UI to show selected state
     * Stores selection in temporary variable
     */
    override fun invoke() {
        // A missing "Mode" key reads as false and gives the light palette; true gives the dark
        // one, where unselected buttons get white text and the selected one gender_selected_color.
        if (activity.pref.getBoolean("Mode", false)) {
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_selected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected)
            maleButton.setTextColor(activity.getColor(R.color.white))
            femaleButton.setTextColor(activity.getColor(R.color.white))
            nonBinaryButton.setTextColor(activity.getColor(R.color.gender_selected_color))
            othersButton.setTextColor(activity.getColor(R.color.white))
        } else {
            // The light palette uses the _light drawables for unselected buttons with black text;
            // the selected button keeps the shared selected drawable but with white text.
            maleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            femaleButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            nonBinaryButton.setBackgroundResource(R.drawable.gender_button_selected)
            othersButton.setBackgroundResource(R.drawable.gender_button_unselected_light)
            maleButton.setTextColor(activity.getColor(R.color.black))
            femaleButton.setTextColor(activity.getColor(R.color.black))
            nonBinaryButton.setTextColor(activity.getColor(R.color.white))
            othersButton.setTextColor(activity.getColor(R.color.black))
        }
        activity.gender = "Non-binary"
        // tempGender gets the fixed key "Non-binary", used for comparison with preGender, while
        // tempGenderTwo gets the button's displayed text, which the apply step shows in tvMale.
        tempGender.element = activity.gender
        tempGenderTwo.element = nonBinaryButton.text.toString()
    }
}
