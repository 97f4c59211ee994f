/*
 * Shows the model's name in textView3 and sends taps on textView3, textView4 or clickIcon to the
 * model's onClick. Three callbacks with source ids 1 to 3 are created once in the constructor and
 * attached only on a full invalidation. executeBindings refreshes the name on either a model
 * change or a full invalidation. Clicks read mModel at the moment of the tap through
 * _internalCallbackOnClick, so replacing the model needs no new listeners.
 */
package com.norvonix.draughtlabpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAttributeSelectorBindingModel;
import com.norvonix.draughtlabpro.generated.callback.OnClickListener;
import com.mikepenz.iconics.view.IconicsImageView;

public class CommonItemAttributeSelectorBindingImpl extends CommonItemAttributeSelectorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Custom Callbacks
    private final View.OnClickListener textView3Listener;
    private final View.OnClickListener textView4Listener;
    private final View.OnClickListener clickIconListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CommonItemAttributeSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: index 0 the root ConstraintLayout, 1 textView4, 2 textView3 and 3
        // clickIcon. That is why the super call reads them in reverse index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonItemAttributeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconicsImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.clickIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        this.clickIconListener = new OnClickListener(this, 3);
        this.textView4Listener = new OnClickListener(this, 1);
        this.textView3Listener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x2 runs both blocks of the next pass: the listener block that
                // tests 0x2 and the name block under the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "model" variable
        if (11 == variableId) {
            setModel((CommonItemAttributeSelectorBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommonItemAttributeSelectorBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs the model bit in, so a pending 0x2 still gets the listeners attached on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set while the pass runs stay for a later
            // rebind.
            mDirtyFlags = 0;
        }
        String modelGetName = null;
        CommonItemAttributeSelectorBindingModel model = mModel;

        // Reads the name when either the model bit or the invalidate bit is set. With a null model
        // the name stays null, and null is passed on to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getName()
                    modelGetName = model.getName();
                }
        }
        // Listeners are attached only on a full invalidation, which the constructor guarantees
        // once. A new model alone does not set them again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clickIcon.setOnClickListener(this.clickIconListener);
            this.textView3.setOnClickListener(this.textView3Listener);
            this.textView4.setOnClickListener(this.textView4Listener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Goes through TextViewBindingAdapter rather than TextView.setText; the adapter leaves
            // the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.textView3, modelGetName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        CommonItemAttributeSelectorBindingModel model = mModel;



        // Each case checks mModel as it stands at click time. A tap before any model is set, or
        // after it is set to null, is therefore ignored.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClick();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClick();
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.onClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so no field change can trigger a
        // rebind.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
