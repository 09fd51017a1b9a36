/*
 * Runs two resource checks. The first inflates every layout, using its generated binding class
 * where one exists and the plain inflater otherwise, so any layout that fails under the app theme
 * shows up. The second checks that every int id in the app's and cardview's R classes resolves to
 * the matching type and name in the app package.
 */
package com.example.heartratemonitorapp.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.heartratemonitorapp.activities.BaseActivity
import com.example.heartratemonitorapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyLayoutInflatesThroughItsBindingUnderTheAppTheme() {
        // An app activity under the app theme: the nav hosts in three layouts add their fragments to it.
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        val inflater = activity.layoutInflater
        val parent = FrameLayout(activity)
        for (field in R.layout::class.java.fields) {
            // The binding class name is built from the layout name, so activity_main becomes
            // ActivityMainBinding.
            val binding = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // A layout with no generated binding class gives null here and is inflated directly
            // instead.
            val bindingClass = runCatching { Class.forName("com.example.heartratemonitorapp.databinding.$binding") }.getOrNull()
            if (bindingClass == null) {
                inflater.inflate(field.getInt(null), parent, false)
            } else {
                val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                // The layout name is the assertion message, so a failure points at the layout.
                assertTrue(field.name, bindingClass.isInstance(inflate.invoke(null, inflater, parent, false)))
            }
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun theCompiledResourcesAnswerToTheGivenIds() {
        val pairs = listOf("com.example.heartratemonitorapp" to R::class.java, "androidx.cardview" to androidx.cardview.R::class.java)
        for ((pkg, r) in pairs) {
            for (type in r.classes.filter { it.simpleName != "styleable" }) {
                for (field in type.fields.filter { it.type == Int::class.javaPrimitiveType }) {
                    // Style fields use underscores where the resource name has dots, so a field
                    // Theme_App maps to Theme.App.
                    val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                    // The cardview ids are checked under the app's package name too, so they must
                    // resolve in the app's own resource table.
                    assertEquals("${app.packageName}:${type.simpleName}/$name", app.resources.getResourceName(field.getInt(null)))
                }
            }
        }
    }
}
