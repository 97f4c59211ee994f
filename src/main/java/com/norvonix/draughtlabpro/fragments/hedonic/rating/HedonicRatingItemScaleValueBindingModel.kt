package com.norvonix.draughtlabpro.fragments.hedonic.rating

/**
 * One step of the hedonic scale; the selected step is the rating's current value.
 */
abstract class HedonicRatingItemScaleValueBindingModel(val value: String, val selected: Boolean) {
    abstract fun onSelect()
}
