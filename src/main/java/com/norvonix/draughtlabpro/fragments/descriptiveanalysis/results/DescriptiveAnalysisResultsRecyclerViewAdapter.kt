/*
 * Shows descriptive analysis results as a sectioned list: a brand header, a taster count, radar
 * and box plots, a comments header, one row per taster comment, a loading row and bottom padding.
 * The init block fixes the section order and observes the view model's results. Each emission
 * rebuilds the comment list and display state, then redraws the whole list. getItemCount decides
 * which sections have rows from the mode, the comments and whether results exist. getItemViewType
 * maps sections to view types, which onCreateViewHolder inflates and onBindViewHolder fills;
 * subclasses supply the results index, the image overlay and the taster list action.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBinding
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemBoxPlotBinding
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemRadarPlotBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * Left abstract so each screen decides how the header index is numbered and how image and taster
 * taps are handled.
 */
abstract class DescriptiveAnalysisResultsRecyclerViewAdapter(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mode: ResultsViewMode,
    private val viewModel: DescriptiveAnalysisResultsViewModel
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /**
     * Section ids and item types share the values 0 to 7 and pair one to one, but getItemViewType
     * maps them explicitly, so either set can be renumbered as long as that mapping is kept in
     * step.
     */
    companion object {
        private const val SECTION_HEADER = 0
        private const val SECTION_TASTERS = 1
        private const val SECTION_RADAR_PLOT = 2
        private const val SECTION_BOX_PLOT = 3
        private const val SECTION_COMMENTS_HEADER = 4
        private const val SECTION_COMMENTS = 5
        private const val SECTION_LOADING = 6
        private const val SECTION_BOTTOM_PADDING = 7

        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_TASTERS = 1
        private const val ITEM_TYPE_RADAR_PLOT = 2
        private const val ITEM_TYPE_BOX_PLOT = 3
        private const val ITEM_TYPE_COMMENTS_HEADER = 4
        private const val ITEM_TYPE_COMMENTS = 5
        private const val ITEM_TYPE_LOADING = 6
        private const val ITEM_TYPE_BOTTOM_PADDING = 7
    }

    /**
     * Stays null until an emission carries data; the header row is left unbound while it is null.
     */
    var state : TastingDisplayState? = null

    /**
     * Replaced on every emission; the comments section's row count and row positions both index
     * into this list.
     */
    var comments = listOf<CommonItemResultsCommentBindingModel>()

    /**
     * Null data or null ratings yields an empty list, which hides the comments header.
     */
    private fun buildCommentMap(data: DescriptiveAnalysisResults?) : List<CommonItemResultsCommentBindingModel> {

        // The destructuring reads the rating's components by position: the first is the taster and
        // the third is the notes.
        return data?.ratings?.filter { (taster, _, notes, _) ->
            if (mode == ResultsViewMode.MY_RESULTS) {
                // In MY_RESULTS only the signed-in user's own rating is kept, and only if its
                // notes contain non-whitespace text.
                taster.id == SessionsService.currentUser?.id && !notes.isNullOrBlank()
            }
            else {
                // Otherwise every taster not marked excluded is kept, e.g. three ratings where one
                // is excluded and one has notes "  " give one comment.
                !taster.isExcluded && !notes.isNullOrBlank()
            }
        }?.map { (taster, _, notes) ->
            object : CommonItemResultsCommentBindingModel(
                0,
                taster,
                taster.getTasterProfileColor(context),
                notes ?: ""
            ) {
                // Comment images do nothing when tapped here.
                override fun onImageClick() {}
            }
        } ?: listOf()

    }

    init {
        // Sections are given in ascending order 0 to 7, which is the order rows appear on screen.
        setSections(listOf(
            SECTION_HEADER,
            SECTION_TASTERS,
            SECTION_RADAR_PLOT,
            SECTION_BOX_PLOT,
            SECTION_COMMENTS_HEADER,
            SECTION_COMMENTS,
            SECTION_LOADING,
            SECTION_BOTTOM_PADDING
        ))

        // Tied to lifecycleOwner, so updates stop once that owner is destroyed.
        viewModel.resultsObservable.observe(lifecycleOwner) { resource ->

            comments = buildCommentMap(resource.data)

            // A null payload clears the state as well as the comments.
            state = if (resource.data != null)
                TastingDisplayState(
                    if (mode == ResultsViewMode.MY_RESULTS) TastingDisplayMode.MY_RESULTS else TastingDisplayMode.ADMIN_RESULTS,
                    resource.data.tasting,
                    SessionsService.currentUser
                ) else null

            // A full refresh is used because the row counts of several sections can change in one
            // emission.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        location: Location
    ) {

        // Loading and padding rows are not bound; their layouts are shown as inflated.
        when (holder.itemViewType) {
            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
            ITEM_TYPE_TASTERS -> configureTastersViewHolder(holder)
            ITEM_TYPE_RADAR_PLOT -> configureRadarPlotViewHolder(holder)
            ITEM_TYPE_BOX_PLOT -> configureBoxPlotViewHolder(holder)
            ITEM_TYPE_COMMENTS_HEADER -> configureCommentHeaderViewHolder(holder)
            ITEM_TYPE_COMMENTS -> configureCommentsViewHolder(holder, location)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_HEADER -> BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false))
            ITEM_TYPE_TASTERS -> BindingViewHolder(inflater.inflate(R.layout.common_item_rating_tasters, parent, false))
            ITEM_TYPE_RADAR_PLOT -> BindingViewHolder(inflater.inflate(R.layout.fragment_descriptive_analysis_results_item_radar_plot, parent, false))
            ITEM_TYPE_BOX_PLOT -> BindingViewHolder(inflater.inflate(R.layout.fragment_descriptive_analysis_results_item_box_plot, parent, false))
            ITEM_TYPE_COMMENTS_HEADER -> BindingViewHolder(inflater.inflate(R.layout.common_item_comment_header, parent, false))
            ITEM_TYPE_COMMENTS -> BindingViewHolder(inflater.inflate(R.layout.common_item_results_comment, parent, false))
            ITEM_TYPE_LOADING -> BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
            ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false))
            else -> throw IllegalArgumentException("Unsupported viewType")
        }

    }
    /**
     * Example: admin mode with results and two comments gives header 1, tasters 1, radar 1, box 1,
     * comments header 1, comments 2, loading 0 and padding 1, so 8 rows; MY_RESULTS with no
     * comments gives only header, radar, box and padding, so 4 rows.
     */
    override fun getItemCount(section: Int): Int = when {
        // only the loading view until results are available
        viewModel.results == null -> if (section == SECTION_LOADING) 1 else 0

        // hide the comments header when there are no comments
        section == SECTION_COMMENTS_HEADER -> if (comments.isEmpty()) 0 else 1

        // one item per comment
        section == SECTION_COMMENTS -> comments.size

        // my results view
        mode == ResultsViewMode.MY_RESULTS -> when (section) {
            SECTION_HEADER, SECTION_RADAR_PLOT, SECTION_BOX_PLOT, SECTION_BOTTOM_PADDING -> 1
            else -> 0
        }

        // admin view
        else -> when (section) {
            SECTION_HEADER, SECTION_TASTERS, SECTION_RADAR_PLOT, SECTION_BOX_PLOT, SECTION_BOTTOM_PADDING -> 1
            else -> 0
        }

    }
    /**
     * Unknown sections get -1, which onCreateViewHolder rejects with an exception.
     */
    override fun getItemViewType(location: Location) = when (location.mSection) {
        SECTION_HEADER -> ITEM_TYPE_HEADER
        SECTION_TASTERS -> ITEM_TYPE_TASTERS
        SECTION_RADAR_PLOT -> ITEM_TYPE_RADAR_PLOT
        SECTION_BOX_PLOT -> ITEM_TYPE_BOX_PLOT
        SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
        SECTION_COMMENTS_HEADER -> ITEM_TYPE_COMMENTS_HEADER
        SECTION_COMMENTS -> ITEM_TYPE_COMMENTS
        SECTION_LOADING -> ITEM_TYPE_LOADING
        else -> -1
    }

    //region Configure view holders
    private fun configureHeaderViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as CommonItemBrandHeaderBinding
        val results = viewModel.results
        val currentState = state

        // Both results and state are needed; if either is missing, the holder keeps whatever it
        // showed before.
        if (results != null && currentState != null) {
            // The fifth and sixth arguments receive the negation of the state's showBrand and
            // showBatchAndTags answers.
            binding.model =
                object : CommonItemBrandHeaderBindingModel(
                    binding.root.context,
                    results.tasting.brand,
                    !currentState.showBrand(),
                    !currentState.showBatchAndTags(),
                    getResultsIndex(),
                    results.tasting.batchId,
                    results.tasting.sampleId,
                    results.tasting.tags,
                    false
                ) {
                    // The brand image is handed to the subclass, which may receive null if the
                    // brand has no image.
                    override fun onBrandImageClicked() {
                        showImageOverlay(results.tasting.brand.image)
                    }
                }

            binding.executePendingBindings()
        }

    }
    private fun configureTastersViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as CommonItemRatingTastersBinding
        val results = viewModel.results

        if (results != null) {
            // The count is the raw number of ratings, so excluded tasters are counted too.
            binding.model = object : CommonItemRatingTastersBindingModel(
                binding.root.context,
                results.ratings.size
            ) {
                override fun onSelect(view: View) {
                    // Reads the view model at tap time rather than the captured results, so newer
                    // data is used, and an empty list is sent if results are gone.
                    onViewTasters(viewModel.results?.ratings?.map { it.taster } ?: listOf())
                }
            }

            binding.executePendingBindings()
        }

    }
    private fun configureRadarPlotViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as FragmentDescriptiveAnalysisResultsItemRadarPlotBinding
        // An existing model on a recycled holder is kept rather than rebuilt, so each plot binding
        // creates its model once.
        binding.model = binding.model ?: DescriptiveAnalysisResultsBindingModel(lifecycleOwner, viewModel)

        binding.executePendingBindings()

    }
    private fun configureBoxPlotViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as FragmentDescriptiveAnalysisResultsItemBoxPlotBinding
        // Same reuse rule as the radar plot: only a holder without a model gets a new one.
        binding.model = binding.model ?: DescriptiveAnalysisResultsBoxPlotBindingModel(lifecycleOwner, viewModel)

        binding.executePendingBindings()

    }
    private fun configureCommentHeaderViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as CommonItemCommentHeaderBinding
        // The header label is a fixed English string, not a resource.
        binding.model = CommonItemCommentsHeaderBindingModel("Comments")

        binding.executePendingBindings()

    }
    private fun configureCommentsViewHolder(holder: BindingViewHolder, location: Location) {

        val binding = holder.binding as CommonItemResultsCommentBinding
        // getOrNull guards against a position past the end of the list, for example after comments
        // shrink before a rebind; such a row keeps its old content.
        val comment = comments.getOrNull(location.mPosition)

        if (comment != null) {
            binding.model = comment

            binding.executePendingBindings()
        }

    }
    //endregion

    protected abstract fun getResultsIndex() : Int
    /**
     * Called only from the header's brand image tap.
     */
    protected abstract fun showImageOverlay(imageUri: Uri?)
    /**
     * Receives every rated taster, excluded ones included.
     */
    protected abstract fun onViewTasters(tasters : List<Taster>)

}
