/*
 * Shows a form for requesting a password reset and submits it through UsersService. onCreate
 * creates the service, and onCreateView binds an anonymous view model that handles both buttons.
 * Reset checks for an email, then shows a blocking progress dialog while the request runs. Success
 * returns to the login screen; failure shows a snackbar and logs the error. Cancel simply
 * navigates back.
 */
package com.norvonix.draughtlabpro.fragments.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentLoginForgotPasswordBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.login.ForgotPasswordViewModel;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

import java.util.Locale;

import kotlin.Unit;

public class ForgotPasswordFragment extends CoordinatorLayoutFragment {

    private UsersService mService;

    public ForgotPasswordFragment() {

    }

    /**
     * Returns an empty bundle; the screen takes no arguments.
     */
    public static Bundle newInstanceArgs() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView. The reset handler skips the request
        // if this is still null.
        mService = new UsersService(getNonNullContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginForgotPasswordBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_login_forgot_password, container, false);
        View rootView = binding.getRoot();

        binding.setModel(new ForgotPasswordViewModel(getContext()) {

            @Override
            public void onResetPassword(View view) {
                // The keyboard is hidden before either outcome, whether a validation message or a
                // network request.
                KeyboardHelper.hideKeyboard(getActivity());

                // A null or empty email shows a "missing field" message built from the lower-cased
                // email label, and no request is sent.
                if (Strings.isNullOrEmpty(getEmail())) {
                    SnackbarHelper.INSTANCE.show(getActivity(),
                            String.format(getString(R.string.error_login_missing_field),
                                    getString(R.string.login_placeholder_email).toLowerCase(Locale.getDefault())));
                } else if (mService != null) {
                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                    // Non-cancellable, so the user cannot send a second request while one is
                    // pending. Each callback dismisses it.
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(getString(R.string.model_please_wait));
                    LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, ForgotPasswordFragment.this);

                    mService.requestPasswordReset(getEmail(), new ServiceResult<Unit>() {

                        @Override
                        public void onOk(Unit _nothing_) {
                            progressDialog.dismiss();
                            // A successful request leaves this screen for login, so the form is
                            // not shown again.
                            navigation().navigateToLogin();
                        }

                        @Override
                        public void onError(Exception error) {
                            // The dialog is dismissed before the error is reported, so it never
                            // stays up after a failure.
                            progressDialog.dismiss();
                            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_forgot_password_submit, error);
                            // Every failure is both shown to the user and logged, unlike login,
                            // which skips logging some errors.
                            AnalyticsService.INSTANCE.log(Log.ERROR, "ForgotPasswordFragment",
                                    "Error attempting to request password reset", error);
                        }
                    });
                }
            }

            @Override
            public void onCancel(View view) {
                navigation().navigateBack();
            }

        });

        return rootView;
    }

}
