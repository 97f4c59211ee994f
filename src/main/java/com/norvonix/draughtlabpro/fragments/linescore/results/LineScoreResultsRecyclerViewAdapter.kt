/*
 * Feeds a sectioned RecyclerView with line-score tasting results: a brand header, taster count,
 * attribute selector, mean and deviation stats, a histogram bar chart and comments grouped by
 * rated value, plus loading and padding rows. Two LiveData observers on the view model rebuild the
 * cached comment rows and display state, then refresh the whole list. Item counts, view types and
 * bindings read viewModel.results, currentAttribute, currentAttributeResults and the cached
 * comments map. MY_RESULTS mode hides the taster and stats sections, hides bar counts, makes bars
 * checkable and keeps only the signed-in user's comments. Subclasses supply the attribute picker,
 * taster list, image overlay and results index.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.norvonix.draughtlabpro.databinding.CommonItemAttributeSelectorBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartRowBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBinding
import com.norvonix.draughtlabpro.databinding.CommonItemStatsViewBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemAttributeSelectorBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemStatsViewBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResultsRating
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * Must be subclassed to provide the four abstract hooks at the end; lifecycleOwner is used only to
 * scope the two observers registered in init.
 */
abstract class LineScoreResultsRecyclerViewAdapter(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val mode: ResultsViewMode,
    private val viewModel: LineScoreResultsViewModel
): SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /**
     * Null until a results resource with data arrives, and reset to null when one arrives without
     * data; the header binds only while it is set, and bar rows read the user id from it to mark
     * the user's own rating.
     */
    var state: TastingDisplayState? = null
    /**
     * Maps each rated value to its rows, header first. Keys are in ascending value order, so
     * flattening the values gives the exact row order of the comments section.
     */
    var comments: Map<Double, List<CommentRowItem>> = mapOf()

    companion object {
        // Section ids are keys, not positions; the display order comes from the list passed to
        // setSections, so SECTION_COMMENTS (8) appears after SECTION_BAR_CHART_FOOTER (4). The ids
        // must stay distinct.
        private const val SECTION_HEADER = 0
        private const val SECTION_TASTERS = 1
        private const val SECTION_BAR_CHART_HEADER = 2
        private const val SECTION_BAR_CHART_ROW = 3
        private const val SECTION_BAR_CHART_FOOTER = 4
        private const val SECTION_LOADING = 5
        private const val SECTION_BOTTOM_PADDING = 6
        private const val SECTION_STATS_VIEW = 9
        private const val SECTION_ATTRIBUTE_SELECTOR = 10
        private const val SECTION_COMMENTS = 8
        private const val SECTION_EMPTY_COMMENTS = 12

        // View types returned by getItemViewType and matched in onCreateViewHolder and
        // onBindViewHolder. The two comment types are carried on each CommentRowItem, which lets
        // one section mix header rows and comment rows.
        private const val ITEM_TYPE_HEADER: Int = 0
        private const val ITEM_TYPE_TASTERS = 1
        private const val ITEM_TYPE_BAR_CHART_HEADER = 2
        private const val ITEM_TYPE_BAR_CHART_ROW = 3
        private const val ITEM_TYPE_BAR_CHART_FOOTER = 4
        private const val ITEM_TYPE_COMMENTS_HEADER = 5
        private const val ITEM_TYPE_COMMENTS = 6
        private const val ITEM_TYPE_LOADING = 7
        private const val ITEM_TYPE_BOTTOM_PADDING = 8
        private const val ITEM_TYPE_STATS_VIEW = 9
        private const val ITEM_TYPE_ATTRIBUTE_SELECTOR = 10
        private const val ITEM_TYPE_EMPTY_COMMENTS = 11
    }

    /**
     * One row of the comments section. ratedValue is the group key, and viewType is what
     * getItemViewType returns for that position. The private constructor limits rows to the two
     * nested subclasses.
     */
    sealed class CommentRowItem private constructor(
        val ratedValue: Double,
        val viewType: Int
    ) {
        class CommentHeader(
            ratedValue: Double,
            viewType: Int,
            val bindingModel: CommonItemCommentsHeaderBindingModel
        ): CommentRowItem(ratedValue, viewType)

        class CommentRow(
            ratedValue: Double,
            viewType: Int,
            val bindingModel: CommonItemResultsCommentBindingModel
        ): CommentRowItem(ratedValue, viewType)
    }

    // Watchers

    init {
        // This list fixes the top-to-bottom order of sections; getItemCount decides which of them
        // actually show rows.
        this.setSections(
            listOf(
                SECTION_HEADER,
                SECTION_TASTERS,
                SECTION_ATTRIBUTE_SELECTOR,
                SECTION_STATS_VIEW,
                SECTION_BAR_CHART_HEADER,
                SECTION_BAR_CHART_ROW,
                SECTION_BAR_CHART_FOOTER,
                SECTION_COMMENTS,
                SECTION_EMPTY_COMMENTS,
                SECTION_LOADING,
                SECTION_BOTTOM_PADDING
            )
        )

        // Comments depend on the current attribute id, so they are rebuilt from the results
        // already held by the view model. A full refresh follows because bar row counts and stats
        // change with the attribute too.
        viewModel.attributeObservable.observe(lifecycleOwner, Observer {
            comments = buildCommentRows(viewModel.results)
            notifyDataSetChanged()
        })

        // A resource with data rebuilds comments and state. One without data clears both, so the
        // header stops binding and the comments section empties.
        viewModel.resultsObservable.observe(lifecycleOwner, Observer { resource: Resource<LineScoreResults> ->
            if (resource.data != null) {
                comments = buildCommentRows(resource.data)
                // Any mode other than MY_RESULTS maps to ADMIN_RESULTS. The user is read once
                // here, not on each bind.
                state = TastingDisplayState(
                    mode = if (mode == ResultsViewMode.MY_RESULTS) {
                        TastingDisplayMode.MY_RESULTS
                    } else {
                        TastingDisplayMode.ADMIN_RESULTS
                    },
                    tasting = resource.data.tasting,
                    user = SessionsService.currentUser
                )
            } else {
                state = null
                comments = mapOf()
            }
            notifyDataSetChanged()
        })
    }

    /**
     * Keeps ratings that pass filterComments and, for each attribute entry whose id equals the
     * current attribute's, appends a comment row under that value. A header row is created the
     * first time a value is seen. Example: matching values 3.0, 1.0, 3.0 give {1.0: [header, row],
     * 3.0: [header, row, row]}. When nothing matches, the map is empty and the empty-comments row
     * shows instead.
     */
    private fun buildCommentRows(results: LineScoreResults?): Map<Double, List<CommentRowItem>> {
        if (results == null) {
            return mapOf()
        }

        // Comments on the current attribute, grouped by rated value; each group starts with a header row
        val rows = LinkedHashMap<Double, MutableList<CommentRowItem>>()

        // Destructuring is positional, so these names depend on the component order of
        // LineScoreResultsRating and of each attribute entry.
        results.ratings
            .filter { filterComments(it) }
            .forEach { (taster, attributes, comment, images) ->
                attributes.forEach { (id, value) ->
                    if (id == viewModel.currentAttribute?.id) {
                        rows.getOrPut(value) {
                            // The title is the anchor label, " - " and the formatted value. When
                            // anchorLabelFromValue returns null, it is the formatted value alone.
                            val headerTitle = results.tasting
                                .anchorLabelFromValue(id, value)
                                ?.let { al -> "$al - ${with(NumberHelper) { value.toFormattedString(context) }}" } ?: with(NumberHelper) { value.toFormattedString(context) }

                            mutableListOf<CommentRowItem>(
                                CommentRowItem.CommentHeader(
                                    ratedValue = value,
                                    viewType = ITEM_TYPE_COMMENTS_HEADER,
                                    bindingModel = CommonItemCommentsHeaderBindingModel(
                                        headerTitle
                                    )
                                )
                            )
                        }.add(
                            CommentRowItem.CommentRow(
                                ratedValue = value,
                                viewType = ITEM_TYPE_COMMENTS,
                                bindingModel = object: CommonItemResultsCommentBindingModel(
                                    0,
                                    taster = taster,
                                    tasterProfileColor = taster
                                        .getTasterProfileColor(context),
                                    comment = comment ?: "",
                                    images = images
                                ) {
                                    // Only the first image's uri reaches the overlay, and null is
                                    // passed when the rating has no images. A null comment was
                                    // already replaced by an empty string above.
                                    override fun onImageClick() = showImageOverlay(
                                        images.firstOrNull()?.uri
                                    )
                                }
                            )
                        )
                    }
                }
            }

        // Sorting by the Double keys orders groups from lowest to highest rated value, whatever
        // order the ratings came in.
        return rows.toSortedMap()
    }

    /**
     * Decides whether a rating contributes comment rows.
     */
    private fun filterComments(rating: LineScoreResultsRating): Boolean {
        // Excluded tasters never count. Otherwise a rating qualifies with at least one image or a
        // non-empty comment, so an image with no text still qualifies.
        val hasComments = (!rating.taster.isExcluded
                && (rating.images.isNotEmpty()
                || (rating.comment != null && rating.comment.isNotEmpty()))
        )

        // In MY_RESULTS only the signed-in user's qualifying rating is kept; in any other mode
        // every qualifying rating is.
        return if (mode == ResultsViewMode.MY_RESULTS) {
            hasComments && rating.taster.id == SessionsService.currentUser?.id
        } else hasComments
    }

    /**
     * Before results exist, only the single loading row is counted, so every other section is
     * empty.
     */
    override fun getItemCount(section: Int): Int {
        return if (viewModel.results == null) {
            when(section) {
                SECTION_LOADING -> 1
                else -> 0
            }
        } else {
            when(section) {
                SECTION_HEADER -> 1
                // The taster and stats sections show one row each, except in MY_RESULTS mode.
                SECTION_TASTERS -> if (mode == ResultsViewMode.MY_RESULTS) 0 else 1
                SECTION_STATS_VIEW -> if (mode == ResultsViewMode.MY_RESULTS) 0 else 1
                SECTION_BAR_CHART_HEADER -> 1
                // One bar per step of the current attribute; with no attribute selected the chart
                // has no rows.
                SECTION_BAR_CHART_ROW -> viewModel.currentAttribute?.totalSteps ?: 0
                SECTION_BAR_CHART_FOOTER -> 1
                SECTION_ATTRIBUTE_SELECTOR -> 1
                // Counts headers and comment rows together; groups of one and two comments give 5
                // rows.
                SECTION_COMMENTS -> comments.values.flatten().size
                // The empty-comments row shows only when no group exists at all.
                SECTION_EMPTY_COMMENTS -> if (comments.isEmpty()) 1 else 0
                SECTION_LOADING -> 0
                SECTION_BOTTOM_PADDING -> 1
                else -> 0
            }
        }
    }

    /**
     * Maps a section to its single item type, except for comments, whose type depends on the row
     * at that position.
     */
    override fun getItemViewType(location: Location): Int {
        return when (location.mSection) {
            SECTION_HEADER -> ITEM_TYPE_HEADER
            SECTION_TASTERS -> ITEM_TYPE_TASTERS
            SECTION_BAR_CHART_HEADER -> ITEM_TYPE_BAR_CHART_HEADER
            SECTION_BAR_CHART_ROW -> ITEM_TYPE_BAR_CHART_ROW
            SECTION_BAR_CHART_FOOTER -> ITEM_TYPE_BAR_CHART_FOOTER
            SECTION_ATTRIBUTE_SELECTOR -> ITEM_TYPE_ATTRIBUTE_SELECTOR
            // Flattening in sorted-key order keeps this index aligned with the positions used by
            // the two comment configure methods.
            SECTION_COMMENTS -> {
                (comments
                    .values
                    .flatten()
                    .getOrElse(location.mPosition) { -1 } as CommentRowItem).viewType
            }
            SECTION_LOADING -> ITEM_TYPE_LOADING
            SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
            SECTION_STATS_VIEW -> ITEM_TYPE_STATS_VIEW
            SECTION_EMPTY_COMMENTS -> ITEM_TYPE_EMPTY_COMMENTS

            else -> -1
        }
    }

    /**
     * Each item type inflates its own layout without attaching it to the parent; an unknown type
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_brand_header, parent, false))
            }

            ITEM_TYPE_TASTERS -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_rating_tasters, parent, false))
            }

            ITEM_TYPE_BAR_CHART_HEADER -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_bar_chart_header, parent, false))
            }

            ITEM_TYPE_BAR_CHART_ROW -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_bar_chart_row, parent, false))
            }

            ITEM_TYPE_BAR_CHART_FOOTER -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_bar_chart_footer, parent, false))
            }

            ITEM_TYPE_COMMENTS_HEADER -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_comment_header, parent, false))
            }

            ITEM_TYPE_COMMENTS -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_results_comment, parent, false))
            }

            ITEM_TYPE_LOADING -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_loading, parent, false))
            }

            ITEM_TYPE_BOTTOM_PADDING -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_padding, parent, false))
            }

            ITEM_TYPE_STATS_VIEW -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_stats_view, parent, false))
            }

            ITEM_TYPE_ATTRIBUTE_SELECTOR -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_attribute_selector, parent, false))
            }

            ITEM_TYPE_EMPTY_COMMENTS -> {
                BindingViewHolder(layoutInflater.inflate(R.layout.common_item_results_empty_comment, parent, false))
            }

            else -> throw IllegalArgumentException("Unsupported viewType")
        }
    }

    /**
     * Loading, padding, bar chart footer and empty-comments rows have no branch, so they show
     * their layouts exactly as inflated.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> {
                configureHeaderViewHolder(holder)
            }

            ITEM_TYPE_TASTERS -> {
                configureTastersViewHolder(holder)
            }

            ITEM_TYPE_BAR_CHART_HEADER -> {
                configureBarChartHeaderViewHolder(holder)
            }

            ITEM_TYPE_BAR_CHART_ROW -> {
                configureBarChartRowViewHolder(holder, location)
            }

            ITEM_TYPE_COMMENTS_HEADER -> {
                configureCommentHeaderViewHolder(holder, location)
            }

            ITEM_TYPE_COMMENTS -> {
                configureCommentsViewHolder(holder, location)
            }

            ITEM_TYPE_STATS_VIEW -> {
                configureStatsViewHolder(holder)
            }

            ITEM_TYPE_ATTRIBUTE_SELECTOR -> {
                configureAttributesViewHolder(holder)
            }
        }
    }

    /**
     * Binds the current attribute's name; a click is passed to the subclass. With no current
     * attribute the binding keeps whatever model it already had.
     */
    private fun configureAttributesViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemAttributeSelectorBinding = holder.binding as CommonItemAttributeSelectorBinding
        val currentAttribute = viewModel.currentAttribute

        // Changes to the current attribute arrive through attributeObservable, which refreshes the
        // list and rebinds this row.
        if (currentAttribute != null) {
            binding.model = object: CommonItemAttributeSelectorBindingModel(
                title = currentAttribute.name
            ) {
                override fun onClick() {
                    onAttributeSelectorClicked()
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Shows the mean and standard deviation of the current attribute's results, each formatted
     * through NumberHelper.
     */
    private fun configureStatsViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemStatsViewBinding = holder.binding as CommonItemStatsViewBinding
        val currentAttributeResults = viewModel.currentAttributeResults

        if (currentAttributeResults != null) {
            binding.model = CommonItemStatsViewBindingModel(
                mean = with(NumberHelper) { currentAttributeResults.mean.toFormattedString(context) },
                stddev = with(NumberHelper) { currentAttributeResults.standardDeviation.toFormattedString(context) }
            )

            binding.executePendingBindings()
        }
    }

    /**
     * Finds the row at this position in the flattened comments; positions out of range bind
     * nothing.
     */
    private fun configureCommentHeaderViewHolder(holder: BindingViewHolder, location: Location) {
        comments
            .values
            .flatten()
            .let { result -> if (location.mPosition in 0..result.lastIndex) result[location.mPosition] else null }?.let {
                val binding: CommonItemCommentHeaderBinding = holder.binding as CommonItemCommentHeaderBinding

                // The safe cast leaves the model null if the row here is not a header.
                binding.model = (it as? CommentRowItem.CommentHeader)?.bindingModel
                binding.executePendingBindings()
            }
    }

    /**
     * Uses the same flattened lookup as the header. Only positions typed ITEM_TYPE_COMMENTS are
     * routed here, and getItemViewType took that type from a CommentRow.
     */
    private fun configureCommentsViewHolder(holder: BindingViewHolder, location: Location) {
        comments
            .values
            .flatten()
            .let { result -> if (location.mPosition in 0..result.lastIndex) result[location.mPosition] else null }?.let {
                val binding: CommonItemResultsCommentBinding = holder.binding as CommonItemResultsCommentBinding

                binding.model = (it as CommentRowItem.CommentRow).bindingModel
                binding.executePendingBindings()
            }
    }

    /**
     * Needs both results and state. The hide flags are the negations of state.showBrand() and
     * state.showBatchAndTags(), and resultsIndex comes from the subclass.
     */
    private fun configureHeaderViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemBrandHeaderBinding = holder.binding as CommonItemBrandHeaderBinding

        if (viewModel.results != null && state != null) {
            viewModel.results?.let { results ->
                binding.model = object: CommonItemBrandHeaderBindingModel(
                    binding.root.context,
                    results.tasting.brand,
                    !state!!.showBrand(),
                    !state!!.showBatchAndTags(),
                    resultsIndex,
                    results.tasting.batchId,
                    results.tasting.sampleId,
                    results.tasting.tags,
                    false
                ) {
                    // Tapping the brand image opens the overlay with the brand's image.
                    override fun onBrandImageClicked() {
                        showImageOverlay(results.tasting.brand.image)
                    }

                }
                binding.executePendingBindings()
            }
        }
    }

    /**
     * The count is the number of ratings, including excluded tasters.
     */
    private fun configureTastersViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemRatingTastersBinding = holder.binding as CommonItemRatingTastersBinding

        viewModel.results?.let { results ->
            binding.model = object: CommonItemRatingTastersBindingModel(
                binding.root.context,
                results.ratings.size
            ) {
                // Ratings are read again at click time, so the list reflects the latest results
                // rather than those present at bind time.
                override fun onSelect(view: View) {
                    onViewTasters(
                        viewModel.results?.ratings?.map { it.taster } ?: listOf()
                    )
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * A fixed label row: empty title, unchecked and with callbacks that do nothing.
     */
    private fun configureBarChartHeaderViewHolder(holder: BindingViewHolder) {
        val binding: CommonItemBarChartHeaderBinding = holder.binding as CommonItemBarChartHeaderBinding

        binding.model = object: CommonItemBarChartHeaderBindingModel(
            title = "",
            checked = false
        ) {
            override fun onSelect() {}
            override fun onCheckChanged() {}
        }

        binding.executePendingBindings()
    }

    /**
     * Binds one histogram bar, the position inside the section giving the step index.
     */
    private fun configureBarChartRowViewHolder(holder: BindingViewHolder, location: Location) {
        val binding: CommonItemBarChartRowBinding = holder.binding as CommonItemBarChartRowBinding
        val currentAttribute = viewModel.currentAttribute

        if (currentAttribute != null) {
            // The step's value is derived from the position; with minValue 1, step 0.5 and
            // position 4 this gives 3.0.
            val value = currentAttribute.minValue + currentAttribute.step * location.mPosition
            // A step with no histogram entry counts zero tasters.
            val result = viewModel.currentAttributeResults?.histogram?.firstOrNull { it.value == value }
            val groupTastersCount = result?.tasters?.size ?: 0
            // The largest group across all steps is the scale for every bar's length.
            val maxGroupTastersCount = viewModel.currentAttributeResults?.histogram?.maxByOrNull {
                it.tasters.size
            }?.tasters?.size ?: 0
            // The label is the anchor for this exact value followed by the formatted value, or the
            // value alone when no anchor exists.
            val anchor = currentAttribute.anchors[value]
            val tasterRatingDisplay = anchor?.let { "$anchor - ${with(NumberHelper) { value.toFormattedString(context) }}" } ?: with(NumberHelper) { value.toFormattedString(context) }
            // The row is checked when the user stored in state is among this step's tasters; with
            // no state, nothing matches.
            val isMyResult = result?.tasters?.any { it.id == state?.user?.id } ?: false

            // Bar length is relative to the largest group: 3 tasters with a maximum of 6 gives
            // 0.5, and a maximum of 0 gives 0f with no division. MY_RESULTS hides the count label
            // and makes bars checkable instead of clickable.
            binding.model = object: CommonItemBarChartRowBindingModel(
                label = tasterRatingDisplay,
                barColor = ContextCompat.getColor(binding.root.context, R.color.colorBrandRed),
                rawBarLabel = if (mode == ResultsViewMode.MY_RESULTS) "" else groupTastersCount.toString(),
                barPercentage = if (maxGroupTastersCount > 0) groupTastersCount.toFloat() / maxGroupTastersCount.toFloat() else 0f,
                clickable = mode != ResultsViewMode.MY_RESULTS,
                checkable = mode == ResultsViewMode.MY_RESULTS,
                checked = isMyResult,
                mode = mode
            ) {
                // Opens the taster list for this step only, or an empty list when the step has no
                // entry.
                override fun onSelect() {
                    onViewTasters(
                        result?.tasters ?: listOf()
                    )
                }

                override fun onCheckChanged() {}
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Called from the attribute selector row; the subclass decides how a new attribute is chosen.
     */
    protected abstract fun onAttributeSelectorClicked()

    /**
     * Called with all rated tasters from the tasters row, or with one step's tasters from a bar
     * row.
     */
    protected abstract fun onViewTasters(tasters: List<Taster>)

    /**
     * Receives a comment's first image uri or the brand image; it may be null.
     */
    protected abstract fun showImageOverlay(imageUri: Uri?)

    /**
     * Passed to the brand header binding model as its index argument.
     */
    protected abstract val resultsIndex: Int
}
