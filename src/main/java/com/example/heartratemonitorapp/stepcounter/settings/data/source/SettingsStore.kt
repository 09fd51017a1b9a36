package com.example.heartratemonitorapp.stepcounter.settings.data.source

import kotlinx.coroutines.flow.Flow

interface SettingsStore {
    /** The daily step goal: its current value, then each change. */
    val goal: Flow<Int>
}
