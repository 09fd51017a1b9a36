// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that holds its data, has its renderer draw it, and turns taps and highlightValue into a selected entry. */
public abstract class Chart<T extends ChartData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Highlight[] mIndicesToHighlight = new Highlight[0];
    private Description mDescription;
    private Legend mLegend;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Runs from the constructor, before subclass fields are initialised; subclasses call super first. */
    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
    }

    /** Sets the view port handler's content area and value ranges from the view, the data and the axes. */
    protected abstract void prepareViewPort();

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = new Highlight[0];
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() { invalidate(); }

    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public XAxis getXAxis() { return mXAxis; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public void setMarkerView(MarkerView marker) { mMarker = marker; }

    /** Highlights the entry of data set dataSetIndex whose x is nearest to x. */
    public void highlightValue(float x, int dataSetIndex) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : set.getEntryForXValue(x);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex));
    }

    public void highlightValue(int x, int dataSetIndex) { highlightValue((float) x, dataSetIndex); }

    /** Highlights h (null clears) and tells the listener. */
    public void highlightValue(Highlight h) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? new Highlight[0] : new Highlight[]{h};
        if (mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.isEmpty()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) highlightValue(highlightAt(event.getX()));
        return true;
    }

    /** The entry of a highlight-enabled set nearest the touched x, if within half an x unit. */
    protected Highlight highlightAt(float px) {
        prepareViewPort();
        float x = mViewPortHandler.xValue(px);
        Highlight nearest = null;
        float distance = 0.5f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Entry e = set.isHighlightEnabled() ? set.getEntryForXValue(x) : null;
            if (e != null && Math.abs(e.getX() - x) <= distance) {
                distance = Math.abs(e.getX() - x);
                nearest = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return nearest;
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, mViewPortHandler.xPx(e.getX()), mViewPortHandler.yPx(e.getY()));
        }
    }
}
