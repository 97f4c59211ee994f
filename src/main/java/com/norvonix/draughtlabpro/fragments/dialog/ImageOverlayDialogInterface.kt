/*
 * Declares one callback that shows the image at a given Uri as an overlay.
 */
package com.norvonix.draughtlabpro.fragments.dialog

import android.net.Uri

interface ImageOverlayDialogInterface {
    fun showImageOverlay(imageUri: Uri)
}
