package com.example.heartratemonitorapp.remote_config

import android.content.Context
import com.google.gson.GsonBuilder

/**
 * An extension function  which is used to extract Json
 * from the POJO class using GSON library
 *
 */
fun Context.returnJsonFromPojo(result: (String) -> Unit) {
    // This check needs RUNTIME retention on ConvertToJsonOnStart; when the annotation is absent,
    // result is never invoked.
    val annotationExists: Boolean =
        AdsRemoteConfigModel::class.java.isAnnotationPresent(ConvertToJsonOnStart::class.java)
    // Only proceed if the annotation is present
    if (annotationExists.not()) return

     // Only defaults are used, so the JSON holds every key.
     val model = AdsRemoteConfigModel()
    // Create Object Of Gson
    val gson = GsonBuilder().setPrettyPrinting().create()
    // get Json from POJO class
    val jsonString = gson.toJson(model)
    result.invoke(jsonString)
}
