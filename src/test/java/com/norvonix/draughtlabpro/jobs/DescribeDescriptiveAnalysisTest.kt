/*
 * Robolectric tests of a descriptive analysis tasting, built on the shared TastingJobs steps. In
 * the first, a taster moves every attribute slider, adds a comment and saves, and the store keeps
 * one rating for that taster. In the second, the owner opens the results, turns on a tasting
 * setting and excludes one taster's rating, each change checked in the store.
 */
package com.norvonix.draughtlabpro.jobs

import android.widget.EditText
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DescribeDescriptiveAnalysisTest : TastingJobs() {
    @Test
    fun rateInPanel() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        waitFor("Weekly QA Panel")
        open("Weekly QA Panel", "Panel")
        waitFor("Descriptive Analysis")
        open("Descriptive Analysis", "Balance")
        // An unset slider rests its grey thumb at the middle, so a drag to the middle changes nothing: drag elsewhere.
        for (name in listOf("Clarity", "Malt", "Hop", "Bitterness", "Sweetness", "Body")) slide(name, 0.4f)
        Screen.all(root).filterIsInstance<EditText>().first { it.isShown }.setText("Close to target.")
        // Done stays disabled with six sliders set and the comment written; only the last slider,
        // Balance, enables it.
        assertFalse(menuEnabled(R.id.action_done))
        slide("Balance", 0.7f)
        assertTrue(menuEnabled(R.id.action_done))
        menu(R.id.action_done)
        Backend.await { store.rating("da-open", "u-taster-b00002") != null }
        val stored = store.rating("da-open", "u-taster-b00002")!!
        // The stored rating must hold the comment and seven attributes, one for each slider moved.
        assertTrue(stored.toString(), "Close to target." in stored.toString() && stored.getAsJsonArray("attributes").size() == 7)
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Weekly QA Panel")
        open("Weekly QA Panel", "Release")
        open("Descriptive Analysis", "Descriptive Analysis Results")
        waitFor("\"Close to target.\"")
        // the results' tasting settings: showing the brand in tasters' results is a tasting property
        Backend.await { menuEnabled(R.id.action_tasting_settings) }
        menu(R.id.action_tasting_settings)
        waitFor(main.getString(R.string.tasting_settings_title))
        click(main.getString(R.string.tasting_settings_reveal_blind_label))
        // Turning on the setting saves showBlindInResults on the tasting record itself.
        Backend.await { synchronized(store) { store.tastings["da-open"]!!.get("showBlindInResults")?.asBoolean == true } }
        back()
        waitFor("\"Close to target.\"")
        // Each open retries its tap until the next screen shows the expected text.
        open("1 taster", "Mia M.")
        open("Mia M.", "Exclude rating")
        click("Exclude rating")
        Backend.await { excluded("da-open", "u-mia-b00003") }
    }
}
