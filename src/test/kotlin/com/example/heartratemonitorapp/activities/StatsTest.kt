/*
 * Checks the stats tab of DashBoardActivity against the Room heart-rate table. With no readings, a
 * sheet appears and sets the top-level bottomControlCheck flag, which keeps the navigation on the
 * stats tab. The sheet's button starts MeasureHrActivity, pausing hides it, and cancelling it
 * returns to the measure fragment. With readings, the list shows the newest reading first, with
 * its rate status and its age in Arabic digits. The table, flag and language code outlive a test,
 * so a hook resets them before and after each one.
 */
package com.example.heartratemonitorapp.activities

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.utils.bottomControlCheck
import com.example.heartratemonitorapp.utils.setCurrentLangCode
import com.qamar.curvedbottomnaviagtion.CurvedBottomNavigation
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    @get:Rule
    val screens = Screens()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the dao from the shared database instance.
     */
    private val hrDao get() = HrDatabase.getDatabase(app).hrDao()

    @Before
    @After
    fun noReadings() {
        // Runs the clear blocking on the IO dispatcher, because Room rejects queries on the main
        // thread.
        runBlocking(Dispatchers.IO) { hrDao.deleteAll() }
        bottomControlCheck = false
        setCurrentLangCode("en")
    }

    /**
     * Tabs are clicked by child index on the curved navigation bar; index 3 opens the stats tab,
     * as the tests below show.
     */
    private fun DashBoardActivity.tab(index: Int) =
        findViewById<CurvedBottomNavigation>(R.id.bottomNavigation)!!.getChildAt(index).performClick()

    /**
     * Gives the id of the navigation graph's current destination.
     */
    private fun DashBoardActivity.at() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun withNoReadingTheSheetBlocksTheMenuAndLeadsToMeasuring() {
        val screen = screens.controller(DashBoardActivity::class.java)
        val dash = screen.get()
        dash.tab(3)
        // The sheet shows only after Room reports an empty table, which is when the flag turns
        // true.
        waitFor { bottomControlCheck }
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Tapping another tab while the sheet shows leaves the navigation on statsFragment.
        dash.tab(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.statsFragment, dash.at())

        sheet.findViewById<Button>(R.id.hr_no_reading_button)!!.performClick()
        assertEquals(MeasureHrActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)

        // Pausing the dashboard hides the sheet and clears the flag, but the destination stays
        // statsFragment.
        screen.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertFalse(bottomControlCheck)
        assertEquals(R.id.statsFragment, dash.at())
    }

    @Test
    fun closingTheNoReadingSheetGoesBackToMeasuring() {
        val dash = screens.open(DashBoardActivity::class.java)
        dash.tab(3)
        waitFor { bottomControlCheck }
        // Cancelling the sheet clears the flag and moves the navigation to measureHrFragment.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bottomControlCheck)
        assertEquals(R.id.measureHrFragment, dash.at())
    }

    @Test
    fun aTabPausedAndResumedShowsOneSheetWhenItsReadingsAreDeleted() {
        // One stored reading keeps the sheet away until the table is emptied later in this test.
        runBlocking(Dispatchers.IO) { hrDao.insertHr(HrDataClass(0, 1, 72, Date(), "Sitting", "Male", arrayListOf("1"), 30)) }
        val screen = screens.controller(DashBoardActivity::class.java)
        screen.get().tab(3)
        waitFor { screen.get().findViewById<RecyclerView>(R.id.rv_Hr_History)?.adapter?.itemCount == 1 }
        // Two pause and resume rounds; after the delete, one sheet must show, not one per round.
        repeat(2) { screen.pause().resume() }
        runBlocking(Dispatchers.IO) { hrDao.deleteAll() }
        waitFor { bottomControlCheck }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun withReadingsTheLatestShowsWithItsStatusAndAgeInArabicDigits() {
        runBlocking(Dispatchers.IO) {
            // The reading with 118 has the later date, so it is expected as the list's first
            // child.
            hrDao.insertHr(HrDataClass(0, 1, 72, Date(1_700_000_000_000), "Sitting", "Male", arrayListOf("1"), 30))
            hrDao.insertHr(HrDataClass(0, 2, 118, Date(1_700_100_000_000), "After exercise", "Male", arrayListOf("1"), 42))
        }
        // Set before the dashboard opens, so the ages are formatted with Arabic digits.
        setCurrentLangCode("ar")
        val dash = screens.open(DashBoardActivity::class.java)
        dash.tab(3)
        var list: RecyclerView? = null
        waitFor {
            // The list is looked up on each pass because the fragment's views exist only after
            // navigation.
            list = dash.findViewById(R.id.rv_Hr_History)
            (list?.adapter?.itemCount ?: 0) == 2
        }
        // With readings present the flag stays false, so no sheet blocks the tabs.
        assertFalse(bottomControlCheck)
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 4000)
        val latest = list!!.getChildAt(0)
        assertEquals("118", latest.findViewById<TextView>(R.id.tvHrValue)!!.text.toString())
        // A rate of 118 is expected to show the "fast" status string.
        assertEquals(app.getString(R.string.hr_result_activity_fast), latest.findViewById<TextView>(R.id.hrRateStatus)!!.text.toString())
        assertEquals("After exercise", latest.findViewById<TextView>(R.id.hrStatus)!!.text.toString())
        assertEquals("\u0664\u0662", latest.findViewById<TextView>(R.id.age)!!.text.toString())
    }
}
