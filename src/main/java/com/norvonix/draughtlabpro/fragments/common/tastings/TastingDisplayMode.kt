/*
 * Per-screen visibility rules for a tasting, mostly driven by its test metadata's blind,
 * hidden-tag and show-in-results flags. Callers pick a mode and ask it per tasting.
 */
package com.norvonix.draughtlabpro.fragments.common.tastings

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.getTestMetaData
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting

enum class TastingDisplayMode {
    SCHEDULED,
    ADMIN_RESULTS,
    MY_RESULTS,
    AVAILABLE,
    KIOSK,
    RATING;

    //region Show
    fun showBrand(tasting: Tasting): Boolean{
        val testMetaData = tasting.getTestMetaData()
        // Without test metadata the brand is shown in every mode.
        return if (testMetaData == null) true
        else when (this) {
            SCHEDULED -> true
            ADMIN_RESULTS -> true
            // A blind tasting hides the brand here until it closes. After that it shows if
            // showBlindInResults is set, e.g. blind, closed, showBlindInResults true gives true.
            MY_RESULTS -> if (!tasting.isClosed) !testMetaData.isBlind
                          else !testMetaData.isBlind || testMetaData.showBlindInResults
            AVAILABLE -> !testMetaData.isBlind
            KIOSK -> !testMetaData.isBlind
            RATING -> !testMetaData.isBlind
        }
    }

    fun showBatchAndTags(tasting: Tasting): Boolean {
        val testMetaData = tasting.getTestMetaData()
        return if (testMetaData == null) true
        else when (this) {
            SCHEDULED -> true
            ADMIN_RESULTS -> true
            // Unlike showBrand, closed state is ignored here. Blind or hidden-tag tastings show
            // batch and tags only when showBlindInResults is set.
            MY_RESULTS -> if (!testMetaData.isBlind && !testMetaData.isHideTags) true
                          else testMetaData.showBlindInResults
            AVAILABLE -> !testMetaData.isBlind && !testMetaData.isHideTags
            KIOSK -> !testMetaData.isBlind && !testMetaData.isHideTags
            RATING -> !testMetaData.isBlind && !testMetaData.isHideTags
        }
    }
    //endregion Show

    //region Tasting
    fun showAsCompleted(hasRating: Boolean) = when (this) {
        SCHEDULED -> false
        ADMIN_RESULTS -> hasRating
        MY_RESULTS -> false
        AVAILABLE -> hasRating
        KIOSK -> hasRating
        RATING -> false
    }

    fun showAsDisabled(tasting: Tasting, hasRating: Boolean) = when (this) {
        SCHEDULED -> false
        ADMIN_RESULTS -> false
        // Disabled unless the tasting is both closed and rated by the user, e.g. closed but
        // unrated gives true.
        MY_RESULTS -> !(tasting.isClosed && hasRating)
        AVAILABLE -> false
        KIOSK -> false
        RATING -> false
    }

    /**
     * Panel variant: only the panel's closed state matters, so an open panel is disabled in
     * MY_RESULTS.
     */
    fun showAsDisabled(panel: PanelTasting) = when (this) {
        SCHEDULED -> false
        ADMIN_RESULTS -> false
        MY_RESULTS -> !panel.isClosed
        AVAILABLE -> false
        KIOSK -> false
        RATING -> false
    }
    //endregion Tasting

    //region Options
    fun showFlavorMap(): Boolean = false
    //endregion Options

    fun showTasters(): Boolean = when (this) {
        SCHEDULED -> true
        ADMIN_RESULTS -> true
        MY_RESULTS -> false
        AVAILABLE -> true
        KIOSK -> false
        RATING -> false
    }
}
