// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.animation;

/** Handed to renderers; this stand-in draws without animation. */
public class ChartAnimator {
}
