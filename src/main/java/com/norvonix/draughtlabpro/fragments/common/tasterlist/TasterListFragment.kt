/*
 * Shows a list of tasters that is passed in through the fragment arguments. newInstanceArgs packs
 * the list into a Bundle as a parcelable array. onCreate unpacks it into a TasterListViewModel
 * once. onCreateView then connects a vertical RecyclerView to an adapter that reads the tasters
 * from that view model and redraws whenever the list changes.
 */
package com.norvonix.draughtlabpro.fragments.common.tasterlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.models.taster.Taster

class TasterListFragment : CoordinatorLayoutFragment() {
    companion object {
        private const val BUNDLE_TASTERS = "Tasters"

        /**
         * Callers set the returned Bundle as the fragment's arguments; onCreate throws if the
         * array is not there.
         */
        fun newInstanceArgs(tasters: List<Taster>): Bundle = Bundle().apply {
            putParcelableArray(BUNDLE_TASTERS, tasters.toTypedArray())
        }
    }

    private lateinit var viewModel: TasterListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so it survives configuration changes and
        // keeps the list it loaded earlier.
        viewModel = ViewModelProviders.of(this).get(TasterListViewModel::class.java)
        // Only load the tasters from the arguments once per view model
        if (!viewModel.initialized) {
            val tastersArray = (arguments?.getParcelableArray(BUNDLE_TASTERS))
            // Elements that are not Taster are dropped. requireNotNull throws
            // IllegalArgumentException when the arguments or the array are missing, but an empty
            // array gives an empty list.
            val tasters = tastersArray?.map { it as? Taster }?.filterNotNull()
            viewModel.init(requireNotNull(tasters))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseView = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)
        baseView.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)
            // use a linear layout manager
            layoutManager = LinearLayoutManager(baseView.context)
            // Passing viewLifecycleOwner ties the adapter's LiveData observer to the view, so
            // updates stop once the view is destroyed, even if the fragment lives on.
            adapter = object: TasterListRecyclerViewAdapter(viewModel, viewLifecycleOwner) {
                override fun onTasterSelected(taster: Taster) {
                }
            }
        }
        return baseView
    }
}
