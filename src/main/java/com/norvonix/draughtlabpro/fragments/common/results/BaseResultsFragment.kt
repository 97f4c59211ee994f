/*
 * Base fragment for results screens that holds a tasting id, view mode and index. These values
 * arrive in arguments built by newInstanceArgs and are written back into saved state.
 */
package com.norvonix.draughtlabpro.fragments.common.results

import android.os.Bundle

import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment

open class BaseResultsFragment : CoordinatorLayoutFragment() {

    companion object {
        @JvmField val BUNDLE_TASTING_ID = "TastingId"
        @JvmField val BUNDLE_VIEW_MODE = "ViewMode"
        @JvmField val BUNDLE_INDEX = "Index"

        fun newInstanceArgs(tastingId: String, mode: ResultsViewMode, index: Int = 0): Bundle {
            val args = Bundle()
            args.putString(BUNDLE_TASTING_ID, tastingId)
            // The mode is stored by enum name and read back with valueOf, so an unknown or renamed
            // name throws.
            args.putString(BUNDLE_VIEW_MODE, mode.name)
            args.putInt(BUNDLE_INDEX, index)

            return args
        }
    }

    /**
     * These defaults hold until onCreate runs.
     */
    var viewMode: ResultsViewMode = ResultsViewMode.TASTINGS
    var tastingId: String = ""
    var index = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(BUNDLE_TASTING_ID, tastingId)
        outState.putString(BUNDLE_VIEW_MODE, viewMode.name)
        outState.putInt(BUNDLE_INDEX, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            val viewModeStr = it.getString(BUNDLE_VIEW_MODE, ResultsViewMode.TASTINGS.name)
            viewMode = ResultsViewMode.valueOf(viewModeStr)

            tastingId = it.getString(BUNDLE_TASTING_ID, "")
            index = it.getInt(BUNDLE_INDEX, 0)
        }
        // Arguments are read after saved state, so they replace the restored values. A missing key
        // falls back to an empty id, TASTINGS or 0, even when saved state had a value.
        arguments?.let {
            tastingId = it.getString(BUNDLE_TASTING_ID, "")
            val viewModeStr = it.getString(BUNDLE_VIEW_MODE, ResultsViewMode.TASTINGS.name)
            viewMode = ResultsViewMode.valueOf(viewModeStr)
            index = it.getInt(BUNDLE_INDEX, 0)
        }
    }
}
