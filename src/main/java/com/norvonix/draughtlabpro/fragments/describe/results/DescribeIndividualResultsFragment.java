/*
 * Shows one taster's describe-tasting results in a swipe-to-refresh list, reloads them through a
 * loader and lets the user toggle whether that taster's rating is excluded. Results come from
 * saved state or the arguments in onCreate and feed an adapter built in onCreateView. Each loader
 * finish and each successful exclude call replaces the results and swaps in a freshly built
 * adapter. The taster is read only from the arguments and is refreshed after an exclude change.
 * Pressing back hands the latest results to the previous screen as an OK result.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState;
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescribeTastingsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

public class DescribeIndividualResultsFragment extends BaseResultsFragment implements BackButtonHandlerInterface, LoaderManager.LoaderCallbacks<DescribeResults> {
    /**
     * Extra key under which onBackPressed returns the possibly updated results, so the caller sees
     * refreshes and exclude changes made here.
     */
    public static final String RESULT_DESCRIBE_RESULTS = "DescribeResults";

    private static final String BUNDLE_RESULTS = "Results";
    private static final String BUNDLE_TASTER = "Taster";

    private DescribeIndividualResultsRecyclerViewAdapter mViewAdapter;
    private DescribeResults mDescribeResults;
    private Taster mTaster;

    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;

    /**
     * Builds the argument bundle read back in onCreate; the view mode is stored by enum name under
     * the base class key rather than read here.
     */
    public static Bundle newInstanceArgs(
        @NonNull DescribeResults results,
        @NonNull Taster taster,
        @NonNull ResultsViewMode viewMode) {
        var bundle = new Bundle();

        bundle.putParcelable(BUNDLE_RESULTS, results);
        bundle.putParcelable(BUNDLE_TASTER, taster);
        bundle.putString(BUNDLE_VIEW_MODE, viewMode.name());

        return bundle;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the results are saved; the taster is always re-read from the arguments, so a taster
        // updated by an exclude change is not kept across recreation.
        super.onSaveInstanceState(outState);

        if (mDescribeResults != null) {
            outState.putParcelable(BUNDLE_RESULTS, mDescribeResults);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so results refreshed or changed here survive
        // recreation instead of reverting to the ones first passed in.
        if (savedInstanceState != null) {
            mDescribeResults = savedInstanceState.getParcelable(BUNDLE_RESULTS);
        }

        var arguments = getArguments();
        if (arguments != null) {
            if (mDescribeResults == null)
                    mDescribeResults = arguments.getParcelable(BUNDLE_RESULTS);
            mTaster = arguments.getParcelable(BUNDLE_TASTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.fragment_describe_individual_results, container, false);

        // In MY_RESULTS mode the title is fixed, otherwise it is the taster's name; with no taster
        // the title is left unchanged.
        if (mTaster != null)
            setActionBarTitle(getViewMode() == ResultsViewMode.MY_RESULTS
                                      ? getString(R.string.describe_results_title)
                                      : mTaster.getName());

        if (view instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout)view;
            // Pulling to refresh restarts loader id 0, or starts it if none exists; onLoadFinished
            // destroys that same id, so each pull runs a new load.
            mSwipeRefreshContainer.setOnRefreshListener(() ->
                LoaderHelper.restartOrInitLoader(this, 0, null, this));
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter is rebuilt from the current results whenever the view is created. It
            // stays null until both the results and the taster are set.
            mViewAdapter = createRecyclerViewAdapter();
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        return view;
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_DESCRIBE_RESULTS, mDescribeResults);
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);

        return true;
    }

    @Override
    public Loader<DescribeResults> onCreateLoader(int id, Bundle args) {
        var context = getContext();
        if (context == null)
            throw new IllegalStateException("onCreateLoader called with null context");

        // The loader is built for the id of the results currently held.
        return new DescribeResultsLoader(context, mDescribeResults != null ? mDescribeResults.getId() : "");
    }

    @Override
    public void onLoadFinished(Loader<DescribeResults> loader, DescribeResults result) {
        // The loader is torn down as soon as it delivers, so the refresh listener always starts a
        // new load instead of getting back a cached result.
        LoaderHelper.destroyLoader(this, 0);

        if (mSwipeRefreshContainer != null)
            mSwipeRefreshContainer.setRefreshing(false);

        // A result is applied only when it is non-null and the list exists; otherwise an error
        // snackbar is shown, but only for a CustomLoader, whose stored error supplies the message.
        if (mRecyclerView != null && result != null) {
            mDescribeResults = result;
            // The adapter takes the results and taster in its constructor, so new data means a new
            // adapter rather than a notify call on the old one.
            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
        } else if (loader instanceof CustomLoader)
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_describe_rating_loading,
                ((CustomLoader)loader).getError());
    }

    @Override
    public void onLoaderReset(Loader<DescribeResults> loader) {

    }

    /**
     * Returns null while either value is missing, leaving the list with no adapter and showing
     * nothing.
     */
    private DescribeIndividualResultsRecyclerViewAdapter createRecyclerViewAdapter() {
        if (mDescribeResults == null || mTaster == null) return null;

        // Any view mode other than MY_RESULTS is shown in admin mode.
        var tastingDisplayMode = getViewMode() == ResultsViewMode.MY_RESULTS
            ? TastingDisplayMode.MY_RESULTS
            : TastingDisplayMode.ADMIN_RESULTS;
        var displayState = new TastingDisplayState(tastingDisplayMode, mDescribeResults, SessionsService.Companion.getCurrentUser());

        // The anonymous subclass sends the adapter's exclude toggle, help tap and image tap back
        // to this fragment.
        return new DescribeIndividualResultsRecyclerViewAdapter(mDescribeResults, mTaster, displayState) {
            @Override
            public void onExcludeChange(boolean exclude) {
                setExclude(exclude);
            }

            @Override
            public void onExcludeInfo() {
                InfoDialog.newInstance(R.string.tasting_settings_exclude_rating_label,
                                       R.string.tasting_settings_exclude_rating_help)
                          .show(getFragmentManager(), "DescribeIndividualResultsHelpDlg");
            }

            @Override
            protected void showImageOverlay(Uri imageUri) {
                DescribeIndividualResultsFragment.this.showImageOverlay(imageUri);
            }
        };
    }

    /**
     * Quietly does nothing when the results, taster or context are missing, for example after the
     * fragment is detached.
     */
    private void setExclude(boolean exclude) {
        var context = getContext();
        if (mDescribeResults == null || mTaster == null || context == null)
            return;

        var service = new DescribeTastingsService(context);
        var progressDialog = new ProgressDialog(context);
        // The dialog cannot be cancelled, so the user cannot toggle again while a request is still
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_tastings_set_status));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        // The server answers with the whole updated results object, not just the changed status,
        // so both the results and the taster are replaced from it.
        service.setIndividualStatus(mDescribeResults.getId(), mTaster.getId(), exclude, new ServiceResult<>() {
            @Override
            public void onOk(DescribeResults result) {
                progressDialog.dismiss();
                mDescribeResults = result;
                // Take the updated taster from the new results, keeping the current one if not found
                mTaster = FluentIterable.from(mDescribeResults.getTasters())
                                        .firstMatch(taster -> Objects.equal(taster, mTaster))
                                        .or(mTaster);

                // The list may already be gone if the view was destroyed during the call; the
                // state is still updated, so the next onCreateView builds from it.
                if (mRecyclerView != null)
                    mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
            }

            @Override
            public void onError(Exception error) {
                // On failure the held results are left unchanged, and the error is both shown to
                // the user and logged.
                progressDialog.dismiss();
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_tastings_set_status, error);
                AnalyticsService.INSTANCE.log(Log.ERROR, "DescribeIndividualResultsFragment",
                                   "Error attempting to set describe tasting status", error);
            }
        });
    }
}
