/*
 * Lets the user pick flavor maps for the brand filter and hands the chosen ids back to the
 * previous screen as a result. The starting selection comes from saved state, else from the
 * arguments built by newInstanceArgs, else is empty, and is passed once to the view model. The
 * list adapter edits the selection and calls onDone. Both Done and Back return the current
 * selection under RESULT_FLAVOR_MAP_FILTER.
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

class BrandsFilterFlavorMapsFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as an id array so the selection survives the fragment being recreated; onCreate
        // reads it back before the arguments.
        outState.putStringArray(BUNDLE_FLAVOR_MAP_FILTER, viewModel.flavorMapFilter.map { it.id }.toTypedArray())
    }

    private lateinit var viewModel: BrandsFilterFlavorMapsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(BrandsFilterFlavorMapsViewModel::class.java)
        // A view model kept across recreation is already initialized, so its live selection wins
        // over the bundle.
        if (!viewModel.initialized) {
            val flavorMapFilter = savedInstanceState?.getStringArray(BUNDLE_FLAVOR_MAP_FILTER)?.toSet() ?: arguments?.getStringArray(BUNDLE_FLAVOR_MAP_FILTER)?.toSet() ?: emptySet()
            viewModel.init(flavorMapFilter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)
        disableNavigationDrawer()
        root.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(root.context)
            adapter = object : BrandsFilterFlavorMapsRecyclerViewAdapter(this@BrandsFilterFlavorMapsFragment, viewModel) {
                override fun onDone() = this@BrandsFilterFlavorMapsFragment.onDone()
            }
        }
        return root
    }

    /**
     * Back is always consumed and turned into onDone, so leaving the screen still delivers the
     * selection.
     */
    override fun onBackPressed(): Boolean {
        onDone()
        return true
    }

    internal fun onDone() {
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, Intent().apply {
            putExtra(RESULT_FLAVOR_MAP_FILTER, viewModel.flavorMapFilter.map { it.id }.toTypedArray())
        }
        )
    }

    companion object {

        private const val BUNDLE_FLAVOR_MAP_FILTER = "FlavorMapFilter"

        const val RESULT_FLAVOR_MAP_FILTER = BUNDLE_FLAVOR_MAP_FILTER

        fun newInstanceArgs(flavorMapFilter: Set<String>): Bundle = Bundle().apply {
            putStringArray(BUNDLE_FLAVOR_MAP_FILTER, flavorMapFilter.toTypedArray())
        }
    }
}
