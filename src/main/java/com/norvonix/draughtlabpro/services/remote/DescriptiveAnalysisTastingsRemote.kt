/*
 * Declares remote calls for descriptive analysis tastings: toggling one taster's exclusion,
 * reading a rating and saving a rating. Unlike the describe and brand interfaces, these listeners
 * are invariant, so each listener must be typed exactly as the result it receives.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults

interface DescriptiveAnalysisTastingsRemote {
    /**
     * The listener receives DescriptiveAnalysisResults after the exclusion change rather than a
     * plain acknowledgement.
     */
    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        excluded: Boolean,
        listener: ServiceResult<DescriptiveAnalysisResults>
    ): ServiceToken

    fun getRating(
        tastingId: String,
        listener: ServiceResult<DescriptiveAnalysisRating>
    ): ServiceToken

    /**
     * The listener receives the saved rating back.
     */
    fun saveRating(
        descriptiveAnalysisRating: DescriptiveAnalysisRating,
        listener: ServiceResult<DescriptiveAnalysisRating>
    ): ServiceToken
}
