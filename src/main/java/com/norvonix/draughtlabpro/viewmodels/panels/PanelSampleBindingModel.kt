/*
 * An abstract binding model for one sample entry of a panel, built from a TastingDisplayState. The
 * init block takes the tasting's first brand and its metadata sample id to build the brand info.
 * It also captures completed, tasters, the batch text and showTasters at that moment. Functions
 * such as showTasters() and showAsCompleted() query the state again each time they are called.
 * Getters derive the localized test-type label and the title color, and subclasses supply the
 * onSelect handler.
 */
package com.norvonix.draughtlabpro.viewmodels.panels

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tasting.brands
import com.norvonix.draughtlabpro.models.tasting.getTestMetaData
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.viewmodels.tastings.BrandSampleInfoBindingModel

abstract class PanelSampleBindingModel(
        val context: Context,
        val state: TastingDisplayState,
        val index: Int) : BaseObservable() {

    val brand: BrandSampleInfoBindingModel
    /**
     * The sample index is passed to the brand model to form the displayed name.
     */
    val brandName: String
        get() = brand.getName(index)
    val brandLogoUri: Uri?
        get() = brand.logoUri
    val brandInitials: String
        get() = brand.initials
    val brandColor: Int
        get() = brand.color
    val typeString: String
        get() {
            when (state.tasting.type) {
                TestType.DESCRIBE -> return context.getString(R.string.tastings_test_type_describe)
                TestType.RELEASE -> return context.getString(R.string.tastings_test_type_release)
                TestType.HEDONIC -> return context.getString(R.string.tastings_test_type_hedonic)
                TestType.DESCRIPTIVE_ANALYSIS -> return context.getString(R.string.tastings_test_type_descriptive_analysis)
                TestType.TWOAFC -> return context.getString(R.string.tastings_test_type_twoafc)
                TestType.TRIANGLE -> return context.getString(R.string.tastings_test_type_triangle)
                TestType.TETRAD -> return context.getString(R.string.tastings_test_type_tetrad)
                TestType.TRAINING -> return context.getString(R.string.tastings_test_type_training)
                // A line-score test is labelled with its template name, so this cast relies on the
                // LINESCORE type always belonging to a LineScoreTasting. Types not listed fall
                // through to an empty string.
                TestType.LINESCORE -> return context.getString(
                        R.string.common_panel_custom_test, (state.tasting as LineScoreTasting).template.name)
                else -> {}
            }
            return ""
        }
    val completed: Boolean
    val showTasters: Boolean

    fun showTasters(): Boolean {
        return state.showTasters()
    }

    fun showAsCompleted(): Boolean {
        return state.showAsCompleted()
    }

    fun showAsDisabled(): Boolean {
        // A completed sample is never styled as disabled, even when the state reports it as
        // disabled.
        return state.showAsDisabled() && !state.showAsCompleted()
    }

    val titleTextColor: Int
        get() {
            return if (showAsDisabled()) {
                ContextCompat.getColor(context, R.color.textColorDisabled)
            } else ContextCompat.getColor(context, R.color.colorBrandRed)
        }

    val batch: String
    /**
     * True whenever generateBatch produced any text.
     */
    fun showBatch(): Boolean {
        return batch.length > 0
    }

    /**
     * The sample part appears only when the brand is shown and a sample id exists. The batch part
     * is always added when showBatchAndTags is true, using the no-code string if the batch id is
     * empty. For example, with sample id "S1" and an empty batch id, the result is the sample-id
     * header plus "S1", then ", ", then the batch header plus the no-code string. With neither
     * flag set, the result is empty.
     */
    private fun generateBatch(): String {
        var batch = ""
        val sampleCode = state.tasting.getTestMetaData()?.sampleId ?: ""
        val batchId = state.tasting.getTestMetaData()?.batchId ?: ""
        if (state.showBrand()) {
            if (!sampleCode.isEmpty()) {
                batch += context.getString(R.string.common_brand_header_sample_id) + sampleCode
            }
        }
        if (state.showBatchAndTags()) {
            if (!batch.isEmpty()) {
                batch += ", "
            }
            batch += context.getString(R.string.common_brand_header_batch) +
                    batchId.ifEmpty { context.getString(R.string.common_brand_header_no_code) }
        }
        return batch
    }

    abstract fun onSelect(v: View?)
    val tasters: List<Taster>

    init {
        // first() throws if the tasting has no brands. The metadata sample id may be null and is
        // passed on as it is.
        brand = BrandSampleInfoBindingModel(
                context, state.tasting.brands.first(),
                state.tasting.getTestMetaData()?.sampleId, !state.showBrand())
        completed = state.showAsCompleted()
        tasters = state.tasting.tasters
        batch = generateBatch()
        showTasters = state.showTasters()
    }
}
