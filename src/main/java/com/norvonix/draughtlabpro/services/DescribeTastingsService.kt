/*
 * Forwards describe-tasting calls to the remote server, each returning the remote call's token so
 * the caller can keep hold of the request. Only saveRating adds work. It wraps the caller's
 * listener so the saved rating has its dirty flag cleared before the caller sees it, and errors
 * pass through untouched.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context

import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.DescribeTastingsRemoteServer

class DescribeTastingsService(context: Context) {
    private val remote = DescribeTastingsRemoteServer(context)

    fun getRating(tastingId: String, listener: ServiceResult<in DescribeRating>): ServiceToken {
        return remote.getRating(tastingId, listener)
    }

    fun saveRating(describeRating: DescribeRating, listener: ServiceResult<in DescribeRating>): ServiceToken {
        return remote.saveRating(describeRating, object : ServiceResult<DescribeRating> {
            override fun onOk(result: DescribeRating) {
                // Lets the listener receive the saved rating marked as having no unsaved changes;
                // on error the caller's rating keeps its flag.
                result?.clearIsDirty()
                listener.onOk(result)
            }

            override fun onError(error: Exception) {
                listener.onError(error)
            }
        })
    }

    fun getResults(tastingId: String, listener: ServiceResult<in DescribeResults>): ServiceToken {
        return remote.getResults(tastingId, listener)
    }

    /**
     * Takes the whole results object rather than a tasting id, so a DescribeResults from
     * getResults has to be in hand first.
     */
    fun getWritten(describeResults: DescribeResults, listener: ServiceResult<in DescribeWritten>): ServiceToken {
        return remote.getWritten(describeResults, listener)
    }

    /**
     * The listener receives a full DescribeResults rather than just the new status of that taster.
     */
    fun setIndividualStatus(tastingId: String, tasterId: String, exclude: Boolean, listener: ServiceResult<in DescribeResults>): ServiceToken {
        return remote.setIndividualStatus(tastingId, tasterId, exclude, listener)
    }
}
