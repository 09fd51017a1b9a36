// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import java.text.DecimalFormat;

/** A chart with an x axis and a left and right y axis; shows at most the visible x range, from the x it was moved to. */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    private final DecimalFormat mLabelFormat = new DecimalFormat("#.#");
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    // set in init(), which runs before field initialisers here
    private YAxis mAxisLeft, mAxisRight;
    private float mVisibleXRangeMaximum = Float.NaN, mViewX = Float.NaN;
    private float mYMin, mYMax;
    private boolean mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoom, mDrawGridBackground;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; }
    public void moveViewToX(float x) { mViewX = x; invalidate(); }
    /**
     * These flags are only stored here. In MPAndroidChart they control touch zooming.
     */
    public boolean isScaleEnabled() { return mScaleXEnabled || mScaleYEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public boolean isDrawGridBackgroundEnabled() { return mDrawGridBackground; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    @Override
    protected void prepareViewPort() {
        float xMin = mData.getXMin() - mXAxis.getSpaceMin(), xMax = mData.getXMax() + mXAxis.getSpaceMax();
        if (mVisibleXRangeMaximum < xMax - xMin) {
            float left = Float.isNaN(mViewX) ? xMin : Math.max(xMin, Math.min(mViewX, xMax - mVisibleXRangeMaximum));
            xMin = left;
            xMax = left + mVisibleXRangeMaximum;
        }
        float dataMin = mData.getYMin(), dataMax = mData.getYMax(), span = dataMax - dataMin;
        // Only the left axis sets the y range here, while MPAndroidChart computes each y axis's
        // range separately.
        mYMin = Float.isNaN(mAxisLeft.getAxisMinimum()) ? dataMin - span * mAxisLeft.getSpaceBottom() / 100f : mAxisLeft.getAxisMinimum();
        mYMax = Float.isNaN(mAxisLeft.getAxisMaximum()) ? dataMax + span * mAxisLeft.getSpaceTop() / 100f : mAxisLeft.getAxisMaximum();
        mViewPortHandler.setRanges(xMin, xMax, mYMin, mYMax);

        float density = getResources().getDisplayMetrics().density;
        mAxisPaint.setTextSize(mAxisLeft.getTextSize() * density);
        mAxisPaint.setTypeface(mAxisLeft.getTypeface());
        float labels = mAxisLeft.isEnabled() ? mAxisPaint.measureText(mLabelFormat.format(mYMax)) + 8 * density : 0f;
        float half = mAxisPaint.getTextSize() / 2f;
        mViewPortHandler.setContentRect(getPaddingLeft() + labels, getPaddingTop() + half,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.isEmpty() || mRenderer == null) return;
        prepareViewPort();
        // Only the left axis and the data are drawn. Unlike MPAndroidChart, there is no x axis,
        // right axis, grid background, legend or description, and the grid background flag is only
        // stored.
        if (mAxisLeft.isEnabled()) drawLeftAxis(canvas);
        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawValues(canvas);
        canvas.restoreToCount(saved);
        drawMarkers(canvas);
    }

    private void drawLeftAxis(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mAxisPaint.setColor(mAxisLeft.getTextColor());
        mGridPaint.setColor(Color.LTGRAY);
        int count = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            // Labels are evenly spaced between the exact range ends, whereas MPAndroidChart rounds
            // the interval to a round number.
            float value = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = mViewPortHandler.yPx(value);
            if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, mGridPaint);
            canvas.drawText(mLabelFormat.format(value), getPaddingLeft(), y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, mGridPaint);
    }
}
