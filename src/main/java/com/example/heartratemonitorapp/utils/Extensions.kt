/*
 * Receiver-style shortcuts for the functions in Utils; each passes its receiver as the first
 * argument and adds nothing else.
 */
package com.example.heartratemonitorapp.utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.isNetworkConnected() = isNetworkConnected(this)
fun Context.isAlreadyPurchased() = isAlreadyPurchased(this)
/**
 * All views share Utils' single last-click time, so a click on one view blocks clicks on the
 * others for the window.
 */
fun View.onSingleClick(action: () -> Unit) = onSingleClick(this, action)
fun View.setVisibilityWithWord(visibility: Int) = setVisibilityWithWord(this, visibility)
fun Fragment.findNavControllerSafely() = findNavControllerSafely(this)
fun Int.getArabicNumberString() = getArabicNumberString(this)
fun Int.getHindiNumberString() = getHindiNumberString(this)
fun Int.getBengaliNumberString() = getBengaliNumberString(this)
