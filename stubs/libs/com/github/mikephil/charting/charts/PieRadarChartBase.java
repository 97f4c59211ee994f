// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the round charts' rotation (angle, drag to
// turn) and their centred content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Keeps a rotation angle normalized to 0 to 360. Once a move passes the touch slop, dragging turns
 * the chart around the content centre.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    /** Degrees clockwise from 3 o'clock where the first slice or spoke starts; 270 is the top. */
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private float mTouchStartAngle;
    private float mTouchDownX, mTouchDownY;
    private boolean mRotating;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    /** Lays out a square-ish content area, leaving the given space on every side. */
    protected void computeContentRect(float sideSpace) {
        float margin = Utils.convertDpToPixel(5f) + sideSpace;
        mViewPortHandler.setContentRect(margin + mExtraLeftOffset, margin + mExtraTopOffset,
                getWidth() - margin - mExtraRightOffset,
                getHeight() - margin - mExtraBottomOffset - getLegendHeight());
    }

    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    /** The radius of the round part, in pixels. */
    public float getRadius() {
        return Math.min(mViewPortHandler.getContentRect().width(), mViewPortHandler.getContentRect().height()) / 2f;
    }

    private float angleOf(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRotationEnabled && mData != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartAngle = angleOf(event.getX(), event.getY()) - mRotationAngle;
                    mTouchDownX = event.getX();
                    mTouchDownY = event.getY();
                    mRotating = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (!mRotating) {
                        mRotating = Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) > slop;
                    }
                    if (mRotating) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        // Rotation stops as soon as the finger stops. The library by default keeps
                        // turning and slows down after a fling.
                        setRotationAngle(angleOf(event.getX(), event.getY()) - mTouchStartAngle);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
