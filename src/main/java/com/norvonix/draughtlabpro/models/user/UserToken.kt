package com.norvonix.draughtlabpro.models.user

/**
 * The pair of tokens a login or refresh returns: the access token authorizes requests, the refresh
 * token gets a new pair.
 */
data class UserToken(val accessToken: String, val refreshToken: String)
