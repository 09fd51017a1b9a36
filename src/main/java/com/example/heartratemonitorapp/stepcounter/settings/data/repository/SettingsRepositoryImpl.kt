/*
 * Forwards SettingsStore's daily step goal flow unchanged.
 */
package com.example.heartratemonitorapp.stepcounter.settings.data.repository

import com.example.heartratemonitorapp.stepcounter.settings.data.source.SettingsStore
import kotlinx.coroutines.flow.Flow

class SettingsRepositoryImpl(private val store: SettingsStore) {
    val goal: Flow<Int> get() = store.goal
}
