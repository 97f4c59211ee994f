/*
 * Shows one taster's line-score results as a sectioned RecyclerView whose sections appear in the
 * fixed order set in init. Each emission of the view model's results observable rebuilds the
 * comment models and display state, then redraws the whole list. Every per-section count reads
 * viewModel.results, so while it is null only the loading row is shown. Binding picks a configure
 * method by view type, and each one looks up this taster's rating by tasterId. Subclasses supply
 * the exclusion callbacks, the brand image overlay and the results index.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingExcludeBinding
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBinding
import com.norvonix.draughtlabpro.databinding.LinescoreResultsAttributeRatingBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * The lint warning is suppressed because each results update redraws the list through
 * notifyDataSetChanged rather than through per-item notifications.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class LineScoreIndividualResultsRecyclerViewAdapter(val context: Context,
                                                             lifecycleOwner: LifecycleOwner,
                                                             private val mode: ResultsViewMode,
                                                             private val viewModel: LineScoreResultsViewModel,
                                                             private val tasterId: String) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /**
     * Each section id maps to the item view type with the same number in getItemViewType, so the
     * two groups of constants must stay in step.
     */
    companion object {
        // Section types
        private const val SECTION_HEADER = 0
        private const val SECTION_TASTERS = 1
        private const val SECTION_ATTRIBUTES_HEADER = 2
        private const val SECTION_ATTRIBUTE_RATING = 3
        private const val SECTION_COMMENTS_HEADER = 4
        private const val SECTION_COMMENTS = 5
        private const val SECTION_LOADING = 6
        private const val SECTION_BOTTOM_PADDING = 7
        private const val SECTION_EXCLUDE = 8

        // View types
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_TASTERS = 1
        private const val ITEM_TYPE_ATTRIBUTE_HEADER = 2
        private const val ITEM_TYPE_ATTRIBUTE_RATING = 3
        private const val ITEM_TYPE_COMMENTS_HEADER = 4
        private const val ITEM_TYPE_COMMENTS = 5
        private const val ITEM_TYPE_LOADING = 6
        private const val ITEM_TYPE_BOTTOM_PADDING = 7
        private const val ITEM_TYPE_EXCLUDE = 8
    }

    /**
     * The order of this list is the order on screen, so the exclude toggle sits between the brand
     * header and the attribute rows.
     */
    init {
        // Set sections
        setSections(listOf(
                SECTION_HEADER,
                SECTION_EXCLUDE,
                SECTION_ATTRIBUTES_HEADER,
                SECTION_ATTRIBUTE_RATING,
                SECTION_COMMENTS_HEADER,
                SECTION_COMMENTS,
                SECTION_LOADING,
                SECTION_BOTTOM_PADDING))

        // Subscribe to the results observable
        viewModel.resultsObservable.observe(lifecycleOwner) {
            // The comments are rebuilt before the refresh so that getItemCount sees the new list
            // size.
            comments = buildCommentMap(it.data)
            // State stays null when the emission has no data, and the brand header then skips
            // binding.
            state = if (it.data != null) TastingDisplayState(
                when (mode) {
                    // MY_RESULTS keeps the personal display mode, and any other view mode is shown
                    // as admin results.
                    ResultsViewMode.MY_RESULTS -> TastingDisplayMode.MY_RESULTS
                    else -> TastingDisplayMode.ADMIN_RESULTS
                }, it.data.tasting, SessionsService.currentUser) else null
            // The full refresh runs only after both comments and state are replaced, so counts and
            // bindings see the same update.
            notifyDataSetChanged()
        }
    }

    /**
     * For example, with results loaded, a non-MY_RESULTS mode, four rated attributes and two
     * comments, the listed sections give 1+1+1+4+1+2+0+1 = 11 rows.
     */
    override fun getItemCount(section: Int): Int = when (section) {
        SECTION_LOADING -> if (viewModel.results == null) 1 else 0
        SECTION_HEADER -> if (viewModel.results == null) 0 else 1
        SECTION_TASTERS -> if (viewModel.results == null || mode == ResultsViewMode.MY_RESULTS) 0 else 1
        SECTION_BOTTOM_PADDING -> if (viewModel.results == null) 0 else 1
        SECTION_ATTRIBUTES_HEADER -> if (viewModel.results == null) 0 else 1
        // The row count comes from this taster's ratedAttributes, and binding looks up the same
        // position in that list.
        SECTION_ATTRIBUTE_RATING -> if (viewModel.results == null) 0 else viewModel.results?.ratings?.firstOrNull { it.taster.id == tasterId }?.ratedAttributes?.size ?: 0
        // The comments header is hidden when this taster has no comment models.
        SECTION_COMMENTS_HEADER -> if (viewModel.results == null || comments.isEmpty()) 0 else 1
        // This equals the number of ratings for this taster, because buildCommentMap makes one
        // model per matching rating.
        SECTION_COMMENTS -> if (viewModel.results == null) 0 else comments.size
        // The exclude toggle appears only outside MY_RESULTS mode.
        SECTION_EXCLUDE -> if (viewModel.results == null || mode == ResultsViewMode.MY_RESULTS) 0 else 1
        else -> 0
    }

    /**
     * An unknown section maps to -1, and onCreateViewHolder rejects that with
     * IllegalArgumentException.
     */
    override fun getItemViewType(location: Location): Int = when (location.mSection) {
        SECTION_HEADER -> ITEM_TYPE_HEADER
        SECTION_TASTERS -> ITEM_TYPE_TASTERS
        SECTION_EXCLUDE -> ITEM_TYPE_EXCLUDE
        SECTION_ATTRIBUTES_HEADER -> ITEM_TYPE_ATTRIBUTE_HEADER
        SECTION_ATTRIBUTE_RATING -> ITEM_TYPE_ATTRIBUTE_RATING
        SECTION_COMMENTS_HEADER -> ITEM_TYPE_COMMENTS_HEADER
        SECTION_COMMENTS -> ITEM_TYPE_COMMENTS
        SECTION_LOADING -> ITEM_TYPE_LOADING
        SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
        else -> -1
    }

    /**
     * Written only by the results observer; the brand header reads it to decide whether brand,
     * batch and tags are hidden.
     */
    var state: TastingDisplayState? = null

    /**
     * Every layout is wrapped in the same BindingViewHolder, and a view type without a case here
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_HEADER -> BindingViewHolder(inflator.inflate(R.layout.common_item_brand_header, parent, false))
            ITEM_TYPE_ATTRIBUTE_HEADER -> BindingViewHolder(inflator.inflate(R.layout.linescore_results_attributes_header, parent, false))
            ITEM_TYPE_ATTRIBUTE_RATING -> BindingViewHolder(inflator.inflate(R.layout.linescore_results_attribute_rating, parent, false))
            ITEM_TYPE_COMMENTS_HEADER -> BindingViewHolder(inflator.inflate(R.layout.common_item_comment_header, parent, false))
            ITEM_TYPE_COMMENTS -> BindingViewHolder(inflator.inflate(R.layout.common_item_results_comment, parent, false))
            ITEM_TYPE_LOADING -> BindingViewHolder(inflator.inflate(R.layout.common_item_loading, parent, false))
            ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(inflator.inflate(R.layout.common_item_padding, parent, false))
            ITEM_TYPE_EXCLUDE -> BindingViewHolder(inflator.inflate(R.layout.common_item_rating_exclude, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    /**
     * Loading, padding and attribute header rows get no configuration and show their layouts as
     * inflated.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
            ITEM_TYPE_COMMENTS_HEADER -> configureCommentHeaderViewHolder(holder)
            ITEM_TYPE_COMMENTS -> configureCommentsViewHolder(holder, location)
            ITEM_TYPE_ATTRIBUTE_RATING -> configureAttributeRatingViewHolder(holder, location)
            ITEM_TYPE_EXCLUDE -> configureRatingExcludedViewHolder(holder)
        }
    }

    /**
     * Subclasses apply the exclusion change for the given taster; the adapter does not update its
     * own data here.
     */
    protected abstract fun onExcludedChanged(tasterId: String, excluded: Boolean)
    protected abstract fun onExcludeInfo()

    private fun configureRatingExcludedViewHolder(holder: BindingViewHolder) {
        // Configure the view holder
        val binding = holder.binding as CommonItemRatingExcludeBinding
        binding.model = object : CommonRatingExcludeBindingModel() {
            private var excludedState = viewModel.tastersRating(tasterId)?.taster?.isExcluded ?: false

            // The getter reads the view model on each access, so the toggle shows the current
            // stored value; the setter forwards the change to onExcludedChanged.
            override var excluded: Boolean
                get() = viewModel.tastersRating(tasterId)?.taster?.isExcluded ?: false
                set(excluded) {
                    onExcludedChanged(tasterId, excluded)
                    excludedState = excluded
                }

            // The info action is left entirely to the subclass.
            override fun onInfo() {
                onExcludeInfo()
            }
        }
    }

    /**
     * Each guard below returns without binding, which leaves the holder with whatever model it
     * last had.
     */
    private fun configureAttributeRatingViewHolder(holder: BindingViewHolder, location: Location) {
        // Get binding
        val binding = holder.binding as LinescoreResultsAttributeRatingBinding

        // Make sure the results is not null
        val results = viewModel.results ?: return

        // Get the taster rating
        val rating = results.ratings.firstOrNull { it.taster.id == tasterId } ?: return

        // Get the attribute rating from the position
        val ratedAttribute = rating.ratedAttributes.getOrNull(location.mPosition) ?: return

        // Configure the view holder
        binding.model = LineScoreIndividualResultsAttributeBindingModel(results.tasting, ratedAttribute)

        // Bind changes
        binding.executePendingBindings()
    }

    private fun configureCommentHeaderViewHolder(holder: BindingViewHolder) {
        // Configure the view holder
        val binding = holder.binding as CommonItemCommentHeaderBinding
        // The header label is a fixed string rather than a string resource.
        binding.model = CommonItemCommentsHeaderBindingModel("Comments")
        binding.executePendingBindings()
    }

    /**
     * Called with the brand's image URI when the header's brand image is tapped.
     */
    protected abstract fun showImageOverlay(imageUri: Uri?)

    /**
     * Replaced as a whole by the results observer and indexed by position in both the comment
     * count and the comment binding.
     */
    var comments = listOf<CommonItemResultsCommentBindingModel>()

    /**
     * Returns silently if the position is past the end of the comment list.
     */
    private fun configureCommentsViewHolder(holder: BindingViewHolder, location: Location) {
        // Get the view binding
        val binding = holder.binding as CommonItemResultsCommentBinding

        // Get the comment
        val comment = comments.getOrNull(location.mPosition) ?: return

        // Configure the binding
        binding.model = comment
        binding.executePendingBindings()
    }

    /**
     * The header needs both results and display state, and returns early if either is missing.
     */
    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        // Get the view binding
        val binding = holder.binding as CommonItemBrandHeaderBinding

        // Get the results
        val results = viewModel.results ?: return
        // The later state!! reads depend on this check and on state not being changed between
        // them.
        if (state == null) return

        // Configure the binding
        binding.model = object : CommonItemBrandHeaderBindingModel(
                binding.root.context,
                results.tasting.brand,
                !state!!.showBrand(),
                !state!!.showBatchAndTags(),
                resultsIndex,
                results.tasting.batchId,
                results.tasting.sampleId,
                results.tasting.tags,
                false) {
            // The overlay uses the image of the results captured when this model was built.
            override fun onBrandImageClicked() {
                showImageOverlay(results.tasting.brand.image)
            }
        }
        // Binding runs at once so the recycled view shows the new header before the next frame.
        binding.executePendingBindings()
    }

    /**
     * Passed to the brand header model together with the tasting details.
     */
    protected abstract val resultsIndex: Int

    /**
     * Returns an empty list for null data; otherwise it makes one model per rating whose taster id
     * matches tasterId, using an empty string when the comment is null.
     */
    private fun buildCommentMap(data: LineScoreResults?): List<CommonItemResultsCommentBindingModel> {
        // Get the results
        if (data == null) return listOf()

        // Build a comment model for each rating of this taster
        return data.ratings.filter { it.taster.id == tasterId }.map { rating ->
            object : CommonItemResultsCommentBindingModel(
                    0, rating.taster, rating.taster.getTasterProfileColor(context), rating.comment ?: "") {
                // Image taps on these comment rows are ignored.
                override fun onImageClick() {
                    // Do nothing
                }
            }
        }
    }
}
