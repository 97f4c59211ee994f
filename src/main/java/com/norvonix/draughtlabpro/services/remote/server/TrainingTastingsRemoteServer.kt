/*
 * Reads and writes training tastings, their ratings and their results through the remote service.
 * Each method appends a path under trainingtastings to the base URL and builds an authenticated
 * GET or PUT with the matching Json parser. It hands that request to executeRequest and returns
 * the resulting ServiceToken, while the parsed model arrives through the listener. Saves send the
 * encoded model as the PUT body and parse the reply with the same parser that reads use, so the
 * listener gets the model decoded from the response.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.TrainingTastingsRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonTrainingRating
import com.norvonix.draughtlabpro.services.remote.json.JsonTrainingResults
import com.norvonix.draughtlabpro.services.remote.json.JsonTrainingTest

class TrainingTastingsRemoteServer(context: Context, target: Target) : BaseRemote(context, target), TrainingTastingsRemote {

    override fun getTasting(tastingId: String, listener: ServiceResult<TrainingTest>): ServiceToken {
        val builder = baseUrlBuilder
                .appendPath("trainingtastings")
                .appendPath(tastingId)

        // appendPath encodes tastingId as one segment, so an id containing a slash still yields
        // trainingtastings/<id> rather than extra path levels.
        val request = createAuthenticatedGetRequest(builder.build(), JsonTrainingTest.PARSER, listener)
        return executeRequest(request)
    }

    override fun saveTasting(
            trainingTest: TrainingTest,
            listener: ServiceResult<TrainingTest>
    ): ServiceToken {
        // No id segment is added here, so the URL is the bare collection and only the encoded body
        // describes which tasting is saved.
        val builder = baseUrlBuilder
                .appendPath("trainingtastings")

        val request = createAuthenticatedPutRequest(
                builder.build(),
                JsonTrainingTest.encodeTrainingTastingRequest(trainingTest),
                JsonTrainingTest.PARSER,
                listener)
        return executeRequest(request)
    }

    override fun getRating(tastingId: String, listener: ServiceResult<TrainingRating>): ServiceToken {
        val builder = baseUrlBuilder
            .appendPath("trainingtastings")
            .appendPath(tastingId)
            .appendPath("rating")

        val request = createAuthenticatedGetRequest(builder.build(), JsonTrainingRating.PARSER, listener)
        return executeRequest(request)
    }

    override fun saveRating(
            trainingRating: TrainingRating,
            listener: ServiceResult<TrainingRating>
    ): ServiceToken {
        // Unlike getRating, which reads trainingtastings/<id>/rating, the save path is
        // trainingtastings/rating with no tasting id, so the rating is identified only by the
        // encoded body.
        val builder = baseUrlBuilder
                .appendPath("trainingtastings")
                .appendPath("rating")

        val request = createAuthenticatedPutRequest(
                builder.build(),
                JsonTrainingRating.encodeTrainingRatingRequest(trainingRating),
                JsonTrainingRating.PARSER,
                listener)
        return executeRequest(request)
    }

    override fun getResults(tastingId: String, listener: ServiceResult<TrainingResults>): ServiceToken {
        val builder = baseUrlBuilder
            .appendPath("trainingtastings")
            .appendPath(tastingId)
            .appendPath("results")

        // Results are only read here; this class has no call that writes them.
        val request = createAuthenticatedGetRequest(builder.build(), JsonTrainingResults.PARSER, listener)
        return executeRequest(request)
    }
}
