/*
 * Checks MoreFragment in a plain FragmentActivity host. Each of its three entries starts its own
 * screen, and its root background follows TinyDB's "Mode", showing the dark gradient while that
 * value is still unset.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.fragments.MoreFragment
import com.example.heartratemonitorapp.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest {
    @get:Rule
    val screens = Screens()

    /**
     * Each call opens a new host and adds a fresh fragment synchronously, so the views can be
     * found as soon as it returns.
     */
    private fun more(): FragmentActivity = screens.open(FragmentActivity::class.java).also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, MoreFragment()).commitNow()
    }

    @Test
    fun theMoreTabLeadsToArticlesSettingsAndBloodSugar() {
        val host = more()
        // The ids do not match their targets: llBloodSugar starts InfoActivityList and llInfo
        // starts SettingsActivity, so the asserts follow what each one starts.
        host.findViewById<View>(R.id.llBloodSugar)!!.performClick()
        val list = shadowOf(host).nextStartedActivity
        assertEquals(InfoActivityList::class.java.name, list.component!!.className)
        host.findViewById<View>(R.id.llInfo)!!.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(R.id.btnStart)!!.performClick()
        assertEquals(BloodSugarActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMoreTabIsDarkOrLightAsTheModeSays() {
        // Nothing has written "Mode" yet, so the first host shows the dark gradient.
        assertEquals(R.drawable.dashboard_activity_background_gradient,
            shadowOf(more().findViewById<View>(R.id.clMore)!!.background).createdFromResId)
        // Only a host opened after this write picks up the light gradient.
        TinyDB(RuntimeEnvironment.getApplication()).putBoolean("Mode", false)
        assertEquals(R.drawable.light_mode_gradient_bg,
            shadowOf(more().findViewById<View>(R.id.clMore)!!.background).createdFromResId)
    }
}
