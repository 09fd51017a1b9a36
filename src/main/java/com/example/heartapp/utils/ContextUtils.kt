/*
 * Builds a context whose resources use a chosen locale, and maps supported locale codes to their
 * display names. updateLocale changes the configuration read from the given context's resources.
 * On API 24 and later it also sets the process-wide default locale list. It then either creates a
 * new configuration context (API 25 and later) or updates the existing resources in place, and
 * wraps the result in ContextUtils. getLocalesList needs no prior call.
 */
package com.example.heartapp.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.example.heartratemonitorapp.R
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        @Suppress("DEPRECATION")
        fun updateLocale(ctx: Context, localeToSwitchTo: Locale): ContextWrapper {
            var ctx = ctx
            val config: Configuration

            ctx.resources.also {
                config = it.configuration
            }

            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    val localeList = LocaleList(localeToSwitchTo)
                    LocaleList.setDefault(localeList)
                    config.setLocales(localeList)
                }

                else -> {
                    config.locale = localeToSwitchTo
                }
            }

            // From API 25 a separate context carries the new configuration; on older versions the
            // existing resources are changed in place and the same context is returned.
            ctx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ctx.createConfigurationContext(config)
            } else {
                ctx.resources.updateConfiguration(config, ctx.resources.displayMetrics)
                ctx
            }
            return ContextUtils(ctx)
        }

        fun getLocalesList(resources: Resources): Map<String,String> {
            val arrayLocales = resources.getStringArray(R.array.supported_locales)
            val arrayLocalesNames = resources.getStringArray(R.array.supported_locales_names)
            // Codes and names are paired by position and the shorter array sets the length; a
            // repeated code keeps the name paired last.
            return arrayLocales.toList().zip(arrayLocalesNames.toList()).toMap()
        }
    }
}
