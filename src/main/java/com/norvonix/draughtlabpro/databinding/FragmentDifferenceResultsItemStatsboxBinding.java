/*
 * Declares the view holder for the results stats box: ten text views, the root ConstraintLayout
 * and a bindable slot for a DifferenceResultsBindingModel. The concrete subclass decides what each
 * view shows and supplies setModel; here the views are only stored, once, through the protected
 * constructor. The static inflate overloads build the layout
 * fragment_difference_results_item_statsbox with ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view of that layout. Every overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentDifferenceResultsItemStatsboxBinding extends ViewDataBinding {

    // ------------------------------------------------------------------------------------------- //
    // region [ Views ] -------------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @NonNull public final TextView alphaValue;
    /**
     * alphaValueText, pValueText and totalResponsesText are never written by the concrete binding,
     * while the other seven text views receive model strings there.
     */
    @NonNull public final TextView alphaValueText;
    @NonNull public final TextView correctResponsesText;
    @NonNull public final TextView correctResponsesValue;
    @NonNull public final TextView incorrectResponsesText;
    @NonNull public final TextView incorrectResponsesValue;
    @NonNull public final TextView pValue;
    @NonNull public final TextView pValueText;
    /**
     * Root of the layout; the concrete binding reads it from slot 0 of its bindings array.
     */
    @NonNull public final ConstraintLayout statsBox;
    @NonNull public final TextView totalResponsesText;
    @NonNull public final TextView totalResponsesValue;

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Properties ] --------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @Nullable
    public DifferenceResultsBindingModel getModel() { return mModel; }

    /**
     * Set by the subclass's setModel; getModel above returns it, or null before any model is set.
     */
    @Bindable
    protected DifferenceResultsBindingModel mModel;

    /**
     * The concrete stats box binding also registers the model for change notices and requests a
     * rebind.
     */
    public abstract void setModel(@Nullable DifferenceResultsBindingModel Model);

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Constructors ] ------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    protected FragmentDifferenceResultsItemStatsboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                          TextView alphaValue,
                                                          TextView alphaValueText,
                                                          TextView correctResponsesText,
                                                          TextView correctResponsesValue,
                                                          TextView incorrectResponsesText,
                                                          TextView incorrectResponsesValue,
                                                          TextView pValue,
                                                          TextView pValueText,
                                                          ConstraintLayout statsBox,
                                                          TextView totalResponsesText,
                                                          TextView totalResponsesValue) {
        // The base class sizes its table of observed objects from _localFieldCount; the concrete
        // stats box binding passes 1.
        super(_bindingComponent, _root, _localFieldCount);

        // Each view initialized exactly once here.
        this.alphaValue = alphaValue;
        this.alphaValueText = alphaValueText;
        this.correctResponsesText = correctResponsesText;
        this.correctResponsesValue = correctResponsesValue;
        this.incorrectResponsesText = incorrectResponsesText;
        this.incorrectResponsesValue = incorrectResponsesValue;
        this.pValue = pValue;
        this.pValueText = pValueText;
        this.statsBox = statsBox;
        this.totalResponsesText = totalResponsesText;
        this.totalResponsesValue = totalResponsesValue;
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //

    // ------------------------------------------------------------------------------------------- //
    // region [ Databinding ] -------------------------------------------------------------------- //
    // ------------------------------------------------------------------------------------------- //

    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Forwards the default component taken from DataBindingUtil.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _component) {
        // Inflates the stats box layout into _root, attaching it only when _attachToRoot is true,
        // and casts the result to this binding type.
        return ViewDataBinding.<FragmentDifferenceResultsItemStatsboxBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_statsbox, _root, _attachToRoot, _component);
    }

    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding inflate(@NonNull LayoutInflater _inflater) {
        // No parent is passed, so the inflated view comes back detached.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _component) {
        // With a null parent and no attach, the root receives no layout params from a container.
        return ViewDataBinding.<FragmentDifferenceResultsItemStatsboxBinding>inflateInternal(_inflater, R.layout.fragment_difference_results_item_statsbox, null, false, _component);
    }

    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding bind(@NonNull View _view) {
        // Builds the binding around a view inflated elsewhere rather than inflating a new one.
        return bind(_view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDifferenceResultsItemStatsboxBinding bind(@NonNull View _view, @Nullable Object _component) {
        // The layout id tells the base class which binding class to build for _view.
        return (FragmentDifferenceResultsItemStatsboxBinding)bind(_component, _view, R.layout.fragment_difference_results_item_statsbox);
    }

    // ------------------------------------------------------------------------------------------- //
    // endregion ================================================================================== //
    // ------------------------------------------------------------------------------------------- //
}
