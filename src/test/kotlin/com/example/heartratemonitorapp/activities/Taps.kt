package com.example.heartratemonitorapp.activities

import android.view.View

/**
 * Taps a view past onSingleClick's window. The window's last tap is a static that outlives a test,
 * while Robolectric's clock starts again with each test, so it is cleared before the tap.
 */
fun tap(view: View) {
    Class.forName("com.example.heartratemonitorapp.utils.UtilsKt").getDeclaredField("lastClickAt")
        .apply { isAccessible = true }.setLong(null, -600L)
    view.performClick()
}
