/*
 * Measures heart rate through the camera. CameraService streams the preview into a TextureView,
 * and OutputAnalyzer reads it and posts coded messages to mainHandler, which drives the screen:
 * the live value, a reset when no finger is seen, the start of the animation, sound and progress
 * bar once a pulse is detected, and the final hand-off to HrResultActivity behind an interstitial
 * ad. The first camera start happens in onSurfaceTextureAvailable. After a pause, onResume
 * restarts it through startMeasure. onPause stops the camera, the analyzer and the sound, and sets
 * secondTime to false.
 */
package com.example.heartratemonitorapp

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.heartratemonitorapp.activities.BaseActivity
import com.example.heartratemonitorapp.activities.HowToMeasureActivity
import com.example.heartratemonitorapp.activities.HrResultActivity
import com.example.heartratemonitorapp.ads.NativeAdsHelper
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityMeasureHrBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import com.example.heartratemonitorapp.utils.isNetworkConnected
import com.example.heartratemonitorapp.utils.setMeasureOpenAppCheck
import com.qamar.curvedbottomnaviagtion.gone
import com.qamar.curvedbottomnaviagtion.visible


/**
 * Top-level flag; once true it stays true for the rest of the process.
 */
var soundAfterChangeFlow: Boolean = false

/**
 * Matched in onRequestPermissionsResult to recognise the camera permission reply.
 */
val camera_request_code: Int = 18


class MeasureHrActivity : BaseActivity(), TextureView.SurfaceTextureListener {
    lateinit var binding: ActivityMeasureHrBinding

    val TAG = "MeasureHrActivity"
    companion object {
        /**
         * Last final result with any decimal part removed; it is also sent to HrResultActivity as
         * the "hr" extra.
         */
        var hr = "0"

    }

    /**
     * Passed to showInterstitialWithCounterOdd and incremented each time its callback runs, both
     * for results and for closing the screen.
     */
    var mainCounterHrMeasure = 1
    private lateinit var analyzer: OutputAnalyzer
    var mediaPlayer: MediaPlayer? = null

