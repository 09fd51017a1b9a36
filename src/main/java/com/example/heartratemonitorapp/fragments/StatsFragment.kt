/*
 * Runs the stats screen, which swaps a child fragment between a reading history and a chart,
 * clears all readings through a confirmation sheet, and shows a native ad. The host must be a
 * DashBoardActivity, stored in onAttach before onCreateView uses it. The view model is built in
 * onViewCreated, which comes before onResume and onPause use it. Each resume observes the view
 * model's readings: an empty list opens a sheet that prompts a measurement, and a non-empty list
 * loads the history tab. The delete and chart actions run through interstitial ad helpers, and the
 * chart only opens when isAlreadyPurchased is true.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.mainCountStates
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentStatsBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.bottomControlCheck
import com.example.heartratemonitorapp.utils.findNavControllerSafely
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.utils.setVisibilityWithWord
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class StatsFragment : Fragment() {
    lateinit var binding: FragmentStatsBinding
    /**
     * Assigned in onViewCreated; onResume and onPause read its hr data, so they must not run
     * before that.
     */
    lateinit var hrResultDataViewModel: HrResultDataViewModel
    /**
     * Set to true in onPause and when the take-reading button starts measuring. The empty-list
     * sheet's dismiss listener reads it to tell a system dismissal from a user close.
     */
    private var dismissCheck = false
    /**
     * Its pending callbacks and messages are cleared in both onPause and onDestroy.
     */
    private val myHandler = Handler()
    private lateinit var pref: TinyDB
    private lateinit var containerActivity: DashBoardActivity
    /**
     * dialog holds the no-reading sheet built by the observer, and dialog2 holds the delete
     * confirmation sheet.
     */
    var dialog: BottomSheetDialog? = null
    var dialog2: BottomSheetDialog? = null
    /**
     * history and chart record which tab is in the child container, so tapping the current tab
     * again does nothing. onResume resets both to false.
     */
    var history = false
    var chart = false
    var isListEmpty = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity.
        containerActivity = context as DashBoardActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentStatsBinding.inflate(inflater, container, false)
        pref = TinyDB(containerActivity)
        // A missing "Mode" key reads as false and picks the light background and delete icon; true
        // picks the dark ones.
        if (!pref.getBoolean("Mode", false)) {
            binding.clStats.setBackgroundResource(R.drawable.light_mode_gradient_bg)

            binding.deleteAll.setImageResource(R.drawable.delete_light)

        } else {
            binding.clStats.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.deleteAll.setImageResource(R.drawable.delete)
        }

        binding.deleteAll.onSingleClick {

            // A new confirmation sheet is built on every tap, replacing the reference in dialog2.
            dialog2 = BottomSheetDialog(containerActivity, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView = layoutInflater.inflate(R.layout.delete_dialog, null)
            dialog2!!.setContentView(bottomSheetView)
            dialog2!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog2!!.show()
            val deleteAll = dialog2!!.findViewById<Button>(R.id.deleteallbutton)!!
            val notNow = dialog2!!.findViewById<TextView>(R.id.notnowdelete)!!
            deleteAll.setOnClickListener {
                // The time-based ad path runs only when the remote flag is exactly true. Null
                // settings or a null flag compare unequal to true and take the counter path.
                if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
                    containerActivity.showAdAfterTime {
                        hrResultDataViewModel.deleteAll()
                        dialog2!!.dismiss()
                        // With no readings left, the native ad container is hidden.
                        binding.adLayout.root.gone()
                    }
                } else {
                    showInterstitialWithCounterEven(mainCountStates, containerActivity) {
                        // The counter is read before the helper runs and only incremented inside
                        // its callback, so the next delete or chart tap passes the new value.
                        mainCountStates++
                        hrResultDataViewModel.deleteAll()
                        dialog2!!.dismiss()
                        binding.adLayout.root.gone()
                    }
                }
            }
            notNow.setOnClickListener {
                dialog2!!.dismiss()
            }
        }

        // Shows the history child and the delete icon, and dims the chart tab to half opacity.
        binding.cvHistory.setOnClickListener {
            if (!history) {
                binding.deleteAll.setVisibilityWithWord(View.VISIBLE)
                binding.cvChart.alpha = 0.5f
                binding.cvHistory.alpha = 1f
                history = true
                chart = false
                val hrHistoryFragment = HrHistoryFragment()
                childFragmentManager.beginTransaction()
                    .replace(binding.innerFragment.id, hrHistoryFragment).commit()
            }
        }
        binding.cvChart.setOnClickListener {
            // Only purchasers reach the chart, and they still go through the same ad gating as
            // delete before the fragment swap.
            if (isAlreadyPurchased(containerActivity)) {
                if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
                    containerActivity.showAdAfterTime {
                        // The check sits inside the ad callback, so it is evaluated only once the
                        // ad step hands control back.
                        if (!chart) {
                            binding.deleteAll.setVisibilityWithWord(View.GONE)
                            binding.cvChart.alpha = 1f
                            binding.cvHistory.alpha = 0.5f
                            chart = true
                            history = false
                            val hrChartFragment = HrChartFragment()
                            childFragmentManager.beginTransaction()
                                .replace(binding.innerFragment.id, hrChartFragment).commit()
                        }
                    }
                } else {
                    showInterstitialWithCounterEven(mainCountStates, containerActivity) {
                        mainCountStates++
                        if (!chart) {
                            binding.deleteAll.setVisibilityWithWord(View.GONE)
                            binding.cvChart.alpha = 1f
                            binding.cvHistory.alpha = 0.5f
                            chart = true
                            history = false
                            val hrChartFragment = HrChartFragment()
                            childFragmentManager.beginTransaction()
                                .replace(binding.innerFragment.id, hrChartFragment).commit()
                        }
                    }
                }
            } else {
                // Anyone who has not purchased is sent to PremiumActivity, tagged with the
                // "InfoActivity" extra set to "Stats".
                Intent(containerActivity, PremiumActivity::class.java).also {
                    it.putExtra("InfoActivity", "Stats")
                    startActivity(it)
                }
            }
        }

        // Back goes to measureHrFragment instead of popping the stack. The callback is bound to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavControllerSafely()?.navigate(R.id.measureHrFragment)

            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no attached activity, dao and repository stay null and the !! below throws a
        // NullPointerException.
        val dao = activity?.applicationContext?.let { HrDatabase.getDatabase(it).hrDao() }
        val repository = dao?.let { HrRepo(it) }
        val viewModelFactory = HrResultDataViewModelFactory(repository!!)
        hrResultDataViewModel =
            ViewModelProvider(this, viewModelFactory)[HrResultDataViewModel::class.java]
        if (isAlreadyPurchased(containerActivity)) {
            binding.icLock.gone()
        } else {
            binding.icLock.visible()
        }
        displayNative()
    }

    /**
     * All three gates must pass: network connected, not purchased, and the remote hrResultNative
     * flag exactly true. Otherwise both ad layouts are hidden.
     */
    private fun displayNative() {
        Log.d("jsfdhjkk", "dnsfjhdj")
        if (isNetworkConnected(containerActivity) && !isAlreadyPurchased(
                containerActivity
            )
        ) {
            if (RemoteClient.remoteAdSettings?.hrResultNative?.value == true) {
                // Above O_MR1 (API 27) the media layout in adLayout loads the ad. Older versions
                // use the no-media layout in adLayout2, and the other layout is hidden in each
                // case.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    binding.adLayoutMain.visible()
                    binding.adLayout.root.visible()
                    binding.adLayout2.root.gone()
                    NativeAdsHelper(containerActivity).setNativeAd(
                        binding.adLayout.splashShimmer,
                        binding.adLayout.nativeAdContainerView,
                        R.layout.small_native_ad,
                        getString(R.string.hrResultNative)
                    )
                } else {
                    binding.adLayoutMain.visible()
                    binding.adLayout.root.gone()
                    binding.adLayout2.root.visible()
                    NativeAdsHelper(containerActivity).setNativeAd(
                        binding.adLayout2.splashShimmer,
                        binding.adLayout2.nativeAdContainerView,
                        R.layout.no_media_native_ad_,
                        getString(R.string.hrResultNative)
                    )
                }
            } else {
                binding.adLayout.root.gone()
                binding.adLayout2.root.gone()
            }
        } else {
            binding.adLayout.root.gone()
            binding.adLayout2.root.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears anything still queued on the handler once the fragment is destroyed.
        myHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // Closes the no-reading sheet so it does not stay open after the view is gone.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The flag is set before the dismiss below, so the dismiss listener sees a system
        // dismissal and does not navigate away.
        dismissCheck = true
        dialog?.dismiss()
        myHandler.removeCallbacksAndMessages(null)
        // Without this removal, the observer added in every onResume would pile up on the same
        // owner.
        hrResultDataViewModel.hr.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag, so only a user closing the sheet navigates back to the measure screen.
        // The tab flags are reset so the observer can load history again.
        dismissCheck = false
        history = false
        chart = false
        binding.cvHistory.alpha = 1f
        binding.deleteAll.setVisibilityWithWord(View.VISIBLE)
        activity?.let {
            // Every resume adds this observer again, onPause having removed it. An empty list opens
            // the "no reading" sheet, and any other list shows the history tab by default.
            hrResultDataViewModel.hr.observe(viewLifecycleOwner) {
                if (it.size == 0) {
                    bottomControlCheck = true
                    isListEmpty = true
                    binding.adLayoutMain.gone()
                    // A fresh sheet is created on every empty emission and stored in dialog, so
                    // onPause and onDestroyView dismiss the latest one.
                    dialog = this.activity?.let {
                        BottomSheetDialog(
                            it,
                            R.style.AppBottomSheetDialogTheme
                        )
                    }
                    val bottomSheetView =
                        layoutInflater.inflate(R.layout.no_hr_reading_bottom_sheet, null)
                    dialog!!.setContentView(bottomSheetView)
                    dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    dialog!!.setOnShowListener {
                    }
                    dialog!!.setOnDismissListener {
                        // onPause dismisses the sheet (MeasureHrActivity opening, or the app
                        // leaving the screen) with this flag set, which tells that dismissal apart
                        // from the user closing the sheet. Only a user close sends them back to
                        // the measure screen; after a pause, onResume shows the sheet again.
                        if (!dismissCheck) {
                            bottomControlCheck = false
                            // With the user having closed the sheet on an empty list, the app
                            // returns to the measure screen, the same target as the back callback.
                            findNavControllerSafely()?.navigate(R.id.measureHrFragment)
                        } else {
                            bottomControlCheck = false
                        }
                    }
                    if (bottomSheetView != null) {
                        dialog!!.show()
                    }
                    val lottieAnimationView =
                        dialog!!.findViewById<LottieAnimationView>(R.id.ivStartMeasure)!!
                    lottieAnimationView.setAnimation(R.raw.splash_lottie)
                    lottieAnimationView.loop(true)
                    lottieAnimationView.playAnimation()
                    val takeReading = dialog!!.findViewById<Button>(R.id.hr_no_reading_button)!!
                    takeReading.setOnClickListener {
                        Log.d("Logged", "YEs")
                        activity?.let { context ->
                            dismissCheck = true
                            startActivity(Intent(context, MeasureHrActivity::class.java))
                        }
                    }
                } else {
                    // Each non-empty emission replaces the child container with a new
                    // HrHistoryFragment and dims the chart tab. For example, a list of 3 readings
                    // shows history even if the chart was last selected before the pause.
                    history = true
                    isListEmpty = false
                    binding.cvChart.alpha = 0.5f
                    val hrHistoryFragment = HrHistoryFragment()
                    childFragmentManager.beginTransaction()
                        .replace(binding.innerFragment.id, hrHistoryFragment).commit()
                }
            }
        }
    }
}
