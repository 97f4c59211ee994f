package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HedonicJobsTest : TastingJobs() {
    @Test
    fun rateInPanel() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        waitFor("Weekly QA Panel")
        open("Weekly QA Panel", "Panel")
        waitFor("Hedonic")
        open("Hedonic", "Like Moderately")
        waitFor("Like Moderately")
        assertFalse(menuEnabled(R.id.action_done))
        click("Like Moderately")
        assertTrue(menuEnabled(R.id.action_done))
        menu(R.id.action_done)
        Backend.await { store.rating("h-open", "u-taster-b00002") != null }
        assertTrue(store.rating("h-open", "u-taster-b00002").toString(), store.rating("h-open", "u-taster-b00002")!!.get("value").asInt == 7)
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Weekly QA Panel")
        open("Weekly QA Panel", "Panel")
        waitFor("Hedonic")
        open("Hedonic", "Like Moderately")
        waitFor("Hedonic Results")
        waitFor("2 tasters")
        assertTrue("2.5" in Screen.texts(root) && "\"Crisp and clean.\"" in Screen.texts(root))
        open("2 tasters", "Sam Stout")
        assertTrue("Mia M." in Screen.texts(root))
    }
}
