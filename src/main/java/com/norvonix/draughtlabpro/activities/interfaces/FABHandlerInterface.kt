/*
 * A single callback, onFABClicked, for implementers that react to FAB clicks.
 */
package com.norvonix.draughtlabpro.activities.interfaces

interface FABHandlerInterface {
    fun onFABClicked()
}
