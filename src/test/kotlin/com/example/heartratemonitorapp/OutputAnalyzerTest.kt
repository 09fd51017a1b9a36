/*
 * Checks OutputAnalyzer's pulse measuring under Robolectric by feeding it painted preview frames
 * and recording every message it posts. Frames paints each pixel from its column and the clock,
 * pulse turns a rate into a red level that swings at that rate, and measure starts the analyzer on
 * a preview and sets its finger thresholds for flash or no flash. The main looper's simulated
 * clock drives the sampling, so run decides how far a measurement gets: through stabilizing, then
 * measuring with realtime rates, then a single final message. With no finger the analyzer reports
 * low red instead. Last come a run through CameraService on a shadowed back camera and a chart
 * drawing check.
 */
package com.example.heartratemonitorapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Surface
import android.view.TextureView
import android.widget.LinearLayout
import device.FingerOnCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutputAnalyzerTest {
    /**
     * The activity is built and set up before each test; it is the context for the previews, the
     * analyzer and CameraService.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A preview whose frames the test paints: [pixel] gives each pixel's colour from its column and the time. */
    private class Frames(context: Context, val pixel: (x: Int, t: Long) -> Int) : TextureView(context) {
        // Claiming availability lets the analyzer read frames from a TextureView that has no real
        // surface.
        override fun isAvailable() = true

        // Fills the whole bitmap at the current uptime, so every row is the same and a frame
        // changes only with column and time.
        override fun getBitmap(bitmap: Bitmap): Bitmap {
            val t = SystemClock.uptimeMillis()
            for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) bitmap.setPixel(x, y, pixel(x, t))
            return bitmap
        }
    }

    /**
     * Records every message the analyzer posts, in order, as its what and its text.
     */
    private class Messages : Handler(Looper.getMainLooper()) {
        val all = ArrayList<Pair<Int, String?>>()
        override fun handleMessage(msg: Message) {
            // The obj cast needs every posted obj to be a String or null; texts later requires a
            // non-null text for the what it is asked about.
            all.add(msg.what to msg.obj as String?)
        }
        fun whats() = all.map { it.first }
        fun texts(what: Int) = all.filter { it.first == what }.map { it.second!! }
    }

    private val messages = Messages()
    /**
     * The analyzer keeps this handler for its whole life, so messages must be cleared by hand
     * between runs that share it.
     */
    private val analyzer = OutputAnalyzer(activity, TextureView(activity), messages)

    /**
     * Red swings 8 around 200 at the given rate, with green and blue fixed at 40: at 72 bpm the
     * period is 60000 / 72 ≈ 833 ms and red runs from 192 to 208.
     */
    private fun pulse(bpm: Int): (Int, Long) -> Int =
        { _, t -> Color.rgb((200 + 8 * sin(2 * PI * bpm * t / 60000)).toInt(), 40, 40) }

    private fun measure(preview: TextureView, flash: Boolean = true, cameraService: CameraService = CameraService(activity, messages)) {
        // The thresholds are set after measurePulse, but the looper has not run yet, so the first
        // sample already sees them.
        analyzer.measurePulse(preview, cameraService)
        if (flash) {
            // With the flash a pixel needs red above 150 and green and blue under 100, and 30 % of
            // pixels must pass; without the flash it is 100 / 150 / 150 and 50 %.
            analyzer.setRed(150); analyzer.setBlue(100); analyzer.setGreen(100); analyzer.setPercentage(30)
        } else {
            analyzer.setRed(100); analyzer.setBlue(150); analyzer.setGreen(150); analyzer.setPercentage(50)
        }
    }

    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Takes the rate from characters 7 and 8 of the last realtime text, so it only reads two-digit
     * rates, and allows 3 bpm of error.
     */
    private fun assertRate(bpm: Int) {
        val realtime = messages.texts(OutputAnalyzer.MESSAGE_UPDATE_REALTIME)
        assertTrue(realtime.isNotEmpty())
        val measured = realtime.last().substring(7, 9).toInt()
        assertTrue("measured $measured for $bpm", abs(measured - bpm) <= 3)
    }

    @Test
    fun findsTheBeatsAndTheRateOfTheRedSignal() {
        // Each rate measures again on the same analyzer, which starts over, and runs 500 ms past
        // stabilizing plus measuring so the final message has been posted.
        for (bpm in listOf(54, 72, 96)) {
            messages.all.clear()
            measure(Frames(activity, pulse(bpm)))
            run(OutputAnalyzer.STABILIZE_MS + OutputAnalyzer.MEASURE_MS + 500)
            assertRate(bpm)
            assertEquals(OutputAnalyzer.MESSAGE_UPDATE_FINAL, messages.whats().last())
            assertEquals(1, messages.whats().count { it == OutputAnalyzer.MESSAGE_UPDATE_FINAL })
            // The peaks listed in the output: about one per beat over the measuring time.
            val peaks = messages.texts(OutputAnalyzer.MESSAGE_UPDATE_FINAL).single().substringAfterLast('\n').split(" s").size - 1
            // The expected count is bpm × MEASURE_MS / 60000 beats, allowed 1.5 either way.
            assertTrue("$peaks peaks at $bpm", abs(peaks - bpm * OutputAnalyzer.MEASURE_MS / 60000.0) <= 1.5)
        }
    }

    @Test
    fun stabilizesThenMeasuresWithARealtimeRate() {
        measure(Frames(activity, pulse(72)))
        // Just before stabilizing ends, every message so far is a stabilizing one, the first
        // carrying the stabilizing text.
        run(OutputAnalyzer.STABILIZE_MS - 100)
        assertTrue(messages.whats().isNotEmpty())
        assertTrue(messages.whats().all { it == OutputAnalyzer.MESSAGE_STABILIZING_PULSE })
        assertEquals(activity.getString(R.string.hr_activity_stabilizing), messages.all[0].second)

        // Three more seconds reach measuring but not the end: measuring follows some stabilizing,
        // never goes back to it, brings realtime rates and has no final yet.
        run(3000)
        val whats = messages.whats()
        val firstMeasuring = whats.indexOf(OutputAnalyzer.MESSAGE_MEASURING_PULSE)
        assertTrue(firstMeasuring > 0)
        assertTrue(whats.drop(firstMeasuring).none { it == OutputAnalyzer.MESSAGE_STABILIZING_PULSE })
        assertTrue(whats.indexOf(OutputAnalyzer.MESSAGE_UPDATE_REALTIME) > firstMeasuring)
        assertTrue(OutputAnalyzer.MESSAGE_UPDATE_FINAL !in whats)
        for (text in messages.texts(OutputAnalyzer.MESSAGE_UPDATE_REALTIME)) {
            // Early realtime rates are allowed 6 bpm of error, twice the final tolerance.
            assertTrue(text, abs(text.substring(7, 9).toInt() - 72) <= 6)
        }
    }

    @Test
    fun aFrameShowsAFingerWhenEnoughOfItsPixelsPassTheThresholds() {
        // Measures just past stabilizing and stops, so the next call starts clean; true when the
        // analyzer reported low red, meaning it saw no finger.
        fun lowRed(flash: Boolean, pixel: (Int, Long) -> Int): Boolean {
            messages.all.clear()
            measure(Frames(activity, pixel), flash)
            run(OutputAnalyzer.STABILIZE_MS + 500)
            analyzer.stop()
            return OutputAnalyzer.MESSAGE_LOW_RED_INTENSITY in messages.whats()
        }
        val finger = pulse(72)
        val dark = Color.rgb(60, 60, 60)
        // Grey 60 fails every threshold; the pulsing red passes them all.
        assertTrue(lowRed(true) { _, _ -> dark })
        assertFalse(lowRed(true, finger))
        // 8 of 32 columns (25 %) are not enough with the flash (30 %), 11 (34 %) are.
        assertTrue(lowRed(true) { x, t -> if (x < 8) finger(x, t) else dark })
        assertFalse(lowRed(true) { x, t -> if (x < 11) finger(x, t) else dark })
        // A dim, greyish red passes without the flash (100/150/150) but not with it (150/100/100).
        val dim: (Int, Long) -> Int = { _, _ -> Color.rgb(130, 120, 120) }
        assertTrue(lowRed(true, dim))
        assertFalse(lowRed(false, dim))
        // Without the flash half of the pixels must pass.
        assertTrue(lowRed(false) { x, t -> if (x < 15) dim(x, t) else dark })
        assertFalse(lowRed(false) { x, t -> if (x < 17) dim(x, t) else dark })
    }

    @Test
    fun noFingerIsToldOnceAfterStabilizingAndStops() {
        // With no finger from the start, low red is only told once stabilizing is over, it is the
        // last message, and 15 s more bring nothing.
        measure(Frames(activity) { _, _ -> Color.rgb(60, 60, 60) })
        run(OutputAnalyzer.STABILIZE_MS - 100)
        assertTrue(OutputAnalyzer.MESSAGE_LOW_RED_INTENSITY !in messages.whats())
        run(500)
        assertEquals(OutputAnalyzer.MESSAGE_LOW_RED_INTENSITY, messages.whats().last())
        val count = messages.all.size
        run(15000)
        assertEquals(count, messages.all.size)
    }

    @Test
    fun stopEndsPostingAndMeasuringAgainStartsOver() {
        val preview = Frames(activity, pulse(72))
        measure(preview)
        // Stopping partway through measuring ends every post: 15 s later the count is unchanged.
        run(4000)
        analyzer.stop()
        val count = messages.all.size
        run(15000)
        assertEquals(count, messages.all.size)

        // Measuring the same preview again starts from stabilizing, not where it stopped, and
        // still reaches a final rate.
        measure(preview)
        run(OutputAnalyzer.SAMPLE_MS)
        assertEquals(OutputAnalyzer.MESSAGE_STABILIZING_PULSE, messages.whats().last())
        run(OutputAnalyzer.STABILIZE_MS + OutputAnalyzer.MEASURE_MS)
        assertRate(72)
        assertEquals(OutputAnalyzer.MESSAGE_UPDATE_FINAL, messages.whats().last())
    }

    @Test
    fun measuresThePreviewTheCameraStreamsFromTheDevice() {
        // The property is set only for this test and cleared in finally with the finger flag, so
        // other tests never see it.
        System.setProperty("heartrate.device.bpm", "66")
        try {
            val manager = activity.getSystemService(CameraManager::class.java)
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            // A single back camera with a flash is registered, with the camera permission granted,
            // for CameraService to open.
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            shadowOf(manager).addCamera("0", characteristics)
            shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            val preview = TextureView(activity)
            // The preview is laid out at 64 × 64 and run(100) lets it get its surface texture
            // before CameraService streams to it.
            activity.setContentView(LinearLayout(activity).apply { addView(preview, 64, 64) })
            run(100)

            val cameraService = CameraService(activity, messages)
            cameraService.start(Surface(preview.surfaceTexture))
            measure(preview, cameraService = cameraService)
            run(OutputAnalyzer.STABILIZE_MS + OutputAnalyzer.MEASURE_MS + 500)
            // The camera's stream is measured at 66 bpm, the property's value.
            assertRate(66)
            assertEquals(OutputAnalyzer.MESSAGE_UPDATE_FINAL, messages.whats().last())

            messages.all.clear()
            // With the finger off and the camera started again, the same preview now ends in low
            // red.
            FingerOnCamera.fingerOn = false
            cameraService.start(Surface(preview.surfaceTexture))
            measure(preview, cameraService = cameraService)
            run(OutputAnalyzer.STABILIZE_MS + 500)
            assertEquals(OutputAnalyzer.MESSAGE_LOW_RED_INTENSITY, messages.whats().last())
        } finally {
            System.clearProperty("heartrate.device.bpm")
            FingerOnCamera.fingerOn = true
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChartDrawsHigherValuesHigherAndAFlatSeriesAlongTheBottom() {
        // The chart draws into this 300 × 100 bitmap through the overridden lockCanvas, and
        // posting is a no-op.
        val bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        val chart = ChartDrawer(object : TextureView(activity) {
            override fun lockCanvas() = Canvas(bitmap)
            override fun unlockCanvasAndPost(canvas: Canvas) {}
        })
        fun draw(vararg values: Float) = chart.draw(CopyOnWriteArrayList(values.mapIndexed { i, v -> Measurement(v, i.toLong()) }))
        // The mean row of the column's non-white pixels; a column with none gives NaN, which fails
        // every comparison.
        fun lineAt(x: Int) = (0 until 100).filter { bitmap.getPixel(x, it) != Color.WHITE }.average()

        draw(1f, 2f, 3f)
        // In 1, 2, 3 the first point sits near the bottom (rows above 90) and the line is near the
        // top by x = 195 (rows under 10).
        assertTrue(lineAt(5) > 90 && lineAt(195) < 10)
        draw(5f, 5f)
        // Equal values give no spread, and the line lies along the bottom.
        assertTrue(lineAt(50) > 90)
    }
}
