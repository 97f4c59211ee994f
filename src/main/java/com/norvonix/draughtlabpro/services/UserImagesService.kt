/*
 * Turns a callback-based image upload into a suspending call. uploadImage suspends, passes a
 * one-shot ServiceResult to the remote server and resumes with a Resource when the remote reports
 * back. A successful call that returns no image resumes as an error with no exception, and
 * failures are logged to analytics before resuming.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import android.net.Uri

import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.remote.server.UserImagesRemoteServer

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserImagesService(context: Context) {
    private val remote = UserImagesRemoteServer(context, Target.API)

    /**
     * suspendCoroutine can be resumed only once, so this relies on the remote calling exactly one
     * of onOk or onError exactly one time.
     */
    suspend fun uploadImage(imageUri: Uri): Resource<ImageResource> = suspendCoroutine { result ->
        val onResult = object : ServiceResult<ImageResource?> {
            override fun onOk(imageResource: ImageResource?) =
                if (imageResource != null) result.resume(Resource.success(imageResource))
                else result.resume(Resource.error(null))

            override fun onError(error: Exception) {
                AnalyticsService.logException("ImageUpload", error)
                result.resume(Resource.error(error))
            }
        }
        remote.uploadImage(imageUri, onResult)
    }
}
