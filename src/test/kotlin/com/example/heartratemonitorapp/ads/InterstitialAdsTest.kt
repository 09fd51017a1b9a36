/*
 * Checks the interstitial helpers against the single InterstitialClass instance. When nothing is
 * loaded, each helper runs its callback at once and shows nothing. When `fill` has put a
 * `FilledAd` into the instance's private `interstitialAd` field, the helpers show it only when
 * their rule allows: even or odd counters, the remote ad timer, or a user who has not bought the
 * app. `tearDown` resets the remote settings and nulls the instance's `interstitialAd` and
 * `lastShownAt` fields, so no test leaks state into the next.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.os.SystemClock
import com.example.heartratemonitorapp.remote_config.AdsRemoteConfigModel
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class InterstitialAdsTest {
    private lateinit var activity: Activity
    /**
     * Every activity a `FilledAd` was shown on, in order; its size is the count of ads shown so
     * far.
     */
    private val shown = mutableListOf<Activity>()

    /** An ad as the network would fill it: showing it ends with its dismissal at once. */
    private inner class FilledAd : InterstitialAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        override fun show(activity: Activity) {
            shown += activity
            // Dismissing inside `show` means a helper that waits for the dismissal runs its
            // callback before the helper call returns, so the assertions right after each call see
            // it.
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    /**
     * Writes a fresh `FilledAd` into the singleton's private field by reflection; the tests call
     * this before every show they expect to display.
     */
    private fun fill() = InterstitialClass::class.java.getDeclaredField("interstitialAd").run {
        isAccessible = true
        set(InterstitialClass.getInstance(), FilledAd())
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // A top-level flag shared with the helpers, cleared so each test starts from the same
        // state.
        handleMultiClickDashboard = false
    }

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
        // Clearing `lastShownAt` as well as the ad lets `showAdAfterTime` in the next test behave
        // as if no ad had been shown yet.
        InterstitialClass::class.java.declaredFields
            .filter { it.name == "interstitialAd" || it.name == "lastShownAt" }
            .forEach { it.isAccessible = true; it.set(InterstitialClass.getInstance(), null) }
    }

    @Test
    fun withNoFillEveryHelperRunsItsCallbackAtOnceAndClearsTheDashboardFlag() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        var runs = 0
        for (counter in 1..4) {
            handleMultiClickDashboard = true
            // The callback sees the flag still true; the assertion below shows the helper clears
            // it only after the callback has run.
            showInterstitialWithCounterEven(counter, activity) { assertTrue(handleMultiClickDashboard); runs++ }
            assertFalse(handleMultiClickDashboard)
            showInterstitialWithCounterOdd(counter, activity) { runs++ }
            showAdAfterTime(activity) { runs++ }
            activity.showAdAfterTime { runs++ }
        }
        InterstitialClass.getInstance().showInterstitialAdNew(activity) { runs++ }
        // 4 counters × 4 helper calls = 16 callbacks, plus the one from `showInterstitialAdNew`,
        // gives 17: each callback ran exactly once.
        assertEquals(17, runs)
        assertTrue(shown.isEmpty())
    }

    @Test
    fun evenShowsOnEvenCountsOddOnOddCountsAndTheCallbackWaitsForTheAd() {
        var counter = 1
        val order = mutableListOf<String>()
        repeat(4) {
            fill()
            // The callback bumps `counter`. At 1 no ad shows (shown=0); at 2 the ad shows and is
            // dismissed before the callback (shown=1); 3 shows nothing; 4 brings shown to 2.
            showInterstitialWithCounterEven(counter, activity) { order += "even $counter shown=${shown.size}"; counter++ }
        }
        assertEquals(listOf("even 1 shown=0", "even 2 shown=1", "even 3 shown=1", "even 4 shown=2"), order)

        for (c in 1..4) {
            val before = shown.size
            fill()
            showInterstitialWithCounterOdd(c, activity) {}
            // The odd helper shows an ad only when `c % 2 == 1`, so `shown` grows at 1 and 3 and
            // stays put at 2 and 4.
            assertEquals("odd counter $c", c % 2 == 1, shown.size > before)
        }
    }

    @Test
    fun afterTimeWaitsTheRemoteAdTimerBetweenAds() {
        fill()
        // The extension form and the plain function share one timer: this first call shows, and
        // the plain call below is then held back.
        activity.showAdAfterTime {}
        assertEquals(1, shown.size)

        fill()
        showAdAfterTime(activity) {}
        assertEquals("within adTime (20 s by default) no second ad", 1, shown.size)

        // Moving Robolectric's clock forward by the full `adTime` lets the next call show again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20))
        showAdAfterTime(activity) {}
        assertEquals(2, shown.size)
    }

    @Test
    fun aPurchasedUserIsShownNoInterstitial() {
        // Even with an ad filled, a purchased user gets no ad, yet the callback still runs.
        TinyDB(activity).putBoolean("isPurchased", true)
        fill()
        var ran = false
        showInterstitialWithCounterEven(2, activity) { ran = true }
        InterstitialClass.getInstance().showInterstitialAdNew(activity) {}
        assertTrue(ran)
        assertTrue(shown.isEmpty())
    }
}
