package com.norvonix.draughtlabpro.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.volley.AuthFailureError
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.raygun.raygun4android.RUM
import com.raygun.raygun4android.RaygunClient
import com.raygun.raygun4android.RaygunRUMEventType
import com.raygun.raygun4android.messages.shared.RaygunUserInfo
import java.net.UnknownHostException

/**
 * Defines a service for monitoring and recording data about app execution.
 */
object AnalyticsService
{
    // Wraps logged messages and caught errors so each upstream report carries the tag or message
    // text, with the original throwable as cause when there is one.
    class NonFatal(
        msg: String,
        throwable: Throwable? = null
    ) : Throwable(msg, throwable)

    // Set only by init; until init runs every flag is false, so each logging call here does
    // nothing.
    private var enableConsole: Boolean = false
    private var enableFirebase: Boolean = false
    private var enableRaygun: Boolean = false
    private var enableVolley: Boolean = false

    // Reports a fragment only when its class name differs from the last one attached. Destroying
    // any fragment clears the name, so the same class attached again is reported again.
    val fragmentLifecycleListener = object: FragmentManager.FragmentLifecycleCallbacks()
    {
        var currentFragment: String? = null

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            if (currentFragment != f.javaClass.simpleName)
            {
                currentFragment = f.javaClass.simpleName
                logNewFragment(f)
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            currentFragment = null
        }
    }

    // Emulator runs log to the console and turn on Volley debug output; other runs report to
    // Raygun instead. The user observer is never removed, so calling this twice registers it
    // twice; a null user is skipped.
    fun init(application: Application, isEmulator: Boolean)
    {
        enableConsole = isEmulator
        enableRaygun = !isEmulator
        enableFirebase = !isEmulator
        enableVolley = isEmulator

        if (enableRaygun)
        {
            RaygunClient.init(application)
            RaygunClient.enableCrashReporting()
        }
        if (enableVolley)
        {
            VolleyLog.DEBUG = true
        }

        SessionsService.currentUserObservable.observeForever {
            it?.let { user -> logUser(user) }
        }
    }

    // Has no effect unless init enabled Raygun; logNewFragment sends nothing until RUM has been
    // turned on here.
    fun enableUserMonitoring(activity: Activity)
    {
        if (enableRaygun)
        {
            RaygunClient.enableRUM(activity)
        }
    }

    // Log.ERROR is passed, but because a throwable is always present the upstream decision rests
    // on the throwable alone.
    fun logException(
        tag: String,
        throwable: Throwable
    ) {
            if (enableConsole)
                Log.e(tag, throwable.toString(), throwable)
            if (enableRaygun && shouldLogUpstream(Log.ERROR, throwable))
                RaygunClient.send(NonFatal(tag, throwable), listOf("Non-fatal", tag), throwableDetails(throwable))
    }

