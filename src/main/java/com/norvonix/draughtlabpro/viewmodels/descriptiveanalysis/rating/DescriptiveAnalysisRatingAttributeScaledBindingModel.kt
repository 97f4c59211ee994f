/*
 * A binding model for rating one scaled attribute with a SeekBar. The constructor reads the
 * attribute's category colors and scale, and works out a ratio that maps the scale's index range
 * onto the current tenant's baseline range. When the user moves the SeekBar, the listener writes
 * the chosen value into the shared RatedAttributeScaled, calls notifyChange so bound views re-read
 * the getters, and then calls the subclass hook onAttributeChanged. Getters such as scaleValue and
 * showValue are recomputed on each read, so they pick up the new intensity after notifyChange.
 */
package com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating

import android.content.Context
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.flavormap.scales.OtherScale
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttributeScaled
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.viewmodels.FlavorColor
import com.google.common.base.Strings

import java.text.DecimalFormat

abstract class DescriptiveAnalysisRatingAttributeScaledBindingModel protected constructor(
        private val mContext: Context,
        val mRatedAttributeScaled: RatedAttributeScaled
) : BaseObservable() {
    val mAttributeColor: Int
    @JvmField
    val mScale: OtherScale
    @JvmField
    val mIntensitySeekBarTint: Int
    var mNameMaxLines: Int
    /**
     * Multiplier from scale index to displayed value. It stays 1.0 unless the tenant configuration
     * has scaledBaselineSettings.
     */
    var scaleRatio: Double
    @JvmField
    var mListener: SeekBar.OnSeekBarChangeListener
    val isUnset: Boolean
        get() = mRatedAttributeScaled.intensity.mIsNull
    /**
     * A null or empty anchor falls back to the default string resource, and the same holds for
     * highAnchor below.
     */
    val lowAnchor: String
        get() {
            return if (Strings.isNullOrEmpty(mRatedAttributeScaled.lowAnchor)) {
                mContext.getString(R.string.descriptive_analysis_rating_low_anchor_default)
            } else mRatedAttributeScaled.lowAnchor!!
        }
    val highAnchor: String
        get() {
            return if (Strings.isNullOrEmpty(mRatedAttributeScaled.highAnchor)) {
                mContext.getString(R.string.descriptive_analysis_rating_high_anchor_default)
            } else mRatedAttributeScaled.highAnchor!!
        }
    val scaleValue: String
        get() {
            // The raw index is multiplied by scaleRatio and formatted to one decimal, so index 7
            // with ratio 0.5 gives 3.5 and is shown as "3.5".
            val scaledIntensityValue = mRatedAttributeScaled.intensity.mIndex.toDouble() * scaleRatio
            return DecimalFormat("0.0").format(scaledIntensityValue)
        }
    /**
     * This is true only when an intensity has been set and the tenant has scaledBaselineSettings,
     * in which case it follows showValueOnTest. Every missing link in the chain gives false.
     */
    val showValue: Boolean
        get() {
            if (!mRatedAttributeScaled.intensity.mIsNull) {
                val currentTenant = SessionsService.currentTenant
                if (currentTenant != null) {
                    val configuration = currentTenant.configuration
                    if (configuration != null) {
                        val scaledBaselineSettings = configuration.scaledBaselineSettings
                        if (scaledBaselineSettings != null) {
                            return scaledBaselineSettings.showValueOnTest
                        }
                    }
                }
            }
            return false
        }

    private fun calcNameMaxLines() {
        val mName = mRatedAttributeScaled.mName
        // A name with no space is a single word, so one line is enough and any other name may wrap
        // to two. mName must not be null here, or the !! throws during construction.
        mNameMaxLines = if (!mName!!.contains(" ")) 1 else 2
    }

    /**
     * Receives the same instance the listener has just updated, after notifyChange has run.
     */
    protected abstract fun onAttributeChanged(ratedAttributeScaled: RatedAttributeScaled?)

    init {
        mAttributeColor = ContextCompat.getColor(mContext, FlavorColor.flavorPrimaryColorResId(mRatedAttributeScaled.mCategory))
        mScale = mRatedAttributeScaled.mScale
        mIntensitySeekBarTint = ContextCompat.getColor(mContext, FlavorColor.flavorIntensitySeekBarTintColorResId(mRatedAttributeScaled.mCategory))
        mNameMaxLines = 1
        scaleRatio = 1.0
        val currentTenant = SessionsService.currentTenant
        if (currentTenant != null) {
            val configuration = currentTenant.configuration
            if (configuration != null) {
                val scaledBaselineSettings = configuration.scaledBaselineSettings
                if (scaledBaselineSettings != null) {
                    // For example, baseline settings of 0 to 10 with scale indices 0 to 20 give
                    // 10.0 / 20.0 = 0.5.
                    scaleRatio = (scaledBaselineSettings.maxScale - scaledBaselineSettings.minScale)
                            .toDouble() / (mScale.maximumIndex - mScale.minimumIndex).toDouble()
                }
            }
        }
        calcNameMaxLines()
        mListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags change the stored intensity. Programmatic progress updates still
                // trigger the refresh and the hook below.
                if (fromUser) {
                    mRatedAttributeScaled.intensity = mScale.getValue(progress)
                }

                // calling notifyChange(); triggers a refresh of the UI
                notifyChange()
                onAttributeChanged(mRatedAttributeScaled)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
    }
}
