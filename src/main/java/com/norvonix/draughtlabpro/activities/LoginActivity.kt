/*
 * Hosts the sign-in flow in one fragment container, showing LoginFragment by default or a register
 * or reset-password fragment when a matching deep link arrives. Links delivered through
 * onNewIntent are kept in pendingAppLink and shown only in onResumeFragments. Fragments move
 * between screens through the NavigationDelegate, which pushes animated back-stack transitions or
 * leaves for MainActivity. Fragments can also switch the status-bar text between light and dark,
 * and the analytics fragment listener is attached only between onResume and onPause.
 */
package com.norvonix.draughtlabpro.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.login.ForgotPasswordFragment
import com.norvonix.draughtlabpro.fragments.login.LoginFragment
import com.norvonix.draughtlabpro.fragments.login.RegisterFragment
import com.norvonix.draughtlabpro.fragments.login.ResetPasswordFragment
import com.norvonix.draughtlabpro.services.AnalyticsService

class LoginActivity : AppCompatActivity(), CoordinatorLayoutFragment.ActivityInterface {
    /**
     * Link from onNewIntent that waits here until onResumeFragments displays it and resets this to
     * null.
     */
    private var pendingAppLink: AppLink? = null

    /* is tablet */

    private fun isTablet() = ((resources?.configuration?.screenLayout ?: 0) and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /* activity lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        /* enforce orientation */

        if (!isTablet()) {
            // Phones are locked to portrait; large and extra-large screen layouts keep free
            // rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        /* fragment lifecycle */

        findViewById<View?>(R.id.fragment)?.let {
            // After recreation the fragment manager restores the current fragment, so this
            // non-local return from onCreate avoids adding a duplicate.
            if (savedInstanceState != null) {
                return
            }

            // A deep link in the launching intent takes the place of the default LoginFragment;
            // neither fragment goes on the back stack.
            AppLink.processIntent(applicationContext, this.intent)?.let {
                displayAppLink(it)
            } ?: run {
                // default fragment
                val initialFragment: Fragment = LoginFragment.newInstance()
                // display fragment
                supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment, initialFragment)
                        .commit()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Overwrites any link not yet shown, and an intent without a matching link sets this to
        // null, dropping the earlier one.
        pendingAppLink = AppLink.processIntent(applicationContext, intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        /* post pending app link */

        pendingAppLink?.let {
            // Shown here rather than in onNewIntent because fragments are resumed by now; clearing
            // the field stops a later resume from showing it again.
            displayAppLink(it)
            pendingAppLink = null
        }
    }

    /* app links */

    private fun displayAppLink(appLink: AppLink) {
        // The when covers every sealed AppLink subclass, so any new subclass must get a branch
        // here.
        val destinationFragment: Fragment = when (appLink) {
            is RegisterAppLink -> {
                RegisterFragment().apply {
                    arguments = RegisterFragment.newInstanceArgs(
                        email = appLink.email,
                        securityCode = appLink.securityCode
                    )
                }
            }

            is ResetPasswordAppLink -> {
                ResetPasswordFragment().apply {
                    arguments = ResetPasswordFragment.newInstanceArgs(
                        email = appLink.email,
                        securityCode = appLink.securityCode
                    )
                }
            }
        }

        // Replaced without a back-stack entry, so Back from a linked screen leaves the activity.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment, destinationFragment)
            .commit()
    }

    /* status bar */

    override fun setSystemStatusBarLightText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val systemUIVisibility = window.decorView.systemUiVisibility
            // Clears only the light-status-bar flag, so the bar shows light text and other
            // visibility flags are kept; below API 23 nothing changes.
            window.decorView.systemUiVisibility = systemUIVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun setSystemStatusBarDarkText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val systemUIVisibility = window.decorView.systemUiVisibility
            // Setting the flag gives dark status-bar text for light backgrounds.
            window.decorView.systemUiVisibility = systemUIVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /* navigation delegate */

    override val navigationDelegate: NavigationDelegate = createNavigationDelegate()

    /**
     * Each step is pushed onto the back stack with enter, exit and matching pop animations, so
     * navigateBack plays the mirrored slide.
     */
    private fun transitionToFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_fade_in_right,
                R.anim.slide_fade_out_left,
                R.anim.slide_fade_in_left,
                R.anim.slide_fade_out_right
            )
            .replace(R.id.fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun createNavigationDelegate() = object: NavigationDelegate() {
        override fun navigateBack() {
            // Pops asynchronously, and does nothing when the back stack is empty.
            supportFragmentManager.popBackStack()
        }

        override fun navigateToLogin() {
            // Pushes a fresh LoginFragment on top of the stack rather than returning to an earlier
            // one.
            this@LoginActivity.transitionToFragment(LoginFragment().apply {
                arguments = LoginFragment.newInstanceArgs()
            })
        }

        override fun navigateToForgotPassword() {
            this@LoginActivity.transitionToFragment(ForgotPasswordFragment().apply {
                arguments = ForgotPasswordFragment.newInstanceArgs()
            })
        }

        override fun navigateToDashboard(clearBackStack: Boolean) {
            /* default navigation behaviour */

            Intent(this@LoginActivity, MainActivity::class.java).also {
                // Reuses MainActivity if it is already on top of its task; finishing this activity
                // keeps Back from returning to the login screens.
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                this@LoginActivity.startActivity(it)

                this@LoginActivity.finish()
            }
        }
    }

    /* resume lifecycle */

    override fun onResume() {
        // Added before super.onResume and removed in onPause, so the listener sees fragment events
        // only while the activity is in the foreground; false leaves nested child fragments out.
        supportFragmentManager.registerFragmentLifecycleCallbacks(AnalyticsService.fragmentLifecycleListener, false)

        super.onResume()
    }

    override fun onPause() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(AnalyticsService.fragmentLifecycleListener)

        super.onPause()
    }
}
