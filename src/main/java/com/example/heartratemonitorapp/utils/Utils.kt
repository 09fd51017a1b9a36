package com.example.heartratemonitorapp.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.example.heartratemonitorapp.R

private const val SINGLE_CLICK_WINDOW_MS = 600L
private var lastClickAt = -SINGLE_CLICK_WINDOW_MS

fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** True only once PremiumActivity has stored "isPurchased". */
fun isAlreadyPurchased(context: Context) = TinyDB(context).getBoolean("isPurchased", false)

/**
 * Shows or hides an icon button with the word that names it: the layouts hold such an icon and its
 * word together in a LinearLayout of their own, so the word never stays behind a hidden icon.
 */
fun setVisibilityWithWord(icon: View, visibility: Int) {
    icon.visibility = visibility
    (icon.parent as View).visibility = visibility
}

/** Runs [action] on a click unless another single click ran within the last [SINGLE_CLICK_WINDOW_MS]. */
fun onSingleClick(view: View, action: () -> Unit) = view.setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickAt >= SINGLE_CLICK_WINDOW_MS) {
        lastClickAt = now
        action()
    }
}

@Suppress("DEPRECATION")
fun fullScreen(activity: Activity, window: Window) {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

fun findNavControllerSafely(fragment: Fragment): NavController? =
    if (fragment.isAdded) fragment.findNavController() else null

fun getCurrentLanguageCode(resources: Resources): String =
    ConfigurationCompat.getLocales(resources.configuration)[0]?.language ?: ""

fun getArabicNumberString(n: Int) = nativeDigits(n, '\u0660')
fun getHindiNumberString(n: Int) = nativeDigits(n, '\u0966')
fun getBengaliNumberString(n: Int) = nativeDigits(n, '\u09E6')

private fun nativeDigits(n: Int, zero: Char) = n.toString().map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")

fun openPrivacyPolicy(context: Context) = openUrl(context, R.string.privacy_policy_url)
fun howToUnsub(context: Context) = openUrl(context, R.string.how_to_unsub_url)

private fun openUrl(context: Context, urlRes: Int) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))))

/** Asks for the camera and, from API 29, activity recognition; [callback] tells whether all are granted. */
fun requestXPermissionPhysicalAndCamera(activity: FragmentActivity, context: Context, callback: (allGranted: Boolean) -> Unit) {
    val permissions = listOfNotNull(
        Manifest.permission.CAMERA,
        Manifest.permission.ACTIVITY_RECOGNITION.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }
    ).toTypedArray()
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register("requestXPermissionPhysicalAndCamera", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher?.unregister()
        callback(permissions.all { result[it] == true })
    }
    launcher.launch(permissions)
}
