/*
 * Shows the locales from ContextUtils in a RecyclerView and applies the one the user taps. The
 * tapped position is saved in the "myLang" shared preferences, its key goes to
 * LocalPreferences.locale, and setCurrentLangCode applies that key. LocalPreferences.firstTime
 * picks the flow. When it is false, the back arrow is hidden, a skip button is shown, and back,
 * skip and selection all go to PermissionActivity. When it is true, selection clears the
 * "OpenDialog" flag and opens DashBoardActivity. A small native ad is shown only when the device
 * is online, the app is not purchased and the remote config switch is on.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.heartapp.utils.ContextUtils
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.adapters.LanguageAdapter
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.databinding.ActivityLanguagesBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.getCurrentLanguageCode
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.setCurrentLangCode
import com.example.heartratemonitorapp.utils.setVisibilityWithWord
import com.example.heartratemonitorapp.utils.TinyDB
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguagesActivity : BaseActivity() {
    /**
     * Built in onCreate once the locale map is loaded.
     */
    var adapter: LanguageAdapter?=null


    lateinit var binding: ActivityLanguagesBinding


    /**
     * When firstTime is false, PermissionActivity is started and super is not called, so this
     * activity is not finished here.
     */
    override fun onBackPressed() {
        if (!LocalPreferences.prefsInstance.firstTime){
            val intent = Intent(this, PermissionActivity::class.java)
            startActivity(intent)
        }
        else{
            super.onBackPressed()

        }
    }





    /**
     * If the network and purchase checks pass but the remote flag is not true, including when
     * remoteAdSettings is null, the ad layout's visibility is left as the layout set it.
     */
    private fun displayNative() {
        with(binding){
            if (isNetworkConnected(this@LanguagesActivity) && !isAlreadyPurchased(this@LanguagesActivity)) {
                if ((RemoteClient.remoteAdSettings?.language_native_ad?.value == true)) {
                    adLayout.root.visible()
                    val nativeAdHelper = NativeAdsHelper(this@LanguagesActivity)
                    nativeAdHelper.setNativeAd(
                        adLayout.splashShimmer,
                        adLayout.nativeAdContainerView,
                        R.layout.small_native_ad,
                        getString(R.string.language_native_ad)
                    )

                }
            } else {
                adLayout.root.gone()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "Mode" flag read just below picks the dark gradient when true and the light one when
        // false or missing.
        pref = TinyDB(this)

        if (pref.getBoolean("Mode", false)) {
            binding.clLanguage.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.backarrow.setImageResource(R.drawable.arrow_back)
        } else {
            binding.clLanguage.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.backarrow.setImageResource(R.drawable.arrow_back_light)
        }

        // Set the status bar color
        val statusBarColor = ContextCompat.getColor(
            applicationContext,
            R.color.dashBoardStatusBarColor
        ) // Change this to the desired color
        window.statusBarColor = statusBarColor



        // The adapter reports a row position, and keys.elementAt(position) turns it back into a
        // key, so the map's iteration order must match the adapter's row order.
        val langs = ContextUtils.getLocalesList(resources)
        // This local editor shadows the TinyDB pref for the rest of onCreate, so the adapter
        // callback writes to "myLang".
        val pref = getSharedPreferences("myLang", Context.MODE_PRIVATE).edit()

        if (!LocalPreferences.prefsInstance.firstTime) {
            binding.backarrow.setVisibilityWithWord(View.GONE)
            binding.skipLang.visibility = View.VISIBLE

        }

        binding.skipLang.setOnClickListener {
            startActivity(Intent(this, PermissionActivity::class.java))
        }


        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        // For example, tapping the third row gives 2, so "myLang" is stored as 2 and the third key
        // becomes the locale.
        adapter = LanguageAdapter(langs) { it ->
            // Save data asynchronously
            CoroutineScope(Dispatchers.IO).launch {
                pref.putInt("myLang", it)
                pref.apply()

                val lang = langs.keys.elementAt(it)

                // Assigns only when the stored locale differs from the selected key.
                if (LocalPreferences.prefsInstance.locale != lang) {
                    LocalPreferences.prefsInstance.locale =
                        langs.keys.elementAt(it)
                }
            }
            if (!LocalPreferences.prefsInstance.firstTime) {

                setCurrentLangCode(langs.keys.elementAt(it))


                val i = Intent(this, PermissionActivity::class.java)
                // CLEAR_TOP removes the activities above an existing PermissionActivity instead of
                // stacking a second one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)

            }
            else{
                setCurrentLangCode(langs.keys.elementAt(it))

                // The "OpenDialog" flag is reset to false before the first dashboard launch.
                val pref = getSharedPreferences("Android13Notification", MODE_PRIVATE).edit()
                pref.putBoolean("OpenDialog", false)
                pref.apply()

                val i = Intent(this, DashBoardActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }

        }
        binding.rvLanguage.adapter = adapter

        binding.backarrow.setOnClickListener {
            // The arrow is hidden when firstTime is false, so it is only tappable on the path
            // where the override would also call super.
            super.onBackPressed()
        }
        displayNative()

    }


}
