/*
 * Runs as a callback that uses one of two interstitial helpers, chosen by the same remote flag as
 * AgeDismissAdAction. It then deletes the activity's deleteObj record and closes the screen.
 */
package com.example.heartratemonitorapp.activities

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.remote_config.RemoteClient

class DeleteBsAdAction(
    private val activity: MeasureBsActivity):()->Unit{
    override fun invoke() {
        val isSingleAd=RemoteClient.getRemoteAdSettings()?.interstitial_time?.value==true
        if(isSingleAd){
            activity.showAdAfterTime{
                // Throws if dialog2 is null. The sheet is closed before the record is removed and
                // the activity finished.
                activity.dialog2!!.dismiss()
                activity.bsResultDataViewModel.deleteBs(activity.deleteObj)
                // Passes the id of the record that was just deleted.
                activity.bsResultDataViewModel.resetIds(activity.deleteObj.id)
                activity.finish()
            }
        } else{
            showInterstitialWithCounterOdd(activity.mainCountBloodSugar, activity) {
                activity.mainCountBloodSugar++
                activity.dialog2!!.dismiss()
                activity.bsResultDataViewModel.deleteBs(activity.deleteObj)
                activity.bsResultDataViewModel.resetIds(activity.deleteObj.id)
                activity.finish()
            }
        }
    }
}
