/*
 * Lists saved notes in a wrapping row layout and lets the user add a note, edit one on long-press,
 * or delete one, with a native ad and an interstitial wrapped around the screen. Notes flow from
 * the Room DAO through NoteRepo into HrResultNoteViewModel, whose observed notes list rebuilds the
 * adapter on every emission. Inserts, updates and deletes go back through the same view model. The
 * adapter reports long-press and delete events through OnNoteItemLongClickListener. The TinyDB
 * "Mode" flag picks dark or light drawables, and both exit buttons leave through the same ad gate.
 */
package com.example.heartratemonitorapp.activities

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.EditNotesAdapter
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ActivityAddEditNotesBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultNoteViewModelFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

/**
 * Implements the adapter's listener so that long-press and delete events on a note are handled
 * here, where the view model lives.
 */
class AddEditNotesActivity : BaseActivity(), EditNotesAdapter.OnNoteItemLongClickListener {
    lateinit var binding: ActivityAddEditNotesBinding
    var adapter: EditNotesAdapter? = null
    lateinit var hrResultNoteViewModel: HrResultNoteViewModel
    /**
     * Starts at 1 and is passed to showInterstitialWithCounterEven; it only grows inside that
     * call's callback, so leaving without the counter path leaves it unchanged.
     */
    var mainCounterNotes = 1


    /**
     * Shows the native ad only when the device is online, nothing is purchased and the remote
     * addNotesNative flag is true; a missing remote config counts as false.
     */
    private fun displayNative() {

        if (isNetworkConnected(this) && !isAlreadyPurchased()) {
            val showAds = RemoteClient.remoteAdSettings?.addNotesNative?.value ?: false
            if (showAds)
            {
                binding.adLayout.root.visible()
                val nativeAdsHelper = NativeAdsHelper(this)
            val layout = R.layout.small_native_ad

            nativeAdsHelper.setNativeAd(
                binding.adLayout.splashShimmer,
                binding.adLayout.nativeAdContainerView,
                 layout,
                getString(R.string.addNotesNative)
            )
        }else
        {
            // Hiding the container in both fallback branches keeps an empty ad slot from taking up
            // space.
            binding.adLayout.root.gone()
        }
    }
    else
        {
            binding.adLayout.root.gone()
        }
}



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddEditNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // pref is declared outside this class and must be assigned before the theme check, the
        // observer and the dialogs read it.
        pref = TinyDB(this)

        // A stored true picks the dark drawables; false or an absent key picks the light ones.
        if (pref.getBoolean("Mode", false)) {
            binding.clEditNotes.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.imageView3.setImageResource(R.drawable.arrow_back)
        } else {
            binding.clEditNotes.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.imageView3.setImageResource(R.drawable.arrow_back_light)
        }
        val statusBarColor = ContextCompat.getColor(applicationContext, R.color.dashBoardStatusBarColor)
        window.statusBarColor = statusBarColor

        //----------- Get Database Reference ---------
        val dao = HrDatabase.getDatabase(applicationContext).noteDao()
        val repo = NoteRepo(dao)

        //------- initialize ViewModel ----------
        hrResultNoteViewModel = ViewModelProvider(this, HrResultNoteViewModelFactory(repo))[HrResultNoteViewModel::class.java]

        val notes = hrResultNoteViewModel.notes

        // Every emission replaces both the layout manager and the adapter with new ones built from
        // the whole list, so no item diffing happens here.
        notes.observe(this) { list ->
            val manager = FlexboxLayoutManager(this)
            // ROW with FLEX_START places notes left to right, packed from the start edge of each
            // line.
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            binding.rvEditNote.layoutManager = manager
            adapter = EditNotesAdapter(list as ArrayList<NoteDataClass>, this, pref)
            binding.rvEditNote.adapter = adapter
        }

