/*
 * Builds a sectioned results list for one tasting: a brand header, a tasters row, a loading row,
 * category tabs, a pie chart, the overall picks and a bar chart of individual ratings, ending with
 * bottom padding. Visibility of each section is recomputed from the current results, view mode and
 * selected category whenever the list asks for counts. The inner ChartData turns the selected
 * category's aggregate results into an ordered list of bar chart rows, plus pie slices for aromas.
 * Its check handlers edit the shared overall list and call back into the adapter, which issues the
 * matching insert, remove or change notifications. Subclasses supply navigation and the brand
 * image overlay through the abstract hooks.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartRowBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemOverallRowBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemPieChartBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeResultsItemTabBarBinding;
import com.norvonix.draughtlabpro.fragments.common.GroupedCheckedItemBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorStringScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.AggregateResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.ui.views.ChartBarView;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsOverallRowViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsPieChartViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeResultsTabBarViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.PieChartSliceViewModel;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Base adapter that subclasses complete by implementing the navigation and callback hooks declared
 * further down.
 */
abstract class DescribeResultsRecyclerViewAdapter
	extends SectionedRecyclerViewAdapter<BindingViewHolder>
{
	/**
	 * Section ids, passed to setSections in this order, so the value order is also the on-screen
	 * order.
	 */
	private static final int SECTION_HEADER = 0;
	private static final int SECTION_TASTERS = 1;
	private static final int SECTION_LOADING = 2;
	private static final int SECTION_TAB_BAR = 3;
	private static final int SECTION_PIE_CHART = 4;
	private static final int SECTION_OVERALL_HEADER = 5;
	private static final int SECTION_OVERALL = 6;
	private static final int SECTION_BAR_CHART = 7;
	private static final int SECTION_BOTTOM_PADDING = 8;

	/**
	 * View types returned by getItemViewType; onCreateViewHolder maps each one to its layout.
	 */
	private static final int ITEM_TYPE_HEADER = 0;
	private static final int ITEM_TYPE_TASTERS = 1;
	private static final int ITEM_TYPE_TAB_BAR = 2;
	private static final int ITEM_TYPE_PIE_CHART = 3;
	private static final int ITEM_TYPE_OVERALL_HEADER = 4;
	private static final int ITEM_TYPE_OVERALL_ROW = 5;
	private static final int ITEM_TYPE_BAR_CHART_HEADER = 6;
	private static final int ITEM_TYPE_BAR_CHART_ROW = 7;
	private static final int ITEM_TYPE_BAR_CHART_FOOTER = 8;
	private static final int ITEM_TYPE_LOADING = 9;
	private static final int ITEM_TYPE_BOTTOM_PADDING = 10;

	/**
	 * Fields are assigned before generateChartData runs, because the anonymous ChartData reads
	 * mViewMode and mCurrentCategory while building its rows. With null results, the chart is
	 * still built from an empty AggregateResults and only the loading and padding sections show
	 * rows.
	 */
	DescribeResultsRecyclerViewAdapter(@NonNull Context context, @NonNull ResultsViewMode viewMode, @Nullable DescribeResults describeResults, @NonNull Flavor.Category category)
	{
		mViewMode = viewMode;
		mCurrentCategory = category;
		mDescribeResults = describeResults;

		mChartData = generateChartData(context);

		if (describeResults != null)
		{
			// Display state exists only when results exist; the header binder checks for null
			// before using it.
			mTastingDisplayState = new TastingDisplayState(
				viewMode == ResultsViewMode.MY_RESULTS
					? TastingDisplayMode.MY_RESULTS
					: TastingDisplayMode.ADMIN_RESULTS,
				describeResults,
				SessionsService.Companion.getCurrentUser()
			);
		}

		setSections(Arrays.asList(
			SECTION_HEADER,
			SECTION_TASTERS,
			SECTION_LOADING,
			SECTION_TAB_BAR,
			SECTION_PIE_CHART,
			SECTION_OVERALL_HEADER,
			SECTION_OVERALL,
			SECTION_BAR_CHART,
			SECTION_BOTTOM_PADDING
		));
	}

	/**
	 * Returns how many rows a section shows, and is evaluated again on every call, so changes to
	 * the overall list or to the category show up at the next layout.
	 */
	@Override
	protected int getItemCount(int section)
	{
		switch (section)
		{
			case SECTION_HEADER:
				return mDescribeResults == null ? 0 : 1;
			// The tasters row is hidden in MY_RESULTS mode and also while results are missing.
			case SECTION_TASTERS:
				return mViewMode == ResultsViewMode.MY_RESULTS
					? 0
					: (mDescribeResults == null ? 0 : 1);
			// The loading row is the inverse of the data sections: exactly one row while results
			// are null, none once they exist.
			case SECTION_LOADING:
				return mDescribeResults != null ? 0 : 1;
			case SECTION_TAB_BAR:
				return mDescribeResults == null ? 0 : 1;
			// Since && binds tighter than ||, this reads (no results || (not AROMA && some
			// individual count > 0)) ? 0 : 1. So the row appears when results exist and either the
			// category is AROMA or no individual result in the category has a positive count.
			case SECTION_PIE_CHART:
				return mDescribeResults == null
					|| mCurrentCategory != Flavor.Category.AROMA
					&& FluentIterable.from(getAggregateResultsByCategory(mCurrentCategory).mIndividual)
					.anyMatch(results -> results != null && results.getCount() > 0) ? 0 : 1;
			// The header shows only when the overall section would have at least one row, which
			// keeps the header and its rows appearing and disappearing together.
			case SECTION_OVERALL_HEADER:
				return mDescribeResults == null
					|| mCurrentCategory == Flavor.Category.AROMA
					|| getAggregateResultsByCategory(mCurrentCategory).mOverall.isEmpty() ? 0 : 1;
			case SECTION_OVERALL:
				return mDescribeResults == null || mCurrentCategory == Flavor.Category.AROMA
					? 0
					: getAggregateResultsByCategory(mCurrentCategory).mOverall.size();
			// The bar chart section has one adapter row per RowData entry, headers and footers
			// included.
			case SECTION_BAR_CHART:
				return mDescribeResults != null
					? mChartData.getRowCount()
					: 0;
			case SECTION_BOTTOM_PADDING:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * Maps a section row to a view type; within the bar chart section the type comes from the
	 * stored RowData, so headers, bars and footers keep their order.
	 */
	@Override
	protected int getItemViewType(@NonNull Location location)
	{
		switch (location.mSection)
		{
			case SECTION_HEADER:
				return ITEM_TYPE_HEADER;
			case SECTION_TASTERS:
				return ITEM_TYPE_TASTERS;
			case SECTION_LOADING:
				return ITEM_TYPE_LOADING;
			case SECTION_TAB_BAR:
				return ITEM_TYPE_TAB_BAR;
			case SECTION_PIE_CHART:
				return ITEM_TYPE_PIE_CHART;
			case SECTION_OVERALL_HEADER:
				return ITEM_TYPE_OVERALL_HEADER;
			case SECTION_OVERALL:
				return ITEM_TYPE_OVERALL_ROW;
			case SECTION_BAR_CHART:
				return mChartData.getRowViewType(location.mPosition);
			case SECTION_BOTTOM_PADDING:
				return ITEM_TYPE_BOTTOM_PADDING;
			default:
				return -1;
		}
	}

	/**
	 * Inflates the layout for each view type; an unknown type throws IllegalArgumentException.
	 */
	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType)
		{
			case ITEM_TYPE_HEADER:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false));
			case ITEM_TYPE_TASTERS:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_rating_tasters, parent, false));
			case ITEM_TYPE_TAB_BAR:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_describe_results_item_tab_bar, parent, false));
			case ITEM_TYPE_PIE_CHART:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_describe_results_item_pie_chart, parent, false));
			case ITEM_TYPE_OVERALL_HEADER:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_describe_results_item_overall_header, parent, false));
			case ITEM_TYPE_OVERALL_ROW:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_describe_results_item_overall_row, parent, false));
			case ITEM_TYPE_BAR_CHART_HEADER:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_header, parent, false));
			case ITEM_TYPE_BAR_CHART_ROW:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_row, parent, false));
			case ITEM_TYPE_BAR_CHART_FOOTER:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_bar_chart_footer, parent, false));
			case ITEM_TYPE_LOADING:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));
			case ITEM_TYPE_BOTTOM_PADDING:
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false));
			default:
				throw new IllegalArgumentException("Unsupported viewType");
		}
	}

	/**
	 * Dispatches on the holder's view type. Loading, overall header, bar chart footer and bottom
	 * padding rows have no case here and are shown without binding a model.
	 */
	@Override
	protected void onBindViewHolder(final BindingViewHolder holder, Location location)
	{
		switch (holder.getItemViewType())
		{
			case ITEM_TYPE_HEADER:
				configureHeaderViewHolder(holder);
				break;
			case ITEM_TYPE_TASTERS:
				configureTastersViewHolder(holder);
				break;
			case ITEM_TYPE_TAB_BAR:
				configureTabBarViewHolder(holder);
				break;
			case ITEM_TYPE_PIE_CHART:
				configurePieChartViewHolder(holder);
				break;
			case ITEM_TYPE_OVERALL_ROW:
				configureOverallRowViewHolder(holder, location);
				break;
			case ITEM_TYPE_BAR_CHART_HEADER:
				configureBarChartHeaderViewHolder(holder, location);
				break;
			case ITEM_TYPE_BAR_CHART_ROW:
				configureBarChartRowViewHolder(holder, location);
				break;
		}
	}

	/**
	 * Category whose data is in mChartData and the category-dependent sections; it changes only
	 * through setCurrentCategory.
	 */
	@Nullable
	private Flavor.Category mCurrentCategory;

	/**
	 * Binds brand, batch, sample and tags; the two show flags from the display state are passed
	 * negated. Exits early without a model if results or display state are missing.
	 */
	private void configureHeaderViewHolder(final BindingViewHolder holder)
	{
		CommonItemBrandHeaderBinding binding = (CommonItemBrandHeaderBinding)holder.getBinding();
		if (mDescribeResults == null || mTastingDisplayState == null) return;
		binding.setModel(new CommonItemBrandHeaderBindingModel(
			binding.getRoot().getContext(),
			mDescribeResults.getBrand(),
			!mTastingDisplayState.showBrand(),
			!mTastingDisplayState.showBatchAndTags(),

			getResultsIndex(),
			mDescribeResults.getBatchId(),
			mDescribeResults.getSampleId(),
			mDescribeResults.getTags(),
			false)
		{
			@Override
			public void onBrandImageClicked()
			{
				// Tapping the brand image sends the brand's image Uri to showImageOverlay.
				showImageOverlay(mDescribeResults.getBrand().getImage());
			}
		});
		binding.executePendingBindings();
	}

	/**
	 * Shows the number of tasters; selecting the row calls onRequestTasters.
	 */
	private void configureTastersViewHolder(final BindingViewHolder holder)
	{
		CommonItemRatingTastersBinding binding = (CommonItemRatingTastersBinding)holder.getBinding();
		if (mDescribeResults == null) return;
		binding.setModel(new CommonItemRatingTastersBindingModel(
			binding.getRoot().getContext(),
			mDescribeResults.getTasters().size())
		{
			@Override
			public void onSelect(View view)
			{
				onRequestTasters();
			}
		});
		binding.executePendingBindings();
	}

	/**
	 * Builds tabs only for categories whose flavor map is non-empty, always in the order visual,
	 * aroma, taste, mouthfeel, and marks mCurrentCategory as selected.
	 */
	private void configureTabBarViewHolder(final BindingViewHolder holder)
	{
		FragmentDescribeResultsItemTabBarBinding binding = (FragmentDescribeResultsItemTabBarBinding)holder.getBinding();
		List<Pair<Flavor.Category, Integer>> data = new ArrayList<>();
		if (mDescribeResults != null)
		{
			FlavorMap flavorMap = mDescribeResults.getBrand().getFlavorMap();
			if (!flavorMap.get(Flavor.Category.VISUAL).isEmpty())
				data.add(Pair.create(Flavor.Category.VISUAL, R.string.flavor_category_visual_title));
			if (!flavorMap.get(Flavor.Category.AROMA).isEmpty())
				data.add(Pair.create(Flavor.Category.AROMA, R.string.flavor_category_aromas_title));
			if (!flavorMap.get(Flavor.Category.TASTE).isEmpty())
				data.add(Pair.create(Flavor.Category.TASTE, R.string.flavor_category_tastes_title));
			if (!flavorMap.get(Flavor.Category.MOUTHFEEL).isEmpty())
				data.add(Pair.create(Flavor.Category.MOUTHFEEL, R.string.flavor_category_mouthfeel_title));
			binding.setModel(new DescribeResultsTabBarViewModel(data, mCurrentCategory)
			{
				@Override
				public void onSelectTab(Flavor.Category category, boolean userInitiated)
				{
					// Tab selection is forwarded to selectCategory; this adapter does not change
					// category itself, so a subclass is expected to call setCurrentCategory.
					selectCategory(category, userInitiated);
				}
			});
		}
		binding.executePendingBindings();
	}

	/**
	 * The pie chart gets a copy of the slices built by ChartData; that list is filled only for the
	 * aroma category and stays empty otherwise.
	 */
	private void configurePieChartViewHolder(final BindingViewHolder holder)
	{
		FragmentDescribeResultsItemPieChartBinding binding = (FragmentDescribeResultsItemPieChartBinding)holder.getBinding();
		binding.setModel(new DescribeResultsPieChartViewModel(
			binding.getRoot(),
			mChartData.getPieChartData(),
			mCurrentCategory)
		);
		binding.executePendingBindings();
	}

	/**
	 * Builds one overall row from the entry at this position in the category's overall list.
	 * String and color scale picks show the intensity description and its null flag; plain flavors
	 * show an empty description.
	 */
	private void configureOverallRowViewHolder(final BindingViewHolder holder, Location location)
	{
		FragmentDescribeResultsItemOverallRowBinding binding = (FragmentDescribeResultsItemOverallRowBinding)holder.getBinding();
		RatedFlavor ratedFlavor = getAggregateResultsByCategory(mCurrentCategory).mOverall.get(location.mPosition);
		DescribeResultsOverallRowViewModel viewModel;
		if (ratedFlavor instanceof RatedFlavorStringScale)
		{
			RatedFlavorStringScale individual = (RatedFlavorStringScale)ratedFlavor;
			viewModel = new DescribeResultsOverallRowViewModel(
				individual.mFlavor.getName(),
				individual.getIntensity().getDescription(),
				individual.getIntensity().mIsNull,
				ContextCompat.getColor(
					binding.getRoot().getContext(),
					FlavorColor.INSTANCE.flavorPrimaryColorResId(individual.mFlavor)
				)
			);
		}
		else if (ratedFlavor instanceof RatedFlavorColorScale)
		{
			// When a color pick has a non-null intensity, the constructor also receives the beer
			// color, so the row can show a swatch; a null intensity gets the shorter form.
			RatedFlavorColorScale individual = (RatedFlavorColorScale)ratedFlavor;
			viewModel = individual.getIntensity().mIsNull
				? new DescribeResultsOverallRowViewModel(
				individual.mFlavor.getName(),
				individual.getIntensity().getDescription(),
				individual.getIntensity().mIsNull,
				ContextCompat.getColor(
					binding.getRoot().getContext(),
					FlavorColor.INSTANCE.flavorPrimaryColorResId(individual.mFlavor)
				)
			)
				:
				new DescribeResultsOverallRowViewModel(
					individual.mFlavor.getName(),
					individual.getIntensity().getDescription(),
					individual.getIntensity().mIsNull,
					ContextCompat.getColor(
						binding.getRoot().getContext(),
						FlavorColor.INSTANCE.flavorPrimaryColorResId(individual.mFlavor)
					),
					individual.getIntensity().mValue.getColor()
				);
		}
		else
		{
			viewModel = new DescribeResultsOverallRowViewModel(
				ratedFlavor.mFlavor.getName(),
				"",
				false,
				ContextCompat.getColor(
					binding.getRoot().getContext(),
					FlavorColor.INSTANCE.flavorPrimaryColorResId(ratedFlavor.mFlavor)
				)
			);
		}
		binding.setModel(viewModel);
		binding.executePendingBindings();
	}

	/**
	 * The cast holds because this method is only reached for rows whose stored view type is the
	 * bar chart header, and only header rows carry this model type.
	 */
	private void configureBarChartHeaderViewHolder(final BindingViewHolder holder, Location location)
	{
		CommonItemBarChartHeaderBinding binding = (CommonItemBarChartHeaderBinding)holder.getBinding();
		binding.setModel((CommonItemBarChartHeaderBindingModel)mChartData.getViewModel(location.mPosition));
		binding.executePendingBindings();
	}

	/**
	 * As with the header, the cast matches the view type stored together with the model in the
	 * same RowData.
	 */
	private void configureBarChartRowViewHolder(final BindingViewHolder holder, Location location)
	{
		CommonItemBarChartRowBinding binding = (CommonItemBarChartRowBinding)holder.getBinding();
		binding.setModel((CommonItemBarChartRowBindingModel)mChartData.getViewModel(location.mPosition));
		binding.executePendingBindings();
		// In "my results" mode the bars carry no count label.
		if (mViewMode == ResultsViewMode.MY_RESULTS)
			((ChartBarView)holder.itemView.findViewById(R.id.barChartBar)).setLabelText("");
	}

	/**
	 * Chart rows for mCurrentCategory; it is replaced entirely in setCurrentCategory and never
	 * updated in place across categories.
	 */
	private ChartData mChartData;

	/**
	 * Flattens a category's aggregate results into bar chart rows (header, bars, footer per flavor
	 * or group) and, for aromas, pie slices. The three abstract hooks report edits to the overall
	 * list so the enclosing adapter can send notifications.
	 */
	private abstract class ChartData
	{
		/**
		 * One bar chart row: its view type, its bound model (null for footers) and the count used
		 * to scale its bar; headers and footers carry a count of 0.
		 */
		private class RowData
		{
			private final int mViewType;
			private final @Nullable Object mViewModel;
			private final int mCount;

			RowData(int viewType, @Nullable Object viewModel, int count)
			{
				mViewType = viewType;
				mViewModel = viewModel;
				mCount = count;
			}
		}

		/**
		 * Rows in display order; an index here equals a position inside the bar chart section.
		 */
		private final List<RowData> mRows = new ArrayList<>();
		/**
		 * Pie slices, one per aroma group in row order.
		 */
		private final List<PieChartSliceViewModel> mPieChartData = new ArrayList<>();

		ChartData(Context context, AggregateResults aggregateResults, Flavor.Category category)
		{
			updateRowData(context, aggregateResults, category);
		}

		/**
		 * Out-of-range positions return -1 rather than throwing.
		 */
		int getRowViewType(int position)
		{
			if (position < mRows.size()) return mRows.get(position).mViewType;
			return -1;
		}

		int getRowCount()
		{
			return mRows.size();
		}

		/**
		 * Returns null for footer rows and for out-of-range positions.
		 */
		@Nullable
		Object getViewModel(int position)
		{
			if (position < mRows.size()) return mRows.get(position).mViewModel;
			return null;
		}

		ImmutableList<PieChartSliceViewModel> getPieChartData()
		{
			return ImmutableList.copyOf(mPieChartData);
		}

		/**
		 * Fills mRows (and mPieChartData for aromas) once, during construction. Only non-null
		 * results with a positive count are kept, and maxCount tracks the largest bar count so
		 * that all bars can be scaled together at the end.
		 */
		private void updateRowData(Context context, final AggregateResults aggregateResults, final Flavor.Category category)
		{
			// The view and add flags share one condition: both are true outside MY_RESULTS and
			// false inside it.
			final boolean isViewEnabled = mViewMode != ResultsViewMode.MY_RESULTS;
			final boolean isAddEnabled = mViewMode != ResultsViewMode.MY_RESULTS;
			final boolean isMyResults = mViewMode == ResultsViewMode.MY_RESULTS;

			ImmutableList<RatedFlavorResults> individual = FluentIterable.from(aggregateResults.mIndividual)
				.filter(results -> results != null && results.getCount() > 0)
				.toList();

			int maxCount = 0;
			if (category == Flavor.Category.AROMA)
			{
				// Aromas are grouped under their secondary (or root) flavor; each group gets a header row and a pie chart slice.

				Multimap<Flavor, RatedFlavorResults> grouped = LinkedListMultimap.create();
				for (RatedFlavorResults ratedFlavorResults : individual)
					grouped.put(ratedFlavorResults.mFlavor.getSecondaryOrRootFlavor(), ratedFlavorResults);

				// LinkedListMultimap keeps insertion order, so flavors inside each group stay in
				// the order of mIndividual.
				Map<Flavor, Collection<RatedFlavorResults>> groupedMap = grouped.asMap();
				List<Map.Entry<Flavor, Collection<RatedFlavorResults>>> entries = FluentIterable.from(groupedMap.entrySet())
					.toSortedList((l, r) ->
					{
						// If either of these are null or both are null, this will break.

						int countComparison =
							sumRatedFlavorResults().apply(r.getValue()) -
								sumRatedFlavorResults().apply(l.getValue());
						if (countComparison != 0) return countComparison;

						countComparison =
							r.getValue().iterator().next().getCount() -
								l.getValue().iterator().next().getCount();
						if (countComparison != 0) return countComparison;

						return l.getKey().getName().compareTo(r.getKey().getName());
					});

				for (Map.Entry<Flavor, Collection<RatedFlavorResults>> entry : entries)
				{
					// A non-exclusive group shared by the header and by the bar whose flavor is
					// the group flavor itself, so the two checkboxes are tied together.
					final GroupedCheckedItemBindingModel.Group radioGroup = new GroupedCheckedItemBindingModel.Group(false);

					mRows.add(new RowData
					(
						ITEM_TYPE_BAR_CHART_HEADER,
						new CommonItemBarChartHeaderBindingModel
						(
							entry.getKey().getName(),
							isViewEnabled,
							isAddEnabled,
							containsRatedFlavor(aggregateResults.mOverall, entry.getKey(), null),
							radioGroup
						)
						{
							@Override
							public void onCheckChanged()
							{
								// The header checkbox toggles the group flavor in the overall list
								// with no intensity.
								processCheckChanged(aggregateResults, entry.getKey(), null, getChecked());
							}

							@Override
							public void onSelect()
							{
								onRequestDetails(category, entry.getKey(), null);
							}
						},
						0
					));
					for (final RatedFlavorResults ratedFlavorResults : entry.getValue())
					{
						maxCount = Math.max(maxCount, ratedFlavorResults.getCount());
						// In MY_RESULTS a bar is checked when the current user is among its
						// tasters; otherwise it is checked when the overall list already holds
						// this flavor.
						final boolean checked = mViewMode == ResultsViewMode.MY_RESULTS
							? didUserRate(ratedFlavorResults.mTasters, SessionsService.Companion.getCurrentUser().getId())
							: containsRatedFlavor(aggregateResults.mOverall, ratedFlavorResults.mFlavor, null);
						mRows.add(new RowData
						(
							ITEM_TYPE_BAR_CHART_ROW,
							new CommonItemBarChartRowBindingModel
							(
								ratedFlavorResults.mFlavor.getName(),
								ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(ratedFlavorResults.mFlavor)),
								Integer.toString(ratedFlavorResults.getCount()),
								0,
								null,
								checked || isAddEnabled,
								isViewEnabled,
								checked,
								isMyResults,
								Objects.equal(entry.getKey(), ratedFlavorResults.mFlavor) ? radioGroup : null,
								mViewMode
							)
							{
								@Override
								public void onCheckChanged()
								{
									// A checked bar in MY_RESULTS opens the current user's taster
									// details instead of editing the overall list.
									if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
										onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
									else
										processCheckChanged(aggregateResults, ratedFlavorResults.mFlavor, null, getChecked());
								}

								@Override
								public void onSelect()
								{
									if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
										onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
									else
										onRequestDetails(category, ratedFlavorResults.mFlavor, null);
								}
							},
							ratedFlavorResults.getCount()
						));
					}
					// A footer row closes each group, and its pie slice is the group's summed
					// count.
					mRows.add(new RowData(ITEM_TYPE_BAR_CHART_FOOTER, null, 0));
					mPieChartData.add(new PieChartSliceViewModel(
						entry.getKey().getName(),
						sumRatedFlavorResults().apply(entry.getValue())
					));
				}
			}
			else
			{
				for (final RatedFlavorResults ratedFlavorResults : individual)
				{
					if (ratedFlavorResults instanceof RatedFlavorResultsStringScale)
					{
						final RatedFlavorResultsStringScale ratedFlavorResultsStringScale = (RatedFlavorResultsStringScale)ratedFlavorResults;

						// An exclusive group, so only one intensity of this flavor can be checked
						// at a time.
						final GroupedCheckedItemBindingModel.Group radioGroup = new GroupedCheckedItemBindingModel.Group(true);

						// Scale headers pass no radio group and leave onCheckChanged empty; their
						// checkbox has no effect and only selection opens details.
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_HEADER, new CommonItemBarChartHeaderBindingModel(
							ratedFlavorResultsStringScale.mFlavor.getName(),
							false,
							isAddEnabled,
							false,
							null
						) {
							@Override
							public void onCheckChanged() { }

							@Override
							public void onSelect()
							{
								onRequestDetails(category, ratedFlavorResultsStringScale.mFlavor, null);
							}
						}, 0));

						// Walks the scale from minimum to maximum index, inclusive, skipping null
						// values, so bars follow scale order and not count order.
						for (int index = ratedFlavorResultsStringScale.mStringScale.getMinimumIndex(); index <= ratedFlavorResultsStringScale.mStringScale.getMaximumIndex(); ++index)
						{
							ScaleStringValue value = ratedFlavorResultsStringScale.mStringScale.getValue(index);
							if (value.mIsNull) continue;

							// Counts only non-null entries that are not excluded; a value with no
							// entry counts 0 and still gets a bar.
							int count = ratedFlavorResultsStringScale.mSortedValues.containsKey(value)
								? FluentIterable.from(ratedFlavorResultsStringScale.mSortedValues.get(value)).filter(it -> it != null && !it.isExcluded()).size()
								: 0;
							maxCount = Math.max(maxCount, count);
							final boolean checked = mViewMode == ResultsViewMode.MY_RESULTS
								? didUserRate(ratedFlavorResultsStringScale.mSortedValues.get(value), SessionsService.Companion.getCurrentUser().getId())
								: containsRatedFlavor(aggregateResults.mOverall, ratedFlavorResults.mFlavor, value);
							// Copied to a final local so the anonymous callbacks can capture it.
							final ScaleStringValue finalValue = value;
							mRows.add(new RowData(ITEM_TYPE_BAR_CHART_ROW, new CommonItemBarChartRowBindingModel
							(
								value.getDescription(),
								ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(ratedFlavorResultsStringScale.mFlavor)),
								Integer.toString(count),
								0,
								null,
								checked || isAddEnabled,
								isViewEnabled,
								checked,
								isMyResults,
								radioGroup,
								mViewMode
							)
							{
								@Override
								public void onCheckChanged()
								{
									if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
										onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
									else
										processCheckChanged(aggregateResults, ratedFlavorResults.mFlavor, finalValue, getChecked());
								}

								@Override
								public void onSelect()
								{
									if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
										onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
									else
										onRequestDetails(category, ratedFlavorResults.mFlavor, finalValue);
								}
							}, count));
						}
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_FOOTER, null, 0));
					}
					else if (ratedFlavorResults instanceof RatedFlavorResultsColorScale)
					{
						final RatedFlavorResultsColorScale ratedFlavorResultsColorScale = (RatedFlavorResultsColorScale)ratedFlavorResults;

						final GroupedCheckedItemBindingModel.Group radioGroup = new GroupedCheckedItemBindingModel.Group(true);

						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_HEADER, new CommonItemBarChartHeaderBindingModel(
							ratedFlavorResultsColorScale.mFlavor.getName(),
							false,
							isAddEnabled,
							false,
							null
						) {
							@Override
							public void onCheckChanged() { }

							@Override
							public void onSelect()
							{
								onRequestDetails(category, ratedFlavorResultsColorScale.mFlavor, null);
							}
						}, 0));

						// Same walk as the string scale, except that bars are added only for beer
						// colors with a positive count, and each bar carries the beer color.
						for (int index = ratedFlavorResultsColorScale.mBeerColorScale.getMinimumIndex(); index <= ratedFlavorResultsColorScale.mBeerColorScale.getMaximumIndex(); ++index)
						{
							ScaleBeerColorValue beerColor = ratedFlavorResultsColorScale.mBeerColorScale.getValue(index);
							if (!beerColor.mIsNull)
							{
								int count = ratedFlavorResultsColorScale.mSortedValues.containsKey(beerColor)
									? FluentIterable.from(ratedFlavorResultsColorScale.mSortedValues.get(beerColor)).filter(it -> it != null && !it.isExcluded()).size()
									: 0;
								final boolean checked = mViewMode == ResultsViewMode.MY_RESULTS
									? didUserRate(ratedFlavorResultsColorScale.mSortedValues.get(beerColor), SessionsService.Companion.getCurrentUser().getId())
									: containsRatedFlavor(aggregateResults.mOverall, ratedFlavorResultsColorScale.mFlavor, beerColor);
								// The checked state is computed before this test, but it is used
								// only for bars that are actually added.
								if (count > 0)
								{
									maxCount = Math.max(maxCount, count);
									final ScaleBeerColorValue finalBeerColor = beerColor;
									mRows.add(new RowData(ITEM_TYPE_BAR_CHART_ROW, new CommonItemBarChartRowBindingModel
									(
										beerColor.getDescription(),
										ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(ratedFlavorResultsColorScale.mFlavor)),
										Integer.toString(count),
										0,
										beerColor.mValue.getColor(),
										checked || isAddEnabled,
										isViewEnabled,
										checked,
										isMyResults,
										radioGroup,
										mViewMode
									)
									{
										@Override
										public void onCheckChanged()
										{
											if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
												onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
											else
												processCheckChanged(aggregateResults, ratedFlavorResults.mFlavor, finalBeerColor, getChecked());
										}

										@Override
										public void onSelect()
										{
											if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
												onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
											else
												onRequestDetails(category, ratedFlavorResults.mFlavor, finalBeerColor);
										}
									}, count));
								}
							}
						}
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_FOOTER, null, 0));
					}
					else
					{
						// Any other result type gets a single bar under its own header, with no
						// radio group.
						maxCount = Math.max(maxCount, ratedFlavorResults.getCount());
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_HEADER, new CommonItemBarChartHeaderBindingModel(
							ratedFlavorResults.mFlavor.getName(),
							false,
							isAddEnabled,
							false,
							null
						) {
							@Override
							public void onCheckChanged() { }

							@Override
							public void onSelect()
							{
								onRequestDetails(category, ratedFlavorResults.mFlavor, null);
							}
						}, 0));
						final boolean checked = mViewMode == ResultsViewMode.MY_RESULTS
							? didUserRate(ratedFlavorResults.mTasters, SessionsService.Companion.getCurrentUser().getId())
							: containsRatedFlavor(aggregateResults.mOverall, ratedFlavorResults.mFlavor, null);
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_ROW, new CommonItemBarChartRowBindingModel
						(
							ratedFlavorResults.mFlavor.getName(),
							ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(ratedFlavorResults.mFlavor)),
							Integer.toString(ratedFlavorResults.getCount()),
							0,
							null,
							checked || isAddEnabled,
							isViewEnabled,
							checked,
							isMyResults,
							null,
							mViewMode
						)
						{
							@Override
							public void onCheckChanged()
							{
								if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
									onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
								else
									processCheckChanged(aggregateResults, ratedFlavorResults.mFlavor, null, getChecked());
							}

							@Override
							public void onSelect()
							{
								if (mViewMode == ResultsViewMode.MY_RESULTS && checked)
									onTasterDetails(SessionsService.Companion.getCurrentUser().getId(), mViewMode);
								else
									onRequestDetails(category, ratedFlavorResults.mFlavor, null);
							}
						}, ratedFlavorResults.getCount()));
						mRows.add(new RowData(ITEM_TYPE_BAR_CHART_FOOTER, null, 0));
					}
				}
			}

			// Scales every bar against the largest count in the category. Example: counts 2 and 4
			// give 0.5 and 1.0. Header and footer rows are skipped because their models are not
			// bar row models.
			for (RowData row : mRows)
				if (row.mViewModel instanceof CommonItemBarChartRowBindingModel)
					((CommonItemBarChartRowBindingModel)row.mViewModel).setBarPercentage((float)row.mCount / (float)maxCount);
		}

		/**
		 * Sums getCount over a collection; a null collection gives 0.
		 */
		private Function<Collection<RatedFlavorResults>, Integer> sumRatedFlavorResults()
		{
			return collection ->
			{
				int count = 0;
				if (collection != null)
					for (RatedFlavorResults ratedFlavorResults : collection)
						count += ratedFlavorResults.getCount();
				return count;
			};
		}

		/**
		 * The first overall entry with the same flavor decides. Scale picks must also match the
		 * given intensity (null matches only a null intensity); other entries match on flavor
		 * alone.
		 */
		private boolean containsRatedFlavor(List<RatedFlavor> overall, Flavor flavor, @Nullable ScaleValue intensity)
		{
			for (RatedFlavor ratedFlavor : overall)
			{
				if (Objects.equal(ratedFlavor.mFlavor, flavor))
				{
					if (ratedFlavor instanceof RatedFlavorStringScale)
					{
						return Objects.equal(((RatedFlavorStringScale) ratedFlavor).getIntensity(), intensity);
					}
					if (ratedFlavor instanceof RatedFlavorColorScale)
					{
						return Objects.equal(((RatedFlavorColorScale) ratedFlavor).getIntensity(), intensity);
					}
					return true;
				}
			}
			return false;
		}

		/**
		 * Called after an intensity in the overall list is set or reset.
		 */
		protected abstract void onOverallDataChanged();

		/**
		 * Applies a checkbox change to the overall list. SINGLE flavors are added or removed as
		 * whole entries, followed by the added or removed hook. Other flavors change only the
		 * intensity of matching scale entries, and a flavor missing from the overall list is left
		 * alone.
		 */
		private void processCheckChanged(AggregateResults overallResults, Flavor flavor, @Nullable ScaleValue intensity, boolean isChecked)
		{
			if (flavor.getDataType() == Flavor.DataType.SINGLE)
			{
				if (isChecked)
				{
					// Adding is skipped when the flavor is already present, so checking twice does
					// not create a duplicate entry.
					boolean isNew = true;
					for (int index = 0; index < overallResults.mOverall.size(); ++index)
					{
						if (Objects.equal(overallResults.mOverall.get(index).mFlavor, flavor))
						{
							isNew = false;
							break;
						}
					}
					if (isNew)
					{
						overallResults.mOverall.add(new RatedFlavor(flavor));
						// The new entry is appended, so its index is size minus one.
						onOverallDataAdded(overallResults.mOverall.size() - 1);
					}
				}
				else
					for (int index = 0; index < overallResults.mOverall.size(); ++index)
						if (Objects.equal(overallResults.mOverall.get(index).mFlavor, flavor))
						{
							// Only the first match is removed, and its index is reported before
							// the loop stops.
							overallResults.mOverall.remove(index);
							onOverallDataRemoved(index);
							break;
						}
			}
			else
				for (RatedFlavor ratedFlavor : overallResults.mOverall)
					if (Objects.equal(ratedFlavor.mFlavor, flavor))
					{
						if (ratedFlavor instanceof RatedFlavorStringScale && intensity instanceof ScaleStringValue)
						{
							RatedFlavorStringScale ratedFlavorStringScale = (RatedFlavorStringScale)ratedFlavor;
							if (isChecked)
							{
								ratedFlavorStringScale.setIntensity(
									(ScaleStringValue)intensity
								);
								onOverallDataChanged();
							}
							else if (Objects.equal(ratedFlavorStringScale.getIntensity(), intensity))
							{
								ratedFlavorStringScale.setIntensity(
									ratedFlavorStringScale.mStringScale.getDefaultValue()
								);
								onOverallDataChanged();
							}
						}
						else if (ratedFlavor instanceof RatedFlavorColorScale && intensity instanceof ScaleBeerColorValue)
						{
							RatedFlavorColorScale ratedFlavorColorScale = (RatedFlavorColorScale)ratedFlavor;
							if (isChecked)
							{
								ratedFlavorColorScale.setIntensity(
									(ScaleBeerColorValue)intensity
								);
								onOverallDataChanged();
							}
							else if (Objects.equal(ratedFlavorColorScale.getIntensity(), intensity))
							{
								ratedFlavorColorScale.setIntensity(
									ratedFlavorColorScale.mColorScale.getDefaultValue()
								);
								onOverallDataChanged();
							}
						}
					}
		}

		/**
		 * Called after an overall entry is appended, with its index in the overall list.
		 */
		protected abstract void onOverallDataAdded(int index);

		/**
		 * Called after an overall entry is removed, with the index it had.
		 */
		protected abstract void onOverallDataRemoved(int index);
	}

	@NonNull
	private final ResultsViewMode mViewMode;
	/**
	 * Null while results are still loading, which is what drives the loading section.
	 */
	@Nullable private final DescribeResults mDescribeResults;
	/**
	 * Created in the constructor only when results exist.
	 */
	@Nullable private TastingDisplayState mTastingDisplayState;

	/**
	 * Opens taster details for the given user id; rows call it only in MY_RESULTS for checked
	 * bars.
	 */
	protected abstract void onTasterDetails(String userId, @NonNull ResultsViewMode viewMode);

	protected abstract void onRequestTasters();

	protected abstract void selectCategory(Flavor.Category category, boolean userInitiated);

	/**
	 * Opens details for a flavor; value is null for a whole flavor and set for a single scale
	 * value.
	 */
	protected abstract void onRequestDetails(Flavor.Category category, Flavor flavor, @Nullable ScaleValue value);

	/**
	 * Passed to the brand header model together with batch, sample and tags.
	 */
	protected abstract int getResultsIndex();

	protected abstract void showImageOverlay(Uri imageUrl);

	/**
	 * True when any taster's id equals the given id; a null list gives false.
	 */
	private boolean didUserRate(List<Taster> tasters, String id)
	{
		if (tasters == null) return false;
		for (Taster taster : tasters)
			if (taster.getId().equals(id)) return true;
		return false;
	}

	/**
	 * Never returns null: a missing result set or missing category data becomes an empty
	 * AggregateResults, so callers can read mIndividual and mOverall directly.
	 */
	private AggregateResults getAggregateResultsByCategory(Flavor.Category category)
	{
		final AggregateResults aggregateResults = mDescribeResults != null
			? mDescribeResults.getResultsByCategory(category)
			: null;
		return aggregateResults != null
			? aggregateResults
			: new AggregateResults(category, ImmutableList.of(), ImmutableList.of());
	}

	/**
	 * Does nothing when the category is unchanged. Otherwise the removal range is measured under
	 * the old category, the chart is rebuilt, and the insertion range is measured under the new
	 * one, so each count matches the rows actually shown at that time.
	 */
	void setCurrentCategory(Context context, Flavor.Category category)
	{
		if (category != mCurrentCategory)
		{
			// Replace every row from the pie chart section onwards with the rows of the new category.
			int sectionPosition = getSectionPosition(SECTION_PIE_CHART);
			notifyItemRangeRemoved(sectionPosition, getItemCount() - sectionPosition);
			mCurrentCategory = category;
			mChartData = generateChartData(context);
			notifyItemRangeInserted(sectionPosition, getItemCount() - sectionPosition);
		}
	}

	/**
	 * Builds ChartData for mCurrentCategory and maps its overall-list hooks to adapter
	 * notifications. For AROMA the hooks do nothing, because the overall sections have no rows in
	 * that category.
	 */
	private ChartData generateChartData(final Context context)
	{
		return new ChartData(context, getAggregateResultsByCategory(mCurrentCategory), mCurrentCategory)
		{
			@Override
			protected void onOverallDataChanged()
			{
				if (mCurrentCategory != Flavor.Category.AROMA)
				{
					// Every overall row is refreshed, because the changed entry's position is not
					// passed to this hook.
					int sectionPosition = getSectionPosition(SECTION_OVERALL);
					notifyItemRangeChanged(sectionPosition, getItemCount(SECTION_OVERALL));
				}
			}

			@Override
			protected void onOverallDataAdded(int index)
			{
				if (mCurrentCategory != Flavor.Category.AROMA)
				{
					// The first overall flavor also brings in the overall header row.
					if (getItemCount(SECTION_OVERALL) == 1)
						notifyItemRangeInserted(getSectionPosition(SECTION_OVERALL_HEADER), 2);
					else
					{
						int sectionPosition = getSectionPosition(SECTION_OVERALL);
						notifyItemInserted(sectionPosition + index);
					}
				}
			}

			@Override
			protected void onOverallDataRemoved(int index)
			{
				if (mCurrentCategory != Flavor.Category.AROMA)
				{
					// Removing the last overall flavor also takes away the overall header row.
					if (getItemCount(SECTION_OVERALL) == 0)
						notifyItemRangeRemoved(getSectionPosition(SECTION_OVERALL_HEADER), 2);
					else
					{
						int sectionPosition = getSectionPosition(SECTION_OVERALL);
						notifyItemRemoved(sectionPosition + index);
					}
				}
			}
		};
	}
}
