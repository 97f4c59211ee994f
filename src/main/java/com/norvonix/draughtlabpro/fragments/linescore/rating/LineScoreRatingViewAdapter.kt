/*
 * Drives a sectioned RecyclerView list for one line-score rating, built from the data held in
 * LineScoreRatingViewModel. The init block fixes the section order and redraws the whole list each
 * time the view model's rating observable emits. Item counts switch on whether a rating has
 * loaded: before that only the loading row and bottom padding appear, and afterwards the header,
 * comments, attributes, instructions and image rows appear. Each bind step makes a binding model
 * whose callbacks either send events to the abstract hooks a subclass supplies or change the view
 * model directly.
 */
package com.norvonix.draughtlabpro.fragments.linescore.rating

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemAddImageBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBinding
import com.norvonix.draughtlabpro.databinding.CommonItemUserImageBinding
import com.norvonix.draughtlabpro.databinding.FragmentLinescoreRatingItemAttributeScaleBinding
import com.norvonix.draughtlabpro.databinding.FragmentLinescoreRatingItemInstructionsBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRatedAttributeBindingModel
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.RatedLineScoreAttribute
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * Subclasses supply the image-picker, overlay and rating-changed hooks, and the resultsIndex shown
 * in the header.
 */
abstract class LineScoreRatingViewAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: LineScoreRatingViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /**
     * Section keys and view-type ids share the same numbers, but they are separate sets. The order
     * on screen comes from the list passed to setSections, not from these values.
     */
    companion object {
        private const val SECTION_HEADER = 0
        private const val SECTION_ATTRIBUTES = 1
        private const val SECTION_COMMENTS = 2
        private const val SECTION_BOTTOM_PADDING = 3
        private const val SECTION_LOADING = 4
        private const val SECTION_ADD_IMAGE = 5
        private const val SECTION_IMAGES = 6
        private const val SECTION_INSTRUCTIONS = 7

        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_ATTRIBUTE = 1
        private const val ITEM_TYPE_COMMENTS = 2
        private const val ITEM_TYPE_BOTTOM_PADDING = 3
        private const val ITEM_TYPE_LOADING = 4
        private const val ITEM_TYPE_ADD_IMAGE = 5
        private const val ITEM_TYPE_IMAGE = 6
        private const val ITEM_TYPE_INSTRUCTIONS = 7
    }

    protected abstract fun onAddImageToRating()

    /**
     * This value is passed unchanged into the brand header model each time the header is bound.
     */
    protected abstract val resultsIndex: Int

    /**
     * This is called whenever any attribute row reports a change, and it carries no detail about
     * which attribute changed.
     */
    protected abstract fun onRatingChanged()

    protected abstract fun showImageOverlay(imageUri: Uri?)

    init {
        // The order here is the order on screen: header, instructions, attributes, comments, saved
        // and unsaved images, add-image, padding, then loading last.
        setSections(listOf(
            SECTION_HEADER,
            SECTION_INSTRUCTIONS,
            SECTION_ATTRIBUTES,
            SECTION_COMMENTS,
            SECTION_IMAGES, SECTION_ADD_IMAGE, SECTION_BOTTOM_PADDING,
            SECTION_LOADING
        ))

        // Every emission rebuilds all rows, because counts such as images and loading depend on
        // the current rating.
        viewModel.ratingObservable.observe(lifecycleOwner) { notifyDataSetChanged() }
    }

    /**
     * Each section holds only one row type, so the type follows from the section alone. An unknown
     * section gives -1, and onCreateViewHolder rejects that.
     */
    override fun getItemViewType(location: Location): Int {
        return when (location.mSection) {
            SECTION_HEADER -> ITEM_TYPE_HEADER
            SECTION_ATTRIBUTES -> ITEM_TYPE_ATTRIBUTE
            SECTION_COMMENTS -> ITEM_TYPE_COMMENTS
            SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_ADD_IMAGE -> ITEM_TYPE_ADD_IMAGE
            SECTION_IMAGES -> ITEM_TYPE_IMAGE
            SECTION_INSTRUCTIONS -> ITEM_TYPE_INSTRUCTIONS
            else -> -1
        }
    }

    /**
     * The loading row shows only while rating is null, and the header and comments show only once
     * it is set, so the two states never appear together.
     */
    override fun getItemCount(section: Int): Int {
        return when (section) {
            SECTION_HEADER -> if (viewModel.rating == null) 0 else 1
            SECTION_COMMENTS -> if (viewModel.rating == null) 0 else 1
            // The number of rows comes from the template's attribute list, while binding looks up
            // ratedAttributes by the same position.
            SECTION_ATTRIBUTES -> viewModel.rating?.template?.attributes?.size ?: 0
            SECTION_LOADING -> if (viewModel.rating == null) 1 else 0
            SECTION_BOTTOM_PADDING -> 1
            // Saved images are counted first and unsaved images after them. For example, 2 saved
            // and 1 unsaved give 3 rows.
            SECTION_IMAGES -> (viewModel.rating?.images?.size ?: 0) + viewModel.unsavedImages.size
            SECTION_ADD_IMAGE -> showAddImages()
            SECTION_INSTRUCTIONS -> if (viewModel.rating?.template?.instructions.isNullOrBlank()) 0 else 1
            else -> 0
        }
    }

    /**
     * Every view type maps to its own layout. The loading and padding layouts get a holder here,
     * but onBindViewHolder never binds them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_HEADER -> BindingViewHolder(
                inflater.inflate(
                    R.layout.common_item_brand_header,
                    parent,
                    false
                )
            )

            ITEM_TYPE_ATTRIBUTE -> BindingViewHolder(
                inflater.inflate(
                    R.layout.fragment_linescore_rating_item_attribute_scale,
                    parent,
                    false
                )
            )

            ITEM_TYPE_LOADING -> BindingViewHolder(
                inflater.inflate(
                    R.layout.common_item_loading,
                    parent,
                    false
                )
            )

            ITEM_TYPE_COMMENTS -> BindingViewHolder(
                inflater.inflate(
                    R.layout.common_item_rating_comment,
                    parent,
                    false
                )
            )

            ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(
                inflater.inflate(R.layout.common_item_padding, parent, false)
            )

            ITEM_TYPE_ADD_IMAGE -> BindingViewHolder(
                inflater.inflate(R.layout.common_item_add_image, parent, false)
            )
            ITEM_TYPE_IMAGE -> BindingViewHolder(
                inflater.inflate(R.layout.common_item_user_image, parent, false)
            )
            ITEM_TYPE_INSTRUCTIONS -> BindingViewHolder(
                inflater.inflate(
                    R.layout.fragment_linescore_rating_item_instructions,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    /**
     * Types that are not listed, such as loading and bottom padding, need no model and are left as
     * inflated.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
            ITEM_TYPE_COMMENTS -> configureCommentsViewHolder(holder)
            ITEM_TYPE_ATTRIBUTE -> configureAttributeViewHolder(holder, location)
            ITEM_TYPE_ADD_IMAGE -> configureAddUserImageViewHolder(holder)
            ITEM_TYPE_IMAGE -> configureUserImageViewHolder(holder, location)
            ITEM_TYPE_INSTRUCTIONS -> configureInstructionsViewHolder(holder)
        }
    }

    private fun configureAttributeViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as FragmentLinescoreRatingItemAttributeScaleBinding
        // getOrNull means a position with no matching rated attribute leaves that row's binding
        // untouched.
        val ratedAttribute = viewModel.rating?.ratedAttributes?.getOrNull(location.mPosition)
        ratedAttribute?.let {
            binding.model = object : LineScoreRatedAttributeBindingModel(
                binding.root.context,
                it
            ) {
                override fun onAttributeChanged(ratedAttribute: RatedLineScoreAttribute) {
                    onRatingChanged()
                }
            }
            // Runs the bindings now instead of on the next frame, so a recycled row never shows
            // the previous model.
            binding.executePendingBindings()
        }
    }

    private fun configureAddUserImageViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemAddImageBinding
        binding.model = object : CommonItemAddImageBindingModel() {
            override fun onAddImageClick() {
                onAddImageToRating()
            }
        }
        binding.executePendingBindings()
    }

    /**
     * With 2 saved images, position 1 matches saved[1], and the unsaved lookup gets index -1,
     * which getOrNull turns into null. Position 2 misses the saved list and matches unsaved[0].
     */
    private fun configureUserImageViewHolder(holder: BindingViewHolder, location: Location) {
        val binding = holder.binding as CommonItemUserImageBinding

        viewModel.rating?.images?.getOrNull(location.mPosition)?.let {
            binding.model = object : CommonItemUserImageBindingModel(it) {
                override fun onUserImageExpand() {
                    showImageOverlay(it.uri)
                }

                override fun onUserImageDelete() {
                    viewModel.removeImage(it)
                }
            }
            binding.executePendingBindings()
        }

        // The offset is the saved-image count, so unsaved images follow the saved ones. The true
        // flag marks these models as unsaved.
        viewModel.unsavedImages.getOrNull(location.mPosition - (viewModel.rating?.images?.size ?: 0))?.let {
            binding.model = object : CommonItemUserImageBindingModel(it, true) {
                override fun onUserImageExpand() {
                    showImageOverlay(it.uri)
                }

                override fun onUserImageDelete() {
                    // Delete goes straight to the view model, and the list redraws only if
                    // removeImage makes ratingObservable emit.
                    viewModel.removeImage(it)
                }
            }
            binding.executePendingBindings()
        }
    }

    private fun configureCommentsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemRatingCommentBinding
        viewModel.rating?.let {
            // The field starts from the stored comment, and every text change is written back into
            // the rating without notifying the adapter.
            binding.model = object : CommonItemRatingCommentBindingModel(it.comment) {
                override fun onCommentChange(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.rating?.comment = s.toString()
                }
            }
            binding.executePendingBindings()
        }
    }

    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as CommonItemBrandHeaderBinding

        viewModel.rating?.let { rating ->
            binding.model = object : CommonItemBrandHeaderBindingModel(
                binding.root.context,
                rating.brand,
                rating.isBlind,
                rating.isHideTags,
                resultsIndex,
                rating.batchId,
                rating.sampleId,
                rating.tags,
                false
            ) {
                override fun onBrandImageClicked() {
                    // The qualified call makes sure the adapter's abstract overlay hook receives
                    // the brand image.
                    this@LineScoreRatingViewAdapter.showImageOverlay(rating.brand.image)
                }
            }
            binding.executePendingBindings()
        }
    }

    // The add-image item is only offered while the rating has no saved or unsaved images
    private fun showAddImages(): Int {
        // A missing tenant, configuration or comment settings makes this false, so the add-image
        // row is hidden.
        val allowImages =
            SessionsService.currentTenant?.configuration?.commentSettings?.allowImages == true

        // Returns a count of 1 or 0. The rating must be loaded, and once one image is saved or
        // queued, the row goes away.
        return if (allowImages && viewModel.rating != null && (viewModel.rating?.images.isNullOrEmpty() && viewModel.unsavedImages.isEmpty())) 1 else 0
    }

    /**
     * getItemCount creates this row only when the instructions text is not blank, so the model
     * always receives non-blank text.
     */
    private fun configureInstructionsViewHolder(holder: BindingViewHolder) {
        val binding = holder.binding as FragmentLinescoreRatingItemInstructionsBinding

        viewModel.rating?.let { rating ->
            binding.model = LineScoreRatingInstructionsBindingModel(rating.template.instructions)
            binding.executePendingBindings()
        }
    }
}
