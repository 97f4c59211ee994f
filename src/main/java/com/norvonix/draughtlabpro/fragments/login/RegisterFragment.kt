/*
 * Collects registration details, checks them locally and sends them to the sessions service while
 * a blocking progress dialog is shown. Email and security code passed through newInstanceArgs
 * prefill the view model built in onCreateView, and that model's register action hands its current
 * fields to tryRegister. If the server rejects the password as breached, a confirm dialog targeted
 * at this fragment is shown. Its answer comes back through onActivityResult, which on OK resubmits
 * the model's fields with the breached-password check off, then turns the check back on.
 */
package com.norvonix.draughtlabpro.fragments.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.ProgressDialog
import androidx.databinding.DataBindingUtil
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentLoginRegisterBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.DeviceService
import com.norvonix.draughtlabpro.services.DomainErrorCode
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.norvonix.draughtlabpro.viewmodels.login.RegisterViewModel
import com.google.common.base.Strings
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.utility.KeyboardHelper
import java.util.Locale

class RegisterFragment : CoordinatorLayoutFragment() {
    companion object {
        private const val REQUEST_CODE_PWNED_PWD = 1
        private const val BUNDLE_EMAIL = "Email"
        private const val BUNDLE_SECURITY_CODE = "SecurityCode"

        /**
         * Null email or code is stored as null, and onCreate reads it back as null, leaving those
         * model fields empty.
         */
        fun newInstanceArgs(email: String?, securityCode: String?): Bundle {
            val args = Bundle()
            args.putString(BUNDLE_EMAIL, email)
            args.putString(BUNDLE_SECURITY_CODE, securityCode)
            return args
        }
    }

    private var sessionsService: SessionsService? = null

    private var userEmail: String? = null
    private var userSecurityCode: String? = null
    /**
     * True for every normal submission; set to false only for the resubmission after the user
     * accepts a breached password.
     */
    private var checkPwndPwd = true

    private var deviceId: DeviceId? = null
    private var bindingModel: RegisterViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionsService = SessionsService.invoke()
        deviceId = DeviceService.getDeviceId(requireContext())

        // With no arguments, email and security code stay null and the view model starts with them
        // empty.
        if (arguments != null) {
            userEmail = requireArguments().getString(BUNDLE_EMAIL)
            userSecurityCode = requireArguments().getString(BUNDLE_SECURITY_CODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentLoginRegisterBinding>(inflater, R.layout.fragment_login_register, container, false)

        // The anonymous subclass wires the layout's buttons; onRegister reads whatever the bound
        // fields hold at click time.
        binding.model = object: RegisterViewModel(context, userEmail, userSecurityCode) {
            override fun onRegister(view: View) {
                tryRegister(
                    email, securityCode, displayName,
                    password, confirm)

            }

            override fun onCancel(view: View) {
                navigation().navigateBack()
            }
        }
        // Kept so onActivityResult can resubmit the same entered values after the
        // breached-password dialog closes.
        bindingModel = binding.model

        return binding.root
    }

    private fun tryRegister(email: String?, securityCode: String?, name: String?, password: String?, confirm: String?) {
        KeyboardHelper.hideKeyboard(activity)

        // The trim predicate drops spaces and control characters at both ends, so an email of "
        // " becomes "" and counts as missing.
        if (Strings.nullToEmpty(email).trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.show(activity,
                String.format(
                    getString(R.string.error_login_missing_field),
                    getString(R.string.login_placeholder_email).lowercase(Locale.getDefault())))

            return
        }

        if (Strings.nullToEmpty(securityCode).trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.show(activity,
                String.format(
                    getString(R.string.error_login_missing_field),
                    getString(R.string.login_placeholder_code).lowercase(Locale.getDefault())))

            return
        }

        if (Strings.nullToEmpty(name).trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.show(
                activity,
                String.format(
                    getString(R.string.error_login_missing_field),
                    getString(R.string.login_placeholder_name).lowercase(Locale.getDefault())))
            return
        }

        // Unlike the fields above, the password is not trimmed, so a password of only spaces
        // passes this check.
        if (Strings.nullToEmpty(password).isEmpty()) {
            SnackbarHelper.show(
                activity,
                String.format(
                    getString(R.string.error_login_missing_field),
                    getString(R.string.login_placeholder_password).lowercase(Locale.getDefault())))
            return
        }

        // A missing confirmation and a differing one give the same message; for example "abc"
        // against "abd" fails here.
        if (Strings.nullToEmpty(confirm).isEmpty() || password != confirm) {
            SnackbarHelper.show(activity, R.string.error_login_password_mismatch)
            return
        }

        // Not cancelable, so the user cannot dismiss it while the request is pending; the
        // lifecycle helper ties it to this fragment.
        val dialog = ProgressDialog(context)
        dialog.setCancelable(false)
        dialog.isIndeterminate = true
        dialog.setMessage(getString(R.string.model_please_wait))
        LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this)

        // The null fallbacks only satisfy the String parameters, since the checks above already
        // rejected empty email, code, name and password; a missing device id is sent as "".
        sessionsService?.finishRegisterUser(
            email ?: "",
            securityCode ?: "",
            name ?: "",
            password ?: "",
            checkPwndPwd,
            deviceId?.qualifiedDeviceId ?: "",
            "Android",
            Build.MODEL,
            object : ServiceResult<User?> {
                override fun onOk(result: User?) {
                    dialog.dismiss()
                    navigation().navigateToDashboard(true)
                }

                override fun onError(error: Exception) {
                    dialog.dismiss()

                    AnalyticsService.log(
                        Log.ERROR,
                        "RegisterFragment",
                        "Error attempting to register a user", error)

                    // Only a DetailedVolleyError whose code equals the breached-password code
                    // opens the dialog; every other error falls through to the generic snackbar.
                    if (error is DetailedVolleyError) {
                        if (error.errorCode != null &&
                            error.errorCode == DomainErrorCode.PWND_PASSWORD.code) {
                            val pwndDialog = ConfirmDialog.newInstance(
                                R.string.error_pwnd_password,
                                R.string.pwnd_password_accept,
                                R.string.pwnd_password_change)

                            // The target fragment and request code route the dialog's result to
                            // onActivityResult with REQUEST_CODE_PWNED_PWD.
                            pwndDialog.setTargetFragment(this@RegisterFragment, REQUEST_CODE_PWNED_PWD)
                            pwndDialog.show(parentFragmentManager, "Breached Password")

                            // Returning here keeps the generic failure snackbar from showing over
                            // the dialog.
                            return
                        }
                    }

                    SnackbarHelper.show(activity, R.string.error_register_submit)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PWNED_PWD) {
            when (resultCode) {
                // The user accepted the breached password: retry without the check
                Activity.RESULT_OK -> {
                    // The flag is read when tryRegister passes it to finishRegisterUser, so
                    // resetting it right after the call does not change the request already sent.
                    // The local checks run again on the model's current values.
                    checkPwndPwd = false
                    tryRegister(
                        bindingModel?.email, bindingModel?.securityCode, bindingModel?.displayName,
                        bindingModel?.password, bindingModel?.confirm)
                    checkPwndPwd = true
                }
                // Declining leaves the check on, so the next submission after the user changes the
                // password is checked again.
                Activity.RESULT_CANCELED -> {
                    checkPwndPwd = true
                }
            }
        }
    }
}
