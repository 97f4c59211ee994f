/*
 * Builds a sectioned list of one release's tasting results for a chosen flavour category: brand
 * header, taster count, category tab bar, overall defect summary, description, a true-to-target
 * yes/no bar chart, and taster comments split into yes and no groups. The constructor derives the
 * chart rows and both comment lists from the results and the current category, and getItemCount
 * decides per section how many rows appear. onCreateViewHolder inflates one layout per item type
 * and onBindViewHolder fills it from a model chosen by that type. setCurrentCategory rebuilds the
 * category-dependent data and replaces every row below the tab bar. Subclasses supply the
 * navigation, image overlay and category-selection hooks.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemBarChartRowBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemCommentHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingTastersBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemResultsCommentBinding;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsDescriptionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemOverallBinding;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemTabBarBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBarChartRowBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemCommentsHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingTastersBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemResultsCommentBindingModel;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.models.common.ImageResource;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tastings.release.results.RatedReleaseResults;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.ui.views.ChartBarView;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;
import com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsOverallViewModel;
import com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclasses supply the results index and react to tab, taster, chart-row and image taps through
 * the abstract hooks; the adapter itself changes category only through setCurrentCategory.
 */
abstract class ReleaseResultsRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {


    /**
     * Section ids are keys, not positions: SECTION_DESCRIPTION (11) is listed before
     * SECTION_BAR_CHART (5) in the constructor's setSections list, so their numeric values do not
     * follow that list.
     */
    private static final int SECTION_HEADER = 0;
    private static final int SECTION_TASTERS = 1;
    private static final int SECTION_LOADING = 2;
    private static final int SECTION_TAB_BAR = 3;
    private static final int SECTION_OVERALL = 4;

    private static final int SECTION_COMMENTS_NO_HEADER = 6;
    private static final int SECTION_COMMENTS_NO = 7;

    private static final int SECTION_COMMENTS_YES_HEADER = 8;
    private static final int SECTION_COMMENTS_YES = 9;

    private static final int SECTION_EMPTY_COMMENTS = 12;

    /**
     * Item types only need to be distinct from each other, because onCreateViewHolder and
     * onBindViewHolder switch on them; sharing a value with a section id (10, 11, 12) causes no
     * clash.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_TASTERS = 1;
    private static final int ITEM_TYPE_TAB_BAR = 2;
    private static final int ITEM_TYPE_OVERALL = 3;

    private static final int ITEM_TYPE_LOADING = 9;
    private static final int ITEM_TYPE_COMMENT = 8;
    private static final int ITEM_TYPE_COMMENT_HEADER = 7;

    private static final int SECTION_BOTTOM_PADDING = 10;
    private static final int ITEM_TYPE_BOTTOM_PADDING = 10;

    private static final int SECTION_DESCRIPTION = 11;
    private static final int ITEM_TYPE_DESCRIPTION = 11;

    private static final int SECTION_BAR_CHART = 5;

    private static final int ITEM_TYPE_BAR_CHART_HEADER = 4;
    private static final int ITEM_TYPE_BAR_CHART_FOOTER = 6;
    private static final int ITEM_TYPE_BAR_CHART_ROW = 5;
    private static final int ITEM_TYPE_EMPTY_COMMENTS = 12;

    /**
     * The category-independent state is final; mChartData and both comment lists below are derived
     * from mCurrentCategory and are rebuilt together whenever it changes.
     */
    private final Context mContext;
    private final ResultsViewMode mViewMode;
    private final ReleaseResults mReleaseResults;

    private Flavor.Category mCurrentCategory;
    private ChartData mChartData;
    /**
     * Never null once constructed: generateComments always returns built lists, empty when there
     * are no results, so getItemCount can call isEmpty and size without checks.
     */
    private ImmutableList<CommonItemResultsCommentBindingModel> mYesComments;
    private ImmutableList<CommonItemResultsCommentBindingModel> mNoComments;

