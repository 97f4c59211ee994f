/*
 * Builds the requests behind sign-in, token refresh, push-token registration, finishing a
 * registration and accepting terms, all against the AUTH target. Every method follows the same
 * path: it extends baseUrlBuilder with path segments and encodes a JSON body through
 * JsonLoginParser or JsonUser. It then wraps URL, body, parser and listener in an anonymous or
 * authenticated POST or PUT and returns the ServiceToken from executeRequest. Four methods parse
 * the reply with JsonLoginParser into a UserToken and User pair. notificationToken and acceptTerms
 * use an empty JsonParser because their listeners take Unit.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tenant.TenantBase
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.models.user.UserToken
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.SessionsRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonLoginParser
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.norvonix.draughtlabpro.services.remote.json.JsonUser

import java.net.URLEncoder

class SessionsRemoteServer(context: Context) : BaseRemote(context, Target.AUTH), SessionsRemote {

    /**
     * Anonymous POST to tokens, since the caller has no session yet; a successful reply is parsed
     * into the token and the signed-in user.
     */
    override fun login(
        email: String,
        password: String,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in Pair<UserToken, User>>
    ): ServiceToken {

        val url = baseUrlBuilder
            .appendPath("tokens")
            .build()

        val payload = JsonLoginParser.encodeLoginRequest(
            email, password, deviceId, deviceType, deviceName
        )
        val request =
            createAnonymousPostRequest(url, payload, JsonLoginParser(), listener)
        return executeRequest(request)
    }

    /**
     * Trades a refresh token for a new UserToken and User through an authenticated POST to
     * tokens/refresh, with the device fields sent in the body.
     */
    override fun loginRefresh(
        refreshToken: String,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in Pair<UserToken, User>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tokens")
            .appendPath("refresh")
            .build()

        val payload = JsonLoginParser.encodeLoginRefreshRequest(
            refreshToken, deviceId, deviceType, deviceName
        )
        val request =
            createAuthenticatedPostRequest(url, payload, JsonLoginParser(), listener)
        return executeRequest(request)
    }

    /**
     * Same URL, body and parser as loginRefresh; the only difference is the two tenant headers
     * passed as extraHeaders.
     */
    override fun loginRefreshForTenant(
        tenant: TenantBase,
        refreshToken: String,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in Pair<UserToken, User>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tokens")
            .appendPath("refresh")
            .build()

        val payload = JsonLoginParser.encodeLoginRefreshRequest(
            refreshToken, deviceId, deviceType, deviceName
        )
        val extraHeaders = mapOf(
            "NorvoNix-Tenant" to tenant.id,
            "NorvoNix-TenantName" to URLEncoder.encode(tenant.name, "ISO-8859-1")
        )
        val request =
            createAuthenticatedPostRequest(
                url,
                payload,
                JsonLoginParser(),
                listener,
                extraHeaders
            )
        return executeRequest(request)
    }

    override fun notificationToken(
        notificationToken: String,
        refreshToken: String,
        listener: ServiceResult<in Unit>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tokens")
            .appendPath("notification")
            .build()
        val payload = JsonLoginParser.encodeNotificationRequest(notificationToken, refreshToken)
        // The parser only yields Unit because the Unit listener expects no body. The refresh token
        // is sent so the notification token is tied to that session.
        val request =
            createAuthenticatedPutRequest(url, payload, JsonParser { }, listener)
        return executeRequest(request)
    }

    /**
     * Completes sign-up with the security code through an anonymous POST to users/verify; the
     * reply is parsed like a login, so success delivers a token and user.
     */
    override fun finishRegisterUser(
        email: String,
        securityCode: String,
        displayName: String,
        password: String,
        checkPwndPwd: Boolean,
        deviceId: String,
        deviceType: String,
        deviceName: String,
        listener: ServiceResult<in Pair<UserToken, User>>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("users")
            .appendPath("verify")
            .build()
        val payload = JsonUser.encodeFinishRegisterUserRequest(
            email,
            securityCode,
            displayName,
            password,
            checkPwndPwd,
            deviceId,
            deviceType,
            deviceName
        )
        val request =
            createAnonymousPostRequest(url, payload, JsonLoginParser(), listener)
        return executeRequest(request)
    }

    /**
     * Authenticated POST recording acceptance for the listed tenant ids; an empty list is not
     * checked here and is still encoded and sent.
     */
    override fun acceptTerms(tenantIds: List<String>, listener: ServiceResult<in Unit>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("users")
            .appendPath("acceptterms")
            .build()
        val payload = JsonUser.encodeAcceptTermsRequest(tenantIds)
        val request =
            createAuthenticatedPostRequest(url, payload, JsonParser { }, listener)
        return executeRequest(request)
    }

}
