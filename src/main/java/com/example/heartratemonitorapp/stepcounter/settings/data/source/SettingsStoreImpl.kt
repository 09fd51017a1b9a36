/*
 * Turns the goal string stored in preferences into a flow of ints that emits the current value
 * when collected and then each change.
 */
package com.example.heartratemonitorapp.stepcounter.settings.data.source

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Reads the goal CounterFragment saves through TinyDB, which keeps it in these default
 * SharedPreferences as a String.
 */
class SettingsStoreImpl(private val prefs: SharedPreferences) : SettingsStore {

    /**
     * callbackFlow is cold, so each collector registers its own listener.
     */
    override val goal: Flow<Int> = callbackFlow {
        // The listener fires for every key and is filtered to GOAL_KEY. It uses trySend because a
        // listener callback cannot suspend.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == GOAL_KEY) trySend(readGoal())
        }
        // The listener is registered before the first read, so a change made between the two is
        // not missed.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(readGoal())
        // Keeps the flow open until the collector cancels and then unregisters. callbackFlow
        // throws if the block returns without awaitClose.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /**
     * A missing or non-numeric value gives DEFAULT_GOAL: "8000" reads as 8000, and "abc" or no
     * entry reads as 500.
     */
    private fun readGoal(): Int = prefs.getString(GOAL_KEY, null)?.toIntOrNull() ?: DEFAULT_GOAL

    companion object {
        const val GOAL_KEY = "StepTaken"
        const val DEFAULT_GOAL = 500
    }
}