    ReleaseResultsRecyclerViewAdapter(final Context context,
                                      final ResultsViewMode mode,
                                      final ReleaseResults releaseResults,
                                      final Flavor.Category category) {
        super();
        mContext = context;
        mViewMode = mode;
        mCurrentCategory = category;
        mReleaseResults = releaseResults;
        // Must run after mCurrentCategory and mReleaseResults are assigned, since both generators
        // read those fields rather than taking them as arguments.
        mChartData = generateChartData(context);
        final Pair<ImmutableList<CommonItemResultsCommentBindingModel>, ImmutableList<CommonItemResultsCommentBindingModel>> comments = generateComments(context);
        mYesComments = comments.first;
        mNoComments = comments.second;
        // Every section after SECTION_TAB_BAR in this list depends on the category;
        // setCurrentCategory relies on that when it removes and re-inserts all rows past the tab
        // bar.
        setSections(Arrays.asList(SECTION_HEADER, SECTION_TASTERS, SECTION_LOADING, SECTION_TAB_BAR, SECTION_OVERALL, SECTION_DESCRIPTION, SECTION_BAR_CHART, SECTION_COMMENTS_NO_HEADER, SECTION_COMMENTS_NO, SECTION_COMMENTS_YES_HEADER, SECTION_COMMENTS_YES, SECTION_EMPTY_COMMENTS, SECTION_BOTTOM_PADDING));
    }

    @Override
    protected int getItemCount(final int section) {
        // While results are null the list is a single loading row; the chart would still hold its
        // four rows, so this early return is what hides them.
        if (mReleaseResults == null) {
            return section == SECTION_LOADING ? 1 : 0;
        }

        switch (section) {
            case SECTION_HEADER:
            case SECTION_TAB_BAR:
            case SECTION_BOTTOM_PADDING:
                return 1;
            case SECTION_OVERALL:
                // The overall defect summary appears only on the OVERALL tab and never in
                // MY_RESULTS mode.
                return mCurrentCategory == Flavor.Category.OVERALL && mViewMode != ResultsViewMode.MY_RESULTS ? 1 : 0;
            case SECTION_TASTERS:
                return mViewMode != ResultsViewMode.MY_RESULTS ? 1 : 0;
            case SECTION_COMMENTS_NO_HEADER:
                // The yes/no headers show only when their group has comments; the comment rows
                // themselves are hidden in MY_RESULTS by the mode check, not by emptiness.
                return !mNoComments.isEmpty() && mViewMode != ResultsViewMode.MY_RESULTS ? 1 : 0;
            case SECTION_COMMENTS_NO:
                return mViewMode != ResultsViewMode.MY_RESULTS ? mNoComments.size() : 0;
            case SECTION_COMMENTS_YES_HEADER:
                return !mYesComments.isEmpty() && mViewMode != ResultsViewMode.MY_RESULTS ? 1 : 0;
            case SECTION_COMMENTS_YES:
                return mViewMode != ResultsViewMode.MY_RESULTS ? mYesComments.size() : 0;
            case SECTION_BAR_CHART:
                // Always four rows (header, Yes, No, footer) because ChartData adds exactly those,
                // even when no tasters are left after filtering.
                return mChartData.getRowCount();
            case SECTION_DESCRIPTION:
                // A category tab always gets a description row; the OVERALL tab gets one if the
                // tenant enables overall descriptions or the baseline has entries for this
                // category.
                return mCurrentCategory != Flavor.Category.OVERALL ||
                        SessionsService.Companion.getCurrentTenant().getConfiguration().getBaselineSettings().getOverallDescriptionEnabled() ||
                        !mReleaseResults.getBaseline().getByCategory(mCurrentCategory).isEmpty() ? 1 : 0;
            case SECTION_EMPTY_COMMENTS:
                // Shows the empty-comments row when both groups are empty or in MY_RESULTS mode;
                // for example MY_RESULTS with three comments still shows it, because those
                // comments are hidden there.
                return (!mYesComments.isEmpty() || !mNoComments.isEmpty()) && mViewMode != ResultsViewMode.MY_RESULTS
                        ? 0
                        : 1;
            default:
                return 0;
        }
    }

