/*
 * Parcelable tenant flag for whether comments may carry images, off by default.
 */
package com.norvonix.draughtlabpro.models.tenant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentSettings(
    var allowImages: Boolean = false
): Parcelable
