/*
 * Lays out the P chart screen as a fixed sequence of sections, and the row count of each section
 * depends on the report's state. With no report, only the brand header and a loading row appear.
 * With a report that has no points, the header and a no-data row appear. Otherwise the list shows
 * the header, tab bar, chart, tastings header, one tasting row per point and bottom padding. Each
 * section maps to exactly one view type with the same number. The selected flavour category is the
 * only state that changes; switching it removes and reinserts the category-dependent rows so they
 * rebind. Taps are passed out through three abstract hooks that the owner implements.
 */
package com.norvonix.draughtlabpro.fragments.pchart;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentPChartItemChartBinding;
import com.norvonix.draughtlabpro.databinding.FragmentPChartItemTastingBinding;
import com.norvonix.draughtlabpro.databinding.FragmentReleaseResultsItemTabBarBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportPoint;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportTasting;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.pchart.PChartTastingViewModel;
import com.norvonix.draughtlabpro.viewmodels.pchart.PChartViewModel;
import com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseResultsTabBarViewModel;

import java.util.Arrays;

/**
 * Recycler view adapter to power a p chart result view
 */
abstract class PChartRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /**
     * These ids are keys given to setSections; the order on screen comes from the list in the
     * constructor, not from the numeric values.
     */
    private static final int SECTION_TASTINGS = 5;
    private static final int SECTION_CHART = 3;
    private static final int SECTION_HEADER = 0;
    private static final int SECTION_LOADING = 1;
    private static final int SECTION_TAB_BAR = 2;
    private static final int SECTION_NO_DATA = 7;
    private static final int SECTION_TASTINGS_HEADER = 4;
    private static final int SECTION_BOTTOM_PADDING = 6;

    /**
     * View type numbers match the numbers of the sections that produce them.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_LOADING = 1;
    private static final int ITEM_TYPE_TAB_BAR = 2;
    private static final int ITEM_TYPE_CHART = 3;
    private static final int ITEM_TYPE_TASTING_HEADER = 4;
    private static final int ITEM_TYPE_TASTING = 5;
    private static final int ITEM_TYPE_BOTTOM_PADDING = 6;
    private static final int ITEM_TYPE_NO_DATA = 7;


    private final Brand mBrand;
    /**
     * Final, so a new report needs a new adapter rather than an update to this one.
     */
    private final ReleaseReport mReleaseReport;

    /**
     * Changed only through setCurrentCategory, which also notifies the affected rows.
     */
    private Flavor.Category mCurrentCategory;

    PChartRecyclerViewAdapter(Brand brand, ReleaseReport report, Flavor.Category category) {
        mCurrentCategory = category;
        mBrand = brand;
        mReleaseReport = report;
        // Display order from top to bottom. The loading and no-data rows sit before the tab bar
        // and are never shown together.
        setSections(Arrays.asList(SECTION_HEADER, SECTION_LOADING, SECTION_NO_DATA, SECTION_TAB_BAR, SECTION_CHART, SECTION_TASTINGS_HEADER, SECTION_TASTINGS, SECTION_BOTTOM_PADDING));
    }

    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_HEADER: return 1;
            // The loading row shows only until a report arrives.
            case SECTION_LOADING: return mReleaseReport == null ? 1 : 0;
            case SECTION_CHART:
            case SECTION_TAB_BAR:
            case SECTION_TASTINGS_HEADER:
            // These single rows appear only when the report has at least one point.
            case SECTION_BOTTOM_PADDING: return mReleaseReport == null || mReleaseReport.getPoints().isEmpty() ? 0 : 1;
            // One row per point. With no points this is 0, even though a report exists.
            case SECTION_TASTINGS: return mReleaseReport != null ? mReleaseReport.getPoints().size() : 0;
            // The no-data row appears only for a loaded report that has no points; for example, a
            // null report gives loading 1 and no-data 0.
            case SECTION_NO_DATA: return mReleaseReport != null && mReleaseReport.getPoints().isEmpty() ? 1 : 0;
        }
        return 0;
    }

    @Override
    protected int getItemViewType(Location loc) {
        switch (loc.mSection) {
            case SECTION_CHART: return ITEM_TYPE_CHART;
            case SECTION_LOADING: return ITEM_TYPE_LOADING;
            case SECTION_TASTINGS_HEADER: return ITEM_TYPE_TASTING_HEADER;
            case SECTION_TASTINGS: return ITEM_TYPE_TASTING;
            case SECTION_NO_DATA: return ITEM_TYPE_NO_DATA;
            case SECTION_TAB_BAR: return ITEM_TYPE_TAB_BAR;
            case SECTION_HEADER: return ITEM_TYPE_HEADER;
            case SECTION_BOTTOM_PADDING: return ITEM_TYPE_BOTTOM_PADDING;
        }
        // Every section listed in the constructor is matched above, so -1 only results from an
        // unknown section.
        return -1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (itemType) {
            case ITEM_TYPE_HEADER:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false));
            case ITEM_TYPE_LOADING:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));
            case ITEM_TYPE_NO_DATA:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_no_results, parent, false));
            case ITEM_TYPE_TAB_BAR:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_release_results_item_tab_bar, parent, false));
            case ITEM_TYPE_CHART:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_p_chart_item_chart, parent, false));
            case ITEM_TYPE_TASTING_HEADER:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_p_chart_item_tasting_header, parent, false));
            case ITEM_TYPE_TASTING:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_p_chart_item_tasting, parent, false));
            case ITEM_TYPE_BOTTOM_PADDING:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false));
        }
        throw new IllegalArgumentException("Unsupported viewType");
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, final Location location) {
        // The loading, tasting-header and padding rows use static layouts and need no binding.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;
            case ITEM_TYPE_NO_DATA:
                configureNoDataViewHolder(holder);
                break;
            case ITEM_TYPE_TAB_BAR:
                configureTabBarViewHolder(holder);
                break;
            case ITEM_TYPE_CHART:
                configureChartViewHolder(holder);
                break;
            case ITEM_TYPE_TASTING:
                configureTastingViewHolder(holder, location);
                break;
        }
    }

    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        CommonItemBrandHeaderBinding dataBinding = (CommonItemBrandHeaderBinding)holder.getBinding();
        dataBinding.setModel(new CommonItemBrandHeaderBindingModel(dataBinding.getRoot().getContext(), mBrand) {
            @Override
            public void onBrandImageClicked() {
                // Without a brand, tapping the image does nothing.
                if (mBrand != null) {
                    showImageOverlay(mBrand.getImage());
                }
            }
        });
        dataBinding.executePendingBindings();
    }

    private void configureTabBarViewHolder(final BindingViewHolder holder) {
        FragmentReleaseResultsItemTabBarBinding dataBinding = (FragmentReleaseResultsItemTabBarBinding)holder.getBinding();
        dataBinding.setModel(new ReleaseResultsTabBarViewModel(mCurrentCategory) {
            @Override
            public void onSelectTab(Flavor.Category currentCategory, boolean forward) {
                // The tab bar does not change mCurrentCategory itself. It relies on the
                // selectCategory implementation calling setCurrentCategory.
                selectCategory(currentCategory, forward);
            }
        });
        dataBinding.executePendingBindings();
    }

    private void configureChartViewHolder(final BindingViewHolder holder) {
        FragmentPChartItemChartBinding dataBinding = (FragmentPChartItemChartBinding)holder.getBinding();
        // The chart model receives the whole report and filters nothing here; the category is
        // passed along for the model to use.
        dataBinding.setModel(new PChartViewModel(mReleaseReport, mCurrentCategory));
        dataBinding.executePendingBindings();
    }

    private void configureTastingViewHolder(final BindingViewHolder holder, Location location) {
        FragmentPChartItemTastingBinding dataBinding = (FragmentPChartItemTastingBinding)holder.getBinding();
        // Positions run against the list order: with 4 points, position 0 reads index 3 and
        // position 3 reads index 0. The null check matches getItemCount, which gives no tasting
        // rows without a report.
        if (mReleaseReport != null) {
            // Tastings are listed newest first
            final ReleaseReportPoint point = mReleaseReport.getPoints().get(mReleaseReport.getPoints().size() - location.mPosition - 1);
            dataBinding.setModel(new PChartTastingViewModel(dataBinding.getRoot().getContext(), mCurrentCategory, point) {
                @Override
                public void onViewTasting(View view) {
                    // The tap passes the point's tasting to the owner.
                    viewTasting(point.getTasting());
                }
            });
            dataBinding.executePendingBindings();
        }
    }

    private void configureNoDataViewHolder(final BindingViewHolder holder) {
        CommonItemNoResultsBinding dataBinding = (CommonItemNoResultsBinding)holder.getBinding();
        dataBinding.setModel(new CommonItemNoResultsBindingModel(dataBinding.getRoot().getContext(), R.string.p_chart_no_data));
        dataBinding.executePendingBindings();
    }

    /**
     * Does nothing when the category is unchanged. Otherwise it removes the chart, tastings header
     * and tasting rows and then reinserts the same number of rows, so all of them rebind with the
     * new category. For example, with 5 points it removes 7 rows starting at the chart's position
     * and reinserts 7 rows there. The count does not depend on the category, so it is valid on
     * both sides of the change. The tab bar is not rebound.
     */
    void setCurrentCategory(Flavor.Category category) {
        if (category != mCurrentCategory) {
            int startPos = getSectionPosition(SECTION_CHART);
            int removeCount = getItemCount(SECTION_CHART) + getItemCount(SECTION_TASTINGS_HEADER) + getItemCount(SECTION_TASTINGS);
            notifyItemRangeRemoved(startPos, removeCount);
            mCurrentCategory = category;
            notifyItemRangeInserted(startPos, removeCount);
        }
    }

    /**
     * Implemented by the owner: react to a tab change, open a tasting, and show an enlarged image.
     */
    protected abstract void selectCategory(Flavor.Category category, boolean forward);
    protected abstract void viewTasting(ReleaseReportTasting tasting);
    protected abstract void showImageOverlay(Uri imageUri);
}
