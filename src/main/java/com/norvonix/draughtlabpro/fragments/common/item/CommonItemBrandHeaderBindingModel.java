/*
 * Backs a brand header row for data binding in two modes. In tasting mode the code line shows the
 * sample id and batch unless the sample is blind; in brand mode it shows the brand code. Each
 * constructor and its matching update set the wrapped brand, the tags and the code line, and the
 * update methods call notifyChange so bound views reread every getter. A null brand means the data
 * is still loading, and the getters then fall back to empty values.
 */
package com.norvonix.draughtlabpro.fragments.common.item;

import android.content.Context;
import android.net.Uri;

import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.viewmodels.tastings.BrandSampleInfoBindingModel;
import com.google.common.base.Strings;

import java.util.Set;

public abstract class CommonItemBrandHeaderBindingModel extends BaseObservable {

    private final Context mContext;
    /**
     * Passed to the wrapped brand's getName; update(Brand) leaves it unchanged.
     */
    private int mIndex;

    private Set<Tag> mTags;
    private BrandSampleInfoBindingModel mBrand;
    private String mCode;
    private boolean mHideTags;

    /**
     * These two are final and set only at construction, so neither update method changes them.
     */
    public final boolean mShowFlavorMap;
    public final String mFlavorMapName;

    public CommonItemBrandHeaderBindingModel(Context context,
            Brand brand, boolean showAsBlind, boolean hideTags, int index, String batch, String sampleId, Set<Tag> tags, boolean showFlavorMap) {
        mContext = context;
        mBrand = brand == null
                ? null
                : new BrandSampleInfoBindingModel(context, brand, sampleId, showAsBlind, index);
        mHideTags = hideTags;
        mIndex = index;

        // Needs mContext, assigned above, for the label strings.
        mCode = generateBatch(showAsBlind, hideTags, batch, sampleId);
        mShowFlavorMap = showFlavorMap;
        mFlavorMapName = brand == null ? "" : brand.getFlavorMap().getName();
        mTags = tags;
    }

    public CommonItemBrandHeaderBindingModel(Context context, Brand brand) {
        mContext = context;
        mBrand = brand == null
                ? null
                : new BrandSampleInfoBindingModel(context, brand, "", false);
        mHideTags = false;
        mIndex = 0;

        // Must run after mBrand is set, because the brand code is read from it.
        mCode = generateBrandCode();
        mShowFlavorMap = true;
        mFlavorMapName = brand == null ? "" : brand.getFlavorMap().getName();
        mTags = brand == null ? null : brand.getTags();
    }

    @SuppressWarnings("unused")
    public String getName() {
        return mBrand != null
                ? mBrand.getName(mIndex)
                : "";
    }

    @SuppressWarnings("unused")
    public Uri getLogoUri() {
        return mBrand != null ? mBrand.getLogoUri() : null;
    }

    /**
     * True only when the logo URI exists and its string form is non-empty.
     */
    @SuppressWarnings("unused")
    public boolean showImageExpandHint() {
        return mBrand != null &&
                mBrand.getLogoUri() != null &&
                !Strings.isNullOrEmpty(mBrand.getLogoUri().toString());
    }

    @SuppressWarnings("unused")
    public String getInitials() {
        return mBrand != null ? mBrand.getInitials() : "";
    }

    @SuppressWarnings("unused")
    public int getColor() {
        return mBrand != null ? mBrand.getColor() : 0;
    }

    @SuppressWarnings("unused")
    public boolean getShowAsBlind() {
        return mBrand != null && mBrand.getShowAsBlind();
    }

    @SuppressWarnings("unused")
    public boolean getHideTags() {
        return mHideTags;
    }

    @SuppressWarnings("unused")
    public String getCodeDisplayString() {
        return mCode;
    }

    @SuppressWarnings("unused")
    public Set<Tag> getTags() {
        return mTags;
    }

    /**
     * True exactly while no brand has been supplied, either at construction or by the latest
     * update.
     */
    @SuppressWarnings("unused")
    public boolean getIsLoading() {
        return mBrand == null;
    }

    @SuppressWarnings("unused")
    public void update(Brand brand, boolean showAsBlind, boolean hideTags, int index, String batch, String sampleId, Set<Tag> tags) {
        mBrand = brand == null
                ? null
                : new BrandSampleInfoBindingModel(mContext, brand, sampleId, showAsBlind, index);
        mHideTags = hideTags;
        mIndex = index;
        mTags = tags;

        mCode = generateBatch(showAsBlind, hideTags, batch, sampleId);

        notifyChange();
    }

    /**
     * Brand-mode refresh: replaces the brand, tags and code line but keeps the hide-tags flag and
     * index from before.
     */
    public void update(Brand brand) {
        mBrand = brand == null
                ? null
                : new BrandSampleInfoBindingModel(mContext, brand, "", false, 0);
        mTags = brand == null ? null : brand.getTags();

        mCode = generateBrandCode();

        notifyChange();
    }

    @SuppressWarnings("unused")
    public abstract void onBrandImageClicked();

    /**
     * Builds the tasting-mode code line, or returns null when there is nothing to show. Blind
     * samples show nothing, hidden tags show only a sample id, and otherwise the sample id (if
     * any) comes first, then the batch. For example, sampleId "42" with an empty batch gives the
     * sample-id label, "42", ", ", the batch label and the no-code text.
     */
    private String generateBatch(boolean showAsBlind, boolean hideTags, String batch, String sampleId) {
        if (showAsBlind) {
            return null;
        } else if (hideTags) {
            if (!Strings.isNullOrEmpty(sampleId)) {
                return mContext.getString(R.string.common_brand_header_sample_id) + sampleId;
            } else {
                return null;
            }
        } else {
            StringBuilder batchInfo = new StringBuilder();
            if (!Strings.isNullOrEmpty(sampleId)) {
                batchInfo.append(mContext.getString(R.string.common_brand_header_sample_id))
                        .append(sampleId)
                        .append(", ");
            }
            return batchInfo.append(mContext.getString(R.string.common_brand_header_batch))
                    .append(Strings.isNullOrEmpty(batch) ? mContext.getString(R.string.common_brand_header_no_code) : batch)
                    .toString();
        }
    }

    /**
     * Produces the brand-code label followed by the brand's code, or by the no-code text when
     * there is no brand or its code is null or empty.
     */
    private String generateBrandCode() {
        return new StringBuilder()
                .append(mContext.getString(R.string.common_brand_header_brand_code))
                .append(mBrand != null && !Strings.isNullOrEmpty(mBrand.getBrand().getCode()) ? mBrand.getBrand().getCode() : mContext.getString(R.string.common_brand_header_no_code))
                .toString();
    }
}
