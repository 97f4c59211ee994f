/*
 * Drives a screen showing a brand header and the written descriptions of a tasting.
 * setDescribeWritten is the single entry point for data: the constructor calls it, and each later
 * call rebuilds both child binding models from the new value, then calls notifyChange so bound
 * views refresh. While the value is null the screen reports loading. Brand image taps, category
 * edits and saving are routed to subclass methods.
 */
package com.norvonix.draughtlabpro.viewmodels.describe.written;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten;

public abstract class DescribeWrittenViewModel extends BaseObservable {

  private final Context mContext;
  private DescribeWritten mDescribeWritten;
  public CommonItemBrandHeaderBindingModel mCommonItemBrandHeaderBindingModel;
  public CommonItemBrandWrittenDescriptionBindingModel mCommonItemBrandWrittenDescriptionBindingModel;

  protected DescribeWrittenViewModel(@NonNull final Context context,
                                     @Nullable final DescribeWritten describeWritten) {
    mContext = context;
    // Calling setDescribeWritten here builds both child binding models, so they are assigned from
    // construction on.
    setDescribeWritten(describeWritten);
  }

  public final void setDescribeWritten(@Nullable final DescribeWritten describeWritten) {
    mDescribeWritten = describeWritten;

    mCommonItemBrandHeaderBindingModel = new CommonItemBrandHeaderBindingModel(mContext,
        mDescribeWritten != null ? mDescribeWritten.mBrand : null) {
      @Override
      public void onBrandImageClicked() {
        // Reads the outer field at tap time rather than the value passed when the model was built,
        // hence the null check.
        if (mDescribeWritten != null) {
          showImageOverlay(mDescribeWritten.mBrand.getImage());
        }
      }
    };

    mCommonItemBrandWrittenDescriptionBindingModel = new CommonItemBrandWrittenDescriptionBindingModel(mContext) {

      @Override
      public void onCreate(@NonNull View view) {
        //No Action
      }

      @Override
      public void onEdit(Flavor.Category category) {
        DescribeWrittenViewModel.this.onEdit(category);
      }

    }.withShowFieldEdit();
    // With null data the description model is left unfilled; its fields are set only once data
    // arrives.
    if (mDescribeWritten != null) {
      mCommonItemBrandWrittenDescriptionBindingModel.setDescribeWritten(mDescribeWritten.mVisualText, mDescribeWritten.mAromaText, mDescribeWritten.mTasteText, mDescribeWritten.mMouthfeelText, mDescribeWritten.mOverallText);
    }

    notifyChange();
  }

  public boolean isLoading() {
    return mDescribeWritten == null;
  }

  protected abstract void showImageOverlay(@NonNull final Uri uri);

  protected abstract void onEdit(@NonNull final Flavor.Category category);

  public abstract void onSave(@NonNull final View view);
}
