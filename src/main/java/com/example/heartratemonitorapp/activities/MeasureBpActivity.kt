/*
 * Runs a screen for recording a blood pressure reading, or for editing and deleting a saved one.
 * onCreate inflates the binding, applies the light or dark theme from the TinyDB "Mode" flag, and
 * builds note and blood pressure view models on HrDatabase DAOs. Picker listeners write sys, dia
 * and pulse into fields and recolor the result through colorFull. Save, delete, age, gender and
 * note actions each go through one of two interstitial gates, chosen by a remote config flag. The
 * gates get action objects that hold the activity itself plus Ref holders, so these objects can
 * reach its public fields. In edit mode an observer on getBpById fills the pickers and the
 * baseline fields from the stored record.
 */
package com.example.heartratemonitorapp.activities

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.NoteAdapter
import com.example.heartratemonitorapp.ads.*
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.ActivityMeasureBpBinding
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.repo.NoteRepo
import com.example.heartratemonitorapp.utils.*
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel
import com.example.heartratemonitorapp.viewmodel.HrResultNoteViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BpResultDataViewModelFactory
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen for entering a blood pressure reading with three pickers, plus age, gender and notes.
 * With the "edit" extra it loads the record matching "x", and can update or delete it.
 */
class MeasureBpActivity : BaseActivity(), NoteAdapter.OnNoteItemClickListener {
    /**
     * Assigned first thing in onCreate; every later view access goes through it, so nothing may
     * touch it before inflation.
     */
    lateinit var binding: ActivityMeasureBpBinding
    /**
     * Stays null until the notes LiveData first emits, and is rebuilt on each emission. The note
     * sheet attaches whatever value it holds when the sheet is opened.
     */
    var adapter : NoteAdapter? = null
    /**
     * Created in onCreate from a factory wrapping NoteRepo; its notes LiveData feeds the note
     * adapter.
     */
    lateinit var hrResultNoteViewModel: HrResultNoteViewModel
    /**
     * Created in onCreate from a factory wrapping BpRepo; it supplies max and, in edit mode, the
     * record for the "id" extra.
     */
    lateinit var bpResultDataViewModel: BpResultDataViewModel
    lateinit var deleteObj: BpDataClass
    /**
     * Holds the delete confirmation sheet. A new one replaces it on each tap of the delete icon,
     * and because it is a field rather than a local it outlives the click handler.
     */
    var dialog2: BottomSheetDialog? = null
    /**
     * Passed to showInterstitialWithCounterOdd by every counter-gated action here. It is internal,
     * so other code in the same module can also read and change it.
     */
    internal var mainCounterBp = 1
    /**
     * The dia, sys and pulse defaults seed the pickers' color state before any edit record
     * arrives. For example, colorFull(79, 119) passes the normal test (sys 90..119 and dia 60..79)
     * and no later test, so a new screen opens on "normal".
     */
    var dia = 79
    var sys = 119
    var pulse = 79

    /**
     * Note ids picked in the note sheet. onNoteItemClick appends without a duplicate check, so one
     * id can appear more than once.
     */
    var arrayNotesIds = arrayListOf<String>()
    var notes : List<String> = emptyList()
    /**
     * Default age shown by init when the screen opens. The age picker overwrites it, and so does
     * an edit record through the displayed text.
     */
    var age = 30
    /**
     * Holds the stored English key ("Male", "Female", "Non-binary" or "Others") that the gender
     * when blocks match on, not the localized label shown in tvMale.
     */
    var gender = "Male"
    /**
     * Starts at 1 and is raised by bpResultDataViewModel.max in a background coroutine launched in
     * onCreate.
     */
    var maxX = 1
    /**
     * preGender, preAge and perArrayNotesIds hold the values loaded from the edited record. The
     * age picker also writes preAge directly.
     */
    var preGender = ""
    var perArrayNotesIds = arrayListOf<String>()
    var preAge = 0


