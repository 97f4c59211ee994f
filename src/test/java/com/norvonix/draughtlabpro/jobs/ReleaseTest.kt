/*
 * Drives release tests through TastingJourney's steps, and checks each outcome in the backend
 * store and its request log. In the first test, a user answers Yes or No on each of five pager
 * pages and submits. In the second, an owner opens the closed results, excludes one taster's
 * rating, excludes the whole test in settings and opens the p-chart.
 */
package com.norvonix.draughtlabpro.jobs

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ReleaseTest : TastingJourney() {

    /** The pager page whose title is shown. */
    private fun page(title: String): View {
        // Backend.await repeats the layout and the search until a page matches, so found is set
        // before it is read; on a time-out, await throws rather than letting an unset value be
        // returned.
        lateinit var found: View
        Backend.await {
            layout()
            val pager = Screen.all(root).filterIsInstance<ViewPager>().firstOrNull()
            // Every child of the pager is searched, not only the current item, because the pager
            // can hold several pages as children; the first child whose texts include the title is
            // taken.
            val page = pager?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { title in Screen.texts(it) } }
            if (page != null) found = page
            page != null
        }
        return found
    }

    private fun answer(title: String, yes: Boolean) {
        Screen.tap(Screen.byText(page(title), if (yes) "Yes" else "No"))
        Backend.await { true }
    }

    @Test
    fun rateOverFivePagesThenSubmit() {
        start()
        tap("Available Panels")
        tap("Weekly QA Panel")
        tapRow("Harbour Lager", "Release")
        answer("Visual", true)
        menu(R.id.action_next)

        answer("Aroma", false)
        val pager = Screen.all(root).filterIsInstance<ViewPager>().first()
        // The No answer leaves the pager on the Aroma page, index 1, and Next stays off until a
        // comment is typed.
        assertEquals(1, pager.currentItem)
        assertFalse("a No without a comment keeps the page incomplete", menuEnabled(R.id.action_next))
        Screen.all(page("Aroma")).filterIsInstance<EditText>().first().setText("Wet cardboard.")
        menu(R.id.action_next)

        answer("Taste", true)
        menu(R.id.action_next)
        answer("Mouthfeel", true)
        menu(R.id.action_next)
        answer("Overall", true)
        menu(R.id.action_done)

        Backend.await { store.rating("r-open", "u-owner-b00001") != null }
        val saved = store.rating("r-open", "u-owner-b00001")!!
        // Each page's answer is stored under its own key, such as aromaTTB, with aromaComment
        // beside it.
        assertFalse(saved.get("aromaTTB").asBoolean)
        assertEquals("Wet cardboard.", saved.get("aromaComment").asString)
        assertTrue(saved.get("overallTTB").asBoolean)
        see("Weekly QA Panel")
    }

    @Test
    fun resultsDetailsOneTasterExcludeAndPChart() {
        start()
        tap("Tasting Results")
        tap("Show older")
        tapRow("Last Week's Panel")
        // The older list also holds Harbour Lager releases (r-old1, r-old2): wait for the panel's own screen.
        see("Panel Results")
        tapRow("Harbour Lager", "Release")
        tap("4 tasters")
        tapRow("Sam Stout")
        tap(main.getString(R.string.tasting_settings_exclude_rating_label))
        Backend.await { store.rating("r-closed", "u-sam-b00004")?.get("excluded")?.asBoolean == true }
        // The screen takes the reply (its progress dialog closes) before the user goes back.
        Backend.await { ShadowDialog.getLatestDialog()?.isShowing != true }
        // The two backs leave the taster screens and return to the results screen, whose menu
        // holds the settings and p-chart items used next.
        back()
        back()

        menu(R.id.action_tasting_settings)
        see("Tasting Settings")
        tap(main.getString(R.string.tasting_settings_exclude_label))
        Backend.await { store.tastings["r-closed"]!!.get("excluded")?.asBoolean == true }
        back()

        menu(R.id.action_p_chart)
        Backend.await { request("GET /api/reports/release") }
    }
}
