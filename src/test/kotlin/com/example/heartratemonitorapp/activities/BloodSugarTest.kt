/*
 * Drives the blood sugar screens end to end under Robolectric. Readings are typed or picked on the
 * measuring screen and saved through its button, then checked as history rows, chart bars or rows
 * in the Room table. Screens open through measure or bloodSugar, which record their controllers so
 * close can tear them down. Every tap advances the clock and drains the main looper, so posted
 * work has run before the next assertion. Because the database and the click guard are
 * process-wide, clear empties the table and resets the guard before each test.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.BsHistoryAdapter
import com.example.heartratemonitorapp.adapters.NoteAdapter
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ItemBsHistoryBinding
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.fragments.BloodSugarChart
import com.example.heartratemonitorapp.fragments.BloodSugarHistory
import com.example.heartratemonitorapp.rangebarchart.RangeBarChart
import com.example.heartratemonitorapp.utils.TinyDB
import com.shawnlin.numberpicker.NumberPicker
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BloodSugarTest {
    /**
     * The application context used by the database, by string lookups and by the intents built
     * here.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each use asks HrDatabase.getDatabase for the
     * database again.
     */
    private val dao get() = HrDatabase.getDatabase(app).bsDao()

    /** The database and the last single click outlive a test while the clock restarts. */
    @Before
    fun clear() {
        // Runs first so the first tap of a test is not swallowed by a guard left from an earlier
        // test.
        forgetLastClick()
        // Blocks on the IO dispatcher, so the table is empty before any screen opens.
        runBlocking(Dispatchers.IO) { dao.deleteAllBs() }
    }

    /**
     * Reaches lastClickAt in UtilsKt by reflection and sets it to a fixed value; setLong with a
     * null receiver works because the field is static.
     */
    private fun forgetLastClick() = Class.forName("com.example.heartratemonitorapp.utils.UtilsKt")
        .getDeclaredField("lastClickAt").apply { isAccessible = true }.setLong(null, -600L)

    private fun tap(view: View) {
        // One second of clock time per tap keeps each click outside the single-click window that
        // lastClickAt guards.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // Idling runs whatever the click posted, such as showing a sheet, before the caller looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches the most recently shown dialog, so call it only after the tap that opens the sheet.
     */
    private fun <T : View> sheet(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Turns the sheet's wheel as a finger would (value and listener). */
    private fun turn(value: Int) {
        // setValueInternal is private in NumberPicker; passing true makes the wheel notify its
        // listener.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(sheet(R.id.number_picker), value, true)
    }

    /** Turns the sheet's wheel, then taps its save button. */
    private fun pick(value: Int) {
        turn(value)
        // The condition, age and unit sheets used here all save through this same button id.
        tap(sheet(R.id.saveButtonAgePicker))
    }

    /** Screens still alive would go on observing the shared database in the next test. */
    @After
    fun close() {
        // Every controller opened during the test goes through pause, stop and destroy in
        // lifecycle order, including screens started from other screens.
        opened.forEach { it.pause().stop().destroy() }
        forgetLastClick()
    }

    /**
     * JUnit builds a new test instance per test, so close only reaches this test's screens.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * An intent captured from another screen opens this one the way the app itself started it.
     */
    private fun measure(intent: Intent? = null): MeasureBsActivity =
        Robolectric.buildActivity(MeasureBsActivity::class.java, intent).also { opened.add(it) }.setup().get()

    private fun bloodSugar(intent: Intent = Intent(app, BloodSugarActivity::class.java)): BloodSugarActivity =
        Robolectric.buildActivity(BloodSugarActivity::class.java, intent).also { opened.add(it) }.setup().get()

    private fun stored(): List<BsDataClass> {
        // Room's LiveData runs its query only while observed, so an empty observer is attached
        // before polling for a value.
        val readings = dao.getBs().also { it.observeForever {} }
        waitFor { readings.value != null }
        return readings.value!!
    }

    /**
     * The fragment in innerFragmentBloodSugar hosts its own child fragments. Its primary
     * navigation fragment is the page currently shown, the history or the chart.
     */
    private fun inner(activity: BloodSugarActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.innerFragmentBloodSugar)!!.childFragmentManager.primaryNavigationFragment!!

    /** The history's rows once their values are [values], newest first. */
    private fun rows(activity: BloodSugarActivity, vararg values: String): List<ItemBsHistoryBinding> {
        val history = inner(activity) as BloodSugarHistory
        var rows = emptyList<ItemBsHistoryBinding>()
        waitFor {
            // Returning false keeps polling while the history has not made its adapter yet.
            val adapter = history.adapter ?: return@waitFor false
            // Each item is bound into a fresh view holder instead of laying out the RecyclerView,
            // so every row is checked whether or not it would be on screen.
            rows = (0 until adapter.itemCount).map { i ->
                adapter.createViewHolder(history.binding.rvBpHistory, 0).also { adapter.bindViewHolder(it, i) }.binding
            }
            // The wait ends only when the listed values match in order. The rows from that last
            // pass are returned.
            rows.map { it.tvBpValue.text.toString() } == values.toList()
        }
        return rows
    }

    /** Taps [row] and returns the measuring screen it opens, once the row's reading has loaded there. */
    private fun open(bloodSugar: BloodSugarActivity, row: ItemBsHistoryBinding): MeasureBsActivity {
        // The history only fires an intent; the screen is then built from it.
        tap(row.cardView)
        val screen = measure(shadowOf(bloodSugar).nextStartedActivity)
        // Waits until the stored reading has reached the field.
        waitFor { screen.binding.tvReading.text.toString() == row.tvBpValue.text.toString() }
        return screen
    }

    /** Stores one reading and returns the measuring screen its history row opens. */
    private fun edit(value: String, unit: String): MeasureBsActivity {
        seed(value to unit)
        val bloodSugar = bloodSugar()
        // single() also checks that the history lists exactly this one reading.
        return open(bloodSugar, rows(bloodSugar, value).single())
    }

    /** Saves [editing] and returns the one stored reading, once the history lists [listed]. */
    private fun saveEdit(editing: MeasureBsActivity, listed: String): BsDataClass {
        // Saving starts the blood sugar screen, and opening it from that intent lets the history
        // be checked.
        tap(editing.binding.saveBs)
        rows(bloodSugar(shadowOf(editing).nextStartedActivity), listed)
        // single() fails if the edit added a row instead of updating one.
        return stored().single()
    }

    private fun seed(vararg readings: Pair<String, String>) = runBlocking(Dispatchers.IO) {
        // x runs 1, 2, 3 in seeding order, so the last pair is the newest and is listed first.
        // Condition, gender, age, notes and date are the same for every seeded reading.
        readings.forEachIndexed { i, (value, unit) ->
            dao.insertBs(BsDataClass(0, i + 1, value, unit, "fasting", "Male", 40, arrayListOf(""), Date()))
        }
        // Room's tracker would report the inserts later, as a change, to screens opened after them
        // (the chart would then reload and show its newest reading again); it takes them now.
        HrDatabase.getDatabase(app).invalidationTracker.refreshVersionsSync()
    }

    @Test
    fun fastingReadingWithAgeAndGenderIsListedWithItsStatus() {
        // 95 mg/dL lies between 72 and 98.9, the Normal band pinned by the last test.
        val measure = measure()
        measure.binding.tvReading.setText("95")
        tap(measure.binding.llCondition)
        // Index 0 of the condition wheel is fasting, as the listed row later shows.
        pick(0)
        tap(measure.binding.llAge)
        pick(45)
        tap(measure.binding.llGender)
        tap(sheet(R.id.buttonFemale))
        tap(sheet(R.id.saveButtonGender))
        tap(measure.binding.saveBs)

        // The history shows the typed 95 as "95.0".
        val bloodSugar = bloodSugar(shadowOf(measure).nextStartedActivity)
        val row = rows(bloodSugar, "95.0").single()
        assertEquals("mg/dL", row.tvUnit.text.toString())
        assertEquals("fasting", row.pulse.text.toString())
        assertEquals("45", row.age.text.toString())
        assertEquals("Normal", row.bpStatus.text.toString())
        // Row dates read as the day, the English month name and a four-digit year.
        assertEquals(SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date()), row.tvDate.text.toString())
        // Gender is not on the row, so it is read from the stored reading.
        assertEquals("Female", stored().single().gender)
    }

    @Test
    fun nonBinaryAndOthersAreStoredAsPicked() {
        // New values go to the front to match the history's newest-first order, giving ["102.0",
        // "101.0"] after the second pass.
        val listed = ArrayList<String>()
        for ((reading, button) in listOf("101" to R.id.buttonNonBinary, "102" to R.id.buttonOthers)) {
            val measure = measure()
            measure.binding.tvReading.setText(reading)
            tap(measure.binding.llGender)
            tap(sheet(button))
            tap(sheet(R.id.saveButtonGender))
            tap(measure.binding.saveBs)
            listed.add(0, "$reading.0")
            // Waiting here also makes sure the first save has landed before the second screen
            // saves.
            rows(bloodSugar(shadowOf(measure).nextStartedActivity), *listed.toTypedArray())
        }
        // Readings are keyed by value, so their order in the table does not matter.
        assertEquals(mapOf("101.0" to "Non-binary", "102.0" to "Others"), stored().associate { it.ad to it.gender })
    }

    @Test
    fun anEditOfGenderAgeAndConditionReachesTheStoredReading() {
        val editing = edit("101", "mg/dL")
        tap(editing.binding.llGender)
        tap(sheet(R.id.buttonFemale))
        tap(sheet(R.id.saveButtonGender))
        // After a change, an opened reading's save button carries the update text.
        assertEquals(app.getString(R.string.updateresult), editing.binding.saveBs.text.toString())
        tap(editing.binding.llAge)
        pick(52)
        tap(editing.binding.llCondition)
        // Index 4 of the condition wheel is asleep, per the final assertion.
        pick(4)

        val reading = saveEdit(editing, "101.0")
        assertEquals(listOf("Female", 52, "asleep"), listOf(reading.gender, reading.age, reading.condition))
    }

    @Test
    fun aNewReadingSwitchedToMmolIsConvertedAndListedInMmol() {
        val measure = measure()
        val field = measure.binding.tvReading
        "126.255".forEach { field.append(it.toString()) }
        assertEquals("126.25", field.text.toString())

        tap(measure.binding.llbloodSugarUnit)
        // Index 0 of the unit wheel is mmol/l, and 126.25 mg/dL converts to the shown "7".
        pick(0)
        assertEquals("mmol/l", measure.binding.tvUnit.text.toString())
        assertEquals("7", field.text.toString())
        tap(measure.binding.saveBs)

        val row = rows(bloodSugar(shadowOf(measure).nextStartedActivity), "7.0").single()
        assertEquals("mmol/l", row.tvUnit.text.toString())
        // 7.0 is the lowest Diabetes value in mmol/l.
        assertEquals("Diabetes", row.bpStatus.text.toString())
    }

    @Test
    fun aPointTypedAloneIsSavedAsAnEmptyFieldIs() {
        val measure = measure()
        // A lone point is not refused; it is saved and listed as ".0".
        measure.binding.tvReading.append(".")
        tap(measure.binding.saveBs)
        rows(bloodSugar(shadowOf(measure).nextStartedActivity), ".0")
    }

    @Test
    fun anEditsUnitChangeIsConvertedAndStored() {
        val editing = edit("7.0", "mmol/l")
        tap(editing.binding.llbloodSugarUnit)
        // Index 1 is mg/dL, and 7.0 mmol/l becomes 126.1.
        pick(1)
        assertEquals("126.1 mg/dL", "${editing.binding.tvReading.text} ${editing.binding.tvUnit.text}")
        assertEquals(app.getString(R.string.updateresult), editing.binding.saveBs.text.toString())

        assertEquals("126.1 mg/dL", saveEdit(editing, "126.1").let { "${it.ad} ${it.blu}" })
    }

    @Test
    fun inFrenchConvertedReadingsKeepTheirPoint() {
        // Under the French locale, converted values must still use a point, both on the measuring
        // screen and in the chart.
        LocalPreferences.initPrefs(app).locale = "fr"
        try {
            val measure = measure()
            measure.binding.tvReading.setText("100")
            tap(measure.binding.llbloodSugarUnit)
            pick(0)
            // 100 mg/dL shows as 5.5 mmol/l.
            assertEquals("5.5 mmol/l", "${measure.binding.tvReading.text} ${measure.binding.tvUnit.text}")

            // The chart test sets the same flag before opening the chart.
            TinyDB(app).putBoolean("isPurchased", true)
            seed("5.4" to "mmol/l")
            val bloodSugar = bloodSugar()
            tap(bloodSugar.findViewById(R.id.cvChart))
            val bars = (inner(bloodSugar) as BloodSugarChart).requireView().findViewById<RangeBarChart>(R.id.chart)
            // The chart draws in mg/dL by default, so the seeded 5.4 mmol/l reading appears as a
            // 97.3 bar.
            waitFor { bars.data?.getDataSetByIndex(0)?.values?.map { it.high } == listOf(97.3f) }
        } finally {
            // Restored in finally, so a failed assertion does not leave French in place.
            LocalPreferences.initPrefs(app).locale = "en"
        }
    }

    @Test
    fun aUnitSheetCancelledOrSavedUnchangedLeavesNewAndEditedReadingsAsTheyWere() {
        val measure = measure()
        measure.binding.tvReading.setText("126")
        tap(measure.binding.llbloodSugarUnit)
        // Saving the sheet without turning the wheel must not convert.
        tap(sheet(R.id.saveButtonAgePicker))
        assertEquals("126 mg/dL", "${measure.binding.tvReading.text} ${measure.binding.tvUnit.text}")
        tap(measure.binding.llbloodSugarUnit)
        // Turning to mmol/l and then cancelling must not apply the turn, and a later unchanged
        // save still leaves mg/dL.
        turn(0)
        tap(sheet(R.id.cancelAgePicker))
        tap(measure.binding.llbloodSugarUnit)
        tap(sheet(R.id.saveButtonAgePicker))
        assertEquals("126 mg/dL", "${measure.binding.tvReading.text} ${measure.binding.tvUnit.text}")

        val editing = edit("7.0", "mmol/l")
        // Two unchanged saves on an edited mmol/l reading must not convert it at all.
        repeat(2) {
            tap(editing.binding.llbloodSugarUnit)
            tap(sheet(R.id.saveButtonAgePicker))
        }
        assertEquals("7.0 mmol/l", "${editing.binding.tvReading.text} ${editing.binding.tvUnit.text}")

        assertEquals("7.0 mmol/l", saveEdit(editing, "7.0").let { "${it.ad} ${it.blu}" })
    }

    @Test
    fun addNoteDialogRefusesEmptyAndChosenNotesAndAddsANewOne() {
        val measure = measure()
        // The count of notes loaded before adding is the baseline for the new note.
        waitFor { measure.adapter != null }
        val count = measure.adapter!!.itemCount
        tap(measure.binding.llNote)
        val list = sheet<RecyclerView>(R.id.rvNoteBottomSheet)
        // The sheet's list is measured and laid out by hand so that view holders exist for its
        // first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, list.measuredHeight)
        val chosen = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.cvTextVireNoteItem)
        // The first note is chosen, so its text can later be offered as a duplicate.
        chosen.performClick()

        tap(sheet(R.id.addNewNote))
        val field = sheet<EditText>(R.id.addNoteEdittext)
        val add = sheet<View>(R.id.addNoteButton)
        // An empty field is refused with a toast.
        tap(add)
        assertEquals(app.getString(R.string.write_your_note_title_hr_result_activity), ShadowToast.getTextOfLatestToast())
        field.setText(chosen.text)
        tap(add)
        // Text equal to an existing note is refused.
        assertEquals(app.getString(R.string.note_already_exist), ShadowToast.getTextOfLatestToast())
        field.setText("After lunch")
        tap(add)
        // An accepted note clears the field and grows the list by one.
        assertEquals("", field.text.toString())
        waitFor { list.adapter!!.itemCount == count + 1 }
        // After the add, row_index holds only position 0.
        assertEquals(listOf(0), (list.adapter as NoteAdapter).row_index)
    }

    @Test
    fun editingAndDeletingReadingsShowInTheHistory() {
        seed("80" to "mg/dL", "150" to "mg/dL", "110" to "mg/dL")
        var bloodSugar = bloodSugar()
        // Seeded as 80, 150 and 110, the history lists them newest first, so index 1 is the 150
        // reading.
        val deleting = open(bloodSugar, rows(bloodSugar, "110", "150", "80")[1])
        tap(deleting.binding.ivDelete)
        tap(sheet(R.id.deleteallbutton))
        // Confirming the delete sheet finishes the measuring screen.
        assertTrue(deleting.isFinishing)

        // The rows after the deleted one move down an id, so their x no longer names them.
        bloodSugar = bloodSugar()
        // 110 is now first.
        val editing = open(bloodSugar, rows(bloodSugar, "110", "80")[0])
        editing.binding.tvReading.setText("180")
        tap(editing.binding.saveBs)

        val row = rows(bloodSugar(shadowOf(editing).nextStartedActivity), "180.0", "80")[0]
        // 180 mg/dL is above 127, so the status is Diabetes.
        assertEquals("Diabetes", row.bpStatus.text.toString())
    }

    @Test
    fun chartDrawsReadingsInTheChosenUnitAndATapOpensOne() {
        TinyDB(app).putBoolean("isPurchased", true)
        // One mmol/l reading and one mg/dL reading; the chart converts both to its own unit.
        seed("10.0" to "mmol/l", "95" to "mg/dL")
        val bloodSugar = bloodSugar()
        tap(bloodSugar.findViewById(R.id.cvChart))
        val chart = inner(bloodSugar) as BloodSugarChart
        val view = chart.requireView()
        val bars = view.findViewById<RangeBarChart>(R.id.chart)
        fun highs() = bars.data?.getDataSetByIndex(0)?.values?.map { it.high }
        // In mg/dL the 10.0 mmol/l reading becomes 180.2 and 95 stays 95, oldest first.
        waitFor { highs() == listOf(180.2f, 95f) }
        // The left axis must reach the tallest bar.
        assertTrue("axis top ${bars.axisLeft.axisMaximum}", bars.axisLeft.axisMaximum >= 180.2f)
        // bsObjects are newest first, so their ids reversed line up with the bar x values.
        val ids = chart.bsObjects.map { it.id }.reversed()
        assertEquals(ids.map { it.toFloat() }, bars.data.getDataSetByIndex(0).values.map { it.x })

        tap(view.findViewById(R.id.llGender))
        // On the chart, the llGender card opens the unit wheel. Index 0 switches it to mmol/l,
        // giving 10 and 5.3.
        pick(0)
        assertEquals(listOf(10f, 5.3f), highs())
        assertEquals("mmol/l", view.findViewById<TextView>(R.id.tvMale).text.toString())

        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        // The chart needs a size and a first draw before its viewport handler can map an x value
        // to pixels.
        bars.measure(spec, spec)
        bars.layout(0, 0, 600, 600)
        val canvas = Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888))
        bars.draw(canvas)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down then an up at the first bar's x pixel, mid-height, is a tap on that bar.
            bars.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bars.viewPortHandler.xPx(ids[0].toFloat()), 300f, 0))
        }
        bars.draw(canvas)
        // The tapped bar fills the detail card with its reading in the chosen unit.
        waitFor { view.findViewById<TextView>(R.id.tvBpValue).text.toString() == "10.0" }
        assertEquals("mmol/l", view.findViewById<TextView>(R.id.tvUnit).text.toString())

        // The detail card opens that reading on the measuring screen.
        tap(view.findViewById(R.id.cardView))
        val opened = measure(shadowOf(bloodSugar).nextStartedActivity)
        waitFor { opened.binding.tvReading.text.toString() == "10.0" }
    }

    @Test
    fun unitConvertersAndStatusRanges() {
        val measure = measure()
        // Asserted pairs: 180 mg/dL gives "10" mmol/l with no trailing zero and 95 gives "5.3";
        // 5.0 and 5.5 mmol/l give 90.1 and 99.1 mg/dL.
        assertEquals("10", measure.mgtommConverter(180.0))
        assertEquals("5.3", measure.mgtommConverter(95.0))
        assertEquals("90.1", measure.mmtomgConverter(5.0))
        assertEquals("99.1", measure.mmtomgConverter(5.5))

        // The adapter is built with an empty list only to make a row; its click listener does
        // nothing.
        val adapter = BsHistoryAdapter(ArrayList(), measure, object : BsHistoryAdapter.OnClickBsHistoryItem {
            override fun OnItemCliclBsHistory(id: Int, x: Int) {}
        })
        val row = adapter.createViewHolder(FrameLayout(measure), 0)
        val statuses = listOf("Low", "Normal", "Pre-Diabetes", "Diabetes")
        val listed = listOf(R.string.blood_sugar_low, R.string.normal, R.string.pre_diabetes, R.string.diabetes)
        // Each bound is tried from both sides. In mg/dL, Low ends below 72, Normal below 99 and
        // Pre-Diabetes below 127; in mmol/l the edges are 4.0, 5.5 and 7.0.
        for ((value, unit, status) in listOf(
            Triple("71.9", "mg/dL", 0), Triple("72", "mg/dL", 1), Triple("98.9", "mg/dL", 1),
            Triple("99", "mg/dL", 2), Triple("126.9", "mg/dL", 2), Triple("127", "mg/dL", 3),
            Triple("3.9", "mmol/l", 0), Triple("4.0", "mmol/l", 1), Triple("5.4", "mmol/l", 1),
            Triple("5.5", "mmol/l", 2), Triple("6.9", "mmol/l", 2), Triple("7.0", "mmol/l", 3),
        )) {
            // colorFull sets the measuring screen's status and bind sets the history row's label,
            // and both must land in the same band.
            measure.colorFull(value, unit)
            assertEquals("$value $unit", statuses[status], measure.binding.tvState.text.toString())
            row.bind(BsDataClass(1, 1, value, unit, "asleep", "Male", 30, arrayListOf(""), Date()), measure)
            assertEquals("$value $unit", measure.getString(listed[status]), row.binding.bpStatus.text.toString())
        }
    }
}
