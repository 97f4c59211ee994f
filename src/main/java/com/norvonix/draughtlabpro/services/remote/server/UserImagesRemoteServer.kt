/*
 * Uploads a picture chosen by Uri as a user image. uploadImage reads the file name and MIME type
 * from the Uri and turns the image into bytes through ImageHelper. It sends those bytes in an
 * authenticated multipart POST to userimages, and the reply is parsed into an ImageResource for
 * the listener. If reading the image fails, the error is logged to analytics and given to the
 * listener at once, and no request is sent.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.net.Uri

import com.android.volley.DefaultRetryPolicy
import com.norvonix.draughtlabpro.components.utility.ImageHelper
import com.norvonix.draughtlabpro.components.utility.UriHelper
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.UserImagesRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonUserImages

import java.io.IOException

class UserImagesRemoteServer(context: Context, target: Target) : BaseRemote(context, target), UserImagesRemote {

    override fun uploadImage(imageUri: Uri, listener: ServiceResult<ImageResource>): ServiceToken {
        val builder = baseUrlBuilder
            .appendPath("userimages")

        // The name and MIME type are read outside the try block, so only an IOException raised
        // while building the request is turned into an onError call.
        val fileName = UriHelper.getFileName(imageUri)
        val mimeType = UriHelper.getMimeType(context, imageUri)

        try {
            // processImageIntoByteArray runs before the request exists; if it throws, control
            // jumps to the catch and nothing is queued.
            val request = createAuthenticatedMultipartPostRequest(
                builder.build(),
                fileName,
                ImageHelper.processImageIntoByteArray(context, imageUri),
                mimeType,
                JsonUserImages.PARSER,
                listener
            )
            // 30 second timeout, no retries
            request.retryPolicy = DefaultRetryPolicy(LONG_TIMEOUT_MS, 0, 0f)
            return executeRequest(request)

        } catch (e: IOException) {
            AnalyticsService.logException("UserImagesRemoteServer", e)
            listener.onError(e)
            // The listener has already received the error, so the caller gets the shared completed
            // token and still has a ServiceToken to hold, even though no request is in flight.
            return ServiceToken.completedToken
        }
    }
}
