/*
 * Shows a brand's P chart report in a swipe-to-refresh list. The brand comes from saved state, or
 * else from the arguments. Loader 0 runs a ReleaseReportLoader only when no report was restored.
 * Each successful result is stored and bound to a newly built adapter, which is swapped in. An
 * anonymous adapter subclass sends tab changes back here: it picks the animation direction,
 * records the category in the fragment and then tells the adapter to rebind. The brand and report
 * are written to saved state, but the selected category is not, so a recreated fragment starts
 * again on OVERALL.
 */
package com.norvonix.draughtlabpro.fragments.pchart;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReport;
import com.norvonix.draughtlabpro.models.reports.release.ReleaseReportTasting;
import com.norvonix.draughtlabpro.ui.animators.RecyclerInLeftOutRightAnimator;
import com.norvonix.draughtlabpro.ui.animators.RecyclerOutLeftInRightAnimator;

/**
 * A fragment that shows the P Chart for a brand
 */
public class PChartFragment extends CoordinatorLayoutFragment implements LoaderManager.LoaderCallbacks<ReleaseReport> {

    /**
     * The same brand key serves both the creation arguments and the saved instance state, so
     * either source can be read the same way.
     */
    private static final String BUNDLE_BRAND = "Brand";
    private static final String BUNDLE_RELEASE_REPORT = "ReleaseReport";

    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;

    private Brand mBrand;
    private ReleaseReport mReleaseReport;

    /**
     * Stays null until the first adapter is built, which sets it to OVERALL. It lives in the
     * fragment so that an adapter swapped in after a reload keeps the tab the user chose.
     */
    private Flavor.Category mCurrentCategory = null;

    /**
     * Create the arguments for a new instance for the supplied brand
     * @param brand The brand
     * @return The arguments
     */
    public static Bundle newInstanceArgs(Brand brand) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(BUNDLE_BRAND, brand);
        return arguments;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_BRAND, mBrand);
        // Saving the report lets a recreated fragment skip loading, because onCreateView only
        // starts the loader while mReleaseReport is null.
        outState.putParcelable(BUNDLE_RELEASE_REPORT, mReleaseReport);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mBrand = savedInstanceState.getParcelable(BUNDLE_BRAND);
            mReleaseReport = savedInstanceState.getParcelable(BUNDLE_RELEASE_REPORT);
        }
        // A brand from saved state takes precedence; the arguments are only read when none was
        // restored.
        if (mBrand == null) {
            if (getArguments() != null) {
                mBrand = getArguments().getParcelable(BUNDLE_BRAND);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);
        setActionBarTitle(R.string.p_chart_title);

        if (root instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) root;
            // Pull to refresh restarts loader 0; the current adapter, and any report it holds,
            // stays on screen until onLoadFinished swaps in a new one.
            mSwipeRefreshContainer.setOnRefreshListener(() -> LoaderHelper.restartOrInitLoader(this, 0, null, this));
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        mRecyclerView = root.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
            // The adapter is attached at once; with no report yet it shows only the brand header
            // and a loading row.
            mRecyclerView.setAdapter(createRecyclerViewAdapter());
            mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
        }

        // A restored report is already in the adapter built above, so no load is started.
        if (mReleaseReport == null) {
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        return root;
    }

    /**
     * A new adapter is built for every report because the adapter's report field is final. The
     * category defaults to OVERALL on first use and otherwise carries over.
     */
    private PChartRecyclerViewAdapter createRecyclerViewAdapter() {
        if (mCurrentCategory == null) {
            mCurrentCategory = Flavor.Category.OVERALL;
        }
        return new PChartRecyclerViewAdapter(mBrand, mReleaseReport, mCurrentCategory) {
            @Override
            public void selectCategory(Flavor.Category category, boolean forward) {
                // The animator is replaced before setCurrentCategory sends its remove and insert
                // notifications, so the rows animate in the direction of the tab change.
                if (mRecyclerView != null) {
                    if (forward) {
                        mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
                    }
                    else {
                        mRecyclerView.setItemAnimator(new RecyclerInLeftOutRightAnimator());
                    }
                }
                // The fragment's copy is updated first, so later adapter swaps start on this
                // category.
                PChartFragment.this.mCurrentCategory = category;
                setCurrentCategory(PChartFragment.this.mCurrentCategory);
            }
            @Override
            public void viewTasting(ReleaseReportTasting entry) {
                navigation().navigateToReleaseResults(entry.getTastingId(), ResultsViewMode.TASTINGS, 0);
            }
            @Override
            protected void showImageOverlay(Uri imageUri) {
                PChartFragment.this.showImageOverlay(imageUri);
            }
        };
    }

    @Override
    public Loader<ReleaseReport> onCreateLoader(int id, Bundle args) {
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        // The loader needs a context. When no brand is known, it falls back to an empty id.
        return new ReleaseReportLoader(getContext(), mBrand != null ? mBrand.getId() : "");
    }

    @Override
    public void onLoadFinished(Loader<ReleaseReport> loader, ReleaseReport data) {
        // The loader is torn down after every result, success or failure, and the refresh spinner
        // is stopped in both cases.
        LoaderHelper.destroyLoader(this, 0);
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
        // Non-null data counts as success. Passing false to swapAdapter tells RecyclerView not to
        // remove and recycle the existing views.
        if (mRecyclerView != null && data != null) {
            mReleaseReport = data;
            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
            return;
        }
        // Otherwise, if the loader is a CustomLoader, the error it reports is shown in a snackbar
        // together with the loading-failure message.
        if (loader instanceof CustomLoader) {
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_p_chart_loading, ((CustomLoader<?>)loader).getError());
        }
    }

    @Override
    public void onLoaderReset(Loader<ReleaseReport> loader) {
        // ignore
    }

}
