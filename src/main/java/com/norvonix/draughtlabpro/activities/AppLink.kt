/*
 * Turns a deep-link intent into a typed link: the URI path picks register or reset-password, and
 * the email and code query parameters fill it.
 */
package com.norvonix.draughtlabpro.activities

import android.content.Context
import android.content.Intent
import com.norvonix.draughtlabpro.R

sealed class AppLink {
    companion object {
        fun processIntent(context: Context, intent: Intent): AppLink? {
            // Returns null when the intent has no data URI or its path matches neither resource;
            // missing query parameters become empty strings.
            return intent.data?.let { data ->
                when (data.path) {
                    context.getString(R.string.url_link_path_register) -> RegisterAppLink(
                        email = data.getQueryParameter("email") ?: "",
                        securityCode = data.getQueryParameter("code") ?: ""
                    )
                    context.getString(R.string.url_link_path_resetpassword) -> ResetPasswordAppLink(
                        email = data.getQueryParameter("email") ?: "",
                        securityCode = data.getQueryParameter("code") ?: ""
                    )
                    else -> null
                }
            }
        }
    }
}
