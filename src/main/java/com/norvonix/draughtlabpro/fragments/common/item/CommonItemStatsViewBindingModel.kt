/*
 * Holds preformatted mean and standard deviation strings for a stats view.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable

class CommonItemStatsViewBindingModel(
    val mean: String,
    val stddev: String
) : BaseObservable()
