package com.example.heartratemonitorapp.utils

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit unless the text stays a number with at most [digitsBefore] digits before the point and [digitsAfter] after it. */
class DecimalDigitsInputFilter(digitsBefore: Int, digitsAfter: Int) : InputFilter {
    private val pattern = Regex("\\d{0,$digitsBefore}(\\.\\d{0,$digitsAfter})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        if (pattern.matches(dest.replaceRange(dstart, dend, source.subSequence(start, end)))) null else ""
}
