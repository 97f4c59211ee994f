/*
 * Bindable base for an exclude toggle on an individual result. It keeps whether the result is
 * excluded and whether the toggle is shown at all, and passes each change to the subclass through
 * onChange.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class ReleaseIndividualResultsExcludeViewModel extends BaseObservable {

    // Private fields
    private boolean mExclude;
    private final boolean mShowExclude;

    // Constructor
    protected ReleaseIndividualResultsExcludeViewModel(boolean exclude,
                                                       boolean showExclude) {
        this.mExclude = exclude;
        this.mShowExclude = showExclude;
    }

    // Public methods
    public boolean getExclude() {
        return this.mExclude;
    }
    public boolean getShowExclude() {
        return this.mShowExclude;
    }
    public void setExclude(boolean exclude) {
        this.mExclude = exclude;
        // The field is updated before onChange runs, so the subclass sees the new state. onChange
        // runs on every call, even when the value has not changed.
        onChange(exclude);
    }

    // On spec: onInfo
    public abstract void onInfo(View view);

    // On spec: onChange
    protected abstract void onChange(boolean exclude);
}
