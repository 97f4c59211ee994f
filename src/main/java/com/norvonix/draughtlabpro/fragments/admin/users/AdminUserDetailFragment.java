/*
 * Shows one tenant user and lets the admin edit the user, delete the user or reset the password,
 * then reports the user back to the previous screen. The user comes from saved state or, failing
 * that, from the arguments. onCreateView binds the user to AdminUsersUserDetailBindingModel, and
 * swipe-to-refresh runs AdminUserDetailLoader as loader 0, whose result replaces mUser and the
 * binding. Delete and password reset each go through a ConfirmDialog targeted at this fragment,
 * and only a RESULT_OK answer arriving in onActivityResult under the matching request code calls
 * UsersService. Back press returns RESULT_OK with the current user, while a successful delete
 * returns RESULT_CANCELED with the deleted user.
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
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserDetailBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog;
import com.norvonix.draughtlabpro.models.user.TenantUser;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserDetailBindingModel;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import kotlin.Unit;

public class AdminUserDetailFragment extends CoordinatorLayoutFragment implements LoaderManager.LoaderCallbacks<TenantUser>, BackButtonHandlerInterface {

    //region Constants

    private static final String BUNDLE_USER = "User";

    /**
     * Request codes that route returns in onActivityResult: 3 comes from the edit screen, and 2
     * and 1 come from the two ConfirmDialogs.
     */
    private static final int REQUEST_CODE_EDIT_USER = 3;

    private static final int REQUEST_CODE_DELETE_USER_CONFIRM = 2;
    private static final int REQUEST_CODE_RESET_PASSWORD_CONFIRM = 1;

    /**
     * Same key string as BUNDLE_USER. It is used both to read the edited user from the edit
     * screen's result and to hand the user back to the caller.
     */
    public static final String RESULT_USER = "User";

    //endregion

    //region Properties

    private TenantUser mUser;

    /**
     * Only tested for non-null before binding and menu preparation; the actual session queries go
     * through SessionsService.Companion.
     */
    private SessionsService mSessionsService;

    /**
     * Used for both deletion and password reset; both calls report back through ServiceResult
     * callbacks.
     */
    private UsersService mUserService;

    /**
     * Stays null when onCreateView had no user, in which case edits and loads cannot update the
     * screen.
     */
    private AdminUsersUserDetailBindingModel mBindingModel;

    /**
     * Set only when the layout root is a SwipeRefreshLayout; otherwise there is no refresh
     * gesture, and onLoadFinished skips stopping the spinner.
     */
    private SwipeRefreshLayout mSwipeRefreshContainer;

    //endregion

    //region Lifecycle Callbacks

    public static Bundle newInstanceArgs(@NonNull TenantUser user) {
        Bundle args = new Bundle();
        // The user is passed as a Parcelable; onCreate reads it here only when there is no saved
        // state.
        args.putParcelable(BUNDLE_USER, user);
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mUser != null) {
            outState.putParcelable(BUNDLE_USER, mUser);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Read Arguments & State
        if (savedInstanceState != null) {
            // Saved state takes precedence over the arguments, so a user updated by an edit or a
            // reload survives recreation instead of reverting to the argument.
            mUser = savedInstanceState.getParcelable(BUNDLE_USER);
        }

        if (mUser == null && getArguments() != null) {
            mUser = getArguments().getParcelable(BUNDLE_USER);
        }

        // Initialise Members
        mSessionsService = SessionsService.Companion.invoke();
        mUserService = new UsersService(getNonNullContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentAdminUserDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_user_detail, container, false);

        View view = binding.getRoot();

        // Allow Refresh
        if (view instanceof SwipeRefreshLayout) {

            mSwipeRefreshContainer = (SwipeRefreshLayout) view;
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
            // Each pull starts loader 0 through restartOrInitLoader; onLoadFinished destroys it
            // again, so the next pull fetches anew.
            mSwipeRefreshContainer.setOnRefreshListener(() ->
                    LoaderHelper.restartOrInitLoader(AdminUserDetailFragment.this, 0, null, AdminUserDetailFragment.this)
            );
        }

        // Bind User
        if (mUser != null && mSessionsService != null) {
            // The binding is created only when a user is present; without one the layout is left
            // unbound.
            mBindingModel = new AdminUsersUserDetailBindingModel(mUser, mUser.getUserProfileColor(view.getContext())) {
                @Override
                public void resetPassword(View view) {

                    // Prompt User to Confirm
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(R.string.admin_user_detail_reset_password_confirmation_msg, R.string.admin_user_detail_reset_password_confirmation_positive, R.string.admin_user_detail_reset_password_confirmation_negative);
                    // Targeting this fragment with REQUEST_CODE_RESET_PASSWORD_CONFIRM makes the
                    // dialog's answer arrive in onActivityResult, where the reset is actually
                    // requested.
                    confirmDialog.setTargetFragment(AdminUserDetailFragment.this, REQUEST_CODE_RESET_PASSWORD_CONFIRM);
                    confirmDialog.show(getFragmentManager(), "ConfirmResetPasswordDialog");

                }

                @Override
                public void onInfoClicked(TenantUserAttributeType attr) {
                    @StringRes int titleRes = 0;
                    @StringRes int messageRes = 0;
                    // An attribute not listed here leaves both ids at 0, and those zeros are
                    // passed to InfoDialog unchanged.
                    switch (attr) {

                        case IS_OWNER:
                            titleRes = R.string.admin_user_detail_option_owner;
                            messageRes = R.string.admin_user_detail_owner_help;
                            break;

                        case IS_ADMIN:
                            titleRes = R.string.admin_user_detail_option_administrator;
                            messageRes = R.string.admin_user_detail_administrator_help;
                            break;

                        case EXCLUDE_NEW_RELEASE:
                            titleRes = R.string.admin_user_detail_option_exclude_release;
                            messageRes = R.string.admin_user_detail_option_exclude_release_help;
                            break;

                        case EXCLUDE_NEW_DESCRIPTION:
                            titleRes = R.string.admin_user_detail_option_exclude_description;
                            messageRes = R.string.admin_user_detail_option_exclude_description_help;
                            break;

                        case IS_OPTIONAL_ATTENDEE:
                            titleRes = R.string.admin_user_detail_option_optional_attendee;
                            messageRes = R.string.admin_user_detail_option_optional_attendee_help;
                            break;
                    }

                    InfoDialog.newInstance(titleRes, messageRes)
                            .show(getFragmentManager(), "AdminUserHelpDlg");

                }
            };
            binding.setModel(mBindingModel);

        }

        // Title
        setActionBarTitle(R.string.admin_user_detail_title);

        // Listen to Menu
        setHasOptionsMenu(true);

        return view;
    }

    //endregion

    //region Menu Callbacks

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Provides action_edit and action_delete, which onOptionsItemSelected handles, and
        // action_delete, whose visibility onPrepareOptionsMenu sets.
        inflater.inflate(R.menu.common_menu_user_detail, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if (mUser != null && mSessionsService != null) {
            MenuItem item = menu.findItem(R.id.action_delete);
            if (item != null) {
                // Because | binds tighter than &&, this reads as: not self AND (owner logged in OR
                // target not an owner). For example, when no owner is logged in, Delete shows for
                // another non-owner user but not for an owner, and it never shows on the current
                // user's own record.
                item.setVisible(!mUser.isSelf(SessionsService.Companion.getCurrentUser()) && SessionsService.Companion.isOwnerLoggedIn() | !mUser.isOwner());
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_edit: {
                // The edit screen reports back under REQUEST_CODE_EDIT_USER with the updated user
                // in RESULT_USER.
                navigation().navigateToAdminUserEdit(mUser, this, REQUEST_CODE_EDIT_USER);
                return true;
            }

            case R.id.action_delete: {

                // Prompt User to Confirm
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(R.string.admin_user_detail_delete_confirmation_msg, R.string.admin_user_detail_delete_confirmation_positive, R.string.admin_user_detail_delete_confirmation_negative);
                // Deletion runs only after the dialog returns RESULT_OK to onActivityResult under
                // this request code.
                confirmDialog.setTargetFragment(this, REQUEST_CODE_DELETE_USER_CONFIRM);
                confirmDialog.show(getFragmentManager(), "ConfirmDeleteUserDialog");
                return true;

            }

        }

        // Other items, such as Up navigation, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region Activity Result

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EDIT_USER && resultCode == Activity.RESULT_OK) {

            TenantUser user = data.getParcelableExtra(RESULT_USER);

            // Reload on Refresh
            LoaderHelper.destroyLoader(this, 0);

            // Update on Return
            if (user != null) {
                // Both mUser and the binding take the edited user, so the screen and the value
                // returned on back reflect the edit.
                mUser = user;
                mBindingModel.setUser(user);
            }

        } else if (requestCode == REQUEST_CODE_DELETE_USER_CONFIRM && resultCode == Activity.RESULT_OK) {

            // Delete User
            if (mUser != null && mUserService != null) {

                // Show Progress Dialog
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                // Non-cancelable until the delete call answers; each callback dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.model_admin_user_detail_saving));
                LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

                // Leverage Users Service
                if (mUserService != null) {
                    if (mUser != null) {
                        // Deletes by id. The local mUser is kept so it can still be attached to
                        // the result afterwards.
                        mUserService.deleteUser(mUser.getId(), new ServiceResult<Unit>() {
                            @Override
                            public void onOk(Unit result) {

                                // Return Result
                                progressDialog.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_USER, mUser);
                                // A successful delete returns RESULT_CANCELED, unlike back press,
                                // which returns RESULT_OK; in both cases the user is attached
                                // under RESULT_USER.
                                navigation().navigateBackWithResult(AdminUserDetailFragment.this, Activity.RESULT_CANCELED, intent);
                            }

                            @Override
                            public void onError(final Exception error) {

                                progressDialog.dismiss();

                                // On failure the screen stays open on the same user, and the error
                                // is shown and logged.
                                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_user_detail_saving, error);

                                AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUserDetailFragment", "Error attempting to delete user", error);
                            }
                        });
                    }
                }

            }

        } else if (requestCode == REQUEST_CODE_RESET_PASSWORD_CONFIRM && resultCode == Activity.RESULT_OK) {

            // Reset Password
            if (mUser != null && mUserService != null) {

                // Show Progress Dialog
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                // The reset is requested using the user's email rather than the id.
                progressDialog.setMessage(getString(R.string.model_admin_user_detail_resetting_password));
                LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

                // Leverage Users Service
                mUserService.requestPasswordReset(mUser.getEmail(), new ServiceResult<Unit>() {
                    @Override
                    public void onOk(Unit result) {

                        // Notify User
                        progressDialog.dismiss();
                        // Success only shows a snackbar; the fragment stays open and mUser is
                        // unchanged.
                        SnackbarHelper.INSTANCE.show(getActivity(), R.string.success_admin_user_detail_resetting_password);
                    }

                    @Override
                    public void onError(final Exception error) {

                        progressDialog.dismiss();

                        SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_user_detail_resetting_password, error);

                        AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUserDetailFragment", "Error attempting to reset user password", error);
                    }
                });

            }

        }

    }

    //endregion

    //region Back Button Handler

    @Override
    public boolean onBackPressed() {

        // Whenever a user is held, back press consumes the event and returns RESULT_OK with the
        // latest mUser, including any edits or reloads. Without a user, returning false leaves
        // back handling to the default.
        if (mUser != null) {

            // Return Result
            Intent intent = new Intent();
            intent.putExtra(RESULT_USER, mUser);
            navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);
            return true;
        }

        // Default
        return false;
    }

    //endregion

    //region Loader Callbacks

    @Override
    public Loader<TenantUser> onCreateLoader(int id, Bundle args) {

        // The loader needs a Context; without one the fragment is detached, so this throws instead
        // of building a loader.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        // With no user, the loader is built with an empty id, which is passed to getUser as is.
        return new AdminUserDetailLoader(getContext(), mUser != null ? mUser.getId() : "");
    }

    @Override
    public void onLoadFinished(Loader<TenantUser> loader, TenantUser data) {

        // Loader 0 is destroyed as soon as a result arrives, so a later refresh or restart does
        // not redeliver this cached result.
        LoaderHelper.destroyLoader(this, 0);

        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }

        // A non-null result replaces both mUser and the binding. AdminUserDetailLoader delivers
        // null together with its error on failure, and that error is read back from CustomLoader
        // for the snackbar.
        if (mBindingModel != null && data != null) {
            mUser = data;
            mBindingModel.setUser(data);
        } else if (loader instanceof CustomLoader) {
            // Notify User
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_user_detail_loading, ((CustomLoader<?>) loader).getError());
        }
    }

    /**
     * Nothing is released here: the fragment's only copy of loaded data is mUser, which stays
     * valid.
     */
    @Override
    public void onLoaderReset(Loader<TenantUser> loader) {
    }

    //endregion

}
