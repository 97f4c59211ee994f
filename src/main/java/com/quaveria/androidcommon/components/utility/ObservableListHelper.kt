/*
 * Registers one list callback that funnels every kind of change into a single Runnable.
 */
package com.quaveria.androidcommon.components.utility

import androidx.databinding.ObservableList

object ObservableListHelper {
    /**
     * Runs onChange after any change to the list.
     */
    @JvmStatic
    fun <T> setupSimpleChangeObserver(list: ObservableList<T>, onChange: Runnable) {
        // The callback is not removed here, so the list keeps onChange reachable for as long as it
        // holds its callbacks.
        list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>) = onChange.run()
            // Positions and counts are ignored, so onChange has to re-read the whole list.
            override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange.run()
            override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange.run()
            override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) = onChange.run()
            override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = onChange.run()
        })
    }
}
