/*
 * Drives two difference-test journeys through the app's screens against the test backend. A taster
 * joins a triangle test by code and submits a pick, and an owner excludes one taster's rating from
 * the 2-AFC results. Each step waits for screen text or a menu state, and the outcome is read back
 * from the backend store.
 */
package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DifferenceJobsTest : TastingJobs() {
    @Test
    fun joinAndRate() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        waitFor("Lager Pilot Triangle")
        open("Lager Pilot Triangle", "Join Test")
        // The join code field is found by its hint among the shown EditTexts, and the same view is
        // reused for the valid code after the invalid one is rejected.
        val code = Screen.all(root).filterIsInstance<android.widget.EditText>()
            .first { it.isShown && it.hint?.toString() == main.getString(R.string.difference_join_code_hint) }
        code.setText("NOPE-1")
        menu(R.id.action_done)
        waitFor("The code NOPE-1 is not valid.")
        code.setText("TRI-103")
        menu(R.id.action_done)
        waitFor("Triangle Test")
        assertFalse(menuEnabled(R.id.action_done))
        click("264")
        assertTrue(menuEnabled(R.id.action_done))
        menu(R.id.action_done)
        // Submitting is asynchronous, so the store is polled until the rating arrives before its
        // JSON is checked.
        Backend.await { store.rating("tri-open", "u-taster-b00002") != null }
        assertTrue(store.rating("tri-open", "u-taster-b00002").toString().contains("\"selections\":[1]"))
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Bitterness 2-AFC")
        open("Bitterness 2-AFC", "2-AFC Results")
        waitFor("2-AFC Results")
        open("4 tasters", "Theo Taster")
        open("Sam Stout", "Exclude rating")
        click("Exclude rating")
        Backend.await { excluded("afc-closed", "u-sam-b00004") }
    }
}
