package com.norvonix.draughtlabpro.jobs

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Test

class DifferenceJobsTest : TastingJobs() {
    @Test
    fun joinAndRate() {
        start("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        waitFor("Lager Pilot Triangle")
        click("Lager Pilot Triangle")
        waitFor("Join Test")
        dump("join")
        val code = Screen.all(root).filterIsInstance<android.widget.EditText>().first()
        code.setText("NOPE-1")
        menu(R.id.action_done)
        waitFor("The code NOPE-1 is not valid.")
        code.setText("TRI-103")
        menu(R.id.action_done)
        pause(4, "rating")
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Bitterness 2-AFC")
        click("Bitterness 2-AFC")
        waitFor("2-AFC Results")
        click("4 tasters")
        pause(3, "tasters")
    }
}
