/*
 * Checks that JsonLoginParser turns a login response into a token pair and the user with their
 * tenant memberships, and that a response missing a required token is rejected.
 */
package com.norvonix.draughtlabpro.services.remote.json

import com.norvonix.draughtlabpro.models.tenant.Feature
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonLoginParserTest {
    private val login = """{"accessToken": "a1", "refreshToken": "r1",
        "id": "u1", "email": "owner@example.test", "name": "Olive Owner",
        "memberships": [{"isAdmin": true, "isOwner": true, "subscriptionDisabled": false, "needsAcceptTerms": false,
            "tenant": {"id": "t1", "name": "Harbour", "features": ["tests.hedonic", "no.such-feature"]}}]}"""

    @Test
    fun loginResponseGivesTokensUserAndMemberships() {
        val (token, user) = JsonLoginParser().parseJson(JSONObject(login))

        assertEquals("a1", token.accessToken)
        assertEquals("r1", token.refreshToken)
        assertEquals("owner@example.test", user.email)
        assertFalse(user.isGlobalAdmin)
        val tenant = user.tenants.single()
        assertEquals("t1", tenant.id)
        assertTrue(tenant.isOwner)
        // Feature names the app does not know, such as no.such-feature, are dropped rather than
        // failing the parse.
        assertEquals(listOf(Feature.TESTS_HEDONIC), tenant.features)
    }

    @Test(expected = JSONException::class)
    fun loginResponseWithoutRefreshTokenFails() {
        // Without refreshToken the parse throws JSONException instead of giving a token that lacks
        // it.
        JsonLoginParser().parseJson(JSONObject(login).apply { remove("refreshToken") })
    }
}
