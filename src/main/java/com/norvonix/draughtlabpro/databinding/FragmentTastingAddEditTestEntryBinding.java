/*
 * Links the fragment_tasting_add_edit_test_entry layout to a
 * TastingAddEditCustomTastingEntryBindingModel. Unlike the add-edit binding it exposes no view
 * fields; FragmentTastingAddEditTestEntryBindingImpl keeps its views private and implements
 * setModel. All inflate overloads reach ViewDataBinding.inflateInternal and bind reaches
 * ViewDataBinding.bind with this layout id, while getModel just returns mModel.
 */
package com.norvonix.draughtlabpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel;

public abstract class FragmentTastingAddEditTestEntryBinding extends ViewDataBinding {
  @Bindable
  protected TastingAddEditCustomTastingEntryBindingModel mModel;

  protected FragmentTastingAddEditTestEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable objects the subclass tracks; the subclass
    // passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable TastingAddEditCustomTastingEntryBindingModel model);

  @Nullable
  public TastingAddEditCustomTastingEntryBindingModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTastingAddEditTestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingAddEditTestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTastingAddEditTestEntryBinding>inflateInternal(inflater, R.layout.fragment_tasting_add_edit_test_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTastingAddEditTestEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentTastingAddEditTestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the view.
    return ViewDataBinding.<FragmentTastingAddEditTestEntryBinding>inflateInternal(inflater, R.layout.fragment_tasting_add_edit_test_entry, null, false, component);
  }

  public static FragmentTastingAddEditTestEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentTastingAddEditTestEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_tasting_add_edit_test_entry.
    return (FragmentTastingAddEditTestEntryBinding)bind(component, view, R.layout.fragment_tasting_add_edit_test_entry);
  }
}
