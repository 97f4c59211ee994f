package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import org.junit.Test

class DescribeDescriptiveAnalysisTest : TastingJobs() {
    @Test
    fun rateInPanel() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Available Tests")
        waitFor("Weekly QA Panel")
        click("Weekly QA Panel")
        waitFor("Descriptive Analysis")
        click("Descriptive Analysis")
        Backend.await(5) { false.also { dump("rating") } }
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Last Week's Panel")
        click("Last Week's Panel")
        waitFor("Descriptive Analysis")
        click("Descriptive Analysis")
        Backend.await(5) { false.also { dump("results") } }
    }
}
