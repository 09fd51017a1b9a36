/*
 * Shows the live step count, the daily step goal, calories and distance, and runs a stopwatch and
 * a step-goal picker beside them. Step data arrives from the activity-scoped ProgressViewModel's
 * progress flow, which is collected in onViewCreated and fed through updateUserInterface into
 * updateProgress. The stopwatch state lives in TinyDB so it survives leaving the screen: "Counter"
 * equal to "pause" means the stopwatch is running, "stopwatch" holds elapsed milliseconds and
 * "backgroundRTime" the wall-clock time at onPause, and the time between these is added back on
 * return. onAttach must run first to set containerActivity, and onCreateView must create pref and
 * load stepGoalLabels before anything reads them.
 */
package com.example.heartratemonitorapp.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.mainCountCounter
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.activities.BaseActivity
import com.example.heartratemonitorapp.databinding.FragmentCounterBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.stepcounter.ProgressState
import com.example.heartratemonitorapp.stepcounter.ProgressViewModel
import com.example.heartratemonitorapp.stepcounter.settings.service.StepCounterService
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.onSingleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Must be hosted by a BaseActivity, because onAttach casts its context to that type and any other
 * host throws ClassCastException.
 */
class CounterFragment : Fragment() {
    lateinit var containerActivity: BaseActivity
    /**
     * Inflated the first time it is read, which is inside onCreateView through uiChanges, and the
     * same binding is then kept for the fragment's lifetime.
     */
    val binding: FragmentCounterBinding by lazy {
        FragmentCounterBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the host activity, so this fragment shares the ProgressViewModel instance with the
     * activity's other fragments; ProgressViewModel.Factory builds it.
     */
    val viewModel: ProgressViewModel by activityViewModels {
        ProgressViewModel.Factory
    }
    /**
     * Last step count seen by updateProgress, so the picker listener can redraw the ring against a
     * new goal without waiting for the next emission.
     */
    private var stepsTakenActivity :Int =0;
    /**
     * Goal kept as a digit string and parsed with toFloat for progressMax; onCreateView replaces
     * it with the stored "StepTaken" value.
     */
    private var stepGoals :String ="35000";
    /**
     * Index into both the picker and stepGoalLabels; the default 9 matches the "500" goal that
     * onCreateView stores when none is saved.
     */
    var pickerInt = 9;
    lateinit var pref: TinyDB
    /**
     * running blocks double starts and stops; startTime is an elapsedRealtime base chosen so that
     * elapsedTime = now - startTime.
     */
    private var running = false
    private var startTime: Long = 0
    private var elapsedTime: Long = 0

    /**
     * Loaded in onCreateView before updateProgress or the picker can index it with pickerInt.
     */
    lateinit var stepGoalLabels : Array<String>

    /**
     * Elapsed milliseconds read back from "stopwatch", used only to draw the time while the
     * stopwatch is not ticking.
     */
    private var stopWatchTime = 0L


    /**
     * The no-argument constructor binds to the looper of the thread that constructs the fragment,
     * and updateTimer runs on that thread.
     */
    private val handler = Handler()
    /**
     * Each tick derives elapsedTime from the clock rather than adding 1000, so late ticks cause no
     * drift; it posts itself again only while running is true.
     */
    private val updateTimer = object : Runnable {
        override fun run() {
            if (running) {
                elapsedTime = SystemClock.elapsedRealtime() - startTime
                updateUI(elapsedTime)
                handler.postDelayed(this, 1000)
            }
        }
    }




    /**
     * Shows the permission layout and asks for ACTIVITY_RECOGNITION with request code 10, which
     * onRequestPermissionsResult matches. The fragment's own requestPermissions sends the answer
     * back to this fragment.
     */
    private fun checkPermissionPhysical() {
        if (ContextCompat.checkSelfPermission(
                containerActivity,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            binding.permissionLayout.visible()
            requestPermissions(
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                10
            )

        }
    }
    /**
     * Maps a stored goal ("2500") to its picker index through its comma-formatted label, index 9
     * being 500 and 0 to 8 running from 1,000 to 35,000; any other string leaves pickerInt and
     * "PickerInt" unchanged.
     */
    private fun checkStepGoals(stepGoals:String){
        // Locale.ROOT keeps the comma grouping whatever the device locale is, so the labels match.
        // For example, "15000" becomes "15,000" and selects index 4.
        when("%,d".format(java.util.Locale.ROOT, stepGoals.toIntOrNull() ?: 0)){
            "500"->{
                pref.putString("PickerInt","9")
                pickerInt=9
            }
            "1,000"->{
                pref.putString("PickerInt","0")
                pickerInt=0
            }
            "2,500"->{
                pref.putString("PickerInt","1")
                pickerInt=1
            }
            "5,000"->{
                pref.putString("PickerInt","2")
                pickerInt=2
            }
            "10,000"->{
                pref.putString("PickerInt","3")
                pickerInt=3
            }
            "15,000"->{
                pref.putString("PickerInt","4")
                pickerInt=4
            }
            "20,000"->{
                pref.putString("PickerInt","5")
                pickerInt=5
            }
            "25,000"->{
                pref.putString("PickerInt","6")
                pickerInt=6
            }
            "30,000"->{
                pref.putString("PickerInt","7")
                pickerInt=7
            }
            "35,000"->{
                pref.putString("PickerInt","8")
                pickerInt=8
            }

            else ->{

            }
        }
    }




    /**
     * Only silences a lint warning; it has no effect at runtime.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun clickListeners(){

        binding.apply {
            // Toggles on the stored "Counter" value: "pause" means running, so a tap stores
            // "Play", shows the start icon and stops; any other value starts the stopwatch.
            ivStartStop.onSingleClick {
                activity?.let {
                    // Comparing with true sends a null settings object or a null flag to the else
                    // branch.
                    if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                        it.showAdAfterTime {
                            if (pref.getString("Counter") == "pause") {
                                pref.putString("Counter", "Play")
                                ivStartStop.setImageResource(R.drawable.start_run)
                                stopStopwatch()
                            } else {
                                // "Service" is stored in pref and set before the start, so only a
                                // start made while it is empty launches StepCounterService; later
                                // taps only resume the stopwatch.
                                if(pref.getString("Service")=="") {
                                    pref.putString("Service","serviceStarted")
                                    startStepCounterService()
                                }
                                pref.putString("Counter", "pause")
                                ivStartStop.setImageResource(R.drawable.pause)
                                startStopwatch()
                            }
                        }
                    } else {
                        // mainCountCounter is raised only inside the callback, so it counts the
                        // toggles that went through this branch.
                        showInterstitialWithCounterOdd(mainCountCounter, it) {
                            mainCountCounter++
                            if (pref.getString("Counter") == "pause") {
                                pref.putString("Counter", "Play")
                                ivStartStop.setImageResource(R.drawable.start_run)
                                stopStopwatch()
                            } else {
                                if(pref.getString("Service")=="") {
                                    pref.putString("Service","serviceStarted")
                                    startStepCounterService()
                                }
                                pref.putString("Counter", "pause")
                                ivStartStop.setImageResource(R.drawable.pause)
                                startStopwatch()
                            }

                        }
                    }

                }

            }

            // Opens a bottom sheet picker for the daily goal; the listener below stores each new
            // value at once.
            llEdit.onSingleClick {
                val dialog = BottomSheetDialog(
                    requireContext(),
                    R.style.AppBottomSheetDialogTheme
                )
                val view = layoutInflater
                    .inflate(R.layout.condition_picker_bottomsheet, null)
                dialog.setContentView(view)
                // Opened fully expanded, so the whole picker is visible without dragging.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.show()

                // The layout must contain all four ids: textView and numberPicker are forced at
                // once, and saveBtn and cancel are forced when their listeners are set, so a
                // missing id throws NullPointerException.
                val saveBtn: Button? = dialog.findViewById(R.id.saveButtonAgePicker)
                val cancel: TextView? = dialog.findViewById(R.id.cancelAgePicker)
                val textView: TextView = dialog.findViewById(R.id.tvBmHeading)!!
                textView.text = getString(R.string.step_daily_goal_unit)
                val  numberPicker : NumberPicker = dialog.findViewById(R.id.number_picker)!!
                // "Mode" true gives white picker text, otherwise black; the same flag picks the
                // ring colours in lightMode.
                if (pref.getBoolean("Mode", false)) {
                    // activity is forced with !!, so this throws if the fragment is detached when
                    // the sheet opens.
                    numberPicker.setTextColor(activity?.let { it1 ->
                        ContextCompat.getColor(
                            it1, R.color.white
                        )
                    }!!)
                    numberPicker.selectedTextColor = ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                } else {
                    numberPicker.setTextColor(ContextCompat.getColor(
                        requireContext(), R.color.black
                    ))
                    numberPicker.selectedTextColor = ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                }
               numberPicker.minValue =0
               // Indices 0 to 9 must line up with the ten entries of stepGoalLabels and with the
               // cases below, since stepGoalLabels[pickerInt] is read elsewhere.
               numberPicker.maxValue =9
               numberPicker.displayedValues = stepGoalLabels
               // Syncs pickerInt from the stored goal before it sets the picker value, so the
               // sheet opens on the saved goal.
               pref.getString("StepTaken")?.let { checkStepGoals(it) }
              numberPicker.value = pickerInt

               // Each scroll stores the goal, updates stepGoals and pickerInt and rescales the
               // ring straight away. Save only refreshes the label, and Cancel only dismisses, so
               // the stored goal remains. For example, newVal 3 stores "10000", and with 2,500
               // steps the ring shows a quarter.
               numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->

                   when(newVal){
                       0 ->{
                           stepGoals= "1000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =0
                           // Reuses the count last kept by updateProgress, because the progress
                           // flow may not emit while the sheet is open.
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       1 ->{
                           stepGoals= "2500"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =1
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       2 ->{
                           stepGoals= "5000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =2
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       3 ->{
                           stepGoals= "10000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =3
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       4 ->{
                           stepGoals= "15000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =4
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       5 ->{
                           stepGoals= "20000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =5
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       6 ->{
                           stepGoals= "25000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =6
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       7 ->{
                           stepGoals= "30000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =7
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       8 ->{
                           stepGoals= "35000"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =8
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                       9 ->{
                           stepGoals= "500"
                           pref.putString("StepTaken",stepGoals)
                           pickerInt =9
                           binding.circularProgressBar.progressMax = stepGoals.toFloat()
                           binding.circularProgressBar.progress = stepsTakenActivity.toFloat()
                       }
                   }

               }


                // Save also waits for the same ad choice as the start button, then writes "Step
                // goal: <label>" for the current pickerInt and closes the sheet.
                saveBtn!!.onSingleClick {

                    if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
                        containerActivity.showAdAfterTime {
                            binding.apply {
                                tvStepGoals.text = getString(R.string.step_goal) + ": " +stepGoalLabels[pickerInt]
                            }
                            dialog.dismiss()
                        }
                    } else {
                        showInterstitialWithCounterOdd(mainCountCounter, containerActivity) {
                            mainCountCounter++
                            binding.apply {
                                tvStepGoals.text = getString(R.string.step_goal) + ": " +stepGoalLabels[pickerInt]
                            }
                            dialog.dismiss()
                        }
                    }



                }

                cancel!!.setOnClickListener {
                    dialog.dismiss()
                }

            }



        }
    }


    /**
     * Sets the background ring's colours from the "Mode" flag; it runs once from onCreateView.
     */
    private fun lightMode() {
        if (pref.getBoolean("Mode", false)) {
            binding.apply {
                circularProgressBarbg.backgroundProgressBarColor = (
                    ContextCompat.getColor(
                        requireContext(), R.color.dashBoardBottomMenuColor
                    )
                )
                circularProgressBarbg.progressBarColor = (
                    ContextCompat.getColor(
                        requireContext(), R.color.measureHrProgressTintColorNoProgress
                    )
                )
            }
        } else {
            binding.apply {
                circularProgressBarbg.backgroundProgressBarColor = (
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                circularProgressBarbg.progressBarColor = (
                    ContextCompat.getColor(
                        requireContext(), R.color.bg_counter_value
                    )
                )
            }

        }

    }


    /**
     * Works only while stopped; it zeroes the in-memory count and the display but leaves
     * "stopwatch" in pref as it is.
     */
    private fun resetStopwatch() {
        if (!running) {
            elapsedTime = 0
            updateUI(elapsedTime)
        }
    }

     /**
      * ContextCompat calls startForegroundService on API 26 and later, where the started service
      * must then call startForeground promptly.
      */
     fun startStepCounterService(){
        val serviceIntent = Intent(requireContext(), StepCounterService::class.java)
        ContextCompat.startForegroundService(requireContext(), serviceIntent)
    }

     /**
      * Does nothing if already running, so repeat calls from onCreateView and onResume start only
      * one tick loop.
      */
     fun startStopwatch() {
        if (!running) {

            // With nothing counted in memory yet (a new screen), a non-empty persisted "stopwatch"
            // value is taken before the start time is derived from it; a count the caller has set,
            // such as the saved one plus the time away, is kept.
            if(elapsedTime == 0L && pref.getString("stopwatch")!="") {
                elapsedTime = pref.getString("stopwatch").toLong()

            }
            // Moves the base back by the count so the display carries on from it. For example,
            // with elapsedTime 90,000 and elapsedRealtime 1,000,000, startTime is 910,000 and the
            // first tick shows 01:30.
            startTime = SystemClock.elapsedRealtime() - elapsedTime
            // When called on the handler's thread, the posted tick runs only after this method
            // returns, by which time running is already true.
            handler.post(updateTimer)
            running = true
        }
    }

     /**
      * Stores the count as a string in "stopwatch" so uiChanges and startStopwatch can resume it,
      * and removes any pending tick.
      */
     fun stopStopwatch() {
        if (running) {
            pref.putString("stopwatch", elapsedTime.toString())
            handler.removeCallbacks(updateTimer)
            running = false
        }
    }

    /**
     * Draws the saved time and the matching start or pause icon before any tick runs; the field
     * values are still the defaults at this point.
     */
    private fun uiChanges(){
        if(pref.getString("stopwatch")!=""){
            Log.d("TAG123",pref.getString("stopwatch").toLong().toString())
            // toLong throws NumberFormatException unless the value is numeric; in this file only
            // stopStopwatch and onPause write it, always from a Long.
            stopWatchTime = pref.getString("stopwatch").toLong()
            updateUI(stopWatchTime)
        }else
        {
            val minutes = 0
            val seconds = 0
            binding.tvTime.text = String.format("%02d:%02d",  minutes, seconds)
        }

        if(pref.getString("Counter")=="pause"){
            binding.ivStartStop.setImageResource(R.drawable.pause)
        }else{
            binding.ivStartStop.setImageResource(R.drawable.start_run)

        }

    }


    /**
     * apply returns the same state, so the result is only the UI side effects. "#,##0" groups the
     * digits with the default locale's separator, for example 12345 becomes "12,345".
     */
    private fun updateProgress(state: ProgressState): ProgressState = state.apply {
        val formatter = DecimalFormat("#,##0")
        val stepString =  formatter.format(state.stepsTaken.toDouble())
        stepsTakenActivity=state.stepsTaken.toInt()
        binding.apply {
            tvSteps.text = stepString.toString()
            // The separator here is " :", while the save button writes ": ".
            tvStepGoals.text =getString(R.string.step_goal)+" :"+ stepGoalLabels[pickerInt]
            circularProgressBar.progressMax = stepGoals.toFloat()
            circularProgressBar.progress = stepsTaken.toFloat()

            // Traced with 1,000 steps: 1000 × 0.04 × 1.0329670329670328 = 41.318…, which is shown
            // as "41.3" in the default locale.
            val kiloCalories = stepsTaken * 0.04 * 1.0 * 1.0329670329670328
            tvkcal.text = String.format("%.1f", kiloCalories)

            // assuming a step length of 72 cm, calculate distance travelled in kilometers
            val stepLength = 72.0
            // With 1,000 steps, 1000 × 72 / 100000 = 0.72, which is shown as "0.720".
            val distanceTravelled = stepsTaken * stepLength / 100000
            tvDistance.text = String.format("%.3f", distanceTravelled)
        }

    }


    @SuppressLint("DefaultLocale")
    private fun updateUI(elapsedTime: Long) {
        // Minutes are not capped at 60. For example, 125,000 ms shows "02:05" and 3,700,000 ms
        // shows "61:40".
        val minutes = elapsedTime / 1000 / 60
        val seconds = elapsedTime / 1000 % 60
        binding.tvTime.text = String.format("%02d:%02d", minutes, seconds)
    }



    /**
     * Entry point for the progress collector in onViewCreated; it delegates to updateProgress and
     * drops that method's return value.
     */
    fun updateUserInterface(state: ProgressState) {
            updateProgress(state)
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast also gives the other methods a non-null activity reference before onCreateView
        // runs.
        containerActivity = context as BaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
         // pref and stepGoalLabels must be set before the next three calls, because each of them
         // reads them.
         pref = TinyDB(activity)
        stepGoalLabels = resources.getStringArray(R.array.my_string_array)
         uiChanges()
         clickListeners()
        lightMode()

        // While running, adds the wall-clock gap since onPause to the saved count. For example,
        // saved 60,000 with backgroundRTime 1,000,000 and now 1,030,000 gives 90,000, shown as
        // "01:30". Because elapsedTime is then non-zero, startStopwatch keeps it.
        if (pref.getString("Counter") == "pause") {
            if("${pref.getString("backgroundRTime")}"!="") {
                // Calendar.getInstance().time.time is the current wall-clock time in milliseconds,
                // the same kind of value onPause stores.
                val currentTimeMillis = Calendar.getInstance().time
                var currentTime: Long = currentTimeMillis.time
                val timeDiff = currentTime - pref.getString("backgroundRTime").toLong()
                stopWatchTime = pref.getString("stopwatch").toLong() + timeDiff
                updateUI(stopWatchTime)
                elapsedTime = stopWatchTime
                startStopwatch()
            }
        } else {
            // While stopped, only draws the saved count without starting a tick. onPause writes
            // "stopwatch" together with "backgroundRTime", so a non-empty time here comes with a
            // count.
            if("${pref.getString("backgroundRTime")}"!="") {
                val currentTimeMillis = Calendar.getInstance().time
                var currentTime: Long = currentTimeMillis.time
                var backgroundRTime = pref.getString("backgroundRTime").toLong()
                var stopWatchTime = pref.getString("stopwatch").toLong()

                updateUI(stopWatchTime)
            }
        }
        // On first use, stores the default "500", which checkStepGoals maps to index 9. Both
        // branches then load stepGoals and sync pickerInt from the stored value.
        if(pref.getString("StepTaken")=="")
        {
            pref.putString("StepTaken","500")
            stepGoals=pref.getString("StepTaken")
            pref.getString("StepTaken").let { checkStepGoals(it) }
        }else{
            stepGoals=pref.getString("StepTaken")
            pref.getString("StepTaken").let { checkStepGoals(it) }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next screen goes on from the count onPause saved; this one stops ticking.
        handler.removeCallbacks(updateTimer)
    }

    /**
     * Saves state only while running: the exact count and the wall-clock time of leaving, which
     * onResume and onCreateView later use to add the gap. A stopped stopwatch was already saved by
     * stopStopwatch.
     */
    override fun onPause() {
        super.onPause()
        if (pref.getString("Counter") == "pause") {
            pref.putString("stopwatch", elapsedTime.toString())
           val  currentTimeMillis = Calendar.getInstance().time
            pref.putString("backgroundRTime", currentTimeMillis.time.toString())
        }

    }

    /**
     * Handles only request code 10, sent by checkPermissionPhysical.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, @NonNull permissions: Array<String>, @NonNull grantResults: IntArray
    ) {
        when (requestCode) {
            10 -> {
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    activity.let {
                        binding.permissionLayout.gone()
                    }

                } else {
                    // A false result after a denial means the system will not show the prompt
                    // again, so the dialog offers the app's settings page instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            containerActivity,
                            Manifest.permission.ACTIVITY_RECOGNITION
                        )
                    ) {
                        val builder = AlertDialog.Builder(containerActivity)
                        builder.setTitle(R.string.dialog_box_title)
                        builder.setMessage(R.string.why_need)
                        builder.setIcon(android.R.drawable.ic_dialog_alert)
                        // This replaces the title set from R.string.dialog_box_title with white
                        // HTML text.
                        builder
                            .setTitle(Html.fromHtml("<font color='#FFFFFF'>Permission Required</font>"))
                        builder.setPositiveButton("Setting") { dialog, which ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // A "package:" URI for this app makes the settings screen open this
                            // app's details page.
                            intent.data = Uri.parse("package:${containerActivity.packageName}")
                            startActivity(intent)
                        }
                        builder.setNegativeButton("Dismiss") { dialog, which ->
                            dialog.dismiss()
                        }
                        val alertDialog: AlertDialog = builder.create()
                        alertDialog.setCancelable(true)
                        alertDialog.show()
                        // The message view exists only after show builds the dialog, so the
                        // colours are applied afterwards; messageView is forced with !!.
                        val messageView = alertDialog.findViewById<TextView>(android.R.id.message)
                        messageView!!.setTextColor(Color.WHITE)
                        val view = alertDialog.window?.decorView?.findViewById<View>(android.R.id.content)
                        view?.setBackgroundColor(resources.getColor(R.color.inner))
                        val btnPositive: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        val btnNegative: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        btnPositive.setTextColor(resources.getColor(R.color.progresstint))
                        btnNegative.setTextColor(resources.getColor(R.color.progresstint))
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Re-checks the permission on every resume, since it can be granted or revoked in settings
     * while the screen is away. tvAllow asks for it, and nowAllow leaves for measureHrFragment.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                containerActivity,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {


            binding.permissionLayout.visible()


            binding.tvAllow.setOnClickListener {
                checkPermissionPhysical()
                binding.scrollView123.visible()
            }

            binding.nowAllow.setOnClickListener {
                binding.permissionLayout.gone()
                findNavController().navigate(R.id.measureHrFragment)
            }



        }
        else
        {
            binding.permissionLayout.gone()
            binding.scrollView123.visible()

        }

        // Recomputes the count from the saved value plus the gap and resumes. If onCreateView
        // already started the stopwatch, startStopwatch returns at once and the next tick
        // recomputes elapsedTime from startTime.
        if (pref.getString("Counter") == "pause") {
            if("${pref.getString("backgroundRTime")}"!="") {
                val currentTimeMillis = Calendar.getInstance().time
                var currentTime: Long = currentTimeMillis.time
                var backgroundRTime = pref.getString("backgroundRTime").toLong()
                val timeDiff = currentTime - backgroundRTime
                elapsedTime = pref.getString("stopwatch").toLong() + timeDiff
                updateUI(elapsedTime)
                startStopwatch()
            }
        } else {
            if("${pref.getString("backgroundRTime")}"!="") {
                var stopWatchTime = pref.getString("stopwatch").toLong()
                updateUI(stopWatchTime)
            }
        }


    }


    /**
     * repeatOnLifecycle collects only while the view is at least STARTED, cancels on stop and
     * starts a fresh collection on the next start. It is tied to the view's lifecycle, so
     * collection ends when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.progress.collect{ state->
                    updateUserInterface(state)
                }
            }
        }

    }


}
