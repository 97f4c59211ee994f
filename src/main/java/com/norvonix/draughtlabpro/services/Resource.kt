/*
 * Holds one request's state: a status plus optional data, service token and error. The constructor
 * is private, so the companion factories are the only way to build one, and each sets only the
 * fields that fit its status.
 */
package com.norvonix.draughtlabpro.services

import com.norvonix.draughtlabpro.services.remote.ServiceToken

class Resource<out T> private constructor(
    val status: Status,
    val data: T?,
    val serviceToken: ServiceToken?,
    val error: Throwable?
) {

    /**
     * True for both in-flight states, so callers need not check LOADING and SAVING separately.
     */
    val isInProgress : Boolean get() = status == Status.LOADING || status == Status.SAVING

    companion object {
        fun <T> success(data: T? = null) = Resource<T>(Status.SUCCESS, data, null, null)
        fun <T> error(error: Throwable?) = Resource<T>(Status.ERROR, null, null, error)
        fun <T> loading(serviceToken: ServiceToken? = null, data: T? = null) = Resource<T>(Status.LOADING, data, serviceToken, null)
        fun <T> saving(serviceToken: ServiceToken? = null) = Resource<T>(Status.SAVING, null, serviceToken, null)
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
        SAVING
    }

    /**
     * Keeps status, token and error but replaces the data, which can also change the type
     * parameter.
     */
    fun <T> clone(data: T?) : Resource<T> {
        return Resource<T>(status, data, serviceToken, error)
    }
}
