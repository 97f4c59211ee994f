/*
 * Shows the aggregated results of a describe tasting as a swipe-to-refresh list, one flavor
 * category at a time. onCreate restores saved results and the current category, or starts loader 0
 * when there is a tasting id and no results yet; onLoadFinished stores the data and swaps in a
 * fresh adapter. createRecyclerViewAdapter picks the starting category and builds an adapter whose
 * callbacks open the taster details, individual results and image overlay screens. Results edited
 * on the details screen come back through onActivityResult and replace the held results. The Next
 * action goes on to the written step, asking for confirmation first when there are no overall
 * aromas.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.ui.animators.RecyclerInLeftOutRightAnimator;
import com.norvonix.draughtlabpro.ui.animators.RecyclerOutLeftInRightAnimator;

public class DescribeResultsFragment extends BaseResultsFragment
        implements LoaderManager.LoaderCallbacks<DescribeResults> {
    /**
     * Request codes handed to navigation or to the confirm dialog, so that onActivityResult can
     * tell which screen is returning.
     */
    private static final int REQUEST_CODE_TASTING_SETTINGS = 1;
    private static final int REQUEST_CODE_VIEW_DETAILS = 2;
    private static final int REQUEST_CODE_CONFIRM_NO_AROMAS = 3;
    private static final int REQUEST_CODE_VIEW_INDIVIDUAL = 4;

    private static final String BUNDLE_DESCRIBE_RESULTS = "DescribeResults";
    private static final String BUNDLE_CURRENT_CATEGORY = "CurrentCategory";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshContainer;

    /**
     * Null until the loader delivers or saved state restores it; every menu action and navigation
     * callback checks it first.
     */
    private DescribeResults mDescribeResults;
    /**
     * Null means no category has been chosen yet, so createRecyclerViewAdapter picks one; once set
     * it survives reloads and recreation.
     */
    private Flavor.Category mCurrentCategory = null;

    /* Lifecycle */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mDescribeResults != null) {
            outState.putParcelable(BUNDLE_DESCRIBE_RESULTS, mDescribeResults);
        }
        if (mCurrentCategory != null) {
            // Saved by enum name so that onCreate can rebuild it with valueOf.
            outState.putString(BUNDLE_CURRENT_CATEGORY, mCurrentCategory.name());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no onCreateOptionsMenu or onPrepareOptionsMenu calls, and
        // the settings and Next actions never appear.
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mDescribeResults = savedInstanceState.getParcelable(BUNDLE_DESCRIBE_RESULTS);

            if (savedInstanceState.containsKey(BUNDLE_CURRENT_CATEGORY)) {
                mCurrentCategory = Flavor.Category.valueOf(
                        savedInstanceState.getString(BUNDLE_CURRENT_CATEGORY)
                );
            }
        }

        // Results restored from saved state are reused rather than fetched again, and an empty
        // tasting id leaves nothing to load.
        if (!getTastingId().isEmpty() && mDescribeResults == null) {
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }
    }

    /* Lifecycle */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);
        setActionBarTitle(R.string.describe_results_title);

        if (view instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) view;
            // Pulling to refresh restarts loader 0; onLoadFinished stops the spinner whether the
            // load succeeds or fails.
            mSwipeRefreshContainer.setOnRefreshListener(() ->
                    LoaderHelper.restartOrInitLoader(this, 0, null, DescribeResultsFragment.this)
            );
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(createRecyclerViewAdapter());

            // Starts with the forward animator; selectCategory swaps it according to the direction
            // of each category change.
            mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // In MY_RESULTS mode no describe menu is inflated, so neither the tasting settings nor the
        // Next action exists.
        if (getViewMode() == ResultsViewMode.MY_RESULTS) {
            return;
        }

        inflater.inflate(R.menu.menu_describe_results, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem nextItem = menu.findItem(R.id.action_next);
        if (nextItem != null) {
            // Next stays disabled until results exist; invalidateOptionsMenu after a load or a
            // returned result runs this again.
            nextItem.setEnabled(mDescribeResults != null);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tasting_settings:
                if (mDescribeResults != null) {
                    navigation().navigateToResultsTastingSettings(mDescribeResults, this, REQUEST_CODE_TASTING_SETTINGS);
                }
                return true;

            case R.id.action_next:
                if (mDescribeResults != null) {
                    // An empty overall aroma list shows a confirm dialog aimed at this fragment,
                    // and its positive answer arrives in onActivityResult under
                    // REQUEST_CODE_CONFIRM_NO_AROMAS.
                    if (mDescribeResults.getAromas().mOverall.isEmpty()) {
                        ConfirmDialog dialog = ConfirmDialog.newInstance(
                                R.string.describe_results_no_aromas_confirmation_msg,
                                R.string.describe_results_no_aromas_confirmation_positive,
                                R.string.describe_results_no_aromas_confirmation_negative
                        );
                        dialog.setTargetFragment(this, REQUEST_CODE_CONFIRM_NO_AROMAS);
                        dialog.show(getFragmentManager(), "ConfirmNoAromasDialog");
                    } else {
                        navigation().navigateToDescribeWritten(mDescribeResults);
                    }
                    return true;
                }
                // With no results yet, Next is passed on to the superclass rather than consumed.
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /* Delegate */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_VIEW_DETAILS:
                if (resultCode == Activity.RESULT_OK) {
                    // The details screen always returns its results under this key from
                    // onBackPressed, and they may have been updated there.
                    DescribeResults results = data.getParcelableExtra(RatedFlavorDetailsFragment.RESULT_DESCRIBE_RESULTS);
                    if (results != null) {
                        mDescribeResults = results;
                        if (mRecyclerView != null) {
                            // The new adapter keeps the category the user was viewing, because
                            // mCurrentCategory is already set.
                            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
                            invalidateOptionsMenu();
                        }
                    }
                }
                break;

            case REQUEST_CODE_CONFIRM_NO_AROMAS:
                if (mDescribeResults != null && resultCode == Activity.RESULT_OK) {
                    navigation().navigateToDescribeWritten(mDescribeResults);
                }
                break;
        }
    }

    private DescribeResultsRecyclerViewAdapter createRecyclerViewAdapter() {
        // Only when no category is chosen: the first category with data wins, in the order visual,
        // aroma, taste, mouthfeel. For example, with no visual data but some aroma data, AROMA is
        // chosen.
        if (mCurrentCategory == null && mDescribeResults != null) {
            if (mDescribeResults.getVisuals().hasData()) {
                mCurrentCategory = Flavor.Category.VISUAL;
            } else if (mDescribeResults.getAromas().hasData()) {
                mCurrentCategory = Flavor.Category.AROMA;
            } else if (mDescribeResults.getTastes().hasData()) {
                mCurrentCategory = Flavor.Category.TASTE;
            } else if (mDescribeResults.getMouthfeels().hasData()) {
                mCurrentCategory = Flavor.Category.MOUTHFEEL;
            }
        }

        // AROMA is a display fallback when results are null or empty; it is not stored, so a later
        // load can still pick the first category that has data.
        return new DescribeResultsRecyclerViewAdapter(
                getContext(),
                getViewMode(),
                mDescribeResults,
                mCurrentCategory == null ? Flavor.Category.AROMA : mCurrentCategory
        ) {
            @Override
            public void selectCategory(Flavor.Category category, boolean direction) {
                if (DescribeResultsFragment.this.mRecyclerView != null) {
                    // true selects the out-left/in-right animator and false the reverse; it is set
                    // before the category changes, so the swap animates in the matching direction.
                    if (direction) {
                        DescribeResultsFragment.this.mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
                    } else {
                        DescribeResultsFragment.this.mRecyclerView.setItemAnimator(new RecyclerInLeftOutRightAnimator());
                    }
                }

                // Kept on the fragment so that the choice is saved in onSaveInstanceState and
                // reused by later adapters.
                DescribeResultsFragment.this.mCurrentCategory = category;
                setCurrentCategory(DescribeResultsFragment.this.getContext(), DescribeResultsFragment.this.mCurrentCategory);
            }

            @Override
            protected void onRequestTasters() {
                // Passing a null category, flavor and value makes the details screen list every
                // taster.
                DescribeResultsFragment.this.navigation().navigateToRatedFlavorDetails(
                        DescribeResultsFragment.this.mDescribeResults, null, null, null,
                        DescribeResultsFragment.this, REQUEST_CODE_VIEW_DETAILS);
            }

            @Override
            protected void onRequestDetails(Flavor.Category category, Flavor flavor, ScaleValue value) {
                DescribeResultsFragment.this.navigation().navigateToRatedFlavorDetails(
                        DescribeResultsFragment.this.mDescribeResults, category, flavor, value,
                        DescribeResultsFragment.this, REQUEST_CODE_VIEW_DETAILS);
            }

            @Override
            protected void onTasterDetails(String tasterId, ResultsViewMode mode) {
                if (DescribeResultsFragment.this.mDescribeResults != null) {
                    // The id is matched against the held tasters, and navigation happens for each
                    // match; an id with no match does nothing.
                    for (Taster taster : DescribeResultsFragment.this.mDescribeResults.getTasters()) {
                        if (taster.getId().equals(tasterId)) {
                            DescribeResultsFragment.this.navigation().navigateToDescribeIndividualResults(
                                    DescribeResultsFragment.this.mDescribeResults, taster,
                                    DescribeResultsFragment.this, REQUEST_CODE_VIEW_INDIVIDUAL, mode);
                        }
                    }
                }
            }

            @Override
            protected int getResultsIndex() {
                return DescribeResultsFragment.this.getIndex();
            }

            @Override
            protected void showImageOverlay(Uri imageUri) {
                DescribeResultsFragment.this.showImageOverlay(imageUri);
            }
        };
    }

    /* Loader */
    @Override
    public Loader<DescribeResults> onCreateLoader(int id, Bundle args) {
        // The loader needs a context, so a call while detached fails here rather than building a
        // loader without one.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        return new DescribeResultsLoader(getContext(), getTastingId());
    }

    @Override
    public void onLoadFinished(Loader<DescribeResults> loader, DescribeResults data) {
        // Loader 0 is destroyed after each delivery, so the next refresh or onCreate starts a new
        // load.
        LoaderHelper.destroyLoader(this, 0);
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // Null data counts as a failure and shows the loader's error; data that arrives after the
        // view is gone is also dropped.
        if (mRecyclerView == null || data == null) {
            if (loader instanceof CustomLoader) {
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_describe_rating_loading, ((CustomLoader) loader).getError());
            }
            return;
        }

        mDescribeResults = data;
        mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);

        // Runs onPrepareOptionsMenu again so that Next becomes enabled now that results exist.
        invalidateOptionsMenu();
    }

    @Override
    public void onLoaderReset(Loader<DescribeResults> loader) {

    }
}
