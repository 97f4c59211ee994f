/*
 * Shows archived scheduled tastings, or archived training tastings when the boolean argument is
 * set, in a swipe-to-refresh list that loads more pages as the user scrolls, and lets the user
 * restore one after confirming. Loader callbacks put pages into mSamples. filterSamples narrows
 * them to tastings that expire within the last week unless mDisplayAll is set, and the copy in
 * mFilteredSamples backs the adapter. The adapter's showOlder turns that filter off. Picking an
 * item opens a ConfirmDialog whose result comes back through onActivityResult to restoreTasting,
 * which calls the service and, on success, drops the tasting from both lists.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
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
import com.norvonix.draughtlabpro.components.loaders.PageableLoaderResult;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener;
import com.google.common.collect.FluentIterable;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

/**
 * Acts as its own loader callback for loader id 0, the only loader it uses, and handles the back
 * button itself.
 */
public class ArchivedScheduledTastingsFragment extends CoordinatorLayoutFragment
        implements LoaderManager.LoaderCallbacks<PageableLoaderResult<Tasting>>, BackButtonHandlerInterface {

    /**
     * Argument key for the training flag, written by newInstanceArgs and read in onCreate.
     */
    private static final String BUNDLE_TRAINING = "Training";
    /**
     * Key under which mSamples is saved, and under which onCreateLoader looks for saved samples to
     * hand to the loader.
     */
    private static final String BUNDLE_SAMPLES = "Samples";

    /**
     * Key that carries the chosen tasting in the confirm dialog's extras and back again in the
     * result Intent.
     */
    private static final String BUNDLE_TASTING = "Tasting";

    /**
     * Request code given to the dialog as its target request so onActivityResult can recognise a
     * restore confirmation.
     */
    private static final int REQUEST_CODE_RESTORE_CONFIRM = 1;

    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;
    private ScheduledTastingsRecyclerViewAdapter mViewAdapter;
    private InfiniteScrollRecyclerViewScrollListener mScrollListener;

    /**
     * Every tasting loaded so far; null until the first load finishes or a saved list is restored.
     */
    private List<Tasting> mSamples;

    /**
     * The filtered subset last given to the adapter, so its indexes are the ones used for adapter
     * notifications on removal.
     */
    private List<Tasting> mFilteredSamples;
    /**
     * When true, filterSamples passes everything through; only showOlder sets it, and nothing here
     * clears it or saves it.
     */
    private boolean mDisplayAll = false;

    /**
     * Picks both the loader query (training or regular) and the action bar title.
     */
    private boolean mTraining;

    /**
     * A missing flag reads as false in onCreate, as does a fragment created with no arguments.
     */
    public static Bundle newInstanceArgs(boolean training) {
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_TRAINING, training);
        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (mSamples != null) {
            // The cast only succeeds when mSamples is an ArrayList instance.
            bundle.putParcelableArrayList(BUNDLE_SAMPLES, (ArrayList<Tasting>) mSamples);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This screen contributes no options menu items.
        this.setHasOptionsMenu(false);

        //noinspection unchecked
        mSamples = savedInstanceState != null
                ? savedInstanceState.getParcelableArrayList(BUNDLE_SAMPLES)
                : null;
        // Copy the filtered list so that restored tastings can be removed from it
        mFilteredSamples = mSamples != null
                ? new ArrayList<>(filterSamples(mSamples).second)
                : null;

        // mDisplayAll is not saved, so the restored list above is always cut to the last week
        // after recreation.
        if (getArguments() != null) {
            mTraining = getArguments().getBoolean(BUNDLE_TRAINING, false);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Build layout
        View result = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh,
                container, false);

        // Relies on onCreate having already read mTraining.
        setActionBarTitle(mTraining
                ? R.string.archived_scheduled_tastings_training_title
                : R.string.archived_scheduled_tastings_title);

        // The pull-down refresh container
        if (result instanceof SwipeRefreshLayout) {
            // Only a SwipeRefreshLayout root gets pull-to-refresh; refreshing restarts loader 0
            // with null args, so no saved samples are injected and loading starts over.
            mSwipeRefreshContainer = (SwipeRefreshLayout)result;

            // Get colors from the swipe refresh color array
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));

            // Add event listener
            mSwipeRefreshContainer.setOnRefreshListener(
                    () -> LoaderHelper.restartOrInitLoader(this, 0, null, this));
        }

        // The recycler view
        mRecyclerView = result.findViewById(R.id.recycler_view);
        // Without this view there is no list and no scroll listener, so only swipe refresh can
        // trigger loads.
        if (mRecyclerView != null) {
            // Create the adapter if needed
            if (mViewAdapter == null) {
                // The adapter survives view recreation; the first time, mFilteredSamples may still
                // be null.
                mViewAdapter = createRecyclerViewAdapter();
            }

            // Create the layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(result.getContext());

            // Initialize the recycler view
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mViewAdapter);

            // Wire up on scroll listener
            mScrollListener = new InfiniteScrollRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(RecyclerView view) {
                    // The spinner row is only shown when a next-page load is actually started;
                    // posting moves the adapter change out of the scroll callback, where
                    // RecyclerView rejects adapter updates.
                    if (LoaderHelper.loadNextPage(ArchivedScheduledTastingsFragment.this, 0)) {
                        view.post(() -> {
                            if (mViewAdapter != null)
                                mViewAdapter.setLoading();
                        });
                    }
                }
            };

            mRecyclerView.addOnScrollListener(mScrollListener);
        }

        // If no samples then reload the list now
        if (mSamples == null) {
            // Passing savedInstanceState lets onCreateLoader find saved samples under
            // BUNDLE_SAMPLES; when samples were already restored in onCreate, no load starts.
            LoaderHelper.restartOrInitLoader(this, 0, savedInstanceState, this);
        }

        return result;
    }

    /**
     * Always reports the press as handled and returns with RESULT_OK instead of the default back
     * behaviour.
     */
    @Override
    public boolean onBackPressed() {
        boolean result = false;

        // Treat this as an 'up' navigation
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, null);
        result = true;

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed restore proceeds, and the tasting is read under BUNDLE_TASTING, the key
        // selectSample used for the dialog extras.
        if (requestCode == REQUEST_CODE_RESTORE_CONFIRM && resultCode == Activity.RESULT_OK) {
            // Restore sample
            if (data != null) {
                Bundle args = data.getExtras();
                if (args != null) {
                    Tasting tasting = args.getParcelable(BUNDLE_TASTING);
                    if (tasting != null) {
                        restoreTasting(tasting);
                    }
                }
            }
        }
    }

    /**
     * Built from the current mFilteredSamples and mDisplayAll; onLoadFinished calls this again for
     * every first page.
     */
    private ScheduledTastingsRecyclerViewAdapter createRecyclerViewAdapter() {
        return new ScheduledTastingsRecyclerViewAdapter(mFilteredSamples, mDisplayAll) {
            @Override
            public void selectSample(Tasting sample) {
                // Ask for confirmation before restoring the sample
                Bundle extras = new Bundle();
                extras.putParcelable(BUNDLE_TASTING, sample);

                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        R.string.archived_scheduled_tastings_restore_confirmation_msg,
                        R.string.archived_scheduled_tastings_restore_confirmation_positive,
                        R.string.archived_scheduled_tastings_restore_confirmation_negative,
                        extras);
                dialog.setTargetFragment(ArchivedScheduledTastingsFragment.this, REQUEST_CODE_RESTORE_CONFIRM);
                dialog.show(ArchivedScheduledTastingsFragment.this.getFragmentManager(), "ConfirmRestoreTastingsDialog");
            }

            // If another page can be loaded, mDisplayAll is set so that onLoadFinished shows the
            // unfiltered list when the page arrives. If not, the list is rebuilt at once from what
            // is held.
            @Override
            public void showOlder() {
                // Load all samples
                if (LoaderHelper.loadNextPage(ArchivedScheduledTastingsFragment.this, 0)) {
                    // Filtering is switched off and the next page load shows the full list.
                    ArchivedScheduledTastingsFragment.this.mDisplayAll = true;
                    if (ArchivedScheduledTastingsFragment.this.mViewAdapter != null)
                        ArchivedScheduledTastingsFragment.this.mViewAdapter.setLoading();
                } else if (ArchivedScheduledTastingsFragment.this.mSamples != null) {
                    // All pages are already loaded, so show the full list now.
                    ArchivedScheduledTastingsFragment.this.mDisplayAll = true;
                    // With mDisplayAll now true, filterSamples returns mSamples unchanged, so this
                    // is a full, mutable copy.
                    ArchivedScheduledTastingsFragment.this.mFilteredSamples = new ArrayList<>(
                            filterSamples(ArchivedScheduledTastingsFragment.this.mSamples).second);
                    if (ArchivedScheduledTastingsFragment.this.mViewAdapter != null)
                        ArchivedScheduledTastingsFragment.this.mViewAdapter.notifyNewSamples(
                                ArchivedScheduledTastingsFragment.this.mFilteredSamples, true);
                }
            }

            // Edit mode and checkbox changes are left as no-ops on this screen.
            @Override
            public void editMode() {
                // No support currently
            }

            @Override
            public void checkedChanged() {
                // No support currently
            }
        };
    }

    @Override
    @NonNull
    public Loader<PageableLoaderResult<Tasting>> onCreateLoader(int id, Bundle args) {
        // A loader can only be built while the fragment has a context; otherwise this throws
        // rather than returning null.
        Context context = getContext();
        if (context != null) {
            // Create the loader
            ArchivedScheduledTastingsLoader loader = new ArchivedScheduledTastingsLoader(context, mTraining);

            // Inject saved instance state data if present
            //noinspection unchecked
            List<Tasting> samples = args != null
                    ? args.getParcelableArrayList(BUNDLE_SAMPLES)
                    : null;

            if (samples != null) {
                // Saved samples are passed to the loader as already-loaded data instead of
                // fetching them again.
                loader.setPreLoadedData(new PageableLoaderResult<>(true, false, samples));
            }

            return loader;
        } else {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PageableLoaderResult<Tasting>> loader, PageableLoaderResult<Tasting> result) {
        // Cancel swipe refresh (if present)
        if (mSwipeRefreshContainer != null) {
            // The refresh spinner stops whether the load succeeded or failed.
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // A null result, or a view with no list, falls through to the error branch.
        if (result != null && mRecyclerView != null) {
            // Take the complete data set
            if (result.mFirstPage || mSamples == null) {
                // A first page, or the first data received, replaces mSamples; later pages leave
                // the reference as it is.
                mSamples = result.mData;
            }

            // Filter the samples to display
            Pair<Boolean, List<Tasting>> filterResult = filterSamples(mSamples);
            // Take a copy of the filtered data set
            mFilteredSamples = new ArrayList<>(filterResult.second);

            // Notify the adapter of the data change
            if (!result.mFirstPage && mSamples != null) {
                // IMPORTANT - Remember that the adapter doesn't get swapped
                if (mViewAdapter != null) {
                    // Later pages update the existing adapter in place, which keeps the scroll
                    // position.
                    mViewAdapter.notifyNewSamples(mFilteredSamples, mDisplayAll);
                }
            } else {
                // Swap first page (or recreate the adapter)
                mViewAdapter = createRecyclerViewAdapter();
                // A first page gets a fresh adapter; false keeps the current item views rather
                // than recycling them all.
                mRecyclerView.swapAdapter(mViewAdapter, false);
            }

            // Notify scroll listener of load complete
            if (mScrollListener != null) {
                // Infinite scroll stops on the last page or once the filter has dropped anything.
                // For example, if 3 of 10 loaded tastings expired over a week ago, first is true,
                // and only showOlder can load further pages.
                mScrollListener.loadComplete(filterResult.first || result.mLastPage);
            }
        } else {
            // The snackbar message comes from the CustomLoader's stored error; other loader types
            // show nothing.
            if (loader instanceof CustomLoader) {
                CustomLoader customLoader = (CustomLoader) loader;
                SnackbarHelper.INSTANCE.show(getActivity(),
                        R.string.error_scheduled_tastings_loading,
                        customLoader.getError());
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PageableLoaderResult<Tasting>> loader) {
        // No reset actions required
    }

    /**
     * Returns (whether anything was removed, list to show). If today is Friday, the cutoff is the
     * previous Saturday at 00:00 local time: a tasting expiring that Saturday at 08:00 is kept,
     * and one expiring the Friday before at 23:00 is dropped. With mDisplayAll set, the flag is
     * always false.
     */
    private Pair<Boolean, List<Tasting>> filterSamples(List<Tasting> data) {
        if (mDisplayAll) {
            // Pagination disabled to show all records - no action required
            return Pair.create(false, data);
        } else {
            // Obtain the time that is one week ago (midnight)
            Instant weekOldTimestamp = LocalDateTime.of(LocalDate.now().minusDays(6), LocalTime.of(0, 0))
                    .atZone(ZoneId.systemDefault()).toInstant();

            // Filter the dataSet to remove archived samples older than one week
            List<Tasting> filteredData = FluentIterable
                    .from(data)
                    .filter(input -> {
                        // Null entries and tastings without an expiration are dropped; isAfter is
                        // strict, so an expiration exactly at the cutoff is dropped too.
                        Instant expiry = input != null ? input.getExpiration() : null;
                        return expiry != null && expiry.isAfter(weekOldTimestamp);
                    }).toList();

            // If filtered data is less than the source then some records were removed
            return Pair.create(filteredData.size() < data.size(), filteredData);
        }
    }


    /**
     * Does nothing without a context; the progress dialog can't be cancelled and is tied to this
     * fragment's lifecycle.
     */
    private void restoreTasting(Tasting tasting) {
        if (getContext() != null) {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.model_archived_scheduled_restoring));
            //noinspection ConstantConditions
            LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

            // The outcome arrives later through the ServiceResult callbacks, not as a return
            // value.
            TastingsService service = new TastingsService(getContext());
            service.restore(tasting, new ServiceResult<Void>() {
                @Override
                public void onOk(Void result) {
                    // Remove the tasting from data set
                    if (mSamples != null && mFilteredSamples != null && mViewAdapter != null) {
                        // Total data set
                        int index = mSamples.indexOf(tasting);
                        // indexOf depends on Tasting equality; the tasting leaves the full list
                        // even if it isn't in the filtered one.
                        if (index >= 0) {
                            mSamples.remove(index);
                        }

                        // Filtered dataset notification
                        index = mFilteredSamples.indexOf(tasting);
                        // The adapter is told to remove a row only when the tasting was in the
                        // filtered list, using that list's index.
                        if (index >= 0) {
                            mFilteredSamples.remove(index);
                        }
                        if (index >= 0) {
                            mViewAdapter.notifySampleRemoved(index);
                        }
                    }
                    // The dialog is closed only after both lists and the adapter are updated; if
                    // the fragment state is incomplete, it is just closed.
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Exception err) {
                    progressDialog.dismiss();
                    // On failure the lists stay as they are; the error is shown and logged.
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_archived_scheduled_tastings_restoring, err);
                    AnalyticsService.INSTANCE.log(Log.ERROR, "ArchivedScheduledTastingsFragment",
                            "Error attempting to restore tasting", err);
                }
            });
        }
    }
}
