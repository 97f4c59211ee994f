/*
 * A navigation contract with five calls: move to a fragment (optionally kept off the back stack,
 * with optional animations), show an overlay fragment under a name used as both transaction name
 * and tag, go back normally or immediately, or return to the root fragment.
 */
package com.norvonix.draughtlabpro.activities.interfaces

import androidx.fragment.app.Fragment

import com.norvonix.draughtlabpro.fragments.FragmentTransitionAnimations

interface NavStackProvider {
    fun transitionToFragment(fragment: Fragment, dontAddToBackStack: Boolean,
                             fragmentTransitionAnimations: FragmentTransitionAnimations? = null)
    fun transitionToOverlayFragment(fragment: Fragment, transactionNameAndFragmentTag: String)
    fun navigateBack(): Boolean
    fun navigateBackImmediate(): Boolean
    fun transitionBackToRootFragment()
}
