/*
 * Represents one sample row in a panel edit list. Display values, including brand colour and a
 * combined sample-id and batch caption, are fixed at construction, and an observable checked flag
 * is kept. A tap either selects the test or requests a check toggle, depending on edit mode. Long
 * presses and finger-down on the drag handle go to subclass hooks.
 */
package com.norvonix.draughtlabpro.viewmodels.panels;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tasting.TestType;
import com.google.common.base.Strings;

/**
 * Panel Edit Sample Panel View Model
 */

public abstract class PanelEditSampleViewModel extends BaseObservable {

    public final TestType mType;

    public final String mTestName;

    public final Brand mBrand;

    public final int mBrandColor;

    public final boolean mBlind;

    public final boolean mHideTags;

    public final String mBatch;

    public final boolean mEditMode;

    /**
     * The only mutable state; it changes only through setChecked, which notifies bindings.
     */
    private boolean mChecked;

    public final View.OnTouchListener mDragHandleTouchListener;

    public final View.OnLongClickListener mLongClickListener;

    protected PanelEditSampleViewModel(@NonNull Context context,
                                       @NonNull TestType type,
                                       @NonNull String test_name,
                                       @NonNull Brand brand,
                                       boolean blind,
                                       boolean hide_tags,
                                       String batch,
                                       String sample_id,
                                       boolean edit_mode,
                                       boolean checked)
    {
        mType = type;
        mTestName = test_name;
        mBrand = brand;
        mBrandColor = brand.getColor(context);
        mBlind = blind;
        mHideTags = hide_tags;
        mBatch = generateBatch(context, batch, sample_id);
        mEditMode = edit_mode;
        mChecked = checked;

        // Returning true consumes the long press, so no ordinary click follows it.
        mLongClickListener = view -> {
            onLongSelect();
            return true;
        };

        // Calls onStartDrag only on the first finger-down. Returning false leaves the event
        // unconsumed for the view's own handling.
        mDragHandleTouchListener = (view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onStartDrag();
            }
            return false;
        };
    }

    public boolean isChecked () { return mChecked; };

    public void setChecked (boolean checked) {
        mChecked = checked;
        notifyChange();
    }

    protected abstract void onLongSelect();

    protected abstract void onStartDrag();

    protected abstract void onSelectTest();

    protected abstract void onCheckTest (boolean checked);

    /**
     * In edit mode this only asks the subclass for the opposite state; mChecked itself changes
     * only when setChecked is called.
     */
    public void onSelect(@SuppressWarnings("UnusedParameters") View view) {
        if (mEditMode) {
            onCheckTest(!mChecked);
        } else {
            onSelectTest();
        }
    }

    /**
     * Appends "<sample id header><id>, " only when sample_id is non-empty, then "<batch header>"
     * and the batch, or the no-code string when batch is null or empty. For example, id "12" with
     * no batch gives the sample id header, "12, ", the batch header and the no-code text.
     */
    private String generateBatch (@NonNull Context context, String batch, String sample_id)
    {
        StringBuilder builder = new StringBuilder();

        if (!Strings.isNullOrEmpty(sample_id)) {
            builder.append(context.getString(R.string.common_brand_header_sample_id))
                    .append(sample_id)
                    .append(", ");
        }

        return builder.append(context.getString(R.string.common_brand_header_batch))
                .append((Strings.isNullOrEmpty(batch)) ? context.getString(R.string.common_brand_header_no_code) : batch)
                .toString();
    }
}
