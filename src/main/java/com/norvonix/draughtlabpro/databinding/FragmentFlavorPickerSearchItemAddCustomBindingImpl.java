/*
 * Concrete binding for the add-custom search row, driving three views from one model. setModel
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. In
 * executeBindings, either bit causes the model's flavor name, onlyResult flag and click listener
 * to be read. The flavor name becomes quoted "Add" text, onlyResult hides or shows view 1, and the
 * listener is set on the row container. The listener object is created once and reused, and only
 * its model reference is swapped on each pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSearchAddCustomViewModel;

public class FragmentFlavorPickerSearchItemAddCustomBindingImpl extends FragmentFlavorPickerSearchItemAddCustomBinding {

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
	 * Plain view whose visibility follows the model's onlyResult flag.
	 */
	@NonNull
	private final View mboundView1;
	/**
	 * Container that receives the click listener forwarding to the model's onSelect.
	 */
	@NonNull
	private final LinearLayout mboundView2;
	/**
	 * Text view showing the quoted "Add" label.
	 */
	@NonNull
	private final TextView mboundView3;
	// listeners
	@Nullable
	private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	public FragmentFlavorPickerSearchItemAddCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four views are mapped, matching the four view fields assigned below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private FragmentFlavorPickerSearchItemAddCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 =  (View) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (LinearLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		// The initial invalidation means the first bindings pass writes all three views.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// Id 11 is the id setModel notifies; other ids are rejected without touching the model.
		if (11 == variableId) {
			setModel((FlavorPickerSearchAddCustomViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable FlavorPickerSearchAddCustomViewModel Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Taking the flags and clearing them inside one lock lets a later setModel set a fresh
			// bit for the next pass.
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// model.flavorName
		java.lang.String modelFlavorName = null;
		// model.onlyResult
		boolean modelOnlyResult = false;
		// model.onlyResult ? View.GONE : View.VISIBLE
		int modelOnlyResultViewGONEViewVISIBLE = 0;
		// model
		FlavorPickerSearchAddCustomViewModel model = mModel;
		// ("Add \"" + modelFlavorName) + "\""
		java.lang.String modelFlavorNameAddStrMinusQuoteAddStrModelFlavorName = null;
		// model.onSelect(view) ->{ ... }
		android.view.View.OnClickListener modelOnSelectViewLambdaViewVoidJavaUtilFunctionFunctionViewandroidViewViewOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {
			// With a null model the name stays null, onlyResult stays false and the listener stays
			// null.
			if(model != null) {
				// read model.flavorName
				modelFlavorName = model.mFlavorName;
				// read model.onlyResult
				modelOnlyResult = model.mOnlyResult;
				// The listener is allocated only on the first non-null model. setValue then points
				// it at the current model and returns the same instance.
				modelOnSelectViewLambdaViewVoidJavaUtilFunctionFunctionViewandroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
			}

			if ((dirtyFlags & 0x3L) != 0) {
				if(modelOnlyResult) {
					dirtyFlags |= 0x8L;
				}
				else {
					dirtyFlags |= 0x4L;
				}
			}
			// For a flavor name of Citrus, this builds the text Add "Citrus" with the quote marks
			// included.
			modelFlavorNameAddStrMinusQuoteAddStrModelFlavorName = (("Add \"") + (modelFlavorName)) + ("\"");
			// onlyResult true gives GONE for view 1, and false gives VISIBLE.
			if(modelOnlyResult) {
				modelOnlyResultViewGONEViewVISIBLE = android.view.View.GONE;
			}
			else {
				modelOnlyResultViewGONEViewVISIBLE = android.view.View.VISIBLE;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.mboundView1.setVisibility(modelOnlyResultViewGONEViewVISIBLE);
			// A null listener here clears any click handling previously set on the container.
			this.mboundView2.setOnClickListener(modelOnSelectViewLambdaViewVoidJavaUtilFunctionFunctionViewandroidViewViewOnClickListener);
			TextViewBindingAdapter.setText(this.mboundView3, modelFlavorNameAddStrMinusQuoteAddStrModelFlavorName);
		}
	}

	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		/**
		 * Model that clicks are forwarded to, replaced on each bindings pass.
		 */
		private FlavorPickerSearchAddCustomViewModel value;
		public OnClickListenerImpl setValue(FlavorPickerSearchAddCustomViewModel value) {
			this.value = value;
			// Returning null for a null model lets the caller set no listener instead of one with
			// nothing to call.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Each click passes the clicked view to the model's onSelect.
			this.value.onSelect(arg0); 
		}
	}
}
