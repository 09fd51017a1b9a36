/*
 * Checks SettingsActivity. Turning the dark-mode switch off stores the choice in two preference
 * stores, sets AppCompat's night mode, and so recreates every live screen with light drawables.
 * Picking Arabic in LanguagesActivity is saved to LocalPreferences and "myLang", then shows in
 * later screens' strings and digits. The rating sheet mails the typed feedback, and the purchase
 * flag switches the premium card and feedback lock. The locale, language code and darkCheck are
 * held outside any one screen, so the @After hook resets them for the next test.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.currentLangCode
import com.example.heartratemonitorapp.utils.darkCheck
import com.example.heartratemonitorapp.utils.getArabicNumberString
import com.example.heartratemonitorapp.utils.getCurrentLanguageCode
import com.example.heartratemonitorapp.utils.setCurrentLangCode
import com.example.heartratemonitorapp.utils.setDarkCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * An ImageView is compared by the drawable it shows and a View by its background.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId
    private fun View.bgId() = shadowOf(background).createdFromResId

    @After
    fun backToEnglish() {
        // Resets the stored locale, the current language code and darkCheck, so later tests start
        // in English with darkCheck false.
        LocalPreferences.initPrefs(app).locale = "en"
        setCurrentLangCode("en")
        setDarkCheck(false)
    }

    @Test
    fun switchingToLightModeRedrawsTheScreensWithTheLightDrawables() {
        // The info list is opened first and kept as a controller, so its recreated instance can be
        // fetched after the mode change.
        val below = screens.controller(InfoActivityList::class.java)
        assertEquals(R.drawable.dashboard_activity_background_gradient, below.get().findViewById<View>(R.id.clInfoList)!!.bgId())
        val controller = screens.controller(SettingsActivity::class.java)
        var settings = controller.get()
        // With no saved choice the switch starts checked, and the screen shows the dark drawables.
        assertTrue(settings.findViewById<SwitchCompat>(R.id.switchBtnDarkMode)!!.isChecked)
        assertEquals(R.drawable.liness, settings.findViewById<ImageView>(R.id.ivLines)!!.resId())
        assertEquals(R.drawable.dashboard_activity_background_gradient, settings.findViewById<View>(R.id.cl_settings)!!.bgId())

        // Setting isChecked fires the switch listener. Idling then runs the posted work, which
        // includes the recreation.
        settings.findViewById<SwitchCompat>(R.id.switchBtnDarkMode)!!.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        // One flip writes "switch_state" to "shared_pref" and "Mode" to TinyDB, leaves darkCheck
        // true and sets night mode to MODE_NIGHT_NO.
        assertFalse(app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("switch_state", true))
        assertFalse(TinyDB(app).getBoolean("Mode"))
        assertTrue(darkCheck)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // The old instance is destroyed, and the controller's get() then gives the recreated
        // screen the asserts below read.
        assertTrue(settings.isDestroyed)
        settings = controller.get()
        assertEquals(R.drawable.lines, settings.findViewById<ImageView>(R.id.ivLines)!!.resId())
        assertEquals(R.drawable.chervon_light, settings.findViewById<ImageView>(R.id.ivRateMove)!!.resId())
        assertEquals(R.drawable.light_mode_gradient_bg, settings.findViewById<View>(R.id.cl_settings)!!.bgId())
        // The list opened before Settings was recreated too, so it now shows the light gradient.
        assertEquals(R.drawable.light_mode_gradient_bg, below.get().findViewById<View>(R.id.clInfoList)!!.bgId())
    }

    @Test
    fun pickingArabicIsSavedAndItsStringsShowOnReturn() {
        // firstTime is stored as true before the flow; picking a language then returns to
        // DashBoardActivity, as asserted below.
        LocalPreferences.initPrefs(app).firstTime = true
        val settings = screens.open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.langChevron)!!.performClick()
        val languages = screens.open(LanguagesActivity::class.java, shadowOf(settings).nextStartedActivity)
        val list = languages.findViewById<RecyclerView>(R.id.rvLanguage)!!
        // Lays the language list out so its view holders exist. Clicking position 1 is the pick
        // that sets the locale to "ar".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_language)!!.performClick()
        // The locale is saved asynchronously, so this polls up to 50 times, sleeping 20 ms and
        // idling the looper each time, about one second at most.
        repeat(50) { if (LocalPreferences.prefsInstance.locale != "ar") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("ar", LocalPreferences.prefsInstance.locale)
        // "myLang" stores the picked position, 1.
        assertEquals(1, app.getSharedPreferences("myLang", Context.MODE_PRIVATE).getInt("myLang", 0))
        val back = shadowOf(languages).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, back.component!!.className)
        assertEquals("ar", currentLangCode)
        // With the language code "ar", 42 is formatted with Arabic digits.
        assertEquals("\u0664\u0662", getArabicNumberString(42))

        val info = screens.open(InfoActivityList::class.java)
        // A screen opened after the pick reads "ar" from its own resources' configuration.
        assertEquals("ar", getCurrentLanguageCode(info.resources))
        val again = screens.open(SettingsActivity::class.java)
        // The title shows fixed Arabic text, and whatlang shows R.string.l2 resolved through the
        // recreated screen's own resources.
        assertEquals("\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a", again.findViewById<TextView>(R.id.textView)!!.text.toString())
        assertEquals(again.getString(R.string.l2), again.findViewById<TextView>(R.id.whatlang)!!.text.toString())
    }

    @Test
    fun privacyPolicyOpensAWebAddress() {
        val settings = screens.open(SettingsActivity::class.java)
        // pChevron starts an ACTION_VIEW intent; only its https scheme is checked.
        settings.findViewById<View>(R.id.pChevron)!!.performClick()
        val view = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https", view.data!!.scheme)
    }

    @Test
    fun fourStarsSendTheTypedFeedbackByMail() {
        val settings = screens.open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.tratioChevron)!!.performClick()
        // The rating sheet's views are looked up through its window's decor view.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Choosing four stars, typing the feedback and pressing play is the order that sends mail.
        sheet.findViewById<View>(R.id.r4).performClick()
        sheet.findViewById<TextView>(R.id.feedbacktext).text = "Add a weekly chart"
        sheet.findViewById<View>(R.id.play).performClick()
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT; its subject is
        // "Feedback: " followed by the typed text.
        val mail = shadowOf(settings).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("Feedback: Add a weekly chart", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun feedbackAndThePremiumCardFollowThePurchase() {
        val unpaid = screens.open(SettingsActivity::class.java)
        // With no purchase, the premium card shows and the feedback row shows a lock that leads to
        // PremiumActivity.
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.cardView)!!.visibility)
        assertEquals(R.drawable.ic_lock, unpaid.findViewById<ImageView>(R.id.feedback_lock)!!.resId())
        unpaid.findViewById<View>(R.id.fChevron)!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(unpaid).nextStartedActivity.component!!.className)

        // Only a screen opened after this write hides the card, shows a chevron in place of the
        // lock, and sends fChevron to FeedbackActivitt.
        TinyDB(app).putBoolean("isPurchased", true)
        val paid = screens.open(SettingsActivity::class.java)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.cardView)!!.visibility)
        assertEquals(R.drawable.chevron_right, paid.findViewById<ImageView>(R.id.feedback_lock)!!.resId())
        paid.findViewById<View>(R.id.fChevron)!!.performClick()
        assertEquals(FeedbackActivitt::class.java.name, shadowOf(paid).nextStartedActivity.component!!.className)
    }
}
