// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the view that holds the data, and the value ranges shown in it. */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mXMin, mXMax = 1f, mYMin, mYMax = 1f;

    public RectF getContentRect() { return mContentRect; }

    public void setContentRect(float left, float top, float right, float bottom) { mContentRect.set(left, top, right, bottom); }

    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXMax = xMax > xMin ? xMax : xMin + 1f;
        mYMin = yMin;
        mYMax = yMax > yMin ? yMax : yMin + 1f;
    }

    public float xPx(float x) { return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width(); }
    public float yPx(float y) { return mContentRect.bottom - (y - mYMin) / (mYMax - mYMin) * mContentRect.height(); }
    public float xValue(float px) { return mXMin + (px - mContentRect.left) / mContentRect.width() * (mXMax - mXMin); }
}
