/*
 * Callbacks to prepare a FAB's NavigationMenu and react to its item clicks, each returning a
 * Boolean.
 */
package com.norvonix.draughtlabpro.activities.interfaces

import android.view.MenuItem

import com.google.android.material.internal.NavigationMenu

interface FABMenuHandlerInterface {
    fun onPrepareFABMenu(menu: NavigationMenu): Boolean
    fun onFABMenuClicked(item: MenuItem): Boolean
}
