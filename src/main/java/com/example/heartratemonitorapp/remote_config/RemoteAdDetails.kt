/*
 * Holds one ad setting that Gson reads from the JSON keys value, adTime and adColor.
 */
package com.example.heartratemonitorapp.remote_config

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: Boolean = false,
    @SerializedName("adTime")
    val adTime: Int = 20,
    @SerializedName("adColor")
    val adColor: String = "#FF9800"
)
