/*
 * Renders a hedonic rating screen from HedonicRatingViewModel as a sectioned list: a brand header,
 * one row per scale value, a comment field, saved and then unsaved images, an add-image row,
 * bottom padding, and a loading row while no rating is loaded. init fixes the section order,
 * getItemCount sizes each section from viewModel.rating and unsavedImages, getItemViewType maps
 * each section to one view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder attaches binding models. Those models write edits back into the view model or
 * call the abstract hooks that subclasses implement. Every emission of ratingObservable redraws
 * the whole list.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.rating

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemAddImageBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBinding
import com.norvonix.draughtlabpro.databinding.CommonItemUserImageBinding
import com.norvonix.draughtlabpro.databinding.FragmentHedonicRatingItemScaleValueBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAddImageBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemUserImageBindingModel
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

abstract class HedonicRatingRecyclerViewAdapter(lifecycleOwner: LifecycleOwner, private val viewModel: HedonicRatingViewModel) : SectionedRecyclerViewAdapter<BindingViewHolder>() {
    companion object {
        /**
         * Item types have the same numeric values as the sections, but getItemViewType still maps
         * them explicitly, so the two sets can be renumbered independently.
         */
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_SCALE_VALUE = 1
        private const val ITEM_TYPE_COMMENTS = 2
        private const val ITEM_TYPE_BOTTOM_PADDING = 3
        private const val ITEM_TYPE_LOADING = 4
        private const val ITEM_TYPE_ADD_IMAGE = 5
        private const val ITEM_TYPE_IMAGE = 6

        /**
         * These ids only identify sections; the order on screen comes from the list passed to
         * setSections, so images (6) appear above the add-image row (5).
         */
        private const val SECTION_HEADER = 0
        private const val SECTION_SCALE_VALUES = 1
        private const val SECTION_COMMENTS = 2
        private const val SECTION_BOTTOM_PADDING = 3
        private const val SECTION_LOADING = 4
        private const val SECTION_ADD_IMAGE = 5
        private const val SECTION_IMAGES = 6
    }

    init {
        // The add-image row sits below any images, and the loading row is last, under the padding.
        setSections(
            listOf(
                SECTION_HEADER,
                SECTION_SCALE_VALUES,
                SECTION_COMMENTS,
                SECTION_IMAGES,
                SECTION_ADD_IMAGE,
                SECTION_BOTTOM_PADDING,
                SECTION_LOADING
            )
        )

        // Several section sizes flip between zero and non-zero when the rating appears or changes,
        // so a full refresh keeps every section count consistent with the view model.
        viewModel.ratingObservable.observe(lifecycleOwner, Observer {
            this.notifyDataSetChanged()
        })
    }

    /**
     * With a null rating, header, scale values, comments and the add-image row are all zero,
     * leaving the padding row, the loading row and any unsaved images. Once a rating is loaded,
     * the loading row drops to zero and header and comments become one row each.
     */
    override fun getItemCount(section: Int): Int {
        return when (section) {
            SECTION_HEADER -> {
                if (viewModel.rating == null) {
                    0
                } else {
                    1
                }
            }
            SECTION_SCALE_VALUES -> {
                // One row per scale entry, for example a scale of 9 values gives 9 rows.
                viewModel.rating?.scale?.size ?: 0
            }
            SECTION_BOTTOM_PADDING -> {
                1
            }
            SECTION_LOADING -> {
                if (viewModel.rating != null) {
                    0
                } else {
                    1
                }
            }
            SECTION_COMMENTS -> {
                if (viewModel.rating == null) {
                    0
                } else {
                    1
                }
            }
            SECTION_ADD_IMAGE -> {
                if (showAddImages()) 1 else 0
            }
            // Saved images come first, then unsaved ones. For example, 2 saved and 1 unsaved give
            // 3 rows, and a null rating with 1 unsaved image still gives 1 row.
            SECTION_IMAGES -> {
                (viewModel.rating?.images?.size ?: 0) + viewModel.unsavedImages.size
            }
            else -> 0
        }
    }

    // The add-image row is only offered when the tenant allows images and the rating has none yet
    private fun showAddImages(): Boolean {
        // A null images list counts as no images, and a pending unsaved image also hides the row,
        // so it disappears as soon as one is added.
        return SessionsService.currentTenant?.configuration?.commentSettings?.allowImages == true
                && viewModel.rating != null
                && viewModel.rating?.images?.isNotEmpty() != true
                && viewModel.unsavedImages.isEmpty()
    }

    /**
     * Subclass hooks: the results index is passed into the header model at bind time,
     * onRatingChanged runs after a scale value is chosen, and the other two handle add-image
     * clicks and full-size image display.
     */
    protected abstract fun getResultsIndex(): Int
    protected abstract fun onRatingChanged()
    protected abstract fun onAddImageToRating()
    protected abstract fun showImageOverlay(imageUri: Uri?)

    /**
     * An unknown section yields -1, which onCreateViewHolder rejects with an exception.
     */
    override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {
        return when (location.mSection) {
            SECTION_HEADER -> ITEM_TYPE_HEADER
            SECTION_SCALE_VALUES -> ITEM_TYPE_SCALE_VALUE
            SECTION_COMMENTS -> ITEM_TYPE_COMMENTS
            SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_ADD_IMAGE -> ITEM_TYPE_ADD_IMAGE
            SECTION_IMAGES -> ITEM_TYPE_IMAGE
            else -> -1
        }
    }

    /**
     * Each view type inflates exactly one layout, and the bind methods cast holder.binding to that
     * layout's binding class, so the layout and the cast must change together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false))
            }
            ITEM_TYPE_SCALE_VALUE -> {
                BindingViewHolder(inflater.inflate(R.layout.fragment_hedonic_rating_item_scale_value, parent, false))
            }
            ITEM_TYPE_COMMENTS -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_rating_comment, parent, false))
            }
            ITEM_TYPE_BOTTOM_PADDING -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false))
            }
            ITEM_TYPE_LOADING -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
            }
            ITEM_TYPE_ADD_IMAGE -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_add_image, parent, false))
            }
            ITEM_TYPE_IMAGE -> {
                BindingViewHolder(inflater.inflate(R.layout.common_item_user_image, parent, false))
            }
            else -> {
                throw IllegalArgumentException("Unsupported viewType")
            }
        }
    }

    /**
     * Padding and loading rows are static layouts and need no binding.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> {
                configureHeaderViewHolder(holder)
            }
            ITEM_TYPE_SCALE_VALUE -> {
                configureScaleValueViewHolder(holder, location)
            }
            ITEM_TYPE_COMMENTS -> {
                configureCommentsViewHolder(holder)
            }
            ITEM_TYPE_ADD_IMAGE -> {
                configureAddUserImageViewHolder(holder)
            }
            ITEM_TYPE_IMAGE -> {
                configureUserImageViewHolder(holder, location)
            }
        }
    }

    private fun configureAddUserImageViewHolder(holder: BindingViewHolder) {
        (holder.binding as CommonItemAddImageBinding).apply {
            // The click is only forwarded; the subclass decides how an image gets added.
            model = object : CommonItemAddImageBindingModel() {
                override fun onAddImageClick() {
                    onAddImageToRating()
                }
            }
            executePendingBindings()
        }
    }

    /**
     * For any position, at most one of the two lookups below finds an image, so only one model is
     * set.
     */
    private fun configureUserImageViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
        (holder.binding as CommonItemUserImageBinding).apply {
            // mPosition is the position inside the images section. Saved images fill the first
            // rows, and unsaved images follow them, indexed after the saved count.
            viewModel.rating?.images?.getOrNull(location.mPosition)?.also { image ->
                model = object : CommonItemUserImageBindingModel(image) {
                    override fun onUserImageExpand() {
                        showImageOverlay(image.uri)
                    }

                    override fun onUserImageDelete() {
                        viewModel.removeImage(image)
                    }
                }
                executePendingBindings()
            }

            // With 2 saved images, position 3 maps to unsaved index 1. For position 1 the index
            // here is -1, getOrNull returns null, and this branch is skipped.
            viewModel.unsavedImages.getOrNull(location.mPosition - (viewModel.rating?.images?.size ?: 0))?.also { image ->
                model = object : CommonItemUserImageBindingModel(image, true) {
                    override fun onUserImageExpand() {
                        showImageOverlay(image.uri)
                    }

                    override fun onUserImageDelete() {
                        viewModel.removeImage(image)
                    }
                }
                executePendingBindings()
            }
        }
    }

    /**
     * Bound only when a rating exists; the comment section has no rows otherwise.
     */
    private fun configureCommentsViewHolder(holder: BindingViewHolder) {
        (holder.binding as CommonItemRatingCommentBinding).apply {
            viewModel.rating?.also { rating ->
                model = object : CommonItemRatingCommentBindingModel(rating.comment) {
                    override fun onCommentChange(s: CharSequence, start: Int, before: Int, count: Int) {
                        // This reads viewModel.rating at callback time rather than the captured
                        // rating, so edits go to the current rating. The adapter sends no notify
                        // here, so typing does not rebind the row.
                        viewModel.rating?.comment = s.toString()
                    }
                }
                executePendingBindings()
            }
        }
    }

    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        val binding = (holder.binding as CommonItemBrandHeaderBinding)
        // The header is bound only when a rating exists, and getResultsIndex is asked again on
        // every bind.
        viewModel.rating?.also { rating ->
            binding.model = object : CommonItemBrandHeaderBindingModel(
                binding.root.context,
                rating.brand,
                rating.isBlind,
                rating.isHideTags,
                getResultsIndex(),
                rating.batchId,
                rating.sampleId,
                rating.tags,
                false
            ) {
                override fun onBrandImageClicked() {
                    showImageOverlay(rating.brand.image)
                }
            }
            binding.executePendingBindings()
        }
    }

    private fun configureScaleValueViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
        (holder.binding as FragmentHedonicRatingItemScaleValueBinding).apply {
            // A row is marked selected when the rating's intensity index equals this row's
            // position in the section.
            viewModel.rating?.also { rating ->

                model = object : HedonicRatingItemScaleValueBindingModel(
                    rating.scale.getValue(location.mPosition).mValue,
                    rating.intensity.mIndex == location.mPosition
                ) {
                    override fun onSelect() {
                        // The selected intensity is the scale entry for this row's position, the
                        // same one shown as the row's value.
                        rating.intensity = rating.scale.getValue(location.mPosition)
                        // All scale rows are rebound so the old selection clears. For example,
                        // with the header at adapter position 0 and a 7-value scale, positions 1
                        // to 7 are refreshed.
                        notifyItemRangeChanged(getSectionPosition(SECTION_SCALE_VALUES), rating.scale.size)
                        // This is called after intensity is updated, so the subclass sees the new
                        // value.
                        onRatingChanged()
                    }
                }

                executePendingBindings()
            }
        }
    }
}
