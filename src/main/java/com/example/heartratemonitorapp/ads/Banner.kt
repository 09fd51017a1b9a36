/*
 * Builds a fresh AdView on each call and attaches it only after a successful load, so the
 * container keeps its earlier state until then.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Loads a banner into [container] when the remote bannerAd flag is on; otherwise, or with no fill, hides it. */
fun showBanner(activity: Activity, container: FrameLayout) {
    // A null settings chain counts as off.
    if (isAlreadyPurchased(activity) || RemoteClient.remoteAdSettings?.bannerAd?.value != true) {
        container.visibility = View.GONE
        return
    }
    val adView = AdView(activity)
    adView.adUnitId = activity.getString(R.string.admob_banner_id)
    adView.adSize = AdSize.BANNER
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            // Clearing first keeps a single banner in the container when showBanner runs again for
            // the same container.
            container.removeAllViews()
            container.addView(adView)
            container.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // On failure the AdView is never attached.
            container.visibility = View.GONE
        }
    }
    adView.loadAd(AdRequest.Builder().build())
}
