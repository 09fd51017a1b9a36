/*
 * Exercises the Room database `HrDatabase` in two forms. One is the app's file-backed instance
 * from `getDatabase`, which starts with seven seeded notes. The other is an in-memory build per
 * test, which starts empty. Results exposed as `LiveData` are read through `await`, which observes
 * them and pumps the main looper until a condition holds or five seconds pass. The tests cover
 * writes through the view models and their factories, id assignment for rows inserted with id 0,
 * deletes followed by `resetIds` closing the gap, upserts of `Day` rows, and the
 * `ListTypeConverters` round trips.
 */
package com.example.heartratemonitorapp.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import com.example.heartratemonitorapp.ListTypeConverters
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.dataclasses.CounterDataClass
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.stepcounter.source.Day
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BpResultDataViewModelFactory
import com.example.heartratemonitorapp.viewmodelfactory.BsResultDataViewModelFactory
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory
import com.example.heartratemonitorapp.viewmodelfactory.HrResultNoteViewModelFactory
import java.time.LocalDate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HrDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fixed instant, so rows read back compare equal to the ones written.
     */
    private val date = Date(1_700_000_000_000)
    /**
     * The seeded note texts in id order 1..7, as the file-backed database holds them.
     */
    private val seeded = listOf("Wake up", "Sitting", "Lying", "Before Sleep", "After deep breath",
        "Before exercise", "After exercise")
    /**
     * Main-thread queries are allowed so DAO calls made straight from the test thread can run.
     */
    private val memoryDb by lazy {
        Room.inMemoryDatabaseBuilder(context, HrDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeMemoryDb() = memoryDb.close()

    /** Observes until [done] holds, running the main looper while Room's queries post their results. */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        var seen = false
        val observer = Observer<T> { seen = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // `done` is only tried after a value has been delivered, so a `null` from before the
            // first query result is never tested.
            @Suppress("UNCHECKED_CAST")
            if (seen && done(value as T)) break
            Thread.sleep(10)
        }
        removeObserver(observer)
        @Suppress("UNCHECKED_CAST")
        return (value as T).also { assertTrue("LiveData never reached the expected value", done(it)) }
    }

    /**
     * A new `ViewModelStore` on each call means each call creates its own model from the given
     * factory.
     */
    private inline fun <reified V : ViewModel> model(factory: ViewModelProvider.Factory): V =
        ViewModelProvider(ViewModelStore(), factory)[V::class.java]

    @Test
    fun readingsAreStoredAndReadThroughTheViewModels() {
        val db = HrDatabase.getDatabase(context)

        val hrModel = model<HrResultDataViewModel>(HrResultDataViewModelFactory(HrRepo(db.hrDao())))
        hrModel.insert(HrDataClass(0, 1, 72, date, "Sitting", "Male", arrayListOf("1", "3"), 30))
        // Inserts through the view model complete asynchronously, so the test waits until the 72
        // bpm row appears instead of reading once.
        val hr = hrModel.hr.await { list -> list.any { it.bpm == 72 } }.first { it.bpm == 72 }
        // Rows are inserted with id 0 and stored under a generated id, so the expected value takes
        // its id from the row read back.
        assertEquals(HrDataClass(hr.id, 1, 72, date, "Sitting", "Male", arrayListOf("1", "3"), 30), hr)
        assertEquals(hr, hrModel.lastMeasurement.await().single())
        assertEquals(hr, hrModel.getHrById(hr.id).await { it != null })

        val bpModel = model<BpResultDataViewModel>(BpResultDataViewModelFactory(BpRepo(db.bpDao())))
        bpModel.insertBp(BpDataClass(0, 1, 120, 80, 70, "Female", 40, arrayListOf("2"), date))
        val bp = bpModel.bp.await { it.isNotEmpty() }.single()
        assertEquals(BpDataClass(bp.id, 1, 120, 80, 70, "Female", 40, arrayListOf("2"), date), bp)
        assertEquals(bp, bpModel.getBpById(bp.id).await { it != null })
        // `max` is read on the IO dispatcher. With one reading stored, it equals that reading's
        // id.
        assertEquals(bp.id, runBlocking(Dispatchers.IO) { bpModel.max })
        bpModel.updateBp(bp.copy(sys = 130))
        // The update is asynchronous too; the wait ends only when the last measurement carries sys
        // 130.
        assertEquals(130, bpModel.lastMeasurement.await { it.single().sys == 130 }.single().sys)

        val bsModel = model<BsResultDataViewModel>(BsResultDataViewModelFactory(BsRepo(db.bsDao())))
        bsModel.insertBs(BsDataClass(0, 1, "After meal", "140", "Fasting", "Male", 50, arrayListOf("4"), date))
        val bs = bsModel.bs.await { it.isNotEmpty() }.single()
        assertEquals(BsDataClass(bs.id, 1, "After meal", "140", "Fasting", "Male", 50, arrayListOf("4"), date), bs)
        assertEquals(bs, bsModel.lastMeasurement.await().single())

        val noteModel = model<HrResultNoteViewModel>(HrResultNoteViewModelFactory(NoteRepo(db.noteDao())))
        noteModel.insert(NoteDataClass(0, "After coffee"))
        val notes = noteModel.notes.await { list -> list.any { it.note == "After coffee" } }
        // Ids up to 7 belong to the seeded notes, so the new note must get an id above 7.
        assertEquals(seeded, notes.filter { it.id <= 7 }.sortedBy { it.id }.map { it.note })
        assertTrue(notes.single { it.note == "After coffee" }.id > 7)
        assertEquals(listOf("Wake up", "After exercise"),
            noteModel.getNotesById(listOf(1, 7)).await().sortedBy { it.id }.map { it.note })

        runBlocking {
            db.dayDao.upsert(Day(LocalDate.of(2024, 3, 1), 4200))
            // A second upsert for the same date replaces the steps: one row remains, with 5100.
            db.dayDao.upsert(Day(LocalDate.of(2024, 3, 1), 5100))
            assertEquals(5100, db.dayDao.getDay(LocalDate.of(2024, 3, 1))?.steps)
            assertEquals(listOf(Day(LocalDate.of(2024, 3, 1), 5100)), db.dayDao.getAllDays())
        }
    }

    @Test
    fun convertersRoundTripListsDatesAndDays() {
        val converters = ListTypeConverters()
        // Lists are stored joined by commas, and `null` maps to `null` in both directions.
        assertEquals("1,3", converters.fromStringArrayList(arrayListOf("1", "3")))
        assertEquals(arrayListOf("1", "3"), converters.toStringArrayList("1,3"))
        assertNull(converters.fromStringArrayList(null))
        assertNull(converters.toStringArrayList(null))
        assertEquals(date, converters.longToDate(converters.dateToLong(date)))
        // Dates are stored as epoch days: 1970-01-11 is day 10.
        assertEquals(10L, converters.localDateToTimestamp(LocalDate.of(1970, 1, 11)))
        assertEquals(LocalDate.of(2024, 3, 1), converters.timestampToLocalDate(LocalDate.of(2024, 3, 1).toEpochDay()))
    }

    @Test
    fun insertsWithIdZeroGetTheirOwnIds() = runBlocking {
        repeat(2) {
            memoryDb.hrDao().insertHr(HrDataClass(0, it, 60 + it, date, "Sitting", "Male", arrayListOf("1"), 30))
            memoryDb.bpDao().insertBp(BpDataClass(0, it, 120, 80, 60 + it, "Male", 30, arrayListOf("1"), date))
            memoryDb.bsDao().insertBs(BsDataClass(0, it, "Before meal", "9$it", "Fasting", "Male", 30, arrayListOf("1"), date))
            memoryDb.csDao().insertCs(CounterDataClass(0, it, 1000 + it, 5000, date))
            memoryDb.noteDao().insertNote(NoteDataClass(0, "Note $it"))
        }
        // Readings come back newest first: 61 bpm (id 2) before 60 (id 1); the bp, bs and counter
        // lists follow the same order.
        assertEquals(listOf(61, 60), memoryDb.hrDao().getHr().await().map { it.bpm })
        assertEquals(listOf(2, 1), memoryDb.bpDao().getBp().await().map { it.id })
        assertEquals(listOf("91", "90"), memoryDb.bsDao().getBs().await().map { it.blu })
        assertEquals(listOf(1001, 1000), memoryDb.csDao().getCs().await().map { it.stepsTaken })
        // The notes are sorted by id before comparing, because this check does not rely on the
        // note query's order.
        assertEquals(listOf(1 to "Note 0", 2 to "Note 1"),
            memoryDb.noteDao().getNotes().await().map { it.id to it.note }.sortedBy { it.first })
        // With two readings stored, `getMax` gives 2, the highest id.
        assertEquals(2, memoryDb.hrDao().getMax())
    }

    @Test
    fun deletingAReadingAndResettingIdsCloseTheGap() = runBlocking {
        val hrDao = memoryDb.hrDao()
        val bsDao = memoryDb.bsDao()
        for (bpm in listOf(60, 70, 80)) {
            hrDao.insertHr(HrDataClass(0, 0, bpm, date, "Sitting", "Male", arrayListOf("1"), 30))
            bsDao.insertBs(BsDataClass(0, 0, "Before meal", "$bpm", "Fasting", "Male", 30, arrayListOf("1"), date))
        }
        // Rows 60, 70 and 80 hold ids 1, 2 and 3. Deleting id 2 and calling `resetIds(2)` moves 80
        // down to id 2, leaving (2, 80) and (1, 60).
        hrDao.deleteHr(hrDao.getHrById(2).await { it != null })
        hrDao.resetIds(2)
        assertEquals(listOf(2 to 80, 1 to 60), hrDao.getHr().await().map { it.id to it.bpm })

        bsDao.deleteBs(bsDao.getById(1).await { it != null })
        // Deleting id 1 and calling `resetIdsBs(1)` shifts both later rows down: 70 becomes id 1
        // and 80 becomes id 2.
        bsDao.resetIdsBs(1)
        assertEquals(listOf(2 to "80", 1 to "70"), bsDao.getBs().await().map { it.id to it.blu })

        memoryDb.noteDao().insertNote(NoteDataClass(0, "Dizzy"))
        // In the in-memory database the new note is id 1, so removing id 1 leaves no notes.
        memoryDb.noteDao().removeNoteById(1)
        assertEquals(emptyList<NoteDataClass>(), memoryDb.noteDao().getNotes().await())
        hrDao.deleteAll()
        assertEquals(emptyList<HrDataClass>(), hrDao.getHr().await())
    }

    @Test
    fun theDatabaseFileStartsWithTheSevenSeededNotesWhichInsertsCannotOverwrite() = runBlocking {
        val noteDao = HrDatabase.getDatabase(context).noteDao()
        // Inserting under the seeded id 1 leaves the seeded text in place, as the assertion below
        // shows for all seven rows.
        noteDao.insertNote(NoteDataClass(1, "Replaced"))
        val notes = noteDao.getNotesById((1..7).toList()).await()
        assertEquals(seeded, notes.sortedBy { it.id }.map { it.note })
    }
}
