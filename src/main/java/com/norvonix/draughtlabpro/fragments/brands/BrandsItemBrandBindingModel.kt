/*
 * Binding model for one brand row. The brand colour is read once at construction, and setting
 * checked calls notifyChange so bound views refresh. onSelect sends a tap to onCheckBrand with the
 * toggled value in edit mode, otherwise to onSelectBrand.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.models.brand.Brand

abstract class BrandsItemBrandBindingModel(
    context: Context,
    val brand: Brand,
    val editMode: Boolean,
    checked: Boolean
) : BaseObservable() {

    val brandColor = brand.getColor(context)

    var checked: Boolean = checked
        set(value) {
            field = value
            notifyChange()
        }

    fun onSelect() {
        if (editMode) {
            onCheckBrand(!checked)
        } else {
            onSelectBrand()
        }
    }

    val longClickListener = View.OnLongClickListener {
        onLongClick()
        // Returning true marks the long click as handled.
        true
    }

    protected abstract fun onLongClick()
    protected abstract fun onSelectBrand()
    protected abstract fun onCheckBrand(checked: Boolean)
}
