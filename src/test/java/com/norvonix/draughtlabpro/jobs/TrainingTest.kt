package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrainingTest : TastingJourney() {

    @Test
    fun dashboardFromTheDrawer() {
        start()
        drawer("Attribute Training")
        see("Plan and manage upcoming trainings.")
        see("See how tasters did in past trainings.")
        tap("View schedule")
        see("Off-flavour Training")
    }

    @Test
    fun createNeedsANameThenSaves() {
        start()
        drawer("Attribute Training")
        tap("View schedule")
        see("Off-flavour Training")
        fab()
        see("New Training")
        assertFalse(menuEnabled(R.id.action_done))
        Screen.field(root, "Name").text = "Sour Training"
        menu(R.id.action_done)
        Backend.await { store.tastings.values.any { it.get("name")?.asString == "Sour Training" } }
        see("Off-flavour Training")
    }

    @Test
    fun rateATraining() {
        start("taster@harbourlane.test", "Taster#2026")
        tap("Spot Tests")
        tapRow("Off-flavour Training")
        see("Sample 1")
        tapRow("Sample 2")
        tapRow("Buttery")
        see("Sample 1")
        menu(R.id.action_done)
        Backend.await { store.rating("tr-open", "u-taster-b00002") != null }
        assertTrue(store.rating("tr-open", "u-taster-b00002").toString().contains("47e16cc6-b505-4d9b-a670-f50293469a2c"))
    }

    @Test
    fun resultsOverviewAndDetails() {
        start()
        drawer("Attribute Training")
        tap("View results")
        tap("Show older")
        tapRow("Ester Training")
        see("Green Apple (6x)")
        tap("Tasters")
        tapRow("Mia Malt")
        see("Green Apple")
    }
}
