/*
 * Shows the results of one release tasting in a swipe-to-refresh list. When the fragment starts
 * with a tasting id and no saved results, it fetches them through a loader. The results live in
 * one field and are saved across recreation along with the selected flavor category. Each new
 * result set swaps in a fresh adapter and refreshes the options menu, when the list view exists.
 * The adapter is an anonymous subclass: it writes the chosen category back into the fragment and
 * opens detail screens with request codes whose replies replace the results. Menu entries open
 * tasting settings and a p-chart for the release's brand.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.models.flavormap.Flavor.Category;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.ui.animators.RecyclerInLeftOutRightAnimator;
import com.norvonix.draughtlabpro.ui.animators.RecyclerOutLeftInRightAnimator;

public class ReleaseResultsFragment extends BaseResultsFragment implements LoaderManager.LoaderCallbacks<ReleaseResults> {

    /**
     * Request codes that tell onActivityResult which screen replied; both screens can send back
     * updated results.
     */
    private static final int REQUEST_CODE_TASTING_SETTINGS = 1;
    private static final int REQUEST_CODE_VIEW_DETAILS = 2;

    /**
     * Bundle keys used only for saved instance state, not for intent extras.
     */
    private static final String BUNDLE_RELEASE_RESULTS = "ReleaseResults";
    private static final String BUNDLE_CURRENT_CATEGORY = "CurrentCategory";

    private ReleaseResults mReleaseResults;
    /**
     * Null until restored from the bundle or until the first adapter is built, which defaults it
     * to OVERALL; the adapter's selectCategory callback can set it back to null.
     */
    @Nullable private Category mCurrentCategory = null;

    @Nullable private RecyclerView mRecyclerView;
    @Nullable private SwipeRefreshLayout mSwipeRefreshContainer;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the release results
        if (mReleaseResults != null) {
            outState.putParcelable(BUNDLE_RELEASE_RESULTS, mReleaseResults);
        }

        // Save the current category
        if (mCurrentCategory != null) {
            // Saved by ordinal, so restoring relies on the enum order being unchanged; for
            // example, a saved 2 reads back as Category.values()[2].
            outState.putInt(BUNDLE_CURRENT_CATEGORY, mCurrentCategory.ordinal());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mReleaseResults = savedInstanceState.getParcelable(BUNDLE_RELEASE_RESULTS);
            // Get the current category if one is selected
            if (savedInstanceState.containsKey(BUNDLE_CURRENT_CATEGORY)) {
                // The key is only present when a category was non-null at save time, so a missing
                // key leaves the field null.
                mCurrentCategory = Category.values()[savedInstanceState.getInt(BUNDLE_CURRENT_CATEGORY)];
            }
        }

        // Only load the release results if there is a tasting and release results are not already set
        if (getTastingId() != null && mReleaseResults == null) {
            // Loader id 0 is shared with pull-to-refresh and with destroyLoader in onLoadFinished.
            LoaderHelper.restartOrInitLoader(this,0,null, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);
        setActionBarTitle(R.string.release_results_title);
        // Repeats the call made in onCreate.
        setHasOptionsMenu(true);

        // Refresh is wired only when the layout root is a SwipeRefreshLayout; otherwise
        // mSwipeRefreshContainer stays null and the null checks elsewhere skip it.
        if (view instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) view;
            // Pulling to refresh reruns the same loader id 0, which delivers to onLoadFinished
            // again.
            mSwipeRefreshContainer.setOnRefreshListener(() -> LoaderHelper.restartOrInitLoader(ReleaseResultsFragment.this,0,null, ReleaseResultsFragment.this));
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // mReleaseResults may still be null here while the first load is running;
            // onLoadFinished swaps in a new adapter once data arrives.
            mRecyclerView.setAdapter(createRecyclerViewAdapter());
            mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
        }
        return view;
    }

    /**
     * Builds an adapter from the current results and category, defaulting the category to OVERALL.
     * It is rebuilt on every data change instead of updating the old adapter. Its callbacks route
     * category changes back into the fragment and send detail requests through navigation with
     * REQUEST_CODE_VIEW_DETAILS.
     */
    private ReleaseResultsRecyclerViewAdapter createRecyclerViewAdapter() {
        // Set the current category if it has not already been set (This could be loaded from
        // the bundle) otherwise set to Overall
        if (mCurrentCategory == null) {
            mCurrentCategory = Category.OVERALL;
        }

        return new ReleaseResultsRecyclerViewAdapter(getContext(), getViewMode(), mReleaseResults, mCurrentCategory) {
            @Override
            public void selectCategory(@Nullable Category category, boolean next) {
                // Going forward and going back use mirrored slide animators, so the list moves in
                // the direction of the category change.
                if (ReleaseResultsFragment.this.mRecyclerView != null) {
                    // Select a different recycler view animator depending on direction
                    if (next) {
                        ReleaseResultsFragment.this.mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
                    } else {
                        ReleaseResultsFragment.this.mRecyclerView.setItemAnimator(new RecyclerInLeftOutRightAnimator());
                    }
                }
                ReleaseResultsFragment.this.mCurrentCategory = category;
                // The fragment's field is updated first so that a later rebuild or state save
                // keeps the chosen category.
                setCurrentCategory(ReleaseResultsFragment.this.getContext(), ReleaseResultsFragment.this.mCurrentCategory);
            }

            @Override
            protected void onRequestTasters() {
                if (ReleaseResultsFragment.this.mReleaseResults != null) {
                    // Opening the taster list passes no category and no brand comparison.
                    ReleaseResultsFragment.this.navigation().navigateToRatedReleaseDetails(ReleaseResultsFragment.this.mReleaseResults,null, null, ReleaseResultsFragment.this, REQUEST_CODE_VIEW_DETAILS);
                }
            }

            @Override
            protected void onRequestDetails(ReleaseResults releaseResults, @Nullable Category category, Boolean compareToBrand) {
                ReleaseResultsFragment.this.navigation().navigateToRatedReleaseDetails(releaseResults, category, compareToBrand, ReleaseResultsFragment.this, REQUEST_CODE_VIEW_DETAILS);
            }

            @Override
            protected int getResultsIndex() {
                return ReleaseResultsFragment.this.getIndex();
            }

            @Override
            protected void showImageOverlay(Uri uri) {
                ReleaseResultsFragment.this.showImageOverlay(uri);
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With no menu inflated, onPrepareOptionsMenu finds no p-chart item and its null checks
        // skip the rest.
        if (getViewMode() == ResultsViewMode.MY_RESULTS) {
            // Do not offer any options to tasters viewing their own results
            return;
        }
        // Create the release results menu
        inflater.inflate(R.menu.menu_release_results, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // pChart requires release results, so only enable when release results are available
        MenuItem pChart = menu.findItem(R.id.action_p_chart);
        if (pChart != null) {
            pChart.setEnabled(mReleaseResults != null);
        }
        // pChart report requires the release reports feature
        MenuItem item = menu.findItem(R.id.action_p_chart);
        if (item != null) {
            // Visibility depends only on the tenant feature, separately from the enabled state set
            // above.
            item.setVisible(SessionsService.Companion.hasFeature(Feature.REPORTS_RELEASE));
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_tasting_settings:
                if (mReleaseResults != null) {
                    navigation().navigateToResultsTastingSettings(mReleaseResults, this, REQUEST_CODE_TASTING_SETTINGS);
                }
                // The click is consumed even when there are no results yet, so nothing happens
                // instead of falling through to the base class.
                return true;

            case R.id.action_p_chart:
                if (mReleaseResults != null) {
                    navigation().navigateToPChart(mReleaseResults.getBrand());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_CODE_VIEW_DETAILS:
                if (resultCode == RESULT_OK) {
                    // The details screen returns its results under the extra "ReleaseResults"; a
                    // null extra leaves the current results unchanged.
                    ReleaseResults results = data.getParcelableExtra("ReleaseResults");
                    if (results != null) {
                        this.mReleaseResults = results;
                        // Reset the adapter so that it is reconstructed with the new value
                        if (mRecyclerView != null) {
                            // Unlike setAdapter, swapAdapter keeps the recycled view pool, since
                            // both adapters use the same view holders.
                            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
                            // Recreate the options menu with the updated release result object
                            invalidateOptionsMenu();
                        }
                    }
                }
                break;

            case REQUEST_CODE_TASTING_SETTINGS:
                if (resultCode == RESULT_OK) {
                    // The settings screen uses a different extra key, "TastingResult", for the
                    // same ReleaseResults type.
                    ReleaseResults results = data.getParcelableExtra("TastingResult");
                    if (results != null) {
                        this.mReleaseResults = results;
                        // Reset the adapter so that it is reconstructed with the new value
                        if (mRecyclerView != null) {
                            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
                            // Recreate the options menu with the updated release result object
                            invalidateOptionsMenu();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public Loader<ReleaseResults> onCreateLoader(int id, Bundle args) {
        // The loader needs a context, so creating one while detached fails fast.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        return new ReleaseResultsLoader(getContext(), getTastingId());
    }

    @Override
    public void onLoadFinished(final Loader<ReleaseResults> loader, ReleaseResults data) {
        // Loader 0 is torn down after each delivery; a later refresh creates it again through
        // restartOrInitLoader.
        LoaderHelper.destroyLoader(this,0);

        // Stop any swipe refreshing after loading has completed
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
        // Results are stored only while the list view exists. Otherwise, a CustomLoader's error is
        // shown in a snackbar, which is how a null result from a failed load is reported.
        if (mRecyclerView != null && data != null) {
            mReleaseResults = data;
            // Recreate the adapter with the new data
            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
            // Recreate the options menu with the updated release result object
            invalidateOptionsMenu();
        } else if (loader instanceof CustomLoader) {
            // Load failed
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_release_rating_loading, ((CustomLoader)loader).getError());
        }
    }

    /**
     * Nothing to release, because the fragment keeps its own reference to the delivered results.
     */
    @Override
    public void onLoaderReset(Loader<ReleaseResults> loader) {

    }

}
