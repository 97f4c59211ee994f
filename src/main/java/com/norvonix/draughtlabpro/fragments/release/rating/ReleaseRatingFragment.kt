/*
 * Hosts a release rating as a swipeable set of pages inside an EnhancedViewPager, one page per
 * flavor category, with a brand header above it. The view model holds the rating, the current page
 * position and any images not yet saved; this fragment copies them into and out of the saved
 * instance state so they survive re-creation. Each time the page changes or the rating reloads,
 * completeness of the current page is checked again to limit swiping and to enable or show the
 * menu actions. Saving happens from the menu and returns the stored rating to the caller as a
 * result, while back presses step through pages before asking to discard unsaved changes.
 */
package com.norvonix.draughtlabpro.fragments.release.rating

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

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentReleaseRatingBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.tastings.BaseRatingFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.ui.views.EnhancedViewPager
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.parcelable.getParcelableList
import com.quaveria.androidcommon.components.parcelable.putParcelableList

class ReleaseRatingFragment : BaseRatingFragment(), BackButtonHandlerInterface {

    companion object {
        const val BUNDLE_UNSAVED_IMAGES_VISUAL = "ReleaseUnsavedImagesVisual"
        const val BUNDLE_UNSAVED_IMAGES_AROMA = "ReleaseUnsavedImagesAroma"
        const val BUNDLE_UNSAVED_IMAGES_TASTE = "ReleaseUnsavedImagesTaste"
        const val BUNDLE_UNSAVED_IMAGES_MOUTHFEEL = "ReleaseUnsavedImagesMouthfeel"
        const val BUNDLE_UNSAVED_IMAGES_OVERALL = "ReleaseUnsavedImagesOverall"

        const val BUNDLE_PAGE_POSITION = "ReleasePagePosition"

        const val RESULT_RELEASE_RATING = "ReleaseRating"

        /**
         * Builds arguments for editing a rating that already exists. onCreate reads the same
         * "Rating" key back when no saved state holds one.
         */
        fun newInstanceArgs(rating: ReleaseRating, tastingId: String, index: Int): Bundle =
            Bundle().apply {
                putParcelable("Rating", rating)
                putString("TastingId", tastingId)
                putInt("Index", index)
            }

        /**
         * Builds arguments with no rating, so onCreate falls through to initialising the view
         * model from the tasting id and index instead.
         */
        fun newInstanceArgs(tastingId: String, index: Int): Bundle =
            Bundle().apply {
                putString("TastingId", tastingId)
                putInt("Index", index)
            }
    }

    internal lateinit var viewModel: ReleaseRatingViewModel

