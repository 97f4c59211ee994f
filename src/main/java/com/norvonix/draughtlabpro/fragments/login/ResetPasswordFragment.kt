/*
 * Drives a password reset screen that collects an email, a security code and a new password, then
 * asks UsersService to reset it. onCreate reads the email and code from arguments, and
 * onCreateView binds them into a view model whose buttons call tryReset or navigate back. tryReset
 * checks the input, shows a blocking progress dialog and sends the request. If the server rejects
 * the password as breached, a confirm dialog reports back through onActivityResult, which can
 * resend the request with the breach check turned off.
 */
package com.norvonix.draughtlabpro.fragments.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentLoginResetPasswordBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.models.user.DeviceId
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.DeviceService
import com.norvonix.draughtlabpro.services.DomainErrorCode
import com.norvonix.draughtlabpro.services.UsersService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.norvonix.draughtlabpro.viewmodels.login.ResetPasswordViewModel
import com.google.common.base.Objects
import com.google.common.base.Strings
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.utility.KeyboardHelper

import java.util.Locale

class ResetPasswordFragment : CoordinatorLayoutFragment() {

    private var usersService: UsersService? = null
    private var userEmail: String? = null
    private var userSecurityCode: String? = null
    private var deviceId: DeviceId? = null
    
    /**
     * Tags the confirm dialog's result so onActivityResult can tell it apart from other results.
     */
    val REQUEST_CODE_PWNED_PWD: Int = 1
    /**
     * Passed to resetPassword on every request. It is false only during a resend that follows
     * RESULT_OK from the breach dialog.
     */
    private var checkPwndPwd = true

    /**
     * Kept so onActivityResult can read the form's current values again when it resends.
     */
    private var bindingModel: ResetPasswordViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        usersService = UsersService(nonNullContext)
        deviceId = DeviceService.getDeviceId(requireContext())

        // Read the email and security code from arguments
        if (arguments != null) {
            // If no arguments were given, both fields stay null and the empty-field checks in
            // tryReset will block the first submit.
            userEmail = requireArguments().getString(BUNDLE_EMAIL)
            userSecurityCode = requireArguments().getString(BUNDLE_SECURITY_CODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentLoginResetPasswordBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_reset_password,
            container, false)

        val view = binding.root
        val context = context
        val email = userEmail
        val securityCode = userSecurityCode
        // The anonymous model starts with the values from the arguments, but onSetPassword passes
        // the model's own current fields, so edits made on screen are what gets sent.
        binding.model = object : ResetPasswordViewModel(context, email, securityCode) {
            override fun onSetPassword(view: View) {
                tryReset(this.email, this.securityCode, password, confirm)
            }

            override fun onCancel(view: View) {
                navigation().navigateBack()
            }
        }
        bindingModel = binding.model

        return view
    }

    private fun tryReset(email: String?, securityCode: String?, password: String?, confirm: String?) {

        // hide software keyboard
        KeyboardHelper.hideKeyboard(activity)

        // The checks run in order: email, security code, password, then confirmation. The first
        // one that fails shows a snackbar and returns without any request. For example, an email
        // of "a@b" with an empty code names the code field in the message.
        if (Strings.isNullOrEmpty(email)) {

            SnackbarHelper.show(activity, String.format(getString(R.string.error_login_missing_field), getString(R.string.login_placeholder_email).lowercase(Locale.getDefault())))
            return
        }

        if (Strings.isNullOrEmpty(securityCode)) {

            SnackbarHelper.show(activity, String.format(getString(R.string.error_login_missing_field), getString(R.string.login_placeholder_code).lowercase(Locale.getDefault())))
            return
        }

        if (Strings.isNullOrEmpty(password)) {

            SnackbarHelper.show(activity, String.format(getString(R.string.error_login_missing_field), getString(R.string.login_placeholder_password).lowercase(Locale.getDefault())))
            return
        }

        // Objects.equal handles null, and an empty confirmation is rejected even if the password
        // matches it.
        if (   Strings.isNullOrEmpty(confirm)
            || !Objects.equal(password, confirm)) {

            SnackbarHelper.show(activity, R.string.error_login_password_mismatch)
            return
        }

        // The dialog cannot be cancelled, so the user has to wait until one of the callbacks
        // dismisses it.
        val dialog = ProgressDialog(context)
        dialog.setCancelable(false)
        dialog.isIndeterminate = true
        dialog.setMessage(getString(R.string.model_please_wait))
        LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this)

        usersService?.resetPassword(
            email ?: "",
            securityCode ?: "",
            password ?: "",
            checkPwndPwd,
            deviceId?.qualifiedDeviceId ?: "",
            "Android",
            Build.MODEL,
            object : ServiceResult<Unit> {

                override fun onOk(result: Unit) {
                    dialog.dismiss()

                    navigation().navigateToLogin()
                }

                override fun onError(error: Exception) {
                    dialog.dismiss()
                    AnalyticsService.log(Log.ERROR, "RegisterFragment", "Error attempting to reset a password", error)

                    // Only a DetailedVolleyError whose code equals PWND_PASSWORD opens the confirm
                    // dialog. Any other failure shows the generic reset error.
                    if (   error is DetailedVolleyError
                        && error.errorCode != null
                        && error.errorCode == DomainErrorCode.PWND_PASSWORD.code) {
                        val dialog = ConfirmDialog.newInstance(
                            R.string.error_pwnd_password,
                            R.string.pwnd_password_accept,
                            R.string.pwnd_password_change)
                        // The target fragment plus request code route the dialog's answer to
                        // onActivityResult below.
                        dialog.setTargetFragment(this@ResetPasswordFragment, REQUEST_CODE_PWNED_PWD)
                        dialog.show(parentFragmentManager, "Breached Password")
                    } else {
                        SnackbarHelper.show(activity, R.string.error_reset_password_submit)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_PWNED_PWD -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // tryReset reads checkPwndPwd while it builds the request, before returning,
                    // so the resend goes out with false. The flag is set back to true right after,
                    // so any later submit checks for breaches again.
                    checkPwndPwd = false

                    tryReset(
                        bindingModel?.email,
                        bindingModel?.securityCode,
                        bindingModel?.password,
                        bindingModel?.confirm)
                    checkPwndPwd = true
                }
                // When the user chooses to change the password instead, nothing is sent and the
                // check stays on.
                Activity.RESULT_CANCELED -> {
                    checkPwndPwd = true
                }
            }
        }
    }

    companion object {

        private const val BUNDLE_EMAIL = "Email"
        private const val BUNDLE_SECURITY_CODE = "SecurityCode"

        /**
         * Builds the arguments that onCreate reads. Null values are stored as they are.
         */
        fun newInstanceArgs(email: String?, securityCode: String?): Bundle {
            val args = Bundle()
            args.putString(BUNDLE_EMAIL, email)
            args.putString(BUNDLE_SECURITY_CODE, securityCode)
            return args
        }
    }
}
