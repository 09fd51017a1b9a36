/*
 * Drives the blood-pressure screens under Robolectric against the app's Room database. Readings
 * are added through MeasureBpActivity's pickers and save button, then checked in the stored table,
 * the history list, the range-bar chart and the condition label. The helpers chain: start records
 * each controller for teardown, and measure waits for the screen's maxX to follow the highest
 * stored id. add saves a reading and waits until the table holds it, history hosts the list
 * fragment and waits for its rows, and open taps a row and waits for the edit screen to load it.
 * Every tap goes through click, which moves the clock a second forward first.
 */
package com.example.heartratemonitorapp.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ItemBpHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.fragments.BpChartFragment
import com.example.heartratemonitorapp.fragments.BpHistoryFragment
import com.example.heartratemonitorapp.rangebarchart.RangeBarChart
import com.example.heartratemonitorapp.rangebarchart.RangeBarEntry
import com.example.heartratemonitorapp.remote_config.AdsRemoteConfigModel
import com.example.heartratemonitorapp.remote_config.RemoteAdDetails
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.shawnlin.numberpicker.NumberPicker
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/**
 * A tall screen lets the RecyclerView lay out every row at once; history counts laid-out children,
 * so rows off screen would never be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BloodPressureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database is the app's shared instance, so readings from one screen are seen by every
     * other screen and by these checks.
     */
    private val dao = HrDatabase.getDatabase(app).bpDao()

    /**
     * Every controller started in a test, each paused, stopped and destroyed afterwards.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** onSingleClick's last tap outlives a test, while the clock starts again with each test. */
    @Before
    fun clear() {
        // Every reading is deleted off the main thread, blocking until done, so each test starts
        // from an empty table.
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
    }

    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
    }

    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    /**
     * Observes the readings' LiveData until waitFor sees a list that done accepts, then stops
     * observing; by default the first list delivered is returned.
     */
    private fun stored(done: (List<BpDataClass>) -> Boolean = { true }): List<BpDataClass> {
        val live = dao.getBp()
        var list: List<BpDataClass>? = null
        val observer = Observer<List<BpDataClass>> { list = it }
        live.observeForever(observer)
        waitFor("stored readings") { list?.let(done) == true }
        live.removeObserver(observer)
        return list!!
    }

    private fun click(view: View) {
        // A second of clock before each tap keeps it from falling in the single-click window of
        // the tap before; idling then runs what the tap posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ends a scroll on [value]: the picker's own setter that tells its listener. */
    private fun pick(picker: NumberPicker, value: Int) {
        // The second argument true makes the picker report the change, as a finished scroll would.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    /**
     * Opens the reading screen and waits until its maxX is the highest stored id plus one: 1 on an
     * empty table, 4 when ids 1 to 3 are stored.
     */
    private fun measure(intent: Intent = Intent(app, MeasureBpActivity::class.java)): MeasureBpActivity {
        val screen = start(MeasureBpActivity::class.java, intent)
        val max = stored().maxOfOrNull { it.id } ?: 0
        waitFor("maxX") { screen.maxX == max + 1 }
        return screen
    }

    /**
     * Saves a reading through the pickers and waits until the table holds it, so the next screen
     * sees it.
     */
    private fun add(sys: Int, dia: Int) = measure().apply {
        pick(binding.sysPicker, sys)
        pick(binding.diaPicker, dia)
        click(binding.saveBp)
        assertTrue(isFinishing)
        stored { list -> list.any { it.sys == sys && it.dia == dia } }
    }

    private fun host(fragment: Fragment): FragmentActivity =
        start(FragmentActivity::class.java).also {
            // commitNow attaches the fragment at once, so its views exist when this returns.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    /** The history rows top down, once they show [count] readings. */
    private fun history(count: Int): Pair<FragmentActivity, List<ItemBpHistoryBinding>> {
        val host = host(BpHistoryFragment())
        val list = host.findViewById<RecyclerView>(R.id.rv_Bp_History)
        waitFor("$count history rows") { list.childCount == count }
        // Rows are bound by child index, which is their order on screen.
        return host to (0 until count).map { ItemBpHistoryBinding.bind(list.getChildAt(it)) }
    }

    /** Taps a history row and opens the edit screen it starts. */
    private fun open(host: FragmentActivity, row: ItemBpHistoryBinding): MeasureBpActivity {
        click(row.cardView)
        val intent = shadowOf(host).nextStartedActivity
        // The row's intent marks editing with an "edit" extra whose value is "edit".
        assertEquals("edit", intent.getStringExtra("edit"))
        return measure(intent).also { screen ->
            waitFor("the reading loaded") { screen.binding.sysPicker.value.toString() == row.tvBpValue.text.split("/")[0] }
        }
    }

    private fun delete(screen: MeasureBpActivity) {
        // The delete icon opens a confirmation dialog; its deleteallbutton deletes the reading and
        // finishes the screen.
        click(screen.binding.ivDelete)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.deleteallbutton))
        assertTrue(screen.isFinishing)
    }

    /**
     * Renders the chart once into an off-screen bitmap of its own size, which must not be zero.
     */
    private fun draw(chart: RangeBarChart) =
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))

    private fun values(rows: List<ItemBpHistoryBinding>) = rows.map { it.tvBpValue.text.toString() }

    @Test
    fun addingAReadingShowsItInTheHistoryWithItsCondition() {
        // The pickers alone set the condition, before anything is saved: 128/84 is hypertension.
        val screen = measure()
        pick(screen.binding.sysPicker, 128)
        pick(screen.binding.diaPicker, 84)
        pick(screen.binding.pulsePicker, 70)
        assertEquals(app.getString(R.string.hypertension), screen.binding.bpStateTv.text)

        click(screen.binding.cvAge)
        val ageSheet = ShadowDialog.getLatestDialog()
        pick(ageSheet.findViewById(R.id.number_picker), 45)
        click(ageSheet.findViewById(R.id.saveButtonAgePicker))
        assertEquals("45", screen.binding.tvAgeeee.text)

        click(screen.binding.cvGender)
        val genderSheet = ShadowDialog.getLatestDialog()
        click(genderSheet.findViewById(R.id.buttonFemale))
        click(genderSheet.findViewById(R.id.saveButtonGender))
        // The gender field shows the chosen button's text, and the reading stores "Female".
        assertEquals(genderSheet.findViewById<Button>(R.id.buttonFemale).text, screen.binding.tvMale.text)

        click(screen.binding.cvNote)
        val noteSheet = ShadowDialog.getLatestDialog()
        val notes = noteSheet.findViewById<RecyclerView>(R.id.rvNoteBottomSheet)
        waitFor("the notes") { notes.childCount > 0 }
        click(notes.getChildAt(0).findViewById(R.id.cvTextVireNoteItem))
        click(noteSheet.findViewById(R.id.saveButtonNote))
        // The notes sheet fills its list later; its first note is "Wake up", and choosing it shows
        // that text on the screen.
        assertEquals("Wake up", screen.binding.marqueeNotes.text)

        click(screen.binding.saveBp)
        assertTrue(screen.isFinishing)
        val reading = stored { it.isNotEmpty() }.single()
        // The saved reading holds systolic, diastolic, pulse and age in the order the pickers set
        // them.
        assertEquals(listOf(128, 84, 70, 45), listOf(reading.sys, reading.dia, reading.pulse, reading.age))
        assertEquals("Female" to listOf("Wake up"), reading.gender to reading.notes)

        val row = history(1).second.single()
        assertEquals("128/84", row.tvBpValue.text)
        assertEquals(app.getString(R.string.hypertension), row.bpStatus.text)
        assertEquals("45", row.age.text)
        assertEquals("70 " + app.getString(R.string.dashboard_bpm_text), row.pulse.text)
        // Each row is dated with today's date, day without a leading zero and full English month
        // name.
        assertEquals(SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date()), row.tvDate.text)
    }

    @Test
    fun theNotesSheetsAddNewNoteOpensTheNoteEditorOnBothAdPaths() {
        val screen = measure()
        try {
            // The add-note button is tried with no remote ad settings and with a timed
            // interstitial enabled; both close the sheet and start the note editor.
            for (timed in listOf(false, true)) {
                RemoteClient.remoteAdSettings = if (timed) AdsRemoteConfigModel(interstitial_time = RemoteAdDetails(true)) else null
                click(screen.binding.cvNote)
                val sheet = ShadowDialog.getLatestDialog()
                click(sheet.findViewById(R.id.addNewNote))
                assertFalse(sheet.isShowing)
                assertEquals(AddEditNotesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
            }
        } finally {
            // The ad settings are a shared static, so they are cleared even if an assertion fails.
            RemoteClient.remoteAdSettings = null
        }
    }

    @Test
    fun aDiastolicAboveTheSystolicIsRefusedAndNotSaved() {
        val screen = measure()
        pick(screen.binding.sysPicker, 110)
        pick(screen.binding.diaPicker, 120)
        click(screen.binding.saveBp)
        val message = ShadowDialog.getLatestDialog()
        assertTrue(message.isShowing)
        assertEquals(app.getString(R.string.sys_greater_than_dia),
            message.findViewById<TextView>(R.id.upper_dialog_tv).text)
        assertFalse(screen.isFinishing)
        // stored() returns the first list it sees, so the sleep gives any write still on its way
        // time to land before the empty table is checked.
        Thread.sleep(200)
        assertEquals(emptyList<BpDataClass>(), stored())
    }

    @Test
    fun editingAndDeletingAReadingChangesTheHistory() {
        add(120, 80)
        add(135, 85)
        add(150, 95)
        val (dash, rows) = history(3)
        // The history lists the newest reading first.
        assertEquals(listOf("150/95", "135/85", "120/80"), values(rows))

        val edit = open(dash, rows[1])
        pick(edit.binding.sysPicker, 118)
        pick(edit.binding.diaPicker, 70)
        // On an existing reading the save button reads as an update.
        assertEquals(app.getString(R.string.updateresult), edit.binding.saveBp.text)
        click(edit.binding.saveBp)
        assertTrue(edit.isFinishing)
        stored { list -> list.any { it.sys == 118 } }
        val (after, edited) = history(3)
        // The edited reading keeps its place between the other two, and 118/70 is normal.
        assertEquals(listOf("150/95", "118/70", "120/80"), values(edited))
        assertEquals(app.getString(R.string.normal), edited[1].bpStatus.text)

        val deleted = open(after, edited[0])
        delete(deleted)
        // Deleting from the edit screen starts another screen with a "stats" extra of "statss".
        assertEquals("statss", shadowOf(deleted).nextStartedActivity.getStringExtra("stats"))
        assertEquals(listOf("118/70", "120/80"), values(history(2).second))
    }

    @Test
    fun theChartDrawsEachReadingFromDiastolicToSystolicAndATapOpensIt() {
        add(120, 80)
        add(135, 85)
        add(150, 95)
        val fragment = BpChartFragment()
        val host = host(fragment)
        val chart = fragment.binding.chart
        waitFor("three bars") { chart.data?.getDataSetByIndex(0)?.values?.size == 3 }
        // Bars are numbered 1 to 3 in the order added, each from diastolic (low) up to systolic
        // (high).
        assertEquals(listOf(listOf(1f, 80f, 120f), listOf(2f, 85f, 135f), listOf(3f, 95f, 150f)),
            chart.data.getDataSetByIndex(0).values.map { listOf(it.x, it.low, it.high) })
        draw(chart)
        waitFor("the newest reading in the card") { fragment.binding.tvBpValue.text == "150/95" }

        val now = SystemClock.uptimeMillis()
        // A down and up at bar 1's x position, mid-height, makes a tap that selects the first
        // reading; the card then shows it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, chart.viewPortHandler.xPx(1f), chart.height / 2f, 0))
        }
        draw(chart)
        waitFor("the tapped reading in the card") { fragment.binding.tvBpValue.text == "120/80" }
        // 120/80 is hypertension, because 80 diastolic reaches that band.
        assertEquals(app.getString(R.string.hypertension), fragment.binding.bpStatus.text)

        click(fragment.binding.cardView)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MeasureBpActivity::class.java.name, intent.component?.className)
        val screen = measure(intent)
        // The card opens the reading screen on the selected reading, 120/80.
        waitFor("the reading loaded") { screen.binding.sysPicker.value == 120 && screen.binding.diaPicker.value == 80 }
    }

    @Test
    fun afterADeleteEveryRowStillOpensEditsAndDeletesItsOwnReading() {
        add(120, 80)
        add(130, 85)
        add(140, 90)
        val (first, rows) = history(3)
        // Deleting the middle reading leaves ids 1 and 3, so the next add expects maxX 4, one
        // above the highest id, not the count.
        delete(open(first, rows[1]))
        stored { it.size == 2 }
        add(150, 95)

        val (host, after) = history(3)
        assertEquals(listOf("150/95", "140/90", "120/80"), values(after))
        // Each lower row opens the edit screen on its own reading, which open checks by its
        // systolic value, and is closed again.
        after.drop(1).forEach { open(host, it).finish() }
        val edit = open(host, after[0])
        pick(edit.binding.sysPicker, 160)
        click(edit.binding.saveBp)
        stored { list -> list.any { it.sys == 160 } }
        val (again, edited) = history(3)
        // Only the edited reading changed: its systolic became 160 and its diastolic stayed 95.
        assertEquals(listOf("160/95", "140/90", "120/80"), values(edited))

        delete(open(again, edited[1]))
        assertEquals(listOf("160/95", "120/80"), values(history(2).second))
        // The table ends with exactly the two readings the history shows.
        assertEquals(setOf(120 to 80, 160 to 95), stored().map { it.sys to it.dia }.toSet())
    }

    @Test
    fun theConditionFollowsTheLastBandThatMatches() {
        val screen = measure()
        val expected = mapOf(
            "89/70" to R.string.hypotension, "119/59" to R.string.hypotension,
            "90/60" to R.string.normal, "119/79" to R.string.normal,
            "120/79" to R.string.elevated, "129/60" to R.string.elevated,
            "125/85" to R.string.hypertension, "130/70" to R.string.hypertension, "120/80" to R.string.hypertension,
            "85/95" to R.string.hypertension2, "140/70" to R.string.hypertension2, "180/120" to R.string.hypertension2,
            "181/80" to R.string.hypertensive, "135/121" to R.string.hypertensive)
        for ((reading, label) in expected) {
            val (sys, dia) = reading.split("/").map { it.toInt() }
            // colorFull takes diastolic first, then systolic.
            screen.colorFull(dia, sys)
            // Where bands overlap the later one wins: 85 systolic alone is hypotension, as 89/70
            // shows, but 85/95 ends as stage-two hypertension because of its diastolic.
            assertEquals(reading, app.getString(label), screen.binding.bpStateTv.text)
        }
    }
}
