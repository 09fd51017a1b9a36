/*
 * Shows one heart-rate reading and lets the user set its activity state, gender, age, notes and
 * bpm before saving, editing or deleting the record. Everything runs from onCreate, which reads
 * the intent extras, builds two Room-backed ViewModels and wires click handlers that each open a
 * bottom sheet. Sheet handlers write shared values, either in activity fields such as state,
 * gender, age and bpm or in Ref holders created through ref(). Saving, deleting and applying a
 * sheet go through showAdAfterTime or showInterstitialWithCounterEven, picked by the remote
 * interstitial_time flag, and each is given an action object built from this activity. Results are
 * classed into three bands (below 60, 60 to 100, above 100) that opacityChanger highlights.
 */
package com.example.heartratemonitorapp.activities

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.NoteAdapter
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ActivityHrResultBinding
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getBengaliNumberString
import com.example.heartratemonitorapp.utils.getCurrentLanguageCode
import com.example.heartratemonitorapp.utils.getHindiNumberString
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.utils.setVisibilityWithWord
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory
import com.example.heartratemonitorapp.viewmodelfactory.HrResultNoteViewModelFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible
import com.shawnlin.numberpicker.NumberPicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Also acts as the NoteAdapter click listener, so tapping a note chip in the notes sheet calls
 * onNoteItemClick or onNoteItemClickRemove here and updates the selected notes.
 */
class HrResultActivity : BaseActivity(), NoteAdapter.OnNoteItemClickListener {
    lateinit var binding: ActivityHrResultBinding

    @JvmField
    var mainCountHrMeasureResult = 1
    /**
     * Both ViewModels are lateinit and set in onCreate before any click handler can run, so
     * handlers and action objects can read them without a null check.
     */
    lateinit var hrResultNoteViewModel: HrResultNoteViewModel
    lateinit var hrResultDataViewModel: HrResultDataViewModel
    /**
     * Stays null until the notes LiveData first emits. Every emission replaces it with a new
     * NoteAdapter built over the latest list.
     */
    var adapter: NoteAdapter? = null
    var preHr = 0
    var preAge = 0
    /**
     * Starts empty and is set from the hr extra near the end of onCreate. The bpm picker then
     * overwrites it with the wheel value on every move, before its save is tapped.
     */
    var bpm: String = ""
    /**
     * Holds the day the screen was opened, in the same "d MMMM yyyy" English form written to
     * tvDate.
     */
    var date: String = ""
    /**
     * The status sheet's when matches this against ten English keys. The default, "Meditation", is
     * one of them, so the sheet opens with the Meditation card ticked.
     */
    var state: String = "Meditation"
    /**
     * The gender sheet's when matches this against "Male", "Female", "Non-binary" and "Others".
     * Any other value leaves every button with its layout styling.
     */
    var gender: String = "Male"
    var notes: List<String> = emptyList()
    /**
     * Shown in tvAgee by init(). The age picker writes the new value here on every wheel change.
     */
    var age: Int = 40
    /**
     * Note labels picked in the notes sheet, in tap order. Duplicates are kept because add() does
     * not check for an existing entry.
     */
    var arrayNotesIds = ArrayList<String>()
    /**
     * Starts at 1, and the IO coroutine in onCreate adds hrResultDataViewModel.getMax() once. A
     * stored maximum of 7 gives 8. Until that coroutine finishes, the field still reads 1.
     */
    var maxX=1
    /**
     * "NotEdit" unless the edit extra equals "edit", in which case onCreate sets it to "edit".
     */
    var currentMode = "NotEdit"
    var preState: String = ""
    var preGender: String = ""
    var perArrayNotesIds = ArrayList<String>()
    lateinit var deleteObj:HrDataClass
    /**
     * The delete confirmation sheet. Each tap on the delete icon builds a new dialog and replaces
     * this field.
     */
    var dialog2: BottomSheetDialog? = null


