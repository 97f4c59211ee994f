package com.norvonix.draughtlabpro.ui.animators

/**
 * New items slide in from the right, removed ones slide out to the left: the animation for going
 * forward.
 */
class RecyclerOutLeftInRightAnimator : RecyclerSlideAnimator(fromLeft = false)
