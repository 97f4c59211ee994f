package com.norvonix.draughtlabpro.services

import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.services.remote.ServiceResult

/**
 * A ServiceResult that posts the outcome of a request into this LiveData.
 */
fun <T> MutableLiveData<Resource<T>>.toLiveData(): ServiceResult<T> = ServiceResult.toLiveData(this)
