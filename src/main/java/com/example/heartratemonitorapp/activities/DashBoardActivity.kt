/*
 * Hosts the app's main screens in a navigation host under a curved bottom bar, and routes the user
 * to a starting screen chosen from launch intent extras. onCreate inflates the binding, creates
 * `pref`, applies the theme colours, resolves `navController`, fills the bar and then navigates.
 * This order matters: `lightMode` needs `binding`, and both `setUpBottomNavigation` and
 * `moveFragment` need `navController`. Bar taps pass through an interstitial-ad helper before
 * navigating, and they share the top-level flags `handleMultiClickDashboard`, `darkCheck`,
 * `bottomControlCheck` and `darkMode` with code in other packages. The activity also sends the
 * user to the app's settings page when notification permission is missing on API 33 and above.
 */
package com.example.heartratemonitorapp.activities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.handleMultiClickDashboard
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityDashBoardBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.bottomControlCheck
import com.example.heartratemonitorapp.utils.darkCheck
import com.example.heartratemonitorapp.utils.darkMode
import com.example.heartratemonitorapp.utils.setMyBooleanValue
import com.example.heartratemonitorapp.utils.TinyDB
import com.qamar.curvedbottomnaviagtion.CurvedBottomNavigation.Model

class DashBoardActivity : BaseActivity() {

    /**
     * Request code that onRequestPermissionsResult must match before it reacts to a
     * notification-permission result.
     */
    val notification_code = 10
    private lateinit var bottomNavigationItems: MutableList<Model>
    private lateinit var checkActivityInfo: String
    lateinit var binding: ActivityDashBoardBinding
    lateinit var navController: NavController


    /**
     * Tap counter handed to showInterstitialWithCounterOdd; it starts at 1 and grows by one each
     * time that helper runs its callback.
     */
    var mainCounter = 1

    companion object {
        @JvmField
        val STATS = R.id.statsFragment
        @JvmField
        val MEASURE_HR = R.id.measureHrFragment
        @JvmField
        val MEASURE_BP = R.id.measureBpFragment
        @JvmField
        val MORE = R.id.moreFragment
        @JvmField
        val SETTING = R.id.settingFragment
    }

    /**
     * Builds a dialog that sends the user to this app's system settings page to turn notifications
     * on. Styling happens after show(), because the message view and the buttons can be looked up
     * only once the dialog is shown. The `!!` throws if the message view is not found.
     */
    private fun showNotificationSettingsDialog() {

        val builder = AlertDialog.Builder(this@DashBoardActivity)
        builder.setTitle("Notification Permission")
        builder.setMessage("To Receive Notification Permission Needed")
        builder.setIcon(android.R.drawable.ic_dialog_alert)

        val text =
            "<font color='#FFFFFF'>Permission Required</font>"

        // This replaces the plain title set above, so the white HTML title is the one shown.
        builder.setTitle(Html.fromHtml(text))
        builder.setPositiveButton(
            "Setting"
        ) { _, _ ->
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI makes the details screen open for this app rather than for a
            // generic list.
            val uri: Uri = Uri.parse("package:$packageName")
            i.data = uri
            startActivity(i)
        }
        // Set the alert dialog negative action button
        builder.setNegativeButton(
            "Dismiss"
        ) { dialog, _ ->
            dialog.dismiss()
        }

// Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(true)

        // Display the alert dialog on app interface
        dialog.show()

        // Get the alert dialog message TextView
        val mText = dialog.findViewById<TextView>(android.R.id.message)!!
        mText.setTextColor(Color.WHITE)
        val contentView = dialog.window?.decorView?.findViewById<View>(android.R.id.content)
        contentView?.setBackgroundColor(resources.getColor(R.color.inner))
        val positiveText = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeText = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positiveText.setTextColor(resources.getColor(R.color.progresstint))
        negativeText.setTextColor(resources.getColor(R.color.progresstint))
    }

    /**
     * Reads "OpenDialog" from a private preferences file (mode 0), passes it to setMyBooleanValue,
     * then stores true. The first run therefore passes false, and every later run passes true.
     */
    private fun checkPref() {
        val sharedPreferences: SharedPreferences = getSharedPreferences("Android13Notification", 0)
        setMyBooleanValue(sharedPreferences.getBoolean("OpenDialog", false))
        val prefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
        prefsEditor.putBoolean("OpenDialog", true)
        prefsEditor.apply()

    }