    @Override
    protected int getItemViewType(final Location location) {
        switch (location.mSection) {
            case SECTION_HEADER:
                return ITEM_TYPE_HEADER;
            case SECTION_TASTERS:
                return ITEM_TYPE_TASTERS;
            case SECTION_LOADING:
                return ITEM_TYPE_LOADING;
            case SECTION_DESCRIPTION:
                return ITEM_TYPE_DESCRIPTION;
            case SECTION_BOTTOM_PADDING:
                return ITEM_TYPE_BOTTOM_PADDING;
            case SECTION_TAB_BAR:
                return ITEM_TYPE_TAB_BAR;
            case SECTION_OVERALL:
                return ITEM_TYPE_OVERALL;
            case SECTION_COMMENTS_NO_HEADER:
            case SECTION_COMMENTS_YES_HEADER:
                return ITEM_TYPE_COMMENT_HEADER;
            case SECTION_COMMENTS_NO:
            case SECTION_COMMENTS_YES:
                return ITEM_TYPE_COMMENT;
            case SECTION_BAR_CHART:
                // The bar chart section mixes header, row and footer types, so the type comes from
                // the chart's row at that position instead of a fixed constant.
                return mChartData.getRowViewType(location.mPosition);
            case SECTION_EMPTY_COMMENTS:
                return ITEM_TYPE_EMPTY_COMMENTS;
            default:
                // A -1 here reaches onCreateViewHolder's default case and throws, so any new
                // section needs a case here.
                return -1;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        // Each layout must match the binding class that the configure method for this type casts
        // holder.getBinding() to, or binding fails with a ClassCastException.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                view = inflater.inflate(R.layout.common_item_brand_header, parent, false);
                break;
            case ITEM_TYPE_TASTERS:
                view = inflater.inflate(R.layout.common_item_rating_tasters, parent, false);
                break;
            case ITEM_TYPE_TAB_BAR:
                view = inflater.inflate(R.layout.fragment_release_results_item_tab_bar, parent, false);
                break;
            case ITEM_TYPE_OVERALL:
                view = inflater.inflate(R.layout.fragment_release_results_item_overall, parent, false);
                break;
            case ITEM_TYPE_BAR_CHART_HEADER:
                view = inflater.inflate(R.layout.common_item_bar_chart_header, parent, false);
                break;
            case ITEM_TYPE_BAR_CHART_ROW:
                view = inflater.inflate(R.layout.common_item_bar_chart_row, parent, false);
                break;
            case ITEM_TYPE_BAR_CHART_FOOTER:
                view = inflater.inflate(R.layout.common_item_bar_chart_footer, parent, false);
                break;
            case ITEM_TYPE_COMMENT_HEADER:
                view = inflater.inflate(R.layout.common_item_comment_header, parent, false);
                break;
            case ITEM_TYPE_COMMENT:
                view = inflater.inflate(R.layout.common_item_results_comment, parent, false);
                break;
            case ITEM_TYPE_LOADING:
                view = inflater.inflate(R.layout.common_item_loading, parent, false);
                break;
            case ITEM_TYPE_BOTTOM_PADDING:
                view = inflater.inflate(R.layout.common_item_padding, parent, false);
                break;
            case ITEM_TYPE_DESCRIPTION:
                view = inflater.inflate(R.layout.fragment_release_results_description, parent, false);
                break;
            case ITEM_TYPE_EMPTY_COMMENTS:
                view = inflater.inflate(R.layout.common_item_results_empty_comment, parent, false);
                break;
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
        return new BindingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, final Location location) {
        // Switches on the holder's view type rather than the section; types shared by two sections
        // (comment headers and comments) are told apart inside their configure methods by
        // location.mSection.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;
            case ITEM_TYPE_TASTERS:
                configureTastersViewHolder(holder);
                break;
            case ITEM_TYPE_TAB_BAR:
                configureTabBarViewHolder(holder);
                break;
            case ITEM_TYPE_BAR_CHART_HEADER:
                configureBarChartHeaderViewHolder(holder, location);
                break;
            case ITEM_TYPE_BAR_CHART_ROW:
                configureBarChartRowViewHolder(holder, location);
                break;
            case ITEM_TYPE_OVERALL:
                configureOverallViewHolder(holder);
                break;
            case ITEM_TYPE_COMMENT_HEADER:
                configureCommentHeaderViewHolder(holder, location);
                break;
            case ITEM_TYPE_COMMENT:
                configureCommentViewHolder(holder, location);
                break;
            case ITEM_TYPE_DESCRIPTION:
                configureDescriptionViewHolder(holder, location);
                break;
            // Loading, padding, footer and empty-comments layouts carry no model and need no
            // binding.
            default:
                // NO-OP
        }
    }

