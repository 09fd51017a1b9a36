/*
 * Shows a list of twelve information cards, gates half of them behind a purchase check, and sends
 * taps on the back arrow and on the cards through an interstitial ad helper before opening the
 * target screen. onCreate picks the background from a stored preference, toggles six lock icons
 * from the purchase state, and loads an optional native ad. It then wires a click handler on the
 * back arrow and on each card. Each handler reads the remote interstitial_time flag at tap time:
 * when it is on, showAdAfterTime receives the navigation block; otherwise
 * showInterstitialWithCounterOdd receives mainCounterInfo and a block that raises it before
 * navigating. Cards 7 to 12 re-check the purchase on every tap and open PremiumActivity, without
 * an ad, when it is not true.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.os.Bundle
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityInfoListBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

/**
 * Cards are bound one by one through the view-binding properties cvInfo1 to cvInfo12, so adding a
 * card means adding a layout view and a matching listener block in onCreate.
 */
class InfoActivityList : BaseActivity() {
    /**
     * Lazy, so the binding is inflated on first access, which is the setContentView call in
     * onCreate, after the activity is attached and layoutInflater is usable.
     */
    private val binding by lazy { ActivityInfoListBinding.inflate(layoutInflater) }
    /**
     * Shared by the back arrow and all twelve card listeners; only the counter path reads it, and
     * only its completion block raises it. Example: it starts at 1, the first tap passes 1, and if
     * that block runs the next tap passes 2. Nothing here saves it, so a recreated activity starts
     * again at 1.
     */
    var mainCounterInfo = 1
    /**
     * Keeps the ad container hidden unless all three hold: a network connection, no purchase, and
     * the remote infoNative flag being true.
     */
    private fun displayNative() {
        if (isNetworkConnected(this) && !isAlreadyPurchased(this)) {
            // A missing remoteAdSettings or a missing infoNative entry falls back to false, so the
            // ad stays hidden until remote settings are present.
            val isVisible = RemoteClient.remoteAdSettings?.infoNative?.value ?: false
            if (isVisible) {
                binding.adLayout.root.visible()
                // Makes the container visible first, then hands the helper the shimmer view, the
                // container view, the small_native_ad layout and the infoNative string resource.
                NativeAdsHelper(this).setNativeAd(
                    binding.adLayout.splashShimmer,
                    binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.infoNative)
                )
            } else {
                binding.adLayout.root.gone()
            }
        } else {
            // Offline or purchased users never reach the remote flag check, so this method makes
            // no native ad call for them.
            binding.adLayout.root.gone()

        }
    }

    /**
     * Hides all six lock icons; called only from onCreate when the purchase check succeeds.
     */
    private fun hideLock() {
        binding.icLock1.gone()
        binding.icLock2.gone()
        binding.icLock3.gone()
        binding.icLock4.gone()
        binding.icLock5.gone()
        binding.icLock6.gone()
    }

    /**
     * Shows all six lock icons; like hideLock it runs only in onCreate, so the icons are not
     * updated while the screen stays open, though cards 7 to 12 re-check on each tap.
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
     * System back goes straight to the dashboard with no ad, unlike the on-screen back arrow.
     */
    override fun onBackPressed() {
        // The default back handling runs first, then the dashboard is started with MoveActivity
        // set to info.
        super.onBackPressed()
        val move = Intent(this, DashBoardActivity::class.java)
        move.putExtra("MoveActivity", "info")
        startActivity(move)
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so the dashboard started here does not sit on top of the old screens.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Assigns pref before reading Mode; the lock and ad checks below use isAlreadyPurchased
        // with the context instead.
        pref = TinyDB(this)
        // Mode true selects the dashboard gradient and arrow_back; false or an absent key selects
        // the light-mode background and arrow_back_light.
        if (pref.getBoolean("Mode", false)) {
            binding.clInfoList.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.backarrow.setBackgroundResource(R.drawable.arrow_back)
        } else {
            binding.clInfoList.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.backarrow.setBackgroundResource(R.drawable.arrow_back_light)
        }

        // The purchase state is read once here for the icons; cards 7 to 12 read it again on each
        // tap.
        if (isAlreadyPurchased(this)) {
            hideLock()
        } else {
            showLock()
        }

        // Runs after the content view is set, since it shows or hides views inside
        // binding.adLayout.
        displayNative()


        binding.backarrow.onSingleClick {
            // Read on every tap rather than once, so a later change in remote settings applies to
            // the next tap; a null settings object means the counter path.
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                // The dashboard launch and finishAffinity sit inside the block, so they happen
                // only when showAdAfterTime invokes it; this path leaves mainCounterInfo
                // unchanged.
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, DashBoardActivity::class.java)
                    move.putExtra("MoveActivity", "info")
                    startActivity(move)
                    finishAffinity()
                }
            } else {
                // The counter is passed by value at tap time; raising it inside the block does not
                // change what this call received.
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    // Raised before navigating, so each completed navigation on this path moves
                    // the counter on by one, whichever card or arrow started it.
                    mainCounterInfo++
                    val move = Intent(this, DashBoardActivity::class.java)
                    move.putExtra("MoveActivity", "info")
                    startActivity(move)
                    finishAffinity()
                }
            }
        }

        // Cards 1 to 6 open InfoActivity with no purchase check, using the same time-or-counter
        // choice as the back arrow.
        binding.cvInfo1.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    // The card number travels as a String extra under info, so the receiver must
                    // read it with a string getter; getIntExtra would return its default.
                    move.putExtra("info", "1")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "1")
                    // Unlike the back arrow, this path does not finish the activity, so returning
                    // from InfoActivity comes back to this list with mainCounterInfo kept.
                    startActivity(move)
                }
            }
        }

        // Same flow as card 1, with info set to 2.
        binding.cvInfo2.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "2")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "2")
                    startActivity(move)
                }
            }
        }

        // Same flow as card 1, with info set to 3.
        binding.cvInfo3.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "3")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "3")
                    startActivity(move)
                }
            }
        }

        // Same flow as card 1, with info set to 4.
        binding.cvInfo4.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "4")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "4")
                    startActivity(move)
                }
            }
        }

        // Same flow as card 1, with info set to 5.
        binding.cvInfo5.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "5")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "5")
                    startActivity(move)
                }
            }
        }

        // Same flow as card 1, with info set to 6; this is the last card without a purchase gate.
        binding.cvInfo6.onSingleClick {
            val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false

            if (isTimeEnabled) {
                showAdAfterTime(this@InfoActivityList) {
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "6")
                    startActivity(move)
                }
            } else {
                showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                    mainCounterInfo++
                    val move = Intent(this, InfoActivity::class.java)
                    move.putExtra("info", "6")
                    startActivity(move)
                }
            }
        }

        // Cards 7 to 12 add a purchase gate evaluated at tap time, so the result reflects the
        // purchase state at that moment rather than at onCreate.
        binding.cvInfo7.onSingleClick {
            // Compared with == true, so only a true result takes the ad-and-open path; any other
            // result goes to PremiumActivity.
            if (isAlreadyPurchased(this) == true) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "7")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "7")
                        startActivity(move)
                    }
                }
            } else {
                // Unpurchased taps open PremiumActivity with no ad and no counter change, tagging
                // the launch with InfoActivity set to premium.
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

        // Same gate as card 7, with info set to 8.
        binding.cvInfo8.onSingleClick {
            if (isAlreadyPurchased(this) == true) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "8")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "8")
                        startActivity(move)
                    }
                }
            } else {
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

        // Same gate as card 7, with info set to 9.
        binding.cvInfo9.onSingleClick {
            if (isAlreadyPurchased(this) == true) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "9")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "9")
                        startActivity(move)
                    }
                }
            } else {
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

        // Same gate as card 7, with info set to 10; the extra is the two-character string, not a
        // number.
        binding.cvInfo10.onSingleClick {
            if (isAlreadyPurchased(this) == true) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "10")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "10")
                        startActivity(move)
                    }
                }
            } else {
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

        // Same gate as card 7, with info set to 11.
        binding.cvInfo11.onSingleClick {
            if (isAlreadyPurchased(this) == true) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "11")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "11")
                        startActivity(move)
                    }
                }
            } else {
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

        binding.cvInfo12.onSingleClick {
            // Same gate as the cards above, written with a non-null assertion instead of == true;
            // a true result opens InfoActivity with info set to 12.
            if (isAlreadyPurchased(this)!!) {
                val isTimeEnabled = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
                if (isTimeEnabled) {
                    showAdAfterTime(this@InfoActivityList) {
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "12")
                        startActivity(move)
                    }
                } else {
                    showInterstitialWithCounterOdd(mainCounterInfo, context = this) {
                        mainCounterInfo++
                        val move = Intent(this, InfoActivity::class.java)
                        move.putExtra("info", "12")
                        startActivity(move)
                    }
                }
            }else {
                // As for cards 7 to 11, this activity is not finished here, so backing out of
                // PremiumActivity can return to this list.
                val move = Intent(this, PremiumActivity::class.java)
                move.putExtra("InfoActivity", "premium")
                startActivity(move)
            }
        }

    }
}
