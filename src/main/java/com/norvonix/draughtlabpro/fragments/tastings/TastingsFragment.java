/*
 * Shows the available tastings for one grouping in a swipe-to-refresh list, routes a tapped
 * tasting to the matching rating screen, and lets a user select tastings and mark them done.
 * onCreateView starts the loader only when no list was restored. onLoadFinished then stores the
 * list in mSamples and swaps in a fresh adapter from createRecyclerViewAdapter. Screens opened
 * with a request code report back through onActivityResult: an OK result from a rating or creation
 * screen reloads the list, and an OK result from the confirm dialog starts markDoneChecked. Edit
 * mode is shared between mEditMode, the adapter and mActionMode, and the action mode callback
 * switches it through enableEditMode, which also swaps the floating button and its menu.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.norvonix.draughtlabpro.activities.interfaces.FABMenuHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.tasting.TestGrouping;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating;
import com.norvonix.draughtlabpro.models.tastings.describe.tasting.DescribeTasting;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.tasting.DescriptiveAnalysisTasting;
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting;
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating;
import com.norvonix.draughtlabpro.models.tastings.hedonic.tasting.HedonicTasting;
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting;
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating;
import com.norvonix.draughtlabpro.models.tastings.release.tasting.ReleaseTasting;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.TastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.android.material.internal.NavigationMenu;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import java.util.ArrayList;
import java.util.List;

public class TastingsFragment extends CoordinatorLayoutFragment
        implements LoaderManager.LoaderCallbacks<List<Tasting>>, FABHandlerInterface, FABMenuHandlerInterface {

    /**
     * Keys for the saved instance state; BUNDLE_GROUPING is used only in the fragment arguments.
     */
    private final static String BUNDLE_EDIT_MODE = "EditMode";
    private final static String BUNDLE_GROUPING = "Grouping";
    private final static String BUNDLE_SAMPLES = "Samples";
    private final static String BUNDLE_SELECTED = "Selected";

    /**
     * Set once in onCreate; it picks the action bar title, whether a floating button is shown, and
     * what TastingsLoader queries.
     */
    private TestGrouping mGrouping;
    private boolean mEditMode = false;

    /**
     * Null until a load succeeds or a list is restored, and null is what makes onCreateView start
     * a load. markDoneChecked treats adapter selection indexes as positions in this list.
     */
    private List<Tasting> mSamples;

    private TastingsService mTastingsService;
    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;
    private TastingsRecyclerViewAdapter mViewAdapter;
    /**
     * Non-null only while the selection action mode is shown; onDestroyActionMode clears it, so a
     * null value means edit mode is not being driven by an action mode.
     */
    private ActionMode mActionMode;

    /**
     * Request codes that onActivityResult uses to tell results apart; as case labels in one switch
     * they must all stay distinct.
     */
    private final static int REQUEST_CODE_NEW_TASTING = 8;
    private final static int REQUEST_CODE_NEW_PANEL = 9;
    private final static int REQUEST_CODE_NEW_TRAINING = 10;
    private final static int REQUEST_CODE_MARK_DONE_CONFIRM = 11;
    private final static int REQUEST_CODE_RATING_SAVED_PANEL = 1;
    private final static int REQUEST_CODE_RATING_SAVED_DESCRIBE = 2;
    private final static int REQUEST_CODE_RATING_SAVED_RELEASE = 3;
    private final static int REQUEST_CODE_RATING_SAVED_HEDONIC = 4;
    private final static int REQUEST_CODE_RATING_SAVED_DESCRIPTIVE_ANALYSIS = 5;
    private final static int REQUEST_CODE_RATING_SAVED_DIFFERENCE = 6;
    private final static int REQUEST_CODE_RATING_SAVED_TRAINING = 7;

    /**
     * Stores the grouping as its enum ordinal, which onCreate maps back through
     * TestGrouping.values().
     */
    public static Bundle newInstanceArgs(TestGrouping testGrouping) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_GROUPING, testGrouping.ordinal());
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // State is saved only once a list exists; otherwise nothing is stored and the recreated
        // view loads again. The ArrayList cast holds for the list TastingsLoader builds and for a
        // list restored from the bundle.
        if (mSamples != null) {
            outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);
            outState.putParcelableArrayList(BUNDLE_SAMPLES, (ArrayList<Tasting>) mSamples);

            if (mViewAdapter != null) {
                // Copied into a new ArrayList because putIntegerArrayList accepts only an
                // ArrayList.
                List<Integer> checked = mViewAdapter.getChecked();
                outState.putIntegerArrayList(BUNDLE_SELECTED, new ArrayList<Integer>(checked));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // Without arguments the fragment falls back to the ALL grouping.
        mGrouping = args != null ? TestGrouping.values()[args.getInt(BUNDLE_GROUPING)] : TestGrouping.ALL;

        if (savedInstanceState != null) {
            mSamples = savedInstanceState.getParcelableArrayList(BUNDLE_SAMPLES);
            // Edit mode is restored only together with the list; without a saved list the screen
            // reloads and starts outside edit mode.
            if (mSamples != null) {
                mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
            }
        }

        // Kept for markOneDone, which sends the mark-done calls through this service.
        mTastingsService = new TastingsService(getNonNullContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container,
                false);

        // Only ALL, PANELS and SPOT set a title; any other grouping keeps the current action bar
        // title.
        switch (mGrouping) {
            case ALL:
                setActionBarTitle(R.string.tastings_title_available_tastings);
                break;
            case PANELS:
                setActionBarTitle(R.string.tastings_title_available_panels);
                break;
            case SPOT:
                setActionBarTitle(R.string.tastings_title_spot_tests);
                break;
            default:
        }

        // The PANELS grouping never gets the plus button; when restoring into edit mode the button
        // and menu are hidden straight after being set up.
        if (mGrouping != TestGrouping.PANELS) {
            setFAB(MaterialDesignIconic.Icon.gmi_plus, true);
            if (mEditMode) {
                hideFAB();
                hideFABMenu();
            }
        }

        if (rootView instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) rootView;
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
            // A pull ends any action mode before reloading, because a finished load replaces the
            // adapter and old selection positions would point into the previous list.
            mSwipeRefreshContainer.setOnRefreshListener(() -> {
                if (mActionMode != null) mActionMode.finish();
                LoaderHelper.restartOrInitLoader(TastingsFragment.this, 0, null, TastingsFragment.this);
            });
        }

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter survives view recreation while the fragment instance lives; when first
            // built it wraps the current mSamples, which may still be null.
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }

            // Restored edit mode restarts the action mode. Its onCreateActionMode calls
            // enableEditMode(true), which does nothing because mEditMode is already true, so the
            // setEditMode call below is what puts the adapter into edit mode.
            if (mEditMode && mActionMode == null) {
                mActionMode = startSupportActionMode(createActionModeCallback());
            }

            if (mViewAdapter != null) {
                mViewAdapter.setEditMode(mEditMode);

                // Checked positions are reapplied only when restoring into edit mode from saved
                // state.
                if (mEditMode && savedInstanceState != null) {
                    ArrayList<Integer> checked = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                    if (checked != null) {
                        mViewAdapter.setItemsChecked(checked, true);
                    }
                }
            }

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        // A restored list is shown as is; a load runs only when there is no list.
        if (mSamples == null) {
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Only an admin session gets the menu, whose action_select item opens selection mode.
        if (SessionsService.Companion.isAdminLoggedIn()) {
            inflater.inflate(R.menu.menu_tastings, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select:
                // Opening the action mode runs onCreateActionMode, which turns on edit mode.
                mActionMode = startSupportActionMode(createActionModeCallback());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_RATING_SAVED_TRAINING:
            case REQUEST_CODE_RATING_SAVED_HEDONIC:
            case REQUEST_CODE_RATING_SAVED_DESCRIBE:
            case REQUEST_CODE_RATING_SAVED_RELEASE:
            case REQUEST_CODE_RATING_SAVED_PANEL:
            case REQUEST_CODE_RATING_SAVED_DESCRIPTIVE_ANALYSIS:
            case REQUEST_CODE_RATING_SAVED_DIFFERENCE:
            case REQUEST_CODE_NEW_TRAINING:
            case REQUEST_CODE_NEW_TASTING:
            case REQUEST_CODE_NEW_PANEL:
                // Any OK result from these screens reloads the whole list from the service; a
                // cancelled result leaves the list unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    LoaderHelper.restartOrInitLoader(this, 0, null, this);
                }

                break;
            case REQUEST_CODE_MARK_DONE_CONFIRM:
                // The ConfirmDialog started in onActionItemClicked targets this fragment with this
                // code, so an OK answer arrives here and starts marking the selection done.
                if (resultCode == Activity.RESULT_OK) {
                    markDoneChecked();
                }
                break;
        }
    }

    /**
     * Builds an adapter over the current mSamples and overrides three callbacks: selectSample
     * routes a tapped tasting, editMode toggles the action mode, and checkedChanged refreshes the
     * action mode title and menu.
     */
    private TastingsRecyclerViewAdapter createRecyclerViewAdapter() {
        // The user is read once per adapter, and a null user passes a null id to every isTaster
        // check below.
        final User currentUser = SessionsService.Companion.getCurrentUser();
        return new TastingsRecyclerViewAdapter(mSamples, currentUser) {
            @Override
            public void selectSample(Tasting sample) {
                // Each case casts to the subclass that belongs to the tasting type, so a tasting
                // whose type and class disagree throws ClassCastException.
                switch (sample.getType()) {
                    case PANEL:
                        navigation().navigateToPanel((PanelTasting) sample, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_PANEL);
                        break;
                    case DESCRIBE:
                        DescribeTasting describeTasting = (DescribeTasting) sample;
                        // A user who is already a taster reopens the existing rating by tasting
                        // id; anyone else gets a new rating prefilled from the tasting's fields.
                        // Both open with the describe request code, so a saved rating reloads the
                        // list.
                        if (describeTasting
                            .isTaster(currentUser != null ? currentUser.getId() : null)) {
                            navigation().navigateToExistingDescribeRating(describeTasting.getId(),
                                0, TastingsFragment.this, REQUEST_CODE_RATING_SAVED_DESCRIBE,
                                null);
                        } else {
                            navigation().navigateToNewDescribeRating(new DescribeRating(
                                    describeTasting.getId(),
                                    describeTasting.getBrand(),
                                    describeTasting.isBlind(),
                                    describeTasting.isHideTags(),
                                    describeTasting.getBatchId(),
                                    describeTasting.getSampleId(),
                                    describeTasting.getTags()), 0,
                                TastingsFragment.this, REQUEST_CODE_RATING_SAVED_DESCRIBE,
                                null);
                        }
                        break;
                    case RELEASE:
                        ReleaseTasting releaseTasting = (ReleaseTasting) sample;
                        // Same taster check as above; a new release rating also carries the
                        // baseline, the excluded flag and the blind-results setting.
                        if (
                            releaseTasting.isTaster(currentUser != null ? currentUser.getId() : null)
                        ) {
                            navigation().navigateToExistingReleaseRating(releaseTasting.getId(), 0,
                                TastingsFragment.this, REQUEST_CODE_RATING_SAVED_RELEASE,
                                null);
                        } else {
                            navigation().navigateToNewReleaseRating(new ReleaseRating(releaseTasting.getId(), releaseTasting.getBrand(),
                                releaseTasting.getBaseline(),
                                releaseTasting.isBlind(),
                                releaseTasting.isHideTags(),
                                releaseTasting.isExcluded(),
                                releaseTasting.getBatchId(),
                                releaseTasting.getSampleId(),
                                releaseTasting.getShowBlindInResults(),
                                releaseTasting.getTags()),
                                0, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_RELEASE, null);
                        }
                        break;
                    case HEDONIC:
                        HedonicTasting hedonicTasting = (HedonicTasting) sample;
                        // Same taster check; a new hedonic rating copies the blind, tag and batch
                        // fields and the blind-results setting from the tasting.
                        if (
                            hedonicTasting
                                .isTaster(currentUser != null ? currentUser.getId() : null)
                        ) {
                            navigation().navigateToExistingHedonicRating(hedonicTasting.getId(), 0,
                                TastingsFragment.this, REQUEST_CODE_RATING_SAVED_HEDONIC,
                                null);
                        } else {
                            navigation().navigateToNewHedonicRating(new HedonicRating(hedonicTasting.getId(), hedonicTasting.getBrand(),
                                hedonicTasting.isBlind(),
                                hedonicTasting.isHideTags(),
                                hedonicTasting.getBatchId(),
                                hedonicTasting.getSampleId(),
                                hedonicTasting.getShowBlindInResults(),
                                hedonicTasting.getTags()), 0, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_HEDONIC, null);
                        }
                        break;
                    case DESCRIPTIVE_ANALYSIS:
                        DescriptiveAnalysisTasting daTasting = (DescriptiveAnalysisTasting) sample;
                        // Same taster check; a new descriptive analysis rating carries the
                        // excluded flag and the scaled baseline.
                        if (daTasting.isTaster(currentUser != null ? currentUser.getId() : null)) {
                            navigation().navigateToExistingDescriptiveAnalysisRating(daTasting.getId(), 0,
                                TastingsFragment.this, REQUEST_CODE_RATING_SAVED_DESCRIPTIVE_ANALYSIS,
                                null);
                        } else {
                            navigation().navigateToNewDescriptiveAnalysisRating(new DescriptiveAnalysisRating(daTasting.getId(),
                                daTasting.getBrand(),
                                daTasting.isBlind(),
                                daTasting.isHideTags(),
                                daTasting.isExcluded(),
                                daTasting.getScaledBaseline(),
                                daTasting.getBatchId(),
                                daTasting.getSampleId(),
                                daTasting.getTags()), 0, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_DESCRIPTIVE_ANALYSIS, null);
                        }
                        break;
                    // The three difference types share DifferenceTasting: a taster reopens the
                    // existing rating, anyone else goes to the join screen.
                    case TWOAFC:
                    case TRIANGLE:
                    case TETRAD:
                        DifferenceTasting diffTasting = (DifferenceTasting) sample;
                        if (diffTasting.isTaster(currentUser != null ? currentUser.getId() : null)) {
                            navigation().navigateToExistingDifferenceRating(diffTasting, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_DIFFERENCE);
                        } else {
                            navigation().navigateToDifferenceJoin(diffTasting, TastingsFragment.this,
                                REQUEST_CODE_RATING_SAVED_DIFFERENCE);
                        }
                        break;
                    // Training opens by id with no taster check; any type without a case here
                    // ignores the tap.
                    case TRAINING:
                        navigation().navigateToTrainingRating(sample.getId(), TastingsFragment.this, REQUEST_CODE_RATING_SAVED_TRAINING);
                }
            }

            @Override
            public void editMode() {
                // Toggles selection mode: starts it when none is shown, otherwise finishing it
                // runs onDestroyActionMode, which leaves edit mode.
                if (mActionMode == null) {
                    mActionMode = startSupportActionMode(createActionModeCallback());
                } else {
                    mActionMode.finish();
                }
            }

            @Override
            public void checkedChanged() {
                // The title shows the count, for example "3 selected". invalidate reruns
                // onPrepareActionMode, so the delete item follows the count.
                if (mActionMode != null && mViewAdapter != null) {
                    mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                    mActionMode.invalidate();
                }
            }
        };
    }

    @NonNull
    @Override
    public Loader<List<Tasting>> onCreateLoader(int id, @Nullable Bundle args) {
        // getContext is null when the fragment is not attached, and a loader cannot be built
        // without one.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        // Each creation builds a new loader that queries the fragment's grouping.
        return new TastingsLoader(getContext(), mGrouping);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<Tasting>> loader, List<Tasting> data) {
        // The loader is destroyed as soon as it delivers, so every later load goes through
        // restartOrInitLoader again.
        LoaderHelper.destroyLoader(this, 0);

        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // On data the list is replaced and a new adapter is swapped in, dropping any selection.
        // swapAdapter with false discards the old recycled views. Null data from a CustomLoader
        // shows a snackbar built from the loader's error.
        if (mRecyclerView != null && data != null) {
            mSamples = data;
            mViewAdapter = createRecyclerViewAdapter();
            mRecyclerView.swapAdapter(mViewAdapter, false);
        } else if (loader instanceof CustomLoader) {
            SnackbarHelper.INSTANCE
                .show(getActivity(), R.string.error_tastings_loading,
                    ((CustomLoader) loader).getError());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<Tasting>> loader) {
        // Not used.
    }

    @Override
    public void onFABClicked() {
        // The floating button opens the new tasting screen; an OK result reloads the list through
        // onActivityResult.
        navigation().navigateToTastingRate(this, REQUEST_CODE_NEW_TASTING);
    }

    @Override
    public boolean onPrepareFABMenu(NavigationMenu menu) {
        // Fills the floating button menu from fab_menu_tastings, and reports success even when
        // there is no activity to inflate with.
        if (getActivity() != null) {
            getActivity().getMenuInflater().inflate(R.menu.fab_menu_tastings, menu);
        }
        return true;
    }

    @Override
    public boolean onFABMenuClicked(MenuItem menuItem) {
        // Each item opens its creation screen with its own request code; unknown items return
        // false.
        switch (menuItem.getItemId()) {
            case R.id.action_add_tasting:
                navigation().navigateToTastingRate(this, REQUEST_CODE_NEW_TASTING);
                return true;
            case R.id.action_add_panel:
                navigation().navigateToPanelAdd(this, REQUEST_CODE_NEW_PANEL);
                return true;
            case R.id.action_add_training:
                navigation().navigateToTrainingAdd(this, REQUEST_CODE_NEW_TRAINING);
                return true;
        }
        return false;
    }

    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_tastings_action_mode, menu);

                // Entering the action mode switches on edit mode, which also hides the floating
                // button and its menu.
                enableEditMode(true);

                if (mViewAdapter != null) {
                    mode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                }

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Delete is enabled only while at least one tasting is checked.
                MenuItem itemDelete = menu.findItem(R.id.action_delete);
                if (itemDelete != null && mViewAdapter != null) {
                    itemDelete.setEnabled(mViewAdapter.getCheckedCount() > 0);
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    // Marking done first asks for confirmation; the answer comes back through
                    // onActivityResult with REQUEST_CODE_MARK_DONE_CONFIRM.
                    case R.id.action_mark_done:
                        ConfirmDialog cd = ConfirmDialog.newInstance(R.string.tastings_mark_done_confirmation_msg,
                                R.string.tastings_mark_done_confirmation_positive,
                                R.string.tastings_mark_done_confirmation_negative);
                        cd.setTargetFragment(TastingsFragment.this, REQUEST_CODE_MARK_DONE_CONFIRM);
                        cd.show(getFragmentManager(), "ConfirmMarkDoneTastingsDialog");
                        return true;
                }

                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Leaving the action mode ends edit mode and clears mActionMode, so the next
                // toggle starts a new action mode.
                enableEditMode(false);
                mActionMode = null;
            }
        };
    }

    private void enableEditMode(boolean enabled) {
        // Does nothing when the state is unchanged or no adapter exists; in the second case
        // mEditMode is not updated either.
        if (mEditMode != enabled && mViewAdapter != null) {
            mEditMode = enabled;
            mViewAdapter.setEditMode(mEditMode);

            if (mEditMode) {
                hideFAB();
                hideFABMenu();
            } else if (mGrouping != TestGrouping.PANELS) {
                if (SessionsService.Companion.isAdminLoggedIn()) {
                    showFABMenu();
                } else {
                    setFAB(MaterialDesignIconic.Icon.gmi_plus, true);
                }
            }
        }
    }

    private void markDoneChecked() {
        if (mViewAdapter != null && mSamples != null) {
            // Indexes are turned into Tasting objects before any removal, because removing shifts
            // positions: with 1 and 3 selected, after index 1 goes the old item 3 sits at 2.
            List<Integer> checked = mViewAdapter.getSelectedSampleIndexes();
            List<Tasting> samples = new ArrayList<>();
            for (int index : checked) {
                samples.add(mSamples.get(index));
            }

            // An empty selection does nothing: no dialog is shown and the action mode stays open.
            if (!samples.isEmpty()) {
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.model_tastings_marking_done));
                // The dialog cannot be cancelled, so the user waits until the whole chain ends.
                LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

                markOneDone(progressDialog, samples);
            }
        }
    }

    /**
     * Marks tastings done one at a time by consuming the list from its front and calling itself
     * again from onOk. The dialog is dismissed and the action mode finished after the last success
     * or at the first error, and an error skips the tastings that remain.
     */
    private void markOneDone(final ProgressDialog progressDialog, final List<Tasting> samples) {
        if (mTastingsService != null) {
            // remove(0) needs a non-empty list; markDoneChecked checks this for the first call,
            // and onOk recurses only while tastings remain.
            Tasting sample = samples.remove(0);
            mTastingsService.markDone(sample, new ServiceResult<Void>() {
                @Override
                public void onOk(Void result) {
                    if (mSamples != null && mViewAdapter != null) {
                        // The position is looked up again by object, since earlier removals have
                        // shifted it; a tasting no longer in mSamples gives -1 and nothing is
                        // removed.
                        int index = mSamples.indexOf(sample);
                        if (index >= 0) {
                            mSamples.remove(index);
                        }
                        if (index >= 0) {
                            mViewAdapter.notifySampleRemoved(index);
                        }
                    }
                    if (!samples.isEmpty()) {
                        markOneDone(progressDialog, samples);
                    } else {
                        progressDialog.dismiss();
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    // On error the chain stops, while tastings already marked stay removed from
                    // the list.
                    progressDialog.dismiss();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }

                    SnackbarHelper.INSTANCE
                        .show(getActivity(), R.string.error_tastings_marking_done,
                            exception);
                    AnalyticsService.INSTANCE
                        .log(Log.ERROR, "TastingsFragment",
                            "Error attempting to mark tasting done", exception);
                }
            });
        }
    }
}
