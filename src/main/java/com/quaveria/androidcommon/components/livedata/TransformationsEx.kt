package com.quaveria.androidcommon.components.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object TransformationsEx {
    /**
     * A LiveData of f applied to the latest values of a, b and c, recomputed when any of them
     * changes.
     */
    fun <A, B, C, R> mapMultiple(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, f: (A?, B?, C?) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            val update = { _: Any? -> value = f(a.value, b.value, c.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
        }
}
