/*
 * Two calls that let a caller show or hide a FAB menu.
 */
package com.norvonix.draughtlabpro.activities.interfaces

interface FABMenuProvider {
    fun showFABMenu()
    fun hideFABMenu()
}
