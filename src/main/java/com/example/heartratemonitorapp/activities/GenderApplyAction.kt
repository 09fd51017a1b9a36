/*
 * Chooses the ad path that runs before a gender choice is applied. If remote config turns on
 * interstitial timing, a GenderApplyAfterTimeAction goes to showAdAfterTime. Otherwise a
 * GenderApplyCounterAction goes to showInterstitialWithCounterOdd, together with
 * activity.mainCounterBp. Both get the same activity, holders, edit flag and dialog.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class GenderApplyAction(
    private val activity: MeasureBpActivity,
    private val tempGenderTwo: Ref.ObjectRef<String>,
    private val tempGender: Ref.ObjectRef<String>,
    private val edit: String,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // A null remoteAdSettings or a null interstitial_time is not equal to true, so missing
        // config takes the counter path.
        if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
            showAdAfterTime(
                activity,
                GenderApplyAfterTimeAction(activity, tempGenderTwo, tempGender, edit, dialog)
            )
        } else {
            showInterstitialWithCounterOdd(
                activity.mainCounterBp,
                activity,
                GenderApplyCounterAction(activity, tempGenderTwo, tempGender, edit, dialog)
            )
        }
    }
}
