/*
 * Holds one taster's answer in a difference tasting (slot, selections, optional comments and a
 * stored correctness flag), parcelable through @Parcelize.
 */
package com.norvonix.draughtlabpro.models.tastings.difference.results

import android.os.Parcelable
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot
import kotlinx.parcelize.Parcelize

@Parcelize
data class DifferenceResultsRating(
  val taster: Taster,
  val slot: DifferenceSlot,
  val selections: List<Int>,
  val comments: String?,
  val isCorrect: Boolean
) : Parcelable