    private fun hasPermissions(
        permission: String
    ) = ActivityCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED


    /**
     * The cast throws if the fragment at nav_host_fragment is not a NavHostFragment. This must run
     * before any code that uses navController.
     */
    private fun initNavHost() {
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController


    }

    /**
     * When "Mode" is true, this uses the dashboard gradient with light-on-dark bar colours;
     * otherwise it uses the light gradient with a white bar and dark icons. Both branches make the
     * system bars transparent so the window background shows behind them.
     */
    private fun lightMode() {

        if (pref.getBoolean("Mode", false)) {
            val drawable: Drawable? = ContextCompat.getDrawable(
                this, R.drawable.dashboard_activity_background_gradient
            )
            // Without this flag the window ignores statusBarColor and navigationBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                this, android.R.color.transparent
            )
            window.navigationBarColor = ContextCompat.getColor(
                this, android.R.color.transparent
            )
            window.setBackgroundDrawable(drawable)
            binding.bottomNavigation.setBackgroundBottomColor(
                ContextCompat.getColor(
                    this,
                    R.color.dashBoardBottomMenuColor
                )
            )
            binding.bottomNavigation.setIconColor(ContextCompat.getColor(this, R.color.white_30))
            binding.bottomNavigation.setTitleColor(ContextCompat.getColor(this, R.color.white_30))
        } else {
            val drawable: Drawable? = ContextCompat.getDrawable(
                this, R.drawable.light_mode_gradient_bg
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                this, android.R.color.transparent
            )
            window.navigationBarColor = ContextCompat.getColor(
                this, android.R.color.transparent
            )
            window.setBackgroundDrawable(drawable)
            binding.bottomNavigation.setBackgroundBottomColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.bottomNavigation.setIconColor(ContextCompat.getColor(this, R.color.black_30))
            binding.bottomNavigation.setTitleColor(ContextCompat.getColor(this, R.color.black_30))
        }
    }

    private fun moveFragment() {
        // The string template turns a missing extra into the text "null", which matches no branch,
        // so no navigation happens for it.
        checkActivityInfo = "${intent.getStringExtra("MoveActivity")}"
        when (checkActivityInfo) {
            "fromSplash" -> navController.navigate(R.id.statsFragment)
            "Counter" -> navController.navigate(R.id.settingFragment)
            "BloodPressure" -> navController.navigate(R.id.measureBpFragment)
            "info" -> navController.navigate(R.id.moreFragment)
            "Stats" -> navController.navigate(R.id.statsFragment)
            "BloodSugar" -> navController.navigate(R.id.moreFragment)
            "Settings" -> navController.navigate(R.id.moreFragment)
        }
        // The "stats" extra is checked only while darkCheck is false. Both navigations can run:
        // MoveActivity "Counter" with stats "stats" opens the setting screen and then the stats
        // screen on top of it.
        if (!darkCheck) {
            val moveToStats = intent.getStringExtra("stats")
            if (moveToStats == "Statsss") {
                navController.navigate(R.id.moreFragment)
            } else if (moveToStats == "stats") {
                navController.navigate(R.id.statsFragment)
            } else if (moveToStats == "statss") {
                navController.navigate(R.id.measureBpFragment)
            } else {
                // The flag is cleared before the check, so the dialog can appear at most once per
                // time "Dialog" is set to true.
                if (pref.getBoolean("Dialog", false)) {
                    pref.putBoolean("Dialog", false)
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // versions skip the check.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!hasPermissions(Manifest.permission.POST_NOTIFICATIONS)) {
                            showNotificationSettingsDialog()
                        }
                    }

                }
            }
        }
    }


    /**
     * Swaps the fragment directly in the nav host container without going through navController,
     * and adds the change to the back stack so Back undoes it.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment)
            .addToBackStack(null).commit()
    }

    private fun setUpBottomNavigation() {

        // List order sets the left-to-right order of the tabs. Each Model id is also the
        // destination passed to navController.navigate when that tab is tapped.
        bottomNavigationItems = mutableListOf(
            Model(
                R.id.measureHrFragment,
                getString(R.string.dashboard_heart),
                R.drawable.heart_icon_dashboard_white
            ),
            Model(
                R.id.measureBpFragment,
                getString(R.string.dashboard_b_p),
                R.drawable.bp_icon_dashboard_white
            ),
            Model(R.id.settingFragment, getString(R.string.counter), R.drawable.bottom_steps),
            Model(
                R.id.statsFragment,
                getString(R.string.dashboard_stats),
                R.drawable.stats_icon_dashboard_white
            ),
            Model(R.id.moreFragment, getString(R.string.more), R.drawable.more_white)
        )

        binding.bottomNavigation.apply {
            bottomNavigationItems.forEach {
                add(it)
            }
            setOnClickMenuListener {
                // Ignore further clicks until the flag is cleared elsewhere
                if (handleMultiClickDashboard) return@setOnClickMenuListener
                handleMultiClickDashboard = true
                // True only when remote settings exist and interstitial_time is true; a null
                // config falls through to the counter-based path.
                @Suppress("KotlinConstantConditions") val isTimeEnabled =
                    RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true
                if (isTimeEnabled) {
                    // In the callback, navigation is skipped while bottomControlCheck is true.
                    // popBackStack removes the current screen before navigating, so switching tabs
                    // replaces the top screen instead of stacking every visited tab.
                    showAdAfterTime(this@DashBoardActivity) {
                        if (!bottomControlCheck) {
                            darkCheck = false
                            navController.popBackStack()

                            navController.navigate(it.id)
                        }
                    }
                } else {
                    // mainCounter is incremented inside the callback, so the first tap passes 1
                    // and the next passes 2. The counter only advances when the helper invokes the
                    // callback.
                    showInterstitialWithCounterOdd(mainCounter, this@DashBoardActivity) {
                        mainCounter += 1
                        if (!bottomControlCheck) {
                            darkCheck = false
                            navController.popBackStack()
                            navController.navigate(it.id)
                        }
                    }
                }
            }
            // Connects the bar to navController so the bar and the current destination stay
            // linked.
            setupNavController(navController)
        }

    }

    /**
     * Steps run in dependency order: binding and pref first, then the theme, the navigation
     * controller, the bar, the initial route, and finally the dialog preference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = TinyDB(this)
        lightMode()
        initNavHost()
        setUpBottomNavigation()
        moveFragment()

        // This runs after routing, so setMyBooleanValue receives the value stored before this
        // launch, not the true written here.
        checkPref()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Reacts only to this activity's notification request code. An empty grantResults (a
        // cancelled request) counts as a denial. The settings dialog appears only when the system
        // would not show a rationale, which is the case after the user has blocked further
        // prompts.
        if (requestCode == notification_code) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {

                    val builder = AlertDialog.Builder(this@DashBoardActivity)
                    builder.setTitle(R.string.dialog_box_title)
                    builder.setMessage(R.string.why_need)
                    builder.setIcon(android.R.drawable.ic_dialog_alert)

                    val text =
                        "<font color='#FFFFFF'>Permission Required</font>"

                    // As in showNotificationSettingsDialog, this HTML title overrides the resource
                    // title set above, while the message still comes from R.string.why_need.
                    builder.setTitle(Html.fromHtml(text))
                    builder.setPositiveButton(
                        "Setting"
                    ) { _, _ ->
                        val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri: Uri = Uri.parse("package:$packageName")
                        i.data = uri
                        startActivity(i)
                    }
                    // Set the alert dialog negative action button
                    builder.setNegativeButton(
                        "Dismiss"
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }

// Finally, make the alert dialog using builder
                    val dialog: AlertDialog = builder.create()
                    dialog.setCancelable(true)

                    // Display the alert dialog on app interface
                    dialog.show()

                    // Get the alert dialog message TextView
                    val mText = dialog.findViewById<TextView>(android.R.id.message)!!
                    mText.setTextColor(Color.WHITE)
                    val contentView =
                        dialog.window?.decorView?.findViewById<View>(android.R.id.content)
                    contentView?.setBackgroundColor(resources.getColor(R.color.inner))
                    val positiveText = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    val negativeText = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    positiveText.setTextColor(resources.getColor(R.color.progresstint))
                    negativeText.setTextColor(resources.getColor(R.color.progresstint))

                }
            }
        }
        // Called for every request code so fragments and the base class still receive their
        // results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the theme only when darkMode is false, then sets it to true so later resumes
        // skip this until the flag is cleared again.
        if (!darkMode) {
            darkMode = true
            lightMode()
        }
    }

}
