/*
 * Holds the display state of a scaled baseline description item as plain flags, with a baseline
 * that may be absent. Assigning scaledBaseline clears the loading and no-baseline flags and calls
 * notifyChange. setNoBaseline switches to the empty state. The scale bounds are read from the
 * current tenant's configuration when the item is built, and fall back to 0 and 9. The deprecated
 * with-builders only set fields and never notify, so they suit setup before binding.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.services.SessionsService

abstract class CommonItemBrandScaledDescriptionBindingModel : BaseObservable() {

    var scaledBaseline: ScaledBaseline? = null
        set(value) {
            // Both flags are cleared before the single notifyChange, so the layout never shows a
            // baseline together with the loading or no-baseline state.
            showLoading = false
            showNoBaseline = false
            field = value
            notifyChange()
        }

    var visible = true

    var showLoading = false

    var showNoBaseline = false

    var showCreateBaseline = false

    var showFieldEdit = false

    var showHelpText = false

    /**
     * This is read once at construction, so later tenant changes do not update an existing item.
     */
    var minScale: Int =
        SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.minScale ?: 0

    var maxScale: Int =
        SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.maxScale ?: 9

    @Deprecated("Use apply")
    fun withVisibility(visibility: Boolean): CommonItemBrandScaledDescriptionBindingModel {
        visible = visibility
        return this
    }

    @Deprecated("Use apply")
    fun withShowLoading(): CommonItemBrandScaledDescriptionBindingModel {
        showLoading = true
        return this
    }

    @Deprecated("Use apply")
    fun withShowNoBaseline(): CommonItemBrandScaledDescriptionBindingModel {
        showNoBaseline = true
        return this
    }

    @Deprecated("Use apply")
    fun withShowCreateBaseline(): CommonItemBrandScaledDescriptionBindingModel {
        showCreateBaseline = true
        return this
    }

    @Deprecated("Use apply")
    fun withShowHelpText(): CommonItemBrandScaledDescriptionBindingModel {
        showHelpText = true
        return this
    }

    @Deprecated("Use apply")
    fun withShowFieldEdit(): CommonItemBrandScaledDescriptionBindingModel {
        showFieldEdit = true
        return this
    }

    @Deprecated("Use apply")
    fun withScaledBaseline(scaledBaseline: ScaledBaseline): CommonItemBrandScaledDescriptionBindingModel {
        this.scaledBaseline = scaledBaseline
        return this
    }

    /**
     * The null assignment notifies once and clears showNoBaseline. The flags set after it then
     * need the second notifyChange to reach the layout.
     */
    fun setNoBaseline(allowCreate: Boolean) {
        scaledBaseline = null
        showLoading = false
        showNoBaseline = true
        showCreateBaseline = allowCreate
        notifyChange()
    }

    abstract fun onCreate()

    abstract fun onEdit()

}
