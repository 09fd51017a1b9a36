/*
 * Runs when the gender sheet is dismissed and routes through the ad gate chosen by the remote
 * interstitial_time flag. The two holders carry the picked gender key and its shown label. The
 * holders are forwarded as references, so the follow-up action reads whatever they contain when it
 * finally runs.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class GenderDismissAdAction(
    private val activity: MeasureBsActivity,
    private val tempGenderTwo: Ref.ObjectRef<String>,
    private val tempGender: Ref.ObjectRef<String>,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // If the settings or the flag are absent, this falls back to false and takes the counter
        // path.
        val isTimeEnabled = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false

        if (isTimeEnabled) {
            showAdAfterTime(
                activity,
                GenderDismissAfterTimeAction(activity, tempGenderTwo, tempGender, dialog)
            )
        } else {
            // The count is read now, before GenderDismissCounterAction increments it.
            showInterstitialWithCounterOdd(
                activity.mainCountBloodSugar,
                activity,
                GenderDismissCounterAction(activity, tempGenderTwo, tempGender, dialog)
            )
        }
    }
}
