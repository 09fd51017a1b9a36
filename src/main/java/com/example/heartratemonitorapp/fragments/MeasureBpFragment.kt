/*
 * Runs the blood pressure screen inside DashBoardActivity: it switches an inner container between
 * a history and a chart child fragment, deletes all readings on confirmation, opens
 * MeasureBpActivity and fills a native ad slot. onAttach stores the host activity, onViewCreated
 * builds the view model from the database DAO, and onResume then observes the readings, so these
 * must run in that order before any reading is handled. An empty reading list brings up a bottom
 * sheet that sends the user to measure, and a non-empty one loads the history fragment. The
 * history and chart flags record which child is showing, and dismissCheck tells the sheet's
 * dismiss listener whether the user closed it. Each action that costs an ad runs inside an ad
 * helper's callback, and the remote config flag interstitial_time picks which helper is used.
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
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.MeasureBpActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.mainCountBp
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentMeasureBpBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.BpRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.findNavControllerSafely
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.utils.setBottomControlCheck
import com.example.heartratemonitorapp.utils.setVisibilityWithWord
import com.example.heartratemonitorapp.viewmodel.BpResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.BpResultDataViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class MeasureBpFragment : Fragment() {
    lateinit var binding: FragmentMeasureBpBinding
    /**
     * dialog holds the no-readings sheet built in onResume and is the one dismissed on pause, on
     * view destruction and on back; dialog2 holds the delete confirmation sheet, and a new one is
     * built on every tap of the delete icon.
     */
    var dialog: BottomSheetDialog? = null
    var dialog2: BottomSheetDialog? = null

    /**
     * Record which child fragment is in innerFragmentBp so that tapping the tab that is already
     * active does not replace it again. onResume sets both to false, and its observer sets history
     * back to true when readings exist.
     */
    var history = false
    var chart = false

    /**
     * Set only in onAttach by a cast, so a host other than DashBoardActivity throws
     * ClassCastException there; the ad helpers, the sheets and the Intents all use it as their
     * context.
     */
    private lateinit var containerContext: DashBoardActivity
    private lateinit var pref: TinyDB


    private var dismissCheck = false




    lateinit var bpResultDataViewModel: BpResultDataViewModel

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. Its queue is cleared in onPause and onDestroy.
     */
    private val myHandler = Handler()



    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerContext = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeasureBpBinding.inflate(inflater, container, false)
        // TinyDB is built from the activity, so it is ready before the tab listeners below use it.
        // A stored "Mode" of true selects the delete drawable; a missing key defaults to false and
        // gives delete_light.
        pref = TinyDB(activity)
        if (pref.getBoolean("Mode", false))
            binding.deleteAllbp.setImageResource(R.drawable.delete)
        else
             binding.deleteAllbp.setImageResource(R.drawable.delete_light)



        // The history tab changes state only when history is not already showing. It shows the
        // delete icon again because deletion applies to the listed readings.
        binding.cvHistory.setOnClickListener {

            if (!history) {
                binding.deleteAllbp.setVisibilityWithWord(View.VISIBLE)
                binding.tvChart.alpha = 0.5f
                binding.tvHistory.alpha = 1f
                history = true
                chart = false
                val myFragment = BpHistoryFragment()
                childFragmentManager.beginTransaction()
                    .replace(R.id.innerFragmentBp, myFragment).commit()
            }

        }
        binding.deleteAllbp.onSingleClick {
            // The sheet is expanded before show so the confirmation buttons are fully visible at
            // once.
            dialog2 = BottomSheetDialog(containerContext, R.style.AppBottomSheetDialogTheme)
            val bottomSheetView = layoutInflater.inflate(R.layout.delete_dialog, null)
            dialog2!!.setContentView(bottomSheetView)
            dialog2!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog2!!.show()


            // Both lookups run after setContentView and show. The !! below throws if delete_dialog
            // lacks either id.
            val DeleteButton: Button? =
                dialog2!!.findViewById<Button>(R.id.deleteallbutton)
            val NoDeleteText: TextView? =
                dialog2!!.findViewById<TextView>(R.id.notnowdelete)

            DeleteButton!!.setOnClickListener {
                // Deleting, closing the sheet and hiding the ad layout all run inside the ad
                // helper's callback, so nothing is deleted unless that callback runs.
                // showAdAfterTime is used only when remoteAdSettings, its interstitial_time and
                // that flag's value are all set and true. A null settings object, a null flag or a
                // false value all take the counter branch.
                activity?.let { it1 ->
                    if( RemoteClient.remoteAdSettings!=null&& RemoteClient.remoteAdSettings?.interstitial_time!=null&& RemoteClient.remoteAdSettings?.interstitial_time!!.value)
                    {
                        showAdAfterTime(it1) {
                            bpResultDataViewModel.deleteAll()
                            dialog2!!.dismiss()
                            binding.adLayout.root.gone()
                        }
                    }else
                    {
                        // mainCountBp is passed in before the call and incremented only inside the
                        // callback. For example, a value of 4 goes in and becomes 5 once the
                        // delete completes, and the next ad-gated action on this screen receives
                        // 5.
                        showInterstitialWithCounterEven(mainCountBp, it1){
                            mainCountBp++
                            bpResultDataViewModel.deleteAll()
                            dialog2!!.dismiss()

                            binding.adLayout.root.gone()
                        }
                    }

                }


            }
            NoDeleteText!!.setOnClickListener {
                dialog2!!.dismiss()
            }
        }


        // The chart is open only to purchasers; others are sent to PremiumActivity with the extra
        // "InfoActivity" set to "BloodPressure". The !chart check sits inside the ad callback, so
        // tapping an already active chart tab still goes through the ad helper but does not reload
        // the fragment.
        binding.cvChart.setOnClickListener {
            if (isAlreadyPurchased(containerContext)) {
                if (RemoteClient.remoteAdSettings != null && RemoteClient.remoteAdSettings?.interstitial_time != null && RemoteClient.remoteAdSettings?.interstitial_time!!.value) {
                    showAdAfterTime(containerContext) {
                        if (!chart) {
                            // The delete icon is hidden while the chart is shown, since it acts
                            // only on the history list.
                            binding.deleteAllbp.setVisibilityWithWord(View.GONE)
                            binding.tvChart.alpha = 1f
                            binding.tvHistory.alpha = 0.5f
                            chart = true
                            history = false
                            val myFragment = BpChartFragment()
                            childFragmentManager.beginTransaction()
                                .replace(R.id.innerFragmentBp, myFragment).commit()
                        }

                    }
                } else {

                    showInterstitialWithCounterEven(mainCountBp, containerContext){
                        mainCountBp++
                        if (!chart) {
                            binding.deleteAllbp.setVisibilityWithWord(View.GONE)
                            binding.tvChart.alpha = 1f
                            binding.tvHistory.alpha = 0.5f
                            chart = true
                            history = false
                            val myFragment = BpChartFragment()
                            childFragmentManager.beginTransaction()
                                .replace(R.id.innerFragmentBp, myFragment).commit()
                        }
                    }
                }
            } else {
                val intent = Intent(containerContext, PremiumActivity::class.java)
                intent.putExtra("InfoActivity", "BloodPressure")
                startActivity(intent)
            }

        }
        // Opens the measuring screen. The interstitial_time flag picks the same two ad helpers as
        // the delete and chart actions, and the Activity is started only from the callback.
        binding.linearLayout2.setOnClickListener {


               if (RemoteClient.remoteAdSettings != null && RemoteClient.remoteAdSettings?.interstitial_time != null && RemoteClient.remoteAdSettings?.interstitial_time!!.value) {
                   showAdAfterTime(containerContext) {
                           val intent = Intent(containerContext, MeasureBpActivity::class.java)
                           startActivity(intent)

                   }
               } else {

                   showInterstitialWithCounterEven(mainCountBp, containerContext){
                       mainCountBp++

                           val intent = Intent(containerContext, MeasureBpActivity::class.java)
                           startActivity(intent)

                   }

               }


        }

        // Registered with viewLifecycleOwner, so it is removed with the view and each new view
        // adds its own. It closes any no-readings sheet and then goes to measureHrFragment;
        // findNavControllerSafely may return null, and then nothing is navigated.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (dialog != null)
                        dialog?.dismiss()
                    // Handle the back button event
                    val navController = findNavControllerSafely(this@MeasureBpFragment)
                    navController?.navigate(R.id.measureHrFragment)
                }
            }
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                callback
            )
        }
        return binding.root
    }



    override fun onDestroy() {
        super.onDestroy()
        // Clears anything left queued on myHandler once the fragment itself is destroyed, in
        // addition to the clearing in onPause.
        myHandler.removeCallbacksAndMessages(null)
    }


    override fun onDestroyView() {
        // The sheet is closed before the view is torn down, so it does not stay on screen after
        // the fragment's view is gone.
        if (dialog != null) {

            dialog?.dismiss()
        }
        super.onDestroyView()
    }



    override fun onPause() {
        super.onPause()

        // Dismissing here also fires the dismiss listener set in onResume. A pause is no user
        // close, so dismissCheck keeps that listener from navigating away; onResume resets it
        // and shows the sheet again.
        dismissCheck = true
        if (dialog != null) {

            dialog?.dismiss()
        }
        // Observers are added with this fragment's view lifecycle in onResume
        bpResultDataViewModel.bp.removeObservers(viewLifecycleOwner)
        myHandler.removeCallbacksAndMessages(null);
    }

    override fun onResume() {
        super.onResume()

        // Starts each resume in the state where a dismissed sheet counts as a user close. The
        // history tab is drawn active and the delete icon is shown before any data has arrived.
        dismissCheck = false
        history = false
        chart = false

        binding.tvHistory.alpha = 1f
        binding.deleteAllbp.setVisibilityWithWord(View.VISIBLE)



     activity?.let {

                    // Each emission chooses the content by the list size. With 0 readings a new
                    // no-readings sheet is built and shown; with 3 readings history is set to true
                    // and a fresh BpHistoryFragment replaces whatever the container held, and this
                    // happens again on every later non-empty emission.
                    bpResultDataViewModel.bp.observe(viewLifecycleOwner) {


                            if (it.size == 0) {
                                // Called with true before the sheet is shown. Both paths of the
                                // dismiss listener call it with false, so the two calls always
                                // come in pairs for each sheet shown.
                                setBottomControlCheck(true)

                                binding.adLayoutMain.gone()


                                // A new sheet is created for each empty emission and assigned to
                                // dialog, so the lifecycle methods only ever dismiss the most
                                // recent one.
                                dialog = activity?.let { it1 ->
                                    BottomSheetDialog(
                                        it1,
                                        R.style.AppBottomSheetDialogTheme
                                    )
                                }


                                val bottomSheetView = layoutInflater.inflate(
                                    R.layout.no_bp_reading_bottom_sheet,
                                    null
                                )
                                dialog!!.setContentView(
                                    bottomSheetView
                                )

                                dialog!!.behavior.state =
                                    BottomSheetBehavior.STATE_EXPANDED

                                dialog!!.setOnShowListener { }


                                // dismissCheck false means the user closed the sheet, so the
                                // screen leaves for measureHrFragment. True means the sheet was
                                // closed because MeasureBpActivity was being opened or the screen
                                // paused, so only the bottom control is restored.
                                dialog!!.setOnDismissListener {
                                    if (!dismissCheck) {

                                        setBottomControlCheck(false)
                                        // Get the NavController

                                        val navController = findNavControllerSafely(this@MeasureBpFragment)
                                        navController?.navigate(R.id.measureHrFragment)



                                    }
                                    else  {
                                        setBottomControlCheck(false)

                                    }

                                }

                                bottomSheetView?.let { it1 ->

                                    dialog!!.show()
                                }
                                // Looked up after show, when the content view is attached. The !!
                                // throws if the layout lacks hr_no_reading_button.
                                val HrNoReadingButton =
                                    dialog!!.findViewById<Button>(R.id.hr_no_reading_button)

                                HrNoReadingButton!!.setOnClickListener {

                                    activity?.let { it1 ->

                                        dismissCheck = true
                                        startActivity(
                                            Intent(
                                                it1,
                                                MeasureBpActivity::class.java
                                            )
                                        )

                                    }
                                }
                            } else {
                                history = true
                                activity?.let { it1 ->
                                        binding.tvChart.alpha = 0.5f

                                        val myFragment = BpHistoryFragment()
                                        childFragmentManager.beginTransaction()
                                            .replace(R.id.innerFragmentBp, myFragment).commit()
                                }

                            }

                    }


            }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The DAO comes through the application context. The !! throws if the fragment has no
        // activity at this point.
        val repository = BpRepo(
            activity?.applicationContext?.let { HrDatabase.getDatabase(it).bpDao() }!!
        )

        val factory =
            BpResultDataViewModelFactory(repository)
        // Scoped to this fragment through ViewModelProvider, so the same instance is returned
        // across configuration changes. It must be assigned here, because onResume and onPause use
        // it without a check.
        bpResultDataViewModel =
            ViewModelProvider(this, factory)[BpResultDataViewModel::class.java]


        // The lock icon shows only for users who have not purchased; the chart tap checks the
        // purchase again rather than relying on this icon.
        if (activity?.let { isAlreadyPurchased(it) } == true) {
            binding.icLock.gone()
        } else binding.icLock.visible()
        displayNative()
    }

     /**
      * Fills the native ad slot only when the device has a network, the user has not purchased and
      * the remote bPNative flag is true; every other case hides both ad layouts. Above API 27
      * (O_MR1) it uses adLayout with small_native_ad, and on API 27 or lower it uses adLayout2
      * with no_media_native_ad_. adLayoutMain is made visible only on the ad path, and onResume
      * hides it again when there are no readings.
      */
     private fun displayNative() {
         val context = containerContext

         Log.d("jsfdhjkk", "dnsfjhdj")
         if (isNetworkConnected(context) && !isAlreadyPurchased(context)) {
             if (RemoteClient.remoteAdSettings != null && RemoteClient.remoteAdSettings?.bPNative != null && RemoteClient.remoteAdSettings?.bPNative!!.value) {
                 binding.adLayoutMain.visible()
                 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {

                     binding.adLayout.root.visible()
                     binding.adLayout2.root.gone()
                     val adHelper = NativeAdsHelper(context)
                     adHelper.setNativeAd(
                         binding.adLayout.splashShimmer,
                         binding.adLayout.nativeAdContainerView,
                         R.layout.small_native_ad,
                         getString(R.string.bPNative)
                     )

                 } else {
                     binding.adLayout.root.gone()
                     binding.adLayout2.root.visible()
                     val adHelper = NativeAdsHelper(context)
                     adHelper.setNativeAd(
                         binding.adLayout2.splashShimmer,
                         binding.adLayout2.nativeAdContainerView,
                         R.layout.no_media_native_ad_,
                         getString(R.string.bPNative)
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

}
