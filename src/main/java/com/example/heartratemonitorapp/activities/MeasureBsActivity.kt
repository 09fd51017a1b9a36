/*
 * Runs a screen where a blood-sugar reading is typed in or, when the "edit" extra is given, where
 * a stored row is shown so it can be changed or deleted. onCreate first sets up preferences and
 * language, then init reads the extras and wires the note and reading view models; in edit mode it
 * also copies the stored row into the labels and the pre* fields. Every change to the reading
 * field stores its text in ad and reruns colorFull, which picks one of four bands by unit, and
 * changeSeekbar, which moves three seek bars. Bottom sheets for age, gender, condition, notes and
 * unit write into shared fields such as age, gender, condition, arrayNotesIds and unit. The action
 * objects given to their buttons receive the activity itself. Saving goes through one of two
 * interstitial helpers chosen by a remote flag, with the save action as the callback.
 */
package com.example.heartratemonitorapp.activities

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.NoteAdapter
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ActivityMeasureBsBinding
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.utils.DecimalDigitsInputFilter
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
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BsResultDataViewModelFactory
import com.example.heartratemonitorapp.viewmodelfactory.HrResultNoteViewModelFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible
import com.shawnlin.numberpicker.NumberPicker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The activity implements NoteAdapter.OnNoteItemClickListener and is passed to every NoteAdapter
 * built in init. Its two callbacks are the only code here that changes arrayNotesIds.
 */
class MeasureBsActivity : BaseActivity(), NoteAdapter.OnNoteItemClickListener {
    /**
     * Lazy, so the binding is inflated on first use, after the activity has a layoutInflater.
     * onCreate first touches it in setContentView, and every view reference in this class goes
     * through this one instance.
     */
    internal val binding by lazy {
        ActivityMeasureBsBinding.inflate(layoutInflater)
    }
    /**
     * Set only by the edit-mode observer when it receives a non-null row. Reading it before then,
     * or outside edit mode, throws UninitializedPropertyAccessException. It is a public field on
     * the activity that DeleteBsAdAction is handed.
     */
    lateinit var deleteObj: BsDataClass

