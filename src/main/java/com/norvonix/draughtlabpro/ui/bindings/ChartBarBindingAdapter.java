/*
 * Animates a ChartBarView's fill from 0 to the bound value over 500 ms through ObjectAnimator,
 * which drives the view's percentFill property by its setter; every rebind restarts from 0.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.animation.ObjectAnimator;

import androidx.databinding.BindingAdapter;

import com.norvonix.draughtlabpro.ui.views.ChartBarView;

public final class ChartBarBindingAdapter {

    private ChartBarBindingAdapter() {
    }

    @BindingAdapter({"percentFillAnim"})
    public static void setPercentFillAnimated(ChartBarView view, float percentFill) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "percentFill", 0, percentFill);
        animation.setDuration(500);
        animation.start();
    }
}
