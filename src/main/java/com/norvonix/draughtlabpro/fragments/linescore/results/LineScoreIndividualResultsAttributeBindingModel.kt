/*
 * Turns one rated attribute from a line-score tasting into the text a results row shows. Each call
 * finds the attribute's definition in the tasting by id, then reads its name or its anchor label
 * for the rated value.
 */
package com.norvonix.draughtlabpro.fragments.linescore.results

import android.content.Context
import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreRatedAttribute
import com.norvonix.draughtlabpro.models.tastings.linescore.tasting.LineScoreTasting
import com.quaveria.androidcommon.components.extensions.capitalized
import java.util.Locale

class LineScoreIndividualResultsAttributeBindingModel(
    val tasting: LineScoreTasting,
    val attribute: LineScoreRatedAttribute) {

    fun getAttributeName(): String {
        // An id that the tasting cannot resolve gives an empty name rather than null.
        return tasting.getAttributeById(attribute.attributeId)?.name ?: ""
    }

    fun attributeValueText(context: Context): String {
        // The rated value is the key into the definition's anchors. A missing definition, no
        // anchors or no label for that value all leave this null.
        val anchorRating = tasting.getAttributeById(attribute.attributeId)?.anchors?.get(attribute.value)
        return if (anchorRating.isNullOrBlank()) {
            with(NumberHelper) { attribute.value.toFormattedString(context) }
        } else {
            // With an anchor label, the value gets the label appended after "  -  ", capitalized
            // in the device locale. For example, label "strong" becomes "<formatted value>  -
            // Strong".
            with(NumberHelper) { attribute.value.toFormattedString(context) } + "  -  " + anchorRating.capitalized(Locale.getDefault())
        }
    }
}
