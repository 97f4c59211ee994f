/*
 * Shows one taster's results for a release tasting, lets that rating be excluded from or included
 * in the results, and returns the latest results when the user goes back. Results come from saved
 * state, from arguments, or from loader id 0 keyed by tasting id; the swipe-to-refresh gesture
 * reloads through that same loader. Whenever results change, mReleaseResults is replaced and a
 * freshly built adapter is swapped in. This happens when a load finishes and when an exclude
 * change succeeds. Exclusion goes through ReleaseTastingsService, which returns fresh results in
 * which the taster is found again.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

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
import androidx.annotation.Nullable;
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
import com.norvonix.draughtlabpro.models.tastings.release.results.RatedReleaseResults;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.ReleaseTastingsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

public class ReleaseIndividualResultsFragment extends BaseResultsFragment implements
        BackButtonHandlerInterface, LoaderManager.LoaderCallbacks<ReleaseResults> {

    // Constants
    private static final String BUNDLE_RESULTS = "Results";
    /**
     * Both argument forms store the taster under this key, and onCreate reads it whichever form
     * was used.
     */
    private static final String BUNDLE_TASTER = "Taster";

    // Public Constants
    public static final String RESULT_RELEASE_RESULTS = "ReleaseResults";

    // Required bundle arguments
    private Taster mTaster;

    // State
    private ReleaseResults mReleaseResults;

    // Views
    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;
    private ReleaseIndividualResultsRecyclerViewAdapter mViewAdapter;

    /**
     * This form supplies results already in hand, so onCreateView starts no load.
     */
    public static Bundle newInstanceArgs(ReleaseResults results, Taster taster) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RESULTS, results);
        args.putParcelable(BUNDLE_TASTER, taster);
        return args;
    }

    /**
     * This form has no results, so onCreateView loads them by tasting id. The keys used here,
     * apart from the taster, come from BaseResultsFragment, and the view mode is stored by its
     * enum name.
     */
    public static Bundle newInstanceArgs(
            String tastingId, Taster taster,
            ResultsViewMode viewMode, int index) {

        Bundle args = new Bundle();
        args.putString(BUNDLE_TASTING_ID, tastingId);
        args.putParcelable(BUNDLE_TASTER, taster);
        args.putString(BUNDLE_VIEW_MODE, viewMode.name());
        args.putInt(BUNDLE_INDEX, index);
        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ReleaseResults results = mReleaseResults;
        // Saving the current results preserves exclude changes across recreation, instead of
        // falling back to the arguments' original copy.
        if (results != null) outState.putParcelable(BUNDLE_RESULTS, results);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- Restore Instance State ---

        if (savedInstanceState != null) {
            mReleaseResults = savedInstanceState.getParcelable(BUNDLE_RESULTS);
        }

        // --- Bundle ---

        Bundle args = getArguments();
        if (args != null) {
            // Argument results are used only when none were saved, so newer saved results are not
            // overwritten by the launch copy.
            if (mReleaseResults == null) mReleaseResults = args.getParcelable(BUNDLE_RESULTS);

            mTaster = args.getParcelable(BUNDLE_TASTER);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // --- Layout Inflation ---

        final View view = inflater.inflate(
                R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
                container, false);

        // --- Logic ---

        Taster taster = mTaster;
        if (taster != null) {
            // MY_RESULTS gets the generic results title, and any other mode shows the taster's
            // name.
            String title = (getViewMode() == ResultsViewMode.MY_RESULTS) ?
                    getString(R.string.release_results_title) :
                    taster.getName();

            setActionBarTitle(title);
        }

        // --- View Initialization ---

        // SwipeRefreshLayout
        if (view instanceof SwipeRefreshLayout) {
            // The inflated root itself is the refresh container.
            mSwipeRefreshContainer = (SwipeRefreshLayout) view;
            // A pull restarts loader 0, which onCreateLoader keys by the current results' id when
            // results exist.
            mSwipeRefreshContainer.setOnRefreshListener(() ->
                    LoaderHelper.restartOrInitLoader(this, 0, null, this));
            mSwipeRefreshContainer.setColorSchemeColors(
                    getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        // RecyclerView
        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter is rebuilt from the current results whenever the view is created. It
            // stays null until both results and taster exist, leaving the list empty until a load
            // finishes.
            mViewAdapter = createRecyclerViewAdapter();

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        // Load tasting results if not previously set
        if (mReleaseResults == null && !getTastingId().isEmpty()) {
            // When results came from arguments or saved state, nothing is fetched until the user
            // pulls to refresh.
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        // --- Return ---

        return view;
    }

    @Override
    public boolean onBackPressed() {
        Intent backResult = new Intent();
        backResult.putExtra(RESULT_RELEASE_RESULTS, mReleaseResults);
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, backResult);
        return true;
    }

    // LoaderManager.LoaderCallbacks

    @NonNull
    @Override
    public Loader<ReleaseResults> onCreateLoader(int resultsLoader, Bundle bundle) {
        // The loader needs a context, so creating one while detached is treated as a hard error.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        // Preferring the current results' id lets a refresh work even when the fragment was opened
        // with results and no tasting id.
        ReleaseResults results = mReleaseResults;
        return new ReleaseResultsLoader(getContext(),
                (results != null) ? results.getId() : getTastingId());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ReleaseResults> loader, ReleaseResults results) {
        // Destroying loader 0 after each delivery makes the next refresh or view creation start a
        // new load rather than receive this cached result again.
        LoaderHelper.destroyLoader(this, 0);

        // Cancel refreshing progress-bar if exists
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // RecyclerView must exist and data must be loaded successfully
        if (mRecyclerView != null && results != null) {
            mReleaseResults = results;
            mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
        } else if (loader instanceof CustomLoader) {
            CustomLoader customLoader = (CustomLoader) loader;
            SnackbarHelper.INSTANCE.show(
                    getActivity(), R.string.error_release_rating_loading, customLoader.getError());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<ReleaseResults> loader) {
        // Do nothing
    }

    @Nullable
    private ReleaseIndividualResultsRecyclerViewAdapter createRecyclerViewAdapter() {
        // Both results and taster are required; otherwise null is returned and the list stays
        // empty.
        if (mReleaseResults != null && mTaster != null) {
            // Only MY_RESULTS maps to the personal display mode, and every other view mode is
            // shown as admin results.
            TastingDisplayMode displayMode = (getViewMode() == ResultsViewMode.MY_RESULTS) ?
                    TastingDisplayMode.MY_RESULTS :
                    TastingDisplayMode.ADMIN_RESULTS;
            ReleaseResults tasting = mReleaseResults;
            TastingDisplayState displayState = new TastingDisplayState(
                    displayMode, tasting, SessionsService.Companion.getCurrentUser());
            return new ReleaseIndividualResultsRecyclerViewAdapter(
                    getContext(), mReleaseResults, mTaster, displayState) {
                @Override
                public void onExcludeChange(boolean excludeFromResults) {
                    // Toggling exclusion in a row calls the service through setExclude.
                    ReleaseIndividualResultsFragment.this.setExclude(excludeFromResults);
                }

                @Override
                public void onExcludeInfo() {
                    InfoDialog.newInstance(
                            R.string.tasting_settings_exclude_rating_label,
                            R.string.tasting_settings_exclude_rating_help)
                            .show(getFragmentManager(), "ReleaseIndividualResultsHelpDlg");

                }

                @Override
                protected int getResultsIndex() {
                    // The index comes from the fragment's base-class state, set through
                    // BUNDLE_INDEX in the tasting-id argument form.
                    return ReleaseIndividualResultsFragment.this.getIndex();
                }

                @Override
                protected void showImageOverlay(Uri imageUri) {
                    ReleaseIndividualResultsFragment.this.showImageOverlay(imageUri);
                }
            };
        }

        return null;
    }

    private void setExclude(boolean excludeFromResults) {
        Context appContext = getNonNullContext();
        // Without results and a taster there are no ids to send, so the toggle does nothing.
        if (mReleaseResults != null && mTaster != null) {
            ReleaseTastingsService tastingsService = new ReleaseTastingsService(appContext);

            final ProgressDialog progressDialog = new ProgressDialog(appContext);
            // The dialog cannot be dismissed by the user and shows no percentage, so the screen
            // stays blocked until the service answers.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.model_tastings_set_status));

            LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

            // The service is given the tasting id, the taster id and the new flag, and on success
            // replies with complete fresh results.
            tastingsService.setIndividualStatus(
                    mReleaseResults.getId(), mTaster.getId(), excludeFromResults,
                    new ServiceResult<ReleaseResults>() {
                        @Override
                        public void onOk(ReleaseResults releaseResults) {
                            progressDialog.dismiss();

                            mReleaseResults = releaseResults;
                            // The taster is matched with Objects.equal against the current
                            // mTaster, since the right-hand side is evaluated before the
                            // assignment. The match from the fresh ratings replaces it, and the
                            // old taster is kept if no rating matches or an entry is null.
                            mTaster = FluentIterable.from(releaseResults.getRatings())
                                    .firstMatch((RatedReleaseResults ratedRelease) -> ratedRelease != null &&
                                            Objects.equal(ratedRelease.getTaster(), mTaster))
                                    .transform(RatedReleaseResults::getTaster)
                                    .or(mTaster);

                            // Update adapter
                            if (mRecyclerView != null) {
                                // The rebuilt adapter picks up both the new results and the
                                // refreshed taster.
                                mRecyclerView.swapAdapter(createRecyclerViewAdapter(), false);
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            // The dialog is dismissed on both outcomes so it never stays blocking
                            // the screen.
                            progressDialog.dismiss();

                            // Report error
                            SnackbarHelper.INSTANCE.show(
                                    getActivity(), R.string.error_tastings_set_status, error);

                            // Besides the snackbar for the user, the failure is logged at error
                            // level through the analytics service.
                            AnalyticsService.INSTANCE.log(Log.ERROR, "ReleaseIndividualResultsFragment",
                                    "Error attempting to set release tasting status", error);
                        }
                    });
        }
    }
}
