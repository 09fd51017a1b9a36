/*
 * Walks the app's start flows with the camera, step sensor and sound from Device installed before
 * each test. splash() runs Splash, taps Get started and returns the intent it launched. Each later
 * screen is built from the intent the previous one started, so each step checks both which
 * activity comes next and that it starts from that intent. The firstTime preference picks the
 * route. false leads through languages, permission and premium to the heart tab. true leads to the
 * dashboard, or to the step screen when a notification extra is present.
 */
package com.example.heartratemonitorapp.start

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.LanguagesActivity
import com.example.heartratemonitorapp.activities.PermissionActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.activities.Splash
import com.example.heartratemonitorapp.activities.StepCounterActivity
import com.qamar.curvedbottomnaviagtion.CurvedBottomNavigation
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = Device.install()

    /** Splash runs its progress, then Get started opens the next screen. */
    private fun splash(intent: Intent = Intent(app, Splash::class.java)): Intent {
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        // Three seconds of main-looper time let the splash progress finish before Get started is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        splash.findViewById<View>(R.id.getstartedbuttom).performClick()
        return shadowOf(splash).nextStartedActivity
    }

    private fun tap(view: View) {
        // The clock moves a second ahead first, so a click guard that drops taps close together
        // (see UtilsTest) counts this one. Idling afterwards runs the work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunGoesThroughLanguagesPermissionAndPremiumToTheHeartTab() {
        LocalPreferences.initPrefs(app).firstTime = false
        val toLanguages = splash()
        assertEquals(LanguagesActivity::class.java.name, toLanguages.component!!.className)

        val languages = Robolectric.buildActivity(LanguagesActivity::class.java, toLanguages).setup().get()
        val list = languages.findViewById<RecyclerView>(R.id.rvLanguage)
        // The list is measured 1080 px wide and laid out 5000 px tall, so enough rows are bound
        // for position 3 to have a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.tv_language).performClick()
        val toPermission = shadowOf(languages).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, toPermission.component!!.className)

        // With these permissions already granted, the permission button must lead on to
        // PremiumActivity.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS
        )
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, toPermission).setup().get()
        tap(permission.findViewById(R.id.permission_button))
        val toPremium = shadowOf(permission).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, toPremium.component!!.className)

        val premium = Robolectric.buildActivity(PremiumActivity::class.java, toPremium).setup().get()
        premium.findViewById<View>(R.id.close).performClick()
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java, shadowOf(premium).nextStartedActivity)
            .setup().get()
        // The dashboard started from premium must open on the heart measuring tab.
        assertEquals(R.id.measureHrFragment, dashboard.navController.currentDestination!!.id)
    }

    @Test
    fun laterStartGoesToTheDashboardWhoseTabsEachOpenTheirScreen() {
        LocalPreferences.initPrefs(app).firstTime = true
        val toDashboard = splash()
        assertEquals(DashBoardActivity::class.java.name, toDashboard.component!!.className)
        // Splash tags the dashboard intent with MoveActivity set to fromSplash. That dashboard
        // must then open on the stats tab.
        assertEquals("fromSplash", toDashboard.getStringExtra("MoveActivity"))

        // With no readings the heart and pressure tabs show a sheet that holds the bottom menu: store one of each.
        val database = HrDatabase.getDatabase(app)
        runBlocking {
            database.hrDao().insertHr(HrDataClass(0, 1, 72, Date(), "Sitting", "Male", arrayListOf(), 40))
            database.bpDao().insertBp(BpDataClass(0, 1, 120, 80, 70, "Male", 40, arrayListOf(), Date()))
        }
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java, toDashboard).setup().get()
        assertEquals(R.id.statsFragment, dashboard.navController.currentDestination!!.id)
        val bar = dashboard.findViewById<CurvedBottomNavigation>(R.id.bottomNavigation)
        // The bar's children are taken in order as the five tabs. Each tap must leave the nav
        // controller on the matching destination.
        val tabs = listOf(R.id.measureHrFragment, R.id.measureBpFragment, R.id.settingFragment, R.id.statsFragment, R.id.moreFragment)
        tabs.forEachIndexed { i, id ->
            tap((bar as ViewGroup).getChildAt(i))
            assertEquals(id, dashboard.navController.currentDestination!!.id)
        }
    }

    @Test
    fun theStepNotificationsTapReachesTheStepScreen() {
        LocalPreferences.initPrefs(app).firstTime = true
        // A Notification extra of fromOutside sends splash to StepCounterActivity, which receives
        // notification set to fromSplash.
        val next = splash(Intent(app, Splash::class.java).putExtra("Notification", "fromOutside"))
        assertEquals(StepCounterActivity::class.java.name, next.component!!.className)
        assertEquals("fromSplash", next.getStringExtra("notification"))
    }
}
