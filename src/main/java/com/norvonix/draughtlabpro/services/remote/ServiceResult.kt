/*
 * Callback contract for asynchronous remote calls: a call reports its outcome through onOk or
 * onError. The `in` variance lets the shared noop listener, typed on Any?, be passed wherever any
 * result type is expected.
 */
package com.norvonix.draughtlabpro.services.remote

import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.services.Resource

interface ServiceResult<in T> {
    fun onOk(result: T)
    fun onError(error: Exception)

    companion object {
        val noop = object: ServiceResult<Any?>{
            override fun onOk(result: Any?) {
            }

            override fun onError(error: Exception) {
            }
        }

        // The returned listener runs the matching pre hook first, then assigns a Resource.success
        // or Resource.error to the LiveData, so observers see the update after any hook side
        // effects.
        fun <T> toLiveData(data: MutableLiveData<Resource<T>>, preOnOk: (T?) -> Unit = {}, preOnError: (Exception) -> Unit = {}): ServiceResult<T?> {
            return object: ServiceResult<T?> {
                override fun onOk(result: T?) {
                    preOnOk(result)
                    // LiveData.value must be set on the main thread, so callers must deliver
                    // results there.
                    data.value = Resource.success(result)
                }

                override fun onError(error: Exception) {
                    preOnError(error)
                    data.value = Resource.error(error)
                }
            }
        }
    }
}
