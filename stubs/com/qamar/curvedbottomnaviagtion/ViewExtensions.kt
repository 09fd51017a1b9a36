// Stands in for the View extensions of the CurvedBottomNavigation library.
package com.qamar.curvedbottomnaviagtion

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
