package com.example.heartratemonitorapp

import android.app.Activity
import android.content.res.Resources

/** An activity whose strings fall back to a name made from the id while the app's resource table is absent. */
class StringsActivity : Activity() {
    override fun getResources(): Resources = super.getResources().let { base ->
        @Suppress("DEPRECATION")
        object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int) = runCatching { base.getString(id) }.getOrElse { "string_$id" }
        }
    }
}
