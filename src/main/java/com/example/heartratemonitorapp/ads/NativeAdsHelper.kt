/*
 * Loads one native ad per setNativeAd call: the shimmer runs while the AdLoader works, then show
 * inflates the given layout, fills headline, advertiser and call-to-action, and swaps it into the
 * container. hide stops the shimmer and collapses both views on failure or for purchased users.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Loads a native ad into a container, with the shimmer running until it comes or fails. */
class NativeAdsHelper(private val activity: Activity) {

    fun setNativeAd(shimmer: ShimmerFrameLayout, container: FrameLayout, @LayoutRes adLayout: Int, adUnitId: String) {
        if (isAlreadyPurchased(activity)) {
            hide(shimmer, container)
            return
        }
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
        // Both callbacks fire later, so this method returns with the shimmer still running.
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad -> show(ad, shimmer, container, adLayout) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = hide(shimmer, container)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun show(ad: NativeAd, shimmer: ShimmerFrameLayout, container: FrameLayout, @LayoutRes adLayout: Int) {
        // attachToRoot is false so the container's layout parameters apply without adding the view
        // yet; the cast throws if the layout's root is not a NativeAdView.
        val adView = activity.layoutInflater.inflate(adLayout, container, false) as NativeAdView
        // A layout without one of these ids leaves that asset view unset and skips its text.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline }
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)?.apply { text = ad.advertiser }
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)?.apply { text = ad.callToAction }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // Registered after the asset views are assigned.
        adView.setNativeAd(ad)
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        // Any earlier ad view is removed so only this one stays.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    private fun hide(shimmer: ShimmerFrameLayout, container: FrameLayout) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        container.visibility = View.GONE
    }
}
