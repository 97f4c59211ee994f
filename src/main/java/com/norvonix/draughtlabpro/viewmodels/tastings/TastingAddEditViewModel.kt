/*
 * Abstract binding state for a tasting add/edit screen, seeded from the tasting's initial values
 * and exposed to data binding. The Mode given at construction decides which sections show:
 * panel-tasting attributes in both panel modes, my-results attributes only when that flag is also
 * set, add-to-panel commands only when adding, and rate commands only in RATE. Setters that affect
 * the view notify data binding. Subclasses supply the info-button handlers and the handlers that
 * start each kind of tasting.
 */
package com.norvonix.draughtlabpro.viewmodels.tastings

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemGroupHeaderBindingModel
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.BR

abstract class TastingAddEditViewModel protected constructor(
    private val context: Context,
    private val mode: Mode,
    brand: Brand?,
    batchId: String,
    sampleId: String,
    val tags: Set<Tag>,
    isBlind: Boolean,
    isHideTags: Boolean,
    isExcluded: Boolean,
    showBlindInResults: Boolean,
    val allowTags: Boolean,
    val allowHedonic: Boolean,
    private val isMyResultsEnabled: Boolean,
    val showCustomTests: Boolean
) : BaseObservable() {

    /**
     * These are plain vars with no change notification, so bound views do not refresh when they
     * are assigned.
     */
    var batchId: String = batchId
    var sampleId: String = sampleId

    var isExcluded: Boolean = isExcluded
    var showBlindInResults: Boolean = showBlindInResults

    val testOptionsGroupHeader = CommonItemGroupHeaderBindingModel(R.string.tasting_add_edit_test_options_group_header)
    val myResultsOptionsGroupHeader = CommonItemGroupHeaderBindingModel(R.string.tasting_add_edit_my_results_options_group_header)

    /**
     * Recomputes brandColor from the new brand, or 0 when it is null, then notifies every
     * property, because brandColor raises no notification of its own.
     */
    var brand: Brand? = brand
        set(value) {
            field = value
            brandColor = if (field != null) field!!.getColor(context) else 0
            notifyChange()
        }

    /**
     * Uses the same rule as the brand setter, and the private setter means it changes only through
     * brand.
     */
    var brandColor = if (brand != null) brand.getColor(context) else 0
        private set

    @Bindable
    var isBlind: Boolean = isBlind
        set(value) {
            // isHideTags is derived from isBlind, so changing blindness must also notify
            // isHideTags or the tag toggle would show a stale value.
            field = value
            notifyPropertyChanged(BR.isBlind)
            notifyPropertyChanged(BR.isHideTags)
        }

    // Tags are always hidden while the tasting is blind.
    @Bindable
    var isHideTags: Boolean = isHideTags
        get() = isBlind || field

    /**
     * Starts as null until a subclass sets it; each of these three setters notifies only its own
     * property.
     */
    @get:Bindable
    var enableDescription: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableDescription)
        }

    @get:Bindable
    var enableTrueToBrand: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableTrueToBrand)
        }

    @get:Bindable
    var enableHedonic: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableHedonic)
        }

    abstract fun onBatchInfo(view: View)

    abstract fun onSampleIdInfo(view: View)

    abstract fun onTagsInfo(view: View)

    abstract fun onHideTagsInfo(view: View)

    abstract fun onExcludeInfo(view: View)

    abstract fun onBlindInfo(view: View)

    abstract fun onShowBlindInResultsInfo(view: View)

    abstract fun onStartDescriptionTasting(view: View)

    abstract fun onStartTrueToBrandTasting(view: View)

    abstract fun onReleaseDisabledInfo(view: View)

    abstract fun onStartHedonicTasting(view: View)

    abstract fun onDescriptionDisabledInfo(view: View)

    fun showPanelTastingAttributes(): Boolean {
        return mode == Mode.ADD_PANEL_TASTING || mode == Mode.EDIT_PANEL_TASTING
    }

    fun showMyResultsAttributes(): Boolean {
        // Needs both the flag and a panel mode, so EDIT_INDIVIDUAL with the flag on still returns
        // false.
        return isMyResultsEnabled && (mode == Mode.ADD_PANEL_TASTING || mode == Mode.EDIT_PANEL_TASTING)
    }

    fun showAddToPanelCommands(): Boolean {
        return mode == Mode.ADD_PANEL_TASTING
    }

    fun showRateCommands(): Boolean {
        return mode == Mode.RATE
    }

    enum class Mode {
        RATE,
        EDIT_INDIVIDUAL,
        ADD_PANEL_TASTING,
        EDIT_PANEL_TASTING
    }

}
