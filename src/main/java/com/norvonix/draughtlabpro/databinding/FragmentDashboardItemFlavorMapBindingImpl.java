/*
 * Binds a DashboardFlavorMapViewModel to a two-view dashboard cell whose only bound value is a
 * click listener on the inner LinearLayout, forwarding taps to the model's onSelectCell. The model
 * is not registered for change notifications: the local field count is 0, setModel never calls
 * updateRegistration, and onFieldChange always returns false. Rebinding therefore happens only
 * after setModel (bit 0x1) or invalidateAll (bit 0x2).
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.viewmodels.dashboard.DashboardFlavorMapViewModel;

public class FragmentDashboardItemFlavorMapBindingImpl extends FragmentDashboardItemFlavorMapBinding {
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

  @Nullable
  private FragmentDashboardItemFlavorMapBindingImpl.OnClickListenerImpl mModelOnSelectCellAndroidViewViewOnClickListener;

  /**
   * Only bits 0x1 (setModel) and 0x2 (invalidateAll) are set; either one rebinds the click
   * listener.
   */
  private long mDirtyFlags = -1L;

  public FragmentDashboardItemFlavorMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views: index 0 is the FrameLayout and index 1 the LinearLayout that receives clicks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardItemFlavorMapBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable fields, since the model is never registered for notifications.
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (11 == variableId) {
      setModel((DashboardFlavorMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DashboardFlavorMapViewModel Model) {
    // The model is stored but not observed, so changes inside it never reach this binding.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock so bits set during the pass survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardFlavorMapViewModel model = mModel;
    android.view.View.OnClickListener modelOnSelectCellAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {

          if (mModelOnSelectCellAndroidViewViewOnClickListener == null) {
            mModelOnSelectCellAndroidViewViewOnClickListener = new FragmentDashboardItemFlavorMapBindingImpl.OnClickListenerImpl();
          }
          // The cached listener is retargeted at the current model; a null model skips this and
          // leaves the listener variable null.
          modelOnSelectCellAndroidViewViewOnClickListener = mModelOnSelectCellAndroidViewViewOnClickListener.setValue(model);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Setting null removes any earlier listener, so no listener runs when a cell without a
        // model is tapped.
        this.mboundView1.setOnClickListener(modelOnSelectCellAndroidViewViewOnClickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so this always reports no change.
    return false;
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private DashboardFlavorMapViewModel value;

    public OnClickListenerImpl setValue(DashboardFlavorMapViewModel value) {
      this.value = value;
      // Returns null for a null model so the view ends up without a listener.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // Forwards the clicked view to onSelectCell on the stored model.
      value.onSelectCell(arg0);
    }
  }
}