    private lateinit var viewPager: EnhancedViewPager

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Retain the releaseRating held by viewModel across a config change
        viewModel.rating?.let { outState.putParcelable("Rating", it) }
        // Paired with onCreate, which reads this key back and falls back to page 0 when there is
        // no saved state.
        outState.putInt(BUNDLE_PAGE_POSITION, viewModel.currentPagePosition)
        // Persist images that haven't been saved yet
        outState.putParcelableList(BUNDLE_UNSAVED_IMAGES_VISUAL, viewModel.unsavedImages[Flavor.Category.VISUAL] ?: listOf())
        // Each category gets its own key; a category with no map entry is stored as an empty list,
        // so onCreate always finds a list to read.
        outState.putParcelableList(BUNDLE_UNSAVED_IMAGES_AROMA, viewModel.unsavedImages[Flavor.Category.AROMA] ?: listOf())
        outState.putParcelableList(BUNDLE_UNSAVED_IMAGES_TASTE, viewModel.unsavedImages[Flavor.Category.TASTE] ?: listOf())
        outState.putParcelableList(BUNDLE_UNSAVED_IMAGES_MOUTHFEEL, viewModel.unsavedImages[Flavor.Category.MOUTHFEEL] ?: listOf())
        outState.putParcelableList(BUNDLE_UNSAVED_IMAGES_OVERALL, viewModel.unsavedImages[Flavor.Category.OVERALL] ?: listOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProviders.of(this).get(ReleaseRatingViewModel::class.java)

        // The view model can outlive the fragment, so the rating is only loaded on first use; a
        // retained view model keeps its rating and ignores both the arguments and the saved state.
        if(!viewModel.initialized) {
            // Load retained releaseRating from SaveInstanceState else use releaseRating argument
            val rating: ReleaseRating? = savedInstanceState?.getParcelable("Rating")
                ?: arguments?.getParcelable("Rating")

            // Saved state wins over arguments, so edits made before re-creation are not replaced
            // by the rating originally passed in.
            if(rating != null) viewModel.init(rating, index)
            else viewModel.init(tastingId ?: "", index)
        }

        // Unlike the rating, this runs on every onCreate: with no saved state every category
        // starts as an empty list, and after re-creation the lists written in onSaveInstanceState
        // are restored.
        viewModel.unsavedImages = mutableMapOf(
            Flavor.Category.VISUAL to (savedInstanceState?.getParcelableList(BUNDLE_UNSAVED_IMAGES_VISUAL) ?: listOf()),
            Flavor.Category.AROMA to (savedInstanceState?.getParcelableList(BUNDLE_UNSAVED_IMAGES_AROMA) ?: listOf()),
            Flavor.Category.TASTE to (savedInstanceState?.getParcelableList(BUNDLE_UNSAVED_IMAGES_TASTE) ?: listOf()),
            Flavor.Category.MOUTHFEEL to (savedInstanceState?.getParcelableList(BUNDLE_UNSAVED_IMAGES_MOUTHFEEL) ?: listOf()),
            Flavor.Category.OVERALL to (savedInstanceState?.getParcelableList(BUNDLE_UNSAVED_IMAGES_OVERALL) ?: listOf())
        )
        // Track the page position as a viewModel property for saving.
        viewModel.currentPagePosition = savedInstanceState?.getInt(BUNDLE_PAGE_POSITION) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<FragmentReleaseRatingBinding>(
            inflater,
            R.layout.fragment_release_rating,
            container,
            false
        )

        val view = binding.root

        // The adapter gets childFragmentManager, so the page fragments are nested in this fragment
        // and share the same viewModel instance.
        view.findViewById<EnhancedViewPager>(R.id.view_pager).apply {
            adapter = ReleaseRatingPagerAdapter(
                childFragmentManager,
                this@ReleaseRatingFragment,
                viewModel
            )
            // Keeps the tracked position current so onSaveInstanceState stores the page the user
            // is on, and updates swiping and the menu for the new page.
            addOnPageSelectedListener { position ->
                viewModel.currentPagePosition = position
                onCurrentPageChanged(position)
            }
            viewPager = this
        }

        setActionBarTitle(R.string.release_rating_title)
        disableNavigationDrawer()

        // Only the brand image click is overridden; the header data is passed in here and
        // refreshed later by the ratingObservable observer.
        val brandHeaderModel = object : CommonItemBrandHeaderBindingModel(
            view.context,
            viewModel.rating?.brand,
            viewModel.rating?.isBlind ?: false,
            viewModel.rating?.isHideTags ?: false,
            viewModel.index,
            viewModel.rating?.batchId,
            viewModel.rating?.sampleId,
            viewModel.rating?.tags,
            false
        ) {
            override fun onBrandImageClicked() {
                showImageOverlay(viewModel.rating?.brand?.image)
            }
        }
        binding.model = brandHeaderModel

        // Initialize the viewPager "current page"
        onCurrentPageChanged()

        // Runs whenever the rating is replaced, for example once a rating loaded by tasting id
        // arrives. It refreshes the header and restores the pager to the tracked page, because the
        // earlier onCurrentPageChanged call may have run before any rating existed.
        viewModel.ratingObservable.observe(viewLifecycleOwner) {
            brandHeaderModel.update(
                viewModel.rating?.brand,
                viewModel.rating?.isBlind ?: false,
                viewModel.rating?.isHideTags ?: false,
                viewModel.index,
                viewModel.rating?.batchId,
                viewModel.rating?.sampleId,
                viewModel.rating?.tags
            )
            // Move the pager to the tracked page position
            viewPager.currentItem = viewModel.currentPagePosition
            onCurrentPageChanged()
        }

        // Only errors are surfaced; other loading statuses are ignored here.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver { resource ->
            if(resource.status == Resource.Status.ERROR)
                SnackbarHelper.show(
                    activity,
                    R.string.error_release_rating_loading,
                    resource.error
                )
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_release_rating, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // All three actions are enabled only when the current page is complete. Which ones show
        // depends on the page: before the last page only Next appears; on the last page Done
        // appears, plus Next Test unless this is the last test in the panel.
        menu.findItem(R.id.action_next)?.apply {
            isEnabled = isCurrentPageComplete(viewPager)
            isVisible = !viewPager.isLastPage
        }
        menu.findItem(R.id.action_next_test)?.apply {
            isEnabled = isCurrentPageComplete(viewPager)
            isVisible = viewPager.isLastPage && !panelViewModel.isLastTestInPanel(tastingId)
        }
        menu.findItem(R.id.action_done)?.apply {
            isEnabled = isCurrentPageComplete(viewPager)
            isVisible = viewPager.isLastPage
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_next -> {
                // Completeness is checked again because the menu state is only refreshed when
                // invalidateOptionsMenu runs.
                if(isCurrentPageComplete(viewPager)) {
                    // Advance to the next page
                    viewPager.currentItem = viewPager.currentItem + 1
                }
                true
            }
            R.id.action_next_test -> {
                // Passing true makes saveRating put the PanelNextTest flag in the result, so the
                // caller can tell a "next test" save apart from a plain Done.
                if(viewPager.isLastPage && isCurrentPageComplete(viewPager)) saveRating(true)
                true
            }
            R.id.action_done -> {
                if(isCurrentPageComplete(viewPager)) saveRating()
                else {
                    AnalyticsService.log(Log.ERROR, "ReleaseRatingFragment", "Invalid called to saveRating. Incomplete rating")
                    SnackbarHelper.show(activity, R.string.error_release_rating_saving)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        return when {
            // Navigate back to previous viewPager item if on another page
            viewPager.currentItem > 0 -> {
                viewPager.currentItem = viewPager.currentItem - 1
                true
            }
            // Show a not saved confirmation dialog if on the first page and there are changes
            viewModel.isDirty() -> {
                ConfirmDialog.newInstance(R.string.release_rating_not_saved_confirmation_msg, R.string.release_rating_not_saved_confirmation_positive, R.string.release_rating_not_saved_confirmation_negative).apply {
                    setTargetFragment(this@ReleaseRatingFragment, 1)
                }.show(parentFragmentManager, "ConfirmNotSavedDialog")
                true
            }
            // Default to android processing if not handled
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Catch not saved confirmation
        if (requestCode == 1) {
            // A positive answer leaves without saving; any other result keeps the user on the
            // page.
            if (resultCode == Activity.RESULT_OK) navigation().navigateBack()
        }
    }

    private fun saveRating(nextTest: Boolean = false) {
        // Does nothing when no rating is loaded yet.
        viewModel.rating?.let {
            // Not cancelable, so the user cannot act on the form while the save is in progress;
            // each outcome branch below dismisses it itself.
            val loadingDialog = ProgressDialog(context).apply {
                setCancelable(false)
                isIndeterminate = true
                setMessage(getString(R.string.model_release_rating_saving))
            }
            LifecycleHelper.showLifecycleAwareProgressDialog(loadingDialog, this)

            // Observed with the fragment itself as the lifecycle owner rather than
            // viewLifecycleOwner.
            viewModel.saveRating(it).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.dismiss()
                        // Return the saved release rating to the caller
                        val intent = Intent().apply {
                            // resource.data is what the view model returns from the save, not the
                            // local rating that was passed in.
                            putExtra(RESULT_RELEASE_RATING, resource.data)
                            putExtra("PanelNextTest", nextTest)
                        }
                        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent)
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.dismiss()
                        AnalyticsService.log(Log.ERROR, "ReleaseRatingFragment", "saveRating failed", resource.error)
                        SnackbarHelper.show(
                            activity,
                            R.string.error_release_rating_saving,
                            resource.error
                        )
                    }
                    else -> {} //do nothing
                }
            }
        }
    }

