/*
 * Declares remote calls for describe tastings: fetching results and a rating by tasting id, saving
 * a rating, and producing written output from results. Every call returns a ServiceToken and uses
 * a contravariant listener.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten

interface DescribeTastingsRemote {
    fun getResults(tastingId: String, listener: ServiceResult<in DescribeResults>): ServiceToken

    /**
     * Excluding or including one taster answers with DescribeResults rather than a bare
     * acknowledgement.
     */
    fun setIndividualStatus(
        tastingId: String,
        tasterId: String,
        exclude: Boolean,
        listener: ServiceResult<in DescribeResults>
    ): ServiceToken

    fun getRating(tastingId: String, listener: ServiceResult<in DescribeRating>): ServiceToken

    fun saveRating(
        describeRating: DescribeRating,
        listener: ServiceResult<in DescribeRating>
    ): ServiceToken

    /**
     * Written output is requested from an already loaded results object, not from a tasting id.
     */
    fun getWritten(describeResults: DescribeResults, listener: ServiceResult<in DescribeWritten>): ServiceToken
}
