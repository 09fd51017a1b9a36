/*
 * A chart marker that writes the highlighted entry's value into its text view before the library
 * lays the marker out.
 */
package com.example.heartratemonitorapp.utils

import android.content.Context
import android.widget.TextView
import com.example.heartratemonitorapp.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Shows the selected entry's value as a whole number in R.id.tvContent.
 */
class CustomMarkerView(context: Context, layoutRes: Int) : MarkerView(context, layoutRes) {
    /**
     * layoutRes must contain R.id.tvContent, or building the marker fails.
     */
    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // toInt truncates, so 72.9 shows as "72". A null entry sets the text to null, which shows
        // nothing.
        tvContent.text = e?.y?.toInt()?.toString()
        // super runs after the text is set, so the marker is measured with the new value.
        super.refreshContent(e, highlight)
    }
}
