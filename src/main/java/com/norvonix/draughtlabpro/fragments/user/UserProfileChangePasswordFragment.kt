/*
 * Lets the signed-in user change their password from a screen whose Done menu action submits the
 * form. onCreateView builds a binding model over the current session user and tenant. Typing in a
 * password field invalidates the menu, so onPrepareOptionsMenu enables Done only while all three
 * fields are filled. Done runs tryChangePassword, which checks that the new and confirm values
 * match, shows a blocking progress dialog and calls UsersService. A PWND_PASSWORD error opens a
 * confirm dialog, and its result in onActivityResult can resubmit once with that check turned off.
 */
package com.norvonix.draughtlabpro.fragments.user

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileChangePasswordBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.DomainErrorCode
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.UsersService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel
import com.google.common.base.Strings
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.utility.KeyboardHelper

class UserProfileChangePasswordFragment : CoordinatorLayoutFragment() {

    /**
     * Stays null when there is no current session user, which keeps Done disabled and makes
     * tryChangePassword do nothing.
     */
    private var bindingModel: UserProfileBindingModel? = null

    private var usersService: UsersService? = null

    /**
     * Request code the ConfirmDialog reports back with through setTargetFragment, matched in
     * onActivityResult.
     */
    val REQUEST_CODE_PWNED_PWD = 1

    /**
     * Passed to changePassword as the PWND check flag; it is true except during the single retry
     * started after the user accepts the dialog.
     */
    private var checkPwndPwd = true

    companion object {
        fun newInstanceArgs(): Bundle {
            return Bundle()
        }
    }

    //***********************************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        usersService = UsersService(nonNullContext)
        // Without this the common_menu_done menu holding the Done item is never inflated for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentUserProfileChangePasswordBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile_change_password, container, false)

        val rootview = binding.root

        val currentUser = SessionsService.currentUser

        // With no session user no model is built, so the layout gets no binding model.
        if (currentUser != null) {
            val currentTenant = SessionsService.currentTenant
            val userProfileColor = currentUser.getUserProfileColor(rootview.context)

            bindingModel = object : UserProfileBindingModel(currentTenant, currentUser, userProfileColor) {

                override fun onSwitchProfile(v: View) {
                    //Not used on this screen
                }

                // Each keystroke re-runs onPrepareOptionsMenu, so the Done item's enabled state
                // follows the three fields.
                override fun onPasswordFieldChange(s: CharSequence, start: Int, before: Int, count: Int) {
                    invalidateOptionsMenu()
                }

                override fun changePassword(v: View) {
                    //Handled via onOptionsItemSelected
                }
            }
        }

        bindingModel?.let { bm ->
            run {
                binding.model = bm
            }
        }

        setActionBarTitle(R.string.admin_user_profile_change_password_title)

        return rootview
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_menu_done, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Done is enabled only when the current, new and confirm passwords are all non-null and
        // non-empty, so a blank confirm field alone keeps it disabled.
        menu.findItem(R.id.action_done)?.let { item ->
            item.isEnabled = (
                bindingModel != null &&
                !Strings.isNullOrEmpty(bindingModel!!.currentPassword) &&
                !Strings.isNullOrEmpty(bindingModel!!.newPassword) &&
                !Strings.isNullOrEmpty(bindingModel!!.confirmPassword))
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_done -> {

                tryChangePassword()

            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns silently if the model or service is missing; a mismatch such as "abc1" versus "abc2"
     * stops with a snackbar before any service call.
     */
    private fun tryChangePassword(){

        // close the keyboard if open
        KeyboardHelper.hideKeyboard(activity)

        val b = bindingModel
        val us = usersService

        if (b != null && us != null) {

            // nullToEmpty makes a null field compare as an empty string rather than failing.
            val newPassword = Strings.nullToEmpty(b.newPassword)
            val confirmPassword = Strings.nullToEmpty(b.confirmPassword)

            if (newPassword != confirmPassword) {
                SnackbarHelper.show(activity, R.string.error_login_password_mismatch)
                return
            }

            // Not cancelable, so the user cannot leave or resubmit while the request runs; both
            // callbacks dismiss it first.
            val progressDialog = ProgressDialog(context)
            progressDialog.setCancelable(false)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage(getString(R.string.model_please_wait))
            LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this)

            // checkPwndPwd is read here synchronously, which is why onActivityResult can restore
            // it as soon as this method returns.
            bindingModel?.let { u ->
                u.mUser?.let { user ->
                    usersService?.changePassword(user, Strings.nullToEmpty(u.currentPassword), newPassword, checkPwndPwd, object : ServiceResult<Void?> {

                        override fun onOk(result: Void?) {
                            progressDialog.dismiss()
                            // The drawer is refreshed before the screen pops back.
                            updateNavigationDrawer()
                            navigation().navigateBack()
                        }

                        override fun onError(error: Exception) {
                            progressDialog.dismiss()

                            AnalyticsService.log(Log.ERROR, "UserProfileChangePwdFragment", "Error attempting to change user profile", error)
                            if(error is DetailedVolleyError){
                                val errorCode = error.errorCode
                                // Only the PWND_PASSWORD code offers an override; any other
                                // failure, including errors that are not DetailedVolleyError,
                                // falls through to the generic snackbar.
                                if (errorCode != null && errorCode == DomainErrorCode.PWND_PASSWORD.code) {

                                    val confirmDialog = ConfirmDialog.newInstance(R.string.error_pwnd_password, R.string.pwnd_password_accept, R.string.pwnd_password_change);
                                    // The dialog's answer comes back through onActivityResult
                                    // under REQUEST_CODE_PWNED_PWD.
                                    confirmDialog.setTargetFragment(this@UserProfileChangePasswordFragment, REQUEST_CODE_PWNED_PWD);
                                    confirmDialog.show(parentFragmentManager, "Breached Password");

                                    return
                                }
                            }

                            SnackbarHelper.show(activity, R.string.error_user_profile_change_password_submit)
                        }
                    })
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_PWNED_PWD -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Turning the check off just for this resubmission lets the user keep the
                        // flagged password; it is reset right after, since the value has already
                        // been passed to the service.
                        checkPwndPwd = false
                        tryChangePassword()
                        checkPwndPwd = true
                    }
                    // Declining keeps the form as it is so the user can enter a different
                    // password.
                    Activity.RESULT_CANCELED -> {
                        checkPwndPwd = true
                    }
                }
            }
        }
    }

    //***********************************************************************************************

}
