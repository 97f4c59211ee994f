/*
 * Touch listener that looks up the ripple frame by id from the touched view's root on each event.
 * It moves the frame's drawable hotspot to the touch point and keeps the frame pressed during down
 * and move.
 */
package com.quaveria.androidcommon.ui.listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * Forwards a view's touches to a sibling frame, so the frame's ripple (its foreground) shows where
 * the view is touched.
 */
public class RippleForegroundListener implements View.OnTouchListener {
    @IdRes
    private final int mRippleFrameId;

    /**
     * Private; listeners are made only through setRipple.
     */
    private RippleForegroundListener(@IdRes int rippleFrameId) {
        mRippleFrameId = rippleFrameId;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setRipple(View view, @IdRes int rippleFrameId) {
        view.setOnTouchListener(new RippleForegroundListener(rippleFrameId));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View frame = view.getRootView().findViewById(mRippleFrameId);
        if (frame != null) {
            frame.drawableHotspotChanged(event.getX(), event.getY());
            frame.setPressed(event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE);
        }
        // False leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