    // Determine swipe direction and show/enable menu items based on whether current page is complete.
    // Also called on view creation and when the rating is (re)loaded so the pager state matches the
    // current page.
    internal fun onCurrentPageChanged(position: Int = viewPager.currentItem) {
        // A complete page allows swiping in ALL directions; an incomplete one is limited to LEFT,
        // so the user cannot swipe onward past a page with missing answers.
        viewPager.allowedSwipeDirection = if(isPageComplete(viewPager, position))
            EnhancedViewPager.SwipeDirection.ALL
        else EnhancedViewPager.SwipeDirection.LEFT

        // This makes onPrepareOptionsMenu run again, so the enabled and visible menu actions
        // follow the new page.
        invalidateOptionsMenu()
    }

    private fun isPageComplete(viewPager : EnhancedViewPager, position : Int) : Boolean {
        // Each `?: return false` makes a missing step count as incomplete: no category for the
        // position, no rating, no ratings map, or no entry for that category. Only an existing
        // entry's isComplete() can give true.
        return viewModel.rating?.ratings?.get(getPageCategory(viewPager, position) ?: return false)?.isComplete() ?: return false
    }

    private fun isCurrentPageComplete(viewPager : EnhancedViewPager) : Boolean {
        return isPageComplete(viewPager, viewPager.currentItem)
    }

    private fun getPageCategory(viewPager : EnhancedViewPager, position : Int) : Flavor.Category? {
        // Returns null when the adapter is missing or is not a ReleaseRatingPagerAdapter, which
        // isPageComplete treats as incomplete.
        return (viewPager.adapter as? ReleaseRatingPagerAdapter)?.positionToCategory(position)
    }
}
