/*
 * Checks that `NativeAdsHelper.setNativeAd` and `showBanner` leave their slots hidden in two
 * cases: a user marked as purchased in `TinyDB`, and a native slot with no ad filled.
 * `assertHidden` expects both the container and the shimmer placeholder to be `GONE`, with the
 * shimmer animation stopped.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.example.heartratemonitorapp.remote_config.AdsRemoteConfigModel
import com.example.heartratemonitorapp.remote_config.RemoteAdDetails
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdsHelperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Built per test instance from the Robolectric activity, so each test starts from fresh views.
     */
    private val shimmer = ShimmerFrameLayout(activity)
    private val container = FrameLayout(activity)

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
    }

    private fun assertHidden() {
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.GONE, shimmer.visibility)
        // A shimmer left running behind a `GONE` view would still animate, so the stopped state is
        // checked as well as visibility.
        assertFalse(shimmer.isShimmerStarted)
    }

    @Test
    fun aPurchasedUserSeesNoNativeAdNorBanner() {
        TinyDB(activity).putBoolean("isPurchased", true)
        // The banner is switched on in remote config, so a hidden banner can only come from the
        // purchase flag.
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel(bannerAd = RemoteAdDetails(true))
        NativeAdsHelper(activity).setNativeAd(shimmer, container, 0, "unit")
        assertHidden()

        val banner = FrameLayout(activity)
        showBanner(activity, banner)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun withNoFillTheShimmerStopsAndTheSlotIsHidden() {
        // Nothing fills the slot here, so the helper has to stop the shimmer and hide both views
        // by itself.
        NativeAdsHelper(activity).setNativeAd(shimmer, container, 0, "unit")
        assertHidden()
    }
}
