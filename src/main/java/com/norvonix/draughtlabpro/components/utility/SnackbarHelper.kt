/*
 * Builds and shows long-duration Snackbars for an Activity from a string resource, a formatted
 * resource or a plain string. Every make overload anchors the Snackbar to the first view it finds
 * among two fragment containers. It returns null when the activity or both containers are missing,
 * so show then does nothing. The show overloads that take an error first look for a
 * DetailedVolleyError with HTTP status 400 and a non-empty errorMessage, and if they find one they
 * show that server message instead of the given one.
 */
package com.norvonix.draughtlabpro.components.utility

import android.app.Activity
import android.view.View

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {
    fun make(activity: Activity?, message: Int): Snackbar? {
        activity?.let {
            findParentView(activity)?.let { parentView ->
                return Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
            }
        }
        return null
    }

    /**
     * The message resource must have placeholders that match formatArgs.
     */
    fun make(activity: Activity?, message: Int, vararg formatArgs: Any): Snackbar? {
        activity?.let {
            findParentView(activity)?.let { parentView ->
                return Snackbar.make(parentView, activity.getString(message, *formatArgs), Snackbar.LENGTH_LONG)
            }
        }
        return null
    }

    fun make(activity: Activity?, message: String): Snackbar? {
        activity?.let {
            findParentView(activity)?.let { parentView ->
                return Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
            }
        }
        return null
    }

    fun show(activity: Activity?, message: Int) {
        make(activity, message)?.show()
    }

    fun show(activity: Activity?, message: Int, vararg formatArgs: Any) {
        make(activity, message, *formatArgs)?.show()
    }

    fun show(activity: Activity?, message: String) {
        make(activity, message)?.show()
    }

    fun show(activity: Activity?, message: Int, error: Throwable?) {
        activity?.let {
            // The resource is resolved to text only because the Volley check needs a String, and
            // the fallback still shows it by resource ID.
            val stringMessage = activity.getString(message)

            if (processVolleyError(activity, stringMessage, error)) {
                return
            }

            make(activity, message)?.show()
        }
    }

    fun show(activity: Activity?, message: String, error: Throwable?) {
        if (processVolleyError(activity, message, error)) {
            return
        }

        make(activity, message)?.show()
    }

    /**
     * This returns true only after it has already shown a Snackbar, so callers skip their own. Any
     * other throwable, status code, or a null or empty message gives false.
     */
    private fun processVolleyError(activity: Activity?, message: String, throwable: Throwable?): Boolean {
        throwable?.let {
            val error =
                if (throwable is DetailedVolleyError)
                    throwable
                else
                    null

            error?.let { errorResponse ->
                val networkResponse = errorResponse.networkResponse

                if (networkResponse != null && networkResponse.statusCode == 400) {
                    val errorMessage = error.errorMessage

                    if (errorMessage.isNullOrEmpty()) {
                        return false
                    }
                    else {
                        show(activity, errorMessage)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * child_fragment is preferred, and fragment is tried only when the activity has no
     * child_fragment view.
     */
    private fun findParentView(activity: Activity): View? {
        return activity.findViewById<View?>(R.id.child_fragment)
            ?: activity.findViewById<View?>(R.id.fragment)
    }
}
