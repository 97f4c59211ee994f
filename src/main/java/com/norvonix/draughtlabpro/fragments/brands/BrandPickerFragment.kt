/*
 * Shows a searchable, filterable list of brands from BrandPickerViewModel, with pull-to-refresh
 * and infinite scrolling, and hands the chosen brand back to the screen that opened it. The view
 * model owns the brands, query and filters. They are written to the saved-state bundle and read
 * back only when a new view model has not yet been initialized. The list adapter and the menu open
 * the add, flavor-map filter and tag filter screens with request codes. onActivityResult routes
 * each reply either back to the caller or into the view model's filter observables. A picked or
 * newly added brand returns under RESULT_BRAND with RESULT_OK, and back returns RESULT_CANCELED
 * with no data.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.setupActionBarSearchView
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener
import com.quaveria.androidcommon.components.collections.PageableList
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.parcelable.getParcelableList
import com.quaveria.androidcommon.components.parcelable.putParcelableList
import com.quaveria.androidcommon.components.parcelable.getTypedSetExtra

/**
 * Choose/Pick a brand from search/list.
 */
class BrandPickerFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {

	// region Constants

	companion object {
		private const val BUNDLE_BRANDS = "Brands"
		private const val BUNDLE_QUERY = "Query"
		/**
		 * The two filter keys serve as saved-state keys and also as the extra keys read from the
		 * filter screens' replies in onActivityResult.
		 */
		private const val BUNDLE_FLAVOR_MAP_FILTER = "FlavorMapFilter"
		private const val BUNDLE_TAG_FILTER = "TagFilter"
		/**
		 * Request codes tell onActivityResult which opened screen is replying.
		 */
		private const val REQUEST_CODE_BRAND_ADD = 1
		private const val REQUEST_CODE_FLAVOR_MAP_FILTER = 2
		private const val REQUEST_CODE_TAG_FILTER = 3

		/**
		 * The picker writes its own result under this key and also reads the add screen's reply
		 * under it.
		 */
		const val RESULT_BRAND = "Brand"

		/**
		 * The fragment takes no arguments, so the bundle is empty.
		 */
		fun newInstanceArgs(): Bundle = Bundle().apply {
		}
	}

	// endregion
	// region Properties

	private lateinit var viewModel: BrandPickerViewModel

	// endregion
	// region Methods

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saving the view model's state lets onCreate rebuild the list and filters when the view
		// model is new, as after the process is recreated.
		outState.putParcelableList(BUNDLE_BRANDS, viewModel.brands)
		outState.putString(BUNDLE_QUERY, viewModel.query)
		// Sets are stored as an array and a list and turned back into sets in onCreate.
		outState.putStringArray(BUNDLE_FLAVOR_MAP_FILTER, viewModel.flavorMapFilter.toTypedArray())
		outState.putParcelableList(BUNDLE_TAG_FILTER, viewModel.tagFilter.toList())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setHasOptionsMenu(true)

		viewModel = ViewModelProviders.of(this).get(BrandPickerViewModel::class.java)
		// A view model kept across a configuration change is already initialized and keeps its own
		// state. With no saved bundle, init gets an empty query, empty filters and null brands.
		if (!viewModel.initialized) {
			val brands = savedInstanceState?.getParcelableList<Brand>(BUNDLE_BRANDS)?.toList()
			val query = savedInstanceState?.getString(BUNDLE_QUERY) ?: ""
			val flavorMapFilter =
				savedInstanceState?.getStringArray(BUNDLE_FLAVOR_MAP_FILTER)?.toSet()
					?: setOf()
			val tagFilter = savedInstanceState?.getParcelableList<Tag>(BUNDLE_TAG_FILTER)?.toSet()
				?: setOf()
			viewModel.init(query, flavorMapFilter, tagFilter, brands)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View =
		inflater.inflate(
			R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
			container,
			false
		).apply {
			setActionBarTitle(R.string.brand_picker_title)

			// Setup pull-to-refresh.
			if (this is SwipeRefreshLayout) {
				setColorSchemeColors(
					*resources.getIntArray(
						R.array.colorArraySwipeRefresh
					)
				)
				setOnRefreshListener {
					// Each pull observes the LiveData that this refresh call returns, and the
					// spinner stays on only while its status is LOADING.
					viewModel.refresh().observe(viewLifecycleOwner) {
						this.isRefreshing = (it.status == Resource.Status.LOADING)
					}
				}
			}

			findViewById<RecyclerView>(R.id.recycler_view)?.run {
				// Setup brand data in adapter.
				val layoutManager = LinearLayoutManager(this@apply.context)
				setHasFixedSize(true)
				this.layoutManager = layoutManager
				adapter = object : BrandPickerRecyclerViewAdapter(
					this@BrandPickerFragment,
					viewModel
				) {
					override fun selectBrand(brand: Brand) {
						// Set result and finish.
						val resultIntent = Intent()
						// The brand is marked as recently used before the picker closes with it.
						viewModel.markBrandRecentlyUsed(brand)
						resultIntent.putExtra(RESULT_BRAND, brand)
						navigation().navigateBackWithResult(
							this@BrandPickerFragment,
							Activity.RESULT_OK,
							resultIntent
						)
					}

					override fun filterFlavorMap() {
						// The current filter is passed so the filter screen opens with it, and its
						// reply arrives under REQUEST_CODE_FLAVOR_MAP_FILTER.
						navigation().navigateToBrandsFilterFlavorMaps(
							viewModel.flavorMapFilter,
							this@BrandPickerFragment,
							REQUEST_CODE_FLAVOR_MAP_FILTER
						)
					}

					override fun filterTag() {
						navigation().navigateToBrandsFilterTags(
							viewModel.tagFilter,
							this@BrandPickerFragment,
							REQUEST_CODE_TAG_FILTER
						)
					}
				}

				// Setup scrolling listener to do infinite scrolling.
				val scrollListener = object : InfiniteScrollRecyclerViewScrollListener(
					layoutManager
				) {
					override fun onLoadMore(view: RecyclerView) {
						// post runs the load after the current scroll callback returns rather than
						// inside it.
						post {
							viewModel.loadNextPage().observe(viewLifecycleOwner) {
								when (it.status) {
									Resource.Status.SUCCESS -> {
										// loadComplete gets true only when the page is non-null
										// and reports isLastPage, and a null page gives false. An
										// error also passes true, the same value as the last page.
										val page = it.data as PageableList<*>?
										this.loadComplete(page?.isLastPage == true)
									}
									Resource.Status.ERROR -> {
										this.loadComplete(true)
									}
									else -> {
										// Ignore
									}
								}
							}
						}
					}
				}
				addOnScrollListener(scrollListener)
				// Events from the view model's own loads also settle the scroll listener, with
				// true on error as in onLoadMore.
				viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
					when (it.status) {
						Resource.Status.SUCCESS -> {
							scrollListener.loadComplete(false)
						}
						Resource.Status.ERROR -> {
							scrollListener.loadComplete(true)
							SnackbarHelper.show(
								this@BrandPickerFragment.activity,
								R.string.error_brands_loading,
								it.error
							)
						}
						else -> {
							// Ignore
						}
					}
				})
			}

