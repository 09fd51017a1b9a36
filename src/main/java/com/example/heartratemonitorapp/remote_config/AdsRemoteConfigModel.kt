/*
 * Holds the default ad settings for each placement, one RemoteAdDetails per Gson SerializedName
 * key. Most slots default to RemoteAdDetails(false), while AppId, appOpenId, interstitialMain and
 * splash_app_open default to true. adTimer also passes 20, and adColor passes 0 and "#FF9800".
 * returnJsonFromPojo builds an all-default instance and passes it to its callback as
 * pretty-printed JSON.
 */
package com.example.heartratemonitorapp.remote_config

import com.google.gson.annotations.SerializedName

/**
 * returnJsonFromPojo looks for this annotation by reflection at runtime and returns without
 * calling its callback when it is absent.
 */
@ConvertToJsonOnStart
data class AdsRemoteConfigModel (
    @SerializedName("appId") val AppId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("appOpenId") val appOpenId: RemoteAdDetails=RemoteAdDetails(true),
    @SerializedName("interstitialMain") val interstitialMain: RemoteAdDetails=RemoteAdDetails(true),
    @SerializedName("interstitialSplash") val interstitialSplash: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("splashNative") val splashNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("bPNative") val bPNative: RemoteAdDetails = RemoteAdDetails(false),

    @SerializedName("native_step_counter") val native_step_counter: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_more") val native_more: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_blood_sugar") val native_blood_sugar: RemoteAdDetails = RemoteAdDetails(false),

    @SerializedName("infoNative") val infoNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("infoDetailsNative") val infoDetailsNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("hrResultNative") val hrResultNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("addNotesNative") val addNotesNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("settingsNative") val settingsNative: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("language_native_ad") val language_native_ad: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("bannerAd") val bannerAd: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("splashBanner") val splashBanner: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("splash_app_open") var splash_app_open: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("adTimer") val adTimer: RemoteAdDetails = RemoteAdDetails(false,20),
    @SerializedName("interstitial_time") val interstitial_time: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("adColor") val adColor: RemoteAdDetails = RemoteAdDetails(false,0,"#FF9800")
) {
    // Since super here is Any, this yields the class name and hash code rather than the field
    // listing a data class would otherwise generate. Gson output is unaffected because it reads
    // fields.
    override fun toString(): String {
        return super.toString()
    }
}