    /**
     * The native ad is shown only when all three conditions hold: a network connection, no
     * purchase, and hrResultNative set to true in the remote settings. If getRemoteAdSettings()
     * returns null, the ?. chain yields null, "== true" is false, and the ad layout is hidden.
     */
    private fun displayNative() {
        if (isNetworkConnected(this) && !isAlreadyPurchased(this)) {
            if (RemoteClient.getRemoteAdSettings()?.hrResultNative?.value == true) {
                binding.adLayout.root.visible()
                val nativeAdsHelper = NativeAdsHelper(this)
                // Loads the small_native_ad layout into the container, with the shimmer view shown
                // while it loads and the ad unit id taken from the hrResultNative string resource.
                nativeAdsHelper.setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.hrResultNative),
                )
            } else {
                binding.adLayout.root.gone()
            }

        } else {
            binding.adLayout.root.gone()
        }
    }

    /**
     * Writes age into tvAgee using the digit script of the current language: Arabic, Hindi and
     * Bengali each have their own formatter, and every other language uses age.toString().
     * currentLangCode must be set before this runs, which is why onCreate assigns it on the line
     * before the call.
     */
    private fun init(){
        if(currentLangCode=="ar"){
            binding.tvAgee.setText(getArabicNumberString(age))
        }else if(currentLangCode=="hi"){
            binding.tvAgee.setText(getHindiNumberString(age))
        }else if(currentLangCode=="bn"){
            binding.tvAgee.setText(getBengaliNumberString(age))
        }else{
            binding.tvAgee.setText(age.toString())
        }
    }

    /**
     * Highlights one of three label pairs for the reading: slow when hr < 60, fast when hr > 100,
     * and normal otherwise. Both bounds are strict, so 100 falls in the normal band and 59 in the
     * slow band. The highlighted pair gets full colour, bold and 12sdp text, and the other two
     * pairs get half-opacity colour and 8sdp text. The "Mode" preference picks the palette: true
     * uses white tones, false or missing uses black tones.
     */
    fun opacityChanger(hr: Int) {
        if (hr < 60) {
            if (!pref.getBoolean("Mode", false)) {
                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                // getDimension already returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX. Using SP or DP here would scale the value a second time.
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                // Bold is applied on top of the view's current typeface, which keeps its font
                // family and only adds the bold style.
                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.black))
                binding.slowTvOpacity1.setTypeface(binding.slowTvOpacity1.typeface, Typeface.BOLD)
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))

                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.black))
                binding.slowTvOpacity2.setTypeface(binding.slowTvOpacity2.typeface, Typeface.BOLD)
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
            } else {
                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.white))
                binding.slowTvOpacity1.setTypeface(binding.slowTvOpacity1.typeface, Typeface.BOLD)
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))

                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.white))
                binding.slowTvOpacity2.setTypeface(binding.slowTvOpacity2.typeface, Typeface.BOLD)
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
            }

        } else if (hr > 100) {
            if (!pref.getBoolean("Mode", false)) {
                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.black))
                binding.fastTvOpacity1.setTypeface(binding.fastTvOpacity1.typeface, Typeface.BOLD)
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.black))
                binding.fastTvOpacity2.setTypeface(binding.fastTvOpacity2.typeface, Typeface.BOLD)
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))

            } else {
                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.white))
                binding.fastTvOpacity1.setTypeface(binding.fastTvOpacity1.typeface, Typeface.BOLD)
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.white))
                binding.fastTvOpacity2.setTypeface(binding.fastTvOpacity2.typeface, Typeface.BOLD)
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))

            }

        } else {
            if (!pref.getBoolean("Mode", false)) {
                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.black_50))
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.black_50))
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.black))
                binding.norTvOpacity1.setTypeface(binding.norTvOpacity1.typeface, Typeface.BOLD)
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.black))
                binding.norTvOpacity2.setTypeface(binding.norTvOpacity2.typeface, Typeface.BOLD)
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))

            } else {

                binding.slowTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.slowTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.slowTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.slowTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity1.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.fastTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))
                binding.fastTvOpacity2.setTextColor(resources.getColor(R.color.whiteOpacity50))
                binding.fastTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._8sdp))

                binding.norTvOpacity1.setTextColor(resources.getColor(R.color.white))
                binding.norTvOpacity1.setTypeface(binding.norTvOpacity1.typeface, Typeface.BOLD)
                binding.norTvOpacity1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
                binding.norTvOpacity2.setTextColor(resources.getColor(R.color.white))
                binding.norTvOpacity2.setTypeface(binding.norTvOpacity2.typeface, Typeface.BOLD)
                binding.norTvOpacity2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.intuit.sdp.R.dimen._12sdp))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any binding property is touched,
        // and everything below reads binding.
        binding = ActivityHrResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // pref is assigned before anything reads the "Mode" key. That includes the theme branch
        // just below and opacityChanger, which the non-edit path calls further down.
        pref = TinyDB(this@HrResultActivity)
        currentLangCode= getCurrentLanguageCode(resources)
        init()
        // "Mode" true selects the dark gradient, the line overlay and dark icons. Otherwise the
        // light gradient and the *_light icons are used.
        if (pref.getBoolean("Mode", false) == true) {
            binding.rootCon.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            val liness: Drawable = resources.getDrawable(R.drawable.liness, getTheme())
            binding.llLines.setForeground(liness)
            binding.arrowBack.setImageResource(R.drawable.arrow_back)
            binding.ivDelete.setImageResource(R.drawable.delete)
            binding.ivDropDownHr.setImageResource(R.drawable.arrow_drop_down)
            binding.ivDropDownHr1.setImageResource(R.drawable.arrow_drop_down)
            binding.ivDropDownH2.setImageResource(R.drawable.arrow_drop_down)
            binding.ivDropDownH3.setImageResource(R.drawable.arrow_drop_down)
        } else {
            binding.rootCon.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            val lines: Drawable = resources.getDrawable(R.drawable.lines, getTheme())
            binding.llLines.setForeground(lines)
            binding.arrowBack.setImageResource(R.drawable.arrow_back_light)
            binding.ivDelete.setImageResource(R.drawable.delete_light)
            binding.ivDropDownHr.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivDropDownHr1.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivDropDownH2.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivDropDownH3.setImageResource(R.drawable.arrow_drop_down_light)
        }
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.dashBoardStatusBarColor)
        // An empty shared reading is replaced with "1". The three seek bars parse this value at
        // the end of onCreate, so they start at progress 1 rather than falling back to 0.
        if(MeasureHrActivity.hr==""){
            MeasureHrActivity.hr="1"
        }
        // The caller passes edit, id, hr and x as extras. Only the exact string "edit" turns on
        // edit mode. id and x default to 1 when absent, and hr may be null.
        val edit = intent.getStringExtra("edit")
        val id = intent.getIntExtra("id", 1)
        val hr: String? = intent.getStringExtra("hr")
        // hrRef wraps hr in a shared Ref holder, so the seek bar listeners and the edit-mode
        // record action all read and write the same cell.
        val hrRef = ref(hr)
        val x = intent.getIntExtra("x", 1)
        val currentDate = Date()
        // Locale.ENGLISH keeps the month name in English whatever the device language is. The
        // pattern gives an unpadded day, the full month name and a four-digit year.
        val formattedDate = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(currentDate)
        binding.tvDate.text = formattedDate
        this.date = formattedDate

        // Back is routed through the same two ad gates as the other actions. The counter-based
        // path is given the current mainCountHrMeasureResult without incrementing it.
        onSingleClick(binding.arrowBack) {
            if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                showAdAfterTime(this,HrResultBackAction(this))
            } else {
                showInterstitialWithCounterEven(mainCountHrMeasureResult,this,HrResultBackCountAction(this))
            }
        }

        // Initialize ViewModel with Repository
        val notedao= HrDatabase.getDatabase(applicationContext).noteDao()
        val hrResultRepo = NoteRepo(notedao)
        // The factory lets the ViewModel be built with the NoteRepo. ViewModelProvider returns the
        // instance already stored for this activity if one exists.
        hrResultNoteViewModel = ViewModelProvider(this, HrResultNoteViewModelFactory(hrResultRepo))[HrResultNoteViewModel::class.java]

        val allNotes: LiveData<List<NoteDataClass>> = hrResultNoteViewModel.notes
        // Every emission replaces the adapter field. A notes sheet that is already open keeps the
        // adapter it was given when it opened.
        allNotes.observe(this) { notes ->
            // Initialize the adapter with notes and click listener
            adapter = NoteAdapter(
                notes,
                this,
                this,
                pref
            )
        }
        val dao= HrDatabase.getDatabase(applicationContext).hrDao()
        val hrResult= HrRepo(dao)
        // Initialize ViewModel
        hrResultDataViewModel = ViewModelProvider(this, HrResultDataViewModelFactory(hrResult))[HrResultDataViewModel::class.java]

        // Launch a coroutine to perform the database operation
        lifecycleScope.launch(Dispatchers.IO) {
            val max = hrResultDataViewModel.getMax()
            maxX += max
        }


        // edit.orEmpty() turns a missing extra into "". x and currentDate are wrapped in Ref
        // holders so the save action receives them as mutable cells.
        onSingleClick(binding.saveHrData) {
            if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                showAdAfterTime(this,HrResultSaveAction(this, edit.orEmpty(), id, Ref.IntRef().also { it.element = x }, ref(currentDate)))
            } else {
                showInterstitialWithCounterEven(mainCountHrMeasureResult,this,HrResultSaveCountAction(this, edit.orEmpty(), id, Ref.IntRef().also { it.element = x }, ref(currentDate)))
            }
        }
        // Edit mode changes the save label to editresult, shows the delete icon and loads the
        // stored record by id.
        if (edit == "edit") {
            currentMode = "edit"
            binding.saveHrData.setText(R.string.editresult)
            binding.ivDelete.setVisibilityWithWord(View.VISIBLE)
            // For the same owner and class, ViewModelProvider hands back the instance created
            // above, so this line does not create a second ViewModel.
            hrResultDataViewModel = ViewModelProvider(this, HrResultDataViewModelFactory(hrResult))[HrResultDataViewModel::class.java]
            // In edit mode the record is looked up by the id extra. Both extras default to 1 when
            // absent.
            hrResultDataViewModel.getHrById(id).observe(this,HrResultObserverAdapter(HrResultShowRecordAction(hrRef, this)))
        }else{
            // A new reading has no stored record to delete, so the icon is hidden. Here the bands
            // are computed straight from the hr extra.
            binding.ivDelete.setVisibilityWithWord(View.GONE)
            try {
                if (hr != null) {
                    // Only strings without a dot are parsed. "72" is highlighted as normal, while
                    // "72.5" is skipped. Other text that does not parse, including "", throws
                    // NumberFormatException, which the catch below logs.
                    if (!hr.contains(".")) {
                        opacityChanger(hr.toInt())
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }

        // The confirmation sheet is built from delete_dialog each time. Its views are looked up on
        // the dialog and forced non-null with !!, so the layout must contain those three ids.
        onSingleClick(binding.ivDelete){
            dialog2 = BottomSheetDialog(this@HrResultActivity, R.style.AppBottomSheetDialogTheme)
            val view = layoutInflater.inflate(R.layout.delete_dialog, null)
            dialog2!!.setContentView(view)
            dialog2!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog2!!.show()
            val deleteallbutton = dialog2!!.findViewById<Button>(R.id.deleteallbutton)
            val notnowdelete = dialog2!!.findViewById<TextView>(R.id.notnowdelete)
            val deleteBottomText = dialog2!!.findViewById<TextView>(R.id.deletebottomtext)
            deleteBottomText!!.setText(R.string.areyousure2)
            notnowdelete!!.setOnClickListener {
                dialog2!!.dismiss()
            }
            deleteallbutton!!.setOnClickListener {
                if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                    showAdAfterTime(this,HrResultDeleteAction(this))
                } else {
                    // The postfix ++ passes the current count and then increments the field. With
                    // the field at 1, the gate receives 1 and the field becomes 2 for later gates.
                    showInterstitialWithCounterEven(
                        mainCountHrMeasureResult++,
                        this,
                        HrResultDeleteCountAction(this)
                    )
                 }
            }

        }


        // Opens the activity-state sheet. The ten cards, ticks and labels are looked up by id, and
        // the when below marks the card that matches state.
        onSingleClick(binding.cvHeartRateCurrentStatus) {
            val bottomSheetDialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.hr_current_status_bottom_sheet, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val saveButton =
                bottomSheetDialog.findViewById<Button>(R.id.hr_current_status_bottom_sheet_save_button)
            val cvSitting = bottomSheetDialog.findViewById<CardView>(R.id.cvSitting)
            val cvStanding = bottomSheetDialog.findViewById<CardView>(R.id.cvStanding)
            val cvLying = bottomSheetDialog.findViewById<CardView>(R.id.cvLying)
            val cvMeditation = bottomSheetDialog.findViewById<CardView>(R.id.cvMeditation)
            val cvWalking = bottomSheetDialog.findViewById<CardView>(R.id.cvWalking)
            val cvExercise = bottomSheetDialog.findViewById<CardView>(R.id.cvExercise)
            val cvRunning = bottomSheetDialog.findViewById<CardView>(R.id.cvRunning)
            val cvswiming = bottomSheetDialog.findViewById<CardView>(R.id.cvSwiming)
            val cvCycling = bottomSheetDialog.findViewById<CardView>(R.id.cvCycling)
            val cvJumping = bottomSheetDialog.findViewById<CardView>(R.id.cvJumping)
            val ivTickSitting = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickSitting)
            val ivTickStanding = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickStanding)
            val ivTickLying = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickLying)
            val ivTickMeditation = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickMeditation)
            val ivTickWalking = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickWalking)
            val ivTickExercise = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickExercise)
            val ivTickRunning = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickRunning)
            val ivTickSwimming = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickSwimming)
            val ivTickCycling = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickCycling)
            val ivTickJumping = bottomSheetDialog.findViewById<ImageView>(R.id.ivTickJumping)
            val tv1 = bottomSheetDialog.findViewById<TextView>(R.id.tv1)
            val tv2 = bottomSheetDialog.findViewById<TextView>(R.id.tv2)
            val tv3 = bottomSheetDialog.findViewById<TextView>(R.id.tv3)
            val tv4 = bottomSheetDialog.findViewById<TextView>(R.id.tv4)
            val tv5 = bottomSheetDialog.findViewById<TextView>(R.id.tv5)
            val tv6 = bottomSheetDialog.findViewById<TextView>(R.id.tv6)
            val tv7 = bottomSheetDialog.findViewById<TextView>(R.id.tv7)
            val tv8 = bottomSheetDialog.findViewById<TextView>(R.id.tv8)
            val tv9 = bottomSheetDialog.findViewById<TextView>(R.id.tv9)
            val tv10 = bottomSheetDialog.findViewById<TextView>(R.id.tv10)

            // The current state seeds the holders that the card handlers write and the save
            // handler reads. tampCurStatus keeps the English state key used by the when.
            // tampCurStatusTwo keeps the label text shown on the matching tvN view.
            var tampCurStatus = ""
            var tampCurStatusTwo = ""
            // Each branch shows exactly one tick, gives only the matching card the cardview_border
            // foreground and clears the other nine. If state matches none of the ten keys, the
            // ticks keep their layout visibility and both holders stay "".
            when (state) {
                "Sitting" -> {
                    ivTickSitting!!.visibility = View.VISIBLE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = drawable
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo = tv1!!.text.toString()
                }

                "Standing" -> {
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.VISIBLE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = drawable
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo = tv2!!.text.toString()
                }

                "Lying" -> {
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.VISIBLE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = drawable
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo = tv3!!.text.toString()
                }

                "Meditation" -> {
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.VISIBLE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = drawable
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo = tv4!!.text.toString()
                }

                "Walking" -> {
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.VISIBLE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = drawable
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo = tv5!!.text.toString()
                }
                "Exercise"->{
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.VISIBLE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = drawable
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo= tv6!!.text.toString()
                }
                "Running"->{
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.VISIBLE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = drawable
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo= tv7!!.text.toString()
                }
                "Swimming"->{
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.VISIBLE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = drawable
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo= tv8!!.text.toString()
                }
                "Cycling"->{
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.VISIBLE
                    ivTickJumping!!.visibility = View.GONE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = drawable
                    cvJumping!!.foreground = null
                    tampCurStatus = state
                    tampCurStatusTwo= tv9!!.text.toString()
                }
                "Jumping"->{
                    ivTickSitting!!.visibility = View.GONE
                    ivTickStanding!!.visibility = View.GONE
                    ivTickLying!!.visibility = View.GONE
                    ivTickMeditation!!.visibility = View.GONE
                    ivTickWalking!!.visibility = View.GONE
                    ivTickExercise!!.visibility = View.GONE
                    ivTickRunning!!.visibility = View.GONE
                    ivTickSwimming!!.visibility = View.GONE
                    ivTickCycling!!.visibility = View.GONE
                    ivTickJumping!!.visibility = View.VISIBLE
                    val drawable = ContextCompat.getDrawable(this, R.drawable.cardview_border)
                    cvSitting!!.foreground = null
                    cvStanding!!.foreground = null
                    cvLying!!.foreground = null
                    cvMeditation!!.foreground = null
                    cvWalking!!.foreground = null
                    cvExercise!!.foreground = null
                    cvRunning!!.foreground = null
                    cvswiming!!.foreground = null
                    cvCycling!!.foreground = null
                    cvJumping!!.foreground = drawable
                    tampCurStatus = state
                    tampCurStatusTwo= tv10!!.text.toString()
                }

            }
            // The holders are shared by reference, so whichever card handler runs last decides
            // what the save button below reads.
            val curStatus = ref(tampCurStatus)
            val curStatusTwo = ref(tampCurStatusTwo)
            // Each card handler builds a gate object with the ten ticks, both holders, its own
            // label view and the ten cards, then invokes it at once through ().
            onSingleClick(cvSitting!!) {
                HrResultSittingAdGate(this,ivTickSitting,ivTickStanding,ivTickLying,ivTickMeditation,ivTickWalking,ivTickExercise,ivTickRunning,ivTickSwimming,ivTickCycling,ivTickJumping,curStatus,curStatusTwo,tv1,cvSitting,cvStanding,cvLying,cvMeditation,cvWalking,cvExercise,cvRunning,cvswiming,cvCycling,cvJumping)()
            }
            onSingleClick(cvStanding!!) {
               HrResultStandingAdGate(this,ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv2!!,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()

            }
            onSingleClick(cvLying!!) {
               HrResultLyingAdGate(this,ivTickSitting,ivTickStanding,ivTickLying,ivTickMeditation,ivTickWalking,ivTickExercise,ivTickRunning,ivTickSwimming,ivTickCycling,ivTickJumping,curStatus,curStatusTwo,tv3,cvSitting,cvStanding,cvLying,cvMeditation,cvWalking,cvExercise,cvRunning,cvswiming,cvCycling,cvJumping)()

            }
            onSingleClick(cvMeditation!!) {
                MeditationAdAction(this,ivTickSitting,ivTickStanding,ivTickLying,ivTickMeditation,ivTickWalking,ivTickExercise,ivTickRunning,ivTickSwimming,ivTickCycling,ivTickJumping,curStatus,curStatusTwo,tv4,cvSitting,cvStanding,cvLying,cvMeditation,cvWalking,cvExercise,cvRunning,cvswiming,cvCycling,cvJumping)()

            }
            onSingleClick(cvWalking!!) {
                HrResultWalkingAdGate(this,ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv5!!,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()

            }
            onSingleClick(cvExercise!!) {
                // Unlike the other card gates, this constructor takes the activity as the
                // fourteenth argument, after the tv6 label, so any change to its parameters must
                // keep that order.
                HrResultExerciseAction(ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv6!!,this,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()

            }
            onSingleClick(cvRunning!!) {
                HrResultRunningAdGate(this,ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv7!!,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()
            }
            onSingleClick(cvswiming!!) {
                HrResultSwimmingAdGate(this,ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv8!!,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()
            }
            onSingleClick(cvCycling!!) {
                HrResultCyclingAdGate(this,ivTickSitting!!,ivTickStanding!!,ivTickLying!!,ivTickMeditation!!,ivTickWalking!!,ivTickExercise!!,ivTickRunning!!,ivTickSwimming!!,ivTickCycling!!,ivTickJumping!!,curStatus,curStatusTwo,tv9!!,cvSitting!!,cvStanding!!,cvLying!!,cvMeditation!!,cvWalking!!,cvExercise!!,cvRunning!!,cvswiming!!,cvCycling!!,cvJumping!!)()
            }
            onSingleClick(cvJumping!!) {
               JumpingAdAction(this,ivTickSitting,ivTickStanding,ivTickLying,ivTickMeditation,ivTickWalking,ivTickExercise,ivTickRunning,ivTickSwimming,ivTickCycling,ivTickJumping,curStatus,curStatusTwo,tv10,cvSitting,cvStanding,cvLying,cvMeditation,cvWalking,cvExercise,cvRunning,cvswiming,cvCycling,cvJumping)()
            }
            // The sheet is shown before the save handler is attached. The handler is in place
            // before any tap can reach it.
            bottomSheetDialog.show()
            onSingleClick(saveButton!!) {
                // Note the argument order: curStatusTwo (the label text) comes before curStatus
                // (the English key).
                ApplyStateAdGate(this,curStatusTwo,curStatus,edit.orEmpty(),ref(bottomSheetDialog))()
            }
        }

        // Opens the gender sheet. The when styles the button matching gender, and its text becomes
        // the second holder.
        onSingleClick(binding.cvGender) {
            val bottomSheetDialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.hr_gender_bottom_sheet, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetDialog.show()
            val buttonMale = bottomSheetDialog.findViewById<Button>(R.id.buttonMale)
            val buttonFemale = bottomSheetDialog.findViewById<Button>(R.id.buttonFemale)
            val buttonNonBinary = bottomSheetDialog.findViewById<Button>(R.id.buttonNonBinary)
            val buttonOthers = bottomSheetDialog.findViewById<Button>(R.id.buttonOthers)
            val saveButton = bottomSheetDialog.findViewById<Button>(R.id.saveButtonGender)
            var tempGender = ""
            var tempGenderTwo = ""

            when (gender) {
                "Male" ->{
                    // In dark mode the selected button uses gender_selected_color text and the
                    // others use white. In light mode the selected button uses white text and the
                    // others use black, on the *_light unselected background.
                    if (pref.getBoolean("Mode", false) == true) {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale.setTextColor(getColor(R.color.gender_selected_color))
                        buttonFemale.setTextColor(getColor(R.color.white))
                        buttonNonBinary.setTextColor(getColor(R.color.white))
                        buttonOthers.setTextColor(getColor(R.color.white))
                    } else {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonMale.setTextColor(getColor(R.color.white))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.black))
                    }
                    gender = "Male"
                    tempGender = gender
                    tempGenderTwo = buttonMale.text.toString()
                }

                "Female" -> {
                    if (pref.getBoolean("Mode", false) == true) {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale.setTextColor(getColor(R.color.white))
                        buttonFemale.setTextColor(getColor(R.color.gender_selected_color))
                        buttonNonBinary.setTextColor(getColor(R.color.white))
                        buttonOthers.setTextColor(getColor(R.color.white))
                    } else {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.white))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.black))
                    }

                    tempGender = gender
                    tempGenderTwo = buttonFemale.text.toString()
                }
                "Non-binary" -> {
                    if (pref.getBoolean("Mode", false) == true) {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale.setTextColor(getColor(R.color.white))
                        buttonFemale.setTextColor(getColor(R.color.white))
                        buttonNonBinary.setTextColor(getColor(R.color.gender_selected_color))
                        buttonOthers.setTextColor(getColor(R.color.white))
                    } else {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.white))
                        buttonOthers.setTextColor(getColor(R.color.black))
                    }

                    tempGender = gender
                    tempGenderTwo = buttonNonBinary.text.toString()
                }
                "Others" -> {
                    if (pref.getBoolean("Mode", false) == true) {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonMale.setTextColor(getColor(R.color.white))
                        buttonFemale.setTextColor(getColor(R.color.white))
                        buttonNonBinary.setTextColor(getColor(R.color.white))
                        buttonOthers.setTextColor(getColor(R.color.gender_selected_color))
                    } else {
                        buttonMale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers!!.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.white))
                    }
                    tempGender = gender
                    tempGenderTwo = buttonOthers.text.toString()
                }
            }
            // The four gender handlers write the holders that the save listener below reads.
            val genderRef = ref<String?>(tempGender)
            val genderTwoRef = ref<String?>(tempGenderTwo)
            // Each gender handler receives all four buttons plus both holders, so it can restyle
            // the whole row and record the new choice.
            onSingleClick(buttonMale!!) {
                HrResultMaleSelectedAction(this,buttonMale!!,buttonFemale!!,buttonNonBinary!!,buttonOthers!!,genderRef,genderTwoRef)()

            }

            onSingleClick(buttonFemale!!) {
                HrResultFemaleSelectedAction(this,buttonMale!!,buttonFemale!!,buttonNonBinary!!,buttonOthers!!,genderRef,genderTwoRef)()
            }
            onSingleClick(buttonNonBinary!!) {
                SetNonBinaryGenderAction(this,buttonMale!!,buttonFemale!!,buttonNonBinary!!,buttonOthers!!,genderRef,genderTwoRef)()
            }

            onSingleClick(buttonOthers!!) {
                SetOthersGenderAction(this,buttonMale!!,buttonFemale!!,buttonNonBinary!!,buttonOthers!!,genderRef,genderTwoRef)()
            }
            // Unlike the state save, edit is passed here as the raw nullable extra, without
            // orEmpty().
            saveButton!!.setOnClickListener {
                if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                    showAdAfterTime(this,ApplyGenderSelectionAction(this,genderTwoRef,genderRef,edit,ref(bottomSheetDialog)))
                } else {
                    showInterstitialWithCounterEven(mainCountHrMeasureResult,this,ApplyGenderSelectionCountedAction(this,genderTwoRef,genderRef,edit,ref(bottomSheetDialog)))
                }
            }

        }

        // Opens the notes sheet. Its save button only dismisses the sheet; the picked notes are
        // already held in arrayNotesIds by the adapter callbacks.
        onSingleClick(binding.cvNote) {
            val bottomSheetDialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.add_note_bottom_sheet, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.show()
            val saveButton =
                bottomSheetDialog.findViewById<Button>(R.id.saveButtonNote)
            saveButton!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            // In edit mode, opening this sheet switches the main save label to updateresult.
            if(edit=="edit"){
                updateButton()
            }
            val addNewNote: Button? =
                bottomSheetDialog.findViewById<Button>(R.id.addNewNote)
            val rvHrFrag: RecyclerView? =
                bottomSheetDialog.findViewById<RecyclerView>(R.id.rvNoteBottomSheet)
            // Set up FlexboxLayoutManager
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            // FlexboxLayoutManager with a ROW direction and FLEX_START justification lays the note
            // chips left to right and wraps them to new lines. If the notes LiveData has not
            // emitted yet, adapter is still null and the list is empty.
            rvHrFrag!!.setLayoutManager(layoutManager)
            rvHrFrag.setAdapter(adapter)

            onSingleClick(addNewNote!!) {
                ShowNotesInterstitialAction(this,ref(bottomSheetDialog))()
            }
        }
        // Opens the age picker, which is seeded from the number currently shown in tvAgee.
        onSingleClick(binding.cvAge) {
            val bottomSheetDialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.age_picker_bottom_sheet, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.show()
            val saveButton = bottomSheetDialog.findViewById<Button>(R.id.saveButtonAgePicker)
            val cancelButton = bottomSheetDialog.findViewById<TextView>(R.id.cancelAgePicker)
            val numberPicker = bottomSheetDialog.findViewById<NumberPicker>(R.id.number_picker)
            // toInt() requires the text in tvAgee to parse as an integer. Text that does not parse
            // throws NumberFormatException here.
            numberPicker!!.value = binding.tvAgee.text.toString().toInt()
            // age is updated on every wheel change, before save is tapped. The cancel button below
            // only dismisses the sheet.
            numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                age = newVal
            }
            // The wheel text follows the "Mode" preference: white in dark mode, black in light
            // mode.
            if (pref.getBoolean("Mode", false) == true) {
                numberPicker.setTextColor(ContextCompat.getColor(this, R.color.white))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                numberPicker.setTextColor(ContextCompat.getColor(this, R.color.black))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(this, R.color.black))
            }

            saveButton!!.setOnClickListener {
                if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                    showAdAfterTime(this,ApplyAgeAction(this,edit,ref(bottomSheetDialog)))
                } else {
                    showInterstitialWithCounterEven(mainCountHrMeasureResult,this,ApplyAgeCountedAction(this,edit,ref(bottomSheetDialog)))
                }
            }
            cancelButton!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }

        // Opens the bpm picker. Save goes through ApplyHrAdGate, which gets edit.orEmpty() and the
        // sheet holder.
        onSingleClick(binding.edithr) {
            val bottomSheetDialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val sheetView = layoutInflater.inflate(R.layout.edit_hr_bottom_sheet, null)
            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.show()
            val saveButton = bottomSheetDialog.findViewById<Button>(R.id.saveButtonHrPicker)
            val cancelButton = bottomSheetDialog.findViewById<TextView>(R.id.cancelHrPicker)
            val numberPicker: NumberPicker? =
                bottomSheetDialog.findViewById<NumberPicker?>(R.id.hr_picker)
            // tvHrValue is filled from the hr extra at the end of onCreate. Text that is not a
            // plain integer (no extra, or a decimal) starts the wheel at its lowest value.
            numberPicker!!.value = binding.tvHrValue.text.toString().toIntOrNull() ?: numberPicker.minValue
            // bpm holds the wheel value as a string from the first move on, so whatever action the
            // save gate runs sees the picked value.
            numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                bpm = newVal.toString()
            }
            onSingleClick(saveButton!!){
                ApplyHrAdGate(this,edit.orEmpty(),ref(bottomSheetDialog))()
            }
            cancelButton!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
        }

        // hr is String?, and toString() on a null reference gives "null". So without an hr extra,
        // both bpm and the label show "null", and the bpm picker then starts at its minimum.
        bpm = hr.toString()
        binding.tvHrValue.text = hr.toString()
        // The seek bars are positioned from MeasureHrActivity.hr, not from the hr extra. Text that
        // is not an integer sets progress 0, and an empty value was already replaced with "1"
        // above.
        binding.seekbarHrValue.progress = MeasureHrActivity.hr?.toIntOrNull() ?: 0
        binding.seekbarHrValueTwo.progress = MeasureHrActivity.hr?.toIntOrNull() ?: 0
        binding.seekbarHrValueThree.progress = MeasureHrActivity.hr?.toIntOrNull() ?: 0
        // All three listeners share the same edit string and the same hrRef holder, so a change
        // made through one is visible to the others.
        binding.seekbarHrValue.setOnSeekBarChangeListener(HrResultSeekBarListener(edit.orEmpty(),this,hrRef))
        binding.seekbarHrValueTwo.setOnSeekBarChangeListener(HrResultSeekBarTwoListener(edit.orEmpty(),this,hrRef))
        binding.seekbarHrValueThree.setOnSeekBarChangeListener(HrResultSeekBarThreeListener(edit.orEmpty(),this,hrRef))
        // The native ad is loaded last, after every view it might share the screen with has been
        // set up.
        displayNative()
    }


    /**
     * Called by NoteAdapter when a chip is tapped on. The label is appended and the list is
     * rejoined, so ["Tired", "Coffee"] shows "Tired, Coffee". Setting isSelected is what lets a
     * marquee TextView scroll its text.
     */
    override fun onNoteItemClick(note: String) {
        arrayNotesIds.add(note)
        binding.marqueeNotes.text = arrayNotesIds.joinToString(", ")
        binding.marqueeNotes.isSelected = true
    }
    /**
     * remove() drops only the first equal entry, so one of two duplicates stays. A label that is
     * not in the list leaves it unchanged, and the text is rebuilt either way.
     */
    override fun onNoteItemClickRemove(note: String) {
        arrayNotesIds.remove(note)
        binding.marqueeNotes.text = arrayNotesIds.joinToString(", ")
        binding.marqueeNotes.isSelected = true
    }

    /**
     * Calls the inherited back handling directly. It is public so that action objects given this
     * activity can run it.
     */
    fun accessOnBackPressed() = super.onBackPressed()

    /**
     * Wraps any value in a Kotlin Ref.ObjectRef so that lambdas, action objects and this activity
     * share one mutable cell. For example, ref(bottomSheetDialog) lets an action dismiss the sheet
     * it was given.
     */
    private fun <T> ref(element: T) = Ref.ObjectRef<T>().also { it.element = element }

    /**
     * Restores the editresult label. updateButton below sets updateresult, which the notes sheet
     * applies in edit mode.
     */
    fun undoUpdateButton(){
        binding.saveHrData.setText(R.string.editresult)
    }
    fun updateButton(){
        binding.saveHrData.setText(R.string.updateresult)
    }
}
