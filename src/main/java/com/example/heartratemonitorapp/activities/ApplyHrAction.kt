/*
 * Applies the chosen heart rate: bpm is written into tvHrValue and, in edit mode, its integer
 * value is compared with preHr to pick the button state, passed to opacityChanger and pushed onto
 * all three seekbars before the sheet closes.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ApplyHrAction(
    private val activity: HrResultActivity,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Called when Apply button is clicked
     * Updates UI to show selected Hr value
     * In edit mode, toggles the update button and syncs opacity and seekbars
     */
    override fun invoke() {
        activity.binding.tvHrValue.setText(activity.bpm)

        // Outside edit mode the opacity and seekbars are left as they are.
        if (edit == "edit") {
            // Both branches run the same sync and differ only in the button call: preHr 72 with
            // bpm 72 undoes the update button, while bpm 80 enables it.
            if (activity.preHr == activity.bpm.toInt()) {
                activity.undoUpdateButton()
                activity.opacityChanger(activity.bpm.toInt())
                activity.binding.seekbarHrValue.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
            } else {
                activity.updateButton()
                activity.opacityChanger(activity.bpm.toInt())
                activity.binding.seekbarHrValue.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
                activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
            }
        }
        dialog.element.dismiss()
    }
}
