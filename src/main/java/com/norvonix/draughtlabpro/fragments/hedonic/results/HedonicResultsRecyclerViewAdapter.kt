/*
 * Shows hedonic tasting results as a sectioned list: a brand header, a taster count, mean and
 * spread stats, a bar chart with one row per scale entry, then up to nine comment groups, each
 * with its own header. The constructor registers the sections and subscribes to the view model. On
 * each result it rebuilds the comment map and display state, then refreshes everything.
 * getItemCount decides how many rows each section gets from viewModel.results, mode and comments.
 * getItemViewType maps a section to a layout type, onCreateViewHolder inflates that layout, and
 * onBindViewHolder fills it. Subclasses supply resultsIndex, taster navigation and the image
 * overlay.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.results

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartRowBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBinding
import com.norvonix.draughtlabpro.databinding.CommonItemStatsViewBinding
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
import com.norvonix.draughtlabpro.models.tastings.hedonic.results.HedonicResults
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter

/**
 * Abstract, so a concrete screen must supply resultsIndex, onViewTasters and showImageOverlay. The
 * mode chosen at construction switches between a personal view (MY_RESULTS) and an all-tasters
 * view, and it stays fixed for the adapter's life.
 */
abstract class HedonicResultsRecyclerViewAdapter(
  val context: Context,
  lifecycleOwner: LifecycleOwner,
  private val mode: ResultsViewMode,
  private val viewModel: HedonicResultsViewModel
) :
  SectionedRecyclerViewAdapter<BindingViewHolder>() {

  /* Variables */

  var state: TastingDisplayState? = null
  /**
   * Comment models grouped by the model's ratingValue and sorted by key. getCommentCount looks
   * keys up as 0 to 8, so a key outside that range never produces rows. For example, ratings with
   * values 2, 2 and 5 give {2=[a, b], 5=[c]}, so only SECTION_COMMENTS_3 and SECTION_COMMENTS_6
   * get rows.
   */
  var comments: Map<Int, List<CommonItemResultsCommentBindingModel>> = mapOf()

  /* Constructor */

  init {

    // Configure

    val sections = ArrayList<Int>()
    // The order of these additions, not the constants' numeric values, is what reaches
    // setSections. SECTION_STATS_VIEW is 26 yet comes third, and SECTION_LOADING is 5 yet comes
    // near the end.
    sections.add(SECTION_HEADER)
    sections.add(SECTION_TASTERS)
    sections.add(SECTION_STATS_VIEW)
    sections.add(SECTION_BAR_CHART_HEADER)
    sections.add(SECTION_BAR_CHART_ROW)
    sections.add(SECTION_BAR_CHART_FOOTER)
    sections.add(SECTION_COMMENTS_1_HEADER)
    sections.add(SECTION_COMMENTS_1)
    sections.add(SECTION_COMMENTS_2_HEADER)
    sections.add(SECTION_COMMENTS_2)
    sections.add(SECTION_COMMENTS_3_HEADER)
    sections.add(SECTION_COMMENTS_3)
    sections.add(SECTION_COMMENTS_4_HEADER)
    sections.add(SECTION_COMMENTS_4)
    sections.add(SECTION_COMMENTS_5_HEADER)
    sections.add(SECTION_COMMENTS_5)
    sections.add(SECTION_COMMENTS_6_HEADER)
    sections.add(SECTION_COMMENTS_6)
    sections.add(SECTION_COMMENTS_7_HEADER)
    sections.add(SECTION_COMMENTS_7)
    sections.add(SECTION_COMMENTS_8_HEADER)
    sections.add(SECTION_COMMENTS_8)
    sections.add(SECTION_COMMENTS_9_HEADER)
    sections.add(SECTION_COMMENTS_9)
    sections.add(SECTION_EMPTY_COMMENTS)
    sections.add(SECTION_LOADING)
    sections.add(SECTION_BOTTOM_PADDING)

    // Every section is registered up front. Sections with nothing to show are hidden by returning
    // 0 from getItemCount rather than by removing them here.
    setSections(sections)

    // Observe data changes

    this.viewModel.resultsObservable.observe(lifecycleOwner) {
      // When data is null this yields an empty map, which makes SECTION_EMPTY_COMMENTS report one
      // row if results are present.
      comments = buildCommentMap(it.data)
      state = if (it.data != null) {
        // The results mode is translated into the display mode that TastingDisplayState expects,
        // and the current session user is captured with it. That user is later used to tick the
        // user's own bar chart row.
        TastingDisplayState(
          if (mode == ResultsViewMode.MY_RESULTS) TastingDisplayMode.MY_RESULTS else TastingDisplayMode.ADMIN_RESULTS,
          it.data,
          SessionsService.currentUser
        )
      } else {
        null
      }
      // A full refresh is used because a new result can change the row count of almost every
      // section.
      notifyDataSetChanged()
    }
  }

  /**
   * Keeps a rating only if it has comment text or at least one image and its taster is not
   * excluded. In MY_RESULTS the taster must also be the session's current user, so at most that
   * user's own ratings survive. Null data or null ratings give an empty map.
   */
  private fun buildCommentMap(data: HedonicResults?): Map<Int, List<CommonItemResultsCommentBindingModel>> {

    return data?.ratings?.filter {
      val hasContent = it.comment.isNotEmpty() || it.images.isNotEmpty()
      if (mode == ResultsViewMode.MY_RESULTS) {
        it.taster.id == SessionsService.currentUser?.id &&
            !it.taster.isExcluded &&
            hasContent
      } else {
        !it.taster.isExcluded &&
            hasContent
      }
    }?.map {
      // An anonymous subclass is used so the click can reach showImageOverlay. Only the first
      // image of a rating opens, and nothing happens if there are no images.
      object :
        CommonItemResultsCommentBindingModel(it.value, it.taster, it.taster.getTasterProfileColor(context), it.comment, it.images) {
        override fun onImageClick() {
          it.images.firstOrNull()?.let { image -> showImageOverlay(image.uri) }
        }
      }
    }?.groupBy {
      // After grouping, toSortedMap orders the buckets by rating value. Each list keeps the order
      // in which the ratings arrived.
      it.ratingValue
    }?.toSortedMap() ?: mapOf()
  }

  /* Lifecycle */

  override fun getItemCount(section: Int): Int {
    // With results present the answer depends on the section. Without results, only
    // SECTION_LOADING reports a row. SECTION_LOADING falls to the else branch here, so the loading
    // row disappears as soon as results exist.
    this.viewModel.results?.let { result ->
      return when (section) {
        SECTION_HEADER,
        SECTION_BAR_CHART_HEADER,
        SECTION_BAR_CHART_FOOTER ->
          1
        // The taster summary row is hidden in MY_RESULTS, and the same rule applies to the stats
        // view below.
        SECTION_TASTERS ->
          if (mode == ResultsViewMode.MY_RESULTS) 0 else 1
        // One bar chart row per scale entry. configureBarChartRowViewHolder uses the row position
        // as the intensity index.
        SECTION_BAR_CHART_ROW ->
          result.scale?.size ?: 0
        // Each comment header appears only when its bucket has comments. An empty rating value
        // therefore shows neither a header nor rows.
        SECTION_COMMENTS_1_HEADER ->
          getHeaderCount(0)
        SECTION_COMMENTS_2_HEADER ->
          getHeaderCount(1)
        SECTION_COMMENTS_3_HEADER ->
          getHeaderCount(2)
        SECTION_COMMENTS_4_HEADER ->
          getHeaderCount(3)
        SECTION_COMMENTS_5_HEADER ->
          getHeaderCount(4)
        SECTION_COMMENTS_6_HEADER ->
          getHeaderCount(5)
        SECTION_COMMENTS_7_HEADER ->
          getHeaderCount(6)
        SECTION_COMMENTS_8_HEADER ->
          getHeaderCount(7)
        SECTION_COMMENTS_9_HEADER ->
          getHeaderCount(8)
        SECTION_COMMENTS_1 ->
          getCommentCount(0)
        SECTION_COMMENTS_2 ->
          getCommentCount(1)
        SECTION_COMMENTS_3 ->
          getCommentCount(2)
        SECTION_COMMENTS_4 ->
          getCommentCount(3)
        SECTION_COMMENTS_5 ->
          getCommentCount(4)
        SECTION_COMMENTS_6 ->
          getCommentCount(5)
        SECTION_COMMENTS_7 ->
          getCommentCount(6)
        SECTION_COMMENTS_8 ->
          getCommentCount(7)
        SECTION_COMMENTS_9 ->
          getCommentCount(8)
        SECTION_BOTTOM_PADDING ->
          1
        // A placeholder row appears only when no rating passed the filter in buildCommentMap.
        SECTION_EMPTY_COMMENTS ->
          if (comments.isEmpty()) 1 else 0
        SECTION_STATS_VIEW ->
          if (mode == ResultsViewMode.MY_RESULTS) 0 else 1
        else ->
          0
      }
    }
    // Reached when viewModel.results is null.
    return if (section == SECTION_LOADING) {
      1
    } else {
      0
    }
  }

  /**
   * The argument is treated as a key of comments (a rating value), not as a list index. A missing
   * key counts as zero rows.
   */
  private fun getCommentCount(scaleIndex: Int) =
    comments.get(scaleIndex)?.size ?: 0

  /**
   * Yields 0 or 1, so the header row is shown only when its bucket holds at least one comment.
   */
  private fun getHeaderCount(scaleIndex: Int) =
    if (getCommentCount(scaleIndex) > 0) 1 else 0

  /**
   * All nine comment header sections share one view type, and all nine comment sections share
   * another. The bind step tells them apart through location.mSection. An unknown section returns
   * -1, which onCreateViewHolder rejects.
   */
  override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {
    return when (location.mSection) {
      SECTION_HEADER -> ITEM_TYPE_HEADER
      SECTION_TASTERS -> ITEM_TYPE_TASTERS
      SECTION_BAR_CHART_HEADER -> ITEM_TYPE_BAR_CHART_HEADER
      SECTION_BAR_CHART_ROW -> ITEM_TYPE_BAR_CHART_ROW
      SECTION_BAR_CHART_FOOTER -> ITEM_TYPE_BAR_CHART_FOOTER
      SECTION_COMMENTS_1_HEADER,
      SECTION_COMMENTS_2_HEADER,
      SECTION_COMMENTS_3_HEADER,
      SECTION_COMMENTS_4_HEADER,
      SECTION_COMMENTS_5_HEADER,
      SECTION_COMMENTS_6_HEADER,
      SECTION_COMMENTS_7_HEADER,
      SECTION_COMMENTS_8_HEADER,
      SECTION_COMMENTS_9_HEADER -> ITEM_TYPE_COMMENTS_HEADER
      SECTION_COMMENTS_1,
      SECTION_COMMENTS_2,
      SECTION_COMMENTS_3,
      SECTION_COMMENTS_4,
      SECTION_COMMENTS_5,
      SECTION_COMMENTS_6,
      SECTION_COMMENTS_7,
      SECTION_COMMENTS_8,
      SECTION_COMMENTS_9 -> ITEM_TYPE_COMMENTS
      SECTION_EMPTY_COMMENTS -> ITEM_TYPE_EMPTY_COMMENTS
      SECTION_LOADING -> ITEM_TYPE_LOADING
      SECTION_BOTTOM_PADDING -> ITEM_TYPE_BOTTOM_PADDING
      SECTION_STATS_VIEW -> ITEM_TYPE_STATS_VIEW
      else -> -1
    }
  }

  /**
   * Each type inflates its own layout without attaching it to the parent. Types not listed here
   * throw IllegalArgumentException.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      ITEM_TYPE_HEADER ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false))
      ITEM_TYPE_TASTERS ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_rating_tasters, parent, false))
      ITEM_TYPE_BAR_CHART_HEADER ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_header, parent, false))
      ITEM_TYPE_BAR_CHART_ROW ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_row, parent, false))
      ITEM_TYPE_BAR_CHART_FOOTER ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_footer, parent, false))
      ITEM_TYPE_COMMENTS_HEADER ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_comment_header, parent, false))
      ITEM_TYPE_COMMENTS ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_results_comment, parent, false))
      ITEM_TYPE_EMPTY_COMMENTS ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_results_empty_comment, parent, false))
      ITEM_TYPE_LOADING ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false))
      ITEM_TYPE_BOTTOM_PADDING ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false))
      ITEM_TYPE_STATS_VIEW ->
        BindingViewHolder(inflater.inflate(R.layout.common_item_stats_view, parent, false))
      else ->
        throw IllegalArgumentException("Unsupported viewType")
    }
  }

  /**
   * Only types that carry data are bound. The footer, empty-comments, loading and padding rows
   * keep their inflated layout unchanged.
   */
  override fun onBindViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

    when (holder.itemViewType) {
      // Static
      ITEM_TYPE_HEADER ->
        configureHeaderViewHolder(holder)
      ITEM_TYPE_TASTERS ->
        configureTastersViewHolder(holder)
      ITEM_TYPE_STATS_VIEW ->
        configureStatsViewHolder(holder)
      ITEM_TYPE_BAR_CHART_HEADER ->
        configureBarChartHeaderViewHolder(holder)
      ITEM_TYPE_BAR_CHART_ROW ->
        configureBarChartRowViewHolder(holder, location)
      // Comments
      ITEM_TYPE_COMMENTS_HEADER ->
        configureCommentHeaderViewHolder(holder, location)
      ITEM_TYPE_COMMENTS ->
        configureCommentsViewHolder(holder, location)
    }
  }

  /**
   * Mean and standard deviation are formatted with the context-aware NumberHelper extension. If
   * results are null, nothing is bound.
   */
  private fun configureStatsViewHolder(holder: BindingViewHolder) {
    val binding = holder.binding as CommonItemStatsViewBinding
    viewModel.results?.let { results ->
      binding.model = CommonItemStatsViewBindingModel(
        mean = with(NumberHelper) { results.mean.toFormattedString(context) },
        stddev = with(NumberHelper) { results.standardDeviation.toFormattedString(context) },
      )
      binding.executePendingBindings()
    }
  }

  /**
   * The header text is the description of the scale value whose index matches the section's number
   * minus one. For example, SECTION_COMMENTS_3_HEADER reads index 2. Missing results or an
   * unmatched section give an empty string.
   */
  private fun configureCommentHeaderViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
    val binding = holder.binding as CommonItemCommentHeaderBinding
    val header =
      viewModel.results?.let { results ->
        when (location.mSection) {
          SECTION_COMMENTS_1_HEADER -> results.scale.getValue(0).description
          SECTION_COMMENTS_2_HEADER -> results.scale.getValue(1).description
          SECTION_COMMENTS_3_HEADER -> results.scale.getValue(2).description
          SECTION_COMMENTS_4_HEADER -> results.scale.getValue(3).description
          SECTION_COMMENTS_5_HEADER -> results.scale.getValue(4).description
          SECTION_COMMENTS_6_HEADER -> results.scale.getValue(5).description
          SECTION_COMMENTS_7_HEADER -> results.scale.getValue(6).description
          SECTION_COMMENTS_8_HEADER -> results.scale.getValue(7).description
          SECTION_COMMENTS_9_HEADER -> results.scale.getValue(8).description
          else -> ""
        }
      } ?: ""
    binding.model = CommonItemCommentsHeaderBindingModel(header)
    binding.executePendingBindings()
  }

  /**
   * The section picks the bucket key (SECTION_COMMENTS_1 maps to 0), and mPosition picks the
   * comment within that bucket. For example, with comments {2=[a, b]}, position 1 of
   * SECTION_COMMENTS_3 binds b.
   */
  private fun configureCommentsViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
    val binding = holder.binding as CommonItemResultsCommentBinding
    val comment =
      viewModel.results?.let {
        val scale =
          when (location.mSection) {
            SECTION_COMMENTS_1 -> 0
            SECTION_COMMENTS_2 -> 1
            SECTION_COMMENTS_3 -> 2
            SECTION_COMMENTS_4 -> 3
            SECTION_COMMENTS_5 -> 4
            SECTION_COMMENTS_6 -> 5
            SECTION_COMMENTS_7 -> 6
            SECTION_COMMENTS_8 -> 7
            SECTION_COMMENTS_9 -> 8
            else -> null
          }
        if (scale != null) {
          comments[scale]?.get(location.mPosition)
        } else {
          null
        }
      }
    // If no comment is found, the binding is left untouched.
    if (comment != null) {
      binding.model = comment
      binding.executePendingBindings()
    }
  }

  /**
   * Binds only when both results and state are present. The model receives the negation of
   * showBrand and showBatchAndTags, so its flags mean hide rather than show.
   */
  private fun configureHeaderViewHolder(holder: BindingViewHolder) {
    val binding = holder.binding as CommonItemBrandHeaderBinding
    val results = viewModel.results
    if (results != null && state != null) {
      binding.model = object : CommonItemBrandHeaderBindingModel(
        binding.root.context,
        results.brand,
        !state!!.showBrand(),
        !state!!.showBatchAndTags(),
        resultsIndex,
        results.batchId,
        results.sampleId,
        results.tags,
        false
      ) {
        override fun onBrandImageClicked() {
          showImageOverlay(results.brand.image)
        }
      }
      binding.executePendingBindings()
    }
  }

  /**
   * The count passed to the model is every rating, including excluded tasters. The click handler
   * reads viewModel.results again when it fires, so it uses the latest ratings rather than the
   * ones present at bind time.
   */
  private fun configureTastersViewHolder(holder: BindingViewHolder) {
    val binding = holder.binding as CommonItemRatingTastersBinding
    viewModel.results?.let { results ->
      binding.model = object : CommonItemRatingTastersBindingModel(binding.root.context, results.ratings.size) {
        override fun onSelect(view: View) {
          onViewTasters(viewModel.results?.ratings?.map { it.taster } ?: listOf())
        }
      }
      binding.executePendingBindings()
    }
  }

  /**
   * The label is the fixed text "Preference", and both callbacks are empty, so this row does
   * nothing when tapped.
   */
  private fun configureBarChartHeaderViewHolder(holder: BindingViewHolder) {
    val binding = holder.binding as CommonItemBarChartHeaderBinding
    binding.model = object : CommonItemBarChartHeaderBindingModel("Preference", false, false, false, null) {
      override fun onSelect() {

      }

      override fun onCheckChanged() {

      }
    }
    binding.executePendingBindings()
  }

  /**
   * The row at position p uses the aggregate whose intensityIndex equals p, and its tasters count
   * as the total. The bar width is that total over the largest total across all aggregates. For
   * example, totals of 3 and 6 give widths of 0.5 and 1.0. If every total is 0, the width is 0.
   */
  private fun configureBarChartRowViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {
    val binding = holder.binding as CommonItemBarChartRowBinding
    viewModel.results?.let { results ->
      val aggregate = results.aggregateRatings.firstOrNull { it.intensityIndex == location.mPosition }
      val total = aggregate?.tasters?.size ?: 0
      val totalMax = results.aggregateRatings.maxByOrNull { it.tasters.size }?.tasters?.size ?: 0
      val description = if (mode == ResultsViewMode.MY_RESULTS) results.scale.getDescription(location.mPosition) else
        "${results.scale.getDescription(location.mPosition)} - ${results.scale.toDomainValue(results.scale.getValue(location.mPosition))}"
      binding.model = object : CommonItemBarChartRowBindingModel(
        label = description,
        barColor = ContextCompat.getColor(binding.root.context, R.color.colorBrandRed),
        rawBarLabel = if (mode == ResultsViewMode.MY_RESULTS) "" else total.toString(),
        barPercentage = if (totalMax > 0) total.toFloat() / totalMax else 0f,
        clickable = mode != ResultsViewMode.MY_RESULTS,
        checked = aggregate?.tasters?.any { it.id == state?.user?.id } ?: false,
        checkable = mode == ResultsViewMode.MY_RESULTS,
        mode = mode
      ) {
        // Opens the tasters behind this bar, or an empty list if no aggregate matched the
        // position.
        override fun onSelect() {
          onViewTasters(aggregate?.tasters ?: listOf())
        }

        override fun onCheckChanged() {

        }
      }
      binding.executePendingBindings()
    }
  }

  /* Properties */

  protected abstract val resultsIndex: Int

  /* Methods */

  protected abstract fun onViewTasters(tasters: List<Taster>)

  /**
   * Receives the first comment image's uri or the brand image from the bind methods above. The
   * subclass decides how to present it.
   */
  protected abstract fun showImageOverlay(imageUri: Uri?)

  /* Companion */

  companion object {

    // Section identifiers. They are keys for getItemCount and getItemViewType, and their values
    // are not the display order.
    private const val SECTION_HEADER = 0
    private const val SECTION_TASTERS = 1
    private const val SECTION_BAR_CHART_HEADER = 2
    private const val SECTION_BAR_CHART_ROW = 3
    private const val SECTION_BAR_CHART_FOOTER = 4
    private const val SECTION_LOADING = 5
    private const val SECTION_BOTTOM_PADDING = 6
    private const val SECTION_COMMENTS_1_HEADER = 7
    private const val SECTION_COMMENTS_1 = 8
    private const val SECTION_COMMENTS_2_HEADER = 9
    private const val SECTION_COMMENTS_2 = 10
    private const val SECTION_COMMENTS_3_HEADER = 11
    private const val SECTION_COMMENTS_3 = 12
    private const val SECTION_COMMENTS_4_HEADER = 13
    private const val SECTION_COMMENTS_4 = 14
    private const val SECTION_COMMENTS_5_HEADER = 15
    private const val SECTION_COMMENTS_5 = 16
    private const val SECTION_COMMENTS_6_HEADER = 17
    private const val SECTION_COMMENTS_6 = 18
    private const val SECTION_COMMENTS_7_HEADER = 19
    private const val SECTION_COMMENTS_7 = 20
    private const val SECTION_COMMENTS_8_HEADER = 21
    private const val SECTION_COMMENTS_8 = 22
    private const val SECTION_COMMENTS_9_HEADER = 23
    private const val SECTION_COMMENTS_9 = 24
    private const val SECTION_EMPTY_COMMENTS = 25
    private const val SECTION_STATS_VIEW = 26

    // View types returned by getItemViewType and switched on in onCreateViewHolder and
    // onBindViewHolder. Each value has to match in all three places.
    private const val ITEM_TYPE_HEADER = 0
    private const val ITEM_TYPE_TASTERS = 1
    private const val ITEM_TYPE_BAR_CHART_HEADER = 2
    private const val ITEM_TYPE_BAR_CHART_ROW = 3
    private const val ITEM_TYPE_BAR_CHART_FOOTER = 4
    private const val ITEM_TYPE_COMMENTS_HEADER = 5
    private const val ITEM_TYPE_COMMENTS = 6
    private const val ITEM_TYPE_EMPTY_COMMENTS = 7
    private const val ITEM_TYPE_LOADING = 8
    private const val ITEM_TYPE_BOTTOM_PADDING = 9
    private const val ITEM_TYPE_STATS_VIEW = 10
  }
}
