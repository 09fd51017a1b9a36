// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): the served SDK needs a FirebaseApp set up
// from merged library manifests, Play services and Google's servers. With no server, fetchAndActivate activates
// the defaults the app gave and completes successfully; getString reads the activated values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set
    private val defaults = HashMap<String, Any>()
    private val active = HashMap<String, Any>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        defaults.putAll(values)
        return Task.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        return Task.forResult(changed)
    }

    fun getString(key: String): String = (active[key] ?: defaults[key])?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
