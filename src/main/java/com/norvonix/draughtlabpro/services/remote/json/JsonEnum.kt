/*
 * Declares jsonId, the string by which an enum constant is matched in JSON.
 */
package com.norvonix.draughtlabpro.services.remote.json

interface JsonEnum {
    val jsonId: String
}