    void setCurrentCategory(final Context context, final Flavor.Category category) {
        // Same category means the row set is unchanged, so no notifications are sent.
        if (category == mCurrentCategory) {
            return;
        }
        // Position just past the tab bar row; everything from here to the end depends on the
        // category.
        final int startPosition = getSectionPosition(SECTION_TAB_BAR) + 1;
        // Counted before mCurrentCategory changes, so it reflects the old row counts; reading it
        // after the rebuild would remove the wrong number of rows.
        final int removedItems = getItemCount() - startPosition;
        notifyItemRangeRemoved(startPosition, removedItems);
        // Category, chart and comments are replaced before the insert notification so that
        // getItemCount() below reports the new counts.
        mCurrentCategory = category;
        mChartData = generateChartData(context);
        final Pair<ImmutableList<CommonItemResultsCommentBindingModel>, ImmutableList<CommonItemResultsCommentBindingModel>> comments = generateComments(context);
        mYesComments = comments.first;
        mNoComments = comments.second;
        // Header, tasters and tab bar keep their positions; only the tail is swapped, so a
        // category with fewer comment rows shrinks the list without moving the rows above.
        notifyItemRangeInserted(startPosition, getItemCount() - startPosition);
    }

    private void configureDescriptionViewHolder(BindingViewHolder holder, Location location) {
        // Leaves the row unbound when there is no baseline to describe.
        if (mReleaseResults == null || mReleaseResults.getBaseline() == null) {
            return;
        }
        FragmentReleaseResultsDescriptionBinding binding = (FragmentReleaseResultsDescriptionBinding) holder.getBinding();
        RatedReleaseDescriptionBindingModel model;
        // The last argument is true when the overall summary row is absent, which is the case on
        // every category tab and in MY_RESULTS mode.
        model = new RatedReleaseDescriptionBindingModel(mContext, mCurrentCategory, mReleaseResults.getBaseline().getByCategory(mCurrentCategory), getItemCount(SECTION_OVERALL) != 1) {
        };
        binding.setModel(model);
        binding.executePendingBindings();
    }

    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        final CommonItemBrandHeaderBinding binding = (CommonItemBrandHeaderBinding) holder.getBinding();
        if (mReleaseResults != null) {
            final CommonItemBrandHeaderBindingModel model;
            // getResultsIndex comes from the subclass; brand image taps are passed to
            // showImageOverlay with the brand's image.
            model = new CommonItemBrandHeaderBindingModel(binding.getRoot().getContext(), mReleaseResults.getBrand(), false, false, getResultsIndex(), mReleaseResults.getBatchId(), mReleaseResults.getSampleId(), mReleaseResults.getTags(), false) {
                @Override
                public void onBrandImageClicked() {
                    showImageOverlay(mReleaseResults.getBrand().getImage());
                }
            };
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    private void configureTastersViewHolder(final BindingViewHolder holder) {
        final CommonItemRatingTastersBinding binding = (CommonItemRatingTastersBinding) holder.getBinding();
        if (mReleaseResults != null) {
            final CommonItemRatingTastersBindingModel model;
            // Counts every rating, including excluded tasters, whereas the chart and comment lists
            // skip excluded ones.
            model = new CommonItemRatingTastersBindingModel(binding.getRoot().getContext(), mReleaseResults.getRatings().size()) {
                @Override
                public void onSelect(View view) {
                    ReleaseResultsRecyclerViewAdapter.this.onRequestTasters();
                }
            };
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    private void configureTabBarViewHolder(final BindingViewHolder holder) {
        final FragmentReleaseResultsItemTabBarBinding binding = (FragmentReleaseResultsItemTabBarBinding) holder.getBinding();
        final ReleaseResultsTabBarViewModel model;
        // Tab taps go only to selectCategory; the adapter's own data does not change until
        // setCurrentCategory is called.
        model = new ReleaseResultsTabBarViewModel(mCurrentCategory) {
            @Override
            public void onSelectTab(final Flavor.Category category, final boolean smoothScroll) {
                selectCategory(category, smoothScroll);
            }
        };
        binding.setModel(model);
        binding.executePendingBindings();
    }

    private void configureOverallViewHolder(final BindingViewHolder holder) {
        final FragmentReleaseResultsItemOverallBinding binding = (FragmentReleaseResultsItemOverallBinding) holder.getBinding();
        if (mReleaseResults != null) {
            final ReleaseResultsOverallViewModel model;
            // Built from release-wide values, so it does not depend on the current category;
            // getItemCount shows it only on the OVERALL tab.
            model = new ReleaseResultsOverallViewModel(binding.getRoot().getContext(), mReleaseResults.getDefectPercentage(), mReleaseResults.getInControlLimits());
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    private void configureBarChartHeaderViewHolder(final BindingViewHolder holder, final Location location) {
        final CommonItemBarChartHeaderBinding binding = (CommonItemBarChartHeaderBinding) holder.getBinding();
        // The cast holds because only chart position 0 has the header view type.
        binding.setModel(((CommonItemBarChartHeaderBindingModel) mChartData.getViewModel(location.mPosition)));
        binding.executePendingBindings();
    }

    private void configureBarChartRowViewHolder(final BindingViewHolder holder, final Location location) {
        final CommonItemBarChartRowBinding binding = (CommonItemBarChartRowBinding) holder.getBinding();
        binding.setModel(((CommonItemBarChartRowBindingModel) mChartData.getViewModel(location.mPosition)));

        binding.executePendingBindings();

        // In MY_RESULTS the bar's label is blanked; it runs after executePendingBindings so the
        // binding pass does not write the label back.
        if (mViewMode == ResultsViewMode.MY_RESULTS) {
            ChartBarView chartBarView = holder.itemView.findViewById(R.id.barChartBar);
            chartBarView.setLabelText("");
        }
    }

    private void configureCommentHeaderViewHolder(final BindingViewHolder holder, final Location location) {
        final CommonItemCommentHeaderBinding binding = (CommonItemCommentHeaderBinding) holder.getBinding();

        final String headerText;
        // Both header sections share one view type, so the text is chosen by section id.
        if (location.mSection == SECTION_COMMENTS_NO_HEADER) {
            headerText = "Not True to Target";
        } else if (location.mSection == SECTION_COMMENTS_YES_HEADER) {
            headerText = "Is True to Target";
        } else {
            headerText = "";
        }

        final CommonItemCommentsHeaderBindingModel model = new CommonItemCommentsHeaderBindingModel(headerText);
        binding.setModel(model);
        binding.executePendingBindings();
    }

    private void configureCommentViewHolder(final BindingViewHolder holder, final Location location) {
        final CommonItemResultsCommentBinding binding = (CommonItemResultsCommentBinding) holder.getBinding();

        ImmutableList<CommonItemResultsCommentBindingModel> models = null;
        // location.mPosition indexes the list for that section; getItemCount sizes each comment
        // section from the same list, so the index stays in range.
        if (location.mSection == SECTION_COMMENTS_NO) {
            models = mNoComments;
        } else if (location.mSection == SECTION_COMMENTS_YES) {
            models = mYesComments;
        }

        if (models != null) {
            binding.setModel(models.get(location.mPosition));
            binding.executePendingBindings();
        }
    }

    /**
     * Returns the yes list first and the no list second.
     */
    private Pair<ImmutableList<CommonItemResultsCommentBindingModel>, ImmutableList<CommonItemResultsCommentBindingModel>> generateComments(final Context context) {
        if (mReleaseResults == null) {
            return Pair.create(ImmutableList.of(), ImmutableList.of());
        }

        final ImmutableList.Builder<CommonItemResultsCommentBindingModel> yesCommentsBuilder = ImmutableList.builder();
        final ImmutableList.Builder<CommonItemResultsCommentBindingModel> noCommentsBuilder = ImmutableList.builder();

        for (final RatedReleaseResults ratings : mReleaseResults.getRatings()) {
            // Excluded tasters are skipped, matching the chart's filter.
            if (!ratings.getTaster().isExcluded()) {
                final String comment = ratings.getComment(mCurrentCategory);
                final List<ImageResource> images = ratings.getImages(mCurrentCategory);
                // A rating is listed only if it has a non-empty comment or at least one image for
                // this category; a blank comment with no images adds nothing.
                if (!Strings.isNullOrEmpty(comment) || !images.isEmpty()) {
                    final Boolean trueToBrand = ratings.getTrueToBrand(mCurrentCategory);
                    // Only an explicit true goes to the yes group; false and a missing answer both
                    // go to the no group. A taster with comment "ok" and no answer appears under
                    // "Not True to Target", although the chart counts that taster in neither bar.
                    if (trueToBrand != null && trueToBrand) {
                        yesCommentsBuilder.add(new CommonItemResultsCommentBindingModel(1, ratings.getTaster(), ratings.getTaster().getTasterProfileColor(context), comment, images) {
                            @Override
                            public void onImageClick() {
                                // Comment-only entries have no images, so the guard avoids
                                // indexing an empty list; only the first image is opened.
                                if (!images.isEmpty()) {
                                    showImageOverlay(images.get(0).getUri());
                                }
                            }
                        });
                    } else {
                        noCommentsBuilder.add(new CommonItemResultsCommentBindingModel(0, ratings.getTaster(), ratings.getTaster().getTasterProfileColor(context), comment, images) {
                            @Override
                            public void onImageClick() {
                                if (!images.isEmpty()) {
                                    showImageOverlay(images.get(0).getUri());
                                }
                            }
                        });
                    }
                }
            }
        }
        return Pair.create(yesCommentsBuilder.build(), noCommentsBuilder.build());
    }

    private ChartData generateChartData(final Context context) {
        // Builds a new chart from the current fields instead of updating the old one, so callers
        // must update mCurrentCategory first.
        return new ChartData(context, mReleaseResults, mCurrentCategory);
    }

    /**
     * Passed to the brand header model.
     */
    protected abstract int getResultsIndex();

    /**
     * Receives tab taps from the tab bar row.
     */
    protected abstract void selectCategory(Flavor.Category category, boolean smoothScroll);

    /**
     * Receives taps on the tasters row.
     */
    protected abstract void onRequestTasters();

    /**
     * trueToBrand is null from the chart header, true from the Yes row and false from the No row.
     */
    protected abstract void onRequestDetails(ReleaseResults releaseResults, Flavor.Category category, @Nullable Boolean trueToBrand);

    /**
     * Receives the brand image's URI or the first image of a tapped comment.
     */
    protected abstract void showImageOverlay(final Uri imageUri);

    /**
     * Holds the bar chart section's rows as view type and model pairs, filled once in the
     * constructor; a category change makes a new ChartData.
     */
    private class ChartData {
        private final List<RowData> mRows;

        ChartData(final Context context, final ReleaseResults releaseResults, final Flavor.Category category) {
            mRows = new ArrayList<>();

            updateRowData(context, releaseResults, category);
        }

        /**
         * Positions past the end return -1, which getItemViewType passes on unchanged.
         */
        int getRowViewType(final int position) {
            if (position < mRows.size()) {
                return mRows.get(position).mViewType;
            }
            return -1;
        }

        int getRowCount() {
            return mRows.size();
        }

        /**
         * Returns null past the end, and for the footer, whose model is null.
         */
        Object getViewModel(final int position) {
            if (position < mRows.size()) {
                return mRows.get(position).mViewModel;
            }
            return null;
        }

        /**
         * Adds exactly four rows: header, Yes, No and footer.
         */
        private void updateRowData(final Context context, final ReleaseResults releaseResults, final Flavor.Category category) {

            final ImmutableList<RatedReleaseResults> ratedReleaseResults;
            if (releaseResults != null) {
                // Null ratings and excluded tasters are dropped before counting, so totalCount is
                // the denominator for both bars.
                ratedReleaseResults = FluentIterable.from(releaseResults.getRatings())
                        .filter(input -> input != null && !input.getTaster().isExcluded())
                        .toList();
            } else {
                ratedReleaseResults = ImmutableList.of();
            }

            final int totalCount = ratedReleaseResults.size();
            // enabled and showValues are always opposite: outside MY_RESULTS the rows respond to
            // taps and hide values, and in MY_RESULTS the reverse.
            final boolean enabled = mViewMode != ResultsViewMode.MY_RESULTS;
            final boolean showValues = mViewMode == ResultsViewMode.MY_RESULTS;

            int yesCount = 0;
            int noCount = 0;
            for (final RatedReleaseResults rating : ratedReleaseResults) {
                final Boolean trueToTarget = rating.getTrueToBrand(category);
                // Ratings with no answer for this category raise neither count but still count
                // toward totalCount.
                if (trueToTarget != null) {
                    if (trueToTarget) {
                        yesCount++;
                    } else {
                        noCount++;
                    }
                }
            }


            mRows.add(new RowData(ITEM_TYPE_BAR_CHART_HEADER, new CommonItemBarChartHeaderBindingModel("True To Target", false, enabled, false, null) {
                @Override
                public void onSelect() {
                    if (releaseResults != null) {
                        // releaseResults is captured from the call, so the header opens details
                        // for the data the chart was built from, with no yes/no filter.
                        onRequestDetails(releaseResults, category, null);
                    }
                }

                @Override
                public void onCheckChanged() {

                }
            }));

            // Each fraction divides by all non-excluded ratings, including those with no
            // true-to-target answer. So 3 yes, 1 no and 1 unanswered out of 5 gives 0.6 and 0.2,
            // which do not sum to 1. With no ratings left after filtering, both are 0.
            final Float yesPercent = totalCount > 0 ? (float) yesCount / (float) totalCount : 0f;
            // The bar takes the category's primary colour, the count as its text and yesPercent as
            // its fill.
            mRows.add(new RowData(ITEM_TYPE_BAR_CHART_ROW, new CommonItemBarChartRowBindingModel("Yes", ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(category)), Integer.toString(yesCount), yesPercent, null, enabled, false, false, showValues, null, mViewMode) {
                @Override
                public void onSelect() {
                    if (releaseResults != null) {
                        onRequestDetails(releaseResults, category, true);
                    }
                }

                @Override
                public void onCheckChanged() {

                }
            }));

            // Same denominator as yesPercent; 1 no out of 5 rated gives 0.2.
            final Float noPercent = totalCount > 0 ? (float) noCount / (float) totalCount : 0f;
            // Same colour as the Yes bar, so the two bars differ only by label and value.
            mRows.add(new RowData(ITEM_TYPE_BAR_CHART_ROW, new CommonItemBarChartRowBindingModel("No", ContextCompat.getColor(context, FlavorColor.INSTANCE.flavorPrimaryColorResId(category)), Integer.toString(noCount), noPercent, null, enabled, false, false, showValues, null, mViewMode) {
                @Override
                public void onSelect() {
                    if (releaseResults != null) {
                        onRequestDetails(releaseResults, category, false);
                    }
                }

                @Override
                public void onCheckChanged() {

                }
            }));

            // The footer has no model and is never bound, since onBindViewHolder has no case for
            // it.
            mRows.add(new RowData(ITEM_TYPE_BAR_CHART_FOOTER, null));
        }

        /**
         * Pairs a row's view type with its model so that getRowViewType and getViewModel agree for
         * the same position.
         */
        private class RowData {
            private final int mViewType;
            private final Object mViewModel;

            RowData(final int viewType, final Object viewModel) {
                mViewType = viewType;
                mViewModel = viewModel;
            }
        }
    }
}
