/*
 * Contract for asking how a tasting should be presented: which parts to show or hide, whether it
 * looks completed or disabled, and the text values to display. withTasting gives the same view of
 * another tasting.
 */
package com.norvonix.draughtlabpro.fragments.common.tastings

import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting

interface TastingDisplay {
    fun withTasting(tasting: Tasting): TastingDisplayState
    fun hasRating(tasting: Tasting): Boolean
    fun showBrand(): Boolean
    fun showBatchAndTags(): Boolean
    fun showAsCompleted(): Boolean
    fun showAsDisabled(): Boolean
    fun showTasters(): Boolean
    fun title(): String
    fun subTitle(): String
    fun tags(): Set<Tag>
    fun showFlavorMap(): Boolean
    fun batch(): String
    fun sampleId(): String
}
