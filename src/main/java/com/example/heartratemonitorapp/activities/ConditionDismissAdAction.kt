/*
 * Runs when the condition sheet is dismissed and chooses how the interstitial step is gated. The
 * remote interstitial_time flag picks showAdAfterTime with ConditionDismissAfterTimeAction, or
 * showInterstitialWithCounterOdd with ConditionDismissCounterAction. Both actions share the same
 * activity and dialog holder.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class ConditionDismissAdAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {
    override fun invoke() {
        // A missing settings object or flag counts as false, so the counter path is the default.
        val isTimeEnabled = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
        if (isTimeEnabled) {
            showAdAfterTime(
                activity,
                ConditionDismissAfterTimeAction(activity, dialog)
            )
        } else {
            showInterstitialWithCounterOdd(
                activity.mainCountBloodSugar,
                activity,
                ConditionDismissCounterAction(activity, dialog)
            )
        }
    }
}
