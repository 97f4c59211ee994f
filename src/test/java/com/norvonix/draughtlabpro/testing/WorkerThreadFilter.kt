package com.norvonix.draughtlabpro.testing

import android.widget.Filter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's own Filter shadow filters on the calling (main) thread. A filter that waits there
 * for a network reply, which is delivered on the main thread, never returns; on a device Filter
 * works on its own thread. This shadow lets Filter do that.
 */
@Implements(Filter::class)
class WorkerThreadFilter {
    @RealObject
    private lateinit var filter: Filter

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) =
        reflector(Real::class.java, filter).filter(constraint, listener)

    @ForType(Filter::class)
    private interface Real {
        @Direct
        fun filter(constraint: CharSequence?, listener: Filter.FilterListener?)
    }
}
