/*
 * Runs the login screen. Its bound view model's actions call tryLogin, open forgot-password, or
 * raise a "need account" confirm dialog. That dialog targets this fragment with a request code, so
 * its answer comes back through onActivityResult. A positive answer shows an alert on linking an
 * existing account; any other answer opens a web page whose address comes from string resources.
 * tryLogin shows a blocking progress dialog and calls SessionsService.login. Success goes to the
 * dashboard; errors show a snackbar and are logged, except HTTP 400 responses.
 */
package com.norvonix.draughtlabpro.fragments.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentLoginBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.AlertDialog;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.login.LoginViewModel;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

import java.net.HttpURLConnection;

public class LoginFragment extends CoordinatorLayoutFragment {
    /**
     * Request codes tell onActivityResult which dialog answered. Only code 1 has a case in its
     * switch.
     */
    private static final int REQUEST_CODE_NEED_ACCOUNT_CONFIRM = 1;
    private static final int REQUEST_CODE_USE_LINK_ALERT = 2;

    private SessionsService mService;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(newInstanceArgs());
        return fragment;
    }

    public static Bundle newInstanceArgs() {
        return new Bundle();
    }

    public LoginFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained in onCreate, so it is set before any button built in onCreateView can call
        // tryLogin.
        mService = SessionsService.Companion.invoke();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View rootView = binding.getRoot();

        rootView.getContext();

        binding.setModel(new LoginViewModel(getContext()) {

            @Override
            public void onLogin(View view) {
                // Email and password are read from the view model at tap time and passed on;
                // tryLogin handles null values.
                tryLogin(getEmail(), getPassword());
            }

            @Override
            public void onForgotPassword(View view) {
                navigation().navigateToForgotPassword();
            }

            @Override
            public void onNeedAccount(View view) {
                final ConfirmDialog dialog = ConfirmDialog.newInstance(
                        R.string.login_need_account_confirmation_msg,
                        R.string.login_need_account_confirmation_positive,
                        R.string.login_need_account_confirmation_negative
                );

                // Links the dialog's result to this fragment's onActivityResult under code 1.
                dialog.setTargetFragment(LoginFragment.this, REQUEST_CODE_NEED_ACCOUNT_CONFIRM);
                dialog.show(getFragmentManager(), "ConfirmNeedAccountDialog");
            }

        });

        return rootView;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case REQUEST_CODE_NEED_ACCOUNT_CONFIRM: {
                // Only DialogInterface.BUTTON_POSITIVE shows the linking alert. Every other result
                // code, including a negative answer, falls through to opening the web page.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    // Explain how to link an existing account
                    AlertDialog.newInstance(
                            R.string.login_need_account_use_link_msg,
                            REQUEST_CODE_USE_LINK_ALERT
                    ).show(getFragmentManager(), "AlertUseLinkDialog");
                } else {
                    // Open the need-account web page
                    Context context = getContext();

                    // getContext returns null once the fragment is detached; the page is then not
                    // opened.
                    if (context != null) {
                        // The URI is assembled from three string resources: scheme, host, and one
                        // path segment, which appendPath encodes.
                        Uri uri = new Uri.Builder()
                                .scheme(context.getString(R.string.url_www_scheme))
                                .encodedAuthority(context.getString(R.string.url_www_hostname))
                                .appendPath(context.getString(R.string.url_path_need_account))
                                .build();

                        // ACTION_VIEW hands the URI to whichever installed app handles it.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }

            }
            // Any request code other than 1 does nothing beyond the super call.
            break;
        }
    }

    private void tryLogin(String email, String password) {
        KeyboardHelper.hideKeyboard(getActivity());
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        // Non-cancellable, so the user cannot send a second login while one is pending. Both
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_please_wait));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        // nullToEmpty ensures the service always receives strings, never null, for email and
        // password.
        mService.login(
                Strings.nullToEmpty(email),
                Strings.nullToEmpty(password),
                new ServiceResult<User>() {

                    @Override
                    public void onOk(User results) {
                        progressDialog.dismiss();
                        // Success leaves the login screen for the dashboard.
                        navigation().navigateToDashboard(true);
                    }

                    @Override
                    public void onError(Exception error) {
                        progressDialog.dismiss();
                        // The snackbar appears for every error. Only logging depends on the check
                        // below, which needs a VolleyError with a network response, so errors
                        // without a response are always logged.
                        SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_login_submit, error);

                        // A 400 response is not logged
                        if (error instanceof VolleyError &&
                            ( (VolleyError)error ).networkResponse != null &&
                            ( (VolleyError)error ).networkResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                        );
                        else
                            AnalyticsService.INSTANCE.log(Log.ERROR, "LoginFragment",
                                    "Error attempting to login user", error);
                    }

                }
        );
    }

}
