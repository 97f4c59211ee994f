/*
 * Shows an admin list of tenant users that can be searched, opened for detail, added to, and
 * multi-selected for deletion. mUsers holds the full list sorted by name, ignoring case.
 * mFilteredUsers holds the entries that match mQuery, and the adapter is built over it, so every
 * change to mUsers is paired with filterUsers() or a matching edit to mFilteredUsers and an
 * adapter notification. Users arrive from an AdminUsersLoader under id 0, which swipe-to-refresh
 * restarts. Selection runs inside an ActionMode whose callbacks switch mEditMode and the FAB. A
 * confirmed delete returns through onActivityResult and then removes the checked users one request
 * at a time.
 */
package com.norvonix.draughtlabpro.fragments.admin.users;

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
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.FABHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SearchViewHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.user.TenantUser;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.common.base.Strings;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class AdminUsersFragment
        extends CoordinatorLayoutFragment
        implements
        LoaderManager.LoaderCallbacks<List<TenantUser>>,
        FABHandlerInterface {

    private static final String BUNDLE_USERS = "Users";
    private static final String BUNDLE_SELECTED = "Selected";
    private static final String BUNDLE_EDIT_MODE = "EditMode";
    /**
     * Request codes tell onActivityResult which screen or dialog a result came from: user detail,
     * user add, or the delete ConfirmDialog that targets this fragment.
     */
    private static final int REQUEST_CODE_USER_DETAIL = 1;
    private static final int REQUEST_CODE_USER_ADD = 2;
    private static final int REQUEST_CODE_DELETE_USERS_CONFIRM = 3;

    private SwipeRefreshLayout mSwipeRefreshContainer;
    private FastScrollRecyclerView mRecyclerView;
    private AdminUsersRecyclerViewAdapter mViewAdapter;
    private ActionMode mActionMode;
    /**
     * Stays null until users are loaded or restored. While it is null, the adapter is created with
     * a null list and onCreateView starts a load.
     */
    private List<TenantUser> mUsers;
    private UsersService mUserService;
    private String mQuery;
    /**
     * Mirrors whether the selection ActionMode is active. It is saved and restored so that
     * selection survives recreation.
     */
    private boolean mEditMode = false;

    /**
     * Kept as a single instance and edited in place. The adapter is created with this instance,
     * and each edit is followed by an adapter notify call.
     */
    private final List<TenantUser> mFilteredUsers = new ArrayList<>();

    public static Bundle newInstanceArgs() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until users have loaded. A recreated fragment with no saved users
        // starts a fresh load in onCreateView.
        if (mUsers != null) {
            outState.putBoolean(BUNDLE_EDIT_MODE, mEditMode);
            outState.putParcelableArrayList(BUNDLE_USERS, (ArrayList<TenantUser>) mUsers);
            if (mViewAdapter != null) {
                // The checked entries are positions in mFilteredUsers, not in mUsers.
                outState.putIntegerArrayList(BUNDLE_SELECTED, new ArrayList<>(mViewAdapter.getChecked()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // mQuery is always null on a newly created instance, so filterUsers() here copies
            // every restored user into the filtered list.
            mUsers = savedInstanceState.getParcelableArrayList(BUNDLE_USERS);
            filterUsers();
            if (mUsers != null) {
                // Edit mode is restored only when a user list was restored with it.
                mEditMode = savedInstanceState.getBoolean(BUNDLE_EDIT_MODE);
            }
        }
        mUserService = new UsersService(getNonNullContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.common_layout_linear_fastscroll_recycler_view_with_swipe_to_refresh, container, false);
        setActionBarTitle(R.string.admin_users_title);
        // The FAB is shown only outside selection mode.
        setFAB(MaterialDesignIconic.Icon.gmi_plus, !mEditMode);
        if (result instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) result;
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
            // Refreshing first ends selection, because the reload replaces the adapter and the
            // checked positions would no longer apply.
            mSwipeRefreshContainer.setOnRefreshListener(() -> {
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                LoaderHelper.restartOrInitLoader(this, 0, null, AdminUsersFragment.this);
            });
        }
        if ((mRecyclerView = result.findViewById(R.id.recycler_view)) != null) {
            // The existing adapter is reused when only the view is recreated, so its checked state
            // is kept.
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }
            // When edit mode is restored, the ActionMode is restarted. onCreateActionMode's
            // enableEditMode(true) does nothing here because mEditMode is already true, so the
            // adapter's edit mode is set directly below.
            if (mEditMode && mActionMode == null) {
                mActionMode = startSupportActionMode(createActionModeCallback());
            }
            if (mViewAdapter != null) {
                mViewAdapter.setEditMode(mEditMode);
                if (mEditMode && savedInstanceState != null) {
                    ArrayList<Integer> selected = savedInstanceState.getIntegerArrayList(BUNDLE_SELECTED);
                    if (selected != null) {
                        mViewAdapter.setItemsChecked(selected, true);
                        // Restores the title count and makes onPrepareActionMode re-check whether
                        // delete is enabled.
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }
            }
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(result.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
            // The FAB is hidden during a fast scroll and brought back afterwards, but only outside
            // selection mode.
            mRecyclerView.setOnFastScrollStateChangeListener(new OnFastScrollStateChangeListener() {
                @Override
                public void onFastScrollStart() {
                    hideFAB();
                }

                @Override
                public void onFastScrollStop() {
                    if (!mEditMode) {
                        showFAB();
                    }
                }
            });
        }
        // A load is started only when no users were restored from saved state.
        if (mUsers == null) {
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.common_menu_search_select, menu);
        SearchViewHelper.setupActionBarSearchView(menu, R.id.search, null, new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String newText) {
                // Checked positions would not match the refiltered list, so selection mode ends.
                if (mActionMode != null) {
                    mActionMode.finish();
                }
                // Every keystroke refilters from the full list. For example, "an" matches both
                // "Dana" and "ANN", because both sides are lower-cased with the default locale.
                mQuery = newText;
                filterUsers();
                if (mViewAdapter != null) {
                    mViewAdapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_select:
                mActionMode = startSupportActionMode(createActionModeCallback());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private AdminUsersRecyclerViewAdapter createRecyclerViewAdapter() {
        // Passes null until users are loaded; after that it passes the shared filtered list.
        return new AdminUsersRecyclerViewAdapter(SessionsService.Companion.getCurrentUser(), mUsers == null ? null : mFilteredUsers) {
            @Override
            public void selectUser(TenantUser item) {
                navigation().navigateToAdminUserDetail(item, AdminUsersFragment.this, REQUEST_CODE_USER_DETAIL);
            }

            @Override
            public void editMode() {
                // The adapter's edit-mode request toggles selection: it starts the ActionMode if
                // none is active, otherwise it ends it.
                if (mActionMode == null) {
                    mActionMode = startSupportActionMode(createActionModeCallback());
                } else {
                    mActionMode.finish();
                }
            }

            @Override
            public void checkedChanged() {
                if (mActionMode != null) {
                    if (mViewAdapter != null) {
                        mActionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                        mActionMode.invalidate();
                    }
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_USER_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned user is located with TenantUser.equals. If no stored entry
                    // matches, nothing changes.
                    TenantUser user = data.getParcelableExtra("User");
                    if (user != null && mUsers != null) {
                        int index = mUsers.indexOf(user);
                        if (index >= 0) {
                            mUsers.set(index, user);
                            // The list is re-sorted because the edited name may have moved. It is
                            // then refiltered and fully redrawn.
                            Collections.sort(mUsers, (item1, item2) -> item1.getName().compareToIgnoreCase(item2.getName()));
                            filterUsers();
                            if (mViewAdapter != null) {
                                mViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    // A cancelled result that carries a user removes that user. The index is
                    // looked up separately in each list because positions differ once a query is
                    // active.
                    TenantUser user = data.getParcelableExtra("User");
                    if (user != null && mUsers != null) {
                        int index = mUsers.indexOf(user);
                        if (index >= 0) {
                            mUsers.remove(index);
                        }
                        if ((index = mFilteredUsers.indexOf(user)) >= 0) {
                            mFilteredUsers.remove(index);
                            if (mViewAdapter != null) {
                                mViewAdapter.notifyItemRemoved(index);
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_USER_ADD:
                if (resultCode == Activity.RESULT_OK) {
                    TenantUser user = data.getParcelableExtra("User");
                    if (user != null && mUsers != null) {
                        int i;
                        boolean didInsert;
                        // Insertion sort step: the new user goes before the first name that
                        // compares greater than or equal, ignoring case. Adding "bob" to [Alice,
                        // Carl] compares above Alice, then at or below Carl, so it lands at index
                        // 1. If no name qualifies, the user is appended.
                        for (didInsert = false,i = 0; i < mUsers.size(); i++) {
                            if (user.getName().compareToIgnoreCase(mUsers.get(i).getName()) <= 0) {
                                mUsers.add(i,  user);
                                didInsert = true;
                                break;
                            }
                        }
                        if (!didInsert) {
                            mUsers.add(user);
                        }
                        // Applies the same test as filterUsers(), so the new user appears in the
                        // visible list only if it matches the current query.
                        if (Strings.isNullOrEmpty(mQuery) || user.getName().toLowerCase(Locale.getDefault()).contains(mQuery.toLowerCase(Locale.getDefault()))) {
                            for (didInsert = false,i = 0; i < mFilteredUsers.size(); i++) {
                                if (user.getName().compareToIgnoreCase(mFilteredUsers.get(i).getName()) <= 0) {
                                    mFilteredUsers.add(i,  user);
                                    if (mViewAdapter != null) {
                                        mViewAdapter.notifyItemInserted(i);
                                    }
                                    didInsert = true;
                                    break;
                                }
                            }
                            if (!didInsert) {
                                mFilteredUsers.add(user);
                                if (mViewAdapter != null) {
                                    // An appended user sits at the last position, size minus one.
                                    mViewAdapter.notifyItemInserted(mFilteredUsers.size() - 1);
                                }
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_DELETE_USERS_CONFIRM:
                if (resultCode == Activity.RESULT_OK) {
                    // Runs only when the ConfirmDialog returns RESULT_OK; any other result leaves
                    // the selection untouched.
                    deleteChecked();
                }
                break;
        }
    }

    @Override
    public Loader<List<TenantUser>> onCreateLoader(int id, Bundle args) {
        // A loader cannot be created while the fragment is detached from its context.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        return new AdminUsersLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<List<TenantUser>> loader, List<TenantUser> data) {
        // Loader 0 is torn down as soon as its result arrives. A refresh or a new view without
        // users starts it again through LoaderHelper.
        LoaderHelper.destroyLoader(this, 0);
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
        // Results are taken only while the view exists. A null result means the load failed, and
        // the error held by the CustomLoader is shown in a snackbar.
        if (mRecyclerView != null && data != null) {
            mUsers = data;
            Collections.sort(data, (user1, user2) -> user1.getName().compareToIgnoreCase(user2.getName()));
            filterUsers();
            // A new adapter is built over the new list, so any previous checked state is
            // discarded.
            mViewAdapter = createRecyclerViewAdapter();
            mRecyclerView.swapAdapter(mViewAdapter, false);
        } else if (loader instanceof CustomLoader) {
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_users_loading, ((CustomLoader) loader).getError());
        }
    }

    @Override
    public void onLoaderReset(Loader<List<TenantUser>> loader) {
        // Not used
    }

    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    // Entering the mode switches the adapter into edit mode, hides the FAB, and
                    // shows the current checked count.
                    actionMode.getMenuInflater().inflate(R.menu.common_menu_action_mode_delete, menu);
                    enableEditMode(true);
                    if (mViewAdapter != null) {
                        actionMode.setTitle(mViewAdapter.getCheckedCount() + " selected");
                    }
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    MenuItem item;
                    if ((item = menu.findItem(R.id.action_delete)) != null && mViewAdapter != null) {
                    // Delete is enabled only when at least one row is checked.
                    item.setEnabled(mViewAdapter.getCheckedCount() > 0);
                    }
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_delete:
                            ConfirmDialog dialog = ConfirmDialog.newInstance(R.string.admin_users_delete_confirmation_msg, R.string.admin_users_delete_confirmation_positive, R.string.admin_users_delete_confirmation_negative);
                            // Targeting this fragment routes the dialog's answer back to
                            // onActivityResult under REQUEST_CODE_DELETE_USERS_CONFIRM.
                            dialog.setTargetFragment(AdminUsersFragment.this, REQUEST_CODE_DELETE_USERS_CONFIRM);
                            dialog.show(getFragmentManager(), "ConfirmDeleteUsersDialog");
                            return true;
                        default:
                            return false;
                    }
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    // Leaving the mode restores normal mode and the FAB. Clearing mActionMode lets
                    // the next selection start a new mode.
                    enableEditMode(false);
                    mActionMode = null;
                }
            };
    }

    @Override
    public void onFABClicked() {
        // The added user comes back in onActivityResult under REQUEST_CODE_USER_ADD.
        navigation().navigateToAdminUserAdd(this, REQUEST_CODE_USER_ADD);
    }

    /**
     * Rebuilds the visible list from mUsers, keeping its order. A null or empty query copies all
     * users, a null mUsers leaves the list empty, and any other query keeps names that contain it,
     * case-insensitively.
     */
    private void filterUsers() {
        mFilteredUsers.clear();
        if (mUsers != null) {
            if (Strings.isNullOrEmpty(mQuery)) {
                mFilteredUsers.addAll(mUsers);
            } else {
                String search = mQuery.toLowerCase(Locale.getDefault());
                for (TenantUser user : mUsers) {
                    if (user.getName().toLowerCase(Locale.getDefault()).contains(search)) {
                        mFilteredUsers.add(user);
                    }
                }
            }
        }
    }

    private void enableEditMode(boolean enabled) {
        // Does nothing when the requested state already holds or when there is no adapter to
        // update.
        if (mEditMode != enabled && mViewAdapter != null) {
            mEditMode = enabled;
            mViewAdapter.setEditMode(mEditMode);
            if (mEditMode) {
                hideFAB();
            } else {
                showFAB();
            }
        }
    }

    private void deleteChecked() {
        if (mViewAdapter != null) {
            // Checked positions are turned into user objects before any deletion starts, because
            // each removal shifts the positions of the rows after it.
            List<Integer> checked = mViewAdapter.getChecked();
            List<TenantUser> selected = new ArrayList<>();
            for (Integer index : checked) {
                selected.add(mFilteredUsers.get(index));
            }
            if (!selected.isEmpty()) {
                // A non-cancelable progress dialog stays up while the deletions run. deleteOneUser
                // dismisses it when the last user is deleted or on the first error.
                ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.model_admin_users_deleting));
                LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);
                deleteOneUser(progressDialog, selected);
            }
        }
    }

    // Deletes the users one after another, each request starting when the previous one succeeded.
    private void deleteOneUser(ProgressDialog progressDialog, List<TenantUser> users) {
        if (mUserService != null) {
            // Takes the head of the list, which shrinks it; the recursion stops when the list is
            // empty.
            TenantUser user = users.remove(0);
            mUserService.deleteUser(user.getId(), new ServiceResult<Unit>() {

                @Override
                public void onOk(@NonNull Unit result) {
                    if (mUsers != null && mViewAdapter != null) {
                        // A deleted user is removed from both lists, and only its position in the
                        // filtered list is sent to the adapter.
                        int index = mUsers.indexOf(user);
                        if (index >= 0) {
                            mUsers.remove(index);
                        }
                        if ((index = mFilteredUsers.indexOf(user)) >= 0) {
                            mFilteredUsers.remove(index);
                            mViewAdapter.notifyItemRemoved(index);
                        }
                    }
                    // The next request starts only after this one succeeds. After the last one,
                    // the dialog closes and selection mode ends.
                    if (!users.isEmpty()) {
                        deleteOneUser(progressDialog, users);
                    } else {
                        progressDialog.dismiss();
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                    }
                }

                @Override
                public void onError(@NonNull Exception error) {
                    // An error stops the remaining deletions. Users already deleted stay removed
                    // from the lists.
                    progressDialog.dismiss();
                    if (mActionMode != null) {
                        mActionMode.finish();
                    }
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_users_deleting, error);
                    AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUsersFragment", "Error attempting to delete user", error);
                }
            });
        }
    }
}
