package com.example.heartratemonitorapp.ads

import android.app.Activity

/** Shows the interstitial when the remote adTimer's seconds have passed since the last one, then runs [onAdDismissed]. */
fun showAdAfterTime(activity: Activity, onAdDismissed: () -> Unit) =
    showInterstitialIf(InterstitialClass.getInstance().isAdTimeDue(), activity, onAdDismissed)

/** Shows the interstitial when [counter] is even (the 2nd, 4th… call), then runs [onAdDismissed]. */
fun showInterstitialWithCounterEven(counter: Int, activity: Activity, onAdDismissed: () -> Unit) =
    showInterstitialIf(counter % 2 == 0, activity, onAdDismissed)

/** Shows the interstitial when [counter] is odd (the 1st, 3rd… call), then runs [onAdDismissed]. */
fun showInterstitialWithCounterOdd(counter: Int, context: Activity, onAdDismissed: () -> Unit) =
    showInterstitialIf(counter % 2 != 0, context, onAdDismissed)

private fun showInterstitialIf(show: Boolean, activity: Activity, onAdDismissed: () -> Unit) {
    if (show) InterstitialClass.getInstance().showInterstitialAdNew(activity, onAdDismissed)
    else finishAdStep(onAdDismissed)
}

internal fun finishAdStep(callback: () -> Unit) {
    callback()
    handleMultiClickDashboard = false
}
