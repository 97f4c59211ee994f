/*
 * Concrete title-row binding that sets one text view from the model's title resource id. setModel
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object's lock. When either bit is
 * set, it reads the id and applies it to the text view. All flag reads and writes happen inside
 * synchronized blocks on this object.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTitleViewModel;

public class FragmentFlavorPickerItemTitleBindingImpl extends FragmentFlavorPickerItemTitleBinding {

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
	private final LinearLayout mboundView0;
	/**
	 * Text view at binding slot 1, which receives the title text.
	 */
	@NonNull
	private final TextView mboundView1;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentFlavorPickerItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings is asked for 2 views, matching the two view fields filled by the private
		// constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private FragmentFlavorPickerItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// Marking the binding dirty here makes the first executeBindings pass set the text even if
		// setModel is never called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, but 0x2 still falls inside the 0x3 mask, so a full
			// rebind follows.
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Only id 11, the same id that setModel notifies, is accepted; any other id returns false
		// and leaves the model unchanged.
		if (11 == variableId) {
			setModel((FlavorPickerTitleViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable FlavorPickerTitleViewModel Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero local fields were registered in the constructor, so no field change is ever
		// handled.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and then zeroing the flags under the lock means a setModel call made after
			// this point sets a new flag for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// model.mTitleResourceId
		int modelTitleResourceId = 0;
		// model
		FlavorPickerTitleViewModel model = mModel;

		if ((dirtyFlags & 0x3L) != 0) {
			// With a null model the id keeps its default of 0.
			if (model != null) {
				modelTitleResourceId = model.mTitleResourceId;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.mboundView1.setText(modelTitleResourceId);
		}
	}

}
