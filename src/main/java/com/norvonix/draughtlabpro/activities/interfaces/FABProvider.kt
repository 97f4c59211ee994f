/*
 * Lets callers show or hide a FAB, or set its icon and visibility in one call.
 */
package com.norvonix.draughtlabpro.activities.interfaces

import com.mikepenz.iconics.typeface.IIcon

interface FABProvider {
    fun showFAB()
    fun hideFAB()
    fun setFAB(icon: IIcon, show: Boolean)
}
