// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the base of every chart view. It keeps the
// data, description, legend and x axis, turns taps into selections, runs the phase animations, and draws the
// parts all charts share (no-data text, legend, description).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub's Chart extends View, whereas MPAndroidChart's Chart extends ViewGroup.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected Highlight mHighlight;
    /** Animation progress, 0..1, along x and along y. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected Paint mTextPaint;

    private Description mDescription;
    private Legend mLegend;
    private XAxis mXAxis;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mHighlightPerTap = true;
    private float mDownX, mDownY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Runs from every constructor; subclasses set up their own parts here. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis, null, false);
    }

    public void animateY(int durationMillis, EasingFunction easing) {
        animatePhase(durationMillis, easing, false);
    }

    private void animatePhase(int durationMillis, TimeInterpolator easing, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (alongX) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        if (alongX) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** The value under a tap, or null; charts that support selection override this. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return super.onTouchEvent(event);
        }
        // Only a still tap is handled here; drags, pinches and double taps are taken but do
        // nothing, whereas MPAndroidChart's line and bar charts scroll and zoom on these gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    if (mHighlightPerTap) {
                        selectValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Selects the value, or clears the selection when h is null or already selected. */
    private void selectValue(Highlight h) {
        Entry e = h != null ? getEntryForHighlight(h) : null;
        if (e == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    // ---- drawing shared by all charts ----

    protected void drawNoData(Canvas c) {
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
    }

    private List<LegendEntry> legendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        LegendEntry[] custom = mLegend.getCustom();
        if (custom != null) {
            for (LegendEntry entry : custom) {
                entries.add(entry);
            }
        } else if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    // Every entry gets the square form and one colour per data set here, ignoring
                    // Legend.setForm; MPAndroidChart uses the legend's form and adds an entry for
                    // each colour of a data set with several.
                    entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, 8f, 3f, null,
                            set.getColor()));
                }
            }
        }
        return entries;
    }

    /** The height the legend takes at the bottom of the chart, in pixels. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled() || legendEntries().isEmpty()) {
            return 0f;
        }
        return mLegend.getTextSize() * 1.5f + Utils.convertDpToPixel(8f);
    }

    /** Draws the legend on one row along the bottom. */
    protected void drawLegend(Canvas c) {
        // Draws all entries on one bottom row without wrapping, ignoring the legend's vertical
        // alignment and orientation, which MPAndroidChart's legend renderer honours.
        if (getLegendHeight() == 0f) {
            return;
        }
        List<LegendEntry> entries = legendEntries();
        float gap = Utils.convertDpToPixel(6f);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(mLegend.getTextSize());
        text.setColor(mLegend.getTextColor());

        float total = 0f;
        for (LegendEntry entry : entries) {
            total += Utils.convertDpToPixel(entry.formSize) + gap + text.measureText(entry.label) + gap * 2;
        }
        total -= gap * 2;

        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - total - gap;
                break;
            default:
                x = gap;
        }
        float centerY = getHeight() - getLegendHeight() / 2f;

        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LegendEntry entry : entries) {
            float size = Utils.convertDpToPixel(entry.formSize);
            form.setColor(entry.formColor);
            if (entry.form == Legend.LegendForm.LINE) {
                form.setStyle(Paint.Style.STROKE);
                form.setStrokeWidth(Utils.convertDpToPixel(entry.formLineWidth));
                form.setPathEffect(entry.formLineDashEffect);
                c.drawLine(x, centerY, x + size, centerY, form);
            } else {
                form.setStyle(Paint.Style.FILL);
                form.setPathEffect(null);
                c.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, form);
            }
            x += size + gap;
            c.drawText(entry.label, x, centerY + text.getTextSize() / 3f, text);
            x += text.measureText(entry.label) + gap * 2;
        }
    }

    /** Draws the description text in the bottom right corner. */
    protected void drawDescription(Canvas c) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float margin = Utils.convertDpToPixel(4f);
        // The description always sits at the bottom right here; MPAndroidChart draws it at the
        // point set with Description.setPosition when one is given.
        c.drawText(mDescription.getText(), getWidth() - margin, getHeight() - margin - getLegendHeight(),
                mTextPaint);
    }
}
