/*
 * Runs the heart-rate flow under Robolectric on simulated time. The dashboard's heart tab asks for
 * the camera, passes its flash and speaker switches to the measuring screen and exits through a
 * bottom sheet. MeasureHrActivity waits for a finger, stabilizes, shows a live rate and then opens
 * the result. Whether a finger is on the camera comes from FingerOnCamera.fingerOn, which a test
 * may turn off. The after hook turns it back on because the flag is set on the type and outlives
 * the test. run advances the main looper's clock, so every wait is in simulated milliseconds, not
 * real ones.
 */
package com.example.heartratemonitorapp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.HowToMeasureActivity
import com.example.heartratemonitorapp.activities.HrResultActivity
import com.example.heartratemonitorapp.fragments.MeasureHrFragment
import com.example.heartratemonitorapp.start.Device
import com.google.android.material.bottomsheet.BottomSheetDialog
import device.FingerOnCamera
import java.time.Duration
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeasureHrActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper for ms of simulated time, running every post that falls due, delayed
     * ones included.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Device.install() runs before each test, ahead of any activity being built.
     */
    @Before
    fun device() = Device.install()

    @After
    fun fingerBack() {
        // The second test switches the finger off; putting it back keeps later tests, in this
        // class or another, from starting without a finger.
        FingerOnCamera.fingerOn = true
    }

    @Test
    fun heartTabAsksForTheCameraThenOpensTheMeasurementWithItsSwitches() {
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java).putExtra("MoveActivity", "")).setup().get()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The NavHostFragment's primary navigation fragment is the start destination, which must
        // be the heart tab's MeasureHrFragment or the cast throws.
        val heart = host.childFragmentManager.primaryNavigationFragment as MeasureHrFragment

        // Without the camera permission the first start tap only requests it: Robolectric records
        // the request and starts the system's permission activity.
        heart.binding.ivStartMeasure.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(dashboard).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dashboard).nextStartedActivity.action)

        // With the permission granted, the flash and speaker taps both switch their default-on
        // state off, a second of clock apart.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        heart.binding.ivFlash.performClick()
        run(1000)
        heart.binding.ivSpeaker.performClick()
        heart.binding.ivStartMeasure.performClick()
        val measure = shadowOf(dashboard).nextStartedActivity
        assertEquals(MeasureHrActivity::class.java.name, measure.component!!.className)
        // getBooleanExtra defaults to true here, so false proves the extra was sent and was off.
        assertFalse(measure.getBooleanExtra("flash", true))
        assertFalse(measure.getBooleanExtra("sound", true))
        heart.binding.measurehow.performClick()
        val howTo = shadowOf(dashboard).nextStartedActivity
        assertEquals(HowToMeasureActivity::class.java.name, howTo.component!!.className)
        assertFalse(howTo.getBooleanExtra("flash", true))

        // Back on the dashboard shows an exit bottom sheet instead of leaving; its exit button
        // finishes the activity.
        dashboard.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(exit.isShowing)
        exit.findViewById<android.view.View>(R.id.exitButton)!!.performClick()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun asksForAFingerThenStabilizesMeasuresWithTheSpeakerOnAndOpensTheResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The finger is off before setup, so the first camera frames show no finger.
        FingerOnCamera.fingerOn = false
        // Setting the screen up takes longer than the camera's stabilizing: no finger is found.
        val activity = Robolectric.buildActivity(MeasureHrActivity::class.java).setup().get()
        val screen = activity.binding
        // After 100 ms the screen asks for a finger and the live rate reads "00", since nothing
        // has been measured.
        run(100)
        assertEquals(app.getString(R.string.hr_activity_place_your_finger_on_the_camera), screen.tvMeasureStatus.text.toString())
        assertEquals("00", screen.tvHrRealTime.text.toString())

        // With the finger back, the percentage view shows the stabilizing text within a second,
        // and four seconds later the status reads detecting with a live rate within 6 of 72.
        FingerOnCamera.fingerOn = true
        run(1000)
        assertEquals(app.getString(R.string.hr_activity_stabilizing), screen.tvHrMeasuringPercentage.text.toString())
        run(4000)
        assertEquals(app.getString(R.string.hr_activity_detecting_your_pulse), screen.tvMeasureStatus.text.toString())
        val live = screen.tvHrRealTime.text.toString().toInt()
        assertTrue("live $live", abs(live - 72) <= 6)
        // No result screen has opened yet, five seconds into the finger's presence.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Eight more seconds finish the measurement: the result activity carries the rate as a
        // string extra, within 3 of 72.
        run(8000)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(HrResultActivity::class.java.name, result.component!!.className)
        val hr = result.getStringExtra("hr")!!.toInt()
        assertTrue("result $hr", abs(hr - 72) <= 3)
        // No sound extra was given, and the player is still playing when the result opens.
        assertTrue(activity.mediaPlayer!!.isPlaying)
    }
}
