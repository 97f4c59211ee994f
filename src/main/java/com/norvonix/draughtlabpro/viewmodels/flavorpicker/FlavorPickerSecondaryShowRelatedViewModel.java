/*
 * Holds a bindable show-related flag that a view click can flip. Each change goes first to the
 * subclass hook and then to data binding through the generated showRelated id.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.quaveria.androidcommon.BR;

/**
 *  Secondary Secondary Related Flavors Panel View Model For Flavor Picker
 */

public abstract class FlavorPickerSecondaryShowRelatedViewModel extends BaseObservable {

    private boolean mShowRelated;

    public FlavorPickerSecondaryShowRelatedViewModel(boolean show_related)
    {
        mShowRelated = show_related;
    }

    protected abstract void onShowRelatedChanged (boolean showRelated);

    @Bindable
    public boolean getShowRelated() {
        return mShowRelated;
    }

    /**
     * The field is set, the hook runs and bindings are notified even when the value is unchanged.
     */
    public void setShowRelated (boolean showRelated) {
        mShowRelated = showRelated;
        onShowRelatedChanged(showRelated);
        notifyPropertyChanged(BR.showRelated);
    }

    public void toggleRelated (View view) {
        setShowRelated(!mShowRelated);
    }

}
