package com.norvonix.draughtlabpro.fragments.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.FragmentUserProfileBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.viewmodels.user.UserProfileBindingModel

/**
 * Shows the signed-in user's profile, with the ways to edit it, change the password and switch
 * organization. The model is rebuilt whenever the session's user changes.
 */
class UserProfileFragment : CoordinatorLayoutFragment() {

    companion object {
        fun newInstanceArgs(): Bundle {
            return Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentUserProfileBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)

        binding.editProfileButton.setOnClickListener {
            navigation().navigateToUserProfileEdit()
        }

        SessionsService.currentUserObservable.observe(viewLifecycleOwner) { user ->
            // Without a signed-in user the screen is left without a model.
            binding.model = user?.let { createBindingModel(it, binding.root) }
        }

        hideActionBarTitle()

        return binding.root
    }

    private fun createBindingModel(user: User, view: View): UserProfileBindingModel {
        return object : UserProfileBindingModel(SessionsService.currentTenant, user, user.getUserProfileColor(view.context)) {

            override fun onSwitchProfile(view: View) {
                openNavigationDrawerProfileSwitcher()
            }

            override fun onPasswordFieldChange(text: CharSequence, start: Int, before: Int, count: Int) {
                // No password fields on this screen.
            }

            override fun changePassword(view: View) {
                navigation().navigateToChangePassword()
            }
        }
    }
}
