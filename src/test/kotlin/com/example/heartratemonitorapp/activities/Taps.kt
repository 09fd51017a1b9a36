package com.example.heartratemonitorapp.activities

import android.view.View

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
