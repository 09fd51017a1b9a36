/*
 * Builds the settings screen and wires each row to its action. On creation it reads stored flags
 * to pick dark or light artwork, the purchase state to show or hide the upgrade card and the
 * feedback lock, and a stored language index to label the current language. The dark-mode switch
 * writes its state to two stores: the "switch_state" flag it is drawn from and the TinyDB "Mode"
 * flag that the artwork choices read. The rate row opens a bottom sheet whose face images update
 * the shared rating field, which the send button later reads to choose between mailing feedback
 * and opening the store listing. Back navigation, by the arrow or by system back, starts the
 * dashboard with a "MoveActivity" extra and then finishes this task's activities.
 */
package com.example.heartratemonitorapp.activities

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.databinding.ActivitySettingsBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.openPrivacyPolicy
import com.example.heartratemonitorapp.utils.setDarkCheck
import com.example.heartratemonitorapp.utils.setDarkMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible

class SettingsActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding sees the same view tree.
     */
    private val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    /**
     * Holds the face chosen in the rate sheet, from one to five; each opening of the sheet resets
     * it to five, and the send button reads it.
     */
    var rating = 5
    private fun displayNative()
    {
        // The ad area is shown only when all three hold: a network is connected, nothing is
        // purchased, and the remote flag is true; a null settings object makes the flag check
        // false, so the area is hidden.
        if(isNetworkConnected(this)&& !isAlreadyPurchased(this))
        {
            if (RemoteClient.getRemoteAdSettings()?.settingsNative?.value==true) {
                binding.adLayout.root.visible()
                val nativeAdsHelper = NativeAdsHelper(this@SettingsActivity)
                nativeAdsHelper.setNativeAd(binding.adLayout.splashShimmer, binding.adLayout.nativeAdContainerView, R.layout.small_native_ad,getString(R.string.settingsNative))
            } else {
                binding.adLayout.root.gone()
            }
        }else{
            binding.adLayout.root.gone()
        }
    }
    /**
     * Starts the dashboard with the same extra the back arrow sends; finishAffinity then closes
     * this activity and those below it in the task that share its affinity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, DashBoardActivity::class.java)
        intent.putExtra("MoveActivity","Settings")
        startActivity(intent)
        finishAffinity()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs right after the layout is set, because it shows or hides views inside the binding's
        // ad layout.
        displayNative()
        // Assigned here before the Mode checks below read it.
        pref = TinyDB(this)
        if (pref.getBoolean("Mode", false)) {
            binding.arrowBack.setImageResource(R.drawable.arrow_back)
        } else {
            binding.arrowBack.setImageResource(R.drawable.arrow_back_light)
        }
        // The stored language index defaults to 0, which selects the first label in the when block
        // below.
        val sp = getSharedPreferences("myLang", MODE_PRIVATE)
        val lang = sp.getInt("myLang", 0)
        binding.whatver.text = appVersion
        pref= TinyDB(this)
        val sharedPreferences: SharedPreferences = getSharedPreferences("shared_pref", MODE_PRIVATE)
        // Defaults to true when nothing has been stored yet.
        val checkbox_state = sharedPreferences.getBoolean("switch_state", true)

        // Set before the change listener is attached further down, so this assignment does not run
        // the listener's writes.
        binding.switchBtnDarkMode.isChecked = checkbox_state

        if(pref.getBoolean("Mode",false)){

            binding.clSettings.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)

            binding.ivLines.setImageResource(R.drawable.liness)
            binding.ivPrivacyMove.setImageResource(R.drawable.chevron_right)
            binding.ivShareMove.setImageResource(R.drawable.chevron_right)
            binding.ivRateMove.setImageResource(R.drawable.chevron_right)
        }else{

            binding.clSettings.setBackgroundResource(R.drawable.light_mode_gradient_bg)

            binding.ivLines.setImageResource(R.drawable.lines)
            binding.ivPrivacyMove.setImageResource(R.drawable.chervon_light)
            binding.ivShareMove.setImageResource(R.drawable.chervon_light)
            binding.ivRateMove.setImageResource(R.drawable.chervon_light)
        }
        // The purchase check also decides where the feedback row leads, so its icon shows a plain
        // chevron for buyers and a lock for everyone else.
        if(isAlreadyPurchased(this)){
            binding.cardView.gone()
            binding.feedbackLock.setImageResource(R.drawable.chevron_right)
        }
        else{
            binding.cardView.visible()
            binding.feedbackLock.setImageResource(R.drawable.ic_lock)
        }
        // Indices 0 through 14 map in order to l1 through l15, so an index of 3 shows l4; any
        // other value leaves the label as the layout set it.
        when (lang) {
            0 -> {
                binding.whatlang.setText(R.string.l1)
            }
            1 -> {
                binding.whatlang.setText(R.string.l2)
            }
            2 -> {
                binding.whatlang.setText(R.string.l3)
            }
            3 -> {
                binding.whatlang.setText(R.string.l4)
            }
            4 -> {
                binding.whatlang.setText(R.string.l5)
            }
            5 -> {
                binding.whatlang.setText(R.string.l6)
            }
            6 -> {
                 binding.whatlang.setText(R.string.l7)
            }
            7 -> {
                binding.whatlang.setText(R.string.l8)
            }
            8 -> {
                binding.whatlang.setText(R.string.l9)
            }
            9 -> {
                binding.whatlang.setText(R.string.l10)
            }
            10 -> {
                binding.whatlang.setText(R.string.l11)
            }
            11 -> {
                binding.whatlang.setText(R.string.l12)
            }
            12 -> {
                binding.whatlang.setText(R.string.l13)

            }
            13 -> {
                binding.whatlang.setText(R.string.l14)
            }
            14 -> {
                binding.whatlang.setText(R.string.l15)
            }
        }
        binding.sChevron.setOnClickListener {
            shareApp()
        }
        // Both branches make the same setDarkCheck and setDarkMode calls; they differ only in the
        // night mode applied app-wide, the stored switch flag, and the Mode flag read at startup.
        binding.switchBtnDarkMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setDarkCheck(true)
                setDarkMode(false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                sharedPreferences.edit().putBoolean("switch_state", isChecked).apply()
                pref.putBoolean("Mode" , true)
            } else {
                setDarkCheck(true)
                setDarkMode(false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                sharedPreferences.edit().putBoolean("switch_state", false).apply()
                pref.putBoolean("Mode" , false)

            }
        }
        // Buyers go to the feedback screen; everyone else is sent to the premium screen, matching
        // the lock icon chosen above.
        binding.fChevron.setOnClickListener {
            if(isAlreadyPurchased(this)){
                val intent = Intent(this,FeedbackActivitt::class.java)
                startActivity(intent)
            }
            else{
                val intent = Intent(this,PremiumActivity::class.java)
                startActivity(intent)
            }

        }
        binding.cardView.setOnClickListener {
            val intent = Intent(this,PremiumActivity::class.java)
            startActivity(intent)
        }
        binding.pChevron.setOnClickListener {
            openPrivacyPolicy(this)
        }
        binding.tratioChevron.setOnClickListener {
            // Reset on each opening so a choice from an earlier sheet does not carry over.
            rating = 5
            val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)

            // Inflated with no parent; the dialog's setContentView attaches it.
            val view = layoutInflater.inflate(R.layout.rate_us_bottom_sheet, null)

            dialog.setContentView(view)
            val bottomSheet = dialog.behavior
            // Expanded at once so the whole sheet is visible without dragging.
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.show()
            // These lookups run after setContentView, so the ids resolve inside the sheet; they
            // return nullable views, and the !! uses below throw if an id is absent from the
            // layout.
            val r1 = dialog.findViewById<ImageView>(R.id.r1)
            val r2 = dialog.findViewById<ImageView>(R.id.r2)
            val r3 = dialog.findViewById<ImageView>(R.id.r3)
            val r4 = dialog.findViewById<ImageView>(R.id.r4)
            val r5 = dialog.findViewById<ImageView>(R.id.r5)
            val rt1 = dialog.findViewById<TextView>(R.id.rt1)
            val rt2 = dialog.findViewById<TextView>(R.id.rt2)
            val rt3 = dialog.findViewById<TextView>(R.id.rt3)

            val rt4 = dialog.findViewById<TextView>(R.id.rt4)
            val rt5 = dialog.findViewById<TextView>(R.id.rt5)
            val play = dialog.findViewById<Button>(R.id.play)
            val notNow = dialog.findViewById<TextView>(R.id.notnow)
            val textField = dialog.findViewById<View>(R.id.textField)
            val feedbackText = dialog.findViewById<TextInputEditText>(R.id.feedbacktext)

            // The fifth face starts selected to match rating, which was just set to five.
            r5!!.setImageResource(R.drawable.excellent_selected)
            // Because rating is five here, this branch always runs when the sheet opens: the
            // feedback field starts hidden and the button shows the r9 text.
            if (rating > 3) {
                textField!!.visibility = View.GONE
                play!!.setText(R.string.r9)
            }
            val feedback = dialog.findViewById<EditText>(R.id.feedback)
            // Each handler for faces one to four sets rating, marks its own face selected and the
            // others unselected, then shows the feedback field and relabels the button.
            r1!!.setOnClickListener {
                rating = 1

                r1.setImageResource(R.drawable.verypoor_selected)
                r2!!.setImageResource(R.drawable.poor_unselected)
                r3!!.setImageResource(R.drawable.avarage_unselected)
                r4!!.setImageResource(R.drawable.good_unselected)
                r5.setImageResource(R.drawable.excellent_unselected)
                // With rating just set between one and four, rating <= 4 holds, so the block runs
                // on every tap.
                if (textField!!.visibility != View.VISIBLE || rating <= 4) {
                    textField!!.visibility = View.VISIBLE
                    play!!.setText(R.string.givefeedback)
                }
            }
            r2!!.setOnClickListener {
                rating = 2

                r1.setImageResource(R.drawable.very_poor_unslected)
                r2!!.setImageResource(R.drawable.poor_selected)
                r3!!.setImageResource(R.drawable.avarage_unselected)
                r4!!.setImageResource(R.drawable.good_unselected)
                r5.setImageResource(R.drawable.excellent_unselected)
                if (textField!!.visibility != View.VISIBLE || rating <= 4) {
                    textField!!.visibility = View.VISIBLE
                    play!!.setText(R.string.givefeedback)
                }
            }
            r3!!.setOnClickListener {
                rating = 3

                r1.setImageResource(R.drawable.very_poor_unslected)
                r2!!.setImageResource(R.drawable.poor_unselected)
                r3.setImageResource(R.drawable.average_selected)
                r4!!.setImageResource(R.drawable.good_unselected)
                r5.setImageResource(R.drawable.excellent_unselected)
                if (textField!!.visibility != View.VISIBLE || rating <= 4) {
                    textField!!.visibility = View.VISIBLE
                    play!!.setText(R.string.givefeedback)
                }
            }
            r4!!.setOnClickListener {
                rating = 4

                r1.setImageResource(R.drawable.very_poor_unslected)
                r2!!.setImageResource(R.drawable.poor_unselected)
                r3!!.setImageResource(R.drawable.avarage_unselected)
                r4.setImageResource(R.drawable.good_selected)
                r5.setImageResource(R.drawable.excellent_unselected)
                if (textField!!.visibility != View.VISIBLE || rating <= 4) {
                    textField!!.visibility = View.VISIBLE
                    play!!.setText(R.string.givefeedback)
                }
            }
            // Choosing five hides the field and restores the r9 label, but only when the field is
            // showing, so repeated taps change nothing.
            r5.setOnClickListener {
                rating = 5

                r1.setImageResource(R.drawable.very_poor_unslected)
                r2!!.setImageResource(R.drawable.poor_unselected)
                r3!!.setImageResource(R.drawable.avarage_unselected)
                r4!!.setImageResource(R.drawable.good_unselected)
                r5.setImageResource(R.drawable.excellent_selected)
                if (textField!!.visibility == View.VISIBLE) {
                    textField!!.visibility = View.GONE
                    play!!.setText(R.string.r9)
                }
            }
            // Ratings that show the feedback field (one to four) send it by mail; five opens the
            // store page
            play!!.setOnClickListener {

                // With rating 2 and the typed text "slow", the mail subject becomes "Feedback:
                // slow" and the body is empty.
                if (rating < 5)
                    sendMail(feedbackText!!.text.toString(),"")
                else {
                    goToPlayStore()
                }
            }
            // Only closes the sheet; rating keeps its value until the next opening resets it.
            notNow!!.setOnClickListener {
                dialog.dismiss()
            }
        }
        binding.langChevron.setOnClickListener {
            val intent = Intent(this, LanguagesActivity::class.java)
            startActivity(intent)
        }
        binding.arrowBack.setOnClickListener{
            val intent = Intent(this, DashBoardActivity::class.java)
            intent.putExtra("MoveActivity","Settings")
            startActivity(intent)
            finishAffinity()
        }
    }
    /**
     * Read from the package manager on each access; onCreate uses it once to fill the version
     * label.
     */
    val appVersion: String
        get() {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName
        }

    fun goToPlayStore() {
        val appPackageName = packageName
        try {
            // Returns null when the store app is not installed, which selects the plain
            // ACTION_VIEW intent instead.
            var intent: Intent? = packageManager.getLaunchIntentForPackage("com.android.vending")
            if (intent != null) {
                // Pointing the launch intent at the store's URL handler lets the market URI open
                // directly in that app.
                intent.component = ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity")
                intent.data = Uri.parse("market://details?id=$appPackageName")
            } else {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            }
            // If no activity can handle either intent, ActivityNotFoundException leads to the web
            // page fallback below.
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // This second attempt is outside the try, so if it also finds no handler the exception
            // propagates.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun sendMail(title: String, bodyMessage: String) {
        // Used as the selector, this mailto intent limits the chooser to mail apps, while the
        // ACTION_SEND intent carries the recipient, subject and text.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage)
        emailIntent.selector = selectorIntent
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }


    fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // trimIndent drops the blank first and last lines and the shared indent, leaving the
        // recommendation sentence, a blank line, and the store link.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "\n            \nLet me recommend you this application Heart Rate Monitor\n\nhttps://play.google.com/store/apps/details?id=com.heartrate.heartratemonitor.pulse.reader.bloodpressuremonitor\n            ".trimIndent()
        )
        // The app's name is the subject for share targets that use one.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        startActivity(Intent.createChooser(sendIntent, "choose one"))
    }
}
