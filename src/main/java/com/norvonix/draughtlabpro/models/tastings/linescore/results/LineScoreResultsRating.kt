/*
 * A Parcelize-generated Parcelable that bundles one taster's line-score rating: the attributes
 * they rated, an optional comment and attached images.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.results

import android.os.Parcelable
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.taster.Taster
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineScoreResultsRating(
    val taster: Taster,
    val ratedAttributes: List<LineScoreRatedAttribute>,
    val comment: String?,
    val images: List<ImageResource>,
) : Parcelable
