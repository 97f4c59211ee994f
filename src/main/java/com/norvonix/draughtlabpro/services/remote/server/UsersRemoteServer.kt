/*
 * Handles account and tenant-user calls against the AUTH target, which the constructor fixes
 * instead of taking a Target. Each method appends a path to the base URL and picks an
 * authenticated or anonymous GET, POST, PUT or DELETE. Bodies are encoded through JsonUser or
 * JsonTenantUserParser, and each method returns the token from executeRequest while the parsed
 * result goes to the listener. Paths under users/current carry no id, while paths under
 * tenantusers take the userId as a path segment.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.UsersRemote
import com.norvonix.draughtlabpro.services.remote.json.JsonTenantUserListParser
import com.norvonix.draughtlabpro.services.remote.json.JsonTenantUserParser
import com.norvonix.draughtlabpro.services.remote.json.JsonParser
import com.norvonix.draughtlabpro.services.remote.json.JsonUser

class UsersRemoteServer(context: Context) : BaseRemote(context, Target.AUTH), UsersRemote {

    override fun registerUser(email: String, isOwner: Boolean, isAdmin: Boolean, listener: ServiceResult<TenantUser>): ServiceToken {
        val builder = baseUrlBuilder.appendPath("tenantusers")

        // The email and the isOwner and isAdmin flags travel only in the POST body to the
        // tenantusers collection, and the reply is parsed as the created TenantUser.
        val request = createAuthenticatedPostRequest(builder.build(), JsonUser.encodeRegisterUserRequest(email, isOwner, isAdmin), JsonTenantUserParser.PARSER, listener)
        return executeRequest(request)
    }

    override fun getCurrentUser(listener: ServiceResult<User>): ServiceToken {
        val builder = baseUrlBuilder.appendPath("users").appendPath("current")

        val request = createAuthenticatedGetRequest(builder.build(), JsonUser.PARSER, listener)
        return executeRequest(request)
    }

    override fun updateUserProfile(user: User, currentPassword: String?, newPassword: String?, listener: ServiceResult<User>): ServiceToken {
        val builder = baseUrlBuilder
                .appendPath("users")
                .appendPath("current")

        // This PUT targets the same users/current path that getCurrentUser reads. Both passwords
        // may be null and are passed unchanged to the encoder together with the user.
        val request = createAuthenticatedPutRequest(builder.build(), JsonUser.encodeUpdateUserProfileRequest(user, currentPassword, newPassword), JsonUser.PARSER, listener)
        return executeRequest(request)
    }

    override fun changePassword(user: User, currentPassword: String?, newPassword: String?, checkPwndPwd: Boolean, listener: ServiceResult<Void?>): ServiceToken {
        val builder = baseUrlBuilder
            .appendPath("users")
            .appendPath("current")
            .appendPath("password")

        // No parser is given, and the listener is typed Void?, so no result model is expected from
        // the reply. checkPwndPwd is sent in the body beside the passwords.
        val request = createAuthenticatedPostRequest(builder.build(), JsonUser.encodeChangePasswordRequest(user, currentPassword, newPassword, checkPwndPwd), null, listener)
        return executeRequest(request)
    }

    override fun requestPasswordReset(email: String, listener: ServiceResult<Unit>): ServiceToken {
        val builder = baseUrlBuilder
                .appendPath("users")
                .appendPath("forgotpassword")

        // This is built with the anonymous variant, unlike the authenticated calls in this class.
        // The JsonParser with an empty body ignores the reply content and yields Unit for the
        // listener.
        val request = createAnonymousPostRequest(builder.build(), JsonUser.encodeRequestResetPasswordRequest(email), JsonParser { }, listener)
        return executeRequest(request)
    }

    override fun resetPassword(email: String, securityCode: String, password: String, checkPwndPwd: Boolean, deviceId: String, deviceType: String, deviceName: String, listener: ServiceResult<Unit>): ServiceToken {
        val builder = baseUrlBuilder
                .appendPath("users")
                .appendPath("resetpassword")

        // The security code, new password and the device id, type and name all go into one
        // anonymous POST body. The reply is discarded in the same way as for the reset request.
        val request = createAnonymousPostRequest(builder.build(), JsonUser.encodeResetPasswordRequest(email, securityCode, password, checkPwndPwd, deviceId, deviceType, deviceName), JsonParser { }, listener)
        return executeRequest(request)
    }

    override fun queryUsers(listener: ServiceResult<List<TenantUser>>): ServiceToken {
        val builder = baseUrlBuilder.appendPath("tenantusers")

        // A new JsonTenantUserListParser instance is created for each call instead of using a
        // shared PARSER constant like the single-user calls do.
        val request = createAuthenticatedGetRequest(builder.build(), JsonTenantUserListParser(), listener)
        return executeRequest(request)
    }

    override fun getUser(userId: String, listener: ServiceResult<TenantUser>): ServiceToken {
        val builder = baseUrlBuilder.appendPath("tenantusers").appendPath(userId)

        val request = createAuthenticatedGetRequest(builder.build(), JsonTenantUserParser.PARSER, listener)
        return executeRequest(request)
    }

    override fun updateUser(
        userId: String,
        attributes: TenantUser.TenantUserAttributes,
        listener: ServiceResult<TenantUser>
    ): ServiceToken {
        val builder = baseUrlBuilder
            .appendPath("tenantusers")
            .appendPath(userId)

        // The userId appears both as the URL segment and inside the encoded body, together with
        // the attributes, and the reply is parsed back into a TenantUser.
        val request = createAuthenticatedPutRequest(builder.build(), JsonTenantUserParser.encodeUpdateUserRequest(userId, attributes), JsonTenantUserParser.PARSER, listener)
        return executeRequest(request)
    }

    override fun deleteUser(userId: String, listener: ServiceResult<Unit>): ServiceToken {
        val builder = baseUrlBuilder
                .appendPath("tenantusers")
                .appendPath(userId)

        // The DELETE has no body and its parser only yields Unit; only the outcome reaches the
        // listener, as Unit.
        val request = createAuthenticatedDeleteRequest(builder.build(), null, JsonParser { }, listener)
        return executeRequest(request)
    }
}
