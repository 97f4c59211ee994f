/*
 * Declares the view holder for the p-value chart legend: an alpha label, the root
 * ConstraintLayout, two RectangleView and TextView pairs named for the significant and
 * insignificant cases, and a bindable model slot. The concrete subclass supplies setModel and
 * fills these final fields once through the protected constructor. The static inflate overloads
 * create the layout fragment_difference_results_item_pvaluechart_legend through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent().
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsBindingModel;
import com.norvonix.draughtlabpro.ui.views.RectangleView;

public abstract class FragmentDifferenceResultsItemPvaluechartLegendBinding extends ViewDataBinding {

    // ------------------------------------------------------------------------------------------- //
    // region [ Variables ] ---------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @NonNull public final TextView AlphaText;
    /**
     * In the concrete legend binding this is the root view, taken from slot 0 of the bindings
     * array.
     */
    @NonNull public final ConstraintLayout StatsMisc;
    @NonNull public final RectangleView insignificantColor;
    @NonNull public final TextView insignificantText;
    @NonNull public final RectangleView significantColor;
    @NonNull public final TextView significantText;

    @Bindable
    protected DifferenceResultsBindingModel mModel;

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Constructors ] ------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    protected FragmentDifferenceResultsItemPvaluechartLegendBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView AlphaText,
            @NonNull ConstraintLayout StatsMisc,
            @NonNull RectangleView insignificantColor,
            @NonNull TextView insignificantText,
            @NonNull RectangleView significantColor,
            @NonNull TextView significantText) {

        // _localFieldCount sizes the base class's table of observed objects; the legend subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.AlphaText = AlphaText;
        this.StatsMisc = StatsMisc;
        this.insignificantColor = insignificantColor;
        this.insignificantText = insignificantText;
        this.significantColor = significantColor;
        this.significantText = significantText;
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Properties ] --------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Nullable
    public DifferenceResultsBindingModel getModel() {
        // Null until setModel has been called with a model.
        return mModel;
    }

    /**
     * Each subclass decides whether setting the model also registers it for change notices and
     * schedules a rebind.
     */
    public abstract void setModel(@Nullable DifferenceResultsBindingModel Model);

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Static Helpers ] ----------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Forwards the default component, so callers need no DataBindingComponent of their own.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _component) {
        // Inflates the legend layout and, only when _attachToRoot is true, adds it to _root; the
        // result is cast to this binding type.
        return ViewDataBinding.<FragmentDifferenceResultsItemPvaluechartLegendBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_pvaluechart_legend, _root, _attachToRoot, _component);
    }

    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding inflate(@NonNull LayoutInflater _inflater) {
        // No parent is passed, so the layout comes back unattached.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _component) {
        // With a null parent, the inflated root gets no layout params from a container.
        return ViewDataBinding.<FragmentDifferenceResultsItemPvaluechartLegendBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_pvaluechart_legend, null, false, _component);
    }

    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding bind(@NonNull View _view) {
        // Wraps a view that is already inflated instead of creating a new one.
        return bind(_view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemPvaluechartLegendBinding bind(@NonNull View _view, @Nullable Object _component) {
        // The layout id tells the base class which binding class to build for _view before the
        // cast to this type.
        return (FragmentDifferenceResultsItemPvaluechartLegendBinding)bind(_component, _view, R.layout.fragment_difference_results_item_pvaluechart_legend);
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //
}
