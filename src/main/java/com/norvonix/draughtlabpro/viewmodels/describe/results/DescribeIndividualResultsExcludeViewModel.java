/*
 * Holds an exclude flag and reports each change to a subclass through onChange. Unlike the rating
 * rows, it never calls notifyChange itself, so it is up to the subclass to refresh bound views.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.results;

import android.view.View;

import androidx.databinding.BaseObservable;

public abstract class DescribeIndividualResultsExcludeViewModel extends BaseObservable {

    private boolean mExclude;

    protected DescribeIndividualResultsExcludeViewModel(boolean exclude) {
        mExclude = exclude;
    }

    public boolean getExclude() {
        return mExclude;
    }

    public void setExclude(boolean exclude) {
        mExclude = exclude;

        onChange(mExclude);
    }

    protected abstract void onChange(boolean mExclude);

    public abstract void onInfo(View view);
}
