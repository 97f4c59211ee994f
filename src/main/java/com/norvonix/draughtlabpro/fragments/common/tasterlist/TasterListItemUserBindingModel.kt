/*
 * Row model for one taster: gives its profile colour for a Context and leaves selection handling
 * to subclasses.
 */
package com.norvonix.draughtlabpro.fragments.common.tasterlist

import android.content.Context
import com.norvonix.draughtlabpro.models.taster.Taster

abstract class TasterListItemUserBindingModel protected constructor(val taster: Taster) {
    fun getTasterProfileColor(context: Context): Int = taster.getTasterProfileColor(context)
    abstract fun onSelect()
}
