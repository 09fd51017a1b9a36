/*
 * Hosts the step counter screen: it themes the layout from the stored "Mode" preference and shows
 * a small native ad only when the device is online, not purchased and the remote flag allows it.
 * It also wires a back arrow and two tabs to a navigation controller. The back arrow goes through
 * a timed interstitial or a counter-based one, chosen by remote settings, and both paths finish
 * the activity, first opening the dashboard when the launch extra is "fromSplash". The history tab
 * needs a purchase and otherwise opens the premium screen.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityStepCounterBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class StepCounterActivity : BaseActivity() {
    /**
     * Passed to the counter-based interstitial helper and increased by one in its callback; it
     * lives only as long as this activity instance.
     */
    var mainCounterActivity=1;
    private val binding by lazy { ActivityStepCounterBinding.inflate(layoutInflater) }
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    private fun displayNative() {
        // The ad container is hidden when offline or purchased; when online and not purchased but
        // the remote flag is not true, the container keeps whatever visibility the layout gives
        // it.
        if (isNetworkConnected(this@StepCounterActivity) && !isAlreadyPurchased(this@StepCounterActivity)) {
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings?.native_step_counter?.value == true)
                binding.apply {
                    adLayout.root.visible()
                    NativeAdsHelper(this@StepCounterActivity).setNativeAd(
                        adLayout.splashShimmer,
                        adLayout.nativeAdContainerView,
                        R.layout.small_native_ad,
                        getString(R.string.native_step_counter)
                    )
                }
        } else {
            binding.adLayout.root.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing "Mode" key falls back to the light-mode drawables.
        val isDarkTheme = pref.getBoolean("Mode", false) // Retrieve Mode

        if (isDarkTheme) {
            binding.clCounter.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.backarrow.setImageResource(R.drawable.arrow_back)
        } else {
            binding.clCounter.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.backarrow.setImageResource(R.drawable.arrow_back_light)
        }
        displayNative()
        init()
        if(isAlreadyPurchased(this@StepCounterActivity)){
            binding.icLock.gone()
        }else{
            binding.icLock.visible()
        }
    }

    private fun init() {
        // Read once here and captured by both back-arrow callbacks; only the exact value
        // "fromSplash" starts the dashboard before finishing.
        val fromOtherAct=intent.getStringExtra("notification")
        Log.d("Tag123123", "${fromOtherAct.toString()}")
        // This must run before any tab click, because navController is lateinit and the tab
        // handlers use it.
        setupNavController()
        binding.apply {
            backarrow.onSingleClick {
                // A null settings object or a flag other than true falls through to the
                // counter-based interstitial.
                if ( RemoteClient.remoteAdSettings?.interstitial_time?.value==true)
                {
                    showAdAfterTime(this@StepCounterActivity){
                        Log.d("Tag123", "${fromOtherAct.toString()}")
                        if("fromSplash"==fromOtherAct){
                            val intent=Intent(this@StepCounterActivity,DashBoardActivity::class.java)
                            startActivity(intent)
                        }
                        finish()
                    }
                }
                else{
                    showInterstitialWithCounterOdd(mainCounterActivity,this@StepCounterActivity) {
                        mainCounterActivity += 1
                        if("fromSplash"==fromOtherAct){
                            val intent=Intent(this@StepCounterActivity,DashBoardActivity::class.java)
                            startActivity(intent)
                        }
                        finish()
                    }
                }

            }

            tvCounter.onSingleClick {
                navController.navigate(R.id.counterFragment)
                // Alpha 1 marks the active tab and 0.5 the inactive one.
                binding.tvCounter.alpha = 1f
                binding.tvHistory.alpha = .5f
            }
            tvHistory.onSingleClick {
                if (isAlreadyPurchased(this@StepCounterActivity)) {
                    navController.navigate(R.id.historyCounterFragment)
                    binding.tvCounter.alpha = .5f
                    binding.tvHistory.alpha = 1f
                } else {
                    // The premium screen gets "Counter" under "InfoActivity"; the tab alphas stay
                    // unchanged because no navigation happens here.
                    val intent = Intent(this@StepCounterActivity, PremiumActivity::class.java)
                    intent.putExtra("InfoActivity","Counter")
                    startActivity(intent)
                }

            }
        }
    }

    private fun setupNavController() {
        // The cast throws if the container view does not hold a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * System back closes the screen directly, without the interstitial or the dashboard redirect
     * that the back arrow performs.
     */
    override fun onBackPressed() {
        finish()
    }
}
