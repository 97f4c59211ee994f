/*
 * Binding adapters that pass layout attributes straight through to an IntensitySeekBar: scale and
 * value, unset-at-zero, tint and a seek-bar change listener.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

import com.norvonix.draughtlabpro.models.flavormap.scales.Scale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue;
import com.norvonix.draughtlabpro.ui.views.IntensitySeekBar;

public final class IntensitySeekBarBindingAdapter {

    private IntensitySeekBarBindingAdapter() {
    }

    /**
     * Both attributes are required together, and the scale is set before the value on every bind.
     */
    @BindingAdapter(value = {"intensitySeekBarScale", "intensitySeekBarValue"})
    public static void setIntensityScale(IntensitySeekBar view, final Scale intensitySeekBarScale, final ScaleValue intensitySeekBarValue) {
        view.setIntensityScale(intensitySeekBarScale);
        view.setIntensity(intensitySeekBarValue);
    }

    /**
     * Whether a zero position counts as unset is decided inside IntensitySeekBar; this only
     * forwards the flag.
     */
    @BindingAdapter(value = {"intensitySeekBarUnsetAtZero"})
    public static void setUnsetAtZero(IntensitySeekBar view, final boolean unsetAtZero) {
        view.setUnsetAtZero(unsetAtZero);
    }

    @BindingAdapter(value = {"intensitySeekBarTint"})
    public static void setSeekBarTint(IntensitySeekBar view, int tint) {
        view.setTint(tint);
    }

    @BindingAdapter(value = {"intensitySeekBarTouchChange"})
    public static void setOnSeekBarChangeListener(IntensitySeekBar view, final SeekBar.OnSeekBarChangeListener touchChange) {
        view.setOnSeekBarChangeListener(touchChange);
    }
}
