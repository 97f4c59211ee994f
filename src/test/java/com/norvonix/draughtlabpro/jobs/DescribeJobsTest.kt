package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.Store

/** Shared steps of the tasting-type job tests: sign in, the drawer, rows, menus and sliders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
abstract class TastingJobs {
    protected lateinit var store: Store
    protected lateinit var main: Activity
    protected val root: View get() = main.window.decorView

    @After
    fun stop() = Backend.stop()

    protected fun start(email: String, password: String) {
        store = Device.start()
        main = Device.signIn(email, password)
        waitFor("Available Panels")
    }

    /** Taps the drawer's item; the drawer's closing slide is never drawn here, so it is ended at once. */
    protected fun drawer(item: String) {
        Screen.all(root).filterIsInstance<DrawerLayout>().first().openDrawer(GravityCompat.START, false)
        waitFor(item)
        Screen.drawerTap(root, item)
    }

    /** Taps the text as a finger would (a switch is tapped by its label). */
    protected fun click(text: String) = Screen.tap(root, text)

    /** Back, as the user presses it; the drawer's closing slide is never drawn here, so it is ended at once first. */
    protected fun back() {
        Screen.all(root).filterIsInstance<DrawerLayout>().first().closeDrawer(GravityCompat.START, false)
        main.onBackPressed()
    }

    /** Taps the text until the next screen shows the expected text (a tap during a list reload can be lost). */
    protected fun open(text: String, expected: String) {
        for (i in 1..5) {
            click(text)
            try { Backend.await(3) { expected in Screen.texts(root) }; return } catch (_: IllegalStateException) { }
        }
        waitFor(expected)
    }

    protected fun excluded(tastingId: String, userId: String) =
        synchronized(store) { store.rating(tastingId, userId)?.get("excluded")?.asBoolean == true }

    protected fun waitFor(text: String) = try {
        Backend.await { text in Screen.texts(root) }
    } catch (e: IllegalStateException) {
        error("no \"$text\" on screen: ${Screen.texts(root)}")
    }

    /** The toolbar's action as the user sees it. */
    protected fun menuEnabled(id: Int): Boolean {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return Screen.all(root).filterIsInstance<androidx.appcompat.widget.Toolbar>()
            .mapNotNull { it.menu.findItem(id) }.first().isEnabled
    }

    protected fun menu(id: Int) = shadowOf(main).clickMenuItem(id)

    /** The first slider shown after the label, dragged by touch to the fraction of its track. */
    protected fun slide(label: String, fraction: Float) {
        val views = Screen.all(root).filter { it.isShown }
        val bar = views.drop(views.indexOfFirst { (it as? TextView)?.text?.toString() == label })
            .filterIsInstance<SeekBar>().first()
        val y = bar.height / 2f
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        val t = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

class DescribeJobsTest : TastingJobs() {
    @Test
    fun rateSpotTestThenResume() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        waitFor("Anchor Stout")
        click("Anchor Stout")
        waitFor("Add tastes")
        click("Add tastes")
        waitFor("Alcohol Warmth")
        slide("BITTER", 1f)
        assertTrue("High" in Screen.texts(root))
        menu(R.id.action_done)

        waitFor("Tasted by Mia M. and Theo Taster")
        val stored = store.rating("spot-d", "u-taster-b00002").toString()
        assertTrue(stored, "{\"flavorId\":\"beer.bitter\",\"value\":3}" in stored && "beer.alcohol" in stored)

        click("Tasted by Mia M. and Theo Taster")
        waitFor("Alcohol Warmth")
        assertTrue(Screen.texts(root).let { it[it.indexOf("BITTER") + 1] } == "High")
    }

    private fun openResults() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Weekly QA Panel")
        open("Weekly QA Panel", "Release")
        open("Description", "Description Results")
    }

    /** The results' aroma tab, once the results show. */
    private fun showAromas() {
        waitFor("2 tasters")
        click(main.getString(R.string.flavor_category_aromas_title))
        waitFor("Caramel")
    }

    protected fun logged(part: String) = synchronized(store.requestLog) { store.requestLog.any { part in it } }

    @Test
    fun resultsOneTasterExclude() {
        openResults()
        waitFor("2 tasters")
        assertTrue(logged("GET /api/descriptiontastings/d-open/results 200"))
        // a rated flavour's details: Mia alone chose Caramel
        showAromas()
        click("Caramel")
        waitFor("Mia M.")
        assertFalse("Sam Stout" in Screen.texts(root))
        back()
        waitFor("2 tasters")
        open("2 tasters", "Sam Stout")
        assertTrue("Mia M." in Screen.texts(root))
        open("Sam Stout", "Exclude from results")
        assertTrue("Bready" in Screen.texts(root))
        click("Exclude from results")
        Backend.await { excluded("d-open", "u-sam-b00004") }
    }

    @Test
    fun writtenDescription() {
        openResults()
        // the admin edits the overall: Caramel (one taster of two) leaves the aroma overall
        showAromas()
        var row: View = Screen.byText(root, "Caramel")
        while (Screen.all(row).none { it is CompoundButton }) row = row.parent as View
        val caramel = Screen.all(row).filterIsInstance<CompoundButton>().first()
        assertTrue(caramel.isChecked)
        Screen.tap(caramel)
        Backend.await { runCatching { menuEnabled(R.id.action_next) }.getOrDefault(false) }
        menu(R.id.action_next)
        waitFor("Generate new")
        assertTrue(logged("POST /api/descriptiontastings/written 200"))
        // edit the visual text, then save the description as the brand's written baseline
        Backend.await { Screen.texts(root).any { it.startsWith("Visual: Appearance: ") } }
        val aroma = Screen.texts(root).first { it.startsWith("Aroma") && "bready" in it }
        assertFalse(aroma, "caramel" in aroma)
        click(Screen.texts(root).first { it.startsWith("Visual: Appearance: ") })
        waitFor(main.getString(R.string.describe_written_edit_visual_title))
        Screen.all(root).filterIsInstance<android.widget.EditText>().first { it.isShown }.setText("Pale gold, hazy.")
        menu(R.id.action_done)
        Backend.await { Screen.texts(root).any { it.startsWith("Visual: Pale gold, hazy.") } }
        click(main.getString(R.string.describe_written_save_baseline_confirmation_positive))
        Backend.await { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.await { logged("PUT /api/brands/b-lager-c00001/writtenbaseline 200") }
        assertTrue(synchronized(store) { store.writtenBaselines.values.any {
            it.get("brandId")?.asString == "b-lager-c00001" && it.get("visualText")?.asString == "Pale gold, hazy." } })
    }
}
