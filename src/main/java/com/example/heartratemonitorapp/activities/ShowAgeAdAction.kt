/*
 * Picks an ad path to run before the age label refresh. When the remote interstitial_time flag is
 * true, showAdAfterTime gets UpdateAgeLabelAction. Otherwise showInterstitialWithCounterOdd gets
 * the current mainCounterBp and IncrementCounterAndUpdateAgeLabel.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ShowAgeAdAction(
    private val activity: MeasureBpActivity,
    private val edit: String?,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : () -> Unit {
    override fun invoke() {
        // Null settings or a null flag count as false and take the counter path.
        if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
            showAdAfterTime(activity, UpdateAgeLabelAction(edit, activity, dialog))
        } else {
            showInterstitialWithCounterOdd(
                activity.mainCounterBp,
                activity,
                IncrementCounterAndUpdateAgeLabel(activity, edit, dialog)
            )
        }
    }
}
