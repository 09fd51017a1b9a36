/*
 * Commits a choice from the bottom sheet. It copies the label held in tempStateTwo to tvState and
 * the key held in tempState to activity.state. In edit mode it then refreshes the update button,
 * and finally it closes the sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ApplyStateAction(private val activity: HrResultActivity,
                          private val tempStateTwo: Ref.ObjectRef<String>,
                          private val tempState: Ref.ObjectRef<String>,
                          private val edit: String,
                          private val dialog: Ref.ObjectRef<BottomSheetDialog>) : () -> Unit {
    override fun invoke() {
        activity.binding.tvState.text = tempStateTwo.element
        activity.state = tempState.element
        if (edit == "edit") {
            // Picking the state the screen started with, e.g. preState "Standing" and state
            // "Standing", calls undoUpdateButton instead of updateButton.
            if (activity.preState == activity.state) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
