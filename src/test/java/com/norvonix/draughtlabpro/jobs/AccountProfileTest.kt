/*
 * Holds the shared base for the account job tests and the profile tests built on it. AccountJobs
 * runs under Robolectric on a tall screen, and each test must call signIn first, which starts the
 * server store through Device and fills the store and main fields that every other helper reads.
 * Backend.stop runs after each test. The helpers drive the UI by hand: each tap is followed by
 * idling the main looper, lists are measured and laid out explicitly, and the drawer and its
 * account header are searched by label. AccountProfileTest covers a disabled subscription, a user
 * with no organisation, editing the display name and changing the password.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.Store
import java.util.concurrent.TimeUnit

/** Shared steps of the account job tests: sign in, the drawer and its header, menus, rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // tall enough for the whole drawer and the lists
abstract class AccountJobs {
    /**
     * Both are set by signIn; reading either before it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var store: Store
    protected lateinit var main: Activity

    @After
    fun stop() = Backend.stop()

    protected fun signIn(email: String, password: String): Activity {
        store = Device.start()
        main = Device.signIn(email, password)
        return main
    }

    /**
     * Computed on every read, so it follows main when a test replaces the activity.
     */
    protected val root: View get() = main.window.decorView

    /**
     * Resolves strings through the signed-in activity, so it also needs signIn first.
     */
    protected fun s(id: Int, vararg args: Any): String = main.getString(id, *args)

    /**
     * Polls until the text is among those of the given view, which is re-evaluated on each poll
     * (the window by default); on timeout, the IllegalStateException is replaced by one that lists
     * every text on screen.
     */
    protected fun awaitText(text: String, where: () -> View = { root }) =
        try { Backend.await { text in Screen.texts(where()) } } catch (e: IllegalStateException) { error("no \"$text\" on screen: ${Screen.texts(where())}") }

    /**
     * Reads the user record under the store's lock; the result is nullable, for an email the store
     * does not know.
     */
    protected fun user(email: String): JsonObject? = synchronized(store) { store.userByEmail(email) }

    /** Taps the view as a finger would (a list row, the drawer header). */
    protected fun tap(view: View) {
        Screen.tap(view)
        // Idling runs the work the click posted to the main looper, such as fragment transactions,
        // before the test looks at the screen.
        ShadowLooper.idleMainLooper()
    }

    protected fun tap(text: String) = tap(Screen.byText(root, text))

    /** The toolbar action with this id, as the user taps it. */
    protected fun menu(id: Int) {
        // The looper is idled on both sides of invalidating the menu, so the toolbar is rebuilt
        // for the current screen. A shown action view is clicked directly; an overflow action
        // falls back to Robolectric's clickMenuItem, which must report the item handled.
        ShadowLooper.idleMainLooper()
        main.invalidateOptionsMenu()
        ShadowLooper.idleMainLooper()
        val item = Screen.all(root).firstOrNull { it.id == id && it.isShown }
        if (item != null) item.performClick() else assertTrue(shadowOf(main).clickMenuItem(id))
        ShadowLooper.idleMainLooper()
    }

    protected fun openDrawer() {
        val drawer = Screen.all(root).filterIsInstance<DrawerLayout>().first()
        // The drawer is opened without animation, then the looper clock is moved two seconds ahead
        // so pending drawer work settles before its list is laid out.
        drawer.openDrawer(GravityCompat.START, false)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        layoutLists(drawer)
    }

    protected fun layoutLists(where: View = root) {
        Screen.all(where).filterIsInstance<RecyclerView>().forEach {
            // Fixed bounds of 1080 by 8000 pixels bind every row at once, whatever the window
            // size, so rows far down a list can also be found by text.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 8000)
        }
    }

    /** Taps the drawer's row; the drawer's closing slide is never drawn here, so it is ended at once. */
    protected fun drawerTap(label: String) {
        Screen.drawerTap(root, label)
        ShadowLooper.idleMainLooper()
    }

    /** A drawer row by its label (disabled rows are shown but not enabled). */
    protected fun drawerRow(label: String): View {
        val list = Screen.all(root).first { it.id == com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view }
        // A missing label makes first throw NoSuchElementException.
        val text = Screen.all(list).first { (it as? TextView)?.text?.toString() == label }
        var v: View = text
        // The walk climbs from the label's TextView to the direct child of the drawer's
        // RecyclerView, which is the row whose enabled state the tests check.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Opens the drawer header's account list and taps one of its entries (Profile, Refresh, Logout, a tenant). */
    protected fun headerEntry(label: String) {
        openDrawer()
        // A flavour-map sync finishing later rebuilds the drawer and closes the list; its item shows once it is done.
        Backend.await { layoutLists(); Screen.all(root).any { (it as? TextView)?.text?.toString() == "Browse Flavor Map" } }
        val header = Screen.all(root).first { it.id == com.mikepenz.materialdrawer.R.id.material_drawer_account_header }
        // Tapping the header switches the drawer list to the account entries. The list is laid out
        // again before the entry is tapped, and the final two-second idle lets the chosen action
        // run.
        tap(header)
        layoutLists()
        drawerTap(label)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }
}

