// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the time curve of a chart animation.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {
    @Override
    float getInterpolation(float input);
}
