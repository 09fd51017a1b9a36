// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each entry as a bar from 0 to its y, barWidth x units wide. */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (BarDataSet set : data.getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            // Bars are drawn at full height, because the animator's phase that MPAndroidChart
            // multiplies into each bar's height is ignored here.
            for (BarEntry e : set.getValues()) drawBar(c, barBounds(e, data.getBarWidth()), mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (BarDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            for (BarEntry e : set.getValues()) {
                // The label is drawn above the entry's own y even for negative bars, where
                // MPAndroidChart places it below the bar end.
                drawValue(c, set.getValueFormatter().getBarLabel(e), mViewPortHandler.xPx(e.getX()),
                        mViewPortHandler.yPx(e.getY()), set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getData();
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null) continue;
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            drawBar(c, barBounds(e, data.getBarWidth()), mHighlightPaint);
        }
    }

    protected RectF barBounds(BarEntry e, float barWidth) {
        float half = barWidth / 2f;
        return new RectF(mViewPortHandler.xPx(e.getX() - half), mViewPortHandler.yPx(Math.max(e.getY(), 0f)),
                mViewPortHandler.xPx(e.getX() + half), mViewPortHandler.yPx(Math.min(e.getY(), 0f)));
    }

    /** Draws one bar; subclasses change its shape. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
