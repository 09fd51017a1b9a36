/*
 * Covers the heart rate result screen, its history list and its chart against the Room database. A
 * result screen opened with an "hr" extra makes a new reading; one opened with edit, id and x
 * extras loads, updates or deletes a stored reading. Taps open sheets that choose the state,
 * gender, age, note and rate. The history and chart fragments are hosted in a bare activity and
 * read back what was saved. Waits poll the main looper with short real sleeps, and before each
 * test the table is emptied and its id counter reset.
 */
package com.example.heartratemonitorapp.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.HrHistoryAdapter
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ItemHrHistoryBinding
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.fragments.HrChartFragment
import com.example.heartratemonitorapp.fragments.HrHistoryFragment
import com.example.heartratemonitorapp.remote_config.AdsRemoteConfigModel
import com.example.heartratemonitorapp.remote_config.RemoteAdDetails
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.highlight.Highlight
import com.shawnlin.numberpicker.NumberPicker
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class HrResultActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = HrDatabase.getDatabase(app)

    @Before
    fun noReadings() = runBlocking(Dispatchers.IO) {
        db.hrDao().deleteAll()
        db.openHelper.writableDatabase.execSQL("DELETE FROM sqlite_sequence WHERE name = 'HrDataClass'")
    }

    private fun store(vararg bpms: Int) = runBlocking(Dispatchers.IO) {
        bpms.forEachIndexed { i, bpm ->
            db.hrDao().insertHr(HrDataClass(0, i + 1, bpm, Date(), "Sitting", "Male", arrayListOf(""), 30 + i))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds in all. The
     * first non-null result ends the wait and is returned.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(100) {
            idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("never came")
    }

    /** A tap after the shared single-click window has passed. */
    private fun tap(view: View?) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view!!.performClick()
        idle()
    }

    /**
     * The newest dialog's whole window, so any view on the open sheet can be found.
     */
    private fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun <F : Fragment> host(fragment: F): F {
        // A plain FragmentActivity is enough as host, and commitNow attaches the fragment before
        // returning so its binding exists.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun rows(history: HrHistoryFragment, count: Int): List<ItemHrHistoryBinding> {
        val list = history.binding.rvHrHistory
        // Waits for exactly count items, so it also covers waiting for a delete.
        waitFor { list.adapter?.takeIf { it.itemCount == count } }
        // findViewHolderForAdapterPosition finds only laid-out rows. This tall exact layout makes
        // the list create a holder for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until count).map { (list.findViewHolderForAdapterPosition(it) as HrHistoryAdapter.ViewHolder).binding }
    }

    private fun result(intent: Intent) = Robolectric.buildActivity(HrResultActivity::class.java, intent).setup().get()

    /**
     * Opens the state sheet, taps a state card and saves, in that order.
     */
    private fun pickState(screen: HrResultActivity, card: Int) {
        tap(screen.binding.cvHeartRateCurrentStatus)
        tap(sheet().findViewById(card))
        tap(sheet().findViewById(R.id.hr_current_status_bottom_sheet_save_button))
    }

    @Test
    fun theStateGenderAgeAndNotePickedAreSavedAndListed() {
        val screen = result(Intent(app, HrResultActivity::class.java).putExtra("hr", "72"))
        // Waits until the screen has built its adapter.
        waitFor { screen.adapter }
        pickState(screen, R.id.cvRunning)

        tap(screen.binding.cvGender)
        tap(sheet().findViewById(R.id.buttonFemale))
        tap(sheet().findViewById(R.id.saveButtonGender))

        tap(screen.binding.cvAge)
        val picker = sheet().findViewById<NumberPicker>(R.id.number_picker)
        // Scrolling by one picker height moves the wheel, and the next check confirms it left 40.
        picker.scrollBy(0, picker.height)
        val age = picker.value
        assertNotEquals(40, age)
        tap(sheet().findViewById(R.id.saveButtonAgePicker))

        tap(screen.binding.cvNote)
        val notes = sheet().findViewById<RecyclerView>(R.id.rvNoteBottomSheet)
        notes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        notes.layout(0, 0, 480, notes.measuredHeight)
        // The second note is chosen.
        val note = notes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.cvTextVireNoteItem)
        tap(note)
        tap(sheet().findViewById(R.id.saveButtonNote))

        assertEquals(app.getString(R.string.hr_result_current_status_running), screen.binding.tvState.text.toString())
        assertEquals(listOf(age.toString(), note.text.toString()), listOf(screen.binding.tvAgee.text.toString(), screen.binding.marqueeNotes.text.toString()))
        tap(screen.binding.saveHrData)
        val dashboard = shadowOf(screen).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, dashboard.component!!.className)
        // Saving goes to the dashboard and asks for its stats page.
        assertEquals("stats", dashboard.getStringExtra("stats"))

        val row = rows(host(HrHistoryFragment()), 1).single()
        assertEquals(listOf("72", "Running", age.toString(), app.getString(R.string.hr_result_activity_normal)),
            listOf(row.tvHrValue, row.hrStatus, row.age, row.hrRateStatus).map { it.text.toString() })
        // getHr returns LiveData, so it is observed before its single stored reading is awaited.
        val saved = db.hrDao().getHr().let { live -> live.observeForever {}; waitFor { live.value?.singleOrNull() } }
        assertEquals(listOf("Female", listOf(note.text.toString())), listOf(saved.gender, saved.notes))
    }

    @Test
    fun aReadingOpenedFromTheHistoryIsEditedThenDeleted() {
        store(72)
        val history = host(HrHistoryFragment())
        tap(rows(history, 1).single().cardView)
        val open = shadowOf(history.requireActivity()).nextStartedActivity
        // The history opens the reading by its id and x, both 1 because the sequence was reset.
        assertEquals(listOf("edit", 1, 1), listOf(open.getStringExtra("edit"), open.getIntExtra("id", 0), open.getIntExtra("x", 0)))

        val edit = result(open)
        // The stored reading loads after start, so the rate is awaited before the state is read.
        waitFor { edit.binding.tvHrValue.text.toString().takeIf { it == "72" } }
        assertEquals("Sitting", edit.binding.tvState.text.toString())
        pickState(edit, R.id.cvWalking)
        assertEquals(app.getString(R.string.updateresult), edit.binding.saveHrData.text.toString())
        tap(edit.binding.edithr)
        val picker = sheet().findViewById<NumberPicker>(R.id.hr_picker)
        // Moves the rate wheel off 72, as the next check confirms.
        picker.scrollBy(0, picker.height)
        val rate = picker.value.toString()
        assertNotEquals("72", rate)
        tap(sheet().findViewById(R.id.saveButtonHrPicker))
        assertEquals(rate, edit.binding.tvHrValue.text.toString())
        tap(edit.binding.saveHrData)
        // The hosted history still observes the database, so it shows the update without being
        // reopened.
        waitFor { rows(history, 1).single().takeIf { it.hrStatus.text.toString() == "Walking" && it.tvHrValue.text.toString() == rate } }

        // The same intent opens the reading again, now in the Walking state.
        val delete = result(open)
        waitFor { delete.binding.tvState.text.toString().takeIf { it == "Walking" } }
        tap(delete.binding.ivDelete)
        sheet().findViewById<View>(R.id.deleteallbutton).performClick()
        rows(history, 0)
        // After a delete, the screen goes to the dashboard.
        assertEquals(DashBoardActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachStateCardAndGenderButtonPicksItsOwnValueOnBothAdPaths() {
        val states = listOf(R.id.cvSitting, R.id.cvStanding, R.id.cvLying, R.id.cvMeditation, R.id.cvWalking, R.id.cvExercise,
            R.id.cvRunning, R.id.cvSwiming, R.id.cvCycling, R.id.cvJumping)
        val genders = listOf(R.id.buttonFemale, R.id.buttonMale, R.id.buttonNonBinary, R.id.buttonOthers)
        val screen = result(Intent(app, HrResultActivity::class.java).putExtra("hr", "72"))
        try {
            for (timed in listOf(false, true)) {
                // The loop runs once with no remote ad settings and once with the interstitial
                // timer on, so each pick is checked under both.
                RemoteClient.remoteAdSettings = if (timed) AdsRemoteConfigModel(interstitial_time = RemoteAdDetails(true)) else null
                // The cvSwiming card yields "Swimming".
                assertEquals(listOf("Sitting", "Standing", "Lying", "Meditation", "Walking", "Exercise", "Running", "Swimming", "Cycling", "Jumping"),
                    states.map { pickState(screen, it); screen.state })
                assertEquals(listOf("Female", "Male", "Non-binary", "Others"), genders.map {
                    tap(screen.binding.cvGender)
                    tap(sheet().findViewById(it))
                    tap(sheet().findViewById(R.id.saveButtonGender))
                    screen.gender
                })
            }
        } finally {
            // remoteAdSettings is a global field, so it is reset even when a check fails.
            RemoteClient.remoteAdSettings = null
        }
    }

    @Test
    fun theRateEditorOpensOnAScreenWithoutARate() {
        val screen = result(Intent(app, HrResultActivity::class.java))
        tap(screen.binding.edithr)
        // With no rate extra, the rate wheel opens at 30.
        assertEquals(30, sheet().findViewById<NumberPicker>(R.id.hr_picker).value)
    }

    @Test
    fun aStoredStateReadsInTheSavedLanguage() {
        runBlocking(Dispatchers.IO) { db.hrDao().insertHr(HrDataClass(0, 1, 72, Date(), "Lying", "Male", arrayListOf(""), 30)) }
        // A language choice is stored before the screen starts, so the stored "Lying" must show as
        // that language's label.
        app.getSharedPreferences("myLang", Context.MODE_PRIVATE).edit().putInt("myLang", 8).commit()
        try {
            val edit = result(Intent(app, HrResultActivity::class.java).putExtra("edit", "edit").putExtra("id", 1).putExtra("x", 1))
            waitFor { edit.binding.tvHrValue.text.toString().takeIf { it == "72" } }
            assertEquals("\u6a2a\u306b\u306a\u3063\u3066\u3044\u308b", edit.binding.tvState.text.toString())
        } finally {
            // Cleared so later screens are not shown in this language.
            app.getSharedPreferences("myLang", Context.MODE_PRIVATE).edit().clear().commit()
        }
    }

    @Test
    fun theHistoryTellsSlowNormalAndFastAtTheBounds() {
        store(59, 60, 100, 101)
        val status = rows(host(HrHistoryFragment()), 4).associate { it.tvHrValue.text.toString() to it.hrRateStatus.text.toString() }
        val (slow, normal, fast) = listOf(R.string.hr_result_activity_slow, R.string.hr_result_activity_normal, R.string.hr_result_activity_fast).map(app::getString)
        // Bounds: 59 is slow, 60 and 100 are normal, 101 is fast.
        assertEquals(mapOf("59" to slow, "60" to normal, "100" to normal, "101" to fast), status)
    }

    @Test
    fun theChartShowsEachReadingAsABarTheNewestHighlightedAndATappedOne() {
        store(55, 80, 120)
        val chartScreen = host(HrChartFragment())
        val chart = chartScreen.binding.chart1
        waitFor { chartScreen.binding.tvHrValue.text.toString().takeIf { it == "120" } }
        // Normal, fast and slow readings each in their own set.
        val bars = chart.data.dataSets.map { set -> set.values.map { it.x.toInt() to it.y.toInt() } }
        // Bars are x-to-rate pairs, with 55, 80 and 120 at x 1, 2 and 3.
        assertEquals(listOf(listOf(2 to 80), listOf(3 to 120), listOf(1 to 55)), bars)
        // The chart keeps its highlights in the mIndicesToHighlight field, read here by
        // reflection; only the newest reading, x 3, is highlighted.
        val highlighted = Chart::class.java.getDeclaredField("mIndicesToHighlight").apply { isAccessible = true }.get(chart) as Array<Highlight>
        assertEquals(listOf(3f), highlighted.map { it.x })

        chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 480, 480)
        // Measuring, laying out and drawing give the viewport a size, so xPx can map x 1 to a
        // pixel.
        chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 480, android.graphics.Bitmap.Config.ARGB_8888)))
        val x = chart.viewPortHandler.xPx(1f)
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // A down then an up at that pixel is a tap on the 55 bar.
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 240f, 0))
        }
        waitFor { chartScreen.binding.tvHrValue.text.toString().takeIf { it == "55" } }
        // Below 60 the card shows the slow label.
        assertEquals(app.getString(R.string.hr_result_activity_slow), chartScreen.binding.hrRateStatus.text.toString())
    }
}
