/*
 * Holds a brand and its display color for a selectable brand row, with the tap action left to
 * subclasses.
 */
package com.norvonix.draughtlabpro.viewmodels.training.test;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.brand.Brand;

public abstract class TrainingEditBrandViewModel extends BaseObservable {
    public final Brand mBrand;
    public final int mBrandColor;

    protected TrainingEditBrandViewModel(Context context, Brand brand) {
        mBrand = brand;
        // A null brand falls back to Color.BLUE, so mBrandColor is always set.
        mBrandColor = mBrand != null ? mBrand.getColor(context) : Color.BLUE;
    }

    public abstract void onSelect(View view);
}
