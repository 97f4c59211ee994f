/*
 * Holds one category's release result for display, turning an empty or null description or comment
 * into null and wrapping a non-empty comment in double quotes.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results

import android.content.Context
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.google.common.base.Strings

class ReleaseIndividualResultsCategoryBindingModel(
    private val context: Context,
    val category: Int,
    val trueToTarget: Boolean,
    val comment: String?,
    val images: List<ImageResource>,
    val description: String?
) {

    val descriptionText: String?
        get() {
            return if (Strings.isNullOrEmpty(description)) null else description;
        }

    val commentText: String?
        get() {
            // For example, a comment of great yields "great" with the quotes included, while null
            // or an empty comment yields null.
            return if (Strings.isNullOrEmpty(comment)) null else "\"$comment\"";
        }
}
