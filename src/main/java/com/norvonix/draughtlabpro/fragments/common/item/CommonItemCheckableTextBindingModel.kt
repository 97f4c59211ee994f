package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

open class CommonItemCheckableTextBindingModel(
    val label: String,
    checked: Boolean
) : BaseObservable() {

    @Bindable
    var checked: Boolean = checked
        set(value) {
            // Unlike the grouped model, every assignment notifies, even when the value is
            // unchanged.
            field = value
            // binding id of the checked property
            notifyPropertyChanged(1)
        }

    open fun onSelect() {
        checked = !checked
    }

}
