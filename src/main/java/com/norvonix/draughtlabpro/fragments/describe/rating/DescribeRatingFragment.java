/*
 * Shows a tasting's describe rating as an editable list and saves it. The rating comes from saved
 * state first, then from the arguments; if neither has one, a loader fetches it by tasting id. An
 * adapter built around the rating calls back into the overrides here to add flavors, edit colour
 * scales, delete with undo and show help. Edit mode is tied to a support action mode: creating the
 * mode turns edit mode on, and destroying it turns edit mode off and clears mActionMode. Saving
 * shows a blocking progress dialog and, on success, navigates back with the saved rating; picker
 * and confirm-dialog results return through onActivityResult.
 */
package com.norvonix.draughtlabpro.fragments.describe.rating;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.common.tastings.BaseRatingFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.models.help.HelpPage;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescribeTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.android.material.snackbar.Snackbar;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import java.util.ArrayList;
import java.util.List;

public class DescribeRatingFragment extends BaseRatingFragment implements BackButtonHandlerInterface,
        LoaderManager.LoaderCallbacks<DescribeRating> {

    private static final String BUNDLE_EDIT_MODE = "EditMode";
    private static final String BUNDLE_SELECTED = "Selected";

    /**
     * The unsaved-changes dialog uses Activity.RESULT_FIRST_USER as its request code, so these
     * codes must stay distinct from it in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_FLAVOR = 2;
    private static final int REQUEST_CODE_EDIT_COLOR = 3;

    /**
     * Extra key under which the saved rating is returned to the calling screen.
     */
    public static final String RESULT_DESCRIBE_RATING = "DescribeRating";

    private DescribeTastingsService mService;
    private RecyclerView mRecyclerView;
    private DescribeRatingRecyclerViewAdapter mViewAdapter;

    /**
     * Stays null until it is restored from saved state, passed in the arguments or delivered by
     * the loader.
     */
    private DescribeRating mRating;
    /**
     * Mirrors whether the action mode is active; it is changed only through enableEditMode.
     */
    private boolean mEditMode = false;
    /**
     * Non-null only while the selection action mode is open; onDestroyActionMode resets it.
     */
    private ActionMode mActionMode;

    /**
     * With a rating already supplied, onCreate takes it from "Rating" and no load is started.
     */
    public static Bundle newInstanceArgs(DescribeRating rating, String tastingId, int index) {
        Bundle args = new Bundle();
        args.putParcelable("Rating", rating);
        args.putString("TastingId", tastingId);
        args.putInt("Index", index);
        return args;
    }

    /**
     * Without a rating, onCreateView starts the loader for this tasting id.
     */
    public static Bundle newInstanceArgs(String tastingId, int index) {
        Bundle args = new Bundle();
        args.putString("TastingId", tastingId);
        args.putInt("Index", index);
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only once a rating exists; otherwise a recreated fragment simply loads
        // it again.
        if (mRating != null) {
            outState.putParcelable("Rating", mRating);
            outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);

            // Checked positions are restored in onCreateView, and only when edit mode was on.
            if (mViewAdapter != null)
                outState.putIntegerArrayList(BUNDLE_SELECTED, new ArrayList<>(mViewAdapter.getChecked()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mService = new DescribeTastingsService(getNonNullContext());
        // Saved state wins over the arguments so edits made since opening survive recreation; the
        // arguments fill in only when nothing was saved.
        if (savedInstanceState != null) {
            mRating = savedInstanceState.getParcelable("Rating");
            mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
        }

        Bundle bundle = getArguments();
        if (bundle != null && mRating == null)
            mRating = bundle.getParcelable("Rating");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        setActionBarTitle(R.string.describe_rating_title);
        disableNavigationDrawer();

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter is reused when the view is recreated, so its checked items are kept.
            if (mViewAdapter == null)
                mViewAdapter = createRecyclerViewAdapter();

            // Reopening the action mode calls enableEditMode(true), which does nothing because
            // mEditMode is already true, so the next line pushes the mode to the adapter
            // explicitly.
            if (mEditMode && mActionMode == null)
                mActionMode = startSupportActionMode(createActionModeCallback());

            mViewAdapter.setEditMode(mEditMode);

            if (mEditMode && savedInstanceState != null) {
                ArrayList<Integer> selectedItems = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                if (selectedItems != null) {
                    mViewAdapter.setItemsChecked(selectedItems, true);
                    mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                    mActionMode.invalidate();
                }
            }

            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mViewAdapter);
        }

        // The load runs only when no rating was restored; id 0 matches the destroyLoader call in
        // onLoadFinished.
        if (mRating == null && getTastingId() != null)
            LoaderHelper.restartOrInitLoader(this, 0, null, this);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_describe_rating, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Show action_next_test if not the last test in a panel
        MenuItem nextTest = menu.findItem(R.id.action_next_test);
        // Visibility is only changed once the adapter and tasting id exist; before that the menu
        // resource's default applies.
        if (nextTest != null && mViewAdapter != null && getTastingId() != null)
            nextTest.setVisible(!panelViewModel.isLastTestInPanel(getTastingId()));

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Finishing the action mode first leaves edit mode before the save starts.
                if (mActionMode != null)
                    mActionMode.finish();
                saveRating(false);
                return true;
            case R.id.action_next_test:
                if (mActionMode != null)
                    mActionMode.finish();
                // Same as done, but the true flag travels back in the "PanelNextTest" extra.
                saveRating(true);
                return true;
            case R.id.action_select:
                mActionMode = startSupportActionMode(createActionModeCallback());
                // onCreateActionMode has already enabled edit mode, so this call is a no-op guard.
                enableEditMode(true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press; the dialog answers through onActivityResult with
        // request code RESULT_FIRST_USER, where OK saves and anything else navigates back,
        // dropping the edits.
        if (mRating != null && mRating.isDirty()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(R.string.describe_rating_not_saved_confirmation_msg,
                    R.string.describe_rating_not_saved_confirmation_positive,
                    R.string.describe_rating_not_saved_confirmation_negative);
            dialog.setTargetFragment(this, Activity.RESULT_FIRST_USER);
            dialog.show(getFragmentManager(), "ConfirmNotSavedDialog");
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Loader<DescribeRating> onCreateLoader(int id, @Nullable Bundle args) {
        if (getContext() == null)
            throw new IllegalStateException("onCreateLoader called with null context");
        // An empty id is passed when none is set, although onCreateView only starts the loader
        // when the id is non-null.
        return new DescribeRatingLoader(getContext(), (getTastingId() != null ? getTastingId() : ""));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<DescribeRating> loader, @Nullable DescribeRating data) {
        // Destroying the one-shot loader keeps its retained result from being delivered again by a
        // later init.
        LoaderHelper.destroyLoader(this, 0);

        if (data == null) {
            // Only a CustomLoader carries an error to show; otherwise a null result leaves the
            // list as it was.
            if (loader instanceof CustomLoader) {
                SnackbarHelper.INSTANCE.show(getActivity(),
                        R.string.error_describe_rating_loading,
                        ((CustomLoader<?>) loader).getError());
            }
        } else {
            updateRating(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<DescribeRating> loader) {
        // Not used
    }

    /**
     * A new adapter is built for the new rating, and swapAdapter with true drops the old views, so
     * any checked selection is lost.
     */
    private void updateRating(@NonNull DescribeRating rating) {
        mRating = rating;
        mViewAdapter = createRecyclerViewAdapter();
        if (mRecyclerView != null)
            mRecyclerView.swapAdapter(mViewAdapter, true);
    }

    /**
     * Merges the picker's collection into the current rating; it is ignored if no rating is
     * loaded.
     */
    private void updateRating(@NonNull RatedFlavorCollection collection) {
        if (mRating != null) {
            mRating.updateRatedFlavors(collection);
            mViewAdapter = createRecyclerViewAdapter();
            if (mRecyclerView != null)
                mRecyclerView.swapAdapter(mViewAdapter, true);
        }
    }

    private DescribeRatingRecyclerViewAdapter createRecyclerViewAdapter() {
        // Before a rating exists, the adapter is built with a null rating and a null flavor map.
        final FlavorMap flavorMap = mRating != null ? mRating.getBrand().getFlavorMap() : null;
        return new DescribeRatingRecyclerViewAdapter(mRating, flavorMap, DescribeRatingFragment.this.getIndex()) {

            @Override
            public void displayMaltHelp() {
                if (getContext() != null)
                    navigation().navigateToHelp(HelpPage.create(getContext(), 0));
            }

            @Override
            public void displayHopHelp() {
                if (getContext() != null)
                    navigation().navigateToHelp(HelpPage.create(getContext(), 1));
            }

            @Override
            public void editFlavors() {
                if (mActionMode == null) {
                    mActionMode = startSupportActionMode(createActionModeCallback());
                } else {
                    mActionMode.finish();
                }
            }

            @Override
            public void addFlavor(final Flavor.Category category) {
                // Adding and editing flavors are blocked while rows are being selected.
                if (DescribeRatingFragment.this.mEditMode) return;

                if (mRating != null) {
                    // Aromas go through the picker with the current aromas and come back as
                    // REQUEST_CODE_ADD_FLAVOR; every other category adds each map flavor that is
                    // not yet rated, so a repeat tap adds no duplicates.
                    if (category == Flavor.Category.AROMA) {
                        List<RatedFlavor> aromas = mRating.getFlavors(category);
                        if (aromas != null) {
                            navigation().navigateToFlavorPicker(new RatedFlavorCollection(mRating.getBrand().getFlavorMap().getId(),
                                    category, aromas), DescribeRatingFragment.this, REQUEST_CODE_ADD_FLAVOR);
                        }
                    } else {
                        for (Flavor flavor : flavorMap.get(category)) {
                            if (!mRating.hasRatedFlavor(flavor))
                                mRating.addRatedFlavor(flavor);
                        }
                        if (mViewAdapter != null)
                            mViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void editFlavor(final RatedFlavorColorScale ratedFlavor) {
                if (DescribeRatingFragment.this.mEditMode) return;
                DescribeRatingFragment.this.editRatedColorScaleFlavor(ratedFlavor);
            }

            @Override
            public void flavorDeleted(final List<RatedFlavor> ratedFlavors, final int positionInCategory) {
                if (mRating == null) return;

                // An empty list shows no snackbar.
                if (ratedFlavors.isEmpty())
                    return;

                // For example, one flavor named Malty gives "Malty deleted", and two or more give
                // the generic message.
                String message = ratedFlavors.size() == 1 ? ratedFlavors.get(0).mFlavor.getName() + " deleted"
                        : "Multiple flavors deleted";

                final Snackbar snackbar = SnackbarHelper.INSTANCE.make(getActivity(), message);
                if (snackbar != null) {
                    // Undo puts each flavor back into its category list at positionInCategory, or
                    // appends it when that is -1. With [A, B] and position 2, A goes in at 2 and
                    // then B goes in at 2, leaving B before A.
                    snackbar.setAction("Undo", view -> {
                        for (RatedFlavor ratedFlavor : ratedFlavors) {
                            switch (ratedFlavor.mFlavor.getCategory()) {
                                case VISUAL:
                                    mRating.getVisuals().add(positionInCategory > -1 ? positionInCategory : mRating.getVisuals().size(), ratedFlavor);
                                    break;
                                case AROMA:
                                    mRating.getAromas().add(positionInCategory > -1 ? positionInCategory : mRating.getAromas().size(), ratedFlavor);
                                    break;
                                case TASTE:
                                    mRating.getTastes().add(positionInCategory > -1 ? positionInCategory : mRating.getTastes().size(), ratedFlavor);
                                    break;
                                case MOUTHFEEL:
                                    mRating.getMouthfeels().add(positionInCategory > -1 ? positionInCategory : mRating.getMouthfeels().size(), ratedFlavor);
                                    break;
                            }
                        }
                        if (mViewAdapter != null)
                            mViewAdapter.notifyDataSetChanged();
                    }).setActionTextColor(Color.YELLOW).show();
                }
            }

            @Override
            public void selectionChanged() {
                // Keeps the title's count in step and re-runs onPrepareActionMode so the delete
                // items match the selection.
                if (mActionMode != null) {
                    if (mViewAdapter != null) {
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }
            }

            @Override
            protected void showImageOverlay(Uri image) {
                DescribeRatingFragment.this.showImageOverlay(image);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_FLAVOR:
                // A cancelled picker is handled too, since the collection is read whenever the
                // extra is present.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    RatedFlavorCollection collection = data.getParcelableExtra("RatedFlavors");
                    if (collection != null)
                        updateRating(collection);
                }
                break;
            case REQUEST_CODE_EDIT_COLOR:
                // Only a confirmed colour choice replaces the matching rated flavor in the rating.
                if (resultCode == Activity.RESULT_OK) {
                    RatedFlavorColorScale ratedFlavor = data.getParcelableExtra("RatedFlavorColorScale");
                    if (mRating != null && ratedFlavor != null)
                        mRating.replaceRatedFlavor(ratedFlavor);
                }
                break;
            case Activity.RESULT_FIRST_USER:
                if (resultCode == Activity.RESULT_OK) {
                    // The user chose to save; any other answer leaves without saving.
                    saveRating(false);
                } else {
                    navigation().navigateBack();
                }
                break;
        }
    }

    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Opening the mode switches the fragment and adapter into selection mode and
                // titles the bar with the current count.
                actionMode.getMenuInflater().inflate(R.menu.menu_describe_rating_action_mode, menu);
                DescribeRatingFragment.this.enableEditMode(true);
                if (mViewAdapter != null)
                    actionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Delete shows only with a selection and delete-all only without one, so exactly
                // one of them is visible.
                MenuItem actionDelete = menu.findItem(R.id.action_delete);
                if (actionDelete != null && mViewAdapter != null)
                    actionDelete.setVisible(mViewAdapter.getCheckedCount() > 0);

                MenuItem actionDeleteAll = menu.findItem(R.id.action_delete_all);
                if (actionDeleteAll != null && mViewAdapter != null)
                    actionDeleteAll.setVisible(mViewAdapter.getCheckedCount() == 0);

                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_delete:
                        if (mViewAdapter != null)
                            mViewAdapter.deleteSelectedItems();
                        // Finishing triggers onDestroyActionMode, which leaves edit mode.
                        actionMode.finish();
                        return true;
                    case R.id.action_delete_all:
                        if (mViewAdapter != null)
                            mViewAdapter.deleteAllItems();
                        actionMode.finish();
                        return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                DescribeRatingFragment.this.enableEditMode(false);
                // Clearing the field lets editFlavors, the options items and onCreateView see that
                // no mode is open.
                mActionMode = null;
            }
        };
    }

    /**
     * The equality check makes repeated calls harmless; invalidateOptionsMenu refreshes the menu
     * for the new mode.
     */
    private void enableEditMode(boolean enabled) {
        if (mEditMode != enabled) {
            mEditMode = enabled;
            invalidateOptionsMenu();
            if (mViewAdapter != null)
                mViewAdapter.setEditMode(mEditMode);
        }
    }

    private void editRatedColorScaleFlavor(@NonNull RatedFlavorColorScale ratedFlavor) {
        // Closes any open selection before opening the colour picker, whose result arrives as
        // REQUEST_CODE_EDIT_COLOR.
        if (mActionMode != null)
            mActionMode.finish();
        navigation().navigateToColorPicker(ratedFlavor, this, REQUEST_CODE_EDIT_COLOR);
    }

    private void saveRating(Boolean nextTest) {
        if (mRating == null) return;

        // The non-cancelable, indeterminate dialog blocks input until the service answers; the
        // helper ties it to this fragment's lifecycle.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_describe_rating_saving));

        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        if (mService != null) {
            mService.saveRating(mRating, new ServiceResult<DescribeRating>() {
                @Override
                public void onOk(DescribeRating result) {
                    progressDialog.dismiss();
                    // The server's result replaces the local rating, so the caller receives the
                    // saved version.
                    updateRating(result);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DESCRIBE_RATING, mRating);
                    // Tells the caller whether to continue to the next test in the panel.
                    intent.putExtra("PanelNextTest", nextTest);

                    navigation().navigateBackWithResult(DescribeRatingFragment.this, Activity.RESULT_OK, intent);
                }

                @Override
                public void onError(Exception error) {
                    // On failure the screen and its unsaved edits stay as they are, so the user
                    // can retry.
                    progressDialog.dismiss();

                    AnalyticsService.INSTANCE.log(Log.ERROR, "DescribeRatingFragment", "saveRating failed", error);

                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_describe_rating_saving, error);
                }
            });
        }
    }
}
