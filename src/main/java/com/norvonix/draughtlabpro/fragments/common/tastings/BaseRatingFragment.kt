/*
 * Base for rating screens that, on creation, binds the activity-scoped PanelViewModel and reads
 * the tasting id and index. Subclasses can rely on these fields only after super.onCreate has run.
 */
package com.norvonix.draughtlabpro.fragments.common.tastings

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.panels.PanelViewModel

abstract class BaseRatingFragment : CoordinatorLayoutFragment() {

    // region Companion
    companion object {
        const val BUNDLE_TASTING_ID = "TastingId"
        const val BUNDLE_RATING = "Rating"
        const val BUNDLE_INDEX = "Index"
        const val REQUEST_CODE_NOT_SAVED_CONFIRM = 1
        const val REQUEST_CODE_CAMERA_PERMISSION = 2
    }
    // endregion Companion

    // region Members
    lateinit var panelViewModel: PanelViewModel
    var tastingId: String? = null
    var index = 0
    // endregion Members

    // region Component Overrides
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            panelViewModel = ViewModelProvider(it).get(PanelViewModel::class.java)
        }
        // Saved state is checked before arguments, so a stored id there takes precedence. The
        // index is read from arguments only and falls back to 0.
        tastingId = savedInstanceState?.getString(BUNDLE_TASTING_ID) ?: arguments?.getString(BUNDLE_TASTING_ID)
        index = arguments?.getInt(BUNDLE_INDEX) ?: 0
    }
    // endregion Component Overrides
}
