/*
 * Runs when the user confirms a state and sends the commit through one of two ad helpers, handing
 * each an action that applies the choice. Both actions get the same Ref holders and dialog, so
 * they read whatever the selection actions last wrote there.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ApplyStateAdGate(private val activity: HrResultActivity,
                   private val tempStateTwo: Ref.ObjectRef<String>,
                   private val tempState: Ref.ObjectRef<String>,
                   private val edit: String,
                   private val dialog: Ref.ObjectRef<BottomSheetDialog> ) : () -> Unit {
    override fun invoke() {
        // Remote config decides between a time-based ad and the counter-based interstitial
        if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
            // The time-based path gets ApplyStateAction, which leaves mainCountHrMeasureResult
            // unchanged.
            showAdAfterTime(
                activity,
                ApplyStateAction(activity, tempStateTwo, tempState, edit,dialog)
            )
        } else {
            // This passes the counter from before ApplyStateCountedAction increments it.
            showInterstitialWithCounterEven(activity.mainCountHrMeasureResult, activity,
                ApplyStateCountedAction(
                    activity, tempStateTwo, tempState, edit, dialog
                )
            )
        }
    }
}
