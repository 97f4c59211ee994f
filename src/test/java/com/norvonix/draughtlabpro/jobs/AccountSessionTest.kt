/*
 * Covers signed-in session behaviour: accepting terms, logging out, session expiry, switching and
 * searching organisations, refreshing the user's roles and the dashboard. Unlike the AccountJobs
 * tests, each test starts the server store in @Before and signs in through Device itself, keeping
 * the returned activity in a local. Helpers advance the main looper's clock with idle, find
 * dialogs through Robolectric's ShadowDialog, and wait with Backend.await for texts, dialogs or
 * request log entries. Session state is read from SessionsService. Graphics run in native mode on
 * a tall extra-high-density screen.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.LoginActivity
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.Store
import java.time.Duration

/** A7-A14: terms, log out, session expiry, organisations, refreshing the user, the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi") // tall enough for the whole dashboard grid
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSessionTest {
    private lateinit var store: Store

    @Before
    fun start() {
        store = Device.start()
    }

    @After
    fun stop() = Backend.stop()

    private fun root(activity: Activity) = activity.window.decorView
    private fun str(id: Int, vararg args: Any) = Device.app.getString(id, *args)
    /**
     * Moves the main looper's clock ahead by the given seconds and runs everything due by then;
     * with zero, only the work already due runs.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * On timeout, the error is rethrown with every text on the activity's window.
     */
    private fun shows(activity: Activity, text: String) = try { Backend.await { text in Screen.texts(root(activity)) } }
        catch (e: IllegalStateException) { error("no \"$text\" in ${Screen.texts(root(activity))}") }
    /**
     * Matches entries by prefix, so an entry can be named by method and path alone or with its
     * status code too.
     */
    private fun logged(entry: String) = Backend.await { store.requestLog.any { it.startsWith(entry) } }
    /**
     * The most recently shown dialog that is still showing; throws NoSuchElementException when
     * there is none.
     */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
    private fun dialogShows(text: String) = Backend.await {
        ShadowDialog.getShownDialogs().any { it.isShowing && text in Screen.texts(it.window!!.decorView) }
    }
    /**
     * which is a DialogInterface button constant. The cast requires the shown dialog to be an
     * androidx AlertDialog, and idling afterwards runs what the click posted.
     */
    private fun press(which: Int) {
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        idle()
    }

    /** Taps this text as a finger would: in the drawer while it is open, then the drawer's closing slide is ended. */
    private fun tap(activity: Activity, text: String) {
        // The wait first makes sure the text exists; idle(1) afterwards lets one second pass for
        // what the tap starts.
        shows(activity, text)
        if (Screen.all(root(activity)).filterIsInstance<DrawerLayout>().first().isDrawerOpen(GravityCompat.START)) Screen.drawerTap(root(activity), text)
        else Screen.tap(root(activity), text)
        idle(1)
    }

    /**
     * Opens the drawer and its header's list of organisations and account actions, once the synced
     * flavour maps have rebuilt the drawer's items (a rebuild closes the list).
     */
    private fun openHeader(main: Activity, withMaps: Boolean = true) {
        openDrawer(main)
        // withMaps is false for a user whose drawer never gets the flavour map item, such as one
        // with no organisation.
        if (withMaps) shows(main, "Browse Flavor Map")
        // The header is clicked directly by its id, then two seconds pass for the list to switch.
        main.findViewById<View>(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).performClick()
        idle(2)
    }

    private fun openDrawer(main: Activity) {
        Screen.all(root(main)).filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
        idle(2)
    }

    @Test
    fun a1_signedInStartShowsNoOrganisationOrDisabledSubscription() {
        val nobody = Device.signIn("nobody@example.test", "Nobody#2026")
        shows(nobody, str(R.string.no_tenants_message, "Nora Nobody"))
        openHeader(nobody, withMaps = false)
        // A user with no organisation still has the header's Logout entry, and the activity that
        // follows must be the login screen.
        tap(nobody, "Logout")
        assertTrue(Device.follow() is LoginActivity)

        val miller = Device.signIn("mill@oldmill.test", "Miller#2026")
        // The second sign-in, for an owner whose subscription is disabled, shows the owner's
        // disabled message.
        shows(miller, str(R.string.tenant_disabled_message_owner))
    }

    @Test
    fun a7_termsDeclinedLogsOutAndAcceptedAreStored() {
        Device.signIn("admin@harbourlane.test", "Admin#2026")
        dialogShows(str(R.string.review_terms_title))
        // Declining the terms logs out: the next activity is the login screen, and SessionsService
        // no longer reports a session.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(Device.follow() is LoginActivity)
        assertFalse(SessionsService.isLoggedIn)

        Device.signIn("admin@harbourlane.test", "Admin#2026")
        dialogShows(str(R.string.review_terms_title))
        // Accepting posts to acceptterms and clears needsAcceptTerms on the first membership in
        // this user's store record.
        press(DialogInterface.BUTTON_POSITIVE)
        logged("POST /api/users/acceptterms 200")
        val membership = store.users["u-ada-b00005"]!!.getAsJsonArray("memberships")[0].asJsonObject
        assertFalse(membership["needsAcceptTerms"].asBoolean)
    }

    @Test
    fun a8_logoutFromTheDrawerHeaderOpensLogin() {
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        openHeader(main)
        tap(main, "Logout")
        assertTrue(Device.follow() is LoginActivity)
        assertFalse(SessionsService.isLoggedIn)
    }

    @Test
    fun a9_expiredSessionAlertsAndLogsOut() {
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        shows(main, str(R.string.dashboard_cell_available_panels_label))
        // Every session is expired in the store; going Home makes a request that must bring up the
        // expiry alert, and its OK logs out.
        synchronized(store) { store.expireAllSessions() }

        openDrawer(main)
        tap(main, "Home")
        dialogShows(str(R.string.error_login_expired))
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(Device.follow() is LoginActivity)
        assertFalse(SessionsService.isLoggedIn)
    }

    @Test
    fun a10_switchOrganisationFromTheDrawerHeader() {
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        shows(main, str(R.string.dashboard_cell_available_panels_label))

        openHeader(main)
        tap(main, "Copperline Beer Co.")
        // The switch shows in SessionsService as soon as the tap's idle has run.
        assertEquals("t-copper-a00002", SessionsService.currentTenant!!.id)
        // the switch syncs the flavour maps again: Copperline has no malt map
        Backend.await { idle(); com.norvonix.draughtlabpro.services.FlavorMapService().getAllMapsBlocking().none { it.id == "malt" } }
        // Copperline shows one list of available tastings, and the owner is no admin there.
        shows(main, str(R.string.dashboard_cell_available_tastings_label))
        assertFalse(str(R.string.account_dashboard_tasting_results) in Screen.texts(root(main)))
    }

    @Test
    fun a11_globalAdminSearchesAllOrganisationsAndSwitches() {
        val main = Device.signIn("global@norvonix.test", "Global#2026")
        openHeader(main)
        tap(main, "Show All Organizations")
        // The first search sends an empty query at offset 0, with a page size of 20 and the active
        // filter.
        logged("GET /api/tenants/search?query=&offset=0&limit=20&filter=active&app=norvonix 200")
        shows(main, "Old Mill Ales")

        // The SearchView may already be in the layout, or may only appear after the search action
        // is clicked.
        val search = Screen.all(root(main)).filterIsInstance<SearchView>().firstOrNull()
            ?: run { main.findViewById<View>(R.id.search).performClick(); idle(); Screen.all(root(main)).filterIsInstance<SearchView>().first() }
        // The view is expanded and the query set without submitting; the filtered request must
        // follow within the two seconds idled.
        search.isIconified = false
        search.setQuery("harbour", false)
        idle(2)
        logged("GET /api/tenants/search?query=harbour&")
        // The filtered list no longer holds the other organisation.
        Backend.await { "Old Mill Ales" !in Screen.texts(root(main)) }

        tap(main, "Harbour Lane Brewing")
        // Choosing an organisation from the search refreshes the token before the current tenant
        // changes.
        logged("POST /api/tokens/refresh 200")
        Backend.await { SessionsService.currentTenant?.id == "t-harbour-a00001" }
        shows(main, str(R.string.dashboard_cell_available_panels_label))
    }

    @Test
    fun a12_a13_refreshMyUserAlertsAServerSideRoleChange() {
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        shows(main, str(R.string.account_dashboard_tasting_results))
        // Owner and admin are removed from the user's first membership in the store, so the next
        // refresh returns the reduced roles.
        synchronized(store) {
            val harbour = store.users["u-owner-b00001"]!!.getAsJsonArray("memberships")[0].asJsonObject
            harbour.addProperty("isOwner", false)
            harbour.addProperty("isAdmin", false)
        }

        openHeader(main)
        tap(main, "Refresh")
        logged("POST /api/tokens/refresh 200")
        dialogShows(str(R.string.error_tenant_change))
        press(DialogInterface.BUTTON_POSITIVE)
        // A single press must leave no dialog showing, so the alert was raised only once.
        assertFalse("the alert shows once", ShadowDialog.getShownDialogs().any { it.isShowing })
        // Admin status is gone, and the admin-only tasting results card leaves the dashboard.
        assertFalse(SessionsService.isAdminLoggedIn)
        Backend.await { str(R.string.account_dashboard_tasting_results) !in Screen.texts(root(main)) }
    }

    @Test
    fun a14_dashboardShowsPagesAndCardsAndAsksForAnUpdateWhenObsolete() {
        val main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        // Sign-in syncs the flavour maps, whose card only joins the grid on a later refresh.
        logged("POST /api/flavormaps/sync 200")
        // The grid is rebuilt with the synced maps' card on the next refresh, every 15 s.
        idle(16)
        // At least two dashboard fetches mean the refresh after the sync has happened.
        Backend.await { store.requestLog.count { it.startsWith("GET /api/dashboard 200") } >= 2 }
        shows(main, "Welcome to the stand-in")
        // All six cards must be shown, each found by its label.
        for (card in listOf(R.string.dashboard_cell_available_panels_label, R.string.account_dashboard_spot_tests,
                R.string.account_dashboard_tasting_results, R.string.account_dashboard_scheduled_tastings,
                R.string.account_dashboard_training, R.string.account_dashboard_flavor_map))
            shows(main, str(card))
        shows(main, "Welcome to NorvoNix Pro!")

        tap(main, str(R.string.account_dashboard_flavor_map))
        // The flavour map card opens a dialog, which is dismissed before the next card is tapped.
        Backend.await { ShadowDialog.getShownDialogs().any { it.isShowing } }
        dialog().dismiss()
        idle()

        tap(main, str(R.string.dashboard_cell_available_panels_label))
        shows(main, str(R.string.tastings_title_available_panels))
        logged("GET /api/tastings/available")

        // With the client marked obsolete in the store, the next load after going Home must ask
        // for an update.
        synchronized(store) { store.clientVersionObsolete = true }
        openDrawer(main)
        tap(main, "Home")
        dialogShows(str(R.string.update_application_message))
    }
}
