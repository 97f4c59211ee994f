/*
 * Abstract row binding model for one tasting in a list, reading its title, completion, expiration,
 * tasters and closed state from a TastingDisplayState at construction. The init block builds the
 * brands list, with one entry per sub-tasting of a panel and at most one for other tastings. The
 * icon visibility, logo, initials, color and type-label getters all read from that list. A tap
 * goes to a subclass hook that either toggles the check in edit mode or selects the row, and a
 * long press calls onLongSelect. A date section header can be attached later through
 * withSectionHeader.
 */
package com.norvonix.draughtlabpro.viewmodels.tastings

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSectionHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tasting.brands
import com.norvonix.draughtlabpro.models.tasting.isPanel
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import kotlin.math.abs
import org.threeten.bp.Instant

abstract class TastingSampleBindingModel(
    val context: Context,
    val state: TastingDisplayState,
    var editMode: Boolean,
    checked: Boolean
) : BaseObservable() {

    /**
     * Any change notifies all bindings, so the whole row refreshes when its selection toggles.
     */
    var checked: Boolean = checked
        set(value) {
            field = value
            notifyChange()
        }

    var brands: List<BrandSampleInfoBindingModel> = emptyList()

    /**
     * Starts hidden and is replaced only by withSectionHeader.
     */
    var headerBindingModel: CommonItemSectionHeaderBindingModel =
        CommonItemSectionHeaderBindingModel.createHiddenHeader()

    /**
     * These are computed once here, so later changes in state are not reflected in them.
     */
    val title: String = state.title()
    val completed: Boolean = state.showAsCompleted()
    val expiration: Instant = state.tasting.expiration
    var tasters: List<Taster> = state.tasting.tasters
    val isClosed: Boolean = state.tasting.isClosed

    protected abstract fun onSelectTasting()

    protected abstract fun onCheckTasting(checked: Boolean)

    protected abstract fun onLongSelect()

    init {
        // Initializers run in declaration order, so this replaces the empty default set above. For
        // a panel, each sub-tasting contributes its first brand, which requires at least one brand
        // per sub-tasting because first() throws on an empty list. The last argument is the
        // negation of showBrand for a state scoped to that sub-tasting.
        brands = if (state.tasting.isPanel) {
            (state.tasting as PanelTasting).tastings.map {
                BrandSampleInfoBindingModel(
                    context,
                    it.brands.first(),
                    "",
                    !state.withTasting(it).showBrand()
                )
            }
        } else {
            // A non-panel tasting with no brands gets an empty list, and the getters below fall
            // back to defaults for that case.
            if (state.tasting.brands.isEmpty())
                emptyList()
            else listOf(
                BrandSampleInfoBindingModel(
                    context,
                    state.tasting.brands.first(), "",
                    !state.showBrand()
                )
            )
        }
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a normal click.
     */
    var longClickListener: View.OnLongClickListener = View.OnLongClickListener {
        onLongSelect()
        true
    }

    /**
     * The previous row's date may be null, and the header factory receives both dates.
     */
    fun withSectionHeader(groupByDate: Instant, previousRowGroupByDate: Instant?) {
        headerBindingModel =
            CommonItemSectionHeaderBindingModel.createDateHeader(
                context,
                groupByDate,
                previousRowGroupByDate
            )
    }

    val twoAfcIconVisibility: Boolean
        get() {
            return state.tasting.type == TestType.TWOAFC;
        }

    val triangleIconVisibility: Boolean
        get() {
            return state.tasting.type == TestType.TRIANGLE;
        }

    val tetradIconVisibility: Boolean
        get() {
            return state.tasting.type == TestType.TETRAD;
        }

    val trainingIconVisibility: Boolean
        get() {
            return state.tasting.type == TestType.TRAINING;
        }

    /**
     * Shown only for types without a dedicated icon and with at most one brand, while
     * quadImageVisibility needs more than one brand, so the two never show together.
     */
    val singleImageVisibility: Boolean
        get() {
            return state.tasting.type != TestType.TRAINING &&
                    state.tasting.type != TestType.TRIANGLE &&
                    state.tasting.type != TestType.TWOAFC &&
                    state.tasting.type != TestType.TETRAD &&
                    brands.size <= 1;
        }

    val quadImageVisibility: Boolean
        get() {
            return brands.size > 1;
        }

    /**
     * The index wraps around the list: with 3 brands, index 4 gives 4 % 3 = 1. For a negative
     * index the remainder takes the dividend's sign, so -4 % 3 = -1, and abs turns it into 1.
     */
    fun getBrandLogoUri(index: Int): Uri? {
        return if (brands.isEmpty())
            null
        else
            brands[abs(index % brands.size)].logoUri
    }

    /**
     * Uses the same wrapping as getBrandLogoUri and falls back to a placeholder string when there
     * are no brands.
     */
    fun getBrandInitials(index: Int): String {
        return if (brands.isEmpty())
            context.getString(R.string.panel_empty_panel_initials)
        else
            brands[abs(index % brands.size)].initials
    }

    /**
     * Falls back to the brand red color when there are no brands.
     */
    fun getBrandColor(index: Int): Int {
        return if (brands.isEmpty())
            ContextCompat.getColor(context, R.color.colorBrandRed)
        else
            brands[abs(index % brands.size)].color
    }

    fun getTypeString(): String {
        // The when covers TestType without an else branch. PANEL picks a plural form by brand
        // count and also passes that count as the format argument.
        return when (state.tasting.type) {
            TestType.PANEL -> context.resources.getQuantityString(
                R.plurals.tastings_test_type_panel,
                brands.size,
                brands.size
            )
            TestType.DESCRIBE -> context.getString(R.string.tastings_test_type_describe)
            TestType.RELEASE -> context.getString(R.string.tastings_test_type_release)
            TestType.HEDONIC -> context.getString(R.string.tastings_test_type_hedonic)
            TestType.DESCRIPTIVE_ANALYSIS -> context.getString(R.string.tastings_test_type_descriptive_analysis)
            TestType.TWOAFC -> context.getString(R.string.tastings_test_type_twoafc)
            TestType.TRIANGLE -> context.getString(R.string.tastings_test_type_triangle)
            TestType.TETRAD -> context.getString(R.string.tastings_test_type_tetrad)
            TestType.TRAINING -> context.getString(R.string.tastings_test_type_training)
            TestType.LINESCORE -> {
                // Uses the template name when the cast succeeds and the template and its name are
                // non-null, and otherwise uses the generic label.
                val tasting = state.tasting as? LineScoreTasting
                tasting?.template?.name ?: context.getString(R.string.tastings_test_type_linescore)
            }
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun onSelect(view: View) {
        // The subclass receives the flipped value and decides whether to assign checked, so this
        // does not change checked directly.
        if (editMode) {
            onCheckTasting(!checked)
        } else {
            onSelectTasting()
        }
    }

    fun showTasters(): Boolean {
        return state.showTasters()
    }

    fun showAsCompleted(): Boolean {
        return state.showAsCompleted()
    }

    fun showAsDisabled(): Boolean {
        // A completed tasting never looks disabled, even when the state reports it as disabled.
        return state.showAsDisabled() && !state.showAsCompleted()
    }

    fun getTitleTextColor(): Int {
        // The title uses the disabled text color only when showAsDisabled holds, and brand red
        // otherwise.
        return if (showAsDisabled()) {
            ContextCompat.getColor(context, R.color.textColorDisabled)
        } else {
            ContextCompat.getColor(context, R.color.colorBrandRed)
        }
    }


}
