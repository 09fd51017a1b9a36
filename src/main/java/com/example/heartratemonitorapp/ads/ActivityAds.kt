/*
 * Receiver-based shortcuts: showAdAfterTime passes the receiver as the activity, and openActivity
 * fills the Intent extras from a Bundle lambda.
 */
package com.example.heartratemonitorapp.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.showAdAfterTime(onAdDismissed: () -> Unit) = showAdAfterTime(this, onAdDismissed)

fun <T : Activity> Activity.openActivity(cls: Class<T>, extras: Bundle.() -> Unit) {
    startActivity(Intent(this, cls).putExtras(Bundle().apply(extras)))
}
