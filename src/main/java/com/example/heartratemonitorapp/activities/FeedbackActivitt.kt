/*
 * Collects user feedback and hands it to an email app: one of four checkbox options becomes the
 * subject, the text field becomes the body, and a consent checkbox adds a closing line. The
 * add-image button opens the gallery, and onActivityResult stores the picked Uri and shows a
 * preview. On submit, a stored Uri sends the mail through sendMailWithAttachment, otherwise
 * through sendMail. Both build an ACTION_SEND intent with an ACTION_SENDTO "mailto:" selector and
 * start a chooser. The background and back icon follow the stored "Mode" flag.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.databinding.ActivityFeedbackActivittBinding
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.fullScreen
import com.qamar.curvedbottomnaviagtion.visible

class FeedbackActivitt : BaseActivity() {

    lateinit var binding: ActivityFeedbackActivittBinding
    /**
     * Set only in onActivityResult after a successful pick, and never cleared, so every later
     * submit in this activity carries the same attachment.
     */
    var selectedImage: Uri? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored, which keeps any earlier image and
        // its preview.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            selectedImage = data.data!!
            binding.imgAttach.visible()
            binding.imgAttach.setImageURI(selectedImage)
        }
    }
    /**
     * Request code shared by startActivityForResult in the addImg listener and the match in
     * onActivityResult.
     */
    private val PICK_IMAGE_REQUEST = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackActivittBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // pref comes from BaseActivity and has to be assigned here, before the "Mode" read below.
        pref = TinyDB(this)
        window?.let { fullScreen(this, it) }

        // A stored true selects the dark drawables; false or a missing key (default false) selects
        // the light ones.
        if (pref.getBoolean("Mode", false)) {
            binding.feedbackBg.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.back.setImageResource(R.drawable.arrow_back)
        } else {
            binding.feedbackBg.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.back.setImageResource(R.drawable.arrow_back_light)
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.btSubmit.setOnClickListener {
            // Only the first checked box in the order cb1 to cb4 counts, so with cb2 and cb4
            // checked the subject uses cb2's text. With none checked the subject is just
            // "Feedback: ".
            var feedback = ""
            if (binding.cb1.isChecked) {
                feedback = binding.cb1.text.toString()
            }
            else if(binding.cb2.isChecked){
                feedback = binding.cb2.text.toString()
            } else if (binding.cb3.isChecked) {
                feedback = binding.cb3.text.toString()
            } else if (binding.cb4.isChecked) {
                feedback = binding.cb4.text.toString()
            }

            if (selectedImage != null){
                sendMailWithAttachment(feedback, binding.feedbackText.text.toString(),selectedImage!!,binding.checkBox.isChecked)
            }else {
                sendMail(feedback, binding.feedbackText.text.toString(), binding.checkBox.isChecked)
            }

        }
        binding.addImg.setOnClickListener {
            val pickPhoto = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(pickPhoto, PICK_IMAGE_REQUEST)
        }

    }

    fun sendMail(title: String, bodyMessage: String, canContact: Boolean) {
        // The selector restricts which apps can handle the intent to those that accept the mailto
        // scheme, while the outer SEND intent carries the recipient, subject and body extras.
        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {

            // Set email recipient
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))

            // Set email subject and body
            putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
            // The body is the user's text, a blank line, then a consent sentence, e.g. "Hi" with
            // canContact true gives "Hi\n\nUser can be contacted.".
            val body = StringBuilder(bodyMessage)

            body.append("\n\n")
            if (canContact) {
                body.append("User can be contacted.")
            } else {
                body.append("User does not want to be contacted.")
            }


            putExtra(Intent.EXTRA_TEXT, body.toString())

            // Set the selector for the intent (for email apps)
            selector = emailSelectorIntent
        }


        startActivity(
            Intent.createChooser(
                emailIntent,
                "Send email..."
            )
        )
    }
    /**
     * Builds the same subject, body and selector as sendMail and adds imageUri as EXTRA_STREAM.
     */
    fun sendMailWithAttachment(title: String, bodyMessage: String, imageUri: Uri, canContact: Boolean) {
        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
            putExtra(Intent.EXTRA_STREAM, imageUri)

            val body = StringBuilder(bodyMessage)

            body.append("\n\n")
            if (canContact) {
                body.append("User can be contacted.")
            } else {
                body.append("User does not want to be contacted.")
            }


            putExtra(Intent.EXTRA_TEXT, body.toString())

            selector = emailSelectorIntent
        }

        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }
}
