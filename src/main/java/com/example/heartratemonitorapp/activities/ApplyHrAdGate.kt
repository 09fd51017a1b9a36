/*
 * Runs the heart-rate sheet's save through one of two ad flows. When the remote interstitial_time
 * flag is set, it passes ApplyHrAfterTimeAction to showAdAfterTime. Otherwise it passes the result
 * counter and an inline lambda to showInterstitialWithCounterEven. Both callbacks write bpm into
 * the text view and, in edit mode, sync the buttons and seek bars before dismissing the sheet held
 * in the shared ref.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Save handler of the heart-rate picker sheet. The remote interstitial_time flag picks which ad
 * flow runs before the view is refreshed.
 */
class ApplyHrAdGate(
    private val activity: HrResultActivity,
    private val edit: String,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) :
    Function0<Unit> {
    override fun invoke() {
        // If the settings object or the flag is null, the == true check fails and the
        // counter-based path runs.
        if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
            // ApplyHrAfterTimeAction repeats the lambda below, including the counter increment, so
            // keep the two in step.
            showAdAfterTime(activity, ApplyHrAfterTimeAction(activity, edit, dialog))
        } else {
            // The counter is read when this call is made, so the lambda's increment only affects
            // the next save.
            showInterstitialWithCounterEven(
                activity.mainCountHrMeasureResult, activity
            ) {
                activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
                activity.binding.tvHrValue.text = activity.bpm
                if (edit == "edit") {
                    // Equal values take the undo branch: preHr 72 with bpm "72" calls
                    // undoUpdateButton, while bpm "80" calls updateButton. A non-integer bpm
                    // throws here, after the text view has already been set.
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
                // The dialog ref is read only when the callback runs, so a sheet stored in the ref
                // after construction is the one dismissed.
                dialog.element.dismiss()
            }
        }
    }
}
