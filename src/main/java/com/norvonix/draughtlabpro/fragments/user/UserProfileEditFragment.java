/*
 * Lets the signed-in user edit their profile and submit it. onCreate picks the User to edit: it
 * uses saved state first, and otherwise calls copyOf() on SessionsService's current user.
 * onCreateView wraps that User in a UserProfileBindingModel and binds it to the layout. The done
 * menu action runs tryUpdateProfile, which sends the view model's user through UsersService behind
 * a blocking progress dialog. On success it refreshes the navigation drawer and goes back; on
 * failure it logs the error and shows a snackbar. mUser, mService and mViewModel are set up in
 * that lifecycle order, and each later step checks them for null.
 */
package com.norvonix.draughtlabpro.fragments.user;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileEditBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

public class UserProfileEditFragment
    extends CoordinatorLayoutFragment {
    /**
     * Key under which onSaveInstanceState stores mUser and onCreate reads it back.
     */
    private static final String BUNDLE_USER = "User";

    /**
     * Returns an empty Bundle because the fragment reads no arguments; the user comes from saved
     * state or the session.
     */
    public static Bundle newInstanceArgs() {
        return new Bundle();
    }

    /**
     * Null only when there was neither saved state nor a current session user; in that case no
     * view model is built and saving does nothing.
     */
    private User mUser;
    private UserProfileBindingModel mViewModel;
    private UsersService mService;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skipped when no user was found, so the key is absent and onCreate falls back to the
        // session on restore.
        if (mUser != null) {
            outState.putParcelable(BUNDLE_USER, mUser);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mService = new UsersService(getNonNullContext());

        // Saved state is read before the session, so a recreated fragment keeps the User it was
        // holding rather than fetching it again.
        if (savedInstanceState != null) {
            mUser = savedInstanceState.getParcelable(BUNDLE_USER);
        }

        // Calls copyOf() on the session's current user, guarded by a null check on that same
        // getter.
        if ((mUser == null) && (SessionsService.Companion.getCurrentUser() != null)) {
            mUser = SessionsService.Companion.getCurrentUser().copyOf();
        }

        // Needed so onCreateOptionsMenu is called and the done action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        FragmentUserProfileEditBinding binding = DataBindingUtil.inflate(inflater,
                                                                         R.layout.fragment_user_profile_edit,
                                                                         container,
                                                                         false);
        View root = binding.getRoot();

        if (mUser != null) {
            // Passes the current tenant, the user and the user's profile color, which is resolved
            // from the root view's context.
            mViewModel = new UserProfileBindingModel(SessionsService.Companion.getCurrentTenant(),
                                                     mUser,
                                                     mUser.getUserProfileColor(root.getContext())) {
                // The binding model's password and profile-switch callbacks are overridden as
                // no-ops, so those actions do nothing on this screen.
                @Override
                public void changePassword(View buttonView) {
                    // Ignored.
                }

                @Override
                public void onPasswordFieldChange(CharSequence s,
                                                  int start,
                                                  int before,
                                                  int count) {
                    // Ignored.
                }

                @Override
                public void onSwitchProfile(View targetView) {
                    // Ignored.
                }
            };
        }

        // When no user was found, the binding gets no model and the layout is shown unbound.
        if (mViewModel != null) {
            binding.setModel(mViewModel);
        }

        setActionBarTitle(R.string.admin_user_profile_edit_title);

        return root;
    }

    @Override
    public void onCreateOptionsMenu(
        Menu menu,
        MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Adds the item with id action_done, which onOptionsItemSelected checks for.
        inflater.inflate(R.menu.common_menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item selection.
        if (item.getItemId() == R.id.action_done) {
            // The event is not consumed here: it still goes on to super, and super's result is
            // returned.
            tryUpdateProfile();
        }

        return super.onOptionsItemSelected(item);
    }

    private void tryUpdateProfile()
    {
        // The keyboard is hidden even when the guard below skips the update.
        KeyboardHelper.hideKeyboard(getActivity());

        // If either is missing, the method returns without any message to the user.
        if ((mViewModel != null) && (mService != null)) {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            // Because the dialog is not cancelable, the screen is blocked until a callback
            // dismisses it; onOk and onError both dismiss it as their first step.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.model_please_wait));
            // Shown through LifecycleHelper with this fragment as the owner, which ties the dialog
            // to the fragment's lifecycle.
            LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

            // Sends the view model's mUser field; the two null arguments are passed as they are.
            mService.updateUserProfile(mViewModel.mUser,
                                       null,
                                       null,
                                       new ServiceResult<User>() {
                                               @Override
                                               public void onOk(User result) {
                                                   progressDialog.dismiss();

                                                   // The drawer refresh runs before navigateBack leaves
                                                   // this screen.
                                                   updateNavigationDrawer();
                                                   navigation().navigateBack();
                                               }

                                               @Override
                                               public void onError(Exception error) {
                                                   progressDialog.dismiss();

                                                   // Logs at Log.ERROR with the class's simple name as
                                                   // the tag, then shows the profile-submit error
                                                   // string to the user.
                                                   AnalyticsService
                                                       .INSTANCE
                                                       .log(Log.ERROR,
                                                            UserProfileEditFragment.class.getSimpleName(),
                                                            "Error attempting to change user profile",
                                                            error);
                                                   SnackbarHelper
                                                       .INSTANCE
                                                       .show(getActivity(),
                                                             R.string.error_user_profile_change_password_submit,
                                                             error);
                                               }
                                           });
        }
    }
}
