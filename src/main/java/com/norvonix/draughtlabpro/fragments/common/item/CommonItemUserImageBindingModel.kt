/*
 * Holds an image and skipCache flag; subclasses supply the expand and delete actions.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import com.norvonix.draughtlabpro.models.common.ImageResource

abstract class CommonItemUserImageBindingModel(
    val image: ImageResource,
    val skipCache: Boolean = false
) {
    abstract fun onUserImageExpand()
    abstract fun onUserImageDelete()
}
