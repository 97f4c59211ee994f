package com.norvonix.draughtlabpro.services.remote.server.net

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The one Volley queue of the app, on the application context.
 */
object RemoteRequestQueue {
    private var requestQueue: RequestQueue? = null

    @Synchronized
    fun getRequestQueue(context: Context): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
}
