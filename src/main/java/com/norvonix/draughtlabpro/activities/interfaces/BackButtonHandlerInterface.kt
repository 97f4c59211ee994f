/*
 * Lets an implementer handle the back button and report a Boolean result.
 */
package com.norvonix.draughtlabpro.activities.interfaces

interface BackButtonHandlerInterface {
    fun onBackPressed(): Boolean
}
