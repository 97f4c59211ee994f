package com.norvonix.draughtlabpro.fragments.common.item

/**
 * The row that shows the attribute whose results are on screen; tapping it picks another one.
 */
abstract class CommonItemAttributeSelectorBindingModel(title: String) {
    val name: String = title

    abstract fun onClick()
}