    /**
     * Codes compared with msg.what in mainHandler; the handler is passed to CameraService and
     * OutputAnalyzer so they can post them.
     */
    private val MESSAGE_UPDATE_REALTIME = 1
    private val MESSAGE_UPDATE_FINAL = 2
    private val MESSAGE_CAMERA_NOT_AVAILABLE = 3
    private val MESSAGE_LOW_RED_INTENSITY = 4
    private val MESSAGE_STABILIZING_PULSE = 5
    private val MESSAGE_MEASURING_PULSE = 6
    /**
     * Stays true until the first onPause. While it is true, startMeasure leaves the camera start
     * to onSurfaceTextureAvailable.
     */
    private var secondTime: Boolean = true



    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_UPDATE_REALTIME) {
                // The shown value is the two characters at indexes 7 and 8 of the message text,
                // and heartRate keeps the same slice for the final result.
                binding.tvHrRealTime.text = msg.obj.toString().substring(7, 9)
                heartRate = msg.obj.toString().substring(7, 9)
            }
            /*final result*/
            if (msg.what == MESSAGE_UPDATE_FINAL) {
                // The final result uses heartRate from the last live update, not data carried by
                // this message.
                doIntent()


            }
            /*any error*/
            if (msg.what == MESSAGE_CAMERA_NOT_AVAILABLE) {
                // Only the analyzer stops here; the camera service keeps running.
                analyzer.stop()
            }
            /*finger not detected: reset progress and start measuring again*/
            if (msg.what == MESSAGE_LOW_RED_INTENSITY) {
                binding.heartBeatGraphAnim.visibility = View.GONE
                if (sound && mediaPlayer != null) {
                    mediaPlayer!!.stop()
                }
                binding.tvHrRealTime.text = "00"
                // Clearing startProgressBar lets the next pulse message start the animation, sound
                // and progress bar again from zero.
                startProgressBar = false
                handlerProgressBar.removeCallbacks(runnableProgress)
                binding.progressBar.setProgress(0)
                if (binding.tvHrMeasuringPercentage.visibility == View.VISIBLE) binding.tvHrMeasuringPercentage.visibility =
                    View.GONE
                binding.tvMeasureStatus.setText(getString(R.string.hr_activity_place_your_finger_on_the_camera))
                // Both are stopped before startHrMeasuringAgain creates a new analyzer and
                // restarts the camera.
                cameraService.stop()
                analyzer.stop()
                startHrMeasuringAgain()
            }
            if (msg.what == MESSAGE_STABILIZING_PULSE) {
                binding.tvHrMeasuringPercentage.visibility = View.VISIBLE
                binding.tvHrMeasuringPercentage.text = msg.obj.toString()
            }
            /*this is function we use for show our heart becat graph and sound change this is basic functionality of application*/
            if (msg.what == MESSAGE_MEASURING_PULSE) {
                // Only the first pulse message after a start or reset runs this block; later ones
                // just refresh the status text.
                if (!startProgressBar) {

                    // API 26 and 27 get their own animation file; every other version uses the
                    // shared one.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {

                        binding.heartBeatGraphAnim.visibility = View.VISIBLE
                        binding.heartBeatGraphAnim.setAnimation(R.raw.wave_ecg_android_8)
                        binding.heartBeatGraphAnim.loop(true)
                        binding.heartBeatGraphAnim.playAnimation()
                    } else {
                        binding.heartBeatGraphAnim.visibility = View.VISIBLE
                        binding.heartBeatGraphAnim.setAnimation(R.raw.heartbeatanimation)
                        binding.heartBeatGraphAnim.loop(true)
                        binding.heartBeatGraphAnim.playAnimation()
                    }

                    if (sound) {

                        // A new player is created for each pulse start, replacing the reference to
                        // any earlier one.
                        mediaPlayer = MediaPlayer.create(this@MeasureHrActivity, R.raw.heart_hate_monitor_effect)
                        mediaPlayer!!.setLooping(true)
                        mediaPlayer!!.start()

                    }
                    // The first step runs after 50 ms, and runnableProgress then repeats every 100
                    // ms.
                    handlerProgressBar.postDelayed(runnableProgress, 50)
                    startProgressBar = true
                }

                binding.tvHrMeasuringPercentage.visibility = View.VISIBLE
                binding.tvMeasureStatus.text = getString(R.string.hr_activity_detecting_your_pulse)
            }
        }
    }


    /**
     * Property initializers run top to bottom, so mainHandler must stay declared above this line
     * or a null handler would be passed.
     */
    private val cameraService = CameraService(this, mainHandler)
    private val runnableProgress: Runnable
    private var startProgressBar = false
    private val handlerProgressBar = Handler(Looper.getMainLooper())
    private var previewSurfaceTexture: SurfaceTexture? = null
    /**
     * Both default to true and are replaced by the intent extras in onCreate.
     */
    private var flash = true
    private var sound = true
    /**
     * Empty until the first live update reaches mainHandler.
     */
    private var heartRate = ""

    /**
     * Hides the ad container when offline or already purchased. Otherwise it loads the small
     * native ad only when the remote hrResultNative flag is true, and leaves the container as the
     * layout sets it when the flag is off or missing.
     */
    private fun displayNative() {
        if (!isNetworkConnected(this) || isAlreadyPurchased(this)) {
            binding.adLayout.root.gone()
        } else {
            if (RemoteClient.remoteAdSettings != null
                && RemoteClient.remoteAdSettings!!.hrResultNative != null
                && RemoteClient.remoteAdSettings!!.hrResultNative!!.value == true
            ) {
                binding.adLayout.root.visible()
                val helper=NativeAdsHelper(this@MeasureHrActivity)
                helper.setNativeAd(binding.adLayout.splashShimmer,binding.adLayout.nativeAdContainerView,
                    R.layout.small_native_ad,
                    getString(R.string.hrResultNative))
            }

        }
    }

    /**
     * Runs on every resume. Without camera permission it does nothing. With permission it resets
     * the display and, only after a pause, restarts sound, camera and analyzer itself.
     */
    private fun startMeasure() {
        if (hasPermissions(this, android.Manifest.permission.CAMERA)) {
            binding.permissionLayout.visibility = View.GONE
            binding.tvHrRealTime.text = "00"
            binding.textureViewCamera.surfaceTextureListener = this
            binding.progressBar.progress = 0
            Log.d("StartmeasureTAG", "startMeasure")


            if (!secondTime) {
                 // soundAfterChangeFlow is set in onCreate only when camera permission was already
                 // granted.
                 if (sound && soundAfterChangeFlow) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.heart_hate_monitor_effect)
                    mediaPlayer!!.setLooping(true)
                    mediaPlayer!!.start()
                }
                previewSurfaceTexture = binding.textureViewCamera.surfaceTexture
                val surface = Surface(previewSurfaceTexture)
                cameraService.start(surface)
                analyzer.measurePulse(binding.textureViewCamera, cameraService)

                // The same colour and percentage thresholds are set in onCreate,
                // onSurfaceTextureAvailable and startHrMeasuringAgain, so a change has to be made
                // in all four places.
                if (!flash) {
                    analyzer.setRed(100)
                    analyzer.setBlue(150)
                    analyzer.setGreen(150)
                    analyzer.setPercentage(50)
                } else {
                    analyzer.setRed(150)
                    analyzer.setBlue(100)
                    analyzer.setGreen(100)
                    analyzer.setPercentage(30)
                }

            }


        }
    }

    /**
     * The remote interstitial_time flag picks the ad path. Both paths drop any decimal part, so
     * "72" stays "72" and "8." becomes "8", and then open HrResultActivity with it.
     */
    fun doIntent() {
        if (RemoteClient.remoteAdSettings != null && RemoteClient.remoteAdSettings!!.interstitial_time != null && RemoteClient.remoteAdSettings!!.interstitial_time!!.value == true) {
            showAdAfterTime(this@MeasureHrActivity) {
                hr =
                    if (heartRate.contains(".")) heartRate.substring(0, heartRate.indexOf('.')) else heartRate
                val intent = Intent(this@MeasureHrActivity, HrResultActivity::class.java)
                intent.putExtra("hr", hr)
                startActivity(intent)
            }
        } else {
            showInterstitialWithCounterOdd(mainCounterHrMeasure, this@MeasureHrActivity) {
                mainCounterHrMeasure++
                hr =
                    if (heartRate.contains(".")) heartRate.substring(0, heartRate.indexOf('.')) else heartRate
                val intent = Intent(this@MeasureHrActivity, HrResultActivity::class.java)
                intent.putExtra("hr", hr)
                startActivity(intent)
            }

        }

     }


    /**
     * Asks only when the permission is missing; the reply arrives in onRequestPermissionsResult
     * with code 18.
     */
    fun getCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(Manifest.permission.CAMERA),
                camera_request_code
            )
        }
    }

    /**
     * Returns false at the first permission not granted; with no permissions passed it returns
     * true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasureHrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = TinyDB(this)
        // Extras from the caller override the defaults; a missing extra keeps flash and sound on.
        flash = intent.getBooleanExtra("flash", true)
        sound = intent.getBooleanExtra("sound", true)


        // "Mode" is written by AppClass from the saved night-mode switch.
        if (pref.getBoolean("Mode", false)) {


            binding.clMeasureHr.setBackgroundResource(R.drawable.dashboard_activity_background_gradient)
            binding.llLinesMeasure.setImageResource(R.drawable.liness)
            binding.ivCross.setImageResource(R.drawable.cross)
            binding.progressBar.progressDrawable = resources.getDrawable(R.drawable.progress_bar_thickness)
        } else {

            binding.clMeasureHr.setBackgroundResource(R.drawable.light_mode_gradient_bg)
            binding.llLinesMeasure.setImageResource(R.drawable.lines)
            binding.ivCross.setImageResource(R.drawable.cross_light)
            binding.progressBar.progressDrawable = resources.getDrawable(R.drawable.progressbar_thickness_light)
        }

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.dashBoardStatusBarColor)

        // Registering here lets the camera start as soon as the preview texture becomes available.
        binding.textureViewCamera.surfaceTextureListener = this
        displayNative()
        // The flash setting is given to the camera service before any start call uses it.
        cameraService.setFlash(flash)
        // The analyzer is created here because onPause, mainHandler and the surface callback all
        // use it, and the lateinit property would throw if it were read before assignment.
        analyzer = OutputAnalyzer(this, findViewById(R.id.graphTextureView), mainHandler)
        if (!flash) {
            analyzer.setRed(100)
            analyzer.setBlue(150)
            analyzer.setGreen(150)
            analyzer.setPercentage(50)
        } else {
            analyzer.setRed(150)
            analyzer.setBlue(100)
            analyzer.setGreen(100)
            analyzer.setPercentage(30)
        }




        // Only an already granted permission sets soundAfterChangeFlow; a permission granted later
        // through the dialog does not.
        if (hasPermissions(this, android.Manifest.permission.CAMERA)) {
            binding.permissionLayout.visibility = View.GONE
            soundAfterChangeFlow = true
        } else {
            binding.permissionLayout.visibility = View.VISIBLE
        }
        binding.tvAllow.setOnClickListener { getCameraPermission() }
        // The close button finishes the screen only from inside the chosen ad path's callback, the
        // same choice that doIntent makes.
        binding.ivCross.setOnClickListener {
            if (RemoteClient.remoteAdSettings != null && RemoteClient.remoteAdSettings!!.interstitial_time != null   && RemoteClient.remoteAdSettings!!.interstitial_time!!.value == true) showAdAfterTime(this@MeasureHrActivity) {
                finish()
            } else {
                showInterstitialWithCounterOdd(
                    mainCounterHrMeasure,
                    this@MeasureHrActivity,

                ) {
                    mainCounterHrMeasure++
                    finish()
                }
            }
        }

        // The screen finishes before the how-to screen opens, so going back from it does not
        // return here.
        binding.howto.setOnClickListener {
            finish()
            startActivity(Intent(this@MeasureHrActivity, HowToMeasureActivity::class.java))
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        setMeasureOpenAppCheck(false)
    }

    override fun onPause() {
        super.onPause()

        if (sound && mediaPlayer != null) {
            mediaPlayer!!.stop()
        }
        // After this, the next onResume's startMeasure restarts the camera and analyzer itself
        // instead of waiting for onSurfaceTextureAvailable.
        secondTime = false
        cameraService.stop()
        analyzer.stop()
        binding.progressBar.progress = 0
        setMeasureOpenAppCheck(true)

    }

    /**
     * If granted, it hides the permission panel and starts measuring. If refused when the system
     * will not show a rationale, it shows a dialog whose button opens this app's settings page.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == camera_request_code) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.permissionLayout.visibility =
                    if (hasPermissions(this@MeasureHrActivity, android.Manifest.permission.CAMERA)) View.GONE else View.VISIBLE
                startMeasure()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.dialog_box_title)
                builder.setMessage(R.string.why_need)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                // This HTML title replaces the one set from the string resource above.
                builder.setTitle(Html.fromHtml("<font color='#FFFFFF'>Permission Required</font>"))
                builder.setPositiveButton("Setting") { dialog, which ->
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + packageName)
                    startActivity(intent)
                }

                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.show()

                //Handling message alert
                val textView = dialog.findViewById<TextView>(android.R.id.message)
                // Styling happens after show, because the dialog's views and buttons are looked up
                // only once it is shown.
                textView!!.setTextColor(Color.WHITE)

                //Handling dialog background
                dialog.window?.decorView?.findViewById<View>(android.R.id.content)
                    ?.setBackgroundColor(resources.getColor(R.color.inner))

                // style yes btn
                val button1: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                // style no btn
                val button2: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                button1.setTextColor(resources.getColor(R.color.progresstint))
                button2.setTextColor(resources.getColor(R.color.progresstint))
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        startMeasure()
    }

    /**
     * Handles the first camera start. Any exception during start is caught, so a failed start
     * leaves the screen without a measurement instead of crashing.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(TAG, "Came")
        try {
            previewSurfaceTexture = binding.textureViewCamera.surfaceTexture
            val surface = Surface(previewSurfaceTexture)
            cameraService.start(surface)
            analyzer.measurePulse(binding.textureViewCamera, cameraService)



            if (!flash) {
                analyzer.setRed(100)
                analyzer.setBlue(150)
                analyzer.setGreen(150)
                analyzer.setPercentage(50)
            } else {
                analyzer.setRed(150)
                analyzer.setBlue(100)
                analyzer.setGreen(100)
                analyzer.setPercentage(30)
            }
        } catch (e: Exception) {


            e.stackTrace


        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    /**
     * Builds a fresh OutputAnalyzer to replace the stopped one and restarts the camera on the
     * existing preview texture. If the texture is gone, it only shows a toast, and nothing
     * restarts until the next resume.
     */
    fun startHrMeasuringAgain() {
        cameraService.setFlash(flash)
        analyzer = OutputAnalyzer(this, binding.graphTextureView, mainHandler)

        previewSurfaceTexture = binding.textureViewCamera.surfaceTexture
        if (previewSurfaceTexture != null) {
            val surface = Surface(previewSurfaceTexture)
            cameraService.start(surface)
            analyzer.measurePulse(binding.textureViewCamera, cameraService)



            if (!flash) {
                analyzer.setRed(100)
                analyzer.setBlue(150)
                analyzer.setGreen(150)
                analyzer.setPercentage(50)
            } else {
                analyzer.setRed(150)
                analyzer.setBlue(100)
                analyzer.setGreen(100)
                analyzer.setPercentage(30)
            }
        } else {
            Toast.makeText(this, "please try again", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each run adds 1 to the progress bar and shows the count. It stops at the bar's maximum, so a
     * maximum of 100 takes about 10 seconds. A low-intensity reset removes it earlier.
     */
    init {
        runnableProgress = object : Runnable {
            override fun run() {
                binding.progressBar.progress = binding.progressBar.progress + 1
                binding.tvHrMeasuringPercentage.text =
                    getString(R.string.measuring) + "(" + binding.progressBar.progress + ")"
                if (binding.progressBar.progress >= binding.progressBar.max) {
                    handlerProgressBar.removeCallbacks(this)
                } else {
                    handlerProgressBar.postDelayed(this, 100)
                }
            }
        }
    }
}
