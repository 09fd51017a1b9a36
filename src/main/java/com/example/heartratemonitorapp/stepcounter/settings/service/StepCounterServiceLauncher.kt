/*
 * Starts the step counter service after the device boots. This happens only when the broadcast is
 * BOOT_COMPLETED, activity recognition is allowed, and the app's own process is reported as
 * foreground. Otherwise it only writes a log entry. Permission and foreground checks are done
 * before any service intent is built.
 */
package com.example.heartratemonitorapp.stepcounter.settings.service

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat

class StepCounterServiceLauncher : BroadcastReceiver() {

    /**
     * Check if we have activity recognition permission on devices that require it.
     */
    private fun hasPermissions(context: Context): Boolean {
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29; older versions are
        // treated as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hasPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            true
        }
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun isAppInForeground (testedContext: Context): Boolean {
            val activityManager = testedContext.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            // A null process list is treated as not being in the foreground.
            val runningProcesses = activityManager.runningAppProcesses ?: return false
            val packageName = testedContext.packageName

            runningProcesses.forEach {
                // Only a process named exactly like the package counts, so other processes of the
                // app are ignored.
                if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && it.processName == packageName)
                    return true
            }

            return false
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or any other broadcast action is ignored.
        if (context != null && intent?.action == Intent.ACTION_BOOT_COMPLETED && hasPermissions(context)) {

            if (isAppInForeground(context)){
                Log.e("TAGRec" , "onReceive: app is foreground " )

                val serviceIntent =
                    Intent(
                        /*packageContext =*/ context.applicationContext,
                        /*cls =*/          StepCounterService::class.java
                    )

                // The started service must call startForeground soon after this, which
                // StepCounterService does in its onCreate.
                ContextCompat.startForegroundService(
                    /* context = */ context.applicationContext,
                    /* service = */ serviceIntent
                )
            }else{
                Log.e("TAGRec" , "onReceive: app is in background " )

            }
        }
    }
}
