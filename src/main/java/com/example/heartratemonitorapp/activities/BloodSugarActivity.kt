/*
 * Shows the stored blood-sugar readings, with an inner navigation host that switches between a
 * chart view and a history view, and sends the user on to measure, upgrade or go back to the
 * dashboard. onCreate sets the layout, reads preferences, may load a native ad, stores the "stats"
 * extra and then calls init, which builds the database-backed view model, observes its readings
 * and wires the nav controller. Most taps pass through the same remote-config switch: when
 * interstitial_time is true the action runs inside showAdAfterTime, otherwise inside
 * showInterstitialWithCounterOdd, which first increments the shared mainCountBs counter. The stats
 * field decides which extra the dashboard intent carries when the user leaves by back press or the
 * back arrow.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityBloodSugarBinding
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BsRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.viewmodel.BsResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BsResultDataViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class BloodSugarActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so
     * displayNative and every later handler reuse this same binding instance.
     */
    private val binding by lazy { ActivityBloodSugarBinding.inflate(layoutInflater) }
    private lateinit var navHostFragment: NavHostFragment
    var history: Boolean = false
    var chart: Boolean = false
    /**
     * Filled once in onCreate; the exact value "Statsss" makes back navigation pass it on to the
     * dashboard instead of the "MoveActivity" extra.
     */
    var stats: String = ""
    /**
     * Assigned in setupNavController during init; any navigate call made before init would throw
     * because the property is lateinit.
     */
    lateinit var navController: NavController
    /**
     * Holds the no-readings sheet; a new sheet replaces it on each empty emission.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * Holds the delete-confirmation sheet, rebuilt on every tap of the delete icon.
     */
    var dialog2: BottomSheetDialog? = null
    private fun displayNative() {
        // The ad block is hidden only when offline or already purchased; if online with no
        // purchase and the remote flag off, the container keeps the visibility set by the layout.
        if (isNetworkConnected(this) && !isAlreadyPurchased(this)) {
            // run yields the flag's value, and the elvis turns a missing settings object or
            // missing flag into false.
            var showNative = RemoteClient.getRemoteAdSettings()?.run {
                native_blood_sugar?.value } ?: false
            if(showNative) {
                binding.adLayout.root.visible()
                val nativeAdsHelper = NativeAdsHelper(this@BloodSugarActivity)
                nativeAdsHelper.setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad, getString(R.string.native_blood_sugar)
                )
            }
        } else {
            binding.adLayout.root.gone()
        }
    }

    private fun init(){
        // Uses the application context so the database handle is not tied to this activity
        // instance.
        val bsDao = HrDatabase.getDatabase(applicationContext).bsDao()
        val repository = BsRepo(bsDao)
        // The factory hands the repository to the view model, and the provider returns the same
        // instance for this activity across configuration changes.
        bsResultDataViewModel = ViewModelProvider(
            this, BsResultDataViewModelFactory(repository)
        )[BsResultDataViewModel::class.java]
        // Runs on every emission of bs while the activity is active, so an empty list shows the
        // sheet again each time it is emitted.
        bsResultDataViewModel.bs.observe(this) {
            // No readings yet: ask the user to take a measurement
            if (it.size==0) {
                binding.adLayoutMain.gone()
                dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
                val view = layoutInflater.inflate(R.layout.no_bs_bottom_reading_sheet, null)
                dialog!!.setContentView(view)
                dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Any dismissal, whether a tap outside, back, or dismiss() in code, opens the
                // dashboard with stats set to "Statsss" and finishes this screen.
                dialog!!.setOnDismissListener {
                    val intent = Intent(this, DashBoardActivity::class.java)
                    intent.putExtra("stats","Statsss")
                    startActivity(intent)
                    finish()
                }
                dialog!!.show()
                // Looked up after show() through the dialog; the !! on the next line throws if the
                // inflated layout lacks this id.
                val btn = dialog!!.findViewById<Button>(R.id.hr_no_reading_button_blood_sugar)
                btn!!.setOnClickListener {
                    // Opens the measure screen without dismissing the sheet, so the dismiss
                    // listener does not fire here.
                    val intent = Intent(this, MeasureBsActivity::class.java)
                    startActivity(intent)
                }
            }
            else{
                // With at least one reading, the chart label is dimmed to mark that tab as
                // inactive.
                binding.tvChart.setAlpha(0.5f)
            }
        }
        setupNavController()
        binding.cvChart.onSingleClick {
            // Same check as the imported isAlreadyPurchased, written with its full name; users who
            // have not purchased are sent to PremiumActivity instead.
            if (com.example.heartratemonitorapp.utils.isAlreadyPurchased(this)) {
                var isTimeEnabled = RemoteClient.getRemoteAdSettings()?.run {
                    interstitial_time?.value
                } ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this) {
                        navController.navigate(R.id.bloodSugarChart)
                        binding.tvChart.setAlpha(1f)
                        binding.tvHistory.setAlpha(0.5f)
                    }
                } else {
                    // The counter is passed at its current value, and the callback increments it
                    // before navigating and swapping the tab alphas.
                    showInterstitialWithCounterOdd(com.example.heartratemonitorapp.ads.mainCountBs, this@BloodSugarActivity) {
                        com.example.heartratemonitorapp.ads.mainCountBs++
                        navController.navigate(R.id.bloodSugarChart)
                        binding.tvChart.setAlpha(1f)
                        binding.tvHistory.setAlpha(0.5f)
                    }
                }
            } else {
                val intent = Intent(this, PremiumActivity::class.java)
                intent.putExtra("InfoActivity","BloodSugar")
                this@BloodSugarActivity.startActivity(intent)
            }
        }
        // The history tab navigates straight away, with no ad and no purchase check.
        binding.cvHistory.onSingleClick {
            navController.navigate(R.id.bloodSugarHistory)
            binding.tvChart.setAlpha(0.5f)
            binding.tvHistory.setAlpha(1f)
        }
    }

    private fun setupNavController() {
        // Needs setContentView to have run already; the as cast fails if the container with this
        // id is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.innerFragmentBloodSugar) as NavHostFragment
        this.navHostFragment = navHostFragment
        navController = navHostFragment.navController
    }


    /**
     * super is not called, so the default back handling never runs; both branches open the
     * dashboard and finish, differing only in the extra they send.
     */
    override fun onBackPressed() {
     if(stats=="Statsss") {
         val intent = Intent(this, DashBoardActivity::class.java)
         intent.putExtra("stats",stats)
         startActivity(intent)
         finish()
     }
        else {
         val intent = Intent(this, DashBoardActivity::class.java)
         intent.putExtra("MoveActivity", "BloodSugar")
         startActivity(intent)
         finish()
     }
        }

    /**
     * Set in init; the delete handler registered later in onCreate depends on it being assigned
     * first.
     */
    lateinit var bsResultDataViewModel: BsResultDataViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created before init and before the "Mode" lookup below, both of which read pref.
        pref = TinyDB(this)
        displayNative()
        // The lock icon is shown only to users who have not purchased, matching the premium
        // redirect on the chart tab.
        if (isAlreadyPurchased(this@BloodSugarActivity)){
            binding.icLock.gone()
        }
        else{
            binding.icLock.visible()
        }
        // getStringExtra gives null when the extra is absent, and the template turns that into
        // "null", so stats is never null. Only the exact value "Statsss" changes where back
        // navigation goes.
        stats = "${intent.getStringExtra("stats")}"
        // Must come after setContentView, because setupNavController looks up the nav host
        // fragment in the inflated layout.
        init()
        // "Mode" defaults to false, so when no value is stored the light background and light
        // icons are used.
        if(pref.getBoolean("Mode", false)) {
            binding.clBloodSugarMeasure.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.ivDelete.setImageResource(R.drawable.delete)
            binding.arrowBack.setImageResource(R.drawable.arrow_back)
        }
        else{
            binding.clBloodSugarMeasure.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.ivDelete.setImageResource(R.drawable.delete_light)
            binding.arrowBack.setImageResource(R.drawable.arrow_back_light)
        }
        binding.arrowBack.onSingleClick {
            var isTimeEnabled = RemoteClient.getRemoteAdSettings()?.run {
                interstitial_time?.value
            } ?: false
            if (isTimeEnabled) {
                showAdAfterTime(this) {
                    // Same routing as onBackPressed, but it runs only after the ad callback fires.
                    if(stats=="Statsss") {
                        val intent = Intent(this@BloodSugarActivity, DashBoardActivity::class.java)
                        intent.putExtra("stats",stats)
                        startActivity(intent)
                        finish()
                    }
                    else {
                        val intent = Intent(this@BloodSugarActivity, DashBoardActivity::class.java)
                        intent.putExtra("MoveActivity", "BloodSugar")
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                showInterstitialWithCounterOdd(com.example.heartratemonitorapp.ads.mainCountBs, this@BloodSugarActivity) {
                    com.example.heartratemonitorapp.ads.mainCountBs++
                    if(stats=="Statsss") {
                        val intent = Intent(this@BloodSugarActivity, DashBoardActivity::class.java)
                        intent.putExtra("stats",stats)
                        startActivity(intent)
                        finish()
                    }
                    else {
                        val intent = Intent(this@BloodSugarActivity, DashBoardActivity::class.java)
                        intent.putExtra("MoveActivity", "BloodSugar")
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
        // Opens the measure screen without finishing, so this screen stays on the back stack
        // behind it.
        binding.linearLayout2.onSingleClick {
            var isTimeEnabled = RemoteClient.getRemoteAdSettings()?.run {
                interstitial_time?.value
            } ?: false
            if (isTimeEnabled) {
                showAdAfterTime(this) {
                    val intent = Intent(this@BloodSugarActivity, MeasureBsActivity::class.java)
                    startActivity(intent)
                }
            } else {
                showInterstitialWithCounterOdd(com.example.heartratemonitorapp.ads.mainCountBs, this@BloodSugarActivity) {
                    com.example.heartratemonitorapp.ads.mainCountBs++
                    val intent = Intent(this@BloodSugarActivity, MeasureBsActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        // Each tap inflates a fresh confirmation sheet and assigns it to dialog2.
        binding.ivDelete.setOnClickListener {
        dialog2 =
            BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        val view = layoutInflater.inflate(R.layout.delete_dialog, null)
        dialog2!!.setContentView(view)
        dialog2!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog2!!.show()
        val btnDelete = dialog2!!.findViewById<Button>(R.id.deleteallbutton)
        val btnNotNow = dialog2!!.findViewById<TextView>(R.id.notnowdelete)
        btnDelete!!.onSingleClick {
            var isTimeEnabled = RemoteClient.getRemoteAdSettings()?.run {
                interstitial_time?.value
            } ?: false
            if (isTimeEnabled) {
                showAdAfterTime(this) {
                    // Order is deleteAll, then dismiss, then hiding the ad block; whatever bs
                    // emits after the delete reaches the observer in init.
                    bsResultDataViewModel.deleteAll()
                    dialog2!!.dismiss()
                    binding.adLayout.root.gone()
                }
            } else {
                showInterstitialWithCounterOdd(com.example.heartratemonitorapp.ads.mainCountBs, this) {
                    com.example.heartratemonitorapp.ads.mainCountBs++
                    bsResultDataViewModel.deleteAll()
                    dialog2!!.dismiss()
                    binding.adLayout.root.gone()
                }
            }
        }
        // Only closes the sheet; dialog2 has no dismiss listener, so unlike the no-readings sheet
        // it does not leave the screen.
        btnNotNow!!.setOnClickListener {
            dialog2!!.dismiss()
            }
        }
    }
}
