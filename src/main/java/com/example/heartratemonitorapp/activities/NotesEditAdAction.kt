/*
 * Opens the notes editor from the sheet behind an ad gate. If the remote interstitial_time flag is
 * true, it uses NotesEditAfterTimeAction through showAdAfterTime. Otherwise it uses
 * NotesEditCounterAction through showInterstitialWithCounterOdd.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class NotesEditAdAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // Missing settings or a missing flag default to false.
        val isTimeEnabled = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false

        if (isTimeEnabled) {
            showAdAfterTime(
                activity,
                NotesEditAfterTimeAction(dialog, activity)
            )
        } else {
            showInterstitialWithCounterOdd(
                activity.mainCountBloodSugar,
                activity,
                NotesEditCounterAction(activity, dialog)
            )
        }
    }
}
