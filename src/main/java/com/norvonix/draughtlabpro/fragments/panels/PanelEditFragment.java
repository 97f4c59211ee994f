/*
 * Edits one panel of tests: it keeps a working PanelTest in mPanel, lists its tests in a
 * reorderable RecyclerView, and saves it through PanelsService. onCreate restores the panel from
 * saved state, or else takes a copy of the argument panel, or else starts an empty one;
 * onCreateView builds the adapter, whose callbacks open pickers and screens whose results come
 * back through onActivityResult, which changes mPanel and notifies the adapter. Multi-select
 * deletion is tied to a contextual ActionMode: creating it turns edit mode on and hides the FAB,
 * and destroying it turns edit mode off and clears mActionMode. Done is enabled only once the
 * panel has a name and both a start and an end; a back press with dirty changes is held until a
 * confirm dialog answers.
 */
package com.norvonix.draughtlabpro.fragments.panels;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.norvonix.draughtlabpro.models.tasting.Test;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTest;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTest;
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTest;
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTest;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.PanelsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.ui.touchhelpers.SimpleItemTouchHelperCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;
import com.quaveria.androidcommon.components.utility.TimeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

/**
 * Implements the FAB and back-button handler interfaces so the host routes FAB clicks to
 * onFABClicked and back presses to onBackPressed, where returning true stops the back navigation.
 */
public class PanelEditFragment extends CoordinatorLayoutFragment implements FABHandlerInterface, BackButtonHandlerInterface {
//ui state
    //main holding main panel reference
    private PanelTest mPanel;
    //two below hold touch logic for sorting
    private ItemTouchHelper mTouchHelper;
    /**
     * Built once per fragment instance from mPanel and reused when only the view is recreated; it
     * stays null when there is no panel, so every use is null-checked.
     */
    private PanelEditRecyclerViewAdapter mViewAdapter;
    /**
     * Non-null only while the contextual delete bar is showing; onDestroyActionMode resets it, and
     * the adapter's editMode callback uses its null-ness to decide between starting and finishing
     * the bar.
     */
    private ActionMode mActionMode;
    /**
     * Changed only through enableEditMode, which also keeps the adapter and the FAB in step; it is
     * saved so that a recreated view can restart the action mode.
     */
    private boolean mEditMode = false;

//service used to save the panel
    private PanelsService mPanelsService;

//STATIC CONSTS
    //keys to hold data
    private static final String BUNDLE_PANEL = "Panel";
    /**
     * Keys for the saved state; BUNDLE_PANEL is also the argument key and, through RESULT_PANEL,
     * the key of the panel returned on save.
     */
    private static final String BUNDLE_EDIT_MODE = "EditMode";
    private static final String BUNDLE_SELECTED = "Selected";
//results
    public static final String RESULT_PANEL = BUNDLE_PANEL;
//request codes
    //tastings
    private static final int REQUEST_CODE_TASTING_ADD = 1;
    /**
     * Request codes 1 and 2 mark results from the tasting add and edit screens, which
     * onActivityResult tells apart with these values.
     */
    private static final int REQUEST_CODE_TASTING_EDIT = 2;
    //dates/times
    private static final int REQUEST_CODE_PICK_START_DATE = 3;
    /**
     * Codes 3 to 6 let one handler tell which of the four schedule pickers answered, so start and
     * end are adjusted separately and date and time are adjusted separately.
     */
    private static final int REQUEST_CODE_PICK_START_TIME = 4;
    private static final int REQUEST_CODE_PICK_END_DATE = 5;
    private static final int REQUEST_CODE_PICK_END_TIME = 6;
    //general
    private static final int REQUEST_CODE_NOT_SAVED_CONFIRM = 7;


//fragment args passed in
    public static Bundle newInstanceArgs(PanelTest panel) {
        // Passing a null panel puts the fragment in create mode: onCreate starts an empty
        // PanelTest and onCreateView shows the create title.
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_PANEL, panel);
        return args;
    }

