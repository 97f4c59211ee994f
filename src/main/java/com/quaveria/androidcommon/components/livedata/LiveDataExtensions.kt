/*
 * Adds LiveData operators for mapping, filtering against a second LiveData, debouncing and side
 * effects, plus one-shot observation and re-emit helpers; derived results update only while
 * observed, since they are Transformations or MediatorLiveData outputs.
 */
package com.quaveria.androidcommon.components.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// LiveData extension functions to inject into LiveData<T> objects for usability

fun <X, Y> LiveData<X>.map(mapFunction: (X) -> Y): LiveData<Y> =
    Transformations.map(this) { mapFunction.invoke(it) }

/**
 * Recomputes on changes from either side: a filter change reapplies filterFunction to the source's
 * current value, and a source change applies it with the filter's current value; a null filter or
 * a null result falls back to the unfiltered value.
 */
fun <FILTER, DATA> LiveData<DATA>.filter(
    filter: LiveData<FILTER>,
    filterFunction: (FILTER, DATA?) -> DATA?
): LiveData<DATA> = MediatorLiveData<DATA>().also { data ->
    data.addSource(filter) { data.value = value?.let { current -> filterFunction.invoke(it, current) } ?: value }
    data.addSource(this) { data.value = (filter.value?.run { filterFunction.invoke(this, it) } ?: it) }
}

fun <DATA> LiveData<DATA>.onChange(onChangeFunction: (DATA) -> Unit): LiveData<DATA> =
    Transformations.map(this) { onChangeFunction.invoke(it); it }

fun <T> LiveData<T>.debounce(timeMilliseconds: Long): LiveData<T> {
    return MediatorLiveData<T>().also { result ->
        var debounceJob: Job? = null
        result.addSource(this) {
            debounceJob?.cancel()
            // Each emission cancels the pending job, so only the last of a burst lands: with 300
            // ms, emissions at 0 and 200 ms set the result once, at 500 ms, to the source's value
            // at that moment.
            debounceJob = GlobalScope.launch(Dispatchers.Main) {
                delay(timeMilliseconds)
                result.value = value
            }
        }
    }
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<in T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observeOnce(observer: Observer<in T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

// MutableLiveData
fun <T : Any?> MutableLiveData<T>.notifyObservers() {
    // Reassigning the same value re-dispatches it to every active observer.
    if (hasObservers()) value = value
}

fun <T> MutableLiveData<T>.setValueIfNotEqual(value: T) {
    if (getValue() != value) setValue(value)
}

fun <T, S> MediatorLiveData<T>.addSingleUseSource(source: LiveData<S>, onChanged: (S) -> Unit) {
    this.addSource(source) {
        // Detaching before the callback means only the first emission is ever handled.
        removeSource(source)
        onChanged(it)
    }
}
