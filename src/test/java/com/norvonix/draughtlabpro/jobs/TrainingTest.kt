package com.norvonix.draughtlabpro.jobs

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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
        // the control brand from the brand picker, one attribute from the training flavour picker
        Screen.field(root, main.getString(R.string.training_edit_control_brand_hint)).performClick()
        tapRow("Harbour Lager")
        see("New Training")
        Backend.await { Screen.field(root, main.getString(R.string.training_edit_control_brand_hint)).text.toString() == "Harbour Lager" }
        fab()
        tapRow("Buttery")
        menu(R.id.action_done)
        see("New Training")
        menu(R.id.action_done)
        Backend.await { store.tastings.values.any { it.get("name")?.asString == "Sour Training" } }
        val saved = synchronized(store) { store.tastings.values.single { it.get("name")?.asString == "Sour Training" } }
        assertEquals("b-lager-c00001", saved.get("controlBrandId").asString)
        assertEquals(1, saved.getAsJsonArray("attributes").size())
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
        // the selector's Delete clears the slot again; then the first slot gets the flavour
        tapRow("Sample 2")
        see("Control/No Spike")
        tap(main.getString(R.string.menu_title_delete))
        see("Sample 1")
        tapRow("Sample 1")
        see("Control/No Spike")
        tapRow("Buttery")
        see("Sample 1")
        menu(R.id.action_done)
        Backend.await { store.rating("tr-open", "u-taster-b00002") != null }
        // only the first slot has a pick now
        val picks = store.rating("tr-open", "u-taster-b00002")!!.getAsJsonArray("attributes").map { it.asJsonObject }
        assertEquals(mapOf(0 to "47e16cc6-b505-4d9b-a670-f50293469a2c"), picks.associate { it.get("ordinal").asInt to it.get("flavorId").asString })
    }

    @Test
    fun resultsOverviewAndDetails() {
        start()
        drawer("Attribute Training")
        // The drawer's closing slide is never drawn here, so it is ended at once; back then leaves the screen.
        Screen.all(root).filterIsInstance<DrawerLayout>().first().closeDrawer(GravityCompat.START, false)
        tap("View results")
        tap("Show older")
        tapRow("Ester Training")
        see("Green Apple (6x)")

        // By attribute: each taster's pick for Banana, then the next sample (the control) and back.
        tapRow("Banana (3x)")
        see("Picked: Clove")
        assertTrue(rows("Theo Taster", "Picked: Banana").isNotEmpty())
        assertTrue(rows("Mia M.", "Picked: Clove").isNotEmpty())
        page(R.string.training_results_next_page)
        see("Picked: Control/No Spike")
        assertTrue(rows("Mia M.", "Picked: Control/No Spike").isNotEmpty())
        page(R.string.training_results_previous_page)
        see("Picked: Clove")
        back()

        // By taster (shown by her alias): Mia's picks against the right answers, then the next taster (Theo) and back.
        tap("Tasters")
        tapRow("Mia M.")
        see("Correct: Banana (3x)")
        assertTrue(rows("Clove", "Correct: Banana (3x)").isNotEmpty())
        assertTrue(rows("Green Apple", "Correct: Green Apple (6x)").isNotEmpty())
        page(R.string.training_results_next_page)
        see("Banana")
        assertTrue(rows("Banana", "Correct: Banana (3x)").isNotEmpty())
        assertTrue(rows("Clove").isEmpty())
        page(R.string.training_results_previous_page)
        see("Clove")
    }

    /** Taps the header page button (previous / next) with this description on the page in sight. */
    private fun page(description: Int) {
        layout()
        // the pager turns to the page it shows first
        Screen.frame(root)
        Screen.tap(Screen.all(root).first { it.isShown && it.contentDescription == main.getString(description) && inSight(it) })
    }

    private fun inSight(view: android.view.View): Boolean {
        val bounds = android.graphics.Rect(0, 0, view.width, view.height)
        (root as android.view.ViewGroup).offsetDescendantRectToMyCoords(view, bounds)
        return bounds.left >= 0 && bounds.right <= root.width
    }
}
