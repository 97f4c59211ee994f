package com.norvonix.draughtlabpro.models.tasting

import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.components.parcelable.KParcelable

/**
 * Encapsulates metadata that is related to a test within a tasting.
 */
interface TestMetaData: KParcelable {

    /**
     * Gets or sets if a test should be concealed from the tasters.
     */
    var isBlind: Boolean
    /**
     * Gets or sets if tags for the test should be hidden.
     */
    var isHideTags: Boolean
    /**
     * The id of the batch associated with the test.
     */
    var batchId: String
    /**
     * The id of the sample associated with the test.
     */
    var sampleId: String
    /**
     * Gets or sets if a test concealed from tasters should have its concealment revealed in the results.
     */
    var showBlindInResults: Boolean
    /**
     * Gets or sets if the results from the test should be excluded.
     */
    var isExcluded: Boolean
    /**
     * gets or sets the tags associated with the test.
     */
    var tags: Set<Tag>
}