    /**
     * The native ad is shown only when the device is online, no purchase is recorded, and the
     * remote bPNative flag is true. A missing settings object or flag counts as false.
     */
    private fun displayNative() {
        if (isNetworkConnected(this) && !isAlreadyPurchased(this)) {

            val showNative = RemoteClient.remoteAdSettings?.bPNative?.value ?: false

            // If the device is online and unpurchased but the flag is off, neither visible() nor
            // gone() is called, so the ad layout keeps the visibility it has in the layout file.
            if (showNative) {
                binding.adLayout.root.visible()
                val nativeAdsHelper = NativeAdsHelper(this)
                nativeAdsHelper.setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.bPNative)
                )

            }

        }else{
            binding.adLayout.root.gone()
        }


    }
    /**
     * Shows the age field in the script of the current language. Arabic, Hindi and Bengali use
     * their digit helpers, and every other code uses plain toString. For example, age 30 under
     * "en" shows "30".
     */
    private fun init() {
        // currentLangCode must be set before this runs; onCreate assigns it on the line before the
        // call.
        if (currentLangCode == "ar"){
            binding.tvAgeeee.text = getArabicNumberString(age)
        }else if (currentLangCode == "hi"){
            binding.tvAgeeee.text = getHindiNumberString(age)
        }else if (currentLangCode == "bn"){
            binding.tvAgeeee.text = getBengaliNumberString(age)
        }else{
            binding.tvAgeeee.text = age.toString()
        }
    }
    /**
     * The six band checks are separate ifs, not else-ifs, so when more than one matches, the last
     * block run sets the final tint, label, border and highlight. For example, sys 135 with dia 95
     * first matches the sys 130..139 block, then the dia 90..120 block replaces it with
     * hypertension2. sys 200 with dia 100 ends on the hypertensive block. Each block resets all
     * six cards and all six level views, so no earlier highlight is left over.
     */
    fun colorFull(dia:Int, sys:Int) {

        // Uses OR, so one low value is enough. For example, sys 85 with dia 70 matches only here
        // and ends as hypotension.
        if (sys<90 || dia<60){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.hypo), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.hypotension)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = border
            binding.bpNormalCv.foreground = null
            binding.bpElevatedCv.foreground = null
            binding.bpHyper1Cv.foreground = null
            binding.bpHyper2Cv.foreground = null
            binding.bpHypertensiveCv.foreground = null

            binding.bpLOne.alpha = 1.0f
            binding.bpLTwo.alpha = 0.5f
            binding.bpLThree.alpha = 0.5f
            binding.bpLFour.alpha = 0.5f
            binding.bpLFive.alpha = 0.5f
            binding.bpLSix.alpha = 0.5f



        }
        // Needs both values in range. sys 119 with dia 80 fails this block and the elevated block,
        // then lands in the dia 80..89 block.
        if (sys in 90..119 && dia in 60..79){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.normal), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.normal)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = null
            binding.bpNormalCv.foreground = border
            binding.bpElevatedCv.foreground = null
            binding.bpHyper1Cv.foreground = null
            binding.bpHyper2Cv.foreground = null
            binding.bpHypertensiveCv.foreground = null

            binding.bpLOne.alpha = 0.5f
            binding.bpLTwo.alpha = 1.0f
            binding.bpLThree.alpha = 0.5f
            binding.bpLFour.alpha = 0.5f
            binding.bpLFive.alpha = 0.5f
            binding.bpLSix.alpha = 0.5f

        }
        // Also needs both values in range. sys 125 with dia 85 skips this block and is shown as
        // hypertension by the next one.
        if (sys in 120..129 && dia in 60..79){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.elevated), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.elevated)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = null
            binding.bpNormalCv.foreground = null
            binding.bpElevatedCv.foreground = border
            binding.bpHyper1Cv.foreground = null
            binding.bpHyper2Cv.foreground = null
            binding.bpHypertensiveCv.foreground = null

            binding.bpLOne.alpha = 0.5f
            binding.bpLTwo.alpha = 0.5f
            binding.bpLThree.alpha = 1.0f
            binding.bpLFour.alpha = 0.5f
            binding.bpLFive.alpha = 0.5f
            binding.bpLSix.alpha = 0.5f

        }
        // OR makes either value enough. sys 110 with dia 85 ends here even though sys alone is in
        // the normal band.
        if (sys in 130..139 || dia in 80..89){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.hypers1), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.hypertension)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = null
            binding.bpNormalCv.foreground = null
            binding.bpElevatedCv.foreground = null
            binding.bpHyper1Cv.foreground = border
            binding.bpHyper2Cv.foreground = null
            binding.bpHypertensiveCv.foreground = null

            binding.bpLOne.alpha = 0.5f
            binding.bpLTwo.alpha = 0.5f
            binding.bpLThree.alpha = 0.5f
            binding.bpLFour.alpha = 1.0f
            binding.bpLFive.alpha = 0.5f
            binding.bpLSix.alpha = 0.5f

        }
        // sys 181..? and dia 121..? fall past this block to the hypertensive one. sys 150 with dia
        // 70 ends here.
        if (sys in 140..180 || dia in 90..120){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.hypers2), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.hypertension2)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = null
            binding.bpNormalCv.foreground = null
            binding.bpElevatedCv.foreground = null
            binding.bpHyper1Cv.foreground = null
            binding.bpHyper2Cv.foreground = border
            binding.bpHypertensiveCv.foreground = null


            binding.bpLOne.alpha = 0.5f
            binding.bpLTwo.alpha = 0.5f
            binding.bpLThree.alpha = 0.5f
            binding.bpLFour.alpha = 0.5f
            binding.bpLFive.alpha = 1.0f
            binding.bpLSix.alpha = 0.5f

        }
        // Runs last, so a value above 180 or 120 always wins over any earlier match.
        if (sys > 180 || dia > 120){
            binding.tintBpIv.setColorFilter(ContextCompat.getColor(this,R.color.hypertensive), android.graphics.PorterDuff.Mode.MULTIPLY)
            binding.bpStateTv.setText(R.string.hypertensive)
            val border = ContextCompat.getDrawable(this, R.drawable.cardview_border)
            binding.bpHypoCv.foreground = null
            binding.bpNormalCv.foreground = null
            binding.bpElevatedCv.foreground = null
            binding.bpHyper1Cv.foreground = null
            binding.bpHyper2Cv.foreground = null
            binding.bpHypertensiveCv.foreground = border

            binding.bpLOne.alpha = 0.5f
            binding.bpLTwo.alpha = 0.5f
            binding.bpLThree.alpha = 0.5f
            binding.bpLFour.alpha = 0.5f
            binding.bpLFive.alpha = 0.5f
            binding.bpLSix.alpha = 1.0f

        }

    }



    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and before any binding field is read below.
        binding = ActivityMeasureBpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // pref is assigned before the theme check and the gender and age sheets read the "Mode"
        // flag from it.
        pref = TinyDB(this)

        // Must run before init, because init branches on the language code.
        currentLangCode = getCurrentLanguageCode(resources)

        init()



        // A true "Mode" picks the dark drawables and white picker text; false or missing picks the
        // light set with black text.
        if (pref.getBoolean("Mode", false)) {
            binding.clBp.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.ivDelete.setImageResource(R.drawable.delete)
            binding.arrowBack.setImageResource(R.drawable.arrow_back)
            binding.ivDropDown1.setImageResource(R.drawable.arrow_drop_down)
            binding.ivDropDown2.setImageResource(R.drawable.arrow_drop_down)
            binding.ivDropDown3.setImageResource(R.drawable.arrow_drop_down)

            binding.diaPicker.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.sysPicker.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.pulsePicker.setTextColor(ContextCompat.getColor(this, R.color.white))

            } else {
            binding.clBp.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.ivDelete.setImageResource(R.drawable.delete_light)
            binding.arrowBack.setImageResource(R.drawable.arrow_back_light)
            binding.ivDropDown1.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivDropDown2.setImageResource(R.drawable.arrow_drop_down_light)
            binding.ivDropDown3.setImageResource(R.drawable.arrow_drop_down_light)

            binding.diaPicker.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.sysPicker.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.pulsePicker.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
        binding.arrowBack.onSingleClick {
            // When the remote interstitial_time flag is true, the time-based gate runs, otherwise
            // the counter gate does. super.onBackPressed is called only from the gate's callback,
            // so the screen closes after the ad step.
            if (RemoteClient.remoteAdSettings?.interstitial_time?.value?: false){
                showAdAfterTime {
                    super.onBackPressed()
                }
            }else{
                showInterstitialWithCounterOdd(mainCounterBp, this) {
                    super.onBackPressed()
                }
            }

        }

        // Only the exact string "edit" turns on edit mode; null or any other value means a new
        // reading.
        val type = intent.getStringExtra("edit")
        // Defaults to 1 when the extra is absent, and is used both for the getBpById lookup and
        // for the save action.
        val id = intent.getIntExtra("id", 1)
        // Defaults to 1. It is wrapped in a new IntRef on each save tap, so the save action sees
        // its current value.
        var  x = intent.getIntExtra("x", 1)

        window.statusBarColor = ContextCompat.getColor(this.applicationContext, R.color.dashBoardStatusBarColor)


        // Paints the result card from the default sys and dia before any edit record or picker
        // change.
        colorFull(dia,sys)



        // Taken once when the screen is created. Each save tap wraps this same Date in a new
        // ObjectRef, so the saved time is the screen's opening time, not the tap time.
        var currentDate = Date()
        val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
        val formattedDate = dateFormat.format(currentDate)



        val noteDao = HrDatabase.getDatabase(applicationContext).noteDao()
        val noteRepo = NoteRepo(noteDao)
        hrResultNoteViewModel = ViewModelProvider(this,HrResultNoteViewModelFactory(noteRepo))[HrResultNoteViewModel::class.java]
        // Each emission builds a new NoteAdapter. A note sheet already open keeps the adapter it
        // was given when it opened.
        hrResultNoteViewModel.notes.observe(this) {
            adapter = NoteAdapter(it, this, this, pref)
        }



        val bpDao = HrDatabase.getDatabase(applicationContext).bpDao()
        val bpRepo = BpRepo(bpDao)
        bpResultDataViewModel = ViewModelProvider(this,BpResultDataViewModelFactory(bpRepo))[BpResultDataViewModel::class.java]

        // The addition runs on the IO dispatcher after onCreate continues, so code that reads maxX
        // before it finishes sees 1.
        lifecycleScope.launch(Dispatchers.IO) {
            maxX += bpResultDataViewModel.max
        }


        binding.saveBp.onSingleClick {
            // New Ref holders are made per tap, so a save action always starts from the current x
            // and currentDate, not from a previous tap.
            val xRef = Ref.IntRef().apply { element = x }
            val dateRef = Ref.ObjectRef<Date>().apply { element = currentDate }
            // Same flag split as the back arrow. SaveBpAction follows the timed gate, and
            // IncrementCounterAndSaveBp follows the counter gate.
            if (RemoteClient.remoteAdSettings?.interstitial_time?.value?: false){
                showAdAfterTime(SaveBpAction(this, type, id, xRef, dateRef))
            }else{
                showInterstitialWithCounterOdd(mainCounterBp, this, IncrementCounterAndSaveBp(this, type, id, xRef, dateRef))
            }

        }
        // Edit mode relabels save, shows the color legend and starts observing the stored record.
        if (type == "edit") {
            binding.saveBp.setText(R.string.editresult)
            binding.bpColorsView.visibility = View.VISIBLE
            // ViewModelProvider returns the existing instance for this owner and class, so this
            // reassignment yields the same view model created above.
            bpResultDataViewModel = ViewModelProvider(this,BpResultDataViewModelFactory(bpRepo))[BpResultDataViewModel::class.java]
            // The record is looked up by the "id" extra. Every emission overwrites the
            // pickers, the sys, dia and pulse fields, and the baseline fields, so a later database
            // change resets what the user has picked.
            bpResultDataViewModel.getBpById(id).observe(this){ bdc->
                if (bdc != null) {
                    Log.d("Gender",bdc.toString())
                    binding.sysPicker.setValue(bdc.sys)
                    // deleteObj is assigned only here. The delete icon is hidden outside edit
                    // mode, and the delete path reads deleteObj, so it depends on this
                    // observer having delivered a non-null record.
                    deleteObj = bdc
                    binding.diaPicker.setValue(bdc.dia)
                    binding.pulsePicker.setValue(bdc.pulse)
                    // Reads the language index saved under "myLang", defaulting to 0. An index
                    // outside 0..14 gives an empty label.
                    val myLang: SharedPreferences =
                        getSharedPreferences("myLang", MODE_PRIVATE)

                    var genderLabel = ""
                    val savedLangIndex = myLang.getInt("myLang", 0)
                    // Matches the stored English key. A gender outside the four keys leaves
                    // genderLabel empty, and tvMale is cleared.
                    when(bdc.gender){
                        "Male" -> {
                            genderLabel =  when (savedLangIndex) {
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
                            genderLabel =  when (savedLangIndex) {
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
                            genderLabel =  when (savedLangIndex) {
                                0 -> "Non-binary"
                                1 -> "غير ثنائي"
                                2 -> "নন-বাইনার"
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
                            genderLabel =  when (savedLangIndex) {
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
                    }
                    binding.tvMale.setText(genderLabel)
                    // Same digit choice as init, applied to the stored age so it replaces the
                    // default 30 shown at startup.
                    if (currentLangCode == "ar"){
                        binding.tvAgeeee.text = getArabicNumberString(bdc.age)
                    }else if (currentLangCode == "hi"){
                        binding.tvAgeeee.text = getHindiNumberString(bdc.age)
                    }else if (currentLangCode == "bn"){
                        binding.tvAgeeee.text = getBengaliNumberString(bdc.age)
                    }else{
                        binding.tvAgeeee.text = bdc.age.toString()
                    }

                    val dateFormat = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
                    val formattedDate = dateFormat.format(bdc.date)

                    when {
                        // An empty first note means no real notes were saved, so a sample hint is
                        // shown. Otherwise all notes are joined with ", ", for example ["a", "b"]
                        // becomes "a, b".
                        bdc.notes[0].toString() == "" -> {
                            binding.marqueeNotes.setText(R.string.hr_result_activity_note_example)
                            // Selecting the TextView is what lets a marquee-ellipsized line start
                            // scrolling.
                            binding.marqueeNotes.isSelected = true
                        }
                        else -> {
                            binding.marqueeNotes.text = bdc.notes.joinToString(", ")
                            binding.marqueeNotes.isSelected = true
                        }
                    }

                    // Recolors from the stored values first, then copies them into the fields.
                    // Later picker changes recolor from these values, not from the defaults.
                    colorFull(bdc.dia, bdc.sys)
                    sys = bdc.sys
                    dia = bdc.dia
                    pulse =bdc.pulse
                    // preGender and gender both take the stored key, so the gender sheet
                    // preselects the saved choice.
                    preGender = bdc.gender
                    preAge = bdc.age
                    // These are the notes loaded with the record; arrayNotesIds, which the note
                    // clicks fill, is kept separate.
                    perArrayNotesIds = bdc.notes
                    gender = bdc.gender

                }
            }

        }else{
            // For a new reading the delete icon is hidden. This is the only way into the delete
            // path, which reads deleteObj.
            binding.ivDelete.setVisibilityWithWord(View.GONE)
        }


        binding.ivDelete.onSingleClick {
            // A new sheet is built on every tap and stored in dialog2. The views are looked up
            // after setContentView, since they come from the inflated delete layout.
            dialog2 = BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.delete_dialog,null)
            dialog2!!.setContentView(layout)
            dialog2!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog2!!.show()
            val deleteButton = dialog2!!.findViewById<Button>(R.id.deleteallbutton)
            val notnow = dialog2!!.findViewById<TextView>(R.id.notnowdelete)
            val description = dialog2!!.findViewById<TextView>(R.id.deletebottomtext)
            description!!.setText(R.string.areyousure2)

            // "Not now" only dismisses; nothing is deleted.
            notnow!!.setOnClickListener{
                dialog2!!.dismiss()
            }
            deleteButton!!.setOnClickListener {
                // The confirmation goes through the same flag-chosen gate. DeleteBpAction or
                // IncrementCounterAndDeleteBp receives the activity and can reach deleteObj and
                // dialog2 through it.
                if (RemoteClient.remoteAdSettings?.interstitial_time?.value?: false){
                    showAdAfterTime(DeleteBpAction(this))
                }else{
                    showInterstitialWithCounterOdd(mainCounterBp, this, IncrementCounterAndDeleteBp(this))
                }


            }


        }

        // Opens the age sheet with its picker set from the age now on screen.
        binding.cvAge.onSingleClick {
            val dialog = BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.age_picker_bottom_sheet,null)
            dialog.setContentView(layout)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()
            val saveButton = dialog.findViewById<Button>(R.id.saveButtonAgePicker)
            val cancel = dialog.findViewById<TextView>(R.id.cancelAgePicker)
            val numberPicker = dialog.findViewById<NumberPicker>(R.id.number_picker)
            numberPicker!!.value = binding.tvAgeeee.text.toString().toInt()
            // Every scroll writes age and preAge at once. The cancel button only dismisses, so a
            // value scrolled to before cancelling stays in these fields.
            numberPicker.setOnValueChangedListener { view, scrollState, newValue ->
                age =newValue
                preAge =newValue
            }
            // Matches the sheet's picker colors to the same "Mode" theme used for the main
            // pickers.
            if (pref.getBoolean("Mode",false)){
                numberPicker.setTextColor(ContextCompat.getColor(this,R.color.white))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(this,R.color.white))

            }else{
                numberPicker.setTextColor(ContextCompat.getColor(this,R.color.black))
                numberPicker.setSelectedTextColor(ContextCompat.getColor(this,R.color.black))
            }

            saveButton!!.onSingleClick {
                // The age action is invoked directly, without the flag check used by the other
                // buttons. It gets the edit type and the open sheet through a Ref.
                ShowAgeAdAction(this, type, Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }).invoke()
            }
            cancel!!.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Opens the gender sheet with the current gender preselected.
        binding.cvGender.onSingleClick {
            val dialog = BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.hr_gender_bottom_sheet,null)
            dialog.setContentView(layout)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()
            val maleButton = dialog.findViewById<Button>(R.id.buttonMale)
            val femaleButton = dialog.findViewById<Button>(R.id.buttonFemale)
            val nonBinaryButton = dialog.findViewById<Button>(R.id.buttonNonBinary)
            val othersButton = dialog.findViewById<Button>(R.id.buttonOthers)
            val saveButton = dialog.findViewById<Button>(R.id.saveButtonGender)

            // Local variable to track selection
            var genderText = ""
            // Button text shown for the selected gender
            var genderDisplayText = ""

            // Colors the button for the current gender key as selected. Any other value leaves the
            // buttons as laid out and both temp values empty.
            when (gender){
                "Male" -> {
                    if (pref.getBoolean("Mode", false)) {
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.gender_selected_color))
                        femaleButton.setTextColor(getColor(R.color.white))
                        nonBinaryButton.setTextColor(getColor(R.color.white))
                        othersButton.setTextColor(getColor(R.color.white))
                    }else{
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.white))
                        femaleButton.setTextColor(getColor(R.color.black))
                        nonBinaryButton.setTextColor(getColor(R.color.black))
                        othersButton.setTextColor(getColor(R.color.black))
                    }
                    // Each branch stores the English key for saving and the tapped button's text
                    // for display, so the two can differ in non-English locales.
                    genderText = gender
                    genderDisplayText = maleButton.text.toString()
                }
                "Female" -> {
                    if (pref.getBoolean("Mode", false)) {
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.black))
                        femaleButton.setTextColor(getColor(R.color.white))
                        nonBinaryButton.setTextColor(getColor(R.color.black))
                        othersButton.setTextColor(getColor(R.color.black))
                    }else{
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.black))
                        femaleButton.setTextColor(getColor(R.color.black))
                        nonBinaryButton.setTextColor(getColor(R.color.white))
                        othersButton.setTextColor(getColor(R.color.black))
                    }
                    genderText = gender
                    genderDisplayText = femaleButton.text.toString()
                }
                "Non-binary" -> {
                    if (pref.getBoolean("Mode", false)) {
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.white))
                        femaleButton.setTextColor(getColor(R.color.white))
                        nonBinaryButton.setTextColor(getColor(R.color.gender_selected_color))
                        othersButton.setTextColor(getColor(R.color.white))
                    }else{
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_selected)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.white))
                        femaleButton.setTextColor(getColor(R.color.white))
                        nonBinaryButton.setTextColor(getColor(R.color.gender_selected_color))
                        othersButton.setTextColor(getColor(R.color.white))
                    }
                    genderText = gender
                    genderDisplayText = nonBinaryButton.text.toString()
                }
                "Others" -> {
                    if (pref.getBoolean("Mode", false)) {
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_selected)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.white))
                        femaleButton.setTextColor(getColor(R.color.white))
                        nonBinaryButton.setTextColor(getColor(R.color.white))
                        othersButton.setTextColor(getColor(R.color.gender_selected_color))
                    }else{
                        maleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        femaleButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        nonBinaryButton!!.setBackgroundResource(R.drawable.gender_button_unselected_light)
                        othersButton!!.setBackgroundResource(R.drawable.gender_button_selected)

                        // Set text colors
                        maleButton.setTextColor(getColor(R.color.black))
                        femaleButton.setTextColor(getColor(R.color.black))
                        nonBinaryButton.setTextColor(getColor(R.color.black))
                        othersButton.setTextColor(getColor(R.color.white))
                    }
                    genderText = gender
                    genderDisplayText = othersButton.text.toString()
                }
            }
            // The pick is held in the refs until Save applies it after the ad step.
            val tempGender = Ref.ObjectRef<String>().apply { element = genderText }
            val tempGenderTwo = Ref.ObjectRef<String>().apply { element = genderDisplayText }
            // Every selection handler gets all four buttons, so it can restyle them, and shares
            // the same two refs, so the last tap wins.
            maleButton!!.onSingleClick(GenderMaleSelection(this, maleButton, femaleButton!!, nonBinaryButton!!, othersButton!!, tempGender, tempGenderTwo))
            femaleButton.onSingleClick(GenderFemaleSelection(this, maleButton, femaleButton, nonBinaryButton, othersButton, tempGender, tempGenderTwo))
            nonBinaryButton.onSingleClick(GenderNonBinarySelection(this, maleButton, femaleButton, nonBinaryButton, othersButton, tempGender, tempGenderTwo))
            othersButton.onSingleClick(GenderOthersSelection(this, maleButton, femaleButton, nonBinaryButton, othersButton, tempGender, tempGenderTwo))
            // A null type is passed as an empty string, which never equals "edit".
            saveButton!!.onSingleClick(GenderApplyAction(this, tempGenderTwo, tempGender, type ?: "", Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }))
        }
        // Opens the notes sheet with the current adapter and save and add buttons.
        binding.cvNote.onSingleClick {
            val dialog = BottomSheetDialog(this,R.style.AppBottomSheetDialogTheme)
            val layout = layoutInflater.inflate(R.layout.add_note_bottom_sheet,null)
            dialog.setContentView(layout)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()
            val saveNoteButton = dialog.findViewById<Button>(R.id.saveButtonNote)
            // After the interstitial step, save shows the picked notes and add opens AddEditNotesActivity.
            // Note selection itself arrives through onNoteItemClick and onNoteItemClickRemove.
            val sheet = Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }
            // Save goes through the flag-chosen gate. NotesMarqueeUpdate or
            // IncrementCounterAndShowNotes gets the sheet Ref so it can close it.
            saveNoteButton!!.setOnClickListener {
                if (RemoteClient.remoteAdSettings?.interstitial_time?.value?: false){
                    showAdAfterTime(NotesMarqueeUpdate(this, sheet))
                }else{
                    showInterstitialWithCounterOdd(mainCounterBp, this, IncrementCounterAndShowNotes(this, sheet))
                }
            }
            // In edit mode, opening the notes sheet already relabels save as "update", before any
            // note is picked.
            if (type == "edit") {
                updateButton()
            }
            val openNote = dialog.findViewById<Button>(R.id.addNewNote)
            val rvNote = dialog.findViewById<RecyclerView>(R.id.rvNoteBottomSheet)

            // Rows that run from the start edge let the note chips wrap across lines.
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            rvNote!!.layoutManager = layoutManager
            // If the notes LiveData has not emitted yet, this attaches null and the sheet shows no
            // notes.
            rvNote.adapter = adapter



            openNote!!.setOnClickListener {

                // Adding a note goes through the same gate. The sheet is dismissed and
                // AddEditNotesActivity is opened by the chosen action.
                if (RemoteClient.remoteAdSettings?.interstitial_time?.value?: false){
                    showAdAfterTime(OpenAddEditNotesAfterDismiss(sheet, this))
                }else{
                    showInterstitialWithCounterOdd(mainCounterBp, this, IncrementCounterAndOpenAddEditNotes(this, sheet))
                }
            }

        }



        /**
         * Picker listeners
         */
        binding.sysPicker.setOnValueChangedListener { picker, oldVal, newVal ->
               sys = newVal
               // Each picker change stores its value, recolors from the current dia and sys, and
               // in edit mode relabels save as "update".
               colorFull(dia,sys)
               if (type == "edit") {
                   updateButton()
               }
        }
        binding.diaPicker.setOnValueChangedListener { picker, oldVal, newVal ->

                dia = newVal
                // Recolors with the new dia and the last sys, whether that came from the defaults,
                // the record or the sys picker.
                colorFull(dia,sys)
                if (type == "edit") {
                    updateButton()
                }
        }

        binding.pulsePicker.setOnValueChangedListener { picker, oldVal, newVal ->

                pulse = newVal
                // colorFull takes only dia and sys, so a pulse change leaves the card as it was;
                // in edit mode only the label changes.
                colorFull(dia,sys)
                if (type == "edit") {
                    updateButton()
                }
        }

        // Runs last, after the binding and theme are set, so the ad layout views exist.
        displayNative()

    }


    /******************************************************
     * On note item click
     ******************************************************/

    override fun onNoteItemClick(noteId: String) {
        // Called by NoteAdapter when a note is picked; the id is appended to the working
        // selection.
        arrayNotesIds.add(noteId)

    }

    /******************************************************
     * On note item remove
     ******************************************************/
    override fun onNoteItemClickRemove(noteId: String) {
        // ArrayList.remove drops only the first matching id, so a duplicated id stays once.
        arrayNotesIds.remove(noteId)
    }
    /**
     * Puts back the "edit result" label that edit mode shows at first.
     */
    fun undoUpdateButton(){
        binding.saveBp.setText(R.string.editresult)
    }
    /**
     * Switches save to the "update result" label; the picker listeners and the notes sheet call
     * this in edit mode.
     */
    fun updateButton(){
        binding.saveBp.setText(R.string.updateresult)
    }
}
