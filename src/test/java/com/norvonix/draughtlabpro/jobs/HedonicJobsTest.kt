package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import org.junit.Test

class HedonicJobsTest : TastingJobs() {
    @Test
    fun rateInPanel() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        waitFor("Weekly QA Panel")
        click("Weekly QA Panel")
        waitFor("Hedonic")
        click("Hedonic")
        pause(4, "rating")
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Weekly QA Panel")
        click("Weekly QA Panel")
        waitFor("Hedonic")
        click("Hedonic")
        pause(4, "results")
    }
}
