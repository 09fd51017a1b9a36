/*
 * Shows one of twelve info topics, picked by the "info" string extra, on a dark or light gradient
 * chosen by the stored "Mode" flag. It also shows an optional small native ad and runs an
 * interstitial before going back. onCreate sets things up in a fixed order: it inflates the
 * binding, loads preferences, applies the theme and fills the texts. It then wires the back arrow
 * and calls displayNative, which needs the binding to already be set. The back-navigation counter
 * lives only in this instance.
 */
package com.example.heartratemonitorapp.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.databinding.ActivityInfoBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

/**
 * Silences warnings for the deprecated calls below, such as onBackPressed and the window bar color
 * setters.
 */
@Suppress("DEPRECATION")
class InfoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInfoBinding

    /**
     * Counter handed to showInterstitialWithCounterEven and raised by one after each arrow-back
     * flow completes, so the first press passes 1. Because it is an instance field, every new
     * InfoActivity starts again at 1.
     */
    private var mainCounterInfoDetails = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must run before the "Mode" lookup that follows, which reads from pref.
        pref = TinyDB(this)


        // A stored true selects the dark gradient and the arrow_back icon. A stored false, or a
        // missing key (which defaults to false), selects the light gradient and arrow_back_light.
        if (pref.getBoolean("Mode", false)) {

            val background = ContextCompat.getDrawable(
                this,
                R.drawable.dashboard_activity_background_gradient
            )

            window.apply {
                // This flag lets the window paint the system bars itself. Without it the
                // transparent status and navigation colors would not apply, and the gradient would
                // not show behind the bars.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(
                    this@InfoActivity,
                    android.R.color.transparent
                )
                navigationBarColor = ContextCompat.getColor(
                    this@InfoActivity,
                    android.R.color.transparent
                )
                // The window background uses the same drawable as clInfo, so the area behind the
                // transparent bars matches the screen.
                setBackgroundDrawable(background)
            }
            binding.clInfo.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.backarrow.setImageResource(R.drawable.arrow_back)

        } else {

            val background = ContextCompat.getDrawable(
                this,
                R.drawable.light_mode_gradient_bg
            )

            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ContextCompat.getColor(
                    this@InfoActivity,
                    android.R.color.transparent
                )
                navigationBarColor = ContextCompat.getColor(
                    this@InfoActivity,
                    android.R.color.transparent
                )
                setBackgroundDrawable(background)
            }
            binding.clInfo.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.backarrow.setImageResource(R.drawable.arrow_back_light)
        }





        // Null when the extra was not supplied.
        val data = intent.getStringExtra("info")


        // Null or any value other than "1" to "12" matches no branch, so the layout keeps its
        // default texts. The title and titlebig views always receive the same string.
        when (data) {
            "1" -> {
                binding.title.setText(R.string.info1)
                binding.para.setText(R.string.info1para)
                binding.titlebig.setText(R.string.info1)
            }

            "2" -> {
                binding.title.setText(R.string.info2)
                binding.para.setText(R.string.info2para)
                binding.titlebig.setText(R.string.info2)
            }

            "3" -> {
                binding.title.setText(R.string.info3)
                binding.para.setText(R.string.info3para)
                binding.titlebig.setText(R.string.info3)
            }

            "4" -> {
                binding.title.setText(R.string.info4)
                binding.para.setText(R.string.info4para)
                binding.titlebig.setText(R.string.info4)
            }

            "5" -> {
                binding.title.setText(R.string.info5)
                binding.para.setText(R.string.info5para)
                binding.titlebig.setText(R.string.info5)
            }

            "6" -> {
                binding.title.setText(R.string.info6)
                binding.para.setText(R.string.info6para)
                binding.titlebig.setText(R.string.info6)
            }

            "7" -> {
                binding.title.setText(R.string.info7)
                binding.para.setText(R.string.info7para)
                binding.titlebig.setText(R.string.info7)
            }

            "8" -> {
                binding.title.setText(R.string.info8)
                binding.para.setText(R.string.info8para)
                binding.titlebig.setText(R.string.info8)
            }

            "9" -> {
                binding.title.setText(R.string.info9)
                binding.para.setText(R.string.info9para)
                binding.titlebig.setText(R.string.info9)
            }

            "10" -> {
                binding.title.setText(R.string.info10)
                binding.para.setText(R.string.info10para)
                binding.titlebig.setText(R.string.info10)
            }

            "11" -> {
                binding.title.setText(R.string.info11)
                binding.para.setText(R.string.info11para)
                binding.titlebig.setText(R.string.info11)
            }

            "12" -> {
                binding.title.setText(R.string.info12)
                binding.para.setText(R.string.info12para)
                binding.titlebig.setText(R.string.info12)
            }
        }


        // Going back shows a timed interstitial if enabled remotely, otherwise a counter-based one
        binding.backarrow.onSingleClick {
            // The safe calls turn a missing remoteAdSettings or interstitial_time into a non-true
            // value, which falls back to the counter-based interstitial.
            if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
                showAdAfterTime(this@InfoActivity) {
                    super.onBackPressed()
                }
            } else {
                showInterstitialWithCounterEven(
                    mainCounterInfoDetails,
                    this@InfoActivity
                ) {
                    // The increment happens inside the callback, so it counts only completed ad
                    // flows, and it runs just before the activity is closed.
                    mainCounterInfoDetails++
                    super.onBackPressed()
                }
            }
        }
        // Called last because it reads views from the binding that must already be inflated.
        displayNative()

    }

    /**
     * Shows the ad container only when the device is online, the user has not purchased, and the
     * remote infoDetailsNative flag is true. A false or null flag, or failing either of the first
     * two checks, hides the container instead.
     */
    private fun displayNative() {
        with(binding) {
            if (isNetworkConnected() && !isAlreadyPurchased()) {
                when (RemoteClient.remoteAdSettings?.infoDetailsNative?.value) {
                    true -> {
                        adLayout.root.visible()
                        // The shimmer view and the container are passed together, and the ad is
                        // requested with the infoNative string resource and the small_native_ad
                        // layout.
                        NativeAdsHelper(this@InfoActivity).setNativeAd(
                            adLayout.splashShimmer,
                            adLayout.nativeAdContainerView,
                            R.layout.small_native_ad,
                            getString(R.string.infoNative)
                        )
                    }

                    else -> {
                        adLayout.root.gone()
                    }
                }
            } else {
                adLayout.root.gone()

            }


        }

    }
}
