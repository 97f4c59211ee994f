/*
 * An image overlay list item that holds a nullable image Uri.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import android.net.Uri

class CommonItemImageOverlayBindingModel(
    val imageUri: Uri?
) {
}
