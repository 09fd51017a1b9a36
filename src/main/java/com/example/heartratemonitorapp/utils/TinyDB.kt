/*
 * A thin wrapper over the app's default SharedPreferences for booleans and strings.
 */
package com.example.heartratemonitorapp.utils

import android.content.Context
import android.preference.PreferenceManager

class TinyDB(context: Context?) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)

    /**
     * apply writes to disk in the background, but reads made right after already see the new
     * value.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A missing key gives "", never null.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
