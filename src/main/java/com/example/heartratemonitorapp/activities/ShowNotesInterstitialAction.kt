package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

internal class ShowNotesInterstitialAction(
    private val activity: HrResultActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>,
) : () -> Unit {
    /**
     * Shows remote config controlled advertisement
     * If interstitial_time is true: show time-based ad
     * If interstitial_time is false/null: show counter-based ad
     * Afterwards the notes screen is opened
     */
    override fun invoke() {
        val remoteAdSettings = RemoteClient.getRemoteAdSettings()

        // Missing settings or a null interstitial_time both fall through to the counter path. Only
        // an explicit true selects the time-based ad.
        if (remoteAdSettings?.interstitial_time?.value == true) {
            showAdAfterTime(
                activity = activity,
                onAdDismissed = OpenNotesAfterAdAction(dialog, activity)
            )
        } else {
            // The counter is read here, before OpenNotesCountedAction increments it, so this
            // decision uses the pre-increment value.
            showInterstitialWithCounterEven(
                counter = activity.mainCountHrMeasureResult,
                activity = activity,
                onAdDismissed = OpenNotesCountedAction(activity, dialog)
            )
        }
    }
}
