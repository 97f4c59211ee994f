/*
 * Names the two targets passed to BaseRemote: AUTH and API.
 */
package com.norvonix.draughtlabpro.services.remote.server

enum class Target {
    AUTH,
    API
}
