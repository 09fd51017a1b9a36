// TEMPORARY copy of utils' isAlreadyPurchased and TinyDB (written by another branch) so this branch compiles; delete before merging.
package com.example.heartratemonitorapp.utils

import android.content.Context
import android.preference.PreferenceManager

class TinyDB(context: Context?) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

fun isAlreadyPurchased(context: Context) = TinyDB(context).getBoolean("isPurchased", false)
