/*
 * An add-image list item whose click handler comes from each subclass.
 */
package com.norvonix.draughtlabpro.fragments.common.item

abstract class CommonItemAddImageBindingModel {
    abstract fun onAddImageClick()
}
