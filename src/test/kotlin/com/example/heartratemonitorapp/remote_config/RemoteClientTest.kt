/*
 * Checks RemoteClient's remote-config parsing. The splash fetch must hand its callback the same
 * object that getRemoteAdSettings then returns, and that object must equal a default
 * AdsRemoteConfigModel. A JSON naming only some keys must override just those keys. tearDown
 * clears the shared remoteAdSettings so one test's result cannot reach the next.
 */
package com.example.heartratemonitorapp.remote_config

import com.example.heartratemonitorapp.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteClientTest {
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    @After
    fun tearDown() {
        RemoteClient.remoteAdSettings = null
    }

    @Test
    fun splashFetchParsesTheActivatedSettingsIntoRemoteAdSettings() {
        var received: AdsRemoteConfigModel? = null
        // The callback's value is compared right after this call, so the test expects the callback
        // to have run before getSplashRemoteConfig returns.
        RemoteClient.getSplashRemoteConfig(activity) { received = it }

        val settings = RemoteClient.getRemoteAdSettings()!!
        assertSame(received, settings)
        assertEquals(AdsRemoteConfigModel(), settings)
        assertTrue(settings.interstitialMain.value)
        assertFalse(settings.interstitial_time.value)
        assertEquals(20, settings.adTimer.adTime)
        assertEquals("#FF9800", settings.adColor.adColor)
    }

    @Test
    fun keysMissingFromTheFetchedJsonKeepTheirDefaults() {
        val config = FirebaseRemoteConfig.getInstance()
        val key = activity.getString(R.string.remote_topic)
        // The JSON is stored under the key named by the remote_topic string. Only
        // interstitial_time (true) and adTime (45) are given, so adTimer.value, interstitialMain
        // and splashNative must keep their model defaults.
        config.setDefaultsAsync(mapOf(key to """{"interstitial_time":{"value":true},"adTimer":{"adTime":45}}"""))
        config.fetchAndActivate()

        val settings = RemoteClient.getRemoteConfig(activity, config)
        assertTrue(settings.interstitial_time.value)
        assertEquals(45, settings.adTimer.adTime)
        assertFalse(settings.adTimer.value)
        assertTrue(settings.interstitialMain.value)
        assertFalse(settings.splashNative.value)
    }
}
