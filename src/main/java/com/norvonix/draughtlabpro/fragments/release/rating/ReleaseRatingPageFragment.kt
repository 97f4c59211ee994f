/*
 * Shows and edits one flavor category of a release rating, as a page inside ReleaseRatingFragment.
 * The rating and the images not yet uploaded live in the parent's view model, which is looked up
 * through requireParentFragment on every access. Every change of the rating reruns updateModels.
 * It builds a new page binding model when the category object is new, or only refreshes the
 * current one, then chooses the single image to show. Adding an image goes through the camera
 * permission check, the picker and onActivityResult, and the image is filed under this page's
 * category.
 */
package com.norvonix.draughtlabpro.fragments.release.rating

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ImageHelper
import com.norvonix.draughtlabpro.databinding.FragmentReleaseRatingPageBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel
import com.norvonix.draughtlabpro.fragments.common.tastings.BaseRatingFragment
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.services.SessionsService

/**
 * One category page of the release rating pager. It must be a child of ReleaseRatingFragment,
 * whose view model holds the rating and the images not uploaded yet.
 */
class ReleaseRatingPageFragment : CoordinatorLayoutFragment() {

    companion object {
        /**
         * The category is stored by its enum name, so valueOf can restore it in onCreate.
         */
        private const val BUNDLE_CATEGORY = "Category"
        private const val REQUEST_CODE_PICK_IMAGE = 3

        fun newInstanceArgs(category: Flavor.Category): Bundle =
            Bundle().apply {
                putString(BUNDLE_CATEGORY, category.name)
            }
    }

    private lateinit var category: Flavor.Category
    private lateinit var binding: FragmentReleaseRatingPageBinding

    /**
     * Casts on each access, so it throws if the page is detached or hosted by any other fragment.
     */
    private val ratingFragment: ReleaseRatingFragment
        get() = requireParentFragment() as ReleaseRatingFragment

    private val viewModel: ReleaseRatingViewModel
        get() = ratingFragment.viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing category argument falls back to VISUAL; a name that matches no Category
        // constant makes valueOf throw.
        category = Flavor.Category.valueOf(requireArguments().getString(BUNDLE_CATEGORY, Flavor.Category.VISUAL.name))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in a field because updateModels runs later from the observer.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_rating_page, container, false)

        binding.modelAddImage = object : CommonItemAddImageBindingModel() {
            override fun onAddImageClick() {
                addImage()
            }
        }

        // Runs at once with the current rating, and again on every change of it (a new rating,
        // an answer, a comment or an image).
        viewModel.ratingObservable.observe(viewLifecycleOwner) { updateModels() }

        return binding.root
    }

    private fun updateModels() {
        // Nothing is drawn until a rating exists and it has an entry for this page's category.
        val rating = viewModel.rating ?: return
        val ratedCategory = rating.ratings[category] ?: return

        val pageModel = binding.model
        // Reference inequality, not equals: a new ratedCategory object, such as one from a
        // reloaded rating, gets a fresh model, while edits to the same object only refresh it.
        if (pageModel == null || pageModel.ratedCategory !== ratedCategory) {
            // The inspect icon is offered when there is a brand image to look at and the tasting
            // is not blind.
            val showInspect = rating.brand.image != null && !rating.isBlind
            binding.model = object : ReleaseRatingPageBindingModel(
                binding.root.context,
                viewModel,
                ratedCategory,
                category,
                rating.writtenBaseline.getByCategory(category),
                showInspect
            ) {
                // Evaluated whenever the binding asks, so it follows the current tenant's baseline
                // settings; a null anywhere in the chain gives false.
                override fun shouldDisplayOverallDescription(): Boolean =
                    SessionsService.currentTenant?.configuration?.baselineSettings?.overallDescriptionEnabled == true

                override fun onInspectDescription() {
                    if (showInspect) showImageOverlay(rating.brand.image)
                }

                // The view model is updated first, then the parent's onCurrentPageChanged is
                // called.
                override fun onRatedCategoryChange() {
                    viewModel.userChangedRatedCategory()
                    ratingFragment.onCurrentPageChanged()
                }
            }
        } else {
            // Same category object: only the image flags can have changed.
            pageModel.notifyChange()
        }

        // The page shows one image: the saved one first, else the first not uploaded yet.
        val savedImage = ratedCategory.images.firstOrNull()
        // Unsaved images are kept per category in the view model, so each page only sees its own.
        val unsavedImage = viewModel.unsavedImages[category]?.firstOrNull()
        binding.modelImage = when {
            savedImage != null -> object : CommonItemUserImageBindingModel(savedImage) {
                override fun onUserImageExpand() {
                    showImageOverlay(savedImage.uri)
                }

                override fun onUserImageDelete() {
                    viewModel.removeImage(savedImage, category)
                }
            }
            // The extra true argument is passed only for an image not uploaded yet.
            unsavedImage != null -> object : CommonItemUserImageBindingModel(unsavedImage, true) {
                override fun onUserImageExpand() {
                    showImageOverlay(unsavedImage.uri)
                }

                override fun onUserImageDelete() {
                    // Both branches call the same removeImage, passing the image and this page's
                    // category.
                    viewModel.removeImage(unsavedImage, category)
                }
            }
            else -> null
        }
        // Applies the new models immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            val context = context ?: return
            // Files the picked image under this page's category; a detached fragment or missing
            // Uri adds nothing.
            ImageHelper.getImageUriFromResult(context, resultCode, data)?.let { viewModel.addNewImage(it, category) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Uses the permission request code from BaseRatingFragment, although this page does not
        // extend it.
        if (requestCode == BaseRatingFragment.REQUEST_CODE_CAMERA_PERMISSION) {
            val context = context ?: return
            // An empty grant array, delivered when the request is interrupted, is handled as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) pickImage()
            else showCameraPermissionDeniedAlert(context)
        }
    }

    // The picker is opened at once when the camera permission is granted, otherwise after the
    // permission answer arrives in onRequestPermissionsResult.
    private fun addImage() {
        val context = context ?: return
        if (checkAndRequestCameraPermission(context)) pickImage()
    }

    private fun pickImage() {
        val context = context ?: return
        ImageHelper.getPickImageIntent(context)?.let { startActivityForResult(it, REQUEST_CODE_PICK_IMAGE) }
    }
}
