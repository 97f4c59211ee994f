/*
 * Binding contract for an exclusion flag and an info action.
 */
package com.norvonix.draughtlabpro.fragments.common.results

abstract class CommonRatingExcludeBindingModel {
    abstract var excluded: Boolean

    abstract fun onInfo()
}
