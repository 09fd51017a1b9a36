/*
 * Commits the bottom-sheet choice for the counter-based ad path. It advances
 * mainCountHrMeasureResult, so the next confirmation passes a value one higher to
 * showInterstitialWithCounterEven. The remaining steps run in the same order as ApplyStateAction:
 * text, state, button, dismiss.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ApplyStateCountedAction(private val activity: HrResultActivity,
                             private val tempStateTwo: Ref.ObjectRef<String>,
                             private val tempState: Ref.ObjectRef<String>,
                             private val edit: String,
                             private val dialog: Ref.ObjectRef<BottomSheetDialog>) : () -> Unit {
    /**
     * Same steps as ApplyStateAction, preceded by a counter increment.
     */
    override fun invoke() {
        // Counts interstitial opportunities for the counter-based ad logic
        activity.mainCountHrMeasureResult++
        activity.binding.tvState.text = tempStateTwo.element
        activity.state = tempState.element
        // activity.state must be assigned before this check, since the check compares it with
        // preState.
        if (edit == "edit") {
            if (activity.preState == activity.state) {
                activity.undoUpdateButton()
            } else {
                activity.updateButton()
            }
        }
        dialog.element.dismiss()
    }
}
