package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults

interface DescriptiveAnalysisTastingsRemote {
    /**
     * Toggles one taster's exclusion, and the listener receives the tasting's results.
     */
    fun setIndividualStatus(
        tastingId: String?,
        tasterId: String?,
        excluded: Boolean,
        listener: ServiceResult<in DescriptiveAnalysisResults?>
    ): ServiceToken

    fun getRating(
        tastingId: String?,
        listener: ServiceResult<in DescriptiveAnalysisRating?>
    ): ServiceToken

    /**
     * The listener receives a rating back, which may be null.
     */
    fun saveRating(
        descriptiveAnalysisRating: DescriptiveAnalysisRating?,
        listener: ServiceResult<in DescriptiveAnalysisRating?>
    ): ServiceToken
}
