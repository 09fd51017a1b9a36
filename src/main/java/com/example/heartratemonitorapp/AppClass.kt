/*
 * Sets up process-wide state when the application starts: a TinyDB wrapper, the night-mode
 * setting, a date tracker, the settings store, the Room database and Koin modules. onCreate first
 * publishes the instance through the companion. It then mirrors the saved "switch_state" flag into
 * TinyDB's "Mode" key, which MeasureHrActivity reads to pick its theme resources, and applies the
 * matching night mode. After that it registers a receiver that keeps currentDate on today's date.
 * Koin starts last, after the database and settings store are ready.
 */
package com.example.heartratemonitorapp

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.stepcounter.settings.data.source.SettingsStore
import com.example.heartratemonitorapp.stepcounter.settings.data.source.SettingsStoreImpl
import com.example.heartratemonitorapp.subscription.getAllModules
import com.example.heartratemonitorapp.subscription.getViewModelModule
import com.example.heartratemonitorapp.utils.TinyDB
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

open class AppClass : Application() {

    lateinit var pref: TinyDB
    lateinit var hrDatabase: HrDatabase
    lateinit var settingsStore: SettingsStore

    override fun onCreate() {
        super.onCreate()
        instance = this
        myApp = this
        pref = TinyDB(this)

        val prefs = getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
        // A missing "switch_state" counts as true, so the first launch uses night mode.
        val nightMode = prefs.getBoolean("switch_state", true)

        if (nightMode) {
            pref.putBoolean("Mode", true)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            pref.putBoolean("Mode", false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        registerMidnightTimer()
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this)

        settingsStore = SettingsStoreImpl(defaultPrefs)

        // hrDatabase initialization
        hrDatabase = HrDatabase.getDatabase(this)

        GlobalContext.startKoin {
            androidContext(this@AppClass)
            modules(listOf(getAllModules(), getViewModelModule()))
        }
    }

    private fun registerMidnightTimer() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        // The receiver and currentDate are property initializers, so they already exist when
        // onCreate calls this.
        registerReceiver(midnightBroadcastReceiver, filter)
    }

    /**
     * Collectors of this flow are told when the calendar day changes while the app runs.
     */
    val currentDate = MutableStateFlow(LocalDate.now())
    private val midnightBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // TIME_TICK arrives every minute, and time or zone changes arrive at once. Only a date
        // that differs from the stored one replaces the value, so most broadcasts change nothing.
        override fun onReceive(context: Context, intent: Intent) {
            val newDate = LocalDate.now()
            if (newDate != currentDate.value) {
                currentDate.value = newDate
            }
        }
    }

    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppClass; private set
        var myApp: AppClass? = null; private set
    }

}
