/*
 * Drives the launcher's tasting lists through BrandsScreensBase's steps: available and spot tests,
 * scheduled panels, test results and My Results. Each test signs in, moves through the drawer and
 * on-screen taps, and then checks the outcome in two ways. logged() looks for the expected request
 * in the backend's log, and Backend.await polls the store until the change lands. Select-mode
 * actions are clicked through actionItem, and date and time fields are answered through pick.
 * Panel rows are reordered through drag, which sends raw touch events to the list.
 */
package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Issue 8: available tests, spot tests, panels and results, driven from the launcher. */
class TastingsTest : BrandsScreensBase() {

    /**
     * Clicks an action by its view id rather than through the toolbar menu. It settles and polls
     * until a shown view with that id exists, then clicks the first one and settles again so the
     * click's work runs.
     */
    private fun actionItem(id: Int) {
        Backend.await { settle(); Screen.all(root).any { it.id == id && it.isShown } }
        Screen.all(root).first { it.id == id && it.isShown }.performClick()
        settle()
    }

    @Test
    fun availablePanelsAndAdminMarksOneDone() {
        signIn()
        drawer("Available Tests")
        logged("GET /api/tastings/available?grouping=panels")
        see("Weekly QA Panel")
        menu(R.id.action_select)
        tap("Weekly QA Panel")
        actionItem(R.id.action_mark_done)
        confirm()
        logged("PUT /api/tastings/p-open/markdone")
        Backend.await { store.tastings["p-open"]!!.get("closed")?.asBoolean == true }
    }

