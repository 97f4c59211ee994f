/*
 * Turns server JSON into a User with its tenant memberships, and builds the JSON bodies for
 * account requests such as registration, password change and reset, terms acceptance and
 * notification tokens. Parsing throws JSONException on missing or wrongly typed required fields.
 * Each encoder instead catches JSONException, logs it through AnalyticsService and returns null,
 * so callers must check for null. Membership entries go one by one to JsonUserTenant.loadFromJson.
 */
package com.norvonix.draughtlabpro.services.remote.json

import android.util.Log
import com.norvonix.draughtlabpro.models.user.User
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.google.common.collect.ImmutableList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUser {

    /**
     * Builds a User from a response body. Id, email, name and memberships are required, and a
     * missing one throws JSONException; isGlobalAdmin defaults to false when absent.
     */
    @Throws(JSONException::class)
    fun loadFromJson(json: JSONObject): User {
       // The user fields may sit under a "user" key or at the top level, so {"user":{"id":...}}
       // and {"id":...} both parse. optJSONObject yields null when the key is absent or not an
       // object, which selects the top level.
       val optUserData = json.optJSONObject("user")
        val userDataObj = if (optUserData === null) json else optUserData
        val id = userDataObj.getString("id")
        val email = userDataObj.getString("email")
        val name = userDataObj.getString("name")
        val isGlobalAdmin = userDataObj.optBoolean("isGlobalAdmin", false)
        val membershipsArray = userDataObj.getJSONArray("memberships")
        val membershipObjects = ArrayList<JSONObject>(membershipsArray.length())
        // Every membership entry has to be a JSON object
        for (i in 0 until membershipsArray.length()) {
            // Entries are checked by hand so that a bad entry fails with its index. For example, a
            // string at index 2 throws naming java.lang.String at 2 before any membership is
            // parsed.
            val item = membershipsArray.get(i)
            if (item !is JSONObject) {
                throw JSONException("Type ${item.javaClass.name} at $i cannot be converted to ${JSONObject::class.java.name}")
            }
            membershipObjects.add(item)
        }
        // Memberships keep the array order, and a JSONException from any single tenant aborts the
        // whole user.
        val memberships = membershipObjects
            .map { JsonUserTenant.loadFromJson(it) }

        return User(
            id,
            email,
            name,
            isGlobalAdmin,
            ImmutableList.copyOf(memberships)
        )
    }

    /**
     * Built once on first access and then shared; it only forwards to loadFromJson, so it fails in
     * the same JSONException cases.
     */
    val PARSER: JsonParser<JSONObject, User> by lazy {
        object : JsonParser<JSONObject, User> {
            override fun parseJson(json: JSONObject): User {
                return loadFromJson(json)
            }
        }
    }

    /**
     * Produces {"email":..., "isOwner":..., "isAdmin":...}, or null after logging if any put
     * fails.
     */
    fun encodeRegisterUserRequest(email: String, isOwner: Boolean, isAdmin: Boolean): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("email", email)
            jsonObject.put("isOwner", isOwner)
            jsonObject.put("isAdmin", isAdmin)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding register user request", e)
            null
        }
    }

    /**
     * Second registration step that carries the security code with the account and device fields.
     * The flag is sent under the key checkPwnedPassword, and the method returns null after logging
     * on failure.
     */
    fun encodeFinishRegisterUserRequest(
        email: String,
        securityCode: String,
        name: String,
        password: String,
        checkPwndPwd: Boolean,
        deviceId: String,
        deviceType: String,
        deviceName: String
    ): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("email", email)
            jsonObject.put("code", securityCode)
            jsonObject.put("name", name)
            jsonObject.put("password", password)
            jsonObject.put("checkPwnedPassword", checkPwndPwd)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("deviceName", deviceName)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding finish register user request", e)
            null
        }
    }

    /**
     * Always sends the user's rawName, while passwords are added only as a pair.
     */
    fun encodeUpdateUserProfileRequest(
        user: User,
        currentPassword: String?,
        newPassword: String?
    ): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("name", user.rawName)

            // Both passwords must be non-null and non-blank, or neither is sent. For example,
            // currentPassword "abc" with newPassword "  " yields only the name.
            if (currentPassword.isNullOrBlank() === false && newPassword.isNullOrBlank() === false) {
                jsonObject.put("currentPassword", currentPassword)
                jsonObject.put("newPassword", newPassword)
            }
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding update user profile request", e)
            null
        }
    }

    /**
     * Unlike the profile request, this body carries no name. If either password is null or blank,
     * an empty object is returned rather than null.
     */
    fun encodeChangePasswordRequest(
        user: User,
        currentPassword: String?,
        newPassword: String?,
        checkPwndPwd: Boolean
    ): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            if (currentPassword.isNullOrBlank() === false && newPassword.isNullOrBlank() === false) {
                jsonObject.put("currentPassword", currentPassword)
                jsonObject.put("newPassword", newPassword)
                jsonObject.put("checkPwnedPassword", checkPwndPwd)
            }
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding change password request", e)
            null
        }
    }

    fun encodeRequestResetPasswordRequest(email: String): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("email", email)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding request reset password request", e)
            null
        }
    }

    /**
     * Same fields as the finish-registration body except name; returns null after logging on
     * failure.
     */
    fun encodeResetPasswordRequest(
        email: String,
        securityCode: String,
        password: String,
        checkPwndPwd: Boolean,
        deviceId: String,
        deviceType: String,
        deviceName: String
    ): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("email", email)
            jsonObject.put("code", securityCode)
            jsonObject.put("password", password)
            jsonObject.put("checkPwnedPassword", checkPwndPwd)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("deviceName", deviceName)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding reset password request", e)
            null
        }
    }

    /**
     * Wraps the ids in an array under "tenants" in their given order, so an empty list gives
     * {"tenants":[]}.
     */
    fun encodeAcceptTermsRequest(tenantIds: List<String>): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            val jsonArray = JSONArray()
            tenantIds.forEach { jsonArray.put(it) }
            jsonObject.put("tenants", jsonArray)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding accept terms request", e)
            null
        }
    }

    fun encodeNotificationTokenRequest(notificationToken: String): JSONObject? {
        val jsonObject = JSONObject()
        return try {
            jsonObject.put("notificationToken", notificationToken)
            jsonObject
        } catch (e: JSONException) {
            AnalyticsService.log(Log.ERROR, "JsonUser", "Error encoding notification token", e)
            null
        }
    }

}
