package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import standin.server.Store

/** Shared steps for the tasting-type journeys: sign in, then tap texts and menu items as a user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp") // tall enough for whole lists
abstract class TastingJourney {
    protected lateinit var store: Store
    protected lateinit var main: Activity
    protected val root: View get() = main.window.decorView

    @After
    fun stop() = Backend.stop()

    protected fun start(email: String = "owner@harbourlane.test", password: String = "Owner#2026") {
        store = Device.start()
        main = Device.signIn(email, password)
    }

    protected fun layout() {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
    }

    protected fun shows(text: String): Boolean { layout(); return text in Screen.texts(root) }

    /** Waits until the text shows; on a time-out, says what the screen shows instead. */
    protected fun see(text: String) {
        try { Backend.await { shows(text) } } catch (e: IllegalStateException) { error("no \"$text\" on screen: ${Screen.texts(root)}") }
    }

    /** The list rows (children of a shown RecyclerView) that hold every one of the texts. */
    protected fun rows(vararg texts: String): List<View> {
        layout()
        return Screen.all(root).filter { it.isShown && it.parent is RecyclerView }
            .filter { row -> Screen.texts(row).let { shown -> texts.all { it in shown } } }
    }

    /** Waits for a row holding every text and taps it. */
    protected fun tapRow(vararg texts: String) {
        // a row the list rebinds while it loads is looked for again
        try { Backend.await { rows(*texts).firstOrNull()?.let { runCatching { Screen.tap(Screen.byText(it, texts.first())) }.isSuccess } == true } }
        catch (e: IllegalStateException) { error("no row with ${texts.toList()} on screen: ${Screen.texts(root)}") }
    }

    /** Waits for the text, then taps it as a finger would. */
    protected fun tap(text: String) {
        see(text)
        Screen.tap(root, text)
    }

    protected fun back() {
        main.onBackPressed()
        Backend.await { true }
    }

    /** Taps the drawer's item; the drawer's closing slide is never drawn here, so it is ended at once. */
    protected fun drawer(item: String) {
        Screen.all(root).filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
        see(item)
        Screen.drawerTap(root, item)
    }

    protected fun fab() {
        layout()
        Screen.all(root).filterIsInstance<FloatingActionButton>().first { it.isShown }.performClick()
        Backend.await { true }
    }

    protected fun request(part: String): Boolean = synchronized(store.requestLog) { store.requestLog.any { part in it } }

    protected val toolbar get() = Screen.all(root).filterIsInstance<Toolbar>().first { it.isShown }

    protected fun menuEnabled(id: Int): Boolean {
        // The menu is prepared again on the next frame after invalidateOptionsMenu.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return toolbar.menu.findItem(id)?.let { it.isVisible && it.isEnabled } == true }

    protected fun menu(id: Int) {
        Backend.await { menuEnabled(id) }
        toolbar.menu.performIdentifierAction(id, 0)
    }

    protected fun openPanelTest(brand: String) {
        tap("Available Panels")
        tap("Weekly QA Panel")
        tap(brand)
    }
}

class LineScoreTest : TastingJourney() {

    @Test
    fun rateFromPanel() {
        start()
        openPanelTest("Lighthouse IPA")
        Backend.await { shows("Mark each attribute on the line.") }
        assertTrue(shows("Aroma Intensity"))
        assertFalse(menuEnabled(R.id.action_done))

        layout()
        val bars = Screen.all(root).filterIsInstance<SeekBar>()
        assertEquals(3, bars.size)
        bars.forEach { it.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        Screen.all(root).filterIsInstance<EditText>().first { it.isShown }.setText("Bright hops.")
        menu(R.id.action_done)

        Backend.await { store.rating("ls-open", "u-owner-b00001") != null }
        val saved = store.rating("ls-open", "u-owner-b00001")!!
        assertEquals("Bright hops.", saved.get("comment").asString)
        assertEquals(3, saved.getAsJsonArray("ratedAttributes").size())
        Backend.await { shows("Weekly QA Panel") }
    }

    @Test
    fun resumeShowsTheSavedRating() {
        start("mia@harbourlane.test", "Taster#2026")
        openPanelTest("Lighthouse IPA")
        see("Very drinkable.")
        assertTrue(menuEnabled(R.id.action_done))
    }

    @Test
    fun resultsTasterListOneTasterAndSettings() {
        start()
        tap("Tasting Results")
        tap("Show older")
        tapRow("Last Week's Panel")
        tapRow("Sensory Line Score Test")
        // the first attribute's mean over three tasters; the picker switches to another attribute
        see("4.67")
        tap("Aroma Intensity")
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(3, picker.listView.adapter.count)
        Backend.await { "Bitterness" in Screen.texts(picker.listView) }
        val bitterness = Screen.byText(picker.listView, "Bitterness")
        Screen.tap(bitterness)
        // Bitterness: Sam left it unrated, so the mean is over two tasters
        see("4.5")
        assertFalse(shows("4.67"))
        tap("3 tasters")
        // The results screen also shows Sam Stout (a comment row): wait for the taster list.
        Backend.await { !shows("3 tasters") }
        tapRow("Sam Stout")
        tap("Exclude rating")
        Backend.await { store.rating("ls-closed", "u-sam-b00004")?.get("excluded")?.asBoolean == true }

        back()
        back()
        see("3 tasters")
        menu(R.id.action_tasting_settings)
        see("Tasting Settings")
        tap(main.getString(R.string.tasting_settings_reveal_blind_label))
        Backend.await { request("PUT /api/tastings/ls-closed/properties") }
        Backend.await { store.tastings["ls-closed"]!!.get("showBlindInResults")?.asBoolean == false }
    }
}
