/*
 * Walks the signed-out paths: launching, logging in, asking for an account, a forgotten password,
 * and registering or resetting a password from app links. Each test starts the server store in
 * @Before. Device.launch and Device.follow return the activities the app opens, and type and tap
 * find fields and buttons by string resources. Results are read from the screen, dialogs,
 * SessionsService, started intents and the store's users and request log. link builds a browsable
 * VIEW intent for the web client host, with the email and code as query parameters.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.LoginActivity
import com.norvonix.draughtlabpro.activities.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.server.Store

/** A1-A6: start, log in, need an account, forgot password, register and reset from app links. */
@RunWith(RobolectricTestRunner::class)
class AccountStartTest {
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
     * Finds the field whose hint is the given string resource and replaces its text.
     */
    private fun type(activity: Activity, hint: Int, text: String) { Screen.field(root(activity), str(hint)).text = text }
    /**
     * Takes a string resource id and taps the view that shows its text.
     */
    private fun tap(activity: Activity, text: Int) = Screen.tap(root(activity), str(text))
    /**
     * Has no catch, so a timeout surfaces as Backend.await's own error, without the on-screen
     * texts.
     */
    private fun shows(activity: Activity, text: String) = Backend.await { text in Screen.texts(root(activity)) }
    private fun logged(entry: String) = Backend.await { store.requestLog.any { it.startsWith(entry) } }
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
    private fun dialogShows(text: String) = Backend.await {
        ShadowDialog.getShownDialogs().any { it.isShowing && text in Screen.texts(it.window!!.decorView) }
    }
    private fun press(which: Int) {
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun link(path: Int, email: String, code: String) = Intent(Intent.ACTION_VIEW, Uri.parse(
        "${str(R.string.url_web_client_scheme)}://${str(R.string.url_web_client_hostname)}${str(path)}?email=${Uri.encode(email)}&code=$code"
    )).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun a1_launcherStartSignedOutThenSignedInRefreshesTheSession() {
        val first = Device.launch()
        // Signed out, the launcher activity finishes at once and the login screen follows.
        assertTrue(first.isFinishing)
        assertTrue(Device.follow() is LoginActivity)

        Device.signIn("owner@harbourlane.test", "Owner#2026")

        // Signed in: the launcher opens the dashboard at once and refreshes the session.
        val main = Device.launch()
        assertFalse(main.isFinishing)
        // A signed-in launch must refresh the token successfully before the dashboard's panels
        // show.
        logged("POST /api/tokens/refresh 200")
        shows(main, "Available Panels")

        // A refresh the server refuses (400) falls back to reading the current user.
        synchronized(store) { store.sessionsByRefresh.clear() }
        Device.launch()
        logged("POST /api/tokens/refresh 400")
        logged("GET /api/users/current 200")
    }

    @Test
    fun a2_wrongPasswordShowsTheServersMessage() {
        Device.launch()
        val login = Device.follow()
        type(login, R.string.login_placeholder_email, "owner@harbourlane.test")
        type(login, R.string.login_placeholder_password, "wrong")
        tap(login, R.string.account_login)

        // The error shown is the server's message, no session is created, and the token request
        // was refused with 400.
        shows(login, "The email address or password is incorrect.")
        assertFalse(SessionsService.isLoggedIn)
        assertTrue(store.requestLog.contains("POST /api/tokens 400"))
    }

    @Test
    fun a3_needAnAccountAsksThenExplainsOrOpensTheWebPage() {
        Device.launch()
        val login = Device.follow()

        tap(login, R.string.account_need_account)
        // Confirming the first dialog brings up a second one that explains the use of the link;
        // its positive button closes it.
        dialogShows(str(R.string.login_need_account_confirmation_msg))
        press(DialogInterface.BUTTON_POSITIVE)
        dialogShows(str(R.string.login_need_account_use_link_msg))
        press(DialogInterface.BUTTON_POSITIVE)

        tap(login, R.string.account_need_account)
        dialogShows(str(R.string.login_need_account_confirmation_msg))
        // The negative answer opens the need-account page on the www host instead.
        press(DialogInterface.BUTTON_NEGATIVE)
        val web = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("${str(R.string.url_www_scheme)}://${str(R.string.url_www_hostname)}/need-account", web.dataString)
    }

    @Test
    fun a4_forgotPasswordSendsTheRequestAndReturnsToLogin() {
        Device.launch()
        val login = Device.follow()
        tap(login, R.string.account_forgot_password)
        shows(login, str(R.string.account_forgot_password_message))

        tap(login, R.string.account_reset_password)
        // Resetting with an empty email shows the missing-field error, naming the field in
        // lowercase.
        shows(login, str(R.string.error_login_missing_field, str(R.string.login_placeholder_email).lowercase()))

        type(login, R.string.login_placeholder_email, "owner@harbourlane.test")
        tap(login, R.string.account_reset_password)
        // A successful request returns to the login screen and leaves a reset code on the user's
        // store record.
        logged("POST /api/users/forgotpassword 200")
        shows(login, str(R.string.account_need_account))
        assertTrue(store.users["u-owner-b00001"]!!.has("resetCode"))
    }

    @Test
    fun a5_registerLinkSignsInAfterConfirmingABreachedPassword() {
        // The register link opens LoginActivity on the register form, with the email and code
        // filled in from the query.
        val register = Device.launch(link(R.string.url_link_path_register, "invitee@harbourlane.test", "246810"))
        assertTrue(register is LoginActivity)
        shows(register, str(R.string.account_register_title))
        assertEquals("invitee@harbourlane.test", Screen.field(root(register), str(R.string.login_placeholder_email)).text.toString())
        assertEquals("246810", Screen.field(root(register), str(R.string.login_placeholder_code)).text.toString())

        type(register, R.string.login_placeholder_name, "Ivy Invitee")
        type(register, R.string.login_placeholder_password, "password123")
        type(register, R.string.account_confirm_password, "password123")
        tap(register, R.string.account_register)

        // The breached-password warning must be accepted before registration completes, after
        // which the user reaches the dashboard.
        dialogShows(str(R.string.error_pwnd_password))
        press(DialogInterface.BUTTON_POSITIVE)

        val main = Device.follow()
        assertTrue(main is MainActivity)
        shows(main, "Available Panels")
        // The invited user's store record holds the chosen name and password.
        val invitee = store.users["u-invitee-b00009"]!!
        assertEquals("Ivy Invitee", invitee["name"].asString)
        assertEquals("password123", invitee["password"].asString)
    }

    @Test
    fun a6_resetPasswordLinkSetsTheNewPasswordAndReturnsToLogin() {
        // The reset link opens the reset form for the email in its query.
        val reset = Device.launch(link(R.string.url_link_path_resetpassword, "taster@harbourlane.test", "135790"))
        assertTrue(reset is LoginActivity)
        shows(reset, str(R.string.account_reset_password_title))

        type(reset, R.string.login_placeholder_password, "Fresh#2026")
        type(reset, R.string.account_confirm_password, "Fresh#2026")
        tap(reset, R.string.account_set_password)

        // The new password is stored, and the screen returns to login, where the need-account
        // button shows again.
        logged("POST /api/users/resetpassword 200")
        shows(reset, str(R.string.account_need_account))
        assertEquals("Fresh#2026", store.users["u-taster-b00002"]!!["password"].asString)
    }
}
