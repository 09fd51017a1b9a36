/*
 * Wraps each activity's starting context in one updated to a chosen locale, so subclasses inflate
 * resources in that language. The locale comes from saved preferences, then the top system locale,
 * then the JVM default, and a TinyDB handle is created for subclasses first.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import com.example.heartapp.utils.ContextUtils
import com.example.heartapp.utils.LocalPreferences
import com.example.heartratemonitorapp.utils.TinyDB
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Set in attachBaseContext, which runs before onCreate, so subclasses can read it from
     * onCreate onward.
     */
    lateinit var pref : TinyDB
    protected override fun attachBaseContext(newBase: Context?) {
         pref = TinyDB(newBase);
       newBase?.let {
            // Use the saved app language, else the system locale, else the JVM default
            val selectedLanguage: String? = LocalPreferences.initPrefs(it).locale
            if (selectedLanguage != null) {
                // A language tag such as "fr-CA" gives French for Canada.
                val locale = Locale.forLanguageTag(selectedLanguage)
                super.attachBaseContext(ContextUtils.updateLocale(it, locale))
            } else {
                val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                // The first entry is the system's highest-priority locale, and it may be null.
                val deviceDefaultLocale = locales[0]
                if (deviceDefaultLocale != null) {
                    super.attachBaseContext(ContextUtils.updateLocale(it, deviceDefaultLocale))
                } else {
                    super.attachBaseContext(ContextUtils.updateLocale(it, Locale.getDefault()))
                }
            }
        }
    }
}
