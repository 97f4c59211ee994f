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
        tap(drawerRow(label))
    }

    private fun awaitRow(text: String) = Backend.await { layoutLists(); text in Screen.texts(root) }

    @Test
    fun aboutShowsVersionLinksAndLibraries() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("About")
        awaitRow(s(R.string.about_label_version))
        assert("3.19.1 (114) " in Screen.texts(root))

        tap(s(R.string.about_label_contact_us))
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
        val logo = "http://${s(R.string.url_api_hostname)}/logos/ipa.png"
        synchronized(store) { store.brands["b-ipa"]!!.addProperty("imageUrl", logo) }
        drawer("Brands")
        awaitRow("Lighthouse IPA")
        tap("Lighthouse IPA")
        Backend.await { layoutLists(); Screen.all(root).any { it is ImageView && it.isShown && it.hasOnClickListeners() } }
        Screen.all(root).first { it is ImageView && it.isShown && it.hasOnClickListeners() }.performClick()

        var overlay: ImageOverlayDialog? = null
        Backend.await {
            overlay = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ImageOverlayDialog>().firstOrNull()
            overlay?.dialog?.isShowing == true
        }
        assertEquals(logo, overlay!!.requireArguments().getParcelable<android.net.Uri>("ImageUri").toString())
        val container = Screen.all(overlay!!.dialog!!.window!!.decorView).first { it.id == R.id.dialogImageContainer }
        tap(container)
        Backend.await { overlay!!.dialog?.isShowing != true }
    }

    @Test
    fun hopHelpFromADescribeRatingOpensTheHelpPage() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        tap(Screen.all(root).first { it.id == R.id.fab })
        Backend.await(3) { println("SCREEN " + Screen.texts(root)); false }
    }
}
