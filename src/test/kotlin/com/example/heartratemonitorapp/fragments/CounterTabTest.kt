/*
 * Drives the step counter end to end under Robolectric. The dashboard is opened on its Counter
 * tab, with a blank page in place of the heart-rate screen, a shadow step-counter sensor, the
 * activity-recognition permission, and an in-memory Room database assigned to the app. The tests
 * start `StepCounterService` by hand from the intent the UI requested, then feed it cumulative
 * sensor totals. They check the shown steps, calories, distance and progress, the notification
 * text and the stored `Day` rows. Further tests cover pausing, the stopwatch, the goal picker, the
 * history list and its premium gate, day rollover on a time tick, and starting the counter at
 * boot.
 */
package com.example.heartratemonitorapp.fragments

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.example.heartratemonitorapp.AppClass
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.waitFor
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.activities.StepCounterActivity
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.stepcounter.settings.service.StepCounterService
import com.example.heartratemonitorapp.stepcounter.source.Day
import com.example.heartratemonitorapp.utils.TinyDB
import com.qamar.curvedbottomnaviagtion.CurvedBottomNavigation
import com.shawnlin.numberpicker.NumberPicker
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class CounterTabTest {

    /**
     * The tests depend on `AppClass` members such as `hrDatabase` and `currentDate`, so the
     * application is cast to it.
     */
    private val app = RuntimeEnvironment.getApplication() as AppClass
    private val pref = TinyDB(app)
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    /**
     * A step counter reports a running total since boot, so `sensorTotal` sends totals and the app
     * counts the differences between them.
     */
    private val stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * Taken once per test instance; the day-rollover test compares against it after a time tick.
     */
    private val today = LocalDate.now()

    /** The dashboard's first page, the heart-rate screen, is not under test: a blank page stands in for it. */
    private val blankHeartRatePage = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.endsWith(".MeasureHrFragment")) Fragment() else super.instantiate(classLoader, className)
    }

    @Before
    fun setUp() {
        // Assigned before any activity or service is built, so they all read and write this empty
        // database.
        app.hrDatabase = Room.inMemoryDatabaseBuilder(app, HrDatabase::class.java).build()
        shadowOf(sensorManager).addSensor(stepSensor)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        // The clock moves forward one second before each click, so each click happens at a later
        // uptime than the last.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        idle()
    }

    private fun counterTab(): DashBoardActivity {
        // The `MoveActivity` extra set to "Counter" makes the dashboard open on the counter
        // screen.
        val controller = Robolectric.buildActivity(
            DashBoardActivity::class.java, Intent(app, DashBoardActivity::class.java).putExtra("MoveActivity", "Counter")
        )
        // The factory has to be set before `setup()` so it is in place when the navigation host
        // creates its fragments.
        controller.get().supportFragmentManager.fragmentFactory = blankHeartRatePage
        return controller.setup().get().also {
            // The extra 500 ms lets work posted with a delay during startup run before the test
            // looks at the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * The counter is not a navigation destination: it is the inner fragment of the
     * `SettingFragment` shown in the navigation host.
     */
    private fun DashBoardActivity.settingTab() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingFragment

    private fun DashBoardActivity.inner() = settingTab().childFragmentManager.findFragmentById(R.id.innerFragment)

    private fun DashBoardActivity.counter() = inner() as CounterFragment

    private fun startService() {
        // Robolectric only records `startService`; the test checks that the recorded intent names
        // `StepCounterService`, then creates the service and delivers the start command itself.
        val intent = shadowOf(app).nextStartedService
        assertEquals(StepCounterService::class.java.name, intent.component?.className)
        Robolectric.buildService(StepCounterService::class.java, intent).create().startCommand(0, 1)
    }

    private fun sensorTotal(total: Int) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(stepSensor).setValues(floatArrayOf(total.toFloat()))
                .setTimestamp(System.nanoTime()).build()
        )
        idle()
    }

    private fun notification(): Notification = shadowOf(notifications).getNotification(1)

    private fun Notification.text() =
        "${extras.getCharSequence(Notification.EXTRA_TITLE)}; ${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /**
     * Null when no row exists for that date.
     */
    private fun storedSteps(date: LocalDate) = runBlocking { app.hrDatabase.dayDao.getDay(date) }?.steps

    private fun CounterFragment.shows(steps: String) = binding.tvSteps.text.toString() == steps

    @Test
    fun countingShowsTodaysStepsAndPauseStopsTheCount() {
        val counter = counterTab().counter()
        tap(counter.binding.ivStartStop)
        // While counting, the stored button state reads "pause"; it reads "Play" once stopped.
        assertEquals("pause", pref.getString("Counter"))
        startService()

        sensorTotal(1000)
        // Totals 1000 and then 1600 give 600 steps: the first total only sets the baseline.
        sensorTotal(1600)
        waitFor("600 steps shown") { counter.shows("600") }
        with(counter.binding) {
            assertEquals("24.8", tvkcal.text.toString())
            // 0.432 km for 600 steps is 0.72 m a step; history shows the same ratio (2.160 km for
            // 3000).
            assertEquals("0.432", tvDistance.text.toString())
            assertEquals(600f, circularProgressBar.progress)
            // Progress can pass its maximum: 600 steps against the default goal of 500.
            assertEquals(500f, circularProgressBar.progressMax)
        }
        waitFor("notification of 600 steps") {
            // 600 of 500 is 120%. The notification shows 24 kcal where the screen shows 24.8, and
            // the distance to two decimals.
            notification().text() == "600 steps; 24 kcal, 0.43 km, 120% of goal"
        }

        tap(counter.binding.ivStartStop)
        assertEquals("Play", pref.getString("Counter"))
        // The 200 steps sent while paused are not counted. After resuming, 1900 − 1800 = 100 steps
        // are added, which makes 700.
        sensorTotal(1800)
        tap(counter.binding.ivStartStop)
        sensorTotal(1900)
        waitFor("only the 100 steps after the pause are added") { storedSteps(today) == 700 }
        waitFor("700 steps shown") { counter.shows("700") }
    }

    @Test
    fun aRunningStopwatchCountsTheTimeAwayAndStopsTickingWithItsTab() {
        pref.putString("Counter", "pause")
        pref.putString("stopwatch", "60000")
        // Stored state for a stopwatch running at 60 s when the app went to the background 30 s
        // ago. The screen should show about 90 s, with a few seconds allowed for the test run.
        pref.putString("backgroundRTime", (System.currentTimeMillis() - 30_000).toString())
        val activity = counterTab()
        val counter = activity.counter()
        val shown = counter.binding.tvTime.text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
        assertTrue("${counter.binding.tvTime.text} shown", shown in 90..95)

        // The first bottom tab leads to the heart-rate page. Three seconds later the stopwatch
        // text is unchanged, so it stopped ticking when its tab was left.
        activity.findViewById<CurvedBottomNavigation>(R.id.bottomNavigation).getChildAt(0).performClick()
        idle()
        assertEquals(R.id.measureHrFragment, activity.navController.currentDestination?.id)
        val left = counter.binding.tvTime.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(left, counter.binding.tvTime.text.toString())
    }

    @Test
    fun aPickedGoalSetsTheProgressAndTheNotification() {
        val counter = counterTab().counter()
        tap(counter.binding.ivStartStop)
        startService()
        sensorTotal(1000)
        sensorTotal(1600)
        waitFor("600 steps shown") { counter.shows("600") }

        tap(counter.binding.llEdit)
        val sheet = ShadowDialog.getLatestDialog()
        val picker = sheet.findViewById<NumberPicker>(R.id.number_picker)
        assertEquals(9, picker.value)
        // the wheel shows three labels; a drag of two of them turns it from 500 past 1000 to 2500
        picker.scrollBy(0, -2 * picker.height / 3)
        // The picked goal is written to "StepTaken" as soon as the wheel turns, before Save is
        // pressed.
        assertEquals("2500", pref.getString("StepTaken"))
        tap(sheet.findViewById<Button>(R.id.saveButtonAgePicker)!!)
        assertTrue(counter.binding.tvStepGoals.text.endsWith("2500"))
        assertEquals(2500f, counter.binding.circularProgressBar.progressMax)
        assertEquals(600f, counter.binding.circularProgressBar.progress)
        // 600 steps of a 2500 goal is 24%.
        waitFor("notification against 2500") { notification().text() == "600 steps; 24 kcal, 0.43 km, 24% of goal" }

        // A fresh dashboard reads the saved goal and today's steps back from preferences and the
        // database.
        val reopened = counterTab().counter()
        waitFor("600 steps shown again") { reopened.shows("600") }
        assertTrue(reopened.binding.tvStepGoals.text.toString(), reopened.binding.tvStepGoals.text.endsWith(":2500"))
        tap(reopened.binding.llEdit)
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.number_picker).value)
    }

    @Test
    fun historyListsStoredDaysNewestFirst() {
        runBlocking {
            // Days are stored out of date order, so the newest-first order seen later comes from
            // the history screen itself.
            app.hrDatabase.dayDao.upsert(Day(today.minusDays(2), 80))
            app.hrDatabase.dayDao.upsert(Day(today, 3000))
            app.hrDatabase.dayDao.upsert(Day(today.minusDays(1), 300))
        }
        val activity = counterTab()
        val tab = activity.settingTab()
        tap(tab.binding.tvHistory)
        // Without a purchase, History opens `PremiumActivity` with "InfoActivity" set to "Counter"
        // and leaves the counter screen in place.
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component?.className)
        assertEquals("Counter", premium.getStringExtra("InfoActivity"))
        assertTrue(activity.inner() is CounterFragment)

        pref.putBoolean("isPurchased", true)
        tap(tab.binding.tvHistory)
        val rows = activity.inner()!!.requireView().findViewById<RecyclerView>(R.id.rv_Cs_History)
        waitFor("three days listed") { rows.adapter?.itemCount == 3 }
        // A RecyclerView creates its rows only during layout, so it is measured and laid out tall
        // enough for all three rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        fun row(i: Int, id: Int) = rows.getChildAt(i).findViewById<TextView>(id).text.toString()
        assertEquals(listOf(today, today.minusDays(1), today.minusDays(2)).map { it.toString() },
            (0..2).map { row(it, R.id.tvDate) })
        assertEquals(listOf("3000", "300", "80"), (0..2).map { row(it, R.id.tvCsValue) })
        assertEquals("2.160", row(0, R.id.tvDistance))
        // "Calories : 123 kcal" is what the first row shows for 3000 steps.
        assertEquals("Calories : 123 kcal", row(0, R.id.csCalories))
        // Each of the three rows gets its own step icon.
        assertEquals(listOf(R.drawable.step_svg, R.drawable.steps_svg_yellow, R.drawable.steps_svg_green),
            (0..2).map { shadowOf(rows.getChildAt(it).findViewById<ImageView>(R.id.bpTintCounter).drawable).createdFromResId })
    }

    @Test
    fun withNoDaysTheHistorySheetLeadsBackToTheCounter() {
        pref.putBoolean("isPurchased", true)
        val activity = counterTab()
        tap(activity.settingTab().binding.tvHistory)
        // With no stored days, the history opens a no-readings sheet instead of a list.
        waitFor("no-readings sheet shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        tap(sheet.findViewById<Button>(R.id.hr_no_reading_button_blood_sugar)!!)
        assertTrue(!sheet.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Its button closes the sheet, and after the delayed work the dashboard is still on the
        // settings destination with the counter inside.
        assertEquals(R.id.settingFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.inner() is CounterFragment)
    }

    @Test
    fun aNewDayStartsFromZeroSteps() {
        val yesterday = today.minusDays(1)
        // The app's current date is set to yesterday, and yesterday already has 600 stored steps,
        // so the screen starts at 600.
        app.currentDate.value = yesterday
        runBlocking { app.hrDatabase.dayDao.upsert(Day(yesterday, 600)) }
        // the notification's tap reaches the step screen through the splash
        val activity = Robolectric.buildActivity(StepCounterActivity::class.java,
            Intent(app, StepCounterActivity::class.java).putExtra("notification", "fromSplash")).setup().get()
        val counter = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as CounterFragment
        waitFor("yesterday's 600 steps shown") { counter.shows("600") }
        tap(counter.binding.ivStartStop)
        startService()
        waitFor("notification of 600 steps") { notification().text().startsWith("600 steps;") }
        // The content intent of the service's notification carries "Notification" set to
        // "fromOutside".
        assertEquals("fromOutside", shadowOf(notification().contentIntent).savedIntent.getStringExtra("Notification"))

        // The time-tick broadcast moves the app's current date to today, and the counter then
        // restarts from zero.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle()
        assertEquals(today, app.currentDate.value)
        waitFor("a new day shown from zero") { counter.shows("0") }
        waitFor("notification from zero") { notification().text() == "0 steps; 0 kcal, 0.00 km, 0% of goal" }
        sensorTotal(5000)
        // 5250 − 5000 = 250 steps count toward today, while yesterday's row keeps its 600.
        sensorTotal(5250)
        waitFor("250 steps shown") { counter.shows("250") }
        assertEquals(600, storedSteps(yesterday))
    }

    @Test
    fun bootStartsTheCounterOnlyWhileTheAppIsInFrontWithPermission() {
        // A single process entry; `boot` changes its importance, hands it to the shadow
        // ActivityManager, then sends `BOOT_COMPLETED`.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        fun boot(importance: Int): Intent? {
            process.importance = importance
            activityManager.setProcesses(listOf(process))
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            idle()
            return shadowOf(app).nextStartedService
        }
        // With the app cached, the boot broadcast starts no service.
        assertNull(boot(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED))
        assertEquals(StepCounterService::class.java.name,
            boot(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)?.component?.className)
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Even in the foreground, the service is not started once the activity-recognition
        // permission is denied.
        assertNull(boot(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND))
    }
}
