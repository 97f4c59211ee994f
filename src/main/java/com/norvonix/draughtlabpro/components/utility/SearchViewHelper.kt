@file:JvmName("SearchViewHelper")

package com.norvonix.draughtlabpro.components.utility

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.services.AnalyticsService

/**
 * Sets up a [SearchView] in the action bar
 *
 * @receiver The action bar menu
 * @param id The ID of the menu item
 * @param initialQuery The string to start off the search
 * @param listener The [SearchView.OnQueryTextListener] to attach (if any)
 */
fun Menu?.setupActionBarSearchView(id: Int, initialQuery: String? = null,
                                   listener: SearchView.OnQueryTextListener? = null): SearchView? {
    if (this == null) return null

    // Returns null for a null menu, a missing item or a missing action view; an action view of
    // another type throws ClassCastException.
    findItem(id)?.let { searchItem ->
        (searchItem.actionView as SearchView?)?.let { searchView ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val autoComplete = searchView.findViewById<AutoCompleteTextView>(
                        searchView.context.resources.getIdentifier("id/search_src_text", null,
                                searchView.context.packageName))
                try {
                    val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    mCursorDrawableRes.isAccessible = true
                    mCursorDrawableRes.set(autoComplete, R.drawable.cursor_action_bar_search_view) // Sets the cursor drawable of the search text field
                } catch (e: Exception) {
                    AnalyticsService.logException("SearchViewHelper", e)
                }
            }
            searchView.queryHint = "Search..."

            if (listener != null) {
                searchView.setOnQueryTextListener(listener)
            }

            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)

            if (!initialQuery.isNullOrBlank()) {
                searchItem.expandActionView()
                // The query is posted so it is set after the expansion has been handled.
                searchView.post { searchView.setQuery(initialQuery, false) }
            }

            return searchView
        }
    }

    return null
}
