/*
 * Binds the no-results row, whose only view is the root TextView, so there is no variable or
 * observed field to track. The constructor maps that one view, clears its tag, marks the root as
 * belonging to this binding and calls invalidateAll, which schedules a first pass. executeBindings
 * then just zeroes mDirtyFlags under the same lock that invalidateAll and hasPendingBindings use.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFlavorPickerTttItemNoResultsBindingImpl extends FragmentFlavorPickerTttItemNoResultsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final TextView mboundView0;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentFlavorPickerTttItemNoResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Asks for one slot, index 0 for the root, with no included layouts and no views kept by
		// id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FragmentFlavorPickerTttItemNoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mboundView0 = (TextView) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 is the only flag, and any nonzero value keeps hasPendingBindings true until
			// executeBindings runs.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;

	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
