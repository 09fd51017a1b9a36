/*
 * Starts the app the way a launcher would and records what it shows. The launch intent comes from
 * the package manager, and its component class is built as an activity through Robolectric after
 * Device.install(). Once the main looper has run out of tasks, the decor view is drawn into a
 * bitmap saved as PNG. Its shown text is collected depth first and printed. The test fails when
 * the screen shows no non-blank text.
 */
package com.example.heartratemonitorapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.heartratemonitorapp.start.Device
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B test -Dtest=StartApp`): starts the manifest's launcher activity with AppClass as
 * Robolectric starts an app, lets it run until it is idle, writes the screen to target/start-screen.png and
 * prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.install()
        val app = RuntimeEnvironment.getApplication()
        // The double bang throws if the manifest has no launcher activity for the package.
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(android.app.Activity::class.java), launch).setup().get()
        // Runs every queued task, delayed ones included, advancing the clock, so later screens and
        // content are showing before the capture.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        val root = activity.window.decorView
        // A view not yet laid out has zero size, and createBitmap throws on zero, so each side is
        // at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = visibleText(root)
        println("Screen: ${activity.javaClass.simpleName} (target/start-screen.png)\n" + text.joinToString("\n"))
        assertNotNull(text.firstOrNull())
    }

    /**
     * Hidden views and all their children are skipped, blank texts dropped, and children read in
     * index order, so the list runs top down for simple layouts.
     */
    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
