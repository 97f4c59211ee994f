/*
 * UI tests for the user administration screens, driven through the helpers of AccountJobs and
 * checked against the backend store. They cover listing, search, multi-select delete, inviting a
 * user, password reset, and editing alias and exclusion settings. Each test starts from openUsers,
 * which signs in, opens Users from the drawer and waits for a row that marks the list as loaded.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SearchView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AccountAdminTest : AccountJobs() {
    private fun openUsers() {
        signIn("owner@harbourlane.test", "Owner#2026")
        openDrawer()
        drawerTap("Users")
        awaitRows("Theo Taster")
    }

    /**
     * Polls, laying out the lists on each pass so freshly bound rows appear among the screen
     * texts.
     */
    private fun awaitRows(name: String) = Backend.await { layoutLists(); name in Screen.texts(root) }

    /**
     * Reads the store under its own lock; a null result is how the tests see a removed or missing
     * membership.
     */
    private fun membership(email: String) = synchronized(store) { store.membership(user(email)!!, "t-harbour-a00001") }

    /** The confirm dialog on top: answers it with the button of this label. */
    private fun confirm(button: String) {
        var dialog: Dialog? = null
        // Waits until the newest dialog is showing before looking for the button in its window.
        Backend.await { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        tap(Screen.byText(dialog!!.window!!.decorView, button))
    }

    /**
     * First shown view with the id; first throws if there is none.
     */
    private fun byId(id: Int): View = Screen.all(root).first { it.id == id && it.isShown }

    @Test
    fun listSearchAndDeleteUsers() {
        openUsers()
        assertTrue(Screen.texts(root).containsAll(listOf("Ada Admin", "Mia M.", "Olivia Owner", "Sam Stout")))

        menu(R.id.search)
        Screen.all(root).filterIsInstance<SearchView>().first().setQuery("sam", false)
        awaitRows("Sam Stout")
        assertFalse("Theo Taster" in Screen.texts(root))
        // An empty query brings the full list back.
        Screen.all(root).filterIsInstance<SearchView>().first().setQuery("", false)
        awaitRows("Theo Taster")

        menu(R.id.action_select)
        layoutLists()
        // The test expects a tap in select mode to mark the row for deletion.
        tap("Sam Stout")
        menu(R.id.action_delete)
        confirm(s(R.string.admin_users_delete_confirmation_positive))
        // Waits for the store first, then for the row to leave the list; the other membership must
        // survive.
        Backend.await { membership("sam@harbourlane.test") == null }
        Backend.await { layoutLists(); "Sam Stout" !in Screen.texts(root) }
        assertNotNull(membership("mia@harbourlane.test"))
    }

    @Test
    fun searchingEndsTheSelection() {
        openUsers()
        menu(R.id.action_select)
        layoutLists()
        tap("Sam Stout")
        // the checked rows are rows of the list before the search; a new search ends the selection
        menu(R.id.search)
        Screen.all(root).filterIsInstance<SearchView>().first().setQuery("t", false)
        awaitRows("Theo Taster")
        // A hidden delete action shows that the selection ended, and the store still holds the
        // membership.
        assertTrue(Screen.all(root).none { it.id == R.id.action_delete && it.isShown })
        assertNotNull(membership("sam@harbourlane.test"))
    }

    @Test
    fun addUserInvitesByEmail() {
        openUsers()
        tap(byId(R.id.fab))
        Screen.field(root, s(R.string.login_placeholder_email)).text = "new.brewer@harbourlane.test"
        tap(s(R.string.admin_user_detail_option_administrator))
        menu(R.id.action_done)

        Backend.await { user("new.brewer@harbourlane.test") != null }
        val m = membership("new.brewer@harbourlane.test")!!
        // The administrator option sets isAdmin but not isOwner.
        assertTrue(m["isAdmin"].asBoolean)
        assertFalse(m["isOwner"].asBoolean)
        awaitRows("new.brewer@harbourlane.test")
    }

    @Test
    fun userDetailSendsAPasswordReset() {
        openUsers()
        tap("Theo Taster")
        awaitText("taster@harbourlane.test")

        tap(s(R.string.account_reset_password))
        confirm(s(R.string.admin_user_detail_reset_password_confirmation_positive))
        awaitText(s(R.string.success_admin_user_detail_resetting_password))
        // The reset leaves a resetCode on the user record.
        assertTrue(user("taster@harbourlane.test")!!.has("resetCode"))

        main.onBackPressed()
        awaitRows("Sam Stout")
    }

    @Test
    fun editUserSetsAliasAndExclusions() {
        openUsers()
        tap("Sam Stout")
        awaitText("sam@harbourlane.test")
        menu(R.id.action_edit)
        awaitText(s(R.string.admin_user_detail_option_exclude_release))

        Screen.field(root, s(R.string.admin_user_alias)).text = "Sammy"
        tap(s(R.string.admin_user_detail_option_exclude_description))
        menu(R.id.action_done)

        // Polls until the alias is stored under settings; an exclusion left unticked is stored as
        // the string false.
        Backend.await { membership("sam@harbourlane.test")!!.getAsJsonObject("settings")?.get("user.Alias")?.asString == "Sammy" }
        val settings = membership("sam@harbourlane.test")!!.getAsJsonObject("settings")
        assertEquals("true", settings["tests.Description.ExcludeNew"].asString)
        assertEquals("false", settings["tests.Release.ExcludeNew"].asString)
        awaitText("Sammy (Sam Stout)")
        assertTrue((Screen.byText(root, s(R.string.admin_user_detail_option_exclude_description)) as CompoundButton).isChecked)

        main.onBackPressed()
        // The list row now shows the alias instead of the name.
        awaitRows("Sammy")
        assertNull(Screen.texts(root).firstOrNull { it == "Sam Stout" })
    }
}
