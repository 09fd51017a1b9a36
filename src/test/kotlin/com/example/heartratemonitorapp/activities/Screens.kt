package com.example.heartratemonitorapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Taps a view through onSingleClick's window. The window's last tap is a static that outlives a
 * test while Robolectric's clock starts again with each test, so it is forgotten before and after.
 */
fun tap(view: View) {
    val lastClickAt = Class.forName("com.example.heartratemonitorapp.utils.UtilsKt").getDeclaredField("lastClickAt")
        .apply { isAccessible = true }
    lastClickAt.setLong(null, -600L)
    view.performClick()
    lastClickAt.setLong(null, -600L)
}

/** Idles the main looper until [done] holds, while Room's IO work posts its results. */
fun waitFor(what: String = "condition never held", done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue(what, done())
}

/**
 * Opens screens for one test and destroys them after it. AppCompat keeps every live screen in a
 * static list and recreates them all when the night mode changes; screens left by earlier tests
 * would be recreated in this one, so the list is emptied first.
 */
class Screens : ExternalResource() {
    private val opened = ArrayList<ActivityController<*>>()

    override fun before() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    override fun after() = opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }

    fun <T : Activity> controller(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = controller(type, intent).get()
}
