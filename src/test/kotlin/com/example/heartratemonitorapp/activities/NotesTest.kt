/*
 * Checks the notes flow on AddEditNotesActivity against the Room HrDatabase. Notes are added
 * through a bottom-sheet dialog, listed in the activity's RecyclerView, offered as selectable tags
 * through NoteAdapter over the view model's LiveData, and deleted from a row. The database
 * outlives each test and holds seven seeded notes, so a hook trims it back to those seven before
 * and after. Room writes land on a background thread, so each step waits with waitFor until the
 * adapter count or LiveData value catches up.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.NoteAdapter
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultNoteViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @get:Rule
    val screens = Screens()


    /** Lays the list out and gives its rows' note views. */
    private fun RecyclerView.rows(): List<TextView> {
        // A RecyclerView creates no child rows until it is measured and laid out. The test relies
        // on every row fitting in this 1080 by 4000 exact area, so childCount equals the item
        // count.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Each row's note text view is found by its id, cvTextVireNoteItem.
        return (0 until childCount).map { getChildAt(it).findViewById(R.id.cvTextVireNoteItem) }
    }

    /** Notes added by earlier tests stay in the shared database; only the seeded ones remain. */
    @Before
    @After
    fun keepOnlyTheSeededNotes() {
        val dao = HrDatabase.getDatabase(RuntimeEnvironment.getApplication()).noteDao()
        // LiveData from Room loads only while it has an active observer, so this empty observer is
        // what lets value fill in.
        val all = dao.getNotes().also { it.observeForever {} }
        waitFor { all.value != null }
        // Runs the deletes blocking on the IO dispatcher, because Room rejects queries on the main
        // thread. It keeps ids 1 to 7, the seeded notes.
        runBlocking(Dispatchers.IO) { all.value!!.filter { it.id > 7 }.forEach { dao.removeNoteById(it.id) } }
    }

    @Test
    fun addedNotesAreListedOfferedOnTheNotesSheetAndRemovable() {
        val activity = screens.open(AddEditNotesActivity::class.java)
        val list = activity.binding.rvEditNote
        // Waits until the seven seeded notes reach the adapter before adding any.
        waitFor { activity.adapter?.itemCount == 7 }
        val seeded = 7

        for (text in listOf("After coffee", "Before bed")) {
            // Each click opens a new dialog, so getLatestDialog gives this round's sheet, and
            // saving must dismiss it.
            activity.binding.addNote.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<TextInputEditText>(R.id.noteName).setText(text)
            sheet.findViewById<TextView>(R.id.saveAddNote).performClick()
            assertFalse(sheet.isShowing)
        }
        // The inserts are async, so the count must reach 7 + 2 = 9 before the rows are read.
        waitFor { activity.adapter!!.itemCount == seeded + 2 }
        val rows = list.rows()
        assertEquals(seeded + 2, rows.size)
        // containsAll is used because the row order is not checked.
        assertTrue(rows.map { it.text.toString() }.containsAll(listOf("After coffee", "Before bed")))

        val dao = HrDatabase.getDatabase(activity).noteDao()
        // Builds the note view model over the same dao, so its notes LiveData reflects the table
        // the activity writes.
        val noteModel = ViewModelProvider(activity, HrResultNoteViewModelFactory(NoteRepo(dao)))[HrResultNoteViewModel::class.java]
        val offered = noteModel.notes.also { it.observeForever {} }
        waitFor { offered.value?.size == seeded + 2 }
        val picked = mutableListOf<String>()
        // The listener records picks: a click adds the note and a remove click takes it out again.
        val noteAdapter = NoteAdapter(offered.value!!, object : NoteAdapter.OnNoteItemClickListener {
            override fun onNoteItemClick(note: String) { picked += note }
            override fun onNoteItemClickRemove(note: String) { picked -= note }
        }, activity, TinyDB(activity))
        // An unattached RecyclerView with a linear layout manager shows the tag rows the adapter
        // would offer.
        val sheet = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = noteAdapter }
        val offeredRows = sheet.rows()
        assertTrue(offeredRows.any { it.text.toString() == "Before bed" })
        // Picking "After coffee" makes the listener's list exactly that one note.
        offeredRows.single { it.text.toString() == "After coffee" }.performClick()
        assertEquals(listOf("After coffee"), picked)
        // Lays the sheet out again, so the clicked row's new background is read from the rebound
        // view.
        val coffee = sheet.rows().single { it.text.toString() == "After coffee" }
        assertEquals(R.drawable.note_tags_selected_background, shadowOf(coffee.background).createdFromResId)
        assertEquals(R.drawable.note_tags_background, shadowOf(rows[0].background).createdFromResId)

        (rows.single { it.text.toString() == "Before bed" }.parent as View).findViewById<View>(R.id.ivDeleteTag).performClick()
        // The delete icon sits in the row's parent view; removing "Before bed" brings the
        // activity's count from 9 down to 8.
        waitFor { activity.adapter!!.itemCount == seeded + 1 }
        val left = list.rows().map { it.text.toString() }
        assertTrue("After coffee" in left && "Before bed" !in left)
        // The view model reads the same table, so its LiveData also drops the deleted note.
        waitFor { offered.value!!.none { it.note == "Before bed" } }
    }
}
