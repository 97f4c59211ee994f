/*
 * Drives three signed-in screens under Robolectric: the About page, a brand logo's full-screen
 * overlay and a help page reached from a describe rating. Each test signs in through the inherited
 * AccountJobs helpers and walks the drawer. It then polls with Backend.await, laying out the lists
 * on each poll, until the wanted rows appear. Assertions read the intents the activity started,
 * records seeded into the server store, the overlay fragment's arguments and the WebView's last
 * loaded URL.
 */
package com.norvonix.draughtlabpro.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.fragments.dialog.ImageOverlayDialog
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountPagesTest : AccountJobs() {
    private fun drawer(label: String) {
        openDrawer()
        drawerTap(label)
    }

    /**
     * Lists are laid out again on every poll, because a RecyclerView only creates row views during
     * layout; rows bound after an asynchronous load would otherwise never reach Screen.texts.
     */
    private fun awaitRow(text: String) = Backend.await { layoutLists(); text in Screen.texts(root) }

    @Test
    fun aboutShowsVersionLinksAndLibraries() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("About")
        awaitRow(s(R.string.about_label_version))
        // The version row's text ends in a space, and the match is against whole texts, so that
        // trailing space is part of what must match.
        assert("3.19.1 (114) " in Screen.texts(root))

        tap(s(R.string.about_label_contact_us))
        // nextStartedActivity consumes the most recent intent the activity started, so it is read
        // right after the contact tap.
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://${s(R.string.url_www_hostname)}/contact", link.dataString)

        awaitRow(s(R.string.about_label_libraries))
        tap(s(R.string.about_label_libraries))
        awaitRow("Volley")
    }

    @Test
    fun brandLogoOpensTheFullScreenOverlay() {
        signIn("owner@harbourlane.test", "Owner#2026")
        // The logo is served by the store: an 8 by 8 bitmap is encoded as PNG (the quality of 100
        // is ignored for this lossless format), registered under the image id, and the brand's
        // imageUrl points at it.
        val logo = "http://${s(R.string.url_api_hostname)}/api/images/logo-ipa"
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The store is changed under its lock, as every other store edit in these tests is.
        synchronized(store) {
            store.images["logo-ipa"] = com.google.gson.JsonObject().apply { addProperty("contentType", "image/png") }
            store.imageBytes["logo-ipa"] = png
            store.brands["b-ipa-c00002"]!!.addProperty("imageUrl", logo)
        }
        drawer("Brands")
        awaitRow("Lighthouse IPA")
        tap("Lighthouse IPA")
        // The logo takes the place of its initials circle once loaded; only then can it be tapped.
        val loaded = { Screen.all(root).firstOrNull { it is ImageView && it !is android.widget.ImageButton && it.isShown && it.hasOnClickListeners() } }
        // Tapping before the image has loaded would find no clickable image view.
        Backend.await { layoutLists(); loaded() != null }
        tap(loaded()!!)

        var overlay: ImageOverlayDialog? = null
        // The wait ends only when the fragment's dialog is showing, not merely when the fragment
        // is attached.
        Backend.await {
            overlay = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ImageOverlayDialog>().firstOrNull()
            overlay?.dialog?.isShowing == true
        }
        // The overlay gets the logo URL as its ImageUri argument, which shows that the tapped
        // image was the brand's logo.
        assertEquals(logo, overlay!!.requireArguments().getParcelable<android.net.Uri>("ImageUri").toString())
        val container = Screen.all(overlay!!.dialog!!.window!!.decorView).first { it.id == R.id.dialogImageContainer }
        // Tapping the image container dismisses the overlay; the wait passes once the dialog is
        // gone or no longer showing.
        tap(container)
        Backend.await { overlay!!.dialog?.isShowing != true }
    }

    @Test
    fun hopHelpFromADescribeRatingOpensTheHelpPage() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        // Only a shown fab is taken, since more than one view may carry this id.
        tap(Screen.all(root).first { it.id == R.id.fab && it.isShown })
        awaitRow("Citra Lot 7")
        tap("Citra Lot 7")
        awaitRow(s(R.string.tasting_start_description_tasting))
        tap(s(R.string.tasting_start_description_tasting))
        // On timeout, the failure is rethrown with every text on screen so that a missing help row
        // can be traced.
        try { awaitRow("First time evaluating hop aroma?") } catch (e: IllegalStateException) { error("help row missing: " + Screen.texts(root)) }
        tap("First time evaluating hop aroma?")
        var page: WebView? = null
        Backend.await { page = Screen.all(root).filterIsInstance<WebView>().firstOrNull(); page != null }
        // Robolectric's WebView shadow records the last URL loaded; the help row must open this
        // help page on the www host.
        assertEquals("http://${s(R.string.url_www_hostname)}/help/page/hop-grind-method", shadowOf(page!!).lastLoadedUrl)
    }
}
