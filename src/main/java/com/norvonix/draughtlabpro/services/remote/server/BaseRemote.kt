/*
 * Builds and dispatches Volley requests to one of two servers, chosen by the Target given at
 * construction, for subclasses that wrap specific calls. Each protected create helper turns the
 * Uri into a string and hands it to a private builder, which stamps the request with the device id
 * and the session's current token and tenant. A successful response goes through the optional
 * parser to the ServiceResult. For authenticated requests a failure goes through
 * processErrorAndRetry, which may refresh the login and resend once. Requests are sent only when
 * passed to executeRequest or execute, which add them to the shared queue and return a token that
 * cancels them.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.DeviceService
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.norvonix.draughtlabpro.services.remote.server.net.AnonymousJsonRequest
import com.norvonix.draughtlabpro.services.remote.server.net.AuthenticatedJsonRequest
import com.norvonix.draughtlabpro.services.remote.server.net.AuthenticatedMultipartJsonRequest
import com.norvonix.draughtlabpro.services.remote.server.net.RemoteRequestQueue
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A base class for remote access to the auth and API servers.
 *
 * Subclasses provide their specific wrappers to the network calls required.
 */
abstract class BaseRemote protected constructor(
        protected val context: Context,
        private val target: Target
) {
    companion object {

        /**
         * Intent action sent through LocalBroadcastManager when a login refresh fails, so only
         * receivers registered in this app process see it.
         */
        const val BROADCAST_NOT_AUTHORIZED = "volley-not-authorized"
        /**
         * 30000 ms, that is 30 seconds.
         */
        const val LONG_TIMEOUT_MS = 30000
    }

    /*
    Basic volley elements
     */
    private val requestQueue : RequestQueue
        get() = RemoteRequestQueue.getRequestQueue(context)

    protected val baseUrlBuilder : Uri.Builder
        get() =
                when (target) {

                    Target.AUTH -> Uri.Builder()
                            .scheme(context.getString(R.string.url_auth_api_scheme))
                            .encodedAuthority(context.getString(R.string.url_auth_api_hostname))
                            .appendPath(context.getString(R.string.url_path_api))

                    // Differs from the AUTH branch only in the scheme and hostname resources; both
                    // share the same path resource.
                    Target.API -> Uri.Builder()
                            .scheme(context.getString(R.string.url_api_scheme))
                            .encodedAuthority(context.getString(R.string.url_api_hostname))
                            .appendPath(context.getString(R.string.url_path_api))

                }

    /*
    Create authenticated requests.
     */
    @Suppress("SameParameterValue")
    protected fun<T> createAuthenticatedGetRequest(url: Uri, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AuthenticatedJsonRequest {
        // GET carries no body, so null is passed.
        return createAuthenticatedJsonRequest(Request.Method.GET, url.toString(), null, parser,
                listener)
    }

    /**
     * Same as above, but the custom headers are merged by HeaderAuthenticatedJsonRequest over its
     * default headers.
     */
    protected fun<T> createAuthenticatedGetRequest(url: Uri,
                                                   parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>,
                                                   customHeaders: Map<String, String>?): AuthenticatedJsonRequest {
        return createAuthenticatedJsonRequest(Request.Method.GET, url.toString(), null, parser,
                listener, customHeaders)
    }

    protected fun<T> createAuthenticatedPostRequest(url: Uri, body: JSONObject?, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AuthenticatedJsonRequest {
        return createAuthenticatedJsonRequest(Request.Method.POST, url.toString(), body, parser,
                listener)
    }

    protected fun<T> createAuthenticatedPostRequest(url: Uri, body: JSONObject?,
                                                    parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>,
                                                    customHeaders: Map<String, String>?): AuthenticatedJsonRequest {
        return createAuthenticatedJsonRequest(Request.Method.POST, url.toString(), body, parser, listener, customHeaders)
    }

    /**
     * Only PUT variant without custom headers.
     */
    protected fun<T> createAuthenticatedPutRequest(url: Uri, body: JSONObject?, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AuthenticatedJsonRequest {
        return createAuthenticatedJsonRequest(Request.Method.PUT, url.toString(), body, parser,
                listener)
    }

    /**
     * DELETE may still carry a JSON body here.
     */
    @Suppress("SameParameterValue")
    protected fun<T> createAuthenticatedDeleteRequest(url: Uri, body: JSONObject?, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AuthenticatedJsonRequest {
        return createAuthenticatedJsonRequest(Request.Method.DELETE, url.toString(), body, parser,
                listener)
    }

    /*
    Create anonymous requests.
     */
    protected fun <T> createAnonymousPostRequest(url: Uri, body: JSONObject?, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AnonymousJsonRequest {
        // Anonymous requests carry no user token or tenant and are never retried after a 401;
        // errors go straight to the listener.
        return createAnonymousJsonRequest(Request.Method.POST, url.toString(), body, parser,
                listener)
    }

    /*
    Create authenticated multipart requests
     */
    protected fun<T> createAuthenticatedMultipartPutRequest(url: Uri, fileName: String, fileData: ByteArray, fileMimeType: String,
                                                            parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>) : AuthenticatedMultipartJsonRequest {
        // The file is sent as the single multipart part that FileAuthenticatedMultipartRequest
        // names "file".
        return createAuthenticatedMultipartRequest(Request.Method.PUT, url.toString(),
                                                        fileName, fileData, fileMimeType, parser, listener)
    }

    @Suppress("unused")
    protected fun<T> createAuthenticatedMultipartPostRequest(url: Uri, fileName: String, fileData: ByteArray, fileMimeType: String,
                                                             parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>) : AuthenticatedMultipartJsonRequest {
        return createAuthenticatedMultipartRequest(Request.Method.POST, url.toString(),
                                                        fileName, fileData, fileMimeType, parser, listener)
    }

    /*
    Execute
     */
    protected fun <T> executeRequest(request: Request<T>): ServiceToken {
        // The request queue comes from RemoteRequestQueue for this context; Volley sends the
        // request asynchronously and calls the request's listeners later.
        requestQueue.add(request)
        // Cancelling through the token calls Request.cancel, after which Volley delivers no
        // response to the request's listeners.
        return ServiceToken { request.cancel() }
    }

    /**
     * Extension form of executeRequest, so subclasses can write request.execute().
     */
    @Suppress("unused")
    protected fun <T> Request<T>.execute(): ServiceToken {
        requestQueue.add(this)
        return ServiceToken { this.cancel() }
    }

    /*
    Authenticated Private implementation
     */
    private fun<T> createAuthenticatedJsonRequest(method: Int, url: String,
                                                          body: JSONObject?, parser: JsonParser<in JSONObject, out T>?,
                                                          listener: ServiceResult<in T>, customHeaders: Map<String, String>? = null):
            AuthenticatedJsonRequest {

        // Reusable request creator
        val createRequest = fun(errorListener: Response.ErrorListener): AuthenticatedJsonRequest {
            // Factory called twice at most: once with the retrying error listener, and once on
            // retry with a listener that reports errors directly, so a second 401 does not start
            // another refresh. Token, tenant and device id are read each time the factory is
            // called, so the rebuilt request uses whatever the session holds after the refresh.
            return HeaderAuthenticatedJsonRequest(
                    method,
                    url,
                    body,
                    errorListener,
                    customHeaders,
                    DeviceService.getDeviceId(context),
                    SessionsService.currentUserToken,
                    SessionsService.currentTenant?.id,
                    SessionsService.currentTenant?.name,
                    Response.Listener { response: JSONObject ->
                // When the request is a success...
                try {
                    // With a null parser the listener gets onOk(null), so a null parser is only
                    // given with a listener of a nullable type. Only JSONException is turned into
                    // onError; other exceptions from the parser or listener propagate.
                    @Suppress("UNCHECKED_CAST")
                    val notifyResult = parser?.parseJson(response) as T
                    listener.onOk(notifyResult)
                } catch (e: JSONException) {
                    AnalyticsService.logException("BaseRemote", e)
                    // On a parse failure onOk is not called; the listener gets the JSONException
                    // instead.
                    listener.onError(e)
                }
            }) }

        // Create the error listener closure
        val errorListenerResult = Response.ErrorListener { error ->
            processErrorAndRetry(error, {
                // The rebuilt request is a new object sent through executeRequest; its own error
                // listener skips processErrorAndRetry.
                executeRequest(createRequest(Response.ErrorListener { error -> listener.onError(error) }))
            }, {
                // Passes the original Volley error, not any error from the refresh.
                listener.onError(error)
            })
        }

        // Return the result with the error listener
        return createRequest(errorListenerResult)
    }

    /*
    Anonymous Private implementation
     */
    private fun <T> createAnonymousJsonRequest(method: Int, url: String, body: JSONObject?, parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>): AnonymousJsonRequest {
        // Only the device id is attached; there is no factory here because a failure is never
        // retried.
        return AnonymousJsonRequest(
                method,
                DeviceService.getDeviceId(context),
                url,
                body,
                Response.Listener { response: JSONObject ->
                    // When the request is a success...
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val notifyResult = parser?.parseJson(response) as T
                        listener.onOk(notifyResult)
                    } catch (e: JSONException) {
                        AnalyticsService.logException("BaseRemote", e)
                        listener.onError(e)
                    }
                },
                Response.ErrorListener { error ->
                    listener.onError(error)
                })
    }

    /*
    Multipart authenticated Private implementation
     */
    private fun<T> createAuthenticatedMultipartRequest(method: Int, url: String,
                                                             fileName: String, fileData: ByteArray, fileMimeType: String,
                                                             parser: JsonParser<in JSONObject, out T>?, listener: ServiceResult<in T>):
            AuthenticatedMultipartJsonRequest {

        // Reusable request creator
        val createRequest = fun(errorListener: Response.ErrorListener): AuthenticatedMultipartJsonRequest {
            // Same flow as the JSON builder, but it has no JSON body and no custom headers; the
            // body is built from the file data.
            return FileAuthenticatedMultipartRequest(
                    method,
                    url,
                    errorListener,
                    fileName,
                    fileData,
                    fileMimeType,
                    DeviceService.getDeviceId(context),
                    SessionsService.currentUserToken,
                    SessionsService.currentTenant?.id,
                    SessionsService.currentTenant?.name,
                    Response.Listener { response: JSONObject ->
                        // When the request is a success...
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val notifyResult = parser?.parseJson(response) as T
                            listener.onOk(notifyResult)
                        } catch (e: JSONException) {
                            AnalyticsService.logException("BaseRemote", e)
                            listener.onError(e)
                        }
                    }) }

        // Create the error listener closure
        val errorListenerResult = Response.ErrorListener { error ->
            processErrorAndRetry(error, {
                // Single retry, with errors passed straight to the listener as in the JSON
                // builder.
                executeRequest(createRequest(Response.ErrorListener { error -> listener.onError(error) }))
            }, {
                listener.onError(error)
            })
        }

        // Return the result with the error listener
        return createRequest(errorListenerResult)
    }

    /*
    Error and re auth

    Handler for when authentication fails. This calls the Sessions Service to perform a refresh,
    then either:
    - if the refresh succeeds, notifies the caller that they should retry their original request.
    - if the refresh fails, notifies the caller that they have failed request, after broadcasting
      that the user is not authorized.
     */
    private fun processErrorAndRetry(error: VolleyError, doRetry: () -> Unit, doError: () -> Unit) {

        // A new SessionsService is created on every call, so several requests failing with 401 at
        // once each start their own loginRefresh.
        if (isNotAuthorizedError(error)) {
            // Attempt a re auth
            SessionsService().loginRefresh(object: ServiceResult<User?> {

                override fun onOk(result: User?) {
                    // The result user is ignored; only the success of the refresh matters.
                    doRetry()
                }

                override fun onError(error: Exception) {
                    // Broadcast a not Authorized error.
                    val intent = Intent(BROADCAST_NOT_AUTHORIZED)
                    // The broadcast is sent before doError is called;
                    // LocalBroadcastManager.sendBroadcast delivers it to receivers later, not
                    // inline.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                    doError()
                }
            })
        } else {
            // If any other network failure, just hand it back.
            doError()
        }
    }

    /**
     * A 401 is recognised in two ways: the response status, or an IOException with no usable
     * response.
     */
    private fun isNotAuthorizedError(error: VolleyError): Boolean {

        // networkResponse is null when no response was parsed, in which case this check is false.
        // For example, a 403 gives false here and falls through to the cause check.
        if (error.networkResponse?.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return true
        }
        // HttpURLConnection throws an IOException with this message when a 401 comes back without
        // a WWW-Authenticate header. The match is exact and case-sensitive, and a null message
        // gives false.
        return if (error.cause is IOException) {
            (error.cause as IOException).message == "No authentication challenges found"
        } else false
    }
}
