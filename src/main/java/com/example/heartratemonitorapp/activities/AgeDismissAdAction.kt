/*
 * Runs as a no-argument callback that uses one of two interstitial helpers, then refreshes the age
 * shown on MeasureBsActivity and closes the age bottom sheet. A remote ad setting picks the
 * helper. The counter route also bumps the activity's mainCountBloodSugar, which DeleteBsAdAction
 * shares. In edit mode the age is compared with preAge to toggle the update button.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class AgeDismissAdAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
):()->Unit{
    override fun invoke() {
        // A missing settings object or a missing field gives false, so the counter route is the
        // default.
        val isSingleAd=RemoteClient.getRemoteAdSettings()?.interstitial_time?.value==true
        if(isSingleAd){
            activity.showAdAfterTime {
                if (activity.edit == "edit") {
                    // An unchanged age, e.g. preAge 30 and age 30, reverts the update button. Any
                    // other value is first stored as the new baseline.
                    if (activity.preAge == activity.age) {
                        activity.undoUpdateButton()
                    } else {
                        activity.preAge = activity.age
                        activity.updateButton()
                    }
                }
                // Arabic, Hindi and Bengali show the age in their own digits. Any other language
                // code falls back to toString.
                if (currentLangCode == "ar") {
                    activity.binding.tvAge.text = getArabicNumberString(activity.age)
                } else if (currentLangCode == "hi") {
                    activity.binding.tvAge.text = getHindiNumberString(activity.age)
                } else if (currentLangCode == "bn") {
                    activity.binding.tvAge.text = getBengaliNumberString(activity.age)
                } else {
                    activity.binding.tvAge.text = activity.age.toString()
                }
                dialog.element.dismiss()
            }
        } else{
            showInterstitialWithCounterOdd(activity.mainCountBloodSugar, activity) {
                // Incremented before the UI work, so the next call to
                // showInterstitialWithCounterOdd receives the updated count.
                activity.mainCountBloodSugar++
                if (activity.edit == "edit") {
                    if (activity.preAge == activity.age) {
                        activity.undoUpdateButton()
                    } else {
                        activity.preAge = activity.age
                        activity.updateButton()
                    }
                }
                if (currentLangCode == "ar") {
                    activity.binding.tvAge.text = getArabicNumberString(activity.age)
                } else if (currentLangCode == "hi") {
                    activity.binding.tvAge.text = getHindiNumberString(activity.age)
                } else if (currentLangCode == "bn") {
                    activity.binding.tvAge.text = getBengaliNumberString(activity.age)
                } else {
                    activity.binding.tvAge.text = activity.age.toString()
                }
                dialog.element.dismiss()
            }
        }
    }
}
