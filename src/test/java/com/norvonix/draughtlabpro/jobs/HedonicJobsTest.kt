package com.norvonix.draughtlabpro.jobs

import android.view.ViewGroup
import android.widget.RadioButton
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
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
        // A new rating starts on the scale's default step, so Done is enabled from the start.
        assertTrue(checked("Neither Like Nor Dislike") && menuEnabled(R.id.action_done))
        click("Like Moderately")
        Backend.await { checked("Like Moderately") && !checked("Neither Like Nor Dislike") }
        assertTrue(menuEnabled(R.id.action_done))
        Screen.all(root).filterIsInstance<android.widget.EditText>().first { it.isShown }.setText("Fresh and fruity.")
        // an image from the picker, uploaded with the rating
        org.robolectric.Shadows.shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA)
        click(main.getString(R.string.common_add_image))
        val picker = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult ?: error("no picker started")
        val png = java.io.File(main.cacheDir, "glass.png")
        png.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        org.robolectric.Shadows.shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(png)))
        menu(R.id.action_done)
        Backend.await { store.rating("h-open", "u-taster-b00002") != null }
        val saved = store.rating("h-open", "u-taster-b00002")!!
        // The wire value is the scale index (api.md 6.14): "Like Moderately" is 2.
        assertTrue(saved.toString(), saved.get("value").asInt == 2 && saved.get("comment").asString == "Fresh and fruity.")
        val image = synchronized(store) { store.images.values.single() }
        assertTrue(saved.toString(), image.get("id").asString in saved.toString())
    }

    /** The radio button in the scale row of the label. */
    private fun checked(label: String) = ((Screen.byText(root, label).parent as ViewGroup).getChildAt(0) as RadioButton).isChecked

    /** Taps once and waits for the tapped text to go and the next screen to show (results can take a while). */
    private fun openOnce(text: String, expected: String) {
        click(text)
        Backend.await(20) { text !in Screen.texts(root) || expected in Screen.texts(root) }
        waitFor(expected)
    }

    @Test
    fun results() {
        start("owner@harbourlane.test", "Owner#2026")
        drawer("Test Results")
        waitFor("Weekly QA Panel")
        openOnce("Weekly QA Panel", "Hedonic")
        openOnce("Hedonic", "Hedonic Results")
        waitFor("2 tasters")
        // the mean of the scores shown (9 = Like Extremely): Like Moderately (7) and Like Slightly (6)
        assertTrue("6.5" in Screen.texts(root) && "\"Crisp and clean.\"" in Screen.texts(root))
        open("2 tasters", "Sam Stout")
        assertTrue("Mia M." in Screen.texts(root))
    }
}
