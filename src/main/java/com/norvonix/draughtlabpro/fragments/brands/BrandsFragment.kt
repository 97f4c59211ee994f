/*
 * Shows a searchable, filterable, paged list of brands from BrandsViewModel, with pull-to-refresh,
 * infinite scroll, a multi-select delete mode and links to the detail, add and filter screens. The
 * view model holds all list state. onCreate seeds it from the saved bundle only when the view
 * model is not yet initialized, and onSaveInstanceState writes the same six values back under
 * matching keys. Other screens report back through onActivityResult, keyed by request code, which
 * pushes the results into the view model's observables. Edit mode follows editModeObservable:
 * setting it true opens an action mode, and closing the action mode sets it back to false, so the
 * two stay in step either way.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.FABHandlerInterface
import com.norvonix.draughtlabpro.components.utility.setupActionBarSearchView
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.livedata.setValueIfNotEqual
import com.quaveria.androidcommon.components.parcelable.getParcelableList
import com.quaveria.androidcommon.components.parcelable.getParcelableSet
import com.quaveria.androidcommon.components.parcelable.getTypedSetExtra
import com.quaveria.androidcommon.components.parcelable.putParcelableList
import com.quaveria.androidcommon.components.parcelable.putParcelableSet

class BrandsFragment : CoordinatorLayoutFragment(),
    FABHandlerInterface {

    // region Fields

    private var actionMode: ActionMode? = null

    /**
     * Assigned in onCreate. onSaveInstanceState and every observer read it, so touching it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: BrandsViewModel

    // endregion

    // region Overridden Methods

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Each key written here must match the read in onCreate. The flavor map filter and checked
        // brands are stored as string arrays and turned back into sets there.
        outState.putParcelableList(BUNDLE_BRANDS, viewModel.brands)
        outState.putString(BUNDLE_QUERY, viewModel.query)
        outState.putStringArray(BUNDLE_FLAVOR_MAP_FILTER, viewModel.flavorMapFilter.toTypedArray())
        outState.putParcelableSet(BUNDLE_TAG_FILTER, viewModel.tagFilter)
        outState.putBoolean(BUNDLE_EDIT_MODE, viewModel.isEditMode)
        outState.putStringArray(BUNDLE_CHECKED_BRANDS, viewModel.checkedBrands.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // ViewModelProviders.of(this) returns the same instance across configuration changes, so
        // the initialized check means the bundle is only read when the view model is new. After a
        // rotation the live view model's state wins over the bundle.
        viewModel = ViewModelProviders.of(this).get(BrandsViewModel::class.java).also { vm ->
            if (!vm.initialized) {
                // Null on a first launch, and passed to init as null rather than as an empty list.
                val brands = savedInstanceState?.getParcelableList<Brand>(BUNDLE_BRANDS)
                val query = savedInstanceState?.getString(BUNDLE_QUERY) ?: ""
                val flavorMapFilter = (savedInstanceState?.getStringArray(BUNDLE_FLAVOR_MAP_FILTER)?.toSet() ?: setOf())
                val tagFilter = savedInstanceState?.getParcelableSet<Tag>(BUNDLE_TAG_FILTER) ?: setOf()
                // getBoolean already returns false for a missing key. The elvis only covers a null
                // bundle.
                val editMode = savedInstanceState?.getBoolean(BUNDLE_EDIT_MODE) ?: false
                // The checked ids are restored as a mutable set, while the two filters are
                // read-only sets.
                val checkedBrands = savedInstanceState?.getStringArray(BUNDLE_CHECKED_BRANDS)?.toMutableSet() ?: mutableSetOf()

                vm.init(query, flavorMapFilter, tagFilter, editMode, checkedBrands, brands)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false)

        setActionBarTitle(R.string.brands_title)

        setFAB(MaterialDesignIconic.Icon.gmi_plus, false)

        (view as? SwipeRefreshLayout)?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.colorArraySwipeRefresh))
            // Pull-to-refresh first leaves edit mode, so any open action mode closes before the
            // list reloads. The spinner then follows the refresh resource and stays visible only
            // while its status is LOADING.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.editModeObservable.setValueIfNotEqual(false)

                viewModel.refresh().observe(viewLifecycleOwner) {
                    swipeRefreshLayout.isRefreshing = it.status == Resource.Status.LOADING
                }
            }
        }

        // If the layout has no recycler_view, no adapter, scroll listener or list-specific loading
        // observer is attached.
        view.findViewById<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
            val layoutManager = LinearLayoutManager(view.context).also { lm ->
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = lm
                // The anonymous subclass supplies the navigation callbacks. Each one passes this
                // fragment and its own request code, so the result comes back to onActivityResult
                // below.
                recyclerView.adapter = object : BrandsRecyclerViewAdapter(this@BrandsFragment, viewModel) {
                    override fun selectBrand(brand: Brand) {
                        navigation().navigateToBrandDetail(brand, this@BrandsFragment, REQUEST_CODE_BRAND_DETAIL)
                    }

                    override fun filterFlavorMap() {
                        navigation().navigateToBrandsFilterFlavorMaps(
                            viewModel.flavorMapFilter,
                            this@BrandsFragment,
                            REQUEST_CODE_FLAVOR_MAP_FILTER
                        )
                    }

                    override fun filterTag() {
                        navigation().navigateToBrandsFilterTags(
                            viewModel.tagFilter,
                            this@BrandsFragment,
                            REQUEST_CODE_TAG_FILTER
                        )
                    }
                }
            }

            val infiniteScrollRecyclerViewScrollListener = object : InfiniteScrollRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(view: RecyclerView) {
                    // post defers the page request to the next frame, outside the scroll callback
                    // that triggered it.
                    recyclerView.post {
                        viewModel.loadNextPage().observe(viewLifecycleOwner) {
                            when(it.status) {
                                Resource.Status.LOADING, Resource.Status.SAVING -> { /* Nothing to do here */ }
                                // loadComplete receives a last-page flag. A SUCCESS with null data
                                // passes false, and an ERROR passes true, the same as reaching the
                                // last page.
                                Resource.Status.SUCCESS -> loadComplete(it.data?.isLastPage ?: false)
                                Resource.Status.ERROR -> {
                                    loadComplete(true)
                                }
                            }
                        }
                    }
                }
            }
            recyclerView.addOnScrollListener(infiniteScrollRecyclerViewScrollListener)

            viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
                when(it.status) {
                    Resource.Status.LOADING, Resource.Status.SAVING -> { /* Nothing to do here */ }
                    // A successful load from the view model, such as a refresh, calls
                    // loadComplete(false), so scrolling to the end can request pages again.
                    Resource.Status.SUCCESS -> infiniteScrollRecyclerViewScrollListener.loadComplete(false)
                    Resource.Status.ERROR -> {
                        infiniteScrollRecyclerViewScrollListener.loadComplete(true)
                        SnackbarHelper.show(activity, R.string.error_brands_loading, it.error)
                    }
                }
            })
        }

        // Attached whether or not the recycler view was found, and shows the loading error
        // snackbar.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            when(it.status) {
                Resource.Status.LOADING, Resource.Status.SAVING -> { /* Nothing to do here */ }
                Resource.Status.SUCCESS -> { /* Nothing to do here */ }
                Resource.Status.ERROR -> SnackbarHelper.show(activity, R.string.error_brands_loading, it.error)
            }
        })

        viewModel.editModeObservable.observe(viewLifecycleOwner) {
            if (it) {
                // Start edit mode
                hideFAB()
                // This guard stops a second action mode from opening when the observer fires true
                // again, for example after the view is recreated while the view model is still in
                // edit mode.
                if (actionMode == null) {
                    actionMode = startSupportActionMode(createActionModeCallback())
                }
            } else {
                // Exit edit mode
                actionMode?.finish()
                // The FAB returns after edit mode only when the view model allows adding brands.
                if (viewModel.canAddBrand) {
                    showFAB()
                }
            }
        }

        // Any change to the checked set re-runs onPrepareActionMode, which refreshes the count
        // title and the delete item's enabled state.
        viewModel.checkedBrandsObservable.observe(viewLifecycleOwner) {
            actionMode?.invalidate()
        }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_menu_search_select, menu)

        // The search field is seeded with the current query, so a restored query appears in it.
        menu.setupActionBarSearchView(R.id.search, viewModel.query, object: androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            // Filtering happens on every keystroke. setValueIfNotEqual keeps identical text, such
            // as the seeded query echoing back, from re-emitting.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.queryObservable.setValueIfNotEqual(newText)
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_select -> {
                // Setting true triggers the editModeObservable observer in onCreateView, which
                // opens the action mode.
                viewModel.editModeObservable.value = true
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onFABClicked() {
        navigation().navigateToBrandAdd(this, REQUEST_CODE_BRAND_ADD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            REQUEST_CODE_BRAND_DETAIL -> when(resultCode) {
                // Both an update and a deletion return the brand under "Brand". Only the result
                // code tells them apart.
                Activity.RESULT_OK -> data?.getParcelableExtra<Brand>("Brand")?.let {
                    viewModel.onBrandChanged(it)
                }
                // A canceled result carrying the brand means it was deleted
                Activity.RESULT_CANCELED -> data?.getParcelableExtra<Brand>("Brand")?.let {
                    viewModel.onBrandDeleted(it)
                }
            }
            REQUEST_CODE_BRAND_ADD -> when(resultCode) {
                Activity.RESULT_OK -> data?.getParcelableExtra<Brand>("Brand")?.let {
                    viewModel.onBrandAdded(it)
                }
            }
            REQUEST_CODE_DELETE_BRANDS_CONFIRM -> when(resultCode) {
                // The confirm dialog reports here through its target fragment. Only RESULT_OK
                // deletes, and any other result leaves the selection as it is.
                Activity.RESULT_OK -> { deleteChecked() }
            }
            REQUEST_CODE_FLAVOR_MAP_FILTER -> when(resultCode) {
                Activity.RESULT_OK -> data?.getStringArrayExtra("FlavorMapFilter")?.let {
                    // The filter screen returns a string array. It is converted to a set to match
                    // the view model's filter type.
                    viewModel.flavorMapFilterObservable.value = it.toSet()
                }
            }
            REQUEST_CODE_TAG_FILTER -> when(resultCode) {
                Activity.RESULT_OK -> data?.getTypedSetExtra<Tag>("TagFilter")?.let {
                    viewModel.tagFilterObservable.value = it
                }
            }
        }
    }

    // endregion

    // region Helper Methods

    private fun createActionModeCallback(): ActionMode.Callback = object: ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.common_menu_action_mode_delete, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // With 3 brands checked, the title reads "3 selected" and delete is enabled. With 0,
            // it reads "0 selected" and delete is disabled.
            val checkedCount = viewModel.checkedBrands.size

            // Enable/disable delete menu item based on number of items
            menu.findItem(R.id.action_delete)?.isEnabled = checkedCount > 0

            // Set title to number of selected items
            mode.title = "$checkedCount selected"

            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = when(item.itemId) {
            R.id.action_delete -> {
                // Deletion waits for confirmation. The target fragment and request code route the
                // dialog's answer to onActivityResult as REQUEST_CODE_DELETE_BRANDS_CONFIRM.
                ConfirmDialog.newInstance(
                    R.string.brands_delete_confirmation_msg,
                    R.string.brands_delete_confirmation_positive,
                    R.string.brands_delete_confirmation_negative
                ).apply {
                    setTargetFragment(this@BrandsFragment, REQUEST_CODE_DELETE_BRANDS_CONFIRM)
                    show(this@BrandsFragment.parentFragmentManager, "ConfirmDeleteBrandsDialog")
                }

                true
            }
            else -> false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Clearing the field lets the null guard in the edit-mode observer open a fresh action
            // mode next time. This runs both when the user closes the mode and after
            // actionMode.finish() from the observer. In the second case setValueIfNotEqual avoids
            // emitting false twice.
            actionMode = null

            viewModel.editModeObservable.setValueIfNotEqual(false)
        }
    }

    private fun deleteChecked() {
        // The dialog cannot be cancelled and is shown through LifecycleHelper, tied to this
        // fragment's lifecycle. Only the SUCCESS and ERROR branches below dismiss it.
        val progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            isIndeterminate = true
            setMessage(getString(R.string.model_brands_deleting))
            LifecycleHelper.showLifecycleAwareProgressDialog(this, this@BrandsFragment)
        }

        // The checked ids are copied to a List before the call. Observing with the fragment
        // itself, not viewLifecycleOwner, ties the observer to the fragment's lifecycle rather
        // than its view's. Success and error both dismiss the dialog and leave edit mode.
        viewModel.delete(viewModel.checkedBrands.toList()).observe(this@BrandsFragment) {
            when(it.status) {
                Resource.Status.LOADING, Resource.Status.SAVING -> { /* Nothing to do here */ }
                Resource.Status.SUCCESS -> {
                    progressDialog.dismiss()
                    viewModel.editModeObservable.value = false
                }
                Resource.Status.ERROR -> {
                    progressDialog.dismiss()
                    viewModel.editModeObservable.value = false
                    SnackbarHelper.show(activity, R.string.error_brands_deleting, it.error)
                    // Besides the snackbar, the failure is logged at ERROR level through
                    // AnalyticsService with the underlying error.
                    AnalyticsService.log(Log.ERROR, "BrandsFragment", "Error attempting to delete brand", it.error)
                }
            }
        }
    }

    // endregion

    // region Companion Object

    companion object {
        /**
         * The fragment takes no arguments, so the bundle is empty.
         */
        fun newInstanceArgs() = Bundle()

        /**
         * These keys are shared by onSaveInstanceState and onCreate. Renaming one on only one side
         * loses that value after restore.
         */
        private const val BUNDLE_BRANDS = "Brands"
        private const val BUNDLE_QUERY = "Query"
        private const val BUNDLE_FLAVOR_MAP_FILTER = "FlavorMapFilter"
        private const val BUNDLE_TAG_FILTER = "TagFilter"
        private const val BUNDLE_EDIT_MODE = "EditMode"
        private const val BUNDLE_CHECKED_BRANDS = "CheckedBrands"

        /**
         * Each navigation call and the confirm dialog pass one of these codes. They must stay
         * distinct for onActivityResult to route results correctly.
         */
        private const val REQUEST_CODE_BRAND_DETAIL = 1
        private const val REQUEST_CODE_BRAND_ADD = 2
        private const val REQUEST_CODE_DELETE_BRANDS_CONFIRM = 3
        private const val REQUEST_CODE_FLAVOR_MAP_FILTER = 4
        private const val REQUEST_CODE_TAG_FILTER = 5
    }

    // endregion
}
