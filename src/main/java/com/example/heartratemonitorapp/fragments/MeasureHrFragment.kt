/*
 * Runs the home screen for heart rate measurement. It shows the newest stored reading, lets the
 * user toggle flash and sound flags, and opens the measurement, result and how-to screens; an
 * interstitial ad helper, picked from the remote ad settings, runs before each of these launches.
 * onCreateView inflates the binding and wires every click handler. onViewCreated builds an exit
 * bottom sheet, registers a back-press callback and loads a native ad. onResume re-observes the
 * newest measurement and keeps its id and x for the result screen; flash and sound are read only
 * when a launch happens, so the last toggled values travel as intent extras.
 */
package com.example.heartratemonitorapp.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.example.heartratemonitorapp.MeasureHrActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.HowToMeasureActivity
import com.example.heartratemonitorapp.activities.HrResultActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.activities.Splash
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.mainCountMain
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showBanner
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.databinding.FragmentMeasureHrBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.repo.HrRepo
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.onSingleClick
import com.example.heartratemonitorapp.utils.setVisibilityWithWord
import com.example.heartratemonitorapp.viewmodel.HrResultDataViewModel
import com.example.heartratemonitorapp.viewmodelfactory.HrResultDataViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.ump.UserMessagingPlatform
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class MeasureHrFragment : Fragment() {

    /**
     * Assigned in onCreateView and used by onViewCreated, onResume and displayNative, so those
     * must only run after the view has been inflated.
     */
    lateinit var binding: FragmentMeasureHrBinding
    /**
     * The exit bottom sheet, built once in onViewCreated and shown again on each back press. The
     * flash click handler declares its own local dialog, which shadows this one.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * Both hrX and hrId stay 0 until the observer in onResume receives a non-empty list.
     */
    var hrX = 0
    var hrId = 0
    /**
     * Assigned in onResume; nothing in this class reads it before then.
     */
    lateinit var hrResultDataViewModel: HrResultDataViewModel
    /**
     * Created in onCreateView. Its boolean "Mode" key decides which icon set and card foreground
     * are used, both at creation and on every toggle.
     */
    private lateinit var pref: TinyDB
    /**
     * Flash and sound both start true and flip on each tap of their icons. They are read when a
     * screen is launched, not when they are toggled.
     */
    var flash = true
    var sound = true
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult; results
     * carrying any other code are only forwarded to super.
     */
    val camera_request_code = 14
    val notification_code = 7
    var isAdAvaiable: Boolean = true
    var rating = 5


    /**
     * Shows at most one of two native ad containers. An ad loads only when the network is
     * connected, no purchase exists and the remote hrResultNative flag is true; if the settings or
     * the flag are missing, this counts as false. Every other case hides both containers. Nothing
     * happens while the fragment has no activity.
     */
    private fun displayNative() {
        activity?.let {
            Log.d("jsfdhjkk", "dnsfjhdj")
            if (isNetworkConnected(it) && !isAlreadyPurchased(it)) {

                val isNativeBg =
                    RemoteClient.getRemoteAdSettings()?.hrResultNative?.value ?: false
                if (isNativeBg) {
                    // O_MR1 is API 27, so API 28 and newer get the small media layout in adLayout,
                    // and older versions get the no-media layout in adLayout2.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        binding.adLayout.root.visible()
                        binding.adLayout2.root.gone()
                        NativeAdsHelper(it).setNativeAd(
                            binding.adLayout.splashShimmer,
                            binding.adLayout.nativeAdContainerView,
                            R.layout.small_native_ad,
                            getString(R.string.hrResultNative)
                        )
                    } else {
                        binding.adLayout.root.gone()
                        binding.adLayout2.root.visible()
                        NativeAdsHelper(it).setNativeAd(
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

    }

    /**
     * Sets the privacy-form icon's visibility from Splash.isShowConsentButton(). It is called only
     * from onCreateView, so a later change shows up only when the view is created again.
     */
    private fun showConsentForm() {

        Log.e("TAG", "showConsentForm: " + Splash.isShowConsentButton())
        if (Splash.isShowConsentButton()) {
            binding.ivForm.setVisibilityWithWord(VISIBLE)
        } else {
            binding.ivForm.setVisibilityWithWord(GONE)
        }

    }

    fun goToPlayStore() {
        activity?.let { activity ->
            val appPackageName = activity.packageName
            try {
                var intent = activity.packageManager.getLaunchIntentForPackage("com.android.vending")
                if (intent != null) {
                    intent.component = ComponentName(
                        "com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
                    )
                    intent.data = Uri.parse("market://details?id=$appPackageName")
                } else {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                }

                // An ActivityNotFoundException thrown here falls through to the https fallback
                // below. Any other exception propagates.
                startActivity(intent) // Start the generated Intent
            } catch (anfe: ActivityNotFoundException) {
                // 2nd way to start the Intent
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }


    }

    /**
     * Inflates the binding, applies the icon set chosen by the "Mode" flag and wires all click
     * handlers, then returns the root view. pref must be created first, because the icon choice
     * and the toggle handlers read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        pref = TinyDB(activity)
        binding = FragmentMeasureHrBinding.inflate(inflater, container, false)
        // The Lottie heart animation is set and started here and set again in onResume, so it
        // restarts after the screen returns to the foreground.
        binding.ivStartMeasure.setAnimation(R.raw.dashboard_heart_beat_anim_lottie)
        binding.ivStartMeasure.loop(true)
        showConsentForm()
        binding.ivStartMeasure.playAnimation()

        // The icon drawables set in each branch must match the ones the toggle handlers below use
        // for the same Mode value, or the icons will switch sets after the first tap.
        if (pref.getBoolean("Mode", false)) {
            binding.ivFlash.setImageResource(R.drawable.flash_on_off)
            binding.ivForm.setImageResource(R.drawable.form_privacy_light)
            binding.ivSpeaker.setImageResource(R.drawable.volume_on_off)
            val foreground = resources.getDrawable(
                R.drawable.liness, activity?.theme
            )
            binding.cardView.foreground = foreground
        } else {
            binding.ivFlash.setImageResource(R.drawable.flash_onoff_light)
            binding.ivForm.setImageResource(R.drawable.form_privacy)
            binding.ivSpeaker.setImageResource(R.drawable.volume_onoff_light)

            val foreground = resources.getDrawable(
                R.drawable.lines, activity?.theme
            )
            binding.cardView.foreground = foreground
        }

        val sharedPreferences = activity?.getSharedPreferences("MyPrefs", MODE_PRIVATE)
        sharedPreferences?.getBoolean("firsttime", true)


        // Opens the consent platform's privacy options form for the host activity. A returned form
        // error is only logged.
        binding.ivForm.setOnClickListener {
            activity?.let { UserMessagingPlatform.showPrivacyOptionsForm(it) { formError -> if (formError != null) Log.d("ConsentInformation", "showConsentForm: " + formError.message) } }
        }

        // Flips sound and swaps the speaker icon between its off and on drawables for the current
        // Mode. Nothing is saved, so the flag resets to true whenever the fragment is created
        // again.
        binding.ivSpeaker.onSingleClick {
            if (sound) {
                sound = false
                if (pref.getBoolean("Mode")) {
                    binding.ivSpeaker.setImageResource(R.drawable.volume_off)
                } else {
                    binding.ivSpeaker.setImageResource(R.drawable.volume_off_light)
                }
            } else {
                sound = true
                if (pref.getBoolean("Mode")) {
                    binding.ivSpeaker.setImageResource(R.drawable.volume_on_off)
                } else {
                    binding.ivSpeaker.setImageResource(R.drawable.volume_onoff_light)
                }
            }
        }


        // Flips flash, swaps the flash icon and shows a short notice dialog pinned to the top of
        // the window. The dialog's text says whether flash is now off or on.
        binding.ivFlash.onSingleClick {
            var dialog: Dialog? = null
            if (flash) {
                flash = false
                if (pref.getBoolean("Mode")) {
                    binding.ivFlash.setImageResource(R.drawable.flash_off)
                } else {
                    binding.ivFlash.setImageResource(R.drawable.flash_off_light)
                }

                dialog = activity?.let { Dialog(it) }
                dialog!!.setContentView(R.layout.flash_off_dialog)
                val window = dialog.window
                window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                dialog.findViewById<TextView>(R.id.upper_dialog_tv).text =
                    getString(R.string.dashboard_flash_off)
                // With top gravity, full width, wrap-content height and a transparent window
                // background, only the notice layout's own content is visible.
                window?.setGravity(Gravity.TOP)
                window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val shownDialog: Dialog = dialog
                // The dialog closes itself after 2000 ms. The Handler uses the looper of the
                // click's thread, and shownDialog gives the delayed lambda a non-null reference.
                Handler().postDelayed({ shownDialog.dismiss() }, 2000)

            } else {
                // Mirror of the branch above for turning flash back on. It reuses the same notice
                // layout with the "flash on" text.
                flash = true
                if (pref.getBoolean("Mode")) {
                    binding.ivFlash.setImageResource(R.drawable.flash_on_off)
                } else {
                    binding.ivFlash.setImageResource(R.drawable.flash_onoff_light)
                }

                dialog = activity?.let { Dialog(it) }
                dialog!!.setContentView(R.layout.flash_off_dialog)
                dialog.findViewById<TextView>(R.id.upper_dialog_tv).text =
                    getString(R.string.dashboard_flash_on)
                val window = dialog.window
                window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.TOP)
                window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val shownDialog: Dialog = dialog
                Handler().postDelayed({ shownDialog.dismiss() }, 2000)
            }
        }

        // Starts a measurement. A true remote interstitial_time flag selects showAdAfterTime;
        // false or missing settings select showInterstitialWithCounterEven with the shared
        // mainCountMain counter. In both branches the camera permission is checked first. If it is
        // missing, only the permission request runs, with no ad, and onRequestPermissionsResult
        // launches the measurement directly.
        binding.ivStartMeasure.setOnClickListener {
            activity?.let { it ->

                val isInter = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
                if (isInter == true) {


                    if (ContextCompat.checkSelfPermission(
                            it, Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA
                            ), camera_request_code
                        )
                    } else {
                        activity?.let { it1 ->
                            showAdAfterTime(it1, onAdDismissed = {
                                val intent = Intent(it1, MeasureHrActivity::class.java)
                                intent.putExtra("flash", flash)
                                intent.putExtra("sound", sound)
                                startActivity(intent)

                            })

                        }
                    }

                } else {

                    activity?.let { it1 ->
                        if (ContextCompat.checkSelfPermission(
                                it, Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA
                                ), camera_request_code
                            )
                        } else {
                            // The counter is passed at its current value and is incremented only
                            // inside onAdDismissed, so it advances only when that callback runs.
                            showInterstitialWithCounterEven(mainCountMain, it1, onAdDismissed = {
                                mainCountMain++
                                activity?.let { fragmentActivity ->
                                    val intent = Intent(fragmentActivity, MeasureHrActivity::class.java)
                                    intent.putExtra("flash", flash)
                                    intent.putExtra("sound", sound)
                                    startActivity(intent)
                                }

                            })

                        }
                    }
                }

            }
        }


        // Checked once when the view is created. If a purchase completes while this view exists,
        // the icon stays visible until the view is recreated.
        if (activity?.let { isAlreadyPurchased(it) } == true) {
            binding.ivPremium.setVisibilityWithWord(GONE)
        } else {
            binding.ivPremium.setVisibilityWithWord(VISIBLE)
        }

        binding.ivPremium.setOnClickListener {
            val intent = Intent(activity, PremiumActivity::class.java)
            startActivity(intent)
        }

        // Opens the result screen in "edit" mode for the newest record, using the hrId and hrX
        // last set by the observer in onResume. The ad choice matches the start button, but there
        // is no permission check.
        binding.cardView.setOnClickListener {
            activity?.let { it1 ->
                val isInter = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
                if (isInter == true) {
                    showAdAfterTime(it1, onAdDismissed = {
                        val intent = Intent(it1, HrResultActivity::class.java)
                        intent.putExtra("edit", "edit")
                        intent.putExtra("id", hrId)
                        intent.putExtra("x", hrX)
                        startActivity(intent)
                    })
                } else {
                    showInterstitialWithCounterEven(mainCountMain, it1, onAdDismissed = {
                        mainCountMain++
                        val intent = Intent(it1, HrResultActivity::class.java)
                        intent.putExtra("edit", "edit")
                        intent.putExtra("id", hrId)
                        intent.putExtra("x", hrX)
                        startActivity(intent)
                    })
                }
            }


        }
        // Same launch as the card click above, so either view opens the same record with the same
        // extras and the same ad gating.
        binding.viewdetails.setOnClickListener {
            activity?.let { it1 ->

                val isInter = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
                if (isInter == true) {
                    showAdAfterTime(it1, onAdDismissed = {
                        val intent = Intent(it1, HrResultActivity::class.java)
                        intent.putExtra("edit", "edit")
                        intent.putExtra("id", hrId)
                        intent.putExtra("x", hrX)
                        startActivity(intent)
                    })
                } else {
                    showInterstitialWithCounterEven(mainCountMain, it1, onAdDismissed = {
                        mainCountMain++
                        val intent = Intent(it1, HrResultActivity::class.java)
                        intent.putExtra("edit", "edit")
                        intent.putExtra("id", hrId)
                        intent.putExtra("x", hrX)
                        startActivity(intent)
                    })
                }
            }


        }

        // Opens the how-to screen with the current flash and sound flags. The observer in onResume
        // makes this view visible only when no measurement is stored.
        binding.measurehow.setOnClickListener {

            activity?.let { it1 ->
                val isInter = RemoteClient.getRemoteAdSettings()?.interstitial_time?.value ?: false
                if (isInter == true) {
                    showAdAfterTime(it1, onAdDismissed = {
                        val intent = Intent(it1, HowToMeasureActivity::class.java)
                        intent.putExtra("flash", flash)
                        intent.putExtra("sound", sound)
                        startActivity(intent)

                    })

                } else {

                    showInterstitialWithCounterEven(mainCountMain, it1, onAdDismissed = {
                        mainCountMain++
                        val intent = Intent(it1, HowToMeasureActivity::class.java)
                        intent.putExtra("flash", flash)
                        intent.putExtra("sound", sound)
                        startActivity(intent)

                    })
                }
            }


        }


        return binding.root
    }


    /**
     * Handles only the camera request code. On a grant, the measurement screen opens at once with
     * the current flags and no ad. On a denial, the dialog that points to the app's settings page
     * is built only when shouldShowRequestPermissionRationale returns false. When it returns true,
     * nothing is shown, and the user can tap start again to be asked once more.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == camera_request_code) {

            // An empty grantResults array counts as a denial and goes to the else branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                val intent = Intent(activity, MeasureHrActivity::class.java)
                intent.putExtra("flash", flash)
                intent.putExtra("sound", sound)
                startActivity(intent)

            } else {

                val showRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
                if (showRationale != true) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle(R.string.dialog_box_title)
                        .setMessage(R.string.why_need)
                    builder.setIcon(android.R.drawable.ic_dialog_alert)


                    // This second setTitle replaces the title set above, so the white HTML text is
                    // the one shown.
                    builder.setTitle(
                        Html.fromHtml(
                            "<font color='#FFFFFF'>Permission Required</font>"
                        )
                    )
                        .setPositiveButton("Setting") { _, _ ->
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.parse("package:" + requireContext().packageName)
                            startActivity(intent)

                        }.setNegativeButton("Dismiss") { dialog, _ ->
                            dialog.dismiss()
                        }

                    // The message view and the buttons are looked up after show(), because an
                    // AlertDialog creates them only when it is shown; before that, getButton
                    // returns null.
                    val dialog = builder.create()
                    dialog.setCancelable(true)
                    dialog.show()
                    val textView: TextView = dialog.findViewById(android.R.id.message)
                    textView.setTextColor(Color.WHITE)


                    val view = dialog.window?.decorView?.findViewById<View>(android.R.id.content)
                    // Paints the dialog's content area with the inner color so that the white
                    // title and message stay readable.
                    view?.setBackgroundColor(resources.getColor(R.color.inner))

                    // Set button text color
                    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    positiveButton.setTextColor(
                        resources.getColor(
                            R.color.progresstint
                        )
                    )
                    negativeButton.setTextColor(
                        resources.getColor(
                            R.color.progresstint
                        )
                    )


                }
            }
        }
        // super is called for every request code, including after the camera case has been
        // handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Restarts the heart animation and connects to the newest stored measurement. The database DAO
     * feeds an HrRepo, and the factory turns that into the view model. Observation uses the
     * fragment itself as lifecycle owner, so updates arrive only while the fragment is at least
     * started.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {


            binding.ivStartMeasure.setAnimation(R.raw.dashboard_heart_beat_anim_lottie)
            binding.ivStartMeasure.loop(true)

            binding.ivStartMeasure.playAnimation()
            val dao = HrDatabase.getDatabase(it.applicationContext).hrDao()
            val repository = HrRepo(dao)
            // ViewModelProvider scoped to this fragment returns the same HrResultDataViewModel
            // instance on every resume rather than creating a new one, so the observer of the
            // resume before is replaced.
            hrResultDataViewModel =
                ViewModelProvider(this, HrResultDataViewModelFactory(repository)).get(
                    HrResultDataViewModel::class.java
                )
            hrResultDataViewModel.lastMeasurement.removeObservers(this)
            // Only element 0 is read and treated as the newest record. A non-empty list shows the
            // last-reading card and hides the how-to link. An empty list does the reverse and
            // leaves hrX and hrId at their earlier values.
            hrResultDataViewModel.lastMeasurement.observe(this) {


                if (it.size != 0) {
                    binding.cardView.visibility = VISIBLE
                    binding.measurehow.visibility = GONE

                    // The bpm value is shown as plain number text, without a unit.
                    binding.last.text = it[0].bpm.toString()
                    // hrX takes the record's x and hrId its id. The result screen receives them
                    // as the extras "x" and "id".
                    hrX = it[0].x
                    hrId = it[0].id
                } else {
                    binding.cardView.visibility = GONE
                    binding.measurehow.visibility = VISIBLE

                }
            }
        }

    }

    /**
     * Builds the exit bottom sheet once per view, fills its bannerAD frame with a banner ad and
     * takes over back presses. The callback is tied to viewLifecycleOwner, so it is removed when
     * this view is destroyed and a later back press goes to the activity's default handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = activity?.let { BottomSheetDialog(it, R.style.AppBottomSheetDialogTheme) }
        // The inflated layout becomes the sheet's content. Its views are looked up later through
        // the dialog, not through bottomSheetView.
        val bottomSheetView = layoutInflater.inflate(R.layout.exit_dialog, null).also {
            dialog!!.setContentView(it)
        }
        // Expanded, so the whole exit sheet shows at once instead of stopping at a peek height.
        dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val layout = dialog?.findViewById<FrameLayout>(R.id.bannerAD)
        layout?.let {
            activity?.let { activity1 ->
                showBanner(activity1, it)
            }
        }


        val callback = object : OnBackPressedCallback(true) {
            // Every back press clears the show and dismiss listeners, shows the same sheet again,
            // restarts the exit animation and assigns new click listeners, which replace those of
            // the earlier press.
            override fun handleOnBackPressed() {

                dialog!!.setOnShowListener { }
                dialog!!.setOnDismissListener { }
                dialog!!.show()
                val view = dialog!!.findViewById<LottieAnimationView>(R.id.exitAnim)!!
                view.setAnimation(R.raw.exit_heartrate)
                view.loop(true)
                view.playAnimation()
                val exitButton = dialog!!.findViewById<Button>(R.id.exitButton)
                val cancelExitButton = dialog!!.findViewById<TextView>(R.id.cancelexit)

                // finishAffinity finishes this activity and every activity below it in the same
                // task that shares its affinity, which closes the app's stack.
                exitButton!!.setOnClickListener {
                    dialog!!.dismiss()
                    activity?.finishAffinity()
                }
                cancelExitButton!!.setOnClickListener {
                    dialog!!.dismiss()
                }
            }
        }

        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, callback)
        // Runs last, after the binding from onCreateView exists, because it touches the ad layouts
        // inside that binding.
        displayNative()
    }


    /**
     * Sends feedback by mail. The ACTION_SEND intent carries the recipient, a subject prefixed
     * with "Feedback: " and the body. Its ACTION_SENDTO mailto: selector limits matching apps to
     * mail handlers, and the chooser then lets the user pick one of them.
     */
    fun sendMail(title: String, bodyMessage: String) {

        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage)
        emailIntent.selector = selectorIntent


        startActivity(
            Intent.createChooser(
                emailIntent, "Send email..."
            )
        )
    }

}
