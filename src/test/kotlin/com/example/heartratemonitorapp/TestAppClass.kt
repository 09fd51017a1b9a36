package com.example.heartratemonitorapp

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric runs this in place of AppClass: each test's app starts Koin, so each test stops it. The
 * single-click window keeps one static time while Robolectric sets the clock back for each test, so a tap
 * left by one test would swallow the next test's taps: each test clears it.
 */
class TestAppClass : AppClass(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        stopKoin()
        Class.forName("com.example.heartratemonitorapp.utils.UtilsKt").getDeclaredField("lastClickAt")
            .run { isAccessible = true; setLong(null, -600L) }
    }
}
