/*
 * Lets the user pick tags for the brand filter and returns the selection to the previous screen.
 * onCreate gets the view model and seeds it only if it is not yet initialized. It takes the tags
 * from saved state first, then from the fragment arguments, and otherwise uses an empty set. The
 * list adapter works on the same view model. Its done callback and the back button both end in
 * onDone, which puts the filter into an Intent and navigates back with it.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.components.parcelable.getParcelableSet
import com.quaveria.androidcommon.components.parcelable.putParcelableSet

class BrandsFilterTagsFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {

    companion object {
        private const val BUNDLE_TAG_FILTER: String = "TagFilter"

        /**
         * The result key is the same string as the argument key.
         */
        const val RESULT_TAG_FILTER: String = BUNDLE_TAG_FILTER

        fun newInstanceArgs(tagFilter: Set<Tag>): Bundle = Bundle().apply {
            putParcelableSet(BUNDLE_TAG_FILTER, tagFilter)
        }
    }

    private lateinit var viewModel: BrandsFilterTagsViewModel

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The filter is saved in the bundle so that a new view model can be seeded from it if the
        // old one is gone when the fragment is recreated.
        outState.putParcelableSet(BUNDLE_TAG_FILTER, viewModel.getTagFilter())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this)[BrandsFilterTagsViewModel::class.java]

        // Skips seeding when the view model already holds state, for example after a rotation, so
        // the user's edits are not replaced by the original arguments.
        if (!viewModel.getInitialized()) {
            var tagFilter = savedInstanceState?.getParcelableSet<Tag>(BUNDLE_TAG_FILTER)

            if (tagFilter == null)
                tagFilter = arguments?.getParcelableSet(BUNDLE_TAG_FILTER)

            if (tagFilter == null)
                tagFilter = emptySet()

            viewModel.init(tagFilter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)

        disableNavigationDrawer()

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(rootView.context)
            // The anonymous adapter sends its done signal to the fragment's onDone.
            it.adapter = object: BrandsFilterTagsRecyclerViewAdapter(this@BrandsFilterTagsFragment, viewModel) {
                override fun onDone() {
                    this@BrandsFilterTagsFragment.onDone()
                }
            }
        }

        return rootView
    }

    /**
     * Returning true consumes the back press, and onDone turns it into a result, so leaving with
     * back still delivers the selection.
     */
    override fun onBackPressed(): Boolean {
        onDone()

        return true
    }

    private fun onDone() {
        val result = Intent().apply {
            // The set is copied into an ArrayList for the extra. If getTagFilter returns null, the
            // extra is put as null.
            putExtra(RESULT_TAG_FILTER, viewModel.getTagFilter()?.let { ArrayList(it) })
        }

        navigation().navigateBackWithResult(this, Activity.RESULT_OK, result)
    }
}