    /**
     * Write a message to console or upstream log.
     * @param priority The log priority (e.g. Log.VERBOSE).
     * @param tag An identifier for the description of the log message.
     * @param msg The log message to provide.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String
    ) {
        if (enableConsole)
        {
            Log.println(priority, tag, msg)
        }
        if (enableRaygun && shouldLogUpstream(priority))
        {
            RaygunClient.send(NonFatal("$tag: $msg"), listOf("Non-fatal", tag))
        }
    }

    /**
     * Write a message to console or upstream log.
     * @param priority The log priority (e.g. Log.VERBOSE).
     * @param tag An identifier for the description of the log message.
     * @param msg The log message to provide.
     * @param data Custom key/value data to attach to log.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String,
        data: Map<String, String>
    ) {
        if (enableConsole)
        {
            Log.println(priority, tag, msg)
        }
        if (enableRaygun && shouldLogUpstream(priority))
        {
            RaygunClient.send(
                NonFatal("$tag: $msg"),
                listOf("Non-fatal", tag),
                data
            )
        }
    }

    /**
     * Write a message to console or upstream log.
     * @param priority The log priority (e.g. Log.VERBOSE).
     * @param tag An identifier for the description of the log message.
     * @param msg The log message to provide.
     * @param throwable A throwable object with optional Exception information.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String,
        throwable: Throwable?
    ) {
        // A four-argument call with a throwable resolves to this overload rather than to the one
        // with defaulted parameters below.
        if (enableConsole)
        {
            Log.println(priority, tag, msg)
            if (throwable != null)
                Log.println(priority, tag, Log.getStackTraceString(throwable))
        }
        if (enableRaygun && shouldLogUpstream(priority, throwable))
        {
            RaygunClient.send(
                NonFatal("$tag: $msg", throwable),
                listOf("Non-fatal", tag),
                throwableDetails(throwable)
            )
        }
    }

    /**
     * Write a message to console or upstream log.
     * @param priority The log priority (e.g. Log.VERBOSE).
     * @param tag An identifier for the description of the log message.
     * @param msg The log message to provide.
     * @param throwable A throwable object with optional Exception information.
     * @param data Custom key/value data to attach to log.
     * @param logAuthFail Affects whether auth failures are sent upstream.
     */
    fun log(
        priority: Int,
        tag: String,
        msg: String,
        throwable: Throwable?,
        data: Map<String, String> = emptyMap(),
        logAuthFail: Boolean = false
    ) {
        // Reached only when data or logAuthFail is passed explicitly; plain four-argument calls
        // resolve to the overload above.
        if (enableConsole)
        {
            Log.println(priority, tag, msg)
            if (throwable != null)
                Log.println(priority, tag, Log.getStackTraceString(throwable))
        }
        // On a key clash, entries from data replace the throwable details, since the right-hand
        // map wins in +.
        if (enableRaygun && shouldLogUpstream(priority, throwable, logAuthFail))
        {
            RaygunClient.send(
                NonFatal("$tag: $msg", throwable),
                listOf("Non-fatal", tag),
                throwableDetails(throwable) + data
            )
        }
    }


    fun logNewFragment(fragment: Fragment) {
        if (enableRaygun && RaygunClient.isRUMEnabled()) {
            // The timing value is 0, so only the fragment name is recorded, not a load time.
            RUM.sendRUMTimingEvent(
                RaygunRUMEventType.ACTIVITY_LOADED,
                fragment.javaClass.simpleName,
                0
            )
        }
    }

    private fun logUser(user: User) {
        if (enableRaygun) {
            // Attaches the user's id, name and email to later Raygun reports.
            RaygunClient.setUser(RaygunUserInfo(user.id).apply {
                fullName =  user.name
                email   =   user.email
            })
        }
    }

    private fun shouldLogUpstream(
        priority: Int,
        t: Throwable? = null,
        logAuthFail: Boolean = false
    ): Boolean {
        // Without a throwable, only WARN, ERROR and ASSERT go upstream.
        val priorityShouldLog = when (priority)
        {
            Log.WARN    -> true
            Log.ERROR   -> true
            Log.ASSERT  -> true
            else        -> false
        }

        // With a throwable present, priority is not consulted; the throwable's type alone decides.
        if (t == null)
            return priorityShouldLog

        // Validate Throwable
        return  when
        {
            t is AuthFailureError && !logAuthFail   -> false
            // networkResponse may be null; the safe call then makes the comparison false.
            t is VolleyError &&
                    t.networkResponse.run
                    { this?.statusCode == 401 } &&
                    !logAuthFail                    -> false
            //  No internet connection
            t is UnknownHostException               -> false

            else                                    -> true
        }
    }

    // Null messages become empty strings so every key is always present; a null throwable gives an
    // empty map.
    private fun throwableDetails(t: Throwable?) : MutableMap<String, String> {
        if (t == null)
            return mutableMapOf()

        val exceptionMessage    = t.message
        val exceptionCause      = t.cause?.message

        val exceptionMap        = mutableMapOf<String, String>(
            "exception"        to   t.toString(),
            "exceptionMessage" to   (exceptionMessage          ?: ""),
            "exceptionCause"   to   (exceptionCause            ?: "")
        )
        // networkStatusCode is an empty string when no network response is attached.
        if (t is DetailedVolleyError)
        {
            //  Attach request data
            exceptionMap += mutableMapOf(
                "networkStatusCode"  to (t.networkResponse.run { this?.statusCode?.toString() } ?: ""),
                "networkErrorMessage" to (t.errorMessage           ?: ""),
                "networkErrorData"  to  t.errorData.toString(2)
            )
        }

        return exceptionMap
    }
}