class AccountProfileTest : AccountJobs() {
    @Test
    fun disabledSubscriptionOffersSubscribeToTheOwnerAndKeepsTenantItemsDisabled() {
        // This user's organisation has a disabled subscription, so the owner's form of the
        // disabled message appears after sign-in.
        signIn("mill@oldmill.test", "Miller#2026")
        val message = s(R.string.tenant_disabled_message_owner)
        awaitText(message)

        tap(s(R.string.account_subscribe))
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The subscribe link ends with the tenant id of the disabled organisation.
        assertEquals("http://${s(R.string.url_web_client_hostname)}/subscribe/t-oldmill-a00003", browser.dataString)

        openDrawer()
        // Tenant rows such as Brands are shown but disabled while About stays enabled. Tapping the
        // disabled row leaves the disabled message on screen.
        assertFalse(drawerRow("Brands").isEnabled)
        assertTrue(drawerRow("About").isEnabled)
        tap(drawerRow("Brands"))
        assertTrue(message in Screen.texts(root))
    }

    @Test
    fun noOrganisationShowsTheNoTenantsMessage() {
        signIn("nobody@example.test", "Nobody#2026")
        // The message is formatted with the user's display name.
        awaitText(s(R.string.no_tenants_message, "Nora Nobody"))
    }

    @Test
    fun profileShowsTheUserAndEditsTheDisplayName() {
        signIn("owner@harbourlane.test", "Owner#2026")
        headerEntry("Profile")
        awaitText("Olivia Owner")
        assertTrue("owner@harbourlane.test" in Screen.texts(root))

        tap(s(R.string.account_edit_profile))
        // a blank name is sent as it is, not as the email, and the server refuses it
        Screen.field(root, s(R.string.login_placeholder_name)).text = " "
        menu(R.id.action_done)
        // The server's refusal text must reach the screen, and the editor stays open so the name
        // can be typed again.
        awaitText("A name is required.")
        Screen.field(root, s(R.string.login_placeholder_name)).text = "Olivia O."
        menu(R.id.action_done)

        // The change is checked in the store's own record and polled for, because the save
        // completes asynchronously.
        Backend.await { user("owner@harbourlane.test")!!.get("name").asString == "Olivia O." }
        // The change-password button belongs to the profile page, so its appearance shows the
        // editor has closed; the new name is then checked there.
        awaitText(s(R.string.account_change_password))
        assertTrue("Olivia O." in Screen.texts(root))
    }

    @Test
    fun changePasswordChecksTheConfirmationAndBreachedPasswords() {
        signIn("owner@harbourlane.test", "Owner#2026")
        headerEntry("Profile")
        tap(s(R.string.account_change_password))

        Screen.field(root, s(R.string.account_current_password)).text = "Owner#2026"
        Screen.field(root, s(R.string.account_new_password)).text = "password123"
        // The confirmation differs from the new password by one character, so the mismatch error
        // must show.
        Screen.field(root, s(R.string.account_confirm_new_password)).text = "password124"
        menu(R.id.action_done)
        awaitText(s(R.string.error_login_password_mismatch))

        Screen.field(root, s(R.string.account_confirm_new_password)).text = "password123"
        menu(R.id.action_done)
        var dialog: android.app.Dialog? = null
        // The breached-password warning comes as a dialog. The latest dialog is polled until it is
        // showing and holds the warning text.
        Backend.await { dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog(); dialog?.isShowing == true && s(R.string.error_pwnd_password) in Screen.texts(dialog!!.window!!.decorView) }
        // Until the warning is accepted, the store still holds the old password.
        assertEquals("Owner#2026", user("owner@harbourlane.test")!!.get("password").asString)

        // Accepting the warning sends the change. The new password then appears in the store, and
        // the screen returns to the profile with its edit button.
        tap(Screen.byText(dialog!!.window!!.decorView, s(R.string.pwnd_password_accept)))
        Backend.await { user("owner@harbourlane.test")!!.get("password").asString == "password123" }
        awaitText(s(R.string.account_edit_profile))
    }
}