    /**
     * Shows the small native ad only when all three checks hold: the device is online, nothing has
     * been purchased, and the remote bPNative flag is true. Offline or purchased hides the ad
     * layout. Online and unpurchased with the flag off or missing leaves the layout's visibility
     * as the layout file sets it.
     */
    private fun displayNative() {
        if (isNetworkConnected(this@MeasureBsActivity) && !isAlreadyPurchased(this@MeasureBsActivity)) {
            // A null settings object or a null flag compares unequal to true, so either counts as
            // off.
            if (RemoteClient.getRemoteAdSettings()?.bPNative?.value == true) {
                binding.adLayout.root.visible()
                NativeAdsHelper(this@MeasureBsActivity).setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.bPNative)
                )
            }
        } else {
            binding.adLayout.root.gone()
        }
    }

    /**
     * Must run after pref is set in onCreate, because each NoteAdapter built here receives pref.
     * It must also run before colorFull and changeSeekbar, because the seek bar listeners and
     * onCreate's filter check read edit.
     */
    private fun init() {
        // getStringExtra returns null when the extra is missing, and the template makes it the string
        // "null". The screen is in edit mode only when the extra is exactly "edit".
        edit = "${intent.getStringExtra("edit")}"
        // id selects the row that is loaded, updated and shown in edit mode. It defaults to 1 when
        // the extra is absent.
        id = intent.getIntExtra("id", 1)
        x = intent.getIntExtra("x", 1)
        // currentDate is the moment init runs; it is lateinit, so anything that reads it before
        // init throws.
        currentDate = Date()
        val uiDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
        uiDateFormat.format(currentDate)
        // Both view models come from ViewModelProvider with this activity as owner, so a
        // configuration change returns the same instances. Their factories wrap a repository over
        // a DAO from HrDatabase.getDatabase.
        val noteDao = HrDatabase.getDatabase(applicationContext).noteDao()
        val repository = NoteRepo(noteDao)
        hrResultNoteViewModel = ViewModelProvider(
            this,
            HrResultNoteViewModelFactory(repository)
        )[HrResultNoteViewModel::class.java]
        // A new NoteAdapter is built on every emission of the notes list. It keeps the chosen
        // rows of the one before, and a note sheet left open takes it, so a note added from the
        // sheet shows there. adapter is null until the first emission arrives.
        hrResultNoteViewModel.getNotes().observe(this) { notes ->
            val chosen = adapter?.row_index
            adapter = NoteAdapter(notes, this, this, pref)
            // adapter was assigned on the line above, so the !! here cannot throw.
            chosen?.let { adapter!!.row_index = it }
            noteSheetList?.adapter = adapter


        }
        val bsDao2 = HrDatabase.getDatabase(applicationContext).bsDao()
        val bsRepository = BsRepo(bsDao2)
        bsResultDataViewModel = ViewModelProvider(
            this,
            BsResultDataViewModelFactory(bsRepository)
        )[BsResultDataViewModel::class.java]

        // Runs once per init on the IO dispatcher and adds getMax's result to maxX. With maxX at 1
        // and getMax returning 5, maxX ends as 6. It finishes some time after onCreate, so code
        // that reads maxX right away may still see 1.
        lifecycleScope.launch(Dispatchers.IO) {
            val max = bsResultDataViewModel.getMax()
            maxX += max

        }
        // Only the exact extra "edit" enters this branch. The save button gets the editresult
        // label and the row with the given id is observed.
        if (edit == "edit") {
            binding.saveBs.setText(R.string.editresult)


            // ViewModelProvider keeps one instance per owner and class, so this returns the same
            // object already held in bsResultDataViewModel and does not invoke the factory again.
            bsResultDataViewModel = ViewModelProvider(
                this,
                BsResultDataViewModelFactory(bsRepository)
            )[BsResultDataViewModel::class.java]

            // Observe the LiveData and update UI
            val readingLiveData = bsResultDataViewModel.getBsById(id)
            // The observer first runs after onCreate returns, once the activity is started, and
            // again whenever the row changes. A null row leaves every label and field as it was
            // and leaves deleteObj unset.
            readingLiveData.observe(this) { bdc ->
                if (bdc != null) {
                    // Update UI and check for null before accessing
                    binding.tvReading.setText(bdc.ad)
                    deleteObj = bdc
                    binding.tvUnit.text = bdc.blu
                    binding.tvDefault.text = bdc.condition
                    // The language index is its own preference, separate from currentLangCode.
                    // With nothing saved it is 0, which selects the first entry in each table
                    // below.
                    val sharedPref = getSharedPreferences("myLang", MODE_PRIVATE)
                    val savedLangIndex = sharedPref.getInt("myLang", 0)
                    // Localized label for the stored gender value
                    binding.tvMale.text=when (bdc.gender){
                        "Male" -> {
                            // Each of the four gender keys has fifteen labels, one per index 0 to
                            // 14. An index outside that range, or a gender that matches none of
                            // the four keys, leaves tvMale empty.
                            when (savedLangIndex) {
                                0 -> "Male"
                                1 -> "ذكر"
                                2 -> "পুরুষ"
                                3 -> "Homme"
                                4 -> "Männlich"
                                5 -> "पुरुष"
                                6 -> "Pria"
                                7 -> "Uomo"
                                8 -> "男性"
                                9 -> "남성"
                                10 -> "Masculino"
                                11 -> "Мужской"
                                12 -> "Hombre"
                                13 -> "ชาย"
                                14 -> "Erkek"
                                else -> ""
                            }
                        }

                        "Female" -> {
                            when (savedLangIndex) {
                                0 -> "Female"
                                1 -> "أنثى"
                                2 -> "মহিলা"
                                3 -> "Femme"
                                4 -> "Weiblich"
                                5 -> "महिला"
                                6 -> "Wanita"
                                7 -> "Femmina"
                                8 -> "女性"
                                9 -> "여성"
                                10 -> "Feminino"
                                11 -> "Женщина"
                                12 -> "Mujer"
                                13 -> "หญิง"
                                14 -> "Kadın"
                                else -> ""
                            }
                        }

                        "Non-binary" -> {
                            when (savedLangIndex) {
                                0 -> "Non-binary"
                                1 -> "غير ثنائي"
                                2 -> "নন-বাইনারি"
                                3 -> "Non binaire"
                                4 -> "Nicht-binär"
                                5 -> "नॉन-बाइनरी"
                                6 -> "Non-biner"
                                7 -> "Non binario"
                                8 -> "ノンバイナリ"
                                9 -> "논바이너리"
                                10 -> "Não binário"
                                11 -> "Недвоичный"
                                12 -> "No binario"
                                13 -> "ไม่ใช่เลขฐานสอง"
                                14 -> "İkili değil"
                                else -> ""
                            }
                        }

                        "Others" -> {
                            when (savedLangIndex) {
                                0 -> "Others"
                                1 -> "أخرى"
                                2 -> "অন্যান্য"
                                3 -> "Autres"
                                4 -> "Andere"
                                5 -> "अन्य"
                                6 -> "Lainnya"
                                7 -> "Altri"
                                8 -> "その他"
                                9 -> "기타"
                                10 -> "Outros"
                                11 -> "Другое"
                                12 -> "Otros"
                                13 -> "อื่นๆ"
                                14 -> "Diğerleri"
                                else -> ""
                            }
                        }

                        else -> ""
                    }

                    // currentLangCode was set in onCreate before init, so the stored age uses the
                    // same digit helpers as the default age shown there. Languages other than ar,
                    // hi and bn get plain toString digits.
                    when (currentLangCode) {
                        "ar" -> {
                            binding.tvAge.text = getArabicNumberString(bdc.age)
                        }

                        "hi" -> {
                            binding.tvAge.text = getHindiNumberString(bdc.age)
                        }

                        "bn" -> {
                            binding.tvAge.text = getBengaliNumberString(bdc.age)
                        }

                        else -> {
                            binding.tvAge.text = bdc.age.toString()
                        }
                    }
                    val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                    val myData = dateFormat.format(bdc.date)
                    // A first note equal to the empty string counts as no notes and shows the
                    // example string. Otherwise every note is joined, so ["Tired", "Stress"] shows
                    // as "Tired, Stress".
                    if (bdc.notes[0].toString() == "") {
                        binding.tvNote.text =
                            getString(R.string.hr_result_activity_note_example)
                        binding.tvNote.isSelected = true
                    } else {
                        binding.tvNote.text = bdc.notes.joinToString(", ")
                        binding.tvNote.isSelected = true
                    }
                    // The setText at the top of this block has already run the reading watcher,
                    // but with the unit field as it stood then. The row's unit only replaces that
                    // field further down, so these two calls redraw the bands and bars with the
                    // row's own unit.
                    colorFull(bdc.ad, bdc.blu)
                    changeSeekbar(bdc.ad, bdc.blu)
                    // These pre* fields snapshot the stored row. preUnit decides the unit picker's
                    // starting position; the unit sheet's save moves it. unit and preCheckUnitValue
                    // start from the stored unit too, so colours and the sheet read the row's unit.
                    // The gender, age and condition sheets move preGender, preAge and preCondition,
                    // which the edit saves.
                    preGender=bdc.gender
                    preAge=bdc.age
                    perArrayNotesIds=bdc.notes
                    preCondition=bdc.condition
                    preUnit=bdc.blu
                    unit=bdc.blu
                    preCheckUnitValue=bdc.blu
                    gender=bdc.gender
                    preAd=bdc.ad
                    Log.d("Gender",bdc.gender.toString())
                }
            }

        } else {
            // Outside edit mode deleteObj is never set, and the delete icon is hidden.
            binding.ivDelete.setVisibilityWithWord(View.GONE)
        }


    }

    /**
     * Converts mg/dL to mmol/l and formats to at most one decimal. For example, 180 × 0.0555 =
     * 9.99, which prints as "10". English symbols keep the point and digits that the reading
     * field accepts and toDouble reads, whatever the language.
     */
    internal fun mgtommConverter(mgdlValue: Double): String {
        return DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(mgdlValue * 0.0555)
    }

    /**
     * Inverse of mgtommConverter, with the same format rules. 5.5 × 18.0182 = 99.1001 prints as
     * "99.1", and 10 gives 180.182, printed as "180.2". Rounding uses DecimalFormat's default,
     * half-even.
     */
    internal fun mmtomgConverter(mmolValue: Double): String {
        return DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH)).format(mmolValue * 18.0182)
    }

    /**
     * Starts at 1 and is handed to showInterstitialWithCounterOdd. The note sheet's save callbacks
     * add one to it just before switching the save button's label.
     */
    internal var mainCountBloodSugar = 1


    /**
     * Holds the delete sheet, which is rebuilt on every tap of the delete icon. The note sheet
     * declares a local val with the same name, so inside that click handler dialog2 means the note
     * sheet, not this field.
     */
    var dialog2: BottomSheetDialog? = null
    /**
     * The gender sheet styles its buttons only for "Male", "Female", "Non-binary" and "Others".
     * Any other value highlights no button and leaves the chosen key and label empty. In edit mode
     * the observer overwrites this field with the row's gender.
     */
    var gender = "Male"
    lateinit var bsResultDataViewModel: BsResultDataViewModel
    lateinit var hrResultNoteViewModel: HrResultNoteViewModel
    /**
     * Text of the notes currently chosen, in tap order. ArrayList.add keeps duplicates, and remove
     * drops only the first match. The add-note sheet's "already exists" check looks here, not at
     * the stored note list.
     */
    var arrayNotesIds = ArrayList<String>()
    var notes = listOf<String>()
    var adapter: NoteAdapter? = null
    /**
     * Set when the note sheet opens and never cleared, so later list emissions still hand their
     * adapter to that RecyclerView after the sheet closes. It is null before the first opening.
     */
    var noteSheetList: RecyclerView? = null
    /**
     * Shown in tvAge during onCreate, before init. The age wheel overwrites it as the wheel turns.
     * In edit mode the observer shows the row's age and sets preAge, but leaves this field at its
     * old value.
     */
    var age = 30
    /**
     * Starts as the plain word "default". Once the condition wheel moves, it holds one of eight
     * localized strings.
     */
    var condition = "default"
    /**
     * lateinit, so the seek bar listeners, the unit sheet and onCreate's filter check all depend
     * on init having run first.
     */
    internal lateinit var edit: String
    /**
     * Starts at 1 and changes only through the background getMax call in init.
     */
    var maxX = 1
    /**
     * Text of the reading field, rewritten by each watcher callback. Read as mg/dL, the 80.0
     * default gives band Normal and seek bar progress 80 of 126 before anything is typed.
     */
    var ad = "80.0"
    /**
     * Both start as mg/dL, matching the 4, 2 input filter and the 0..126 seek bar range that
     * onCreate picks for a new reading. unit follows the unit wheel while it turns.
     */
    var preCheckUnitValue = "mg/dL"
    var unit = "mg/dL"

    /**
     * Outside edit mode the pre* fields keep these empty or zero values. In edit mode they are
     * filled only when the observed row arrives, which is after onCreate.
     */
    var preGender=""

    var perArrayNotesIds = ArrayList<String>()
    /**
     * Empty until the row arrives. Because only the exact "mg/dL" picks wheel index 1, an
     * edit-mode unit sheet opened before then starts on mmol/l.
     */
    var preUnit = ""
    var preAge = 0
    var preCondition = ""
    var preAd = ""

    /**
     * Gives all three bars the same range and the same position from the reading. mmol/l gives
     * 0..7 and anything else gives 0..126. Progress is the reading truncated to Int, so "5.8" in
     * mmol/l sits at 5, and "150" in mg/dL is clamped by SeekBar to 126. Each call replaces all
     * three listeners.
     */
    fun changeSeekbar(ad: String, unit: String) {
        if (unit == "mmol/l") {
            binding.seekbarHrValue.max = 7
            binding.seekbarHrValue.min = 0
            binding.seekbarHrValueTwo.max = 7
            binding.seekbarHrValueTwo.min = 0
            binding.seekbarHrValueThree.max = 7
            binding.seekbarHrValueThree.min = 0
        } else {
            // Every unit string other than the exact "mmol/l", including mg/dL, takes the 0..126
            // range.
            binding.seekbarHrValue.max = 126
            binding.seekbarHrValue.min = 0
            binding.seekbarHrValueTwo.max = 126
            binding.seekbarHrValueTwo.min = 0
            binding.seekbarHrValueThree.max = 126
            binding.seekbarHrValueThree.min = 0
        }

        binding.seekbarHrValue.progress = ad.toDouble().toInt()
        binding.seekbarHrValueTwo.progress = ad.toDouble().toInt()
        binding.seekbarHrValueThree.progress = ad.toDouble().toInt()
        // Outside edit mode the seek bars are pinned to the current reading
        binding.seekbarHrValue.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // These listeners read the ad parameter of this changeSeekbar call, not the field, so
            // each bar is held at the reading passed on the latest call. edit is read when the
            // event fires. Setting the same progress again does not re-notify, so this does not
            // loop. In edit mode the bars move freely.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (edit != "edit") {
                    binding.seekbarHrValue.progress = ad.toDouble().toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValue.progress = ad.toDouble().toInt()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValue.progress = ad.toDouble().toInt()
                }
            }
        })
        // Same handling for the second bar, tied to the same ad argument.
        binding.seekbarHrValueTwo.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (edit != "edit") {
                    binding.seekbarHrValueTwo.progress = ad.toDouble().toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValueTwo.progress = ad.toDouble().toInt()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValueTwo.progress = ad.toDouble().toInt()
                }
            }
        })
        // Same handling for the third bar.
        binding.seekbarHrValueThree.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (edit != "edit") {
                    binding.seekbarHrValueThree.progress = ad.toDouble().toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValueThree.progress = ad.toDouble().toInt()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (edit != "edit") {
                    binding.seekbarHrValueThree.progress = ad.toDouble().toInt()
                }
            }
        })


    }

    /**
     * Picks one of four bands and dims the other three to alpha 0.5, rewriting the legend texts
     * for the unit. The four checks are separate ifs, not else-if, and && binds tighter than ||,
     * so each reads as (range and mg/dL) or (range and mmol/l). Where ranges share an edge, the
     * later block wins: 99 mg/dL and 5.5 mmol/l end as Pre-Diabetes, and 7.0 mmol/l ends as
     * Diabetes. A unit that is neither string matches no block and leaves the display unchanged.
     */
    fun colorFull(ad: String, unit: String) {
        // mg/dL is compared after truncating to Int, so 71.9 counts as 71 and is Low while 72.0 is
        // not. mmol/l compares the full double.
        if ((ad.toDouble().toInt() < 72) && unit == "mg/dL" || ad.toDouble()< 4.0 && unit == "mmol/l") {
            if (unit == "mmol/l") {
                binding.slowTvOpacity2.text = "<4.0"
                binding.norTvOpacity2.text = "4.0-5.5"
                binding.preTvOpacity2.text = "5.5-7.0"
                binding.diabetesTvOpacity2.text = ">=7.0"

            } else {
                binding.slowTvOpacity2.text = "<72"
                binding.norTvOpacity2.text = "72-99"
                binding.preTvOpacity2.text = "99-126"
                binding.diabetesTvOpacity2.text = ">126"
            }
            // tvState gets fixed English text and one colour resource per band, whatever the UI
            // language.
            binding.tvState.text = "Low"
            binding.tvState.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.hypo
                )
            )
            binding.llLowSugar.alpha = 1.0f
            binding.llNormal.alpha = 0.5f
            binding.llPreDiabetes.alpha = 0.5f
            binding.llDiabetes.alpha = 0.5f

        }
        // 99.5 mg/dL truncates to 99 and matches here, but the next block also matches and
        // overrides it.
        if (ad.toDouble().toInt() in 72..99 && unit == "mg/dL" || ad.toDouble() in 4.0..5.5 && unit == "mmol/l") {
            if (unit == "mmol/l") {
                binding.slowTvOpacity2.text = "<4.0"
                binding.norTvOpacity2.text = "4.0-5.5"
                binding.preTvOpacity2.text = "5.5-7.0"
                binding.diabetesTvOpacity2.text = ">7.0"

            } else {
                binding.slowTvOpacity2.text = "<72"
                binding.norTvOpacity2.text = "72-99"
                binding.preTvOpacity2.text = "99-126"
                binding.diabetesTvOpacity2.text = ">126"
            }
            binding.tvState.text = "Normal"
            binding.tvState.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.normal
                )
            )

            binding.llLowSugar.alpha = 0.5f
            binding.llNormal.alpha = 1f
            binding.llPreDiabetes.alpha = 0.5f
            binding.llDiabetes.alpha = 0.5f

        }

        // The upper edge 126 is included, so 126.9 truncates to 126 and stays Pre-Diabetes. For
        // mg/dL, Diabetes starts at 127.
        if (ad.toDouble().toInt() in 99..126 && unit == "mg/dL" || ad.toDouble() in 5.5..7.0 && unit == "mmol/l") {
            if (unit == "mmol/l") {
                binding.slowTvOpacity2.text = "<4.0"
                binding.norTvOpacity2.text = "4.0-5.5"
                binding.preTvOpacity2.text = "5.5-7.0"
                binding.diabetesTvOpacity2.text = ">=7.0"

            } else {
                binding.slowTvOpacity2.text = "<72"
                binding.norTvOpacity2.text = "72-99"
                binding.preTvOpacity2.text = "99-126"
                binding.diabetesTvOpacity2.text = ">126"
            }
            binding.tvState.text = "Pre-Diabetes"
            binding.tvState.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.hypers2
                )
            )
            binding.llLowSugar.alpha = 0.5f
            binding.llNormal.alpha = 0.5f
            binding.llPreDiabetes.alpha = 1f
            binding.llDiabetes.alpha = 0.5f
        }
        // This is the last check, so at exactly 7.0 mmol/l it overrides the Pre-Diabetes block
        // above.
        if (ad.toDouble().toInt() > 126 && unit == "mg/dL" || ad.toDouble() >= 7.0 && unit == "mmol/l") {
            if (unit == "mmol/l") {
                binding.slowTvOpacity2.text = "<4.0"
                binding.norTvOpacity2.text = "4.0-5.5"
                binding.preTvOpacity2.text = "5.5-7.0"
                binding.diabetesTvOpacity2.text = ">=7.0"

            } else {
                binding.slowTvOpacity2.text = "<72"
                binding.norTvOpacity2.text = "72-99"
                binding.preTvOpacity2.text = "99-126"
                binding.diabetesTvOpacity2.text = ">126"
            }
            binding.tvState.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.hypertensive
                )
            )
            binding.tvState.text = "Diabetes"

            binding.llLowSugar.alpha = 0.5f
            binding.llNormal.alpha = 0.5f
            binding.llPreDiabetes.alpha = 0.5f
            binding.llDiabetes.alpha = 1f
        }

    }

    internal lateinit var currentDate: Date


    /**
     * Overwritten by init from the "id" extra; this 1 only matters if something reads id before
     * init.
     */
    internal var id = 1
    internal var x =1

    /**
     * Order matters here. The layout is set, and pref and currentLangCode are filled before
     * anything reads them. init then reads the extras, and only after that do colorFull,
     * changeSeekbar and the edit checks run. Click handlers and the text watcher are attached
     * last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pref = TinyDB(this)
        currentLangCode = getCurrentLanguageCode(this.resources)
        // The default age gets the same locale digits that edit mode uses for the stored age.
        when (currentLangCode) {
            "ar" -> {
                binding.tvAge.text = getArabicNumberString(age)
            }

            "hi" -> {
                binding.tvAge.text = getHindiNumberString(age)
            }

            "bn" -> {
                binding.tvAge.text = getBengaliNumberString(age)
            }

            else -> {
                binding.tvAge.text = age.toString()
            }
        }
        // "Mode" true picks the dashboard gradient and the plain arrow and drop-down icons; false
        // or missing picks the *_light versions. The same flag picks text colours in every sheet
        // below.
        if (pref.getBoolean("Mode", false)) {
            binding.clBloodSugar.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.arrowBack.setImageResource(R.drawable.arrow_back)
            binding.ivMeasureDropDown2.setImageResource(R.drawable.arrow_drop_down)
            binding.ivMeasureDropDown3.setImageResource(R.drawable.arrow_drop_down)
            binding.ivMeasureDropDown4.setImageResource(R.drawable.arrow_drop_down)
            binding.ivMeasureDropDown5.setImageResource(R.drawable.arrow_drop_down)
            binding.ivMeasureDropDown6.setImageResource(R.drawable.arrow_drop_down)
        } else {
            binding.clBloodSugar.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.arrowBack.setImageResource(R.drawable.arrow_back_light)
            binding.ivMeasureDropDown2.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivMeasureDropDown3.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivMeasureDropDown4.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivMeasureDropDown5.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivMeasureDropDown6.setImageResource(R.drawable.arrow_drop_down_light)
        }
        displayNative()
        init()
        // For a new reading this shows 80.0 mg/dL as Normal with the bars at 80. In edit mode the
        // observer redraws both once the row arrives.
        colorFull(ad, unit)
        changeSeekbar(ad, unit)
        binding.tvUnit.text = unit

        // Input filters are set only for a new reading; the edit-mode field keeps whatever filters
        // the layout gives it. unit is still its mg/dL default here, so this check takes the 4, 2
        // filter.
        if (edit != "edit") {
            if (binding.tvUnit.text == "mmol/l") {
                binding.tvReading.filters = arrayOf<InputFilter>(
                    DecimalDigitsInputFilter(
                        3, 1
                    )
                )

            } else {
                binding.tvReading.filters = arrayOf<InputFilter>(
                    DecimalDigitsInputFilter(
                        4, 2
                    )
                )
            }

        }
        binding.arrowBack.onSingleClick {
            finish()
        }
        // Each tap builds a fresh delete sheet into the dialog2 field and expands it fully. The !!
        // lookups throw if delete_dialog lacks any of the three ids. Not now only dismisses, and
        // the delete button's action receives nothing but the activity.
        binding.ivDelete.onSingleClick {


            dialog2 = BottomSheetDialog(
                this@MeasureBsActivity,
                R.style.AppBottomSheetDialogTheme
            )


            val view = layoutInflater.inflate(
                R.layout.delete_dialog, null
            )
            dialog2!!.setContentView(view)
            dialog2!!.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog2!!.show()
            val deleteButton: Button = dialog2!!.findViewById(R.id.deleteallbutton)!!
            val notNow: TextView = dialog2!!.findViewById(R.id.notnowdelete)!!
            val bottomText: TextView = dialog2!!.findViewById(R.id.deletebottomtext)!!
            bottomText.setText(R.string.areyousure2)
            notNow.setOnClickListener {
                dialog2!!.dismiss()
            }



            deleteButton.onSingleClick(DeleteBsAdAction(this))
        }
        binding.llAge.onSingleClick {
            val dialog3 = BottomSheetDialog(
                this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme
            )
            val view3 = layoutInflater.inflate(
                R.layout.age_picker_bottom_sheet,
                null
            )
            dialog3?.setContentView(view3)
            dialog3?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog3?.show()
            val saveButton = dialog3.findViewById<Button>(R.id.saveButtonAgePicker)
            val cancel = dialog3.findViewById<TextView>(R.id.cancelAgePicker)
            val age_picker = dialog3.findViewById<NumberPicker>(R.id.number_picker)
            // The wheel starts at the number shown in tvAge, not at the age field. After a Cancel
            // the two can differ, and reopening starts from the label.
            age_picker!!.setValue(binding.tvAge.text.toString().toInt())

            // Wheel text colour follows the Mode flag: white when set, black otherwise.
            if (pref.getBoolean("Mode", false)) {
                age_picker.setTextColor(ContextCompat.getColor(this, R.color.white))
                age_picker.selectedTextColor = ContextCompat.getColor(this, R.color.white)

            } else {
                age_picker.setTextColor(ContextCompat.getColor(this, R.color.black))
                age_picker.selectedTextColor = ContextCompat.getColor(this, R.color.black)

            }

            // age follows the wheel as soon as it moves. Save refreshes the label (in edit mode it
            // also becomes preAge), and Cancel does not restore the previous age.
            age_picker?.setOnValueChangedListener { picker, oldVal, newVal ->


                age = newVal
            }
            // Ref.ObjectRef is Kotlin's runtime holder with one mutable element. The sheet is
            // passed inside one to AgeDismissAdAction.
            saveButton!!.onSingleClick(AgeDismissAdAction(this, Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog3 }))
            cancel!!.setOnClickListener {

                dialog3.dismiss()
            }

        }
        // Builds the gender sheet, highlights the button matching gender, and sets the chosen key
        // and label from it before any tap.
        binding.llGender.onSingleClick {
            val dialog = BottomSheetDialog(
                this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme
            )
            val view = layoutInflater.inflate(
                R.layout.hr_gender_bottom_sheet, null
            )
            dialog?.setContentView(view)
            dialog?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog.show()
            // The !! lookups throw if hr_gender_bottom_sheet lacks any of these five ids.
            val buttonMale = dialog.findViewById<Button>(R.id.buttonMale)!!
            val buttonFemale = dialog.findViewById<Button>(R.id.buttonFemale)!!
            val buttonNonBinary = dialog.findViewById<Button>(R.id.buttonNonBinary)!!
            val buttonOthers = dialog.findViewById<Button>(R.id.buttonOthers)!!
            val saveButtonGender = dialog.findViewById<Button>(R.id.saveButtonGender)!!
            var finalGender = ""
            var finalGenderText = ""

            // Key and label are kept apart. finalGender is the English key that the edit-mode
            // observer matches against, and finalGenderText is the button's own text as the layout
            // shows it.
            when (gender) {
                "Male" -> {
                    if (pref.getBoolean("Mode", false)) {
                        buttonMale?.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonFemale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale?.setTextColor(getColor(R.color.gender_selected_color))
                        buttonFemale?.setTextColor(getColor(R.color.white))
                        buttonNonBinary?.setTextColor(getColor(R.color.white))
                        buttonOthers?.setTextColor(getColor(R.color.white))
                        finalGender = "Male"
                        finalGenderText = buttonMale.text.toString()
                    } else {
                        buttonMale.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonFemale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        buttonMale.setTextColor(getColor(R.color.white))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.black))
                        finalGender = "Male"
                        finalGenderText = buttonMale.text.toString()

                    }
                }

                "Female" -> {
                    if (pref.getBoolean("Mode", false)) {
                        buttonMale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale?.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonNonBinary?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale?.setTextColor(getColor(R.color.white))
                        buttonFemale?.setTextColor(getColor(R.color.gender_selected_color))
                        buttonNonBinary?.setTextColor(getColor(R.color.white))
                        buttonOthers?.setTextColor(getColor(R.color.white))
                        finalGender = "Female"
                        finalGenderText = buttonFemale.text.toString()

                    } else {
                        buttonMale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonNonBinary.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.white))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.black))
                        finalGender = "Female"
                        finalGenderText = buttonFemale.text.toString()

                    }
                }

                "Non-binary" -> {
                    if (pref.getBoolean("Mode", false)) {
                        buttonMale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary?.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonOthers?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonMale?.setTextColor(getColor(R.color.white))
                        buttonFemale?.setTextColor(getColor(R.color.white))
                        buttonNonBinary?.setTextColor(getColor(R.color.gender_selected_color))
                        buttonOthers?.setTextColor(getColor(R.color.white))
                        // In the Non-binary and Others branches gender equals the matched key, so
                        // copying it gives the same result as a literal.
                        finalGender = gender
                        finalGenderText = buttonNonBinary.text.toString()

                    } else {
                        buttonMale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonOthers.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.white))
                        buttonOthers.setTextColor(getColor(R.color.black))
                        finalGender = gender
                        finalGenderText = buttonNonBinary.text.toString()

                    }
                }

                "Others" -> {
                    if (pref.getBoolean("Mode", false)) {
                        buttonMale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonFemale?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonNonBinary?.setBackgroundResource(R.drawable.gender_button_unselected)
                        buttonOthers?.setBackgroundResource(R.drawable.gender_button_selected)
                        buttonMale?.setTextColor(getColor(R.color.white))
                        buttonFemale?.setTextColor(getColor(R.color.white))
                        buttonNonBinary?.setTextColor(getColor(R.color.white))
                        buttonOthers?.setTextColor(getColor(R.color.gender_selected_color))
                        finalGender = gender
                        finalGenderText = buttonOthers.text.toString()

                    } else {
                        buttonMale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonFemale.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonNonBinary.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        buttonOthers.setBackgroundResource(R.drawable.gender_button_selected)

                        buttonMale.setTextColor(getColor(R.color.black))
                        buttonFemale.setTextColor(getColor(R.color.black))
                        buttonNonBinary.setTextColor(getColor(R.color.black))
                        buttonOthers.setTextColor(getColor(R.color.white))
                        finalGender = gender
                        finalGenderText = buttonOthers.text.toString()

                    }
                }
            }

            // The four gender handlers write the holders that the save listener below reads.
            val genderRef = Ref.ObjectRef<String>().apply { element = finalGender }
            // Both holders start from the current gender, so saving without tapping a button keeps
            // it.
            val genderTwoRef = Ref.ObjectRef<String>().apply { element = finalGenderText }
            buttonMale?.onSingleClick(MaleGenderSelectAction(this, buttonMale, buttonFemale, buttonNonBinary, buttonOthers, genderRef, genderTwoRef))
            buttonFemale?.onSingleClick(FemaleGenderSelectAction(this, buttonMale, buttonFemale, buttonNonBinary, buttonOthers, genderRef, genderTwoRef))
            buttonNonBinary?.onSingleClick(NonBinaryGenderSelectAction(this, buttonMale, buttonFemale, buttonNonBinary, buttonOthers, genderRef, genderTwoRef))
            buttonOthers?.onSingleClick(OthersGenderSelectAction(this, buttonMale, buttonFemale, buttonNonBinary, buttonOthers, genderRef, genderTwoRef))

            // GenderDismissAdAction takes the label holder first and the key holder second, the
            // reverse of the order the four select actions use.
            saveButtonGender.onSingleClick(GenderDismissAdAction(this, genderTwoRef, genderRef, Ref.ObjectRef<BottomSheetDialog?>().apply { element = dialog }))


        }
        // Opens the note sheet with the current notes list. Its save closes through an
        // interstitial helper, and the local dialog2 here hides the delete-sheet field of the same
        // name.
        binding.llNote.onSingleClick {

            val dialog2 = BottomSheetDialog(
                this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme

            )
            val view2 = layoutInflater.inflate(
                R.layout.add_note_bottom_sheet,
                null
            )

            dialog2?.setContentView(view2)
            dialog2?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog2.show()
            val save = dialog2.findViewById<Button>(R.id.saveButtonNote)
            save!!.setOnClickListener {
                // The remote interstitial_time flag chooses between the timed helper and the
                // counter helper; null settings count as off. Either way, the dismissal and label
                // update happen only inside the callback, so the sheet stays open until the helper
                // calls it.
                if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                    showAdAfterTime(this) {
                        mainCountBloodSugar++
                        updateButton()
                        dialog2?.dismiss()
                        // Writes the chosen notes into the label. With none chosen the label
                        // becomes an empty string, not the example text.
                        binding.tvNote.text = arrayNotesIds.joinToString(", ")

                    }
                } else {
                    showInterstitialWithCounterOdd(mainCountBloodSugar, this) {
                        mainCountBloodSugar++
                        updateButton()
                        dialog2?.dismiss()
                        binding.tvNote.text = arrayNotesIds.joinToString(", ")
                    }
                }

            }
            val addButton = dialog2.findViewById<Button>(R.id.addNewNote)
            val rv_note_bottom_sheet = dialog2.findViewById<RecyclerView>(R.id.rvNoteBottomSheet)

            // ROW with FLEX_START lays the notes out left to right from the start edge, wrapping
            // onto new lines.
            val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            rv_note_bottom_sheet!!.layoutManager = flexboxLayoutManager
            // adapter is null until the first notes emission. The observer in init then sets it on
            // this list through noteSheetList.
            rv_note_bottom_sheet.adapter = adapter
            noteSheetList = rv_note_bottom_sheet
            // The add-note sheet opens on top of the note sheet and shares its notes through the
            // view model.
            addButton!!.onSingleClick {
                val dialog4 = BottomSheetDialog(
                    this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme

                )
                val view4 = layoutInflater.inflate(
                    R.layout.add_note_dialog,
                    null
                )

                dialog4?.setContentView(view4)
                dialog4?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                dialog4.show()
                val saveNoteCross =
                    dialog4.findViewById<ShapeableImageView>(R.id.saveNote)!!
                val saveNoteAddNote =
                    dialog4.findViewById<MaterialButton>(R.id.addNoteButton)!!
                val noteNameEditText =
                    dialog4.findViewById<AppCompatEditText>(R.id.addNoteEdittext)!!

                saveNoteAddNote.onSingleClick {

                    val noteText = noteNameEditText.text.toString()

                    // isNotEmpty lets a note of only spaces through; an empty field shows a toast
                    // instead.
                    if (noteText.isNotEmpty()) {

                        val noteDataClass = NoteDataClass(0, noteText)

                        // The duplicate check compares only with the chosen notes in
                        // arrayNotesIds.
                        if (arrayNotesIds.contains(noteText)) {
                            Toast.makeText(
                                this,
                                getString(R.string.note_already_exist),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            // Inserting through the view model makes the notes list emit again.
                            // That builds a new adapter in init and, through noteSheetList, shows
                            // the new note in the open note sheet.
                            hrResultNoteViewModel.insert(noteDataClass)
                            noteNameEditText.setText("")

                            // After clearing, focus goes back to the field and the soft keyboard
                            // is toggled so the next note can be typed. The later requestFocus
                            // repeats the focus request.
                            if (noteNameEditText.requestFocus()) {
                                val imm =
                                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(
                                    InputMethodManager.SHOW_IMPLICIT,
                                    InputMethodManager.HIDE_IMPLICIT_ONLY
                                )
                            }
                            noteNameEditText.requestFocus()
                        }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.write_your_note_title_hr_result_activity),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // The cross closes only the add-note sheet; the note sheet under it stays open.
                saveNoteCross.onSingleClick {
                    dialog4.dismiss()
                }
            }
        }
        // The condition sheet reuses the condition_picker_bottomsheet layout, whose buttons carry
        // the age-picker ids. Only the heading is replaced.
        binding.llCondition.onSingleClick {
            val dialog3 = BottomSheetDialog(
                this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme
            )
            val view3 = layoutInflater.inflate(
                R.layout.condition_picker_bottomsheet,
                null
            )
            dialog3?.setContentView(view3)
            dialog3?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog3?.show()
            val saveButton = dialog3.findViewById<Button>(R.id.saveButtonAgePicker)
            val cancel = dialog3.findViewById<TextView>(R.id.cancelAgePicker)
            val bottomSheetHeading = dialog3.findViewById<TextView>(R.id.tvBmHeading)
            bottomSheetHeading!!.text = getString(R.string.set_condition)
            val conditionPicker = dialog3.findViewById<NumberPicker>(R.id.number_picker)
            // The range 0..7 gives eight positions. These must match the eight strings in
            // displayedValues and the eight when branches below.
            conditionPicker!!.minValue = 0
            conditionPicker.maxValue = 7
            conditionPicker.displayedValues = arrayOf(
                "${getString(R.string.fasting)}",
                "${getString(R.string.before_meal)}",
                "${getString(R.string.after_a_meal_1_hour)}",
                "${getString(R.string.after_a_meal_2_hour)}",
                "${getString(R.string.asleep)}",
                "${getString(R.string.before_exercise)}",
                "${getString(R.string.after_exercise)}",
                "${getString(R.string.default1)}"

            )
            // The wheel starts on the condition the label shows (fasting if it shows none of these).
            conditionPicker.value = maxOf(0, conditionPicker.displayedValues.indexOf(binding.tvDefault.text.toString()))
            if (pref.getBoolean("Mode", false)) {
                conditionPicker.setTextColor(ContextCompat.getColor(this, R.color.white))
                conditionPicker.selectedTextColor = ContextCompat.getColor(this, R.color.white)

            } else {
                conditionPicker.setTextColor(ContextCompat.getColor(this, R.color.black))
                conditionPicker.selectedTextColor = ContextCompat.getColor(this, R.color.black)

            }

            // Wheel index 0..7 maps one-to-one to displayedValues. condition takes the localized
            // string, so the stored condition depends on the UI language. condition changes while
            // scrolling, and Save copies it to the label (in edit mode also to preCondition).
            conditionPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                Log.d("Picker", "${oldVal} ${newVal}")
                when (newVal) {
                    0 -> {

                        condition = getString(R.string.fasting)
                    }

                    1 -> {

                        condition = getString(R.string.before_meal)
                    }

                    2 -> {

                        condition = getString(R.string.after_a_meal_1_hour)
                    }

                    3 -> {

                        condition = getString(R.string.after_a_meal_2_hour)
                    }

                    4 -> {

                        condition = getString(R.string.asleep)
                    }

                    5 -> {

                        condition = getString(R.string.before_exercise)
                    }

                    6 -> {

                        condition = getString(R.string.after_exercise)
                    }

                    7 -> {

                        condition = getString(R.string.default1)
                    }

                }

            }
            // condition changes only when the wheel moves, so pressing Save at once leaves it as
            // it was, for example "default" on a new reading. ConditionDismissAdAction receives
            // only the activity and the sheet.
            saveButton!!.onSingleClick(ConditionDismissAdAction(this, Ref.ObjectRef<BottomSheetDialog?>().apply { element = dialog3 }))
            cancel!!.setOnClickListener {

                dialog3.dismiss()
            }

        }
        // The unit sheet uses the same picker layout as the condition sheet.
        binding.llbloodSugarUnit.onSingleClick {
            val dialog3 = BottomSheetDialog(
                this@MeasureBsActivity, R.style.AppBottomSheetDialogTheme
            )
            val view3 = layoutInflater.inflate(
                R.layout.condition_picker_bottomsheet,
                null
            )
            dialog3?.setContentView(view3)
            dialog3?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            dialog3?.show()
            val saveButton = dialog3.findViewById<Button>(R.id.saveButtonAgePicker)
            val cancel = dialog3.findViewById<TextView>(R.id.cancelAgePicker)
            val bottomSheetHeading = dialog3.findViewById<TextView>(R.id.tvBmHeading)
            // The heading here is fixed English text, unlike the condition sheet's string
            // resource.
            bottomSheetHeading!!.setText("Set Blood Sugar Unit")
            val unitPicker = dialog3.findViewById<NumberPicker>(R.id.number_picker)
            if (pref.getBoolean("Mode", false)) {
                unitPicker!!.setTextColor(ContextCompat.getColor(this, R.color.white))
                unitPicker.selectedTextColor = ContextCompat.getColor(this, R.color.white)

            } else {
                unitPicker!!.setTextColor(ContextCompat.getColor(this, R.color.black))
                unitPicker.selectedTextColor = ContextCompat.getColor(this, R.color.black)

            }
            unitPicker.minValue = 0
            unitPicker.maxValue = 1
            unitPicker.typeface = ResourcesCompat.getFont(this,R.font.andromeda_bold)
            // Index 0 is mmol/l and index 1 is mg/dL. The starting value and the when below both
            // follow this order.
            unitPicker.displayedValues = arrayOf(
                "mmol/l", "mg/dL"
            )
            // In edit mode the wheel starts from preUnit; for a new reading it starts from unit.
            if (edit == "edit") {

                if (preUnit == "mg/dL") {
                    unitPicker.value = 1
                }else{
                    unitPicker.value = 0
                }
            } else {
                if (unit == "mg/dL") {
                    unitPicker.value = 1
                } else {
                    unitPicker.value = 0
                }

            }

            // unit changes as the wheel moves, before Save. However the sheet closes, unit then
            // goes back to the unit the reading is in (Save has moved that to the new one), so
            // Cancel leaves both the reading field and the unit as they were.
            dialog3.setOnDismissListener { unit = preCheckUnitValue }
            unitPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                when (newVal) {
                    0 -> {

                        unit = "mmol/l"
                    }

                    1 -> {
                        unit = "mg/dL"
                    }

                }

            }
            // Save converts only when the unit differs from the one the reading is in; otherwise
            // it just closes the sheet.
            val confirm = MeasureBsConfirmAction(this, binding, Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog3 })
            // confirm is called like a function, so MeasureBsConfirmAction provides invoke. For a
            // reading in mg/dL with the wheel moved to mmol/l, unit differs and confirm runs. If
            // the wheel is moved back to mg/dL before Save, the two match and the sheet just
            // closes.
            saveButton!!.onSingleClick { if (unit != preCheckUnitValue) confirm() else dialog3.dismiss() }
            cancel!!.setOnClickListener {

                dialog3.dismiss()
            }

        }


        // The record is written by MeasureBsSaveAction (or MeasureBsSaveCountAction) inside the
        // callback passed to the interstitial helper, so nothing is saved until that callback runs.
        binding.saveBs.onSingleClick {

            if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                showAdAfterTime(this, MeasureBsSaveAction(this))
            } else {
                // mainCountBloodSugar is an Int passed by value. The helper sees its value at the
                // moment of the tap and cannot change the field through this argument.
                showInterstitialWithCounterOdd(mainCountBloodSugar, this, MeasureBsSaveCountAction(this))
            }


        }
       // setText from the edit-mode observer passes through this watcher as well as typing does.
       // Every changeSeekbar call made here replaces the seek bar listeners. For example, typing
       // 1, 2, 0 in mg/dL shows Low at "12" and Pre-Diabetes at "120".
       binding.tvReading.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(
               s: CharSequence?,
               start: Int,
               count: Int,
               after: Int
           ) {
               // beforeTextChanged sees the text before the edit, so ad briefly holds the old
               // value. onTextChanged and afterTextChanged then overwrite it with the new text.
               // All three recolour and reposition the seek bars once the text reads as a number
               // (a point typed first does not yet).
               ad = s.toString()

               // "" and "." read as null, so an emptied field keeps the last band and the last bar
               // positions.
               if (ad.toDoubleOrNull() != null) {
                   colorFull(ad, unit)
                   changeSeekbar(ad, unit)

               }

           }

           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

               ad = s.toString()

               if (ad.toDoubleOrNull() != null) {
                   colorFull(ad, unit)
                   changeSeekbar(ad, unit)

               }
           }

           override fun afterTextChanged(s: Editable?) {

               ad = s.toString()

               if (ad.toDoubleOrNull() != null) {
                   colorFull(ad, unit)
                   changeSeekbar(ad, unit)

               }

           }
       })
    }

    /**
     * ArrayList.add keeps duplicates, so the same text added twice appears twice when the notes
     * are joined into tvNote.
     */
    override fun onNoteItemClick(note: String) {
        arrayNotesIds.add(note)
    }

    /**
     * remove drops the first equal entry and does nothing when the text is absent.
     */
    override fun onNoteItemClickRemove(note: String) {


        arrayNotesIds.remove(note)
    }

    /**
     * Puts back the editresult label that init sets in edit mode.
     */
    fun undoUpdateButton() {
        binding.saveBs.setText(R.string.editresult)
    }

    /**
     * Switches the label to updateresult. The note sheet's save callbacks call this after adding
     * one to mainCountBloodSugar.
     */
    fun updateButton() {
        binding.saveBs.setText(R.string.updateresult)
    }
}
