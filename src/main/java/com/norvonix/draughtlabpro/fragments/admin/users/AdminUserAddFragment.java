/*
 * Lets an administrator enter an email and owner/admin flags for a new tenant user, then submits
 * them through UsersService. onCreate builds the service, and onCreateView builds the view model
 * from saved state or blank values and binds it to the layout. The Done menu item is enabled only
 * while the email is non-empty, and it is re-checked on every email edit. Pressing Done hides the
 * keyboard and calls register, which shows a non-cancelable progress dialog. On success it
 * navigates back with RESULT_OK and the created TenantUser under RESULT_USER; on failure it shows
 * a snackbar and logs the error.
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
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserAddBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog;
import com.norvonix.draughtlabpro.models.user.DeviceId;
import com.norvonix.draughtlabpro.models.user.TenantUser;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserAddViewModel;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

public class AdminUserAddFragment extends CoordinatorLayoutFragment {

    //region Constants

    private static final String BUNDLE_EMAIL = "Email";
    /**
     * Together with BUNDLE_EMAIL, these keys carry the form's three values from
     * onSaveInstanceState into onCreateView's savedInstanceState.
     */
    private static final String BUNDLE_IS_OWNER = "IsOwner";
    private static final String BUNDLE_IS_ADMIN = "IsAdmin";

    /**
     * Extra key of the result Intent; on success it holds the TenantUser that registerUser
     * returned.
     */
    public static final String RESULT_USER = "User";

    //endregion

    //region Properties

    private UsersService mUserService;
    /**
     * Created in onCreateView, so it is null until the view exists, and every reader null-checks
     * it first.
     */
    private AdminUsersUserAddViewModel mViewModel;

    private DeviceId mDeviceId;

    //endregion

    //region Lifecycle Callbacks

    public static Bundle newInstanceArgs() {
        // No arguments are needed, because the form starts blank unless it is restored from saved
        // state.
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // If state is saved before onCreateView has run, mViewModel is null and nothing is
        // written, so the form comes back blank.
        if (mViewModel != null) {
            outState.putString(BUNDLE_EMAIL, mViewModel.getEmail());
            outState.putBoolean(BUNDLE_IS_OWNER, mViewModel.getIsOwner());
            outState.putBoolean(BUNDLE_IS_ADMIN, mViewModel.getIsAdmin());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Initialise Members
        mUserService = new UsersService(getNonNullContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentAdminUserAddBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_user_add, container, false);

        View view = binding.getRoot();

        // Setup View Model
        String email = "";
        boolean isOwner = false;
        boolean isAdmin = false;
        if (savedInstanceState != null) {
            // getString returns null when the key is absent; onPrepareOptionsMenu treats null and
            // empty alike through Strings.isNullOrEmpty.
            email = savedInstanceState.getString(BUNDLE_EMAIL);
            isOwner = savedInstanceState.getBoolean(BUNDLE_IS_OWNER);
            isAdmin = savedInstanceState.getBoolean(BUNDLE_IS_ADMIN);
        }
        // The last argument is true only when a current tenant exists and SessionsService reports
        // an owner logged in.
        mViewModel = new AdminUsersUserAddViewModel(email, isOwner, isAdmin, SessionsService.Companion.getCurrentTenant() != null && SessionsService.Companion.isOwnerLoggedIn()) {
            // Each email edit invalidates the options menu so onPrepareOptionsMenu re-checks Done.
            // For example, clearing the field disables Done and typing a single character enables
            // it again.
            @Override
            public void onEmailChange(CharSequence s, int start, int before, int count) {
                // Update View Menu to Enable/Disable 'Done' options
                AdminUserAddFragment.this.invalidateOptionsMenu();
            }

            @Override
            public void onOwnerInfo(View view) {
                // Both info dialogs use the same fragment tag.
                InfoDialog.newInstance(R.string.admin_user_detail_option_owner, R.string.admin_user_detail_owner_help)
                        .show(getFragmentManager(), "AdminUserHelpDlg");
            }

            @Override
            public void onAdminInfo(View view) {
                InfoDialog.newInstance(R.string.admin_user_detail_option_administrator, R.string.admin_user_detail_administrator_help)
                        .show(getFragmentManager(), "AdminUserHelpDlg");
            }
        };
        binding.setModel(mViewModel);

        setActionBarTitle(R.string.admin_user_add_title);

        // Listen to Menu
        setHasOptionsMenu(true);

        return view;
    }

    //endregion

    //region Menu Callbacks

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Supplies the action_done item that onPrepareOptionsMenu enables and disables and
        // onOptionsItemSelected handles.
        inflater.inflate(R.menu.common_menu_done, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.action_done);
        if (item != null) {
            // Done stays disabled until the view model exists and the email is non-empty; no
            // format check is made here, so any non-empty text is submitted.
            item.setEnabled(mViewModel != null && !Strings.isNullOrEmpty(mViewModel.getEmail()));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_done) {
            // The keyboard is hidden before the progress dialog appears. Afterwards the call still
            // falls through to super, whose return value is what the menu system receives.
            KeyboardHelper.hideKeyboard(getActivity());
            register();
        }

        return super.onOptionsItemSelected(item);
    }

    //endregion

    private void register() {

        // Show Progress Dialog
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        // Non-cancelable so the dialog stays up while the request is in flight; each of the two
        // callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_admin_user_add_saving));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        // Leverage Users Service
        if (mUserService != null && mViewModel != null) {
            // Sends the owner and admin flags as currently toggled in the view model, along with
            // the entered email.
            mUserService.registerUser(mViewModel.getEmail(), mViewModel.getIsOwner(), mViewModel.getIsAdmin(), new ServiceResult<TenantUser>() {
                @Override
                public void onOk(TenantUser user) {

                    // Hide Progress Dialog
                    progressDialog.dismiss();

                    // Return Result
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_USER, user);
                    // The caller receives RESULT_OK with the newly registered user under
                    // RESULT_USER.
                    navigation().navigateBackWithResult(AdminUserAddFragment.this, Activity.RESULT_OK, intent);
                }

                @Override
                public void onError(final Exception error) {

                    // Hide Progress Dialog & Notify
                    progressDialog.dismiss();

                    // On failure the fragment stays open with its inputs intact, so Done can be
                    // pressed again.
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_admin_user_add_saving, error);

                    AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUserAddFragment", "Error attempting to register user", error);

                }
            });
        }
    }
}
