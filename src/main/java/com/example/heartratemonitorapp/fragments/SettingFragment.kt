/*
 * Builds a settings screen that swaps a CounterFragment or HistoryCounterFragment into a child
 * container, with a native ad slot and a premium lock icon. onCreateView inflates the binding,
 * schedules the first CounterFragment through a Handler, sets the lock, wires the two tab clicks
 * and routes Back to measureHrFragment. The counter and history flags hold the active tab, so
 * tapping the tab already shown does nothing. The history tab only opens for purchasers; anyone
 * else is sent to PremiumActivity. Pending Handler posts are dropped in onPause and onDestroy.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.databinding.FragmentSettingBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class SettingFragment : Fragment() {

    private var pref: TinyDB? = null
    lateinit var binding: FragmentSettingBinding
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. init
     * posts to it, and onPause and onDestroy clear it.
     */
    private val myHandler = Handler()
    /**
     * Each click handler replaces the child fragment only while its own flag is false, then sets
     * its flag and clears the other.
     */
    var counter = false
    var history = false
    var rating = 5
    private fun displayNative() {
        val currentContext = activity ?: return
        // The ad shows only with a network connection and no purchase. In every other case the
        // whole ad layout is hidden.
        if ((isNetworkConnected(currentContext) && (!isAlreadyPurchased(currentContext)))) {
            val isServerNativeEnabled =
                RemoteClient.getRemoteAdSettings()?.settingsNative?.value ?: false
            if (isServerNativeEnabled) {
                binding.adLayout.root.visible()
                val adHelper = NativeAdsHelper(currentContext)
                adHelper.setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.settingsNative)
                )
            } else {
                binding.adLayout.root.gone()
            }
        } else {
            binding.adLayout.root.gone()
        }
    }

    private fun init() {
        // The flag is set at once, before the 500 ms delay. A tap on cvCounter during that delay
        // therefore adds no second CounterFragment.
        counter = true
        myHandler.postDelayed(Runnable {
            // If the fragment has left its activity by the time the post runs, it returns without
            // touching the binding.
            val currentActivity = activity ?: return@Runnable
            binding.tvHistory.alpha = 0.5f
            val mFragment = CounterFragment()
            childFragmentManager.beginTransaction()
                .replace(binding.innerFragment.id, mFragment).commitAllowingStateLoss()
        }, 500)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)

        init()


        val currentActivity = activity
        currentActivity?.let {
            // The lock icon is hidden once a purchase is found and shown otherwise. If there is no
            // activity, it keeps its layout default.
            if (isAlreadyPurchased(it))
                binding.icLock.gone()
            else
                binding.icLock.visible()

        }

        binding.cvCounter.onSingleClick {
            val currentActivity = activity ?: return@onSingleClick
            if (!counter) {
                binding.deleteAllbp.visibility = View.VISIBLE
                binding.tvCounter.alpha = 1.0f
                binding.tvHistory.alpha = 0.5f
                counter = true
                history = false
                val mFragment = CounterFragment()

                childFragmentManager.beginTransaction()
                    .replace(binding.innerFragment.id, mFragment).commit()
            }


        }

        binding.tvHistory.onSingleClick {
            val activity = activity ?: return@onSingleClick

            // A user who has not purchased is sent to PremiumActivity with the extra
            // "InfoActivity" set to "Counter", and the tab does not switch.
            if (isAlreadyPurchased(activity)) {
                activity.let {
                    if (!history) {
                        binding.deleteAllbp.visibility = View.VISIBLE
                        binding.tvCounter.alpha = 0.5f
                        binding.tvHistory.alpha = 1.0f
                        history = true
                        counter = false
                        val mFragment = HistoryCounterFragment()
                        childFragmentManager.beginTransaction()
                            .replace(binding.innerFragment.id, mFragment)
                            .commit()

                    }
                }
            } else {
                Intent(activity, PremiumActivity::class.java).apply {
                    this.putExtra("InfoActivity", "Counter")
                    startActivity(this)
                }
            }


        }


        // This callback is tied to viewLifecycleOwner, so it is removed with the view. Back always
        // navigates to measureHrFragment rather than popping the stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.measureHrFragment)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post, including the initial CounterFragment load.
        myHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        myHandler.removeCallbacksAndMessages(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad runs here because it reads binding.adLayout, which onCreateView has already
        // inflated.
        displayNative()

    }
}
