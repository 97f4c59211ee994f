/*
 * Edits a training test (its name, start and end schedule, control brand and ordered attribute
 * list) through a RecyclerView adapter subclass whose callbacks route back into this fragment. The
 * working test is kept in mTrainingTest. It comes from saved state, from copyOf() on the test
 * passed in the arguments, or from a new TrainingTest, and it is saved again, with edit mode and
 * checked rows, across recreation. Pickers and confirm dialogs are targeted at this fragment with
 * request codes. onActivityResult applies each answer to the test and refreshes the adapter and
 * options menu. Saving goes through TrainingTastingsService, and on success the host gets the test
 * back as a result.
 */
package com.norvonix.draughtlabpro.fragments.training.test;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.activities.interfaces.FABHandlerInterface;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.fragments.dialog.DatePickerDialog;
import com.norvonix.draughtlabpro.fragments.dialog.TimePickerDialog;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TrainingTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.ui.touchhelpers.SimpleItemTouchHelperCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;
import com.quaveria.androidcommon.components.utility.TimeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

/**
 * Acts as the FAB handler, where the FAB opens the flavor picker, and as the back handler, where
 * back is intercepted while there are unsaved edits.
 */
public class TrainingEditFragment extends CoordinatorLayoutFragment implements FABHandlerInterface, BackButtonHandlerInterface {

    /**
     * Extra key for the test in the result Intent built by savePanel; its string matches
     * BUNDLE_TRAINING_TEST, but the two are used in different bundles.
     */
    public static final String RESULT_TRAINING_TEST = "TrainingTest";

    /**
     * Used both for the fragment argument written by newInstanceArgs and for the saved-state copy
     * of the working test.
     */
    private static final String BUNDLE_TRAINING_TEST = "TrainingTest";
    private static final String BUNDLE_EDIT_MODE = "EditMode";
    private static final String BUNDLE_NEW_TRAINING = "NewTraining";
    private static final String BUNDLE_SELECTED = "Selected";

    /**
     * Each picker or dialog is targeted with one of these codes, so they must stay distinct for
     * onActivityResult to tell the results apart.
     */
    private static final int REQUEST_CODE_ATTRIBUTE_ADD = 1;
    private static final int REQUEST_CODE_BRAND_SELECT = 2;
    private static final int REQUEST_CODE_PICK_START_DATE = 3;
    private static final int REQUEST_CODE_PICK_START_TIME = 4;
    private static final int REQUEST_CODE_PICK_END_DATE = 5;
    private static final int REQUEST_CODE_PICK_END_TIME = 6;
    private static final int REQUEST_CODE_NOT_SAVED_CONFIRM = 7;
    private static final int REQUEST_CODE_EXISTING_TRAINING_MODIFICATION_CONFIRM = 8;

    /**
     * True while the selection action mode is active. It drives the adapter's edit mode and hides
     * the FAB, and it changes only through enableEditMode or a state restore.
     */
    private boolean mEditMode = false;
    /**
     * Set only when no test was passed in; it stops the modification warning from appearing for a
     * training that has not been saved before.
     */
    private boolean mIsNewTraining = false;
    private TrainingEditRecyclerViewAdapter mViewAdapter;
    private TrainingTastingsService mTrainingTastingsService;
    /**
     * Non-null while the selection action mode is showing; onDestroyActionMode resets it so the
     * next toggle starts a fresh mode.
     */
    private ActionMode mActionMode;
    /**
     * Created in onCreateView and used by the adapter's onStartDrag to begin a drag of a row.
     */
    private ItemTouchHelper mTouchHelper;

    /**
     * The test being edited in place; every handler null-checks it before use.
     */
    private TrainingTest mTrainingTest;

