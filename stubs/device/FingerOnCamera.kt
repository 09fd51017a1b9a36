// Stands in for the phone's back camera with a fingertip held on it, lit through by the torch: the picture the
// camera sees. The blood pulsing through the fingertip makes the picture's red level rise and fall at the rate set
// by the system property heartrate.device.bpm (72 when unset). With fingerOn false (or -Dheartrate.device.finger=false)
// the camera sees a dim room instead. It hands over pixels only, never a rate.
package device

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import kotlin.math.PI
import kotlin.math.sin

object FingerOnCamera {
    @JvmField
    var fingerOn = System.getProperty("heartrate.device.finger", "true").toBoolean()

    /** Paints the picture the camera sees now into [frame]. */
    fun paint(frame: Bitmap) {
        val width = frame.width
        val height = frame.height
        val pixels = IntArray(width * height)
        if (!fingerOn) {
            pixels.fill(Color.rgb(60, 60, 60))
        } else {
            val bpm = System.getProperty("heartrate.device.bpm", "72").toDouble()
            val level = 200 + 8 * sin(2 * PI * bpm / 60000 * SystemClock.uptimeMillis())
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // The fingertip is brightest in the middle and half as bright in the corners.
                    val dx = 2.0 * x / (width - 1).coerceAtLeast(1) - 1
                    val dy = 2.0 * y / (height - 1).coerceAtLeast(1) - 1
                    val light = 1 - (dx * dx + dy * dy) / 4
                    pixels[y * width + x] = Color.rgb((level * light).toInt(), (40 * light).toInt(), (40 * light).toInt())
                }
            }
        }
        frame.setPixels(pixels, 0, width, 0, 0, width, height)
    }
}
