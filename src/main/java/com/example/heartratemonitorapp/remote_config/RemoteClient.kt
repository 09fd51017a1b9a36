/*
 * Loads ad settings from Firebase Remote Config and keeps the parsed result for later reads.
 * getSplashRemoteConfig sets up the shared config instance through init, then fetches and
 * activates. On success it parses the JSON string stored under the remote_topic resource key into
 * AdsRemoteConfigModel. It stores that model in remoteAdSettings before handing it to the
 * listener. fetchInterval only takes effect if it is set before getSplashRemoteConfig runs.
 */
package com.example.heartratemonitorapp.remote_config

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.heartratemonitorapp.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object RemoteClient {

    /**
     * Stays null until a fetch succeeds, and keeps its last value if a later fetch fails.
     */
    var remoteAdSettings: AdsRemoteConfigModel? = null
    @JvmName("remoteAdSettingsOrNull") fun getRemoteAdSettings() = remoteAdSettings
    /**
     * Minimum seconds between server fetches, read only inside init; 0 lets every call reach the
     * server.
     */
    var fetchInterval: Long = 0

    private fun init(context: Context): FirebaseRemoteConfig {
        Log.e("TAG", "init: $fetchInterval ")
        return FirebaseRemoteConfig.getInstance().apply {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build()
            setConfigSettingsAsync(configSettings)

            // A default model is stored as JSON under the same key, so getRemoteConfig has a
            // string to parse even when nothing was fetched.
            setDefaultsAsync(
                mapOf<String, String>(
                    context.getString(R.string.remote_topic) to Gson().toJson(
                        AdsRemoteConfigModel()
                    )
                )
            )
        }
    }

    /**
     * Reads whatever value is currently active, so it is meant to run after fetchAndActivate has
     * completed.
     */
    fun getRemoteConfig(context: Context, firebaseRemoteConfig: FirebaseRemoteConfig): AdsRemoteConfigModel {

        val configData = firebaseRemoteConfig.getString(context.getString(R.string.remote_topic))
        Log.e("TAG", "getRemoteConfig\n" + configData)

        return Gson().fromJson(configData, AdsRemoteConfigModel::class.java)
    }

    fun getSplashRemoteConfig(context: Activity, listener: (remoteSettings: AdsRemoteConfigModel?) -> Unit) {


        val firebaseRemoteConfig = init(context)

        // The callback is bound to the activity and dropped once it stops; on failure the listener
        // is called with null.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(context) { task ->
            if (task.isSuccessful) {
                val configData = getRemoteConfig(context, firebaseRemoteConfig)
                remoteAdSettings = configData
                listener.invoke(configData)
            } else listener.invoke(null)
        }

    }
}