//fragment lifecycle
    @Override
    public void onSaveInstanceState(Bundle data) {
        // Nothing is saved when there is no panel, so onCreate then falls back to the arguments.
        super.onSaveInstanceState(data);
        if(mPanel != null) {
            data.putBoolean(BUNDLE_EDIT_MODE, mEditMode);
            data.putParcelable(BUNDLE_PANEL, mPanel);
            if(mViewAdapter != null) {
                // Checked positions are copied into an ArrayList because
                // Bundle.putIntegerArrayList takes that type; onCreateView reads them back only
                // when edit mode was on.
                data.putIntegerArrayList(BUNDLE_SELECTED, new ArrayList<>(mViewAdapter.getChecked()));
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without setHasOptionsMenu the menu callbacks below are never called for this fragment.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        //load/instantiate mPanel if possible
        //savedInstanceState first since most "up to date"
        if(savedInstanceState != null) {
            // Saved state comes before the arguments because it holds the user's edits; the saved
            // edit mode is read only when a panel was restored with it.
            mPanel = savedInstanceState.getParcelable(BUNDLE_PANEL);
            if(mPanel != null) {
                mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
            }
        }

        //getArguments next in case savedInstanceState not there
        if(mPanel == null && getArguments() != null) {
            // Edits go to the copy, so the panel object in the arguments is left as passed and
            // still tells onCreateView whether this is a create or an edit.
            PanelTest panelIfPassedIn = getArguments().getParcelable(BUNDLE_PANEL);
            if(panelIfPassedIn != null) {
                //if passed in copy existing panel
                mPanel = panelIfPassedIn.copyOf();
            }
            else {
                //if no panel instantiate empty panel to be filled out
                mPanel = new PanelTest();
            }
        }

        // A new service is made on every onCreate; savePanel skips saving, without any message, if
        // it is missing.
        mPanelsService = new PanelsService(getNonNullContext());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared layout is expected to contain R.id.recycler_view; if it does not, the view is
        // returned with nothing bound.
        View v = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        // The title rule is that arguments present with no panel give the create title; any other
        // case, including missing arguments, gives the edit title.
        Bundle args = getArguments();
        //set titlebar based on if adding a new panel or editing
        setActionBarTitle(args != null && args.getParcelable(BUNDLE_PANEL) == null ? R.string.panel_edit_create_title : R.string.panel_edit_title);
        //set FAB
        setFAB(MaterialDesignIconic.Icon.gmi_plus, !mEditMode);

        // The RecyclerView lookup can return null, so the adapter, action mode and touch helper
        // are set up only inside this check.
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        if (rv != null) {
            //create adapter of recyclerview if doesn't exist
            if (mViewAdapter == null) {
                // Made only once, so the checked items and adapter state survive a view rebuild
                // within the same instance.
                mViewAdapter = createRecyclerViewAdapter();
            }
            //restart action mode if edit mode was active
            if(mEditMode && mActionMode == null) {
                // When this restarted action mode is created, its enableEditMode(true) does
                // nothing because mEditMode is already true; the adapter is put into edit mode
                // explicitly just below.
                mActionMode = startSupportActionMode(createActionModeCallback());
            }
            //if mViewAdapter still null there is no panel to show/edit
            if (mViewAdapter != null) {
                //set edit mode on adapter and if still in edit mode restore previously selected tests
                mViewAdapter.setEditMode(mEditMode);
                // mActionMode is not null here, because it was started above whenever mEditMode is
                // true.
                if(mEditMode && savedInstanceState != null) {
                    ArrayList<Integer> selected = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                    if(selected != null) {
                        mViewAdapter.setItemsChecked(selected, true);
                        // The title set in onCreateActionMode counted the items before the
                        // selection was restored, so it is set again; invalidate re-runs
                        // onPrepareActionMode so Delete is enabled when items are checked.
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }

                // The touch helper uses a callback that wraps the adapter, and the adapter's
                // onStartDrag callback uses mTouchHelper to start a drag from a handle.
                rv.setHasFixedSize(true);
                rv.setLayoutManager(new LinearLayoutManager(v.getContext()));
                rv.setAdapter(mViewAdapter);
                //add touch support for drag/drop of items
                mTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mViewAdapter));
                mTouchHelper.attachToRecyclerView(rv);
            }
        }
        return v;
    }
    //options menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the Done, Randomize and Select items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_panel_edit, menu);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs again each time invalidateOptionsMenu is called, which happens after panel info
        // edits and schedule picks, so Done follows the current panel.
        MenuItem done = menu.findItem(R.id.action_done);
        //enable done menu item if panel is valid (ie name specified, start and end scheduled)
        if(done != null) {
            // Done needs a non-empty name and both schedule ends set; getSchedule() itself is used
            // without a null check.
            done.setEnabled(mPanel != null && !Strings.isNullOrEmpty(mPanel.getName()) && mPanel.getSchedule().getStart() != null
                    && mPanel.getSchedule().getEnd() != null);
        }
        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so that no other handler processes it; unknown items go
        // to the superclass.
        switch (item.getItemId()) {
            //save panel
            case R.id.action_done : {
                // The keyboard is hidden before the progress dialog opens, so it does not stay up
                // over the saving screen.
                KeyboardHelper.hideKeyboard(getActivity());
                savePanel();
                return true;
            }
            // Shuffles the panel's test list in place; the adapter was built from mPanel, so a
            // full refresh redraws the new order.
            case R.id.action_randomize : {
                if(mPanel != null) {
                    Collections.shuffle(mPanel.getTests());
                    //notify view that tests have been randomly rearranged
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
            //used to select items to delete
            case R.id.action_select : {
                // Starting the action mode goes through onCreateActionMode, which switches the
                // adapter into selection mode and hides the FAB.
                mActionMode = startSupportActionMode(createActionModeCallback());
                return true;
            }
            default : {
                // Items not handled here, such as home or up, go to the superclass.
                return super.onOptionsItemSelected(item);
            }
        }
    }
    //back button listener
    @Override
    public boolean onBackPressed() {
        //ensure has unsaved changes
        if(mPanel != null && mPanel.isDirty()) {
            //if so confirm changes to be lost
            ConfirmDialog notSavedDialog = ConfirmDialog.newInstance(R.string.panel_edit_not_saved_confirmation_msg,
                    R.string.panel_edit_not_saved_confirmation_positive, R.string.panel_edit_not_saved_confirmation_negative);
            // The target fragment and request code send the dialog's answer to onActivityResult,
            // which then either saves or navigates back.
            notSavedDialog.setTargetFragment(this, REQUEST_CODE_NOT_SAVED_CONFIRM);
            // Back is intercepted here; leaving the screen happens later from onActivityResult,
            // not from this press.
            notSavedDialog.show(getFragmentManager(), "ConfirmNotSavedDialog");
            //intercept back
            return true;
        }
        //no unsaved changes so back can proceed
        return false;
    }

    /**
     * Returns an anonymous adapter subclass whose callbacks act on this fragment's state, or null
     * when there is no panel yet.
     */
    private PanelEditRecyclerViewAdapter createRecyclerViewAdapter() {
        //ensure panel exists to setup adapter
        if (mPanel != null) {
            // The adapter receives the whole panel, so changes made directly to mPanel's test list
            // must be followed by one of the adapter's notify calls.
            return new PanelEditRecyclerViewAdapter(mPanel) {
                @Override
                public void selectSample(Test test) {
                    //move to edit page for test
                    navigation().navigateToTastingEdit(test, PanelEditFragment.this, REQUEST_CODE_TASTING_EDIT);
                }
                @Override
                public void editMode() {
                    // Toggles selection mode: it starts the bar when none is showing and finishes
                    // it otherwise, and finishing it runs onDestroyActionMode.
                    if (mActionMode == null) {
                        mActionMode = startSupportActionMode(createActionModeCallback());
                    } else {
                        mActionMode.finish();
                    }
                }
                @Override
                public void checkedChanged() {
                    // Updates the count in the title and calls invalidate so onPrepareActionMode
                    // enables Delete only when something is checked.
                    if (mActionMode != null && mViewAdapter != null) {
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }
                @Override
                public void testsDeleted(final List<Test> tests, final int position) {
                    // The removed tests are put back into mPanel by undo, so there is nothing to
                    // restore into without a panel.
                    if (PanelEditFragment.this.mPanel == null) {
                        return;
                    }
                    //defensive line if somehow empty tests sent
                    if (tests.isEmpty()) {
                        return;
                    }
                    //show snackbar with delete undo option
                    String msg = getResources().getQuantityString(R.plurals.panel_edit_tests_deleted, tests.size(), tests.size());
                    // When the helper returns null, the deletion stays and no undo is offered.
                    Snackbar deleteSnackbar = SnackbarHelper.INSTANCE.make(getActivity(), msg);
                    if (deleteSnackbar != null) {
                        deleteSnackbar.setAction("Undo", view -> {
                            //undo selected, add all tests that were removed back to mPanel
                            for (Test test : tests) {
                                // A position of -1 means no known position, so the test is
                                // appended; with 5 tests left it is added at index 5, the end.
                                PanelEditFragment.this.mPanel.getTests().add(position > -1 ? position : PanelEditFragment.this.mPanel.getTests().size(), test);
                            }
                            //notify view that test has been added
                            if(mViewAdapter != null) {
                                mViewAdapter.notifyDataSetChanged();
                            }
                        })
                                .setActionTextColor(Color.YELLOW)
                                .show();

                    }
                }
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    // Drags are started by hand from the handle through the helper that was
                    // attached in onCreateView.
                    if(mTouchHelper != null) {
                        mTouchHelper.startDrag(viewHolder);
                    }
                }
                @Override
                public void onTouchComplete(int fromPosition) {

                }
                @Override
                public void onPanelInfoChanged() {
                    // Panel info edits such as the name can change whether Done is enabled, so the
                    // options menu is prepared again.
                    invalidateOptionsMenu();
                }
                @Override
                public void onEditStartDate() {
                    // The picker starts at the current start date in the device time zone, or
                    // today when no start is set; the answer comes back as
                    // REQUEST_CODE_PICK_START_DATE under the LocalDate extra.
                    if(PanelEditFragment.this.mPanel != null) {
                        DatePickerDialog dateDialog = DatePickerDialog.newInstance(LocalDateTime.ofInstant(PanelEditFragment.this.mPanel.getSchedule().getStart() == null ?
                                Instant.now() : PanelEditFragment.this.mPanel.getSchedule().getStart(), ZoneId.systemDefault()).toLocalDate(), LocalDate.now(), null);
                        dateDialog.setTargetFragment(PanelEditFragment.this, REQUEST_CODE_PICK_START_DATE);
                        dateDialog.show(getFragmentManager(), "PanelStartDateDialog");
                    }
                }
                @Override
                public void onEditStartTime() {
                    // Starts at the time part of the current start, or the current time when none
                    // is set; the answer comes back as REQUEST_CODE_PICK_START_TIME under the
                    // LocalTime extra.
                    if(PanelEditFragment.this.mPanel != null) {
                        TimePickerDialog timeDialog = TimePickerDialog.newInstance(
                                LocalDateTime.ofInstant(PanelEditFragment.this.mPanel.getSchedule().getStart() == null ? Instant.now() :
                                        PanelEditFragment.this.mPanel.getSchedule().getStart(), ZoneId.systemDefault()).toLocalTime());
                        timeDialog.setTargetFragment(PanelEditFragment.this, REQUEST_CODE_PICK_START_TIME);
                        timeDialog.show(getFragmentManager(), "PanelStartTimeDialog");
                    }
                }
                @Override
                public void onEditEndDate() {
                    // Same as the start date picker but seeded from the end, with
                    // REQUEST_CODE_PICK_END_DATE as the request code.
                    if(PanelEditFragment.this.mPanel != null) {
                        DatePickerDialog dateDialog = DatePickerDialog.newInstance(LocalDateTime.ofInstant(PanelEditFragment.this.mPanel.getSchedule().getEnd() == null ?
                                Instant.now() : PanelEditFragment.this.mPanel.getSchedule().getEnd(), ZoneId.systemDefault()).toLocalDate(), LocalDate.now(), null);
                        dateDialog.setTargetFragment(PanelEditFragment.this, REQUEST_CODE_PICK_END_DATE);
                        dateDialog.show(getFragmentManager(), "PanelEndDateDialog");
                    }
                }
                @Override
                public void onEditEndTime() {
                    if(PanelEditFragment.this.mPanel != null) {
                        // Same as the start time picker but seeded from the end, with
                        // REQUEST_CODE_PICK_END_TIME as the request code.
                        TimePickerDialog timeDialog = TimePickerDialog.newInstance(LocalDateTime.ofInstant(PanelEditFragment.this.mPanel.getSchedule().getEnd() == null ?
                                Instant.now() : PanelEditFragment.this.mPanel.getSchedule().getEnd(), ZoneId.systemDefault()).toLocalTime());
                        timeDialog.setTargetFragment(PanelEditFragment.this, REQUEST_CODE_PICK_END_TIME);
                        timeDialog.show(getFragmentManager(), "PanelEndTimeDialog");
                    }
                }
            };
        }
        //no panel exists so can't create adapter
        return null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is dispatched by request code; every branch uses the data intent, and all of
        // them except the tasting edit branch also check resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // All four extras are checked, so a result that carries several test types adds each
            // of them, in this order, with one adapter notification for each.
            case REQUEST_CODE_TASTING_ADD : {
                //receiving new added tasting/test
                DescribeTest describeTestIfExists = data.getParcelableExtra("DescribeTest");
                ReleaseTest releaseTestIfExists = data.getParcelableExtra("ReleaseTest");
                HedonicTest hedonicTestIfExists = data.getParcelableExtra("HedonicTest");
                LineScoreTest lineScoreTestIfExists = data.getParcelableExtra("LineScoreTest");

                //add test(s) to list
                if(mPanel != null) {
                    if (describeTestIfExists != null) {
                        mPanel.getTests().add(describeTestIfExists);
                        if(mViewAdapter != null) {
                            mViewAdapter.notifyTestAdded();
                        }
                    }
                    if (releaseTestIfExists != null) {
                        mPanel.getTests().add(releaseTestIfExists);
                        if(mViewAdapter != null) {
                            mViewAdapter.notifyTestAdded();
                        }
                    }
                    if (hedonicTestIfExists != null) {
                        mPanel.getTests().add(hedonicTestIfExists);
                        if(mViewAdapter != null) {
                            mViewAdapter.notifyTestAdded();
                        }
                    }
                    if (lineScoreTestIfExists != null) {
                        mPanel.getTests().add(lineScoreTestIfExists);
                        if(mViewAdapter != null) {
                            mViewAdapter.notifyTestAdded();
                        }
                    }
                }
            } break;
            // An OK result takes the first non-null extra in the order Describe, Release, Hedonic,
            // DescriptiveAnalysis, LineScore.
            case REQUEST_CODE_TASTING_EDIT : {
                //received modified test
                if (resultCode == Activity.RESULT_OK) {
                    //take the first test type present in the result
                    Test modifiedTest =
                            data.getParcelableExtra("DescribeTest") != null ? data.getParcelableExtra("DescribeTest") :
                                    data.getParcelableExtra("ReleaseTest") != null ? data.getParcelableExtra("ReleaseTest") :
                                            data.getParcelableExtra("HedonicTest") != null ? data.getParcelableExtra("HedonicTest") :
                                                    data.getParcelableExtra("DescriptiveAnalysisTest") != null ? data.getParcelableExtra("DescriptiveAnalysisTest") :
                                                            (Test) data.getParcelableExtra("LineScoreTest");
                    if(modifiedTest != null && mPanel != null) {
                        //check if test exists in panel
                        int indexOfModifiedTest = mPanel.getTests().indexOf(modifiedTest);
                        // indexOf finds the test with the Test's equals, and a match is replaced
                        // in place; a result that matches no listed test is ignored.
                        if(indexOfModifiedTest >= 0) {
                            //update modified tasting
                            mPanel.getTests().set(indexOfModifiedTest, modifiedTest);
                            //notify recycler view of changes/updates to mode
                            if(mViewAdapter != null) {
                                mViewAdapter.notifyTestChanged(indexOfModifiedTest);
                            }
                        }
                    }
                } //RESULT_CANCELED is deletion
                else if(resultCode == Activity.RESULT_CANCELED && mPanel != null) {
                    Test deletedTest =
                                    data.hasExtra("DescribeTest") ? (Test) data.getParcelableExtra("DescribeTest") :
                                            data.hasExtra("ReleaseTest") ? (Test) data.getParcelableExtra("ReleaseTest") :
                                                    data.hasExtra("HedonicTest") ? (Test) data.getParcelableExtra("HedonicTest") :
                                                            data.hasExtra("LineScoreTest") ? (Test) data.getParcelableExtra("LineScoreTest") :
                                                            (Test) data.getParcelableExtra("DescriptiveAnalysisTest");
                    if(deletedTest != null) {
                        // The index is taken before removal so that undo can reinsert at the same
                        // place; -1 makes undo append at the end.
                        final int indexOfDeleted = mPanel.getTests().indexOf(deletedTest);
                        final Test finalDeletedTest = deletedTest;
                        // Quantity and count are both 1, so the singular message is used.
                        String msg = getResources().getQuantityString(R.plurals.panel_edit_tests_deleted, 1, 1);
                        //test deleted, remove from panel
                        if(indexOfDeleted >= 0) {
                            mPanel.getTests().remove(indexOfDeleted);
                            //notify recycler view of changes/updates to mode
                            if(mViewAdapter != null) {
                                mViewAdapter.notifyTestRemoved(indexOfDeleted);
                            }
                        }

                        // The snackbar is shown when the helper returns one, whether or not the
                        // test was found in the list.
                        Snackbar deletedTestSnackbar = SnackbarHelper.INSTANCE.make(getActivity(), msg);
                        if (deletedTestSnackbar != null) {
                            deletedTestSnackbar.setAction("Undo", view -> {
                                //undo selected, add the removed test back to mPanel
                                mPanel.getTests().add(indexOfDeleted > -1 ? indexOfDeleted : mPanel.getTests().size(), finalDeletedTest);
                                //notify view that test has been added
                                if(mViewAdapter != null) {
                                    mViewAdapter.notifyDataSetChanged();
                                }
                            })
                                    .setActionTextColor(Color.YELLOW)
                                    .show();
                        }
                    }
                }
            } break;
            // The picker returns the date as a Bundle that TimeHelper converts; the LocalDate
            // overload of adjustStartTo is called, then the panel header and the Done state are
            // refreshed.
            case REQUEST_CODE_PICK_START_DATE : {
                Bundle args = data.getBundleExtra("LocalDate");
                if(args != null && mPanel != null) {
                    LocalDate startLocalDate = TimeHelper.bundleToLocalDate(args);
                    mPanel.getSchedule().adjustStartTo(startLocalDate);

                    if(mViewAdapter != null) {
                        mViewAdapter.notifyPanelInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
            } break;
            // Same flow with the LocalTime overload, so picking the time goes through a different
            // adjustStartTo than picking the date.
            case REQUEST_CODE_PICK_START_TIME : {
                Bundle args = data.getBundleExtra("LocalTime");
                if(args != null && mPanel != null) {
                    LocalTime startLocalTime = TimeHelper.bundleToLocalTime(args);
                    mPanel.getSchedule().adjustStartTo(startLocalTime);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyPanelInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
            } break;
            // The end date flow matches the start date flow but goes through adjustEndTo.
            case REQUEST_CODE_PICK_END_DATE : {
                Bundle args = data.getBundleExtra("LocalDate");
                if(args != null && mPanel != null) {
                    LocalDate endLocalDate = TimeHelper.bundleToLocalDate(args);
                    mPanel.getSchedule().adjustEndTo(endLocalDate);

                    if(mViewAdapter != null) {
                        mViewAdapter.notifyPanelInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
            } break;
            // The end time flow matches the start time flow but goes through adjustEndTo.
            case REQUEST_CODE_PICK_END_TIME : {
                Bundle args = data.getBundleExtra("LocalTime");
                if(args != null && mPanel != null) {
                    LocalTime endLocalTime = TimeHelper.bundleToLocalTime(args);
                    mPanel.getSchedule().adjustEndTo(endLocalTime);
                    if(mViewAdapter != null) {
                        mViewAdapter.notifyPanelInfoChanged();
                    }
                    invalidateOptionsMenu();
                }
            } break;
            // OK saves the panel, and a successful save navigates back with the result; any other
            // answer leaves without saving.
            case REQUEST_CODE_NOT_SAVED_CONFIRM : {
                if(resultCode == Activity.RESULT_OK) {
                    //confirmed to save persisted edits
                    savePanel();
                }
                else {
                    //else dont persist and navigate back
                    navigation().navigateBack();
                }
            } break;
        }
    }

    /**
     * A new callback is made for each action mode; it drives edit mode and deletion of the checked
     * items.
     */
    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {
            // Called when the action mode is created; startSupportActionMode() was called
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Inflate a menu resource providing context menu items
                MenuInflater inflater = mode.getMenuInflater();
                // Supplies the Delete item that onPrepareActionMode enables and
                // onActionItemClicked handles.
                inflater.inflate(R.menu.common_menu_action_mode_delete, menu);
                // Adapter to show delete and drag handle
                enableEditMode(true);
                // Show total checked test
                if (mViewAdapter != null) {
                    // On a restart after recreation this count is taken before the selection is
                    // restored, and onCreateView corrects it afterwards.
                    mode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                }
                return true;
            }
            //CAB-action bar
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                //enable delete only if something is selected
                MenuItem delete = menu.findItem(R.id.action_delete);
                if(delete != null && mViewAdapter != null) {
                    // Delete is enabled only when the checked count is above zero; checkedChanged
                    // calls invalidate so this runs on every change.
                    delete.setEnabled(mViewAdapter.getCheckedCount() > 0);
                }
                return true;
            }
            // Called when the user selects a contextual menu item
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if(item.getItemId() == R.id.action_delete) {
                    //delete selected
                    if(mViewAdapter != null) {
                        // The adapter removes the checked items; its testsDeleted callback is
                        // where the undo snackbar is built.
                        mViewAdapter.deleteSelectedItems();
                    }
                    // Finishing the bar runs onDestroyActionMode, which ends edit mode and brings
                    // the FAB back.
                    mode.finish(); // Action picked, close the CAB
                    return true;
                }
                return false;
            }
            // Called when the user exits the action mode
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Clearing mActionMode lets the adapter's editMode callback and the Select menu
                // item start a new bar later.
                enableEditMode(false);
                mActionMode = null;
            }
        };
    }
    /**
     * The add screen answers with REQUEST_CODE_TASTING_ADD and its new test extras.
     */
    @Override
    public void onFABClicked() {
        //add new test, navigate to page to choose between new test types
        navigation().navigateToTastingAdd(PanelEditFragment.this, REQUEST_CODE_TASTING_ADD);
    }
    /**
     * This acts only on a real change and only when the adapter exists; with no adapter, mEditMode
     * stays as it is.
     */
    private void enableEditMode(boolean enable) {
        if(mEditMode != enable && mViewAdapter != null) {
            mEditMode = enable;
            mViewAdapter.setEditMode(enable);
            if(mEditMode) {
                //hide FAB for new tasting if in delete mode
                hideFAB();
            }
            else {
                showFAB();
            }
        }
    }
    /**
     * The dialog cannot be cancelled and is shown by a lifecycle-aware helper; it is closed in
     * both service callbacks.
     */
    private void savePanel() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_panel_edit_saving));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        if(mPanelsService != null && mPanel != null) {
            // Saving is asynchronous, and the panel and its dirty flag are changed only once the
            // service reports back.
            mPanelsService.save(mPanel, new ServiceResult<Unit>() {
                @Override
                public void onOk(Unit item) {
                    // The dirty flag is cleared before navigating, so onBackPressed will not ask
                    // for confirmation again for this panel.
                    progressDialog.dismiss();
                    //clear dirty
                    mPanel.clearIsDirty();
                    //generate return intent with panel as data bundle
                    Intent returnIntent = new Intent();
                    // The panel goes back under RESULT_PANEL, the same key used for the arguments
                    // and the saved state.
                    returnIntent.putExtra(RESULT_PANEL, mPanel);
                    //navigate back with panel as parcelable result
                    navigation().navigateBackWithResult(PanelEditFragment.this, Activity.RESULT_OK, returnIntent);
                }
                @Override
                public void onError(Exception e) {
                    // On failure the screen stays open with the panel still dirty, so the user can
                    // retry or will be asked again on back; the error is shown and logged.
                    progressDialog.dismiss();
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_panel_edit_saving, e);
                    AnalyticsService.INSTANCE.log(Log.ERROR, "PanelEditFragment", "Error attempting to save panel", e);
                }
            });
        }
    }
}
