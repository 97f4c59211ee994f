/*
 * Shows one taster's descriptive analysis results as a sectioned RecyclerView: a brand header, an
 * exclude toggle outside MY_RESULTS mode, a box plot, and that taster's comments. While results
 * are null, only a loading row is shown. The view model's results LiveData drives everything: each
 * emission rebuilds comments and state, then notifyDataSetChanged makes getItemCount,
 * getItemViewType and onBindViewHolder read them again. Each section id doubles as its item view
 * type, so the layout inflated and the binder used both follow from the section alone. Subclasses
 * supply resultsIndex and handle the image overlay, exclude info and exclude toggling.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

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
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemBoxPlotBinding
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisResultsItemRadarPlotBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

abstract class DescriptiveAnalysisIndividualResultsRecyclerViewAdapter(
	val context: Context,
	private val lifecycleOwner: LifecycleOwner,
	private val mode: ResultsViewMode,
	private val viewModel: DescriptiveAnalysisResultsViewModel,
	private val tasterId: String
): SectionedRecyclerViewAdapter<BindingViewHolder>() {
	companion object {
		/**
		 * These values are ids, not positions: SECTION_EXCLUDE is 8, yet it is listed second in
		 * init.
		 */
		private const val SECTION_HEADER = 0
		private const val SECTION_EXCLUDE = 8
		private const val SECTION_TASTERS = 1
		private const val SECTION_RADAR_PLOT = 2
		private const val SECTION_BOX_PLOT = 3
		private const val SECTION_COMMENTS_HEADER = 4
		private const val SECTION_COMMENTS = 5
		private const val SECTION_LOADING = 6
		private const val SECTION_BOTTOM_PADDING = 7

		/**
		 * Each item type equals its section id, so view types stay distinct as long as the section
		 * ids do.
		 */
		private const val ITEM_TYPE_HEADER = SECTION_HEADER
		private const val ITEM_TYPE_EXCLUDE = SECTION_EXCLUDE
		private const val ITEM_TYPE_TASTERS = SECTION_TASTERS
		private const val ITEM_TYPE_RADAR_PLOT = SECTION_RADAR_PLOT
		private const val ITEM_TYPE_BOX_PLOT = SECTION_BOX_PLOT
		private const val ITEM_TYPE_COMMENTS_HEADER = SECTION_COMMENTS_HEADER
		private const val ITEM_TYPE_COMMENTS = SECTION_COMMENTS
		private const val ITEM_TYPE_LOADING = SECTION_LOADING
		private const val ITEM_TYPE_BOTTOM_PADDING = SECTION_BOTTOM_PADDING
	}

	/**
	 * Rebuilt on every results emission and null while the emission carries no data; the header
	 * binder skips binding while it is null.
	 */
	var state: TastingDisplayState? = null
	/**
	 * Holds only the comment rows for tasterId, rebuilt on every emission, and is empty when
	 * results are null.
	 */
	var comments: List<CommonItemResultsCommentBindingModel> = listOf()

	/**
	 * Passed through to the brand header model together with the tasting's brand, batch, sample
	 * and tags.
	 */
	protected abstract val resultsIndex: Int

	init {
		// SECTION_TASTERS and SECTION_RADAR_PLOT are left out of this list, although getItemCount
		// and getItemViewType still handle them.
		setSections(listOf(
			SECTION_HEADER,
			SECTION_EXCLUDE,
			SECTION_BOX_PLOT,
			SECTION_COMMENTS_HEADER,
			SECTION_COMMENTS,
			SECTION_LOADING,
			SECTION_BOTTOM_PADDING
		))

		// Comments are rebuilt before notifyDataSetChanged, so row counts and bound rows agree.
		// The observer is tied to lifecycleOwner.
		viewModel.resultsObservable.observe(lifecycleOwner) { resource ->
			comments = buildCommentMap(resource.data)
			// MY_RESULTS maps to the matching display mode, and every other mode maps to
			// ADMIN_RESULTS.
			state = resource.data?.let {
				TastingDisplayState(
					mode = if (mode == ResultsViewMode.MY_RESULTS) TastingDisplayMode.MY_RESULTS else TastingDisplayMode.ADMIN_RESULTS,
					tasting = it.tasting,
					user = SessionsService.currentUser
				)
			}

			notifyDataSetChanged()
		}
	}

	/**
	 * Every count depends on viewModel.results, and while it is null only SECTION_LOADING has a
	 * row. For example, across the sections listed in init, admin mode with 2 comments gives
	 * header 1, exclude 1, box plot 1, comments header 1, comments 2 and padding 1, for 7 rows. In
	 * MY_RESULTS the exclude row drops, leaving 6.
	 */
	override fun getItemCount(section: Int): Int {
		val results = viewModel.results
		return when (section) {
			SECTION_HEADER -> if (results == null) 0 else 1
			SECTION_EXCLUDE -> if (results == null || mode == ResultsViewMode.MY_RESULTS) 0 else 1
			SECTION_TASTERS -> if (results == null || mode == ResultsViewMode.MY_RESULTS) 0 else 1
			SECTION_RADAR_PLOT -> if (results == null) 0 else 1
			SECTION_BOX_PLOT -> if (results == null) 0 else 1
			// Hidden when there are no comments, so an empty list shows neither the header nor any
			// rows.
			SECTION_COMMENTS_HEADER -> if (results == null || comments.isEmpty()) 0 else 1
			SECTION_COMMENTS -> if (results == null) 0 else comments.size
			SECTION_LOADING -> if (results == null) 1 else 0
			SECTION_BOTTOM_PADDING -> if (results == null) 0 else 1
			else -> 0
		}
	}

	/**
	 * Unknown sections map to -1, which onCreateViewHolder rejects with IllegalArgumentException.
	 */
	override fun getItemViewType(location: Location): Int {
		val itemType = when (location.mSection) {
			SECTION_HEADER -> ITEM_TYPE_HEADER
			SECTION_EXCLUDE -> ITEM_TYPE_EXCLUDE
			SECTION_TASTERS -> ITEM_TYPE_TASTERS
			SECTION_RADAR_PLOT -> ITEM_TYPE_RADAR_PLOT
			SECTION_BOX_PLOT -> ITEM_TYPE_BOX_PLOT
			SECTION_COMMENTS_HEADER -> ITEM_TYPE_COMMENTS_HEADER
			SECTION_COMMENTS -> ITEM_TYPE_COMMENTS
			SECTION_LOADING -> ITEM_TYPE_LOADING
			SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
			else -> -1
		}

		return itemType
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = LayoutInflater.from(parent.context).let {
		when (viewType) {
			ITEM_TYPE_HEADER -> BindingViewHolder(it.inflate(
				R.layout.common_item_brand_header,
				parent,
				false
			))
			ITEM_TYPE_EXCLUDE -> BindingViewHolder(it.inflate(
				R.layout.common_item_rating_exclude,
				parent,
				false
			))
			ITEM_TYPE_RADAR_PLOT -> BindingViewHolder(it.inflate(
				R.layout.fragment_descriptive_analysis_results_item_radar_plot,
				parent,
				false
			))
			ITEM_TYPE_BOX_PLOT -> BindingViewHolder(it.inflate(
				R.layout.fragment_descriptive_analysis_results_item_box_plot,
				parent,
				false
			))
			ITEM_TYPE_COMMENTS_HEADER -> BindingViewHolder(it.inflate(
				R.layout.common_item_comment_header,
				parent,
				false
			))
			ITEM_TYPE_COMMENTS -> BindingViewHolder(it.inflate(
				R.layout.common_item_results_comment,
				parent,
				false
			))
			ITEM_TYPE_LOADING -> BindingViewHolder(it.inflate(
				R.layout.common_item_loading,
				parent,
				false
			))
			ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(it.inflate(
				R.layout.common_item_padding,
				parent,
				false
			))
			else -> throw IllegalArgumentException("Unsupported viewType")
		}
	}

	/**
	 * Loading and padding rows are static layouts with nothing to bind, so they fall through.
	 */
	override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {
		when (holder.itemViewType) {
			ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)
			ITEM_TYPE_EXCLUDE -> configureRatingExcludedViewHolder(holder)
			ITEM_TYPE_RADAR_PLOT -> configureRadarPlotViewHolder(holder)
			ITEM_TYPE_BOX_PLOT -> configureBoxPlotViewHolder(holder)
			ITEM_TYPE_COMMENTS_HEADER -> configureCommentHeaderViewHolder(holder)
			ITEM_TYPE_COMMENTS -> configureCommentsViewHolder(holder, location)
		}
	}

	private fun configureHeaderViewHolder(holder: BindingViewHolder) {
		val binding = holder.binding as CommonItemBrandHeaderBinding
		val results = viewModel.results
		// Returns without touching the binding, so a recycled holder keeps whatever model it
		// already had.
		if (results == null || state == null) {
			return
		}

		// The two flags are the negations of state's showBrand() and showBatchAndTags(). The
		// anonymous subclass routes brand image taps to showImageOverlay.
		binding.model = object : CommonItemBrandHeaderBindingModel(
			binding.root.context,
			results.tasting.brand,
			!state!!.showBrand(),
			!state!!.showBatchAndTags(),
			resultsIndex,
			results.tasting.batchId,
			results.tasting.sampleId,
			results.tasting.tags,
			false
		){
			override fun onBrandImageClicked() {
				showImageOverlay(results.tasting.brand.image)
			}
		}
		// Applies the new model now instead of at the next scheduled rebind.
		binding.executePendingBindings()
	}

	private fun configureRatingExcludedViewHolder(holder: BindingViewHolder) {
		val binding = holder.binding as CommonItemRatingExcludeBinding
		binding.model = object: CommonRatingExcludeBindingModel() {
			private var excludedState = viewModel.tastersRating(tasterId)?.taster?.isExcluded ?: false
			// The getter rereads the taster's flag from viewModel on each access and yields false
			// when no rating exists for tasterId. The setter only reports the change through
			// onExcludedChanged, so the shown value follows viewModel.
			override var excluded: Boolean
				get() = viewModel.tastersRating(tasterId)?.taster?.isExcluded ?: false
				set(excluded) {
					onExcludedChanged(tasterId, excluded)
					excludedState = excluded
				}

			override fun onInfo() {
				onExcludeInfo()
			}
		}
	}

	private fun configureCommentHeaderViewHolder(holder: BindingViewHolder) {
		val binding = holder.binding as CommonItemCommentHeaderBinding
		// The label is a fixed string.
		binding.model = CommonItemCommentsHeaderBindingModel("Comments")
		binding.executePendingBindings()
	}

	protected abstract fun onExcludeInfo()

	protected abstract fun onExcludedChanged(tasterId: String, excluded: Boolean)

	private fun configureRadarPlotViewHolder(holder: BindingViewHolder) {
		val binding = holder.binding as FragmentDescriptiveAnalysisResultsItemRadarPlotBinding
		// A model is created on the first bind only; it registers its own observer on
		// lifecycleOwner and updates itself.
		binding.model = binding.model ?: DescriptiveAnalysisResultsBindingModel(lifecycleOwner, viewModel)
		binding.executePendingBindings()
	}

	private fun configureBoxPlotViewHolder(holder: BindingViewHolder) {
		val binding = holder.binding as FragmentDescriptiveAnalysisResultsItemBoxPlotBinding
		// Works the same way as the radar plot: a recycled holder keeps its existing model, and a
		// new one is scoped to tasterId.
		binding.model = binding.model ?: DescriptiveAnalysisResultsBoxPlotBindingModel(lifecycleOwner, viewModel, tasterId)
		binding.executePendingBindings()
	}

	private fun configureCommentsViewHolder(holder: BindingViewHolder, location: Location) {
		val binding = holder.binding as CommonItemResultsCommentBinding

		// getOrNull guards against a position past the end of comments. In that case the holder
		// keeps its previous model.
		comments.getOrNull(location.mPosition)?.let {
			binding.model = it
			binding.executePendingBindings()
		}
	}

	protected abstract fun showImageOverlay(brandImage: Uri?)

	/**
	 * Keeps only the ratings whose taster id equals tasterId and maps each one to a comment row,
	 * turning a null comment into an empty string and ignoring image taps. Null results or null
	 * ratings give an empty list.
	 */
	private fun buildCommentMap(dao: DescriptiveAnalysisResults?): List<CommonItemResultsCommentBindingModel> = dao?.ratings?.filter {
		it.taster.id == tasterId
	}?.map {
		object : CommonItemResultsCommentBindingModel(
			0,
			taster = it.taster,
			tasterProfileColor = it.taster.getTasterProfileColor(context),
			comment = it.comment ?: ""
		) {
			override fun onImageClick() {}
		}
	} ?: listOf()
}
