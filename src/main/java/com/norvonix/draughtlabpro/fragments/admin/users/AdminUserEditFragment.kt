/*
 * Lets an administrator edit one tenant user, who arrives as a Parcelable in the arguments or,
 * after recreation, in saved state, and is handed to AdminUsersUserEditViewModel. The data-bound
 * layout drives the edits and opens help dialogs. The done action runs the view model's save and
 * returns the saved user to the previous screen. Pressing back returns the view model's current
 * user instead. A password reset by email runs when a confirmation result carrying
 * REQUEST_CODE_RESET_PASSWORD_CONFIRM comes back through onActivityResult.
 */
package com.norvonix.draughtlabpro.fragments.admin.users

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentAdminUserEditBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.UsersService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditBindingModel
import com.norvonix.draughtlabpro.viewmodels.admin.users.AdminUsersUserEditViewModel
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper
import com.quaveria.androidcommon.components.utility.KeyboardHelper

class AdminUserEditFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {

    // Data
    private lateinit var viewModel: AdminUsersUserEditViewModel

    // Services
    private var userService: UsersService? = null



    //region Lifecycle
    companion object {
        /**
         * Extra key for the user in the result Intent, used both by save and by onBackPressed. It
         * has the same string as BUNDLE_USER, but the two keys go into different containers.
         */
        const val RESULT_USER = "User"

        private const val BUNDLE_USER = "User"

        /**
         * Only a result with this code and RESULT_OK starts the password reset in
         * onActivityResult.
         */
        private const val REQUEST_CODE_RESET_PASSWORD_CONFIRM = 1

        /**
         * Callers pass the returned Bundle as the fragment arguments, and onCreate reads the user
         * back under the same BUNDLE_USER key.
         */
        fun newInstanceArgs(user: TenantUser): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_USER, user)
            return bundle
        }
    }

    /**
     * onCreate prefers this saved copy over the arguments, so a recreated screen starts from the
     * view model's user as it was when the state was saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persist Entity
        if (viewModel.user != null)
            outState.putParcelable(BUNDLE_USER, viewModel.user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize
        setActionBarTitle(R.string.admin_user_edit)
        setHasOptionsMenu(true)
        // This stays null when there is no context, and onActivityResult then skips the reset
        // without any message.
        userService = context?.let { UsersService(it) }

        // Create ViewModel
        viewModel = ViewModelProviders.of(this).get(AdminUsersUserEditViewModel::class.java)

        // Initialize ViewModel
        val user = savedInstanceState?.getParcelable<TenantUser>(BUNDLE_USER)
                ?: arguments?.getParcelable<TenantUser>(BUNDLE_USER)
        // With no user in either bundle, init is not called. The menu check, the reset and back
        // handling each stop early when viewModel.user is null.
        if (user != null) {
            viewModel.init(user)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate View
        val binding = DataBindingUtil.inflate<FragmentAdminUserEditBinding>(inflater, R.layout.fragment_admin_user_edit, container, false)
        val view = binding.root

        // Bind ViewModel
        binding.lifecycleOwner = this
        // An anonymous subclass lets the binding model reach the fragment's parentFragmentManager
        // when it shows the help dialog.
        binding.model = object : AdminUsersUserEditBindingModel(this, viewModel) {

            override fun onInfoClicked(attr: TenantUserAttributeType?) {

                // Get attribute description from attribute
                var title = 0
                // Both ids start at 0, and only a matching branch replaces them before they are
                // passed to InfoDialog.newInstance.
                var description = 0
                when (attr) {
                    TenantUserAttributeType.ALIAS -> {
                        title = R.string.admin_user_alias
                        description = R.string.admin_user_detail_alias_help
                    }

                    TenantUserAttributeType.IS_OWNER -> {
                        title = R.string.admin_user_detail_option_owner
                        description = R.string.admin_user_detail_owner_help
                    }

                    TenantUserAttributeType.IS_ADMIN -> {
                        title = R.string.admin_user_detail_option_administrator
                        description = R.string.admin_user_detail_administrator_help
                    }

                    TenantUserAttributeType.EXCLUDE_NEW_RELEASE -> {
                        title = R.string.admin_user_detail_option_exclude_release
                        description = R.string.admin_user_detail_option_exclude_release_help
                    }

                    TenantUserAttributeType.EXCLUDE_NEW_DESCRIPTION -> {
                        title = R.string.admin_user_detail_option_exclude_description
                        description = R.string.admin_user_detail_option_exclude_description_help
                    }

                    TenantUserAttributeType.IS_OPTIONAL_ATTENDEE -> {
                        title = R.string.admin_user_detail_option_optional_attendee
                        description = R.string.admin_user_detail_option_optional_attendee_help
                    }

                    else -> {
                    }
                }

                // Show Help Dialog
                InfoDialog
                        .newInstance(title, description)
                        .show(parentFragmentManager, "AdminUserHelpDlg")
            }
        }

        return view
    }
    //endregion



    //region Options Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This adds R.id.action_done, which onOptionsItemSelected maps to save() and which
        // onPrepareOptionsMenu may hide.
        inflater.inflate(R.menu.common_menu_done, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        // Determine if the menu action for saving changes should be hidden because special permissions are required to modify some members
        val user = viewModel.user
        if (user != null) {
            // && binds tighter than ||. A non-owner user always shows Save. An owner user shows it
            // only when a tenant is current and the session owner is logged in, so an owner edited
            // by a plain admin hides Save.
            val showSubmitAction = SessionsService.currentTenant != null && SessionsService.isOwnerLoggedIn || !user.isOwner

            // Show/Hide Save Menu Action
            val actionSave = menu.findItem(R.id.action_done)
            // findItem returns null if the inflated menu has no such item, and the safe call then
            // skips it.
            actionSave?.isVisible = showSubmitAction
        }

        super.onPrepareOptionsMenu(menu)
    }

    // Handle Options Menu Item Selected
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.itemId

        // Handle Action
        if (menuId == R.id.action_done) {
            // Returning true consumes the click so the superclass does not handle it as well.
            save()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
    //endregion



    //region Actions
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Test for Reset Password Confirmation (Reset Password Action)
        if (requestCode == REQUEST_CODE_RESET_PASSWORD_CONFIRM && resultCode == Activity.RESULT_OK) {
            // Without a user there is no email to send, so the result is ignored.
            val user = viewModel.user ?: return
            userService?.let { service ->

                // Create/Show Progress Dialog
                val progress = ProgressDialog(context)
                progress.setCancelable(false)
                progress.isIndeterminate = true
                progress.setMessage(getString(R.string.model_admin_user_detail_resetting_password))
                // The dialog cannot be cancelled, so it stays until one of the service callbacks
                // dismisses it.
                LifecycleHelper.showLifecycleAwareProgressDialog(progress, this)

                // Request Password Reset
                service.requestPasswordReset(user.email, object : ServiceResult<Unit> {
                    override fun onOk(result: Unit) {
                        progress.dismiss()
                        SnackbarHelper.show(activity, R.string.success_admin_user_detail_resetting_password)
                    }

                    override fun onError(error: Exception) {
                        progress.dismiss()
                        SnackbarHelper.show(activity, R.string.error_admin_user_detail_resetting_password)
                        AnalyticsService.log(Log.ERROR, "AdminUserDetailFragment", "Error attempting to reset user password", error)
                    }
                })
            }
        }
    }

    /**
     * This returns false when there is no user, so the caller falls back to its default back
     * handling. Otherwise it sends RESULT_OK with the view model's user even when nothing was
     * saved.
     */
    override fun onBackPressed(): Boolean {

        // Return the current user to the previous screen
        val user = viewModel.user ?: return false
        val data = Intent()
        data.putExtra(RESULT_USER, user)
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, data)

        return true
    }

    private fun save() {

        // Create/Show Edit Progress Dialog
        val progress = ProgressDialog(context)
        progress.setCancelable(false)
        progress.isIndeterminate = true
        progress.setMessage(getString(R.string.model_admin_user_detail_saving))
        LifecycleHelper.showLifecycleAwareProgressDialog(progress, this)

        // Save User
        viewModel.saveData().observe(this, Observer { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {

                    // Send Entity Back To Previous Screen
                    val data = Intent()
                    data.putExtra(RESULT_USER, result.data)
                    // The keyboard is hidden before navigating back, so it does not stay open over
                    // the previous screen.
                    KeyboardHelper.hideKeyboard(activity)
                    navigation().navigateBackWithResult(this, Activity.RESULT_OK, data)

                    // Dismiss Progress Dialog
                    progress.dismiss()
                }

                Resource.Status.ERROR -> {
                    // The fragment stays open on error, so the user can try Save again with the
                    // same edits.
                    progress.dismiss()
                    SnackbarHelper.show(activity, R.string.error_admin_user_detail_saving)
                    AnalyticsService.log(Log.ERROR, "AdminUserEditFragment", "Error attempting to update User", result.error)
                }

                else -> {
                }
            }
        })
    }
    //endregion
}
