/*
 * Binds a display mode, a tasting and an optional user into a TastingDisplay. Visibility questions
 * go to the mode, with this state supplying the tasting and whether the user has tasted it. Text
 * values come from the tasting's name and test metadata.
 */
package com.norvonix.draughtlabpro.fragments.common.tastings

import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.name
import com.norvonix.draughtlabpro.models.tasting.getTestMetaData
import com.norvonix.draughtlabpro.models.tasting.hasTasted
import com.norvonix.draughtlabpro.models.tasting.isPanel
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.user.User

class TastingDisplayState (
    val mode: TastingDisplayMode,
    val tasting: Tasting,
    val user: User?) : TastingDisplay {
    override fun withTasting(tasting: Tasting) = TastingDisplayState(mode, tasting, user)
    override fun hasRating(tasting: Tasting) = tasting.hasTasted(user)
    override fun showBrand() = mode.showBrand(tasting)
    override fun showBatchAndTags() = mode.showBatchAndTags(tasting)
    /**
     * Panel tastings never appear completed. Other tastings depend on the mode and whether this
     * user has tasted them.
     */
    override fun showAsCompleted(): Boolean = if (tasting.isPanel) false else mode.showAsCompleted(hasRating(tasting))
    /**
     * The isPanel check is what the cast to PanelTasting relies on. Panel tastings are judged by
     * the panel's closed state rather than the user's rating.
     */
    override fun showAsDisabled(): Boolean = if (tasting.isPanel) mode.showAsDisabled(tasting as PanelTasting) else mode.showAsDisabled(tasting, hasRating(tasting))
    override fun showTasters(): Boolean = mode.showTasters()
    override fun title(): String = tasting.name
    override fun subTitle(): String {
        TODO("not implemented")
    }
    /**
     * Missing metadata yields an empty tag set here and empty batch and sample ids below.
     */
    override fun tags(): Set<Tag> = tasting.getTestMetaData()?.tags ?: setOf()
    override fun showFlavorMap(): Boolean = mode.showFlavorMap()
    override fun batch(): String = tasting.getTestMetaData()?.batchId ?: ""
    override fun sampleId(): String = tasting.getTestMetaData()?.sampleId ?: ""
}