    /**
     * Passing null leaves the parcelable unset, which makes onCreate build a new TrainingTest and
     * onCreateView show the create title.
     */
    public static Bundle newInstanceArgs(TrainingTest trainingTest) {
        final Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TRAINING_TEST, trainingTest);
        return args;
    }

    /**
     * Nothing is written while mTrainingTest is null, so on recreation onCreate falls back to the
     * arguments. Checked rows are wrapped in a new ArrayList because putIntegerArrayList takes an
     * ArrayList<Integer>.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(mTrainingTest != null) {
            outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);
            outState.putBoolean(BUNDLE_NEW_TRAINING, mIsNewTraining);
            outState.putParcelable(BUNDLE_TRAINING_TEST, mTrainingTest);

            if(mViewAdapter != null) {
                outState.putIntegerArrayList(BUNDLE_SELECTED,
                        new ArrayList<>(mViewAdapter.getChecked()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Restored state takes priority over the arguments. Edit mode is only restored together
        // with a test, so a lost test cannot leave the fragment in edit mode.
        if(savedInstanceState != null) {
            mTrainingTest = savedInstanceState.getParcelable(BUNDLE_TRAINING_TEST);
            mIsNewTraining = savedInstanceState.getBoolean(BUNDLE_NEW_TRAINING);
            if(mTrainingTest != null) {
                mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
            }
        }

        // Otherwise edit a copy of the passed training, or start a new one
        if(mTrainingTest == null && getArguments() != null) {
            // For example, arguments from newInstanceArgs(test) give the copyOf() result with
            // mIsNewTraining false, while newInstanceArgs(null) gives a new TrainingTest with
            // mIsNewTraining true.
            TrainingTest trainingArg = getArguments().getParcelable(BUNDLE_TRAINING_TEST);
            if(trainingArg != null) {
                mTrainingTest = trainingArg.copyOf();
            }
            else {
                mTrainingTest = new TrainingTest();
                mIsNewTraining = true;
            }
        }

        mTrainingTastingsService = new TrainingTastingsService(getNonNullContext());
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.common_layout_linear_recycler_view, container, false);

        Bundle inArgs = getArguments();
        // The title is chosen from the arguments rather than from mTrainingTest, so a recreated
        // create screen keeps the create title even though the restored test is then non-null.
        setActionBarTitle((inArgs != null && inArgs.getParcelable(BUNDLE_TRAINING_TEST) == null)
                ? R.string.training_edit_create_title
                : R.string.training_edit_title);
        // The FAB is shown only outside edit mode, matching what enableEditMode does when the mode
        // is toggled later.
        setFAB(MaterialDesignIconic.Icon.gmi_plus, !mEditMode);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        if (recyclerView != null) {
            // The adapter is created once and reused when the view is rebuilt, so its checked
            // state survives a view recreation within the same fragment instance.
            if(mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }

            // Re-opens the action mode after a restore. Its onCreateActionMode calls
            // enableEditMode(true), which does nothing here because mEditMode is already true.
            if(mEditMode && mActionMode == null) {
                mActionMode = startSupportActionMode(createActionModeCallback());
            }

            if(mViewAdapter != null) {
                mViewAdapter.setEditMode(mEditMode);
                // Checked rows are reapplied only on a restore in edit mode. The action mode title
                // and menu are then refreshed so the count and the delete button's enabled state
                // match.
                if(mEditMode && savedInstanceState != null) {
                    ArrayList<Integer> checked = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                    if(checked != null) {
                        mViewAdapter.setItemsChecked(checked, true);
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }

                // Setup layout manager
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
                recyclerView.setAdapter(mViewAdapter);
                // The swipe/drag callback wraps the same adapter, and this helper is what the
                // adapter's onStartDrag callback uses to start a drag.
                mTouchHelper = new ItemTouchHelper(
                        new SimpleItemTouchHelperCallback(mViewAdapter));
                mTouchHelper.attachToRecyclerView(recyclerView);
            }
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(
            @NonNull final Menu menu,
            @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_training_edit, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        // Done is enabled only when the test has a non-empty name and both a schedule start and a
        // schedule end. It is re-evaluated each time invalidateOptionsMenu is called after a
        // schedule or info change.
        MenuItem saveButton = menu.findItem(R.id.action_done);
        if(saveButton != null) {
            saveButton.setEnabled(mTrainingTest != null &&
                    !Strings.isNullOrEmpty(mTrainingTest.getName()) &&
                    mTrainingTest.getSchedule().getStart() != null &&
                    mTrainingTest.getSchedule().getEnd() != null);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch(item.getItemId()) {
            // An existing test with unsaved changes asks for confirmation first. A new test, or
            // one that is not dirty, is saved right away.
            case R.id.action_done:
                KeyboardHelper.hideKeyboard(getActivity());
                if(shouldDisplayModificationWarning()) {
                    displayTrainingModificationWarning();
                }
                else {
                    savePanel();
                }
                return true;
            case R.id.action_select:
                mActionMode = startSupportActionMode(createActionModeCallback());
                return true;
            // Shuffles the list returned by getAttributes and then rebinds every row, since the
            // positions of all items may have changed.
            case R.id.action_randomize:
                if(mTrainingTest != null) {
                    Collections.shuffle(mTrainingTest.getAttributes());
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume back while there are unsaved changes, and the answer arrives as
        // REQUEST_CODE_NOT_SAVED_CONFIRM. Returning false lets the host perform the normal back
        // navigation.
        if(mTrainingTest != null && mTrainingTest.isDirty()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    R.string.training_edit_not_saved_confirmation_msg,
                    R.string.training_edit_not_saved_confirmation_positive,
                    R.string.training_edit_not_saved_confirmation_negative);
            dialog.setTargetFragment(this, REQUEST_CODE_NOT_SAVED_CONFIRM);
            dialog.show(getFragmentManager(), "ConfirmNotSavedDialog");
            return true;
        }
        return false;
    }

    /**
     * Returns null when there is no test, which onCreateView tolerates by skipping the list setup.
     * Otherwise the anonymous subclass turns adapter events into navigation, dialogs and
     * action-mode changes on this fragment.
     */
    private TrainingEditRecyclerViewAdapter createRecyclerViewAdapter() {
        if(mTrainingTest == null) {
            return null;
        }

        return new TrainingEditRecyclerViewAdapter(this.mTrainingTest) {

            @Override
            public void selectBrand() {
                // The chosen brand comes back as REQUEST_CODE_BRAND_SELECT and is applied only on
                // RESULT_OK.
                navigation().navigateToBrandPicker(
                        TrainingEditFragment.this,
                        REQUEST_CODE_BRAND_SELECT);
            }

            @Override
            public void editMode() {
                // Toggles selection mode. Finishing the mode triggers onDestroyActionMode, which
                // leaves edit mode and clears mActionMode.
                if(mActionMode == null) {
                    mActionMode = startSupportActionMode(createActionModeCallback());
                } else {
                    mActionMode.finish();
                }
            }

            @Override
            public void checkedChanged() {
                // Invalidating the action mode re-runs onPrepareActionMode, which enables delete
                // only while at least one row is checked.
                if(mActionMode != null && mViewAdapter != null) {
                    mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                    mActionMode.invalidate();
                }
            }

            @Override
            public void attributesDeleted(final List<TrainingTestAttribute> deleted, final int position) {
                if(mTrainingTest == null) {
                    return;
                }

                if(deleted.isEmpty()) {
                    return;
                }

                // The deleted count is passed twice, once to pick the plural form and once as the
                // format argument.
                String message = getResources()
                        .getQuantityString(R.plurals.training_edit_attributes_deleted, deleted.size(), deleted.size());
                Snackbar snackbar = SnackbarHelper.INSTANCE.make(getActivity(), message);
                if(snackbar != null) {
                    snackbar.setAction(
                            "Undo",
                            v -> {
                                // Each removed attribute is inserted back at the reported
                                // position, or appended in list order when the position is -1. The
                                // whole list is then rebound because several rows may have moved.
                                for (TrainingTestAttribute attribute : deleted) {
                                    mTrainingTest.getAttributes()
                                            .add(position > -1 ? position : mTrainingTest.getAttributes().size(), attribute);
                                }
                                if (mViewAdapter != null) {
                                    mViewAdapter.notifyDataSetChanged();
                                }
                            })
                            .setActionTextColor(Color.YELLOW)
                            .show();
                }
            }

            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                if(mTouchHelper != null) {
                    mTouchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onTrainingInfoChanged() {
                // Need to invalidate menu options since something changed
                invalidateOptionsMenu();
            }

            @Override
            public void onEditStartDate() {
                if(mTrainingTest != null) {
                    // The picker starts from the stored start converted to the device's zone, or
                    // from now when no start is set yet. The picked date comes back as
                    // REQUEST_CODE_PICK_START_DATE.
                    DatePickerDialog dialog = DatePickerDialog.newInstance(
                            LocalDateTime.ofInstant(
                                    mTrainingTest.getSchedule().getStart() == null ? Instant.now() : mTrainingTest.getSchedule().getStart(),
                                    ZoneId.systemDefault()).toLocalDate(),
                            LocalDate.now(),
                            null
                    );
                    dialog.setTargetFragment(TrainingEditFragment.this, REQUEST_CODE_PICK_START_DATE);
                    dialog.show(getFragmentManager(), "TrainingStartDateDialog");
                }
            }

            @Override
            public void onEditStartTime() {
                if(mTrainingTest != null) {
                    // Same fallback as the start date picker, but only the time of day is offered;
                    // the result arrives as REQUEST_CODE_PICK_START_TIME.
                    TimePickerDialog dialog = TimePickerDialog.newInstance(
                            LocalDateTime.ofInstant(
                                    mTrainingTest.getSchedule().getStart() == null ? Instant.now() : mTrainingTest.getSchedule().getStart(),
                                    ZoneId.systemDefault()).toLocalTime());
                    dialog.setTargetFragment(TrainingEditFragment.this, REQUEST_CODE_PICK_START_TIME);
                    dialog.show(getFragmentManager(), "TrainingStartTimeDialog");
                }
            }

            @Override
            public void onEditEndDate() {
                if(mTrainingTest != null) {
                    // Starts from the stored end, or from now when no end is set; the picked date
                    // comes back as REQUEST_CODE_PICK_END_DATE.
                    DatePickerDialog dialog = DatePickerDialog.newInstance(
                            LocalDateTime.ofInstant(
                                    mTrainingTest.getSchedule().getEnd() == null ? Instant.now() : mTrainingTest.getSchedule().getEnd(),
                                    ZoneId.systemDefault()).toLocalDate(),
                            LocalDate.now(),
                            null
                    );
                    dialog.setTargetFragment(TrainingEditFragment.this, REQUEST_CODE_PICK_END_DATE);
                    dialog.show(getFragmentManager(), "TrainingEndDateDialog");
                }
            }

            @Override
            public void onEditEndTime() {
                if(mTrainingTest != null) {
                    // Starts from the stored end time, or from now when no end is set; the result
                    // arrives as REQUEST_CODE_PICK_END_TIME.
                    TimePickerDialog dialog = TimePickerDialog.newInstance(
                            LocalDateTime.ofInstant(
                                    mTrainingTest.getSchedule().getEnd() == null ? Instant.now() : mTrainingTest.getSchedule().getEnd(),
                                    ZoneId.systemDefault()).toLocalTime());
                    dialog.setTargetFragment(TrainingEditFragment.this, REQUEST_CODE_PICK_END_TIME);
                    dialog.show(getFragmentManager(), "TrainingEndTimeDialog");
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case REQUEST_CODE_ATTRIBUTE_ADD:
                // The picker's RatedFlavors extra is handed to updateAttributes on the test; this
                // branch makes no adapter call of its own.
                RatedFlavorCollection ratedFlavors = data.getParcelableExtra("RatedFlavors");
                if(mTrainingTest != null) {
                    mTrainingTest.updateAttributes(ratedFlavors);
                }
                break;
            case REQUEST_CODE_BRAND_SELECT:
                // A cancelled brand pick leaves the control brand unchanged.
                if(resultCode == Activity.RESULT_OK) {
                    Brand brand = data.getParcelableExtra("Brand");
                    if(brand != null && mTrainingTest != null) {
                        mTrainingTest.setControlBrand(brand);

                        if(mViewAdapter != null) {
                            mViewAdapter.notifyTestInfoChanged();
                        }
                    }
                }
                break;
            case REQUEST_CODE_PICK_START_DATE:
                // Dates and times come back as separate results, and each one adjusts only its
                // half of start or end through the LocalDate or LocalTime overload. The menu is
                // invalidated afterwards because Done depends on both ends of the schedule being
                // set.
                Bundle startDateArgs = data.getBundleExtra("LocalDate");
                if(startDateArgs != null && mTrainingTest != null) {
                    final LocalDate newStartDate = TimeHelper.bundleToLocalDate(startDateArgs);
                    mTrainingTest.getSchedule().adjustStartTo(newStartDate);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyTestInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
                break;
            case REQUEST_CODE_PICK_START_TIME:
                Bundle startTimeArgs = data.getBundleExtra("LocalTime");
                if(startTimeArgs != null && mTrainingTest != null) {
                    final LocalTime newStartTime = TimeHelper.bundleToLocalTime(startTimeArgs);
                    mTrainingTest.getSchedule().adjustStartTo(newStartTime);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyTestInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
                break;
            case REQUEST_CODE_PICK_END_DATE:
                Bundle endDateArgs = data.getBundleExtra("LocalDate");
                if(endDateArgs != null && mTrainingTest != null) {
                    final LocalDate newEndDate = TimeHelper.bundleToLocalDate(endDateArgs);
                    mTrainingTest.getSchedule().adjustEndTo(newEndDate);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyTestInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
                break;
            case REQUEST_CODE_PICK_END_TIME:
                Bundle endTimeArgs = data.getBundleExtra("LocalTime");
                if(endTimeArgs != null && mTrainingTest != null) {
                    final LocalTime newEndTime = TimeHelper.bundleToLocalTime(endTimeArgs);
                    mTrainingTest.getSchedule().adjustEndTo(newEndTime);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyTestInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
                break;
            case REQUEST_CODE_NOT_SAVED_CONFIRM:
            {
                // A positive answer saves, going through the modification warning for existing
                // tests. Any other answer leaves the screen without saving.
                if(resultCode == DialogInterface.BUTTON_POSITIVE) {
                    if(shouldDisplayModificationWarning()) {
                        displayTrainingModificationWarning();
                    }
                    else {
                        savePanel();
                    }
                }
                else {
                    navigation().navigateBack();
                }
                break;
            }
            case REQUEST_CODE_EXISTING_TRAINING_MODIFICATION_CONFIRM:
                // Only a positive answer saves; otherwise the user stays on the edit screen with
                // the changes still pending.
                if(resultCode == DialogInterface.BUTTON_POSITIVE) {
                    savePanel();
                }
                break;
        }
    }

    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Entering the action mode is what switches the fragment and adapter into edit
                // mode, whichever path starts it: the menu, the adapter toggle or a restore.
                mode.getMenuInflater().inflate(R.menu.common_menu_action_mode_delete, menu);
                enableEditMode(true);
                if(mViewAdapter != null)
                    mode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Delete stays disabled while nothing is checked, so deleteSelectedItems is only
                // reachable with a non-empty selection.
                MenuItem deleteButton = menu.findItem(R.id.action_delete);
                if(deleteButton != null && mViewAdapter != null) {
                    deleteButton.setEnabled(mViewAdapter.getCheckedCount() > 0);
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if(item.getItemId() == R.id.action_delete) {
                    if(mViewAdapter != null) {
                        // The adapter reports what it removed through attributesDeleted, which
                        // offers the undo snackbar. Finishing the mode then leaves edit mode.
                        mViewAdapter.deleteSelectedItems();
                    }
                    mode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Clearing the field lets the next editMode() or menu action start a new action
                // mode instead of finishing a stale one.
                enableEditMode(false);
                mActionMode = null;
            }
        };
    }

    /**
     * True only for a test that existed before this screen opened and has unsaved changes.
     */
    private boolean shouldDisplayModificationWarning() {
        return mTrainingTest != null
                && mTrainingTest.isDirty()
                && !mIsNewTraining;
    }

    private void displayTrainingModificationWarning() {
        // Uses the same fragment tag as the back dialog, but its own request code, so its answer
        // leads straight to savePanel.
        ConfirmDialog dialog = ConfirmDialog.newInstance(
                R.string.training_edit_modification_warning_msg,
                R.string.training_edit_not_saved_confirmation_positive,
                R.string.training_edit_not_saved_confirmation_negative);
        dialog.setTargetFragment(this, REQUEST_CODE_EXISTING_TRAINING_MODIFICATION_CONFIRM);
        dialog.show(getFragmentManager(), "ConfirmNotSavedDialog");
    }

    @Override
    public void onFABClicked() {
        if(mTrainingTest != null) {
            // Build a list of rated flavors from the training attributes
            ImmutableList<RatedFlavor> ratedFlavors =
                    FluentIterable
                            .from(mTrainingTest.getAttributes())
                            .transform(new Function<TrainingTestAttribute, RatedFlavor>() {
                                @Override
                                public RatedFlavor apply(@Nullable TrainingTestAttribute input) {
                                    // A null input maps to null, and the filter below drops those
                                    // entries, so the collection holds one RatedFlavor for each
                                    // non-null attribute.
                                    if(input != null) {
                                        return RatedFlavor.createRatedFlavor(input.getFlavor());
                                    }
                                    return null;
                                }
                            })
                            .filter(new Predicate<RatedFlavor>() {
                                @Override
                                public boolean apply(@Nullable RatedFlavor input) {
                                    return input != null;
                                }
                            })
                            .toList();
            // The current attributes are handed over as the picker's starting selection, using the
            // training flavor map and the aroma category. The picker's result returns as
            // REQUEST_CODE_ATTRIBUTE_ADD.
            RatedFlavorCollection collection = new RatedFlavorCollection(KnownFlavorMapType.Companion.getFlavorMapIdForTraining(), Flavor.Category.AROMA, new ArrayList<RatedFlavor>(ratedFlavors));
            navigation().navigateToTttFlavorPicker(collection, this, REQUEST_CODE_ATTRIBUTE_ADD);
        }
    }

    private void enableEditMode(boolean enable) {
        // Acts only on a real change and only when an adapter exists. For example,
        // enableEditMode(true) while already in edit mode, or before an adapter is created, leaves
        // mEditMode and the FAB as they are.
        if(mEditMode != enable) {
            if(mViewAdapter != null) {
                mEditMode = enable;
                mViewAdapter.setEditMode(mEditMode);

                if(mEditMode) {
                    hideFAB();
                }
                else {
                    showFAB();
                }
            }
        }
    }

    private void savePanel() {
        // The dialog cannot be cancelled by the user and is shown through LifecycleHelper tied to
        // this fragment; both service callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_training_edit_saving));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);
        // Saving runs only when both the service and a test exist.
        if(mTrainingTastingsService != null && mTrainingTest != null) {
            mTrainingTastingsService.saveTasting(mTrainingTest, new ServiceResult<TrainingTest>() {
                @Override
                public void onOk(TrainingTest result) {
                    progressDialog.dismiss();
                    // The dirty flag is cleared before leaving, and the Intent carries
                    // mTrainingTest itself rather than the result object passed to onOk.
                    mTrainingTest.clearIsDirty();
                    Intent data = new Intent();
                    data.putExtra(RESULT_TRAINING_TEST, mTrainingTest);
                    navigation().navigateBackWithResult(
                            TrainingEditFragment.this,
                            Activity.RESULT_OK,
                            data);
                }

                @Override
                public void onError(Exception error) {
                    // On failure the screen stays open with the test still dirty, so the user can
                    // retry Done. The error is shown in a snackbar and logged at error level.
                    progressDialog.dismiss();
                    SnackbarHelper
                            .INSTANCE
                            .show(getActivity(),
                                    R.string.error_training_edit_saving,
                                    error);
                    AnalyticsService
                            .INSTANCE
                            .log(Log.ERROR, "TrainingEditFragment", "Error attempting to save training", error);
                }
            });
        }
    }
}
