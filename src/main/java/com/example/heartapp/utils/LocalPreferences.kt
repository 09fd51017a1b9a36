/*
 * Keeps one process-wide wrapper around a private preferences file holding a locale code and a
 * first-run flag. initPrefs must run before getPrefsInstance or prefsInstance, which throw
 * IllegalStateException until then.
 */
package com.example.heartapp.utils

import android.content.Context
import android.content.SharedPreferences

class LocalPreferences(context: Context) {
    private val mPrefs: SharedPreferences =
        context.getSharedPreferences("LOCAL_PREFS", Context.MODE_PRIVATE)

    companion object {

        @Volatile
        private var instance: LocalPreferences? = null

        fun getPrefsInstance() = instance
            ?: throw IllegalStateException("Preferences not initialized!")

        val prefsInstance: LocalPreferences @JvmName("prefsInstance") get() = getPrefsInstance()

        // Returns the stored instance if one exists; otherwise builds one under the companion's
        // lock and stores it.
        fun initPrefs(context: Context) = instance
            ?: synchronized(this) { LocalPreferences(context).also { instance = it } }
    }

    /**
     * Reads "en" when nothing has been saved yet; the setter writes asynchronously through apply.
     */
    var locale: String?
        get() = mPrefs.getString("locale_pref", "en")
        set(localeName) {
            with(mPrefs.edit()) {
                putString("locale_pref", localeName)
                apply()
            }
        }
    /**
     * Reads false until a value has been written.
     */
    var firstTime: Boolean
        get() = mPrefs.getBoolean("first_time", false)
        set(value) {
            with(mPrefs.edit()) {
                putBoolean("first_time", value)
                apply()
            }
        }
}