        //-------- Adding New Note -------------------
        binding.addNote.setOnClickListener {
            val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val view = this.layoutInflater.inflate(R.layout.add_new_note_bottom_sheet, null)
            dialog.setContentView(view)
            // Forcing STATE_EXPANDED opens the sheet fully instead of at its peek height, so the
            // input and buttons are visible at once.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()

            // These lookups only work after setContentView, and the !! below assume the inflated
            // layout contains each id.
            val saveAddNote = dialog.findViewById<TextView>(R.id.saveAddNote)
            val canAddNote = dialog.findViewById<TextView>(R.id.canAddNote)
            val noteName = dialog.findViewById<TextInputEditText>(R.id.noteName)
            val textInputLayout = dialog.findViewById<TextInputLayout>(R.id.textInputLayout)

            if (pref.getBoolean("Mode", false)) {
                noteName!!.background = ContextCompat.getDrawable(this, R.drawable.input_layout_background)
            } else {
                noteName!!.background = ContextCompat.getDrawable(this, R.drawable.inputlayout_bg_light)
            }

            textInputLayout!!.setEndIconOnClickListener {
                noteName.setText("")
            }

            // The entered text is saved as typed; an empty field is not rejected, so a blank note
            // can be inserted.
            saveAddNote!!.setOnClickListener {
                // With the same owner, ViewModelProvider hands back the instance created in
                // onCreate rather than building a new one.
                hrResultNoteViewModel = ViewModelProvider(this, HrResultNoteViewModelFactory(repo))[HrResultNoteViewModel::class.java]
                val note = noteName.text.toString()
                // Id 0 marks a new note; the existing note id is only reused on the edit path.
                val ndc = NoteDataClass(0, note)
                hrResultNoteViewModel.insert(ndc)
                dialog.dismiss()
            }

            canAddNote!!.setOnClickListener {
                dialog.dismiss()
            }
        }


        // -------- Save Button: show ad, then go back -----------
        binding.saveButton.onSingleClick {
            // A true interstitial_time flag uses the time-based ad. False or null falls through to
            // the counter-based call.
            if(RemoteClient.remoteAdSettings?.interstitial_time?.value == true)
            {
                showAdAfterTime {
                    // Going back inside the callback means the activity closes only after the ad
                    // flow reports completion.
                    super.onBackPressed()
                }
            }else {
                showInterstitialWithCounterEven(mainCounterNotes, this) {
                    mainCounterNotes += 1
                    super.onBackPressed()
                }
            }
        }

        // ------Back Button Is Pressed ---------------
        binding.imageView3.onSingleClick{
            // Mirrors the save button exactly, so the back arrow and save share one exit path and
            // one counter.
            if(RemoteClient.remoteAdSettings?.interstitial_time?.value == true)
            {
                showAdAfterTime {
                    super.onBackPressed()
                }
            }else {
                showInterstitialWithCounterEven(mainCounterNotes, this) {
                    mainCounterNotes += 1
                    super.onBackPressed()
                }
            }
        }

        // Runs last, after binding has been inflated and set, because it toggles views inside
        // binding.adLayout.
        displayNative()
    }

    /**
     * Opens the edit sheet prefilled with the note's text; the confirm button reuses the
     * saveAddNote id from the add layout.
     */
    override fun onNoteItemLongClick(currentObj: NoteDataClass) {
        val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val view = this.layoutInflater.inflate(R.layout.edit_old_note_bottom_sheet, null)
        dialog.setContentView(view)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()

        val updateNote = dialog.findViewById<TextView>(R.id.saveAddNote)
        val canAddNote = dialog.findViewById<TextView>(R.id.canAddNote)
        val noteName = dialog.findViewById<TextInputEditText>(R.id.noteName)

        if (pref.getBoolean("Mode", false)) {
            noteName!!.background = ContextCompat.getDrawable(this, R.drawable.input_layout_background)
        } else {
            noteName!!.background = ContextCompat.getDrawable(this, R.drawable.inputlayout_bg_light)
        }
        noteName.setText(currentObj.note)

        val textInputLayout = dialog.findViewById<TextInputLayout>(R.id.textInputLayout)
        textInputLayout!!.setEndIconOnClickListener {
            noteName.setText("")
        }

        // Builds a repo only to feed the factory; the provider ignores the factory when the view
        // model already exists.
        val dao = HrDatabase.getDatabase(applicationContext).noteDao()
        val repo = NoteRepo(dao)

        updateNote!!.setOnClickListener {
            hrResultNoteViewModel = ViewModelProvider(this, HrResultNoteViewModelFactory(repo))[HrResultNoteViewModel::class.java]
            val note = noteName.text.toString()
            // Keeping currentObj.id makes the update target the existing row instead of creating a
            // new one.
            val ndc = NoteDataClass(currentObj.id, note)
            hrResultNoteViewModel.updateNote(ndc)
            dialog.dismiss()
        }

        canAddNote!!.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Deletes by id alone; the list refreshes through the notes observer set up in onCreate rather
     * than by touching the adapter here.
     */
    override fun onNoteItemDeleteClick(id: Int) {

        //----------- Get Database Reference ---------
        val dao = HrDatabase.getDatabase(applicationContext).noteDao()
        val repo = NoteRepo(dao)

        //------- initialize ViewModel ----------
        hrResultNoteViewModel = ViewModelProvider(this, HrResultNoteViewModelFactory(repo))[HrResultNoteViewModel::class.java]
        hrResultNoteViewModel.removeNoteById(id)
    }
}
