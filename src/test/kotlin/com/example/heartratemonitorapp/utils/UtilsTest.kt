/*
 * Checks the app's small helpers. These are TinyDB reads and writes with their defaults, the
 * stored purchase flag, a click listener that drops quick repeat taps, digits in Arabic-Indic,
 * Devanagari and Bengali script, and an input filter bounding digits around the decimal point.
 */
package com.example.heartratemonitorapp.utils

import android.text.SpannedString
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tinyDbHasDefaultsAndKeepsValuesAcrossInstances() {
        val db = TinyDB(context)
        // A missing boolean reads as false or as the given default, and a missing string reads as
        // empty. Values written through one TinyDB are read back by fresh instances.
        assertFalse(db.getBoolean("Dialog"))
        assertTrue(db.getBoolean("Dialog", true))
        assertEquals("", db.getString("stopwatch"))
        db.putBoolean("Dialog", true)
        db.putString("StepTaken", "5000")
        assertTrue(TinyDB(context).getBoolean("Dialog", false))
        assertEquals("5000", TinyDB(context).getString("StepTaken"))
    }

    @Test
    fun purchaseIsOnlyWhatPremiumActivityStored() {
        assertFalse(isAlreadyPurchased(context))
        assertFalse(context.isAlreadyPurchased())
        // Both forms of isAlreadyPurchased read only this boolean.
        TinyDB(context).putBoolean("isPurchased", true)
        assertTrue(isAlreadyPurchased(context))
        assertTrue(context.isAlreadyPurchased())
    }

    @Test
    fun singleClickDropsATapWithinTheWindow() {
        var taps = 0
        val button = View(context).apply { onSingleClick { taps++ } }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        button.performClick()
        // The first tap counts. A tap 100 ms later is dropped, and one 700 ms after the first
        // counts, so the window lies between those two gaps.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        button.performClick()
        assertEquals(1, taps)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        button.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun digitsBecomeNativeDigits() {
        assertEquals("٢٥", 25.getArabicNumberString())
        assertEquals("١٠٧", getArabicNumberString(107))
        assertEquals("४०", getHindiNumberString(40))
        assertEquals("৩৯", 39.getBengaliNumberString())
    }

    @Test
    fun decimalFilterLimitsDigitsBeforeAndAfterThePoint() {
        // An edit is accepted when filter returns null. Here the typed text is appended at the end
        // of the current text.
        fun DecimalDigitsInputFilter.accepts(text: String, typed: String) =
            filter(typed, 0, typed.length, SpannedString(text), text.length, text.length) == null
        // The filter allows up to 4 digits before the point and 2 after. So 1234 takes a point but
        // not a fifth digit, 12.34 takes no third decimal, and letters are refused.
        val mgDl = DecimalDigitsInputFilter(4, 2)
        assertTrue(mgDl.accepts("1234", "."))
        assertTrue(mgDl.accepts("12.3", "4"))
        assertFalse(mgDl.accepts("1234", "5"))
        assertFalse(mgDl.accepts("12.34", "5"))
        assertFalse(mgDl.accepts("12", "a"))
        val mmol = DecimalDigitsInputFilter(3, 1)
        assertTrue(mmol.accepts("12", ".5"))
        assertFalse(mmol.accepts("123", "4"))
        assertFalse(mmol.accepts("12.3", "4"))
    }
}
