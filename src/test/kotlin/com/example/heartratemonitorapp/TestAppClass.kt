package com.example.heartratemonitorapp

import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.ads.handleMultiClickDashboard
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.utils.bottomControlCheck
import java.lang.reflect.Method
import java.util.Locale
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric runs this in place of AppClass, and each test gets a new app but keeps the JVM's statics: each
 * test's app starts Koin, so each test stops it; the single-click window keeps one time while Robolectric sets
 * the clock back, the bottom menu's guards are shared flags, the saved language and the database stay bound to the last test's files, and a chosen
 * language changes the JVM's default locale: each test clears them.
 */
class TestAppClass : AppClass(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) {
        stopKoin()
        Class.forName("com.example.heartratemonitorapp.utils.UtilsKt").getDeclaredField("lastClickAt")
            .run { isAccessible = true; setLong(null, -600L) }
        LocalPreferences::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }
        HrDatabase::class.java.getDeclaredField("INSTANCE").run {
            isAccessible = true
            (get(null) as HrDatabase?)?.close()
            set(null, null)
        }
        Locale.setDefault(Locale.US)
        bottomControlCheck = false
        handleMultiClickDashboard = false
    }
}
