package com.norvonix.draughtlabpro.ui.animators

/**
 * New items slide in from the left, removed ones slide out to the right: the animation for going
 * back.
 */
class RecyclerInLeftOutRightAnimator : RecyclerSlideAnimator(fromLeft = true)
