/*
 * Builds the info screen of twelve cards, each of which opens InfoActivity with an "info" extra
 * holding the card's number as text, "1" through "12". Every card click hands the actual
 * navigation to showAdAfterTime as a block, so the screen opens only when that helper runs it.
 * Cards 7 to 12 first check isAlreadyPurchased and otherwise open PremiumActivity with no ad.
 * After the view exists, onViewCreated sets six lock icons by purchase state and decides whether
 * the native ad container is shown. The shared binding is set in onCreateView, which must run
 * before any other method here touches it.
 */
package com.example.heartratemonitorapp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.InfoActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.databinding.FragmentInfoBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class InfoFragment : Fragment() {

    /**
     * Assigned anew on every onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInfoBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInfoBinding.inflate(inflater, container, false)

        binding.cvInfo1.setOnClickListener {
            // If the fragment is detached, activity is null and the click does nothing; the
            // activity also serves as the Intent context.
            activity?.let {
                // The Intent is built and started inside the callback, so nothing opens unless
                // showAdAfterTime invokes this block.
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    // The number travels as a String, so card 3 sends "3", not the integer 3.
                    intent.putExtra("info", "1")
                    startActivity(intent)
                }
            }
        }
        binding.cvInfo2.setOnClickListener {
            activity?.let {
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    intent.putExtra("info", "2")
                    startActivity(intent)
                }
            }
        }
        binding.cvInfo3.setOnClickListener {
            activity?.let {
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    intent.putExtra("info", "3")
                    startActivity(intent)
                }

            }
        }
        binding.cvInfo4.setOnClickListener {
            activity?.let {
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    intent.putExtra("info", "4")
                    startActivity(intent)
                }
            }
        }
        binding.cvInfo5.setOnClickListener {
            activity?.let {
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    intent.putExtra("info", "5")
                    startActivity(intent)
                }
            }
        }
        binding.cvInfo6.setOnClickListener {
            activity?.let {
                showAdAfterTime(it) {
                    val intent = Intent(it, InfoActivity::class.java)
                    intent.putExtra("info", "6")
                    startActivity(intent)
                }
            }
        }

        // Entries 7-12 are premium only; other users are sent to the purchase screen
        binding.cvInfo7.setOnClickListener {
            activity?.let {
                // Purchase state is read at click time rather than cached, so a purchase made
                // after the view was built applies at once.
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "7")
                        startActivity(intent)
                    }
                } else {
                    // Non-purchasers bypass showAdAfterTime and go straight to PremiumActivity.
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }

        binding.cvInfo8.setOnClickListener {
            activity?.let {
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "8")
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }
        binding.cvInfo9.setOnClickListener {
            activity?.let {
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "9")
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }
        binding.cvInfo10.setOnClickListener {
            activity?.let {
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "10")
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }
        binding.cvInfo11.setOnClickListener {
            activity?.let {
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "11")
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }
        binding.cvInfo12.setOnClickListener {
            activity?.let {
                if (isAlreadyPurchased(it)) {
                    showAdAfterTime(it) {
                        val intent = Intent(it, InfoActivity::class.java)
                        intent.putExtra("info", "12")
                        startActivity(intent)
                    }
                } else {
                    startActivity(Intent(it, PremiumActivity::class.java))
                }
            }
        }



        // Created enabled (true), so it takes every back press while registered.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigates to measureHrFragment instead of popping this fragment off the
                // back stack.
                findNavController().navigate(R.id.measureHrFragment)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view does not stack a second one.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "== true" turns a null activity into false, so a detached fragment falls through to
        // showLock.
        if (activity?.let { isAlreadyPurchased(it) } == true) {
            hideLock()
        } else {
            showLock()
        }
        // Runs after the lock state is set, and once per view creation.
        displayNative()
    }

    /**
     * Shows the ad container only when all three hold: network connected, not purchased, and the
     * remote infoNative flag is true. A null remoteAdSettings or infoNative makes the comparison
     * false, so for example a connected non-purchaser with no remote settings loaded sees the
     * container gone.
     */
    private fun displayNative() {
        activity?.let{
            if (isNetworkConnected(it) && !isAlreadyPurchased(it)) {
                val firebaseInfoAdEnabled= RemoteClient.remoteAdSettings?.infoNative?.value == true

                if (firebaseInfoAdEnabled) {
                    binding.adLayout.root.visible()

                    // A new helper is made on each call and given the shimmer placeholder, the
                    // container the ad goes into, the small ad layout and the ad unit id from
                    // string resources.
                    NativeAdsHelper(it).setNativeAd(
                        binding.adLayout.splashShimmer,
                        binding.adLayout.nativeAdContainerView,
                        R.layout.small_native_ad,
                        getString(R.string.infoNative)
                    )
                } else {
                    // Both hide branches use gone, so the container takes no layout space rather
                    // than leaving a blank gap.
                    binding.adLayout.root.gone()
                }
            } else {
                binding.adLayout.root.gone()
            }

        }

    }

    /**
     * Makes the six lock icons visible for users who have not purchased.
     */
    private fun showLock() {
        binding.icLock1.visible()
        binding.icLock2.visible()
        binding.icLock3.visible()
        binding.icLock4.visible()
        binding.icLock5.visible()
        binding.icLock6.visible()
    }

    /**
     * Removes all six lock icons for purchasers; gone rather than invisible, so they free their
     * layout space.
     */
    private fun hideLock() {
        binding.icLock1.gone()
        binding.icLock2.gone()
        binding.icLock3.gone()
        binding.icLock4.gone()
        binding.icLock5.gone()
        binding.icLock6.gone()
    }

}
