/*
 * Declares the bound spider chart and the bindable results model for the radar-plot results item,
 * and offers static factories that inflate or bind its layout and cast the result to this type;
 * the concrete subclass implements setModel and hands the model's results to the chart.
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
public abstract class FragmentDescriptiveAnalysisResultsItemRadarPlotBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Final and set once by the constructor from the subclass's bindings array.
     */
    @NonNull
    public final com.norvonix.draughtlabpro.ui.views.spiderchart.DescriptiveAnalysisResultsSpiderChartView spiderChart;

    /**
     * Written by the subclass's setModel and read by getModel; null until a model is set.
     */
    @Bindable
    protected com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBindingModel mModel;

    /**
     * _localFieldCount is how many observable objects the subclass tracks; the subclass passes 1.
     */
    protected FragmentDescriptiveAnalysisResultsItemRadarPlotBinding(Object _bindingComponent, View _root, int _localFieldCount, com.norvonix.draughtlabpro.ui.views.spiderchart.DescriptiveAnalysisResultsSpiderChartView spiderChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spiderChart = spiderChart;
    }

    public com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBindingModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsBindingModel Model);

    /**
     * Uses the default binding component.
     */
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only provides
     * layout parameters.
     */
    @Deprecated
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemRadarPlotBinding)inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_radar_plot, root, attachToRoot, component);
    }

    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the view is not attached anywhere.
     */
    @Deprecated
    @Nullable
    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemRadarPlotBinding)inflateInternal(inflater, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_radar_plot, null, false, component);
    }

    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an existing view inflated from this layout rather than creating one.
     */
    @Deprecated
    public static FragmentDescriptiveAnalysisResultsItemRadarPlotBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDescriptiveAnalysisResultsItemRadarPlotBinding)bind(component, view, com.norvonix.draughtlabpro.R.layout.fragment_descriptive_analysis_results_item_radar_plot);
    }
}
