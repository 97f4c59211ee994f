package com.norvonix.draughtlabpro.testing

import android.app.Application
import androidx.lifecycle.LiveData
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.Store

/**
 * Services against the stand-in backend, in the app's process as its Application sets it up.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CoreTest {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected lateinit var store: Store

    @Before
    fun startBackend() {
        store = Device.start()
    }

    @After
    fun stopBackend() = Backend.stop()

    /** Calls a service with a listener and waits for its answer: the value, or the error thrown. */
    protected fun <T> call(start: (ServiceResult<T>) -> Unit): T {
        var done = false
        var value: T? = null
        var error: Exception? = null
        start(object : ServiceResult<T> {
            override fun onOk(result: T) { value = result; done = true }
            override fun onError(e: Exception) { error = e; done = true }
        })
        Backend.await { done }
        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /** Waits for a service's LiveData to finish loading and returns its data, or throws its error. */
    protected fun <T> resource(data: LiveData<Resource<T>>): T {
        data.observeForever { }
        Backend.await { data.value?.isInProgress == false }
        data.value!!.error?.let { throw it }
        return data.value!!.data!!
    }

    protected fun login(email: String = "owner@harbourlane.test", password: String = "Owner#2026"): User =
        call { SessionsService().login(email, password, it) }
}
