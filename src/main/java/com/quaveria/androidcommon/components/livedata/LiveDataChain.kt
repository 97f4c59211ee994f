/*
 * Runs up to four LiveData observations one after another, each with its own value type. Each call
 * to next moves to the next slot that holds a link, skipping empty slots, and starts observing it.
 * Observers from earlier links stay registered, but their callbacks pass values on only while
 * lastIndex still equals their slot, so only the current link's observer runs. Once no links
 * remain, next invokes the completion callback.
 */
package com.quaveria.androidcommon.components.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

class LiveDataChain<T1, T2, T3, T4>(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Slot N-1 holds the link set by setLinkN. A null slot means the link was never set and is
     * skipped.
     */
    private var chain: Array<ChainLink<*>?> = Array(4) { null }

    fun setLink1(liveData: () -> LiveData<T1>, observer: (T1) -> Unit) {
        this.chain[0] = ChainLink(liveData, observer)
    }

    fun setLink2(liveData: () -> LiveData<T2>, observer: (T2) -> Unit) {
        this.chain[1] = ChainLink(liveData, observer)
    }

    fun setLink3(liveData: () -> LiveData<T3>, observer: (T3) -> Unit) {
        this.chain[2] = ChainLink(liveData, observer)
    }

    fun setLink4(liveData: () -> LiveData<T4>, observer: (T4) -> Unit) {
        this.chain[3] = ChainLink(liveData, observer)
    }

    fun setOnCompletion(observer: () -> Unit) {
        this.completion = observer
    }


    private var completion: (() -> Unit)? = null

    /**
     * A value of -1 means nothing has been observed yet, so the first call to next starts checking
     * at slot 0.
     */
    private var lastIndex: Int = -1

    // Observes the next set link; completion runs only once no links remain.
    fun next() {
        // Example: only links 1 and 3 are set. The first call observes slot 0, the second moves
        // through slot 1 to observe slot 2, and the third reaches slot 3, leaves the loop and runs
        // completion. Because lastIndex stays at 3, every later call runs completion again.
        while (lastIndex < chain.size - 1) {
            lastIndex++
            if (chain[this.lastIndex] != null)  {
                this.observe(index = this.lastIndex)
                return
            }
        }

        this.completion?.invoke()
    }

    private data class ChainLink<T>(
        val liveData: () -> LiveData<T>,
        val observer: (T) -> Unit
    )

    @Suppress("UNCHECKED_CAST")
    private fun observe(index: Int) {
        /**
         * The array loses each link's type parameter, so the slot index decides which of T1 to T4
         * to cast to.
         */
        when (index) {
            0 -> {
                val link = chain[index] as ChainLink<T1>
                // The LiveData factory is called only when this link is reached. A new active
                // observer receives any value the LiveData already holds.
                link.liveData().observe(lifecycleOwner) { if (lastIndex == index) link.observer.invoke(it) }
            }
            1 -> {
                val link = chain[index] as ChainLink<T2>
                link.liveData().observe(lifecycleOwner) { if (lastIndex == index) link.observer.invoke(it) }
            }
            2 -> {
                val link = chain[index] as ChainLink<T3>
                link.liveData().observe(lifecycleOwner) { if (lastIndex == index) link.observer.invoke(it) }
            }
            3 -> {
                val link = chain[index] as ChainLink<T4>
                link.liveData().observe(lifecycleOwner) { if (lastIndex == index) link.observer.invoke(it) }
            }
        }
    }
}
