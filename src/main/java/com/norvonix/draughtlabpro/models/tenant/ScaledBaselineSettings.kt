/*
 * Scale bounds for scaled baseline descriptions, 0 to 9 by default, plus whether the value shows
 * on tests.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScaledBaselineSettings(
    var minScale: Int = 0,
    var maxScale: Int = 9,
    var showValueOnTest: Boolean = false
): Parcelable
