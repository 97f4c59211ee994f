/*
 * Declares the bound box-plot view and the bindable model field for the box-plot results item, and
 * gives static factories that inflate or bind its layout and cast the result to this type; the
 * concrete subclass supplies setModel and writes the model's data into the view.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * <p>
 * This class is a layoutbinder and contains all the methods
 * needed to connect the ui element to the ui Controller
 */
public abstract class FragmentDescriptiveAnalysisResultsItemBoxPlotBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned once in the constructor from the view array the subclass builds.
     */
    @NonNull
    public final com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView boxPlot;

    /**
     * Set by the subclass's setModel and returned by getModel; null until a model is set.
     */
    @Bindable
    protected com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel mModel;

    protected FragmentDescriptiveAnalysisResultsItemBoxPlotBinding(Object _bindingComponent, View _root, int _localFieldCount, com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView boxPlot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxPlot = boxPlot;
    }

    public com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBoxPlotBindingModel Model);

    /**
     * Delegates with the default binding component.
     */
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout under root; with attachToRoot true the view is also added to root,
     * otherwise root only supplies layout parameters.
     */
    @Deprecated
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemBoxPlotBinding)inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_box_plot, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @Deprecated
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemBoxPlotBinding)inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_box_plot, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDescriptiveAnalysisResultsItemBoxPlotBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemBoxPlotBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_box_plot);
    }
}
