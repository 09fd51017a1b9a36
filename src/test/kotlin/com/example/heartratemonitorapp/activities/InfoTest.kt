/*
 * Checks the health article screens under Robolectric: the article list, a single article and
 * InfoFragment. A locked card sends a user with no purchase to PremiumActivity, while an open
 * card, or any card once TinyDB's "isPurchased" is true, starts InfoActivity with the article
 * number as the "info" string extra. TinyDB's "Mode" picks the dark or light background and back
 * arrow. Started screens are not launched; each test pops the recorded intent from the shadow and,
 * where needed, opens it again through Screens.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.fragments.InfoFragment
import com.example.heartratemonitorapp.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoTest {
    /**
     * Clears AppCompat's static list of screens before each test and destroys every screen opened
     * here after it.
     */
    @get:Rule
    val screens = Screens()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Gives the resource id the background drawable was inflated from, so theme drawables can be
     * compared by id.
     */
    private fun View.resId() = shadowOf(background).createdFromResId

    @Test
    fun anArticleOpensAndALockedOneLeadsAnUnpaidUserToPremium() {
        // With no purchase stored, the lock on the first locked card shows.
        val list = screens.open(InfoActivityList::class.java)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.ic_lock1).visibility)

        // nextStartedActivity removes the intent it returns, so the next call sees only the intent
        // from the next tap.
        tap(list.findViewById<View>(R.id.cvInfo2)!!)
        val open = shadowOf(list).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, open.component!!.className)
        // The captured intent carries the article number, so opening it shows article 2's title
        // and paragraph.
        val article = screens.open(InfoActivity::class.java, open)
        assertEquals(app.getString(R.string.info2), article.binding.title.text.toString())
        assertEquals(app.getString(R.string.info2para), article.binding.para.text.toString())

        // cvInfo9 is locked, so the same list starts PremiumActivity, marked with the
        // "InfoActivity" extra set to "premium".
        tap(list.findViewById<View>(R.id.cvInfo9)!!)
        val premium = shadowOf(list).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        assertEquals("premium", premium.getStringExtra("InfoActivity"))
    }

    @Test
    fun aPaidUserOpensTheLockedArticlesWithNoLocksShown() {
        // Written before the list opens, so the screen finds it when setup builds the views.
        TinyDB(app).putBoolean("isPurchased", true)
        val list = screens.open(InfoActivityList::class.java)
        assertEquals(View.GONE, list.findViewById<View>(R.id.ic_lock1).visibility)
        tap(list.findViewById<View>(R.id.cvInfo12)!!)
        assertEquals("12", shadowOf(list).nextStartedActivity.getStringExtra("info"))

        // A bare FragmentActivity hosts the fragment, and commitNow adds it at once so its views
        // can be looked up on the next line.
        val host = screens.open(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InfoFragment()).commitNow()
        assertEquals(View.GONE, host.findViewById<View>(R.id.ic_lock6).visibility)
        host.findViewById<View>(R.id.cvInfo8).performClick()
        assertEquals("8", shadowOf(host).nextStartedActivity.getStringExtra("info"))
    }

    @Test
    fun infoFragmentSendsAnUnpaidUserToPremiumForALockedArticle() {
        val host = screens.open(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InfoFragment()).commitNow()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.ic_lock6).visibility)
        // cvInfo10 is locked and cvInfo3 is not, so the same unpaid host gets PremiumActivity and
        // then article "3".
        host.findViewById<View>(R.id.cvInfo10).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(R.id.cvInfo3).performClick()
        assertEquals("3", shadowOf(host).nextStartedActivity.getStringExtra("info"))
    }

    @Test
    fun darkModeGivesTheDarkBackgroundAndLightModeTheLightOne() {
        // true selects the dark drawables for every screen opened after this write.
        TinyDB(app).putBoolean("Mode", true)
        val dark = screens.open(InfoActivityList::class.java)
        assertEquals(R.drawable.dashboard_activity_background_gradient, dark.findViewById<View>(R.id.clInfoList).resId())
        assertEquals(R.drawable.arrow_back, dark.findViewById<View>(R.id.backarrow).resId())
        // The dark list keeps its drawables; only the article opened after this write is light.
        TinyDB(app).putBoolean("Mode", false)
        val light = screens.open(InfoActivity::class.java, Intent().putExtra("info", "1"))
        assertEquals(R.drawable.light_mode_gradient_bg, light.binding.clInfo.resId())
        // backarrow is an ImageView here, so its source drawable is read rather than its
        // background.
        assertEquals(R.drawable.arrow_back_light, shadowOf(light.binding.backarrow.drawable).createdFromResId)
    }
}
