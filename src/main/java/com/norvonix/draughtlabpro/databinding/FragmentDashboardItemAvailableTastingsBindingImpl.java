/*
 * Binds a DashboardAvailableTastingsViewModel to a five-view dashboard cell. The inner layout gets
 * a click listener that forwards to the model's onSelectCell, two text views animate from a
 * previous tasters and tastings total to the current one through AnimationBindingAdapter, and a
 * third shows a title string resource. The model is registered as observable local field 0, so
 * setModel and its change notifications set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets 0x2; executeBindings clears the bits and rebinds all four targets when either
 * is set.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.ui.bindings.AnimationBindingAdapter;
import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardAvailableTastingsViewModel;

public class FragmentDashboardItemAvailableTastingsBindingImpl extends FragmentDashboardItemAvailableTastingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @Nullable
  private FragmentDashboardItemAvailableTastingsBindingImpl.OnClickListenerImpl mModelOnSelectCellAndroidViewViewOnClickListener;

  /**
   * Only bits 0x1 (model changed) and 0x2 (full invalidation) are set; the -1 start is overwritten
   * by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public FragmentDashboardItemAvailableTastingsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views, indices 0 to 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardItemAvailableTastingsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field: index 0 is the model, used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 1);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, since 0x2 already covers every binding that 0x1 would trigger.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 11 is the only variable accepted here; other ids return false.
    if (11 == variableId) {
      setModel((DashboardAvailableTastingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DashboardAvailableTastingsViewModel Model) {
    // Registers the new model for change notifications as local field 0, replacing the previous
    // one.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeModel((DashboardAvailableTastingsViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeModel(DashboardAvailableTastingsViewModel Model, int fieldId) {
    // Only notifications with field id 0 mark the cell dirty; other field ids are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock so a change arriving during this pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every count stays 0, the title resource id stays 0 and no click listener
    // is set.
    int modelTotalTastersPrev = 0;
    DashboardAvailableTastingsViewModel model = mModel;
    int modelTotalTasters = 0;
    int modelMTitle = 0;
    int modelTotalTastings = 0;
    android.view.View.OnClickListener modelOnSelectCellAndroidViewViewOnClickListener = null;
    int modelTotalTastingsPrev = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.totalTastersPrev
          modelTotalTastersPrev = model.getTotalTastersPrev();

          // read model.mTitle
          modelMTitle = model.mTitle;

          // read model.totalTastings
          modelTotalTastings = model.getTotalTastings();

          // A single listener instance is created on first need and retargeted by setValue on each
          // pass.
          if (mModelOnSelectCellAndroidViewViewOnClickListener == null) {
            mModelOnSelectCellAndroidViewViewOnClickListener = new FragmentDashboardItemAvailableTastingsBindingImpl.OnClickListenerImpl();
          }
          modelOnSelectCellAndroidViewViewOnClickListener = mModelOnSelectCellAndroidViewViewOnClickListener.setValue(model);

          // read model.totalTasters
          modelTotalTasters = model.getTotalTasters();
          // read model.totalTastingsPrev
          modelTotalTastingsPrev = model.getTotalTastingsPrev();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setOnClickListener(modelOnSelectCellAndroidViewViewOnClickListener);
        // The adapter gets both start and end values; for example, a previous tasters total of 3
        // and a current one of 5 are passed as 3 then 5.
        AnimationBindingAdapter.setTextAnimatedInt(this.mboundView2, modelTotalTastersPrev, modelTotalTasters);
        AnimationBindingAdapter.setTextAnimatedInt(this.mboundView3, modelTotalTastingsPrev, modelTotalTastings);
        // mTitle is an int, so this setText overload treats it as a string resource id.
        this.mboundView4.setText(modelMTitle);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private DashboardAvailableTastingsViewModel value;

    public OnClickListenerImpl setValue(DashboardAvailableTastingsViewModel value) {
      this.value = value;
      // Returning null for a null model leaves the cell without a click listener.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the clicked view to onSelectCell on the model last stored by setValue.
      value.onSelectCell(arg0);
    }
  }
}
