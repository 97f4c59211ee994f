/*
 * Holds a difference tasting's outcome, made of the tasting, its p-value and each taster's rating.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.results

import android.os.Parcelable
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting
import kotlinx.parcelize.Parcelize

@Parcelize
data class DifferenceResults(
  val tasting: DifferenceTasting,
  val pValue: Double,
  val ratings: List<DifferenceResultsRating>
) : Parcelable

/**
 * Returns the first rating whose taster id equals userId, or null when none matches; duplicate ids
 * resolve to the earliest in list order.
 */
fun DifferenceResults.getResultsForUser(userId: String?): DifferenceResultsRating? {
  return ratings.firstOrNull { it.taster.id == userId }
}
