/*
 * Shows a permission screen that asks for camera and physical-activity access, and on Android 13
 * and later also asks for notification access, before routing the user onward. A shared firstTime
 * preference is set as soon as the screen opens. The main button runs the permission helper and
 * then either chains into the notification request or goes straight on. The skip button goes
 * straight on. moveToNextActivity chooses PremiumActivity or DashBoardActivity by purchase status.
 */
package com.example.heartratemonitorapp.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.core.app.ActivityCompat
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ActivityPermissionBinding
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.fullScreen
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.utils.requestXPermissionPhysicalAndCamera
import com.qamar.curvedbottomnaviagtion.visible

class PermissionActivity : BaseActivity() {

    lateinit var binding: ActivityPermissionBinding


    /**
     * Wraps text in a font tag; for example, "Hi" with "#FFFFFF" gives "<font
     * color=#FFFFFF>Hi</font>".
     */
    private fun getColoredSpanned(text : String, color: String): String{
        return "<font color=$color>$text</font>"
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // pref must be assigned here because initLightMode, called next, reads the "Mode" flag
        // from it.
        pref = TinyDB(this)

        initLightMode()

        LocalPreferences.getPrefsInstance().firstTime = true


        if (window != null) fullScreen(this,window)

        val spanned = getColoredSpanned(getString(R.string.per2), "#80FFFFFF")
        val spanned1 = getColoredSpanned(getString(R.string.per2_1), "#FFFFFF")
        // Android N and later use the overload that takes flags; older versions use the
        // single-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.spantv.setText(Html.fromHtml("$spanned $spanned1",Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.spantv.setText(Html.fromHtml("$spanned $spanned1"));
        }


        binding.permissionButton.onSingleClick{
            // On Android 13 and later the notification request follows whatever the first result
            // was, so the user always reaches the next step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestXPermissionPhysicalAndCamera(this,this){
                    if (it) {
                        requestNotificationPermissionIfNeeded()
                    } else {
                        Log.d("TAG123", "Hello")
                        requestNotificationPermissionIfNeeded()
                    }
                }

            } else {
                // Below Android 13, a denied request only continues if camera permission is
                // already held, since hasPermissions checks nothing else; otherwise the user stays
                // on this screen.
                requestXPermissionPhysicalAndCamera(this,this){
                    if (it) {
                        moveToNextActivity()
                    } else {
                        if(hasPermissions()){
                            moveToNextActivity()
                        }
                    }
                }
            }

        }


        // Skips every request and routes straight on.
        binding.nowAllow.onSingleClick{
            moveToNextActivity()
        }


    }

    internal fun hasPermissions(): Boolean {
        val cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun initLightMode(){

        // Both themes show llNotifications on Android 13 and later; only the background drawable
        // depends on the "Mode" flag.
        if(pref.getBoolean("Mode",false)){

            binding.rootcon.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                binding.llNotifications.visible()
            }


        }else {
            binding.rootcon.setBackgroundResource(R.drawable.light_mode_gradient_bg)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                binding.llNotifications.visible()
            }


        }

    }

    internal fun moveToNextActivity() {
        // Users without a purchase see PremiumActivity first, and purchased users go to
        // DashBoardActivity; this activity is not finished either way.
        if (!isAlreadyPurchased(this)) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else {
            startActivity(Intent(this, DashBoardActivity::class.java))
        }
    }

    internal fun requestNotificationPermissionIfNeeded() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 123 ties this prompt to onRequestPermissionsResult. When the permission
            // is already granted, no prompt is shown and the flow continues at once.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 123)
        } else {
            moveToNextActivity()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either answer leads to moveToNextActivity, including an empty grantResults array, which
        // is what an interrupted prompt returns.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                moveToNextActivity()
            } else {
                moveToNextActivity()
            }
        }
    }

    /**
     * Back opens PremiumActivity whatever the purchase status, and does not finish this screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this,PremiumActivity::class.java))
    }




}
