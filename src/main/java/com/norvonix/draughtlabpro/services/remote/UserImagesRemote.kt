/*
 * Uploads the image at a content Uri and reports the resulting ImageResource.
 */
package com.norvonix.draughtlabpro.services.remote

import android.net.Uri
import com.norvonix.draughtlabpro.models.common.ImageResource

interface UserImagesRemote {
    fun uploadImage(imageUri: Uri, listener: ServiceResult<ImageResource>): ServiceToken
}