			// Setup loading observable.
			viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver {
				// This observer is set up whether or not the recycler view was found.
				if (it.status == Resource.Status.ERROR) {
					SnackbarHelper.show(
						this@BrandPickerFragment.activity,
						R.string.error_brands_loading,
						it.error
					)
				}
			})
		}

	override fun onCreateOptionsMenu(
		menu: Menu,
		inflater: MenuInflater
	) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_brand_picker, menu)

		// Setup searching.
		menu.setupActionBarSearchView(
			R.id.search,
			null,
			object : SearchView.OnQueryTextListener {
				// Returning false leaves submit to the default handling, because the query already
				// reaches the view model on every text change.
				override fun onQueryTextSubmit(query: String): Boolean = false

				override fun onQueryTextChange(newText: String): Boolean {
					// Every keystroke, including clearing the field, sets the query observable.
					viewModel.queryObservable.value = newText
					return true
				}
			}
		)
	}

	/**
	 * canAddBrand is read each time the menu is prepared, so the add item follows the view model's
	 * current state.
	 */
	override fun onPrepareOptionsMenu(menu: Menu) {
		// Enable add item only when a brand can be added.
		menu.findItem(R.id.action_add)?.isEnabled = viewModel.canAddBrand

		super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
		if (item.itemId == R.id.action_add) {
			// The add screen's reply is handled under REQUEST_CODE_BRAND_ADD in onActivityResult.
			navigation().navigateToBrandAdd(
				this@BrandPickerFragment,
				REQUEST_CODE_BRAND_ADD
			)
			true
		} else {
			super.onOptionsItemSelected(item)
		}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_CODE_BRAND_ADD) {
			// A cancelled reply or one without data is ignored, and the picker stays open.
			if (resultCode == Activity.RESULT_OK && data != null) {
				// An added brand is passed straight back as this picker's result without being
				// marked as recently used.
				val addedBrand = data.getParcelableExtra<Brand?>(RESULT_BRAND)
				if (addedBrand != null) {
					// Set result and finish.
					val resultIntent = Intent()
					resultIntent.putExtra(RESULT_BRAND, addedBrand)
					navigation().navigateBackWithResult(
						this@BrandPickerFragment,
						Activity.RESULT_OK,
						resultIntent
					)
				}
			}
		} else if (requestCode == REQUEST_CODE_FLAVOR_MAP_FILTER) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				val flavorMapFilter =
					data.getStringArrayExtra(BUNDLE_FLAVOR_MAP_FILTER)?.toSet()
				// A missing extra leaves the current flavor-map filter as it is.
				if (flavorMapFilter != null)
					viewModel.flavorMapFilterObservable.value = flavorMapFilter
			}
		} else if (requestCode == REQUEST_CODE_TAG_FILTER) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				val tagFilter = data.getTypedSetExtra<Tag>(BUNDLE_TAG_FILTER)
				if (tagFilter != null)
					viewModel.tagFilterObservable.value = tagFilter
			}
		}
	}

	override fun onBackPressed(): Boolean {
		// Returning true tells the caller that back was handled here, and the caller gets
		// RESULT_CANCELED with null data.
		navigation().navigateBackWithResult(this@BrandPickerFragment, Activity.RESULT_CANCELED, null)
		return true
	}

	// endregion
}
