/*
 * Runs the launch screen: a main-looper handler fills the progress bar and the percentage text in
 * steps while the splash remote config is fetched, and the Get started button appears only once
 * the count reaches 100. The config callback may reveal a native ad and a banner, which start
 * hidden, unless the user has purchased. A tap on Get started optionally shows the splash
 * interstitial, and moveOn runs either after it closes or at once. The companion keeps the consent
 * information from the latest onCreate for isShowConsentButton.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.InterstitialClass
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showBanner
import com.example.heartratemonitorapp.databinding.ActivitySplashBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

/**
 * The launcher: shows its progress while the remote settings are fetched, then offers Get started. A first run
 * goes on to the languages, a later one to the dashboard; the step notification's tap goes to the step screen.
 */
class Splash : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())
    private var progress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept in the companion so isShowConsentButton can be asked without a Splash instance;
        // before any onCreate it is null and the check returns false.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The button and both ad slots start gone; only step and the config callback make them
        // visible.
        binding.getstartedbuttom.gone()
        binding.include.root.gone()
        binding.fBanner.root.gone()
        RemoteClient.getSplashRemoteConfig(this) { settings ->
            if (settings != null && !isAlreadyPurchased(this)) {
                if (settings.splashNative.value) {
                    binding.include.root.visible()
                    NativeAdsHelper(this).setNativeAd(
                        binding.include.splashShimmer, binding.include.nativeAdContainerView,
                        R.layout.small_native_ad, getString(R.string.splashNative)
                    )
                }
                if (settings.splashBanner.value) {
                    binding.fBanner.root.visible()
                    showBanner(this, binding.fBanner.bannerAdContainerView)
                }
            }
        }
        binding.getstartedbuttom.setOnClickListener {
            if (RemoteClient.remoteAdSettings?.interstitialSplash?.value == true) {
                InterstitialClass.getInstance().showInterstitialAdNew(this) { moveOn() }
            } else {
                moveOn()
            }
        }
        // Posted rather than called, so the first frame draws after onCreate returns. From 0 the
        // count rises by 2 every 30 ms, so 100 is reached after 50 delays, about 1.5 seconds.
        handler.post(::step)
    }

    private fun step() {
        binding.linearProgressIndicator.progress = progress
        binding.tvPercent.text = "$progress%"
        if (progress < 100) {
            progress += 2
            handler.postDelayed(::step, 30)
        } else {
            binding.linearProgressIndicator.gone()
            binding.tvPercent.gone()
            binding.getstartedbuttom.visible()
        }
    }

    private fun moveOn() {
        val next = when {
            // StepCounterService's notification says "Notification"; StepCounterActivity reads "notification".
            intent.getStringExtra("Notification") == "fromOutside" ->
                Intent(this, StepCounterActivity::class.java).putExtra("notification", "fromSplash")
            // PermissionActivity sets firstTime once the first run has got that far.
            !LocalPreferences.initPrefs(this).firstTime -> Intent(this, LanguagesActivity::class.java)
            else -> Intent(this, DashBoardActivity::class.java).putExtra("MoveActivity", "fromSplash")
        }
        // Added after the extras set above, so an incoming extra with the same key replaces them.
        intent.extras?.let { next.putExtras(it) }
        startActivity(next)
        // Finishing removes the splash from the back stack.
        finish()
    }

    override fun onDestroy() {
        // Drops any pending step so it does not run against a destroyed activity's views.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private var consentInformation: ConsentInformation? = null

        fun isShowConsentButton(): Boolean = consentInformation?.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }
}
