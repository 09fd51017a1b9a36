/*
 * Fills in the feedback screen, submits it and checks the email intent handed to a chooser. That
 * intent is a send action with a mailto selector, a subject built from the checked reason, and a
 * body ending in a contact sentence that follows the contact checkbox. A second submit, made after
 * an image is picked, checks that the image travels as the stream extra.
 */
package com.example.heartratemonitorapp.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.example.heartratemonitorapp.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val screens = Screens()


    @Test
    fun submitSendsTheReasonTextContactChoiceAndImageByEmail() {
        val activity = screens.open(FeedbackActivitt::class.java)
        val b = activity.binding
        b.cb2.isChecked = true
        b.feedbackText.setText("The chart is hard to read")
        b.checkBox.isChecked = true
        b.btSubmit.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("mailto:", mail.selector!!.data.toString())
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback: ${b.cb2.text}", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("The chart is hard to read\n\nUser can be contacted.", mail.getStringExtra(Intent.EXTRA_TEXT))

        b.addImg.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val image = Uri.parse("android.resource://${activity.packageName}/${R.drawable.ic_add_img}")
        // The pick result is delivered by hand, carrying a resource uri that resolves inside the
        // app.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        b.checkBox.isChecked = false
        b.btSubmit.performClick()
        val withImage = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Unchecking the contact box switches the body's closing sentence.
        assertEquals(image, withImage.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals("The chart is hard to read\n\nUser does not want to be contacted.", withImage.getStringExtra(Intent.EXTRA_TEXT))
    }
}
