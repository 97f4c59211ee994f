/*
 * An observable comments header item that holds only its title text.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable

class CommonItemCommentsHeaderBindingModel(val title: String) : BaseObservable() {
}
