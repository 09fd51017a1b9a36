/*
 * Checks the how-to screen's close icon and got-it button. The button always closes the screen. It
 * starts heart rate measuring only once the camera permission is granted, passing on the flash and
 * sound extras the screen was opened with. The close icon comes from a different drawable when the
 * Mode flag is false.
 */
package com.example.heartratemonitorapp.activities

import android.Manifest
import android.content.Intent
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToTest {
    @get:Rule
    val screens = Screens()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both extras are the opposite of the defaults the final checks read them with, so a dropped
     * extra would fail the test.
     */
    private val fromHeartTab = Intent(app, HowToMeasureActivity::class.java).putExtra("flash", false).putExtra("sound", true)

    @Test
    fun howToClosesOrGoesOnToMeasuringOnceTheCameraIsAllowed() {
        val howTo = screens.open(HowToMeasureActivity::class.java, fromHeartTab)
        assertEquals(R.drawable.cross, shadowOf(howTo.binding.ivCross.drawable).createdFromResId)
        howTo.binding.ivCross.performClick()
        assertTrue(howTo.isFinishing)

        val noCamera = screens.open(HowToMeasureActivity::class.java, fromHeartTab)
        tap(noCamera.binding.gotitbutton)
        assertTrue(noCamera.isFinishing)
        // Without camera permission, nothing is started.
        assertNull(shadowOf(noCamera).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Set before the screen opens, since the icon is checked on a fresh screen.
        TinyDB(app).putBoolean("Mode", false)
        val gotIt = screens.open(HowToMeasureActivity::class.java, fromHeartTab)
        assertEquals(R.drawable.cross_light, shadowOf(gotIt.binding.ivCross.drawable).createdFromResId)
        tap(gotIt.binding.gotitbutton)
        assertTrue(gotIt.isFinishing)
        val measure = shadowOf(gotIt).nextStartedActivity
        assertEquals(MeasureHrActivity::class.java.name, measure.component!!.className)
        assertFalse(measure.getBooleanExtra("flash", true))
        assertTrue(measure.getBooleanExtra("sound", false))
    }
}
