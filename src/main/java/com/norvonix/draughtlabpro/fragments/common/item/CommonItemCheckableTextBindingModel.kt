/*
 * A label with an observable checked flag. The setter notifies even when the value is unchanged,
 * and onSelect toggles it and can be overridden.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quaveria.androidcommon.BR

open class CommonItemCheckableTextBindingModel(
    val label: String,
    checked: Boolean
) : BaseObservable() {

    @Bindable
    var checked: Boolean = checked
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    open fun onSelect() {
        checked = !checked
    }

}
