/*
 * Supplies the display name, logo, initials and colour for a brand sample. Each getter switches
 * between the real brand data and blind-tasting placeholders, based on the showAsBlind flag. Blind
 * samples get their name from a sample id when one is given; otherwise the name comes from a
 * caller-supplied position.
 */
package com.norvonix.draughtlabpro.viewmodels.tastings;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.google.common.base.Strings;

public class BrandSampleInfoBindingModel {

    // Instance Variables

    private final Context mContext;
    private final Brand mBrand;
    private final String mSampleId;
    private final boolean mShowAsBlind;
    private final int mIndex;

    // Constructor

    public BrandSampleInfoBindingModel(Context context, Brand brand, String sampleId, boolean showAsBlind) {
        // The shorter constructor stores an index of 0.
        this(context, brand, sampleId, showAsBlind, 0);
    }

    public BrandSampleInfoBindingModel(Context context, Brand brand, String sampleId, boolean showAsBlind, int index) {
        mContext = context;
        mBrand = brand;
        mSampleId = sampleId;
        mShowAsBlind = showAsBlind;
        mIndex = index;
    }

    public Brand getBrand() {
        return mBrand;
    }

    /**
     * The index is zero-based, and a blind title shows index + 1. For example, index 0 with no
     * sample id formats the blind title with 1.
     */
    public String getName(int index) {
        if (mShowAsBlind) {
            // A null or empty sample id counts as absent, so the numbered title is used; otherwise
            // the id is shown in its own title.
            return Strings.isNullOrEmpty(mSampleId) ?
                    String.format(mContext.getString(R.string.brand_blind_title), index + 1) :
                    String.format(mContext.getString(R.string.brand_blind_sample_id_title), mSampleId);
        } else {
            // When the sample is not blind, the brand must be non-null. This getter does not check
            // it, unlike getLogoUri.
            return mBrand.getName();
        }
    }

    public Uri getLogoUri() {
        // Blind samples never show a logo, and a missing brand also gives null instead of failing.
        return mShowAsBlind || mBrand == null ? null : mBrand.getImage();
    }

    public String getInitials() {
        if (mShowAsBlind) {
            // Blind samples share one fixed initials string and one fixed colour, so nothing about
            // the brand is exposed.
            return mContext.getString(R.string.brand_blind_initials);
        } else {
            return mBrand.getInitials();
        }
    }

    public int getColor() {
        if (mShowAsBlind) {
            return ContextCompat.getColor(mContext, R.color.brand_blind);
        } else {
            return mBrand.getColor(mContext);
        }
    }

    public boolean getShowAsBlind() { return mShowAsBlind; }
}
