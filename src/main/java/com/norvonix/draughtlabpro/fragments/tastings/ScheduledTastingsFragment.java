/*
 * Shows a paged, swipe-to-refresh list of scheduled tastings, or of trainings when the argument
 * flag is set, and lets the user open, add, restore, mark done or delete them. onCreateView builds
 * the recycler and its infinite-scroll listener and starts loader 0 only when no saved list
 * exists. onLoadFinished stores the full list in mSamples and passes it through filterSamples to
 * get mFilteredSamples, the visible subset whose positions the adapter's selection refers to.
 * Multi-select runs through an ActionMode that toggles edit mode and the FAB. Mark-done and delete
 * go through confirm dialogs whose results return in onActivityResult, then process the chosen
 * tastings one at a time through TastingsService.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.FABHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.loaders.PageableLoaderResult;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTestKt;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTestKt;
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTestKt;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTestKt;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestKt;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.ui.infinitescroll.InfiniteScrollRecyclerViewScrollListener;
import com.google.common.collect.FluentIterable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

public class ScheduledTastingsFragment extends CoordinatorLayoutFragment implements LoaderManager.LoaderCallbacks<PageableLoaderResult<Tasting>>, FABHandlerInterface {

    /**
     * Keys for saved instance state and fragment arguments; BUNDLE_SAMPLES is also read back from
     * the loader args in onCreateLoader.
     */
    private static final String BUNDLE_SAMPLES = "Samples";
    private static final String BUNDLE_SELECTED = "Selected";
    private static final String BUNDLE_EDIT_MODE = "EditMode";
    private static final String BUNDLE_TRAINING = "Training";
    /**
     * Request codes route results in onActivityResult: add, edit and restore reload the list on
     * RESULT_OK, while the last two come from the confirm dialogs and start the batch operations.
     */
    private static final int REQUEST_CODE_PANEL_ADD = 1;
    private static final int REQUEST_CODE_PANEL_EDIT = 2;
    private static final int REQUEST_CODE_PANEL_RESTORE = 3;
    private static final int REQUEST_CODE_MARK_DONE_CONFIRM = 4;
    private static final int REQUEST_CODE_DELETE_CONFIRM = 5;
    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;
    private InfiniteScrollRecyclerViewScrollListener mScrollListener;
    private ScheduledTastingsRecyclerViewAdapter mViewAdapter;
    /**
     * mSamples holds every loaded tasting across pages; mFilteredSamples is a mutable copy of the
     * visible subset, and adapter selection indexes point into it, so the two must stay in step.
     */
    private List<Tasting> mSamples;
    private List<Tasting> mFilteredSamples;
    private ActionMode mActionMode;
    private boolean mEditMode = false;
    /**
     * Once set by showOlder, nothing in this class sets mDisplayAll back to false, so
     * filterSamples stops hiding older tastings for the rest of this instance.
     */
    private boolean mDisplayAll = false;
    private boolean mTraining;
    private TastingsService mTastingsService;

    /**
     * The training flag chooses the title, the loader's query, the add screen opened by the FAB
     * and the archive screen opened from the menu.
     */
    public static Bundle newInstanceArgs(boolean training) {
        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_TRAINING, training);
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // State is saved only after a list has loaded; edit mode and the checked positions belong
        // to that list, so they are saved and restored only with it.
        if (mSamples != null) {
            outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);
            outState.putParcelableArrayList(BUNDLE_SAMPLES, (ArrayList<Tasting>) mSamples);
            if (mViewAdapter != null) {
                outState.putIntegerArrayList(BUNDLE_SELECTED, new ArrayList<>(mViewAdapter.getChecked()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // A restored list is shown directly, and onCreateView then skips starting the loader
        // because mSamples is non-null.
        if (savedInstanceState != null) {
            mSamples = savedInstanceState.getParcelableArrayList(BUNDLE_SAMPLES);
            // Copied so that deleted samples can be removed from it later.
            mFilteredSamples = mSamples != null ? new ArrayList<>(filterSamples(mSamples).second) : null;
            if (mSamples != null) {
                mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTraining = arguments.getBoolean(BUNDLE_TRAINING, false);
        }
        // The service is created once per fragment and used by markOneDone and deleteOne.
        mTastingsService = new TastingsService(getNonNullContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);

        setActionBarTitle(mTraining ? R.string.scheduled_tastings_training_title : R.string.scheduled_tastings_title);
        setFAB(MaterialDesignIconic.Icon.gmi_plus, true);
        // Needed on restore because the action mode started below calls enableEditMode(true),
        // which returns early when mEditMode is already true and so would not hide the FAB itself.
        if (mEditMode) {
            hideFAB();
        }

        if (rootView instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) rootView;
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
            // Ending the action mode first clears the selection, because the checked positions
            // would not match the reloaded list; null args mean the loader gets no preloaded data
            // and fetches afresh.
            mSwipeRefreshContainer.setOnRefreshListener(() -> {
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                LoaderHelper.restartOrInitLoader(this, 0, null, ScheduledTastingsFragment.this);
            });
        }

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {

            // The adapter field outlives the view, so a view rebuilt on the same instance keeps
            // its checked state; before the first load it is built from a null mFilteredSamples.
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }

            // Restarts the contextual bar after recreation so the restored edit mode has its menu
            // and title again.
            if (mEditMode && mActionMode == null) {
                mActionMode = startSupportActionMode(createActionModeCallback());
            }

            mViewAdapter.setEditMode(mEditMode);

            if (mEditMode && savedInstanceState != null) {
                ArrayList<Integer> checked = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                if (checked != null) {
                    mViewAdapter.setItemsChecked(checked, true);
                }
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mViewAdapter);

            // loadNextPage returning true means a page load was started; the loading row is posted
            // so the adapter is not changed inside the scroll callback itself.
            mScrollListener = new InfiniteScrollRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(RecyclerView view) {
                    if (LoaderHelper.loadNextPage(ScheduledTastingsFragment.this, 0)) {
                        view.post(() -> {
                            if (mViewAdapter != null) {
                                mViewAdapter.setLoading();
                            }
                        });
                    }
                }
            };
            mRecyclerView.addOnScrollListener(mScrollListener);
        }

        if (mSamples == null) {
            LoaderHelper.restartOrInitLoader(this, 0, savedInstanceState, this);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_scheduled_tastings, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select:
                // Entering selection mode by menu goes through the same callback as the adapter's
                // editMode toggle.
                mActionMode = startSupportActionMode(createActionModeCallback());
                return true;
            case R.id.action_show_deleted:
                // The archive screen returns with REQUEST_CODE_PANEL_RESTORE, and RESULT_OK
                // reloads the list so restored tastings appear.
                if (mTraining) {
                    navigation().navigateToArchivedScheduledTrainings(this, REQUEST_CODE_PANEL_RESTORE);
                } else {
                    navigation().navigateToArchivedScheduledTastings(this, REQUEST_CODE_PANEL_RESTORE);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PANEL_ADD:
            case REQUEST_CODE_PANEL_EDIT:
            case REQUEST_CODE_PANEL_RESTORE:
                if (resultCode == Activity.RESULT_OK) {
                    LoaderHelper.restartOrInitLoader(this, 0, null, this);
                }
                break;
            case REQUEST_CODE_MARK_DONE_CONFIRM:
                if (resultCode == Activity.RESULT_OK) {
                    markDoneChecked();
                }
                break;
            case REQUEST_CODE_DELETE_CONFIRM:
                if (resultCode == Activity.RESULT_OK) {
                    deleteChecked();
                }
                break;
        }
    }

    private ScheduledTastingsRecyclerViewAdapter createRecyclerViewAdapter() {
        // The adapter receives the mFilteredSamples reference and the current display-all flag, so
        // it is rebuilt whenever a first page replaces the list.
        return new ScheduledTastingsRecyclerViewAdapter(mFilteredSamples, mDisplayAll) {
            @Override
            public void selectSample(Tasting sample) {

                // Panel and training tastings have their own editors; describe, release and
                // hedonic share the edit-and-save screen; the four comparison types only show a
                // snackbar. Every editor uses REQUEST_CODE_PANEL_EDIT, so a successful edit
                // reloads the list.
                switch (sample.getType()) {
                    case PANEL:
                        navigation().navigateToPanelEdit(PanelTestKt.asPanelTest(sample), ScheduledTastingsFragment.this, REQUEST_CODE_PANEL_EDIT);
                        break;
                    case DESCRIBE:
                        navigation().navigateToTastingEditAndSave(DescribeTestKt.asDescribeTest(sample), ScheduledTastingsFragment.this, REQUEST_CODE_PANEL_EDIT);
                        break;
                    case RELEASE:
                        navigation().navigateToTastingEditAndSave(ReleaseTestKt.asReleaseTest(sample), ScheduledTastingsFragment.this, REQUEST_CODE_PANEL_EDIT);
                        break;
                    case HEDONIC:
                        navigation().navigateToTastingEditAndSave(HedonicTestKt.asHedonicTest(sample), ScheduledTastingsFragment.this, REQUEST_CODE_PANEL_EDIT);
                        break;
                    case DESCRIPTIVE_ANALYSIS:
                    case TWOAFC:
                    case TRIANGLE:
                    case TETRAD:
                        SnackbarHelper.INSTANCE.show(getActivity(), R.string.scheduled_tastings_unsupported_on_mobile);
                        break;
                    case TRAINING:
                        navigation().navigateToTrainingEdit(TrainingTestKt.asTrainingTest(sample), ScheduledTastingsFragment.this, REQUEST_CODE_PANEL_EDIT);
                        break;
                }
            }

            @Override
            public void showOlder() {
                if (LoaderHelper.loadNextPage(ScheduledTastingsFragment.this, 0)) {
                    // The all-items mode is switched on and the next page load shows the full
                    // list; filterSamples stops hiding older tastings.
                    ScheduledTastingsFragment.this.mDisplayAll = true;
                    if (mViewAdapter != null) {
                        mViewAdapter.setLoading();
                    }
                } else if (ScheduledTastingsFragment.this.mSamples != null) {
                    // All pages are already loaded, so show the full list now.
                    ScheduledTastingsFragment.this.mDisplayAll = true;
                    ScheduledTastingsFragment.this.mFilteredSamples = new ArrayList<>(
                            filterSamples(ScheduledTastingsFragment.this.mSamples).second);
                    if (mViewAdapter != null) {
                        mViewAdapter.notifyNewSamples(ScheduledTastingsFragment.this.mFilteredSamples, true);
                    }
                }
            }

            @Override
            public void editMode() {
                // Toggles selection mode: it starts the mode when none is active and ends it
                // otherwise, and onDestroyActionMode clears mActionMode so the next tap starts it
                // again.
                if (mActionMode == null) {
                    mActionMode = startSupportActionMode(createActionModeCallback());
                } else {
                    mActionMode.finish();
                }
            }

            @Override
            public void checkedChanged() {
                // For example, three checked rows give the title "3 selected"; invalidate re-runs
                // onPrepareActionMode so the delete item's enabled state follows the count.
                if (mActionMode != null && mViewAdapter != null) {
                    mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                    mActionMode.invalidate();   // This triggers onPrepareActionMode.
                }
            }
        };
    }

    @NonNull
    @Override
    public Loader<PageableLoaderResult<Tasting>> onCreateLoader(int id, @Nullable Bundle args) {
        // The loader needs a context, so creating it while the fragment is detached is treated as
        // a state error.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        ScheduledTastingsLoader loader = new ScheduledTastingsLoader(getContext(), mTraining);

        // When the args carry saved samples, they are wrapped as a PageableLoaderResult and set on
        // the loader as preloaded data.
        if (args != null) {
            ArrayList<Tasting> samples = args.getParcelableArrayList(BUNDLE_SAMPLES);
            if (samples != null) {
                loader.setPreLoadedData(new PageableLoaderResult<>(true, false, samples));
            }
        }
        return loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PageableLoaderResult<Tasting>> loader, PageableLoaderResult<Tasting> data) {
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // Both the recycler and a non-null result are required; otherwise a CustomLoader's stored
        // error is shown, so null data is reported as a loading failure.
        if (mRecyclerView != null && data != null) {

            // A first page, or the first result after an empty state, replaces mSamples; a later
            // page keeps the existing mSamples reference.
            if (data.mFirstPage || mSamples == null) {
                mSamples = data.mData;
            }

            Pair<Boolean, List<Tasting>> filtered = filterSamples(mSamples);
            // Copied because filterSamples can return Guava's immutable list, and deleteOne must
            // remove entries from mFilteredSamples.
            mFilteredSamples = new ArrayList<>(filtered.second);

            // A later page updates the existing adapter in place; a first page builds a new
            // adapter and swaps it in, which drops any previous selection.
            if (!data.mFirstPage && mSamples != null) {
                if (mViewAdapter != null) {
                    mViewAdapter.notifyNewSamples(mFilteredSamples, mDisplayAll);
                }
            } else {
                mViewAdapter = createRecyclerViewAdapter();
                mRecyclerView.swapAdapter(mViewAdapter, false);
            }

            if (mScrollListener != null) {
                // Infinite scroll stops when the last page arrives or when the filter hid
                // anything: with 20 loaded and 5 expired, filtered.first is true and scrolling no
                // longer loads pages, leaving showOlder to fetch more.
                mScrollListener.loadComplete(filtered.first || data.mLastPage);
            }

        } else if (loader instanceof CustomLoader) {
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_scheduled_tastings_loading, ((CustomLoader) loader).getError());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PageableLoaderResult<Tasting>> loader) {

    }

    @Override
    public void onFABClicked() {
        // The FAB is hidden during edit mode, so this only runs outside selection.
        if (mTraining) {
            navigation().navigateToTrainingAdd(this, REQUEST_CODE_PANEL_ADD);
        } else {
            navigation().navigateToPanelAdd(this, REQUEST_CODE_PANEL_ADD);
        }
    }

    /**
     * Returns whether anything was dropped, plus the kept list; in display-all mode it returns the
     * input list itself with false, so nothing counts as hidden.
     */
    private Pair<Boolean, List<Tasting>> filterSamples(List<Tasting> samples) {
        if (mDisplayAll) {
            return Pair.create(false, samples);
        }

        // The threshold is local midnight six days before today: if today is the 10th, it is 00:00
        // on the 4th in the system zone.
        final Instant displayThreshold = LocalDateTime.of(LocalDate.now().minusDays(6), LocalTime.of(0, 0)).atZone(ZoneId.systemDefault()).toInstant();
        final List<Tasting> finalList = FluentIterable.from(samples)
                .filter(tasting -> {
                    Instant expiration = tasting != null ? tasting.getExpiration() : null;
                    // isAfter is strict, so a tasting expiring exactly at that midnight is dropped
                    // while one a minute later is kept; null tastings and null expirations are
                    // always dropped.
                    return expiration != null && expiration.isAfter(displayThreshold);
                })
                .toList();
        return Pair.create(finalList.size() < samples.size(), finalList);
    }

    private ActionMode.Callback createActionModeCallback() {
        // The mode's lifetime defines edit mode: creation turns it on and sets the count title,
        // and destruction turns it off and clears mActionMode.
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_tastings_action_mode, menu);
                enableEditMode(true);
                if (mViewAdapter != null) {
                    mode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                MenuItem itemDelete = menu.findItem(R.id.action_delete);
                if (itemDelete != null && mViewAdapter != null) {
                    // Delete is enabled only with at least one row checked; mark done has no such
                    // gate here.
                    itemDelete.setEnabled(mViewAdapter.getCheckedCount() > 0);
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_delete:
                        ConfirmDialog dialogDelete = ConfirmDialog.newInstance(R.string.tastings_delete_confirmation_msg,
                                R.string.tastings_delete_confirmation_positive,
                                R.string.tastings_delete_confirmation_negative);
                        // The target fragment makes the dialog's result arrive in onActivityResult
                        // under REQUEST_CODE_DELETE_CONFIRM.
                        dialogDelete.setTargetFragment(ScheduledTastingsFragment.this, REQUEST_CODE_DELETE_CONFIRM);
                        dialogDelete.show(getFragmentManager(), "ConfirmDeleteTastingsDialog");
                        return true;
                    case R.id.action_mark_done:
                        ConfirmDialog dialogMarkDone = ConfirmDialog.newInstance(R.string.tastings_mark_done_confirmation_msg,
                                R.string.tastings_mark_done_confirmation_positive,
                                R.string.tastings_mark_done_confirmation_negative);
                        // The mark-done result arrives in onActivityResult under
                        // REQUEST_CODE_MARK_DONE_CONFIRM and starts markDoneChecked.
                        dialogMarkDone.setTargetFragment(ScheduledTastingsFragment.this, REQUEST_CODE_MARK_DONE_CONFIRM);
                        dialogMarkDone.show(getFragmentManager(), "ConfirmMarkDoneTastingsDialog");
                        return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                enableEditMode(false);
                mActionMode = null;
            }
        };
    }

    private void enableEditMode(boolean enable) {
        // Does nothing when the state is unchanged; without an adapter mEditMode also stays as it
        // was.
        if (mEditMode == enable) {
            return;
        }

        if (mViewAdapter != null) {
            mEditMode = enable;
            mViewAdapter.setEditMode(mEditMode);
            if (mEditMode) {
                hideFAB();
            } else {
                setFAB(MaterialDesignIconic.Icon.gmi_plus, true);
            }
        }
    }

    private void markDoneChecked() {
        // The adapter's selected indexes are positions in mFilteredSamples, so the tastings are
        // resolved before any async work changes the list.
        if (mViewAdapter != null && mFilteredSamples != null) {
            List<Integer> selectedIndexes = mViewAdapter.getSelectedSampleIndexes();
            List<Tasting> markDoneSamples = new ArrayList<>();
            for (Integer index : selectedIndexes) {
                markDoneSamples.add(mFilteredSamples.get(index));
            }
            // With nothing selected no dialog is shown and no service call starts.
            if (!markDoneSamples.isEmpty()) {
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.setMessage(getString(R.string.model_tastings_marking_done));
                // The dialog is not cancelable, so it stays until the last mark-done succeeds or
                // the first error dismisses it.
                LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this);
                markOneDone(dialog, markDoneSamples);
            }

        }
    }

    /**
     * Processes the queue one call at a time: each success recurses on the rest, and after the
     * last one the dialog closes and the action mode ends. The first error stops the rest; the
     * list is not reloaded here.
     */
    private void markOneDone(final ProgressDialog progressDialog, final List<Tasting> tastings) {
        if (mTastingsService == null) {
            return;
        }

        // remove(0) consumes the caller's list as the queue, so three selected tastings lead to
        // three chained calls.
        final Tasting tasting = tastings.remove(0);
        if (tasting == null) {
            return;
        }

        mTastingsService.markDone(tasting, new ServiceResult<Void>() {
            @Override
            public void onOk(Void result) {
                if (!tastings.isEmpty()) {
                    markOneDone(progressDialog, tastings);
                } else {
                    progressDialog.dismiss();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                progressDialog.dismiss();
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_tastings_marking_done, exception);
                AnalyticsService.INSTANCE.log(Log.ERROR, "ScheduledTastingsFragment", "Error attempting to mark panel done", exception);
            }
        });
    }

    private void deleteChecked() {
        if (mViewAdapter != null && mFilteredSamples != null) {
            // Resolved to Tasting objects up front, because each successful delete shifts the
            // positions in mFilteredSamples.
            List<Integer> selectedIndexes = mViewAdapter.getSelectedSampleIndexes();
            List<Tasting> deleteSamples = new ArrayList<>();
            for (Integer index : selectedIndexes) {
                deleteSamples.add(mFilteredSamples.get(index));
            }
            if (!mFilteredSamples.isEmpty()) {
                ProgressDialog dialog = new ProgressDialog(getContext());
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.setMessage(getString(R.string.model_tastings_delete));
                LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this);
                deleteOne(dialog, deleteSamples);
            }

        }
    }

    /**
     * Deletes the queue in order. Each success removes the tasting from both lists by indexOf,
     * which matches by Tasting equality, and tells the adapter the visible row it held.
     */
    private void deleteOne(final ProgressDialog progressDialog, final List<Tasting> tastings) {
        if (mTastingsService == null) {
            return;
        }

        final Tasting tasting = tastings.remove(0);
        if (tasting == null) {
            return;
        }

        mTastingsService.delete(tasting, new ServiceResult<Void>() {
            @Override
            public void onOk(Void result) {
                if (mSamples != null && mFilteredSamples != null && mViewAdapter != null) {
                    int indexSamples = mSamples.indexOf(tasting);
                    if (indexSamples >= 0) {
                        mSamples.remove(indexSamples);
                    }
                    int indexFiltered = mFilteredSamples.indexOf(tasting);
                    if (indexFiltered >= 0) {
                        mFilteredSamples.remove(indexFiltered);
                    }
                    // The adapter is told only when the tasting was visible; a tasting found only
                    // in mSamples changes no visible row.
                    if (indexFiltered >= 0) {
                        mViewAdapter.notifySampleRemoved(indexFiltered);
                    }
                }

                // The next delete starts only after this one succeeds, so the deletes never run in
                // parallel.
                if (!tastings.isEmpty()) {
                    deleteOne(progressDialog, tastings);
                } else {
                    progressDialog.dismiss();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // Tastings deleted before the error stay removed from both lists; the remaining
                // ones are not attempted.
                progressDialog.dismiss();
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_tastings_deleting, exception);
                AnalyticsService.INSTANCE.log(Log.ERROR, "ScheduledTastingsFragment", "Error attempting to delete panel", exception);
            }
        });
    }
}
