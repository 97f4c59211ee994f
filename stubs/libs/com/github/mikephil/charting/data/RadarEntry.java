// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): one radar spoke value.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value, null);
    }

    public float getValue() {
        return getY();
    }
}
