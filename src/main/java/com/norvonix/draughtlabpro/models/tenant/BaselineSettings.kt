/*
 * Parcelable tenant flag for whether baseline overall descriptions are enabled, off by default.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaselineSettings(
    var overallDescriptionEnabled: Boolean = false
): Parcelable
