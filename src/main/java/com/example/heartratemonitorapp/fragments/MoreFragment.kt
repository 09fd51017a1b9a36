/*
 * Builds the "more" screen: it inflates the layout, loads a native ad, and wires three buttons
 * that each open an activity behind an interstitial ad. Remote config decides two things: whether
 * the ad slot is filled, and which interstitial strategy the buttons use. Background choice is
 * read from TinyDB on every resume. A back-press callback replaces the default back behaviour with
 * navigation to the heart-rate fragment, for as long as this fragment's view lives.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.mainCountMore
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.activities.BloodSugarActivity
import com.example.heartratemonitorapp.activities.InfoActivityList
import com.example.heartratemonitorapp.activities.SettingsActivity
import com.example.heartratemonitorapp.databinding.FragmentMoreBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class MoreFragment : Fragment() {
    /**
     * Reassigned on every onCreateView, so displayNative and lightMode always work on the current
     * view's binding.
     */
    lateinit var binding : FragmentMoreBinding
    /**
     * Created in onCreate, which runs before onCreateView and onResume, so lightMode never sees it
     * uninitialised.
     */
    private lateinit var pref: TinyDB

    /**
     * Fills one of two ad slots only when the device is online, no purchase is recorded, and the
     * remote flag native_more is true; every other case hides both slots.
     */
    private fun displayNative() {
        activity?.let {
            Log.d("jsfdhjkk", "dnsfjhdj")

            if (isNetworkConnected(it) && !isAlreadyPurchased(it)){
                // A missing config object or missing flag falls back to false, so no ad is
                // requested before remote config has loaded.
                val moreNative = RemoteClient.remoteAdSettings?.native_more?.value?: false


                if (moreNative) {
                    binding.adLayoutMain.visible()
                    // Devices above API 27 get the media native ad, older ones the no-media layout
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        binding.adLayout.root.visible()
                        binding.adLayout2.root.gone()
                        NativeAdsHelper(it).setNativeAd(binding.adLayout.splashShimmer, binding.adLayout.nativeAdContainerView, R.layout.small_native_ad, getString(R.string.native_more))
                    } else {
                        binding.adLayout.root.gone()
                        binding.adLayout2.root.visible()
                        NativeAdsHelper(it).setNativeAd(binding.adLayout2.splashShimmer, binding.adLayout2.nativeAdContainerView, R.layout.no_media_native_ad_, getString(R.string.native_more))
                    }
                } else {
                    binding.adLayout.root.gone()
                    binding.adLayout2.root.gone()
                }
            }else{
                // Offline or already-purchased users get both slots hidden, the same result as a
                // disabled flag.
                binding.adLayout.root.gone()
                binding.adLayout2.root.gone()
            }
        }
    }


    private fun lightMode() {
        // A missing "Mode" key reads as false and gives the light gradient; true gives the
        // dashboard gradient.
        val mode = pref.getBoolean("Mode", false)
        if (mode) {
            binding.clMore.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
        } else binding.clMore.setBackgroundResource(R.drawable.light_mode_gradient_bg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = TinyDB(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentMoreBinding.inflate(inflater, container, false)

        // Runs after inflation because it writes into the new binding's ad views.
        displayNative()

        // Despite the view name, this click opens InfoActivityList.
        binding.llBloodSugar.setOnClickListener {
            activity?.let {
                // When interstitial_time is true, the time-based ad path is used; a missing
                // setting falls back to the counter-based path.
                var interstitialTime = RemoteClient.remoteAdSettings?.interstitial_time?.value?: false
                if (interstitialTime){
                    showAdAfterTime(it, onAdDismissed = {
                        startActivity(Intent(it,InfoActivityList::class.java))
                    })
                }else {
                    // The current shared counter is passed in, and it is only incremented inside
                    // the callback. Each completed navigation therefore advances mainCountMore by
                    // one, and that count is shared by all three buttons.
                    showInterstitialWithCounterEven(mainCountMore, it) {
                        mainCountMore++
                        startActivity(Intent(it, InfoActivityList::class.java))
                    }
                }
            }
        }
        // This click opens SettingsActivity.
        binding.llInfo.setOnClickListener {
            activity?.let {
                var interstitialTime = RemoteClient.remoteAdSettings?.interstitial_time?.value?: false
                if (interstitialTime){
                    showAdAfterTime(it, onAdDismissed = {
                        val intent = Intent(it,SettingsActivity::class.java)
                        startActivity(intent)
                    })
                }else {
                    showInterstitialWithCounterEven(mainCountMore, it) {
                        mainCountMore++
                        startActivity(Intent(it, SettingsActivity::class.java))
                    }
                }
            }
        }
        // This click opens BloodSugarActivity, with the same two ad paths as the other buttons.
        binding.btnStart.setOnClickListener {
            activity?.let {
                var interstitialTime = RemoteClient.remoteAdSettings?.interstitial_time?.value?: false
                if (interstitialTime){
                    showAdAfterTime(it, onAdDismissed = {
                        val intent = Intent(it, BloodSugarActivity::class.java)
                        startActivity(intent)
                    })
                }else {
                    showInterstitialWithCounterEven(mainCountMore, it) {
                        mainCountMore++
                        val intent = Intent(it, BloodSugarActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }

        activity?.let {
            // Created enabled, so it takes over back presses as soon as it is registered.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigates forward to measureHrFragment rather than popping the back
                    // stack.
                    findNavController().navigate(R.id.measureHrFragment)
                }
            }

            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // A fresh one is added with each new view, so callbacks never pile up.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        }


        return binding.root
    }
    /**
     * Reapplies the background on every return, so a mode change made in another activity such as
     * SettingsActivity shows up without recreating the fragment.
     */
    override fun onResume() {
        super.onResume()
        lightMode()
    }

}