    @Test
    fun rateASpotTestFromTheButton() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        logged("GET /api/tastings/available?grouping=spot")
        fab()
        reveal("Harbour Lager")
        tap("Harbour Lager")
        // the written baseline loads, so true-to-brand can start too
        logged("GET /api/brands/b-lager-c00001/writtenbaseline")
        see(main.getString(R.string.tasting_start_true_to_brand_tasting))
        // the hedonic spot test is saved under the id the app made for it
        tap(main.getString(R.string.tasting_start_hedonic_tasting))
        tap("Like Moderately")
        menu(R.id.action_done)
        // The app makes the spot test's id itself, so the store is searched, under its lock, for
        // any spot hedonic tasting whose ratings hold this taster's id.
        Backend.await { synchronized(store) { store.tastings.values.any { it.get("spot")?.asBoolean == true && it.get("type").asString == "hedonic" &&
            store.ratings[it.get("id").asString]?.containsKey("u-taster-b00002") == true } } }
    }

    @Test
    fun newPanelNeedsANameBeforeDone() {
        signIn()
        drawer("Scheduled Panels")
        see("Next Month Panel")
        fab()
        see(main.getString(R.string.panel_edit_create_title))
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done) != null }
        // Without a panel name, Done is present but disabled, menu() reports false for it, and no
        // panel PUT appears in the request log.
        assertFalse(toolbarMenu().findItem(R.id.action_done).isEnabled)
        assertFalse(menu(R.id.action_done))
        assertTrue(store.requestLog.none { it.startsWith("PUT /api/tastepanels") })
    }

    @Test
    fun scheduledPanelDeletedThenRestored() {
        signIn()
        drawer("Scheduled Panels")
        logged("GET /api/tastepanels/combined")
        see("Next Month Panel")
        menu(R.id.action_select)
        tap("Next Month Panel")
        // The delete keeps the tasting in the store with deleted set. The row comes back only once
        // the list is reloaded with archived=true, where tapping it and confirming restores it.
        actionItem(R.id.action_delete)
        confirm()
        logged("DELETE /api/tastings/p-future")
        Backend.await { store.tastings["p-future"]!!.get("deleted")?.asBoolean == true }
        gone("Next Month Panel")
        menu(R.id.action_show_deleted)
        logged("archived=true")
        reveal("Next Month Panel")
        tap("Next Month Panel")
        confirm()
        logged("PUT /api/tastings/p-future/restore")
        Backend.await { store.tastings["p-future"]!!.get("deleted")?.asBoolean == false }
    }

    @Test
    fun takeAPanel() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        see("Weekly QA Panel")
        tap("Weekly QA Panel")
        see("Harbour Lager")
        see("Lighthouse IPA")
    }

    @Test
    fun testResultsAndMyResults() {
        signIn()
        drawer("Test Results")
        logged("GET /api/tastings?")
        see("Weekly QA Panel")
        // the grouping segments reload the list: spot tests alone, then all again (once the list's
        // first loads, one per filter source, are answered)
        val loaded = System.currentTimeMillis() + 1500
        // The predicate turns true only once the 1500 ms mark set above has passed, and settle
        // runs on each poll so the pending loads can finish meanwhile.
        Backend.await { settle(); System.currentTimeMillis() > loaded }
        tap(main.getString(R.string.tasting_grouping_spot))
        logged("grouping=spot")
        gone("Weekly QA Panel")
        tap(main.getString(R.string.tasting_grouping_all))
        see("Weekly QA Panel")
        // Show older may be off screen, so it is revealed before the tap, and Last Week's Panel is
        // revealed after it.
        reveal(main.getString(R.string.results_show_older))
        tap(main.getString(R.string.results_show_older))
        reveal("Last Week's Panel")
        drawer("My Results")
        logged("GET /api/tastings/results?")
        see(main.getString(R.string.results_my_results_title))
    }

    @Test
    fun aTasterOpensMyResultsFromTheDrawer() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("My Results")
        logged("GET /api/tastings/results?")
        see(main.getString(R.string.results_my_results_title))
    }

    @Test
    fun describeResultsSettingsRevealBlind() {
        signIn()
        drawer("Test Results")
        reveal(main.getString(R.string.results_show_older))
        tap(main.getString(R.string.results_show_older))
        reveal("Last Week's Panel")
        tap("Last Week's Panel")
        see("Description")
        tap("Description")
        logged("GET /api/descriptiontastings/d-closed/results")
        // the results are on screen, so the screen has them to hand to its settings
        Backend.await { settle(); Screen.texts(root).any { it.endsWith(" tasters") } }
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_tasting_settings)?.isEnabled == true }
        menu(R.id.action_tasting_settings)
        see(main.getString(R.string.tasting_settings_title))
        // the describe results are a tasting, so reveal-blind is offered (exclude is for release
        // results only) and saved as a tasting property
        see(main.getString(R.string.tasting_settings_reveal_blind_label))
        gone(main.getString(R.string.tasting_settings_exclude_label))
        tap(main.getString(R.string.tasting_settings_reveal_blind_label))
        logged("PUT /api/tastings/d-closed/properties")
        Backend.await { store.tastings["d-closed"]!!.get("showBlindInResults")?.asBoolean == true }
    }
    @Test
    fun tasterListFromResults() {
        signIn()
        drawer("Test Results")
        see("Weekly QA Panel")
        tap("Weekly QA Panel")
        see("Hedonic")
        tap("Hedonic")
        logged("h-open/results")
        see("2 tasters")
        tap("2 tasters")
        see("Sam Stout")
        see("Mia M.")
    }

    @Test
    fun panelResults() {
        signIn()
        drawer("Test Results")
        see("Weekly QA Panel")
        tap("Weekly QA Panel")
        see("Harbour Lager")
        see("Lighthouse IPA")
        see("Description")
        tap("Description")
        see("Description Results")
        logged("GET /api/descriptiontastings/d-open/results")
    }

    /** Drags a panel row by its handle, as a finger would, by dy pixels. */
    private fun drag(row: String, dy: Float) {
        // The handle is the shown icon view inside the row. Its centre is turned into the list's
        // own coordinates by subtracting the list's window position, because the events go
        // straight to the list's dispatchTouchEvent.
        val list = Screen.all(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown }
        val item = list.findContainingItemView(Screen.byText(root, row))!!
        val handle = Screen.all(item).filterIsInstance<com.mikepenz.iconics.view.IconicsImageView>().single { it.isShown }
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + handle.width / 2).toFloat()
        var y = (at[1] - origin[1] + handle.height / 2).toFloat()
        // Each event is a new MotionEvent at the current x and y, with a down time of 0 and the
        // current uptime as its event time.
        fun touch(action: Int) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN)
        // The move is split into ten equal steps with a settle after each, so the list sees a
        // gradual drag; for a dy of -300, each step moves y by -30.
        repeat(10) { y += dy / 10; touch(android.view.MotionEvent.ACTION_MOVE); settle() }
        touch(android.view.MotionEvent.ACTION_UP)
        settle()
    }

    /**
     * Lists the two brand names in the order Screen.texts returns them, and the assertions treat
     * that order as the panel's row order.
     */
    private fun order() = Screen.texts(root).filter { it == "Anchor Stout" || it == "Harbour Lager" }

    @Test
    fun addReorderAndDeleteSamplesInAPanel() {
        signIn()
        drawer("Scheduled Panels")
        see("Next Month Panel")
        tap("Next Month Panel")
        see(main.getString(R.string.panel_edit_title))
        fab()
        see("All Brands")
        reveal("Harbour Lager")
        tap("Harbour Lager")
        see(main.getString(R.string.tasting_add_description_tasting))
        tap(main.getString(R.string.tasting_add_description_tasting))
        see(main.getString(R.string.panel_edit_title))
        reveal("Harbour Lager")
        assertEquals(listOf("Anchor Stout", "Harbour Lager"), order())

        // the new sample dragged by its handle to go first
        val list = Screen.all(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown }
        // The drag goes up by one and a half stout rows. With 200 px rows, the lager handle's
        // centre starts at 300 and ends at 0, above the middle of the stout's row.
        val stoutHeight = list.findContainingItemView(Screen.byText(root, "Anchor Stout"))!!.height.toFloat()
        drag("Harbour Lager", -1.5f * stoutHeight)
        assertEquals(listOf("Harbour Lager", "Anchor Stout"), order())

        // delete the stout in select mode, then take it back from the snackbar
        menu(R.id.action_select)
        tap("Anchor Stout")
        actionItem(R.id.action_delete)
        gone("Anchor Stout")
        // Undo on the snackbar puts the stout back in the place it held after the drag, which is
        // second.
        tap("Undo")
        see("Anchor Stout")
        assertEquals(listOf("Harbour Lager", "Anchor Stout"), order())

        // leaving with unsaved changes asks, and Save stores the panel in its new order
        main.onBackPressed()
        confirm()
        logged("PUT /api/tastepanels ")
        // Saving is asynchronous, so the store is polled until the panel holds both tests, and
        // only then are their brand ids read in stored order.
        Backend.await { synchronized(store) { store.tastings["p-future"]!!.getAsJsonArray("tastings").size() == 2 } }
        val brands = synchronized(store) { store.tastings["p-future"]!!.getAsJsonArray("tastings").map { store.tastings[it.asString]!!.get("brandId").asString } }
        assertEquals(listOf("b-lager-c00001", "b-stout-c00003"), brands)
    }

    /** Answers the date or time picker the app opened for this field, as a user would. */
    private fun pick(hint: String, set: (android.app.Dialog) -> Unit) {
        // Clicking the field opens the picker. The wait settles until the latest dialog is a
        // showing date or time picker, so set gets that dialog and confirm() answers it.
        Screen.field(root, hint).performClick()
        settle()
        Backend.await { settle(); org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && (it is android.app.DatePickerDialog || it is android.app.TimePickerDialog) } == true }
        set(org.robolectric.shadows.ShadowDialog.getLatestDialog())
        confirm()
    }

    @Test
    fun createAPanelWithScheduleAndOneTest() {
        signIn()
        drawer("Scheduled Panels")
        see("Next Month Panel")
        fab()
        see(main.getString(R.string.panel_edit_create_title))
        Screen.field(root, "Panel name").setText("Harvest Panel")
        // The day is three days ahead. DatePickerDialog counts months from 0, so March, whose
        // monthValue is 3, is passed as 2.
        val day = java.time.LocalDate.now().plusDays(3)
        pick("Start date") { (it as android.app.DatePickerDialog).updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
        pick("Start time") { (it as android.app.TimePickerDialog).updateTime(10, 0) }
        pick("End date") { (it as android.app.DatePickerDialog).updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
        pick("End time") { (it as android.app.TimePickerDialog).updateTime(12, 30) }
        fab()
        see("All Brands")
        reveal("Harbour Lager")
        tap("Harbour Lager")
        see(main.getString(R.string.tasting_add_description_tasting))
        tap(main.getString(R.string.tasting_add_description_tasting))
        see(main.getString(R.string.panel_edit_create_title))
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done)?.isEnabled == true }
        // Done is awaited until it is enabled, and menu() must return true before the panel PUT is
        // looked for.
        assertTrue(menu(R.id.action_done))
        logged("PUT /api/tastepanels ")
        val zone = java.time.ZoneId.systemDefault()
        Backend.await { synchronized(store) { store.tastings.values.any { it.get("name")?.asString == "Harvest Panel" } } }
        val panel = synchronized(store) { store.tastings.values.first { it.get("name")?.asString == "Harvest Panel" } }
        assertEquals("panel", panel.get("type").asString)
        // The stored start and end are ISO instants, so the local 10:00 and 12:30 on that day are
        // turned into instants in the system zone before they are compared.
        assertEquals(day.atTime(10, 0).atZone(zone).toInstant(), java.time.Instant.parse(panel.get("start").asString))
        assertEquals(day.atTime(12, 30).atZone(zone).toInstant(), java.time.Instant.parse(panel.get("end").asString))
        val tests = panel.getAsJsonArray("tastings").map { store.tastings[it.asString]!! }
        assertEquals(1, tests.size)
        assertEquals("b-lager-c00001", tests[0].get("brandId").asString)
        // The panel's single test is the Harbour Lager one, and it points back to the panel
        // through panelId.
        assertEquals(panel.get("id").asString, tests[0].get("panelId").asString)
    }

    @Test
    fun scheduledPanelMarkedDone() {
        signIn()
        drawer("Scheduled Panels")
        see("Next Month Panel")
        menu(R.id.action_select)
        tap("Next Month Panel")
        actionItem(R.id.action_mark_done)
        confirm()
        logged("PUT /api/tastings/p-future/markdone")
        Backend.await { store.tastings["p-future"]!!.get("closed")?.asBoolean == true }
    }

    @Test
    fun editAnIndividualScheduledTest() {
        signIn()
        drawer("Scheduled Panels")
        see("Next Month Panel")
        reveal(main.getString(R.string.scheduled_tastings_show_older))
        tap(main.getString(R.string.scheduled_tastings_show_older))
        reveal("Harbour Lager")
        tap("Harbour Lager")
        see(main.getString(R.string.tasting_add_edit_title_edit))
        // The sample id field is found by its label text, and the edit must turn Done enabled
        // before Done is pressed.
        Screen.field(root, main.getString(R.string.tasting_settings_sample_id_label)).setText("S-42")
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done)?.isEnabled == true }
        assertTrue(menu(R.id.action_done))
        logged("PUT /api/tastepanels/individual")
        // The older list holds two Harbour Lager tests, r-old1 and r-old2, and the tap takes
        // whichever is found, so either one may carry the new sample id.
        Backend.await { synchronized(store) { listOf("r-old1", "r-old2").any { store.tastings[it]!!.get("sampleId")?.asString == "S-42" } } }
    }
}
