/*
 * Groups the enter, exit, pop-enter and pop-exit animation resource ids for fragment transitions.
 * The no-exit preset keeps both slide-in animations and sets both exit ids to 0.
 */
package com.norvonix.draughtlabpro.fragments

import com.norvonix.draughtlabpro.R

class FragmentTransitionAnimations(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int) {

    companion object {
        val SLIDE_ANIMATIONS = FragmentTransitionAnimations(R.anim.slide_fade_in_right, R.anim.slide_fade_out_left, R.anim.slide_fade_in_left, R.anim.slide_fade_out_right)
        val SLIDE_ANIMATIONS_NO_EXIT = FragmentTransitionAnimations(R.anim.slide_fade_in_right, 0, R.anim.slide_fade_in_left, 0)
    }

}
