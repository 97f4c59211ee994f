/*
 * Checks sign-in and session handling against the test backend. It covers what a login leaves in
 * SessionsService's static state and in the user database, and how a failed login is reported. It
 * also covers how a later service call deals with an expired access token or an ended session.
 * Logins go through CoreTest.login, which waits for the listener and rethrows its error.
 */
package com.norvonix.draughtlabpro.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvonix.draughtlabpro.models.dashboard.Dashboard
import com.norvonix.draughtlabpro.services.remote.server.BaseRemote
import com.norvonix.draughtlabpro.services.remote.server.net.DetailedVolleyError
import com.norvonix.draughtlabpro.services.repository.AppUserDatabase
import com.norvonix.draughtlabpro.services.repository.UserWithTenantsRecord
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.CoreTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.concurrent.Executors

class SessionsServiceTest : CoreTest() {

    @Test
    fun eachLoginOpensASessionOnTheFirstOrganisationAndStoresOnlyThatOne() {
        // Logs in twice, as owner and then as taster, so the single stored row shows that the
        // second login replaces the first.
        login()
        val user = login("taster@harbourlane.test", "Taster#2026")

        assertEquals("taster@harbourlane.test", user.email)
        assertEquals("t-harbour-a00001", SessionsService.currentTenant?.id)
        assertFalse(SessionsService.isAdminLoggedIn)
        val dao = AppUserDatabase.getDatabase(app).userDao()
        var rows = listOf<UserWithTenantsRecord>()
        // The user row is written asynchronously and Room refuses queries on the main thread, so
        // each poll runs the DAO on a worker thread and blocks until the row holds the taster.
        Backend.await {
            rows = Executors.newSingleThreadExecutor().submit<List<UserWithTenantsRecord>> { dao.getUser() }.get()
            rows.singleOrNull()?.userRecord?.email == user.email
        }
        val stored = rows.single()
        assertEquals(SessionsService.currentUserToken?.refreshToken, stored.userRecord.refreshToken)
        assertEquals("t-harbour-a00001", stored.userRecord.currentTenantId)
        assertEquals(user.tenants.map { it.id }.toSet(), stored.toModel().tenants.map { it.id }.toSet())
    }

    @Test
    fun wrongPasswordGivesServersMessageAndNoSession() {
        try {
            login(password = "wrong")
            fail("login succeeded")
        } catch (e: DetailedVolleyError) {
            // CoreTest.call rethrows the listener's error, so the server's 400 answer arrives here
            // as the exception itself.
            assertEquals(400, e.networkResponse.statusCode)
            assertNotNull(e.errorMessage)
        }
        assertFalse(SessionsService.isLoggedIn)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestRetried() {
        login()
        val before = SessionsService.currentUserToken
        // Only access tokens are invalidated; the refresh token still works, so the dashboard call
        // is expected to succeed and leave a token unequal to the one before.
        store.expireAccessTokens()

        val dashboard: Dashboard = call { DashboardService(app).query(it) }

        assertNotNull(dashboard)
        assertTrue(SessionsService.currentUserToken != before)
    }

    @Test
    fun failedRefreshBroadcastsNotAuthorized() {
        login()
        var broadcast = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcast = true }
        }, IntentFilter(BaseRemote.BROADCAST_NOT_AUTHORIZED))
        // Ends every session on the server, so the refresh itself fails; whatever exception the
        // call throws, the not-authorized broadcast must have reached the receiver.
        store.expireAllSessions()

        try {
            call<Dashboard> { DashboardService(app).query(it) }
            fail("request succeeded")
        } catch (e: Exception) {
            assertTrue(broadcast)
        }
    }
}
