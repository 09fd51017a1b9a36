/*
 * Keeps a process-wide singleton that preloads at most one interstitial, shows it once, then loads
 * the next. The loading flag blocks overlapping requests, and every path through
 * showInterstitialAdNew ends in finishAdStep, which runs the callback and clears
 * handleMultiClickDashboard. lastShownAt is set only when an ad is dismissed, and isAdTimeDue
 * measures from it.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Holds one preloaded interstitial; the remote interstitialMain flag switches it on. */
class InterstitialClass private constructor() {
    private var interstitialAd: InterstitialAd? = null
    private var loading = false
    private var lastShownAt: Long? = null

    fun isAdTimeDue(): Boolean {
        // With no ad dismissed yet in this process, the timer is treated as due.
        val last = lastShownAt ?: return true
        // Missing settings fall back to 20 seconds.
        val seconds = RemoteClient.remoteAdSettings?.adTimer?.adTime ?: 20
        // elapsedRealtime keeps counting through sleep. Example: dismissed at 100000 ms with 20
        // seconds, the ad is due from 120000 ms on.
        return SystemClock.elapsedRealtime() - last >= seconds * 1000L
    }

    fun loadInterstitialAd(context: Context) {
        // Returns quietly when an ad is held, a load is in flight or the user has purchased.
        if (interstitialAd != null || loading || isAlreadyPurchased(context)) return
        if (RemoteClient.remoteAdSettings?.interstitialMain?.value != true) return
        loading = true
        InterstitialAd.load(context, context.getString(R.string.interstitial_main), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    loading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                }
            })
    }

    /** Shows the loaded interstitial, if any, and runs [callback] once it is gone; with none, runs it at once. */
    fun showInterstitialAdNew(activity: Activity, callback: () -> Unit) {
        val ad = interstitialAd
        if (ad == null || isAlreadyPurchased(activity)) {
            loadInterstitialAd(activity)
            finishAdStep(callback)
            return
        }
        // Cleared before showing so the same ad is never shown twice; the dismiss and failure
        // paths both start the next load.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                lastShownAt = SystemClock.elapsedRealtime()
                loadInterstitialAd(activity)
                finishAdStep(callback)
            }

            // A failed show leaves lastShownAt unchanged, so the timer stays as it was.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                loadInterstitialAd(activity)
                finishAdStep(callback)
            }
        }
        ad.show(activity)
    }

    companion object {
        private val instance = InterstitialClass()

        @JvmStatic
        fun getInstance() = instance
    }
}
