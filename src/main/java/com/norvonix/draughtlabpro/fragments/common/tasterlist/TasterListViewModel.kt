/*
 * Holds the taster list for the list screen as LiveData, sorted once by init. tasters reads the
 * current value and returns an empty list before init has run.
 */
package com.norvonix.draughtlabpro.fragments.common.tasterlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.taster.sortTastersByName

class TasterListViewModel : ViewModel() {
    var initialized = false
        private set
    private val _tastersObservable = MutableLiveData<List<Taster>>()
    var tastersObservable: LiveData<List<Taster>> = _tastersObservable

    val tasters: List<Taster>
        get() = tastersObservable.value.orEmpty()

    fun init(tasters: List<Taster>) {
        // Set before the list is published, so later onCreate calls skip reloading from the
        // arguments.
        initialized = true
        _tastersObservable.value = tasters.sortTastersByName()
    }
}
