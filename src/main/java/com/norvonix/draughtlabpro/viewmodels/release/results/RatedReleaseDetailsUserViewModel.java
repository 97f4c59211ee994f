/*
 * Base for a bindable row that shows one taster with that taster's profile colour; each subclass
 * decides what a tap on the row does through onSelect.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.models.taster.Taster;

public abstract class RatedReleaseDetailsUserViewModel extends BaseObservable {

    // Public fields
    public boolean mClickable;
    public final Taster mTaster;
    /**
     * Holds an already resolved colour value, not a resource id, as the ColorInt mark states.
     */
    public final @ColorInt int mTasterProfileColor;

    // Constructor
    protected RatedReleaseDetailsUserViewModel(Taster taster, @ColorInt int tasterProfileColor) {
        this.mTaster = taster;
        this.mTasterProfileColor = tasterProfileColor;
    }

    // On spec: onSelect
    public abstract void onSelect(View view);
}
