/*
 * Robolectric UI tests that sign in from the launcher, open screens through the navigation drawer,
 * and check both what the screen shows and what the in-process store received. BrandsScreensBase
 * keeps the store and activity that signIn sets; each test must set them, through signIn or its
 * two steps, before any other helper reads root. Every helper settles the main looper and lays out
 * the window before reading texts. Waits go through Backend.await, whose failure arrives as
 * IllegalStateException and is rethrown with the texts then on screen. BrandsTest covers brand
 * lists, details and edits, and the flavour, colour and training pickers; Backend.stop runs after
 * each test.
 */
package com.norvonix.draughtlabpro.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.testing.Backend
import com.norvonix.draughtlabpro.testing.Device
import com.norvonix.draughtlabpro.testing.Screen
import com.norvonix.draughtlabpro.testing.WorkerThreadFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.Store
import java.time.Duration

/** Shared screen driving for BrandsTest and TastingsTest: sign in from the launcher, drawer, lists, menus, dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
abstract class BrandsScreensBase {
    /**
     * Holds the server-side records and the request log that the assertions read; it is set by
     * signIn or directly by a test.
     */
    protected lateinit var store: Store
    protected lateinit var main: Activity
    /**
     * Looked up from main on each access, so reading it before main is assigned fails.
     */
    protected val root get() = main.window.decorView

    @After
    fun stop() = Backend.stop()

    /**
     * The store is started before signing in, so the app's first requests reach it. Waiting for
     * "Available Panels" means each caller begins from the screen shown after sign-in.
     */
    protected fun signIn(email: String = "owner@harbourlane.test", password: String = "Owner#2026") {
        store = Device.start()
        main = Device.signIn(email, password)
        see("Available Panels")
    }

    /**
     * Steps the main looper 20 ms, then measures and lays out the view at exact sizes, so items
     * the step created are bound and placed before texts are read.
     */
    protected fun settle(view: View = root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A view never laid out reports width 0, so it is laid out at 1080 by 1920; a laid-out
        // 400-wide view keeps 400.
        val w = if (view.width > 0) view.width else 1080
        val h = if (view.height > 0) view.height else 1920
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
    }

    /**
     * The view is passed as a function so it is looked up again on every try. Only a failed wait
     * is caught, and it is replaced by a message listing every text then on the view.
     */
    protected fun see(text: String, on: () -> View = { root }) = try {
        Backend.await { settle(on()); text in Screen.texts(on()) }
    } catch (e: IllegalStateException) { error("no \"$text\" on screen: ${Screen.texts(on())}") }

    /**
     * The inverse of see, always on root and without the text listing.
     */
    protected fun gone(text: String) = Backend.await { settle(); text !in Screen.texts(root) }

    /** Waits for the text, then taps it as a finger would. */
    protected fun tap(text: String, on: View = root) {
        // Waiting first means the tap never runs against a view that has not appeared yet; the
        // settle afterwards runs what the tap posted.
        see(text) { on }
        Screen.tap(on, text)
        settle()
    }

    /** Scrolls the shown lists until the text is on screen, while they load. */
    protected fun reveal(text: String) = try {
        // Each try checks the screen first, then walks every shown list position by position and
        // stops at the first position where the text appears. A list that is still loading is
        // walked again on the next try as its item count grows. A list without an adapter counts
        // as empty.
        Backend.await {
            settle()
            text in Screen.texts(root) || Screen.all(root).filterIsInstance<RecyclerView>().filter { it.isShown }.any { list ->
                (0 until (list.adapter?.itemCount ?: 0)).any { i -> list.scrollToPosition(i); settle(); text in Screen.texts(root) }
            }
        }
    } catch (e: IllegalStateException) { error("no \"$text\" on screen: ${Screen.texts(root)}") }

    protected fun drawer(vararg items: String) {
        // The drawer is opened and closed without animation, so it is fully open or fully shut at
        // once, and "Home" marks that its items are shown.
        val layout = Screen.all(root).filterIsInstance<DrawerLayout>().first()
        layout.openDrawer(GravityCompat.START, false)
        see("Home")
        // Items are revealed and tapped in the given order, each after the previous tap has
        // settled.
        for (item in items) { reveal(item); Screen.tap(Screen.drawerItem(root, item)); settle() }
        layout.closeDrawer(GravityCompat.START, false)
        settle()
    }

    /**
     * Only a shown toolbar is taken, so a hidden toolbar elsewhere in the window is skipped.
     */
    protected fun toolbarMenu() = Screen.all(root).filterIsInstance<Toolbar>().first { it.isShown }.menu

    /**
     * Returns whether the menu handled the id, so tests can assert on it.
     */
    protected fun menu(id: Int): Boolean = toolbarMenu().performIdentifierAction(id, 0).also { settle() }

    protected fun fab() {
        // The failure message also lists the visibility of every button found, to tell a missing
        // button from a hidden one.
        try { Backend.await { settle(); Screen.all(root).any { it is FloatingActionButton && it.isShown } } }
        catch (e: IllegalStateException) { error("no button on ${Screen.texts(root)} ${Screen.all(root).filterIsInstance<FloatingActionButton>().map { it.visibility }}") }
        Screen.all(root).filterIsInstance<FloatingActionButton>().first { it.isShown }.performClick(); settle()
    }

    /**
     * Only visible inputs count, so the fields of a screen underneath are left out.
     */
    protected fun fields() = Screen.all(root).filterIsInstance<EditText>().filter { it.isShown }

    /** Presses the positive button of the dialog on top. */
    protected fun confirm() {
        // The dialog may be an AppCompat or a framework alert, so both kinds are pressed the same
        // way; any other dialog on top fails the test.
        Backend.await { settle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no alert on top: $d")
        }
        settle()
    }

    /**
     * Each try searches a copy of the log, since requests can still be added while it is read. The
     * match is a substring, so "offset=20" matches any request that contains it.
     */
    protected fun logged(part: String) = Backend.await { settle(); store.requestLog.toList().any { part in it } }

    /**
     * "Harbour Lager" is a brand the store starts with, so seeing it marks that the list has
     * loaded.
     */
    protected fun openBrands() { drawer("Brands"); see("Harbour Lager") }
}

/** Issue 7: brands, flavour maps and the pickers, driven from the launcher. */
class BrandsTest : BrandsScreensBase() {
    @Test
    fun browseSearchAndScrollBrands() {
        // Brands are added before sign-in so the first page already includes them: 25 brands with
        // ids b-x-000000 to b-x-000018 in hex and names Zz Brand 00 to Zz Brand 24.
        store = Device.start()
        repeat(25) { i ->
            store.brands["b-x-%06x".format(i)] = JsonObject().apply {
                addProperty("id", "b-x-%06x".format(i)); addProperty("tenantId", "t-harbour-a00001"); addProperty("name", "Zz Brand %02d".format(i))
                addProperty("flavorMap", "beer"); addProperty("code", "Z$i"); add("tags", JsonArray())
            }
        }
        main = Device.signIn("owner@harbourlane.test", "Owner#2026")
        see("Available Panels")
        openBrands()
        logged("GET /api/brands/search")
        // infinite scroll asks for the next 20 after the first page
        val list = Screen.all(root).filterIsInstance<RecyclerView>().first { it.isShown && it.id == R.id.recycler_view }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The extra 200 px pushes past the last item, which is what asks for the next page.
        list.scrollBy(0, 200)
        logged("offset=20")
        // search
        (toolbarMenu().findItem(R.id.search).actionView as SearchView).setQuery("Lighthouse", false)
        // Steps the looper past the search box's one-second debounce, so the query is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        logged("name=Lighthouse")
        gone("Harbour Lager")
        see("Lighthouse IPA")
    }

    @Test
    fun filterBrandsByTagShowsSelection() {
        signIn()
        openBrands()
        // The list reloads once when its search box's debounce first fires, a second after it opens; a
        // user filters after that.
        val reloaded = System.currentTimeMillis() + 1500
        Backend.await { settle(); System.currentTimeMillis() > reloaded }
        // "0 tags" is the filter's label when nothing is chosen. After Seasonal is chosen it reads
        // "1 tag", and the list keeps only brands with that tag.
        tap("0 tags")
        logged("GET /api/tags?type=brand")
        see("Seasonal")
        tap("Seasonal")
        see("1 tag")
        gone("Harbour Lager")
        see("Anchor Stout")
        tap("1 tag")
        see("Seasonal")
        // The text's row holds exactly one checkbox; its checked state shows that the choice is
        // still there when the filter reopens.
        val row = Screen.byText(root, "Seasonal").parent as View
        assertTrue(Screen.all(row).filterIsInstance<CheckBox>().single().isChecked)
    }

    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun addBrandNeedsAName() {
        signIn()
        openBrands()
        fab()
        Backend.await { settle(); fields().isNotEmpty() }
        // Done stays disabled while the name is empty.
        assertFalse(toolbarMenu().findItem(R.id.action_done).isEnabled)
        // Fields are found by their hint strings, not by their order on screen.
        Screen.field(root, main.getString(R.string.brand_edit_name_hint)).text = "Quay Porter"
        Screen.field(root, main.getString(R.string.tasting_settings_brand_code_label)).text = "QP-9"
        // the tag field suggests the organisation's brand tags as one types
        val tags = fields().filterIsInstance<com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView>().single()
        tags.requestFocus()
        // The cursor position is -1 when the field has no selection, so it is clamped to 0 before
        // inserting.
        tags.text.insert(tags.selectionEnd.coerceAtLeast(0), "Sea")
        logged("GET /api/tags?type=brand&s=Sea")
        Backend.await { settle(); tags.adapter.count > 0 }
        assertEquals("Seasonal", (tags.adapter.getItem(0) as com.norvonix.draughtlabpro.models.tag.Tag).name)
        // Robolectric never makes the window visible, so the field doesn't open its drop-down by itself;
        // then the first suggestion's row is tapped
        tags.showDropDown()
        (android.widget.AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
            .get(tags) as android.widget.ListPopupWindow).performItemClick(0)
        settle()
        // True means the Done action was handled, which is what sends the POST checked next.
        assertTrue(menu(R.id.action_done))
        logged("POST /api/brands ")
        Backend.await { store.brands.values.any { it.get("name").asString == "Quay Porter" } }
        // The saved brand's tags are exactly one entry, the suggestion picked above.
        assertEquals("[\"Seasonal\"]", store.brands.values.single { it.get("name").asString == "Quay Porter" }.get("tags").toString())
        see("Quay Porter")
    }

    @Test
    fun deleteTwoBrandsFromTheList() {
        signIn()
        openBrands()
        // Select mode turns the following row taps into selections, which the action mode counts.
        menu(R.id.action_select)
        tap("Harbour Lager")
        tap("Anchor Stout")
        // Either the title or a text on screen may carry the count, so both are accepted.
        Backend.await { settle(); main.title?.toString() == "2 selected" || "2 selected" in Screen.texts(root) }
        val actionMode = Screen.all(root).filterIsInstance<androidx.appcompat.widget.ActionMenuView>()
        assertTrue(actionMode.isNotEmpty())
        // the action mode's delete item
        Screen.all(root).first { it.id == R.id.action_delete && it.isShown }.performClick()
        confirm()
        logged("DELETE /api/brands/b-stout-c00003")
        // Both brands stay in the store flagged as deleted, and exactly two DELETE requests are
        // logged below.
        Backend.await { listOf("b-lager-c00001", "b-stout-c00003").all { store.brands[it]!!.get("deleted")?.asBoolean == true } }
        // the progress closes only once both deletions are done
        Backend.await { settle(); ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(2, store.requestLog.count { it.startsWith("DELETE /api/brands/") })
        gone("Harbour Lager")
        gone("Anchor Stout")
        see("Lighthouse IPA")
    }

    @Test
    fun viewBrandWithBaselinesThenEditIt() {
        signIn()
        openBrands()
        tap("Harbour Lager")
        logged("GET /api/brands/b-lager-c00001/writtenbaseline")
        see("Visual: Pale gold, brilliant with a white head.")
        // The menu is invalidated on every try so its items are rebuilt once the brand and its
        // baselines have loaded.
        Backend.await { settle(); main.invalidateOptionsMenu(); settle(); toolbarMenu().findItem(R.id.action_edit)?.isEnabled == true }
        assertTrue(menu(R.id.action_edit))
        Backend.await { settle(); fields().any { it.text.toString() == "Harbour Lager" } }
        fields().first { it.text.toString() == "Harbour Lager" }.setText("Harbour Gold Lager")
        settle()
        assertTrue(menu(R.id.action_done))
        logged("PUT /api/brands/b-lager-c00001 ")
        Backend.await { store.brands["b-lager-c00001"]!!.get("name").asString == "Harbour Gold Lager" }
        see("Harbour Gold Lager")
    }

    @Test
    fun aScaledBaselineDeletedElsewhereIsShownAsNoneOnRefresh() {
        signIn()
        openBrands()
        tap("Harbour Lager")
        logged("GET /api/brands/b-lager-c00001/scaledbaseline")
        // Removes the brand's scaled baseline from the store under the store's lock, outside the
        // app, so only a fresh fetch on refresh can show that it is gone.
        synchronized(store) { store.scaledBaselines.values.removeIf { it.get("brandId").asString == "b-lager-c00001" } }
        // the pull to refresh: the detail list's refresh listener, as the spinner calls it once it has settled
        val swipe = Screen.all(root).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener is called directly, as the swipe's spinner would call it.
        see("This brand has no scaled baseline.")
    }

    @Test
    fun deleteWrittenBaselineFromTheDetailMenu() {
        signIn()
        openBrands()
        tap("Harbour Lager")
        see("Visual: Pale gold, brilliant with a white head.")
        Backend.await { settle(); main.invalidateOptionsMenu(); settle(); toolbarMenu().findItem(R.id.action_delete_baseline)?.isEnabled == true }
        assertTrue(menu(R.id.action_delete_baseline))
        // The trailing slash matches a delete request addressed to one baseline id under the
        // brand.
        logged("DELETE /api/brands/b-lager-c00001/writtenbaseline/")
        gone("Visual: Pale gold, brilliant with a white head.")
        // With the baseline gone, the delete action is disabled again.
        assertFalse(toolbarMenu().findItem(R.id.action_delete_baseline).isEnabled)
    }

    @Test
    fun editBrandLogoAndWrittenBaseline() {
        signIn()
        // Camera permission is granted before the logo step, so no permission request is pending
        // when the picker starts.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA)
        openBrands()
        tap("Harbour Lager")
        see("Visual: Pale gold, brilliant with a white head.")
        Backend.await { settle(); main.invalidateOptionsMenu(); settle(); toolbarMenu().findItem(R.id.action_edit)?.isEnabled == true }
        assertTrue(menu(R.id.action_edit))
        Backend.await { settle(); fields().any { it.text.toString() == "Harbour Lager" } }
        // the logo: the host answers the picker with a small PNG from the cache dir
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        tap(main.getString(R.string.brand_edit_change_logo))
        val picker = shadowOf(main).nextStartedActivityForResult ?: error("no picker started")
        assertEquals(android.content.Intent.ACTION_CHOOSER, picker.intent.action)
        val png = java.io.File(main.cacheDir, "logo.png")
        // Writes an 8×8 bitmap as a PNG at quality 100 for the picker's answer.
        png.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the chooser with the file's Uri, as a picked image.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(png)))
        settle()
        // the written baseline's visual text
        Screen.tap(Screen.all(root).filterIsInstance<android.widget.TextView>().first { it.text.startsWith("Visual: Pale gold") })
        settle()
        Backend.await { settle(); fields().any { it.text.toString() == "Pale gold, brilliant with a white head." } }
        fields().first { it.text.toString() == "Pale gold, brilliant with a white head." }.setText("Deep gold, hazy.")
        settle()
        assertTrue(menu(R.id.action_done))
        // The first Done saves the visual text and returns to the brand edit screen, which then
        // shows the new text.
        Backend.await { settle(); Screen.texts(root).any { it.startsWith("Visual: Deep gold, hazy.") } }
        // The second Done saves the brand itself, which uploads the logo.
        assertTrue(menu(R.id.action_done))
        logged("PUT /api/brands/b-lager-c00001/image")
        Backend.await { store.brands["b-lager-c00001"]!!.get("imageUrl") != null }
        // single requires exactly one stored image to have the brand's imageUrl.
        val image = store.images.values.single { it.get("url").asString == store.brands["b-lager-c00001"]!!.get("imageUrl").asString }
        assertEquals("image/png", image.get("contentType").asString)
        Backend.await { store.writtenBaselines.values.any { it.get("brandId")?.asString == "b-lager-c00001" && it.get("visualText")?.asString == "Deep gold, hazy." } }
    }

    @Test
    fun filterBrandsByFlavourMapShowsSelection() {
        signIn()
        openBrands()
        val reloaded = System.currentTimeMillis() + 1500
        Backend.await { settle(); System.currentTimeMillis() > reloaded }
        // Works like the tag filter: "0 flavor maps" becomes "1 flavor map", and the choice is
        // sent as flavorMaps=beer.
        tap("0 flavor maps")
        see("Beer")
        tap("Beer")
        see("1 flavor map")
        logged("flavorMaps=beer")
        tap("1 flavor map")
        see("Beer")
        val row = Screen.byText(root, "Beer").parent as View
        assertTrue(Screen.all(row).filterIsInstance<CheckBox>().single().isChecked)
    }

    @Test
    fun pChartOfABrand() {
        signIn()
        openBrands()
        tap("Harbour Lager")
        see("Visual: Pale gold, brilliant with a white head.")
        assertTrue(menu(R.id.action_p_chart))
        // The P chart asks for the release report filtered by this brand's id.
        logged("GET /api/reports/release?brands=b-lager-c00001")
        see(main.getString(R.string.p_chart_title))
        // A line starting "Tasted by" appears once the report has been drawn.
        Backend.await { settle(); Screen.texts(root).any { it.startsWith("Tasted by") } }
    }

    @Test
    fun pickABrandRemembersItAsRecent() {
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        fab()
        see("All Brands")
        reveal("Anchor Stout")
        tap("Anchor Stout")
        see(main.getString(R.string.tasting_start_description_tasting))
        see("Anchor Stout")
        main.onBackPressed(); settle()
        fab()
        see("Recent Brands")
        val texts = Screen.texts(root)
        // Uses the first index of each text: for texts "Recent Brands", "Anchor Stout", "All
        // Brands" at 0, 1, 2, index 1 lies in 0..2. So the brand is listed under the recent
        // header, above the full list.
        assertTrue(texts.indexOf("Anchor Stout") in texts.indexOf("Recent Brands")..texts.indexOf("All Brands"))
    }

    @Test
    fun flavourMapsSyncAndBrowseFromTheDrawer() {
        signIn()
        logged("POST /api/flavormaps/sync")
        drawer("Browse Flavor Map", "Beer")
        see("FRUITY")
        // The request count taken here must be unchanged after browsing the secondary flavours.
        val requests = store.requestLog.size
        tap("FRUITY")
        // the secondary flavours come from Room, not the network
        reveal("APPLE")
        see("PEAR")
        assertEquals(requests, store.requestLog.size)
    }
    /** The describe rating of the taster's spot test, as the Spot Tests list opens it. */
    private fun openSpotRating() {
        // Signs in as the taster, whose spot test of this brand is rated here.
        signIn("taster@harbourlane.test", "Taster#2026")
        drawer("Spot Tests")
        see("Anchor Stout")
        tap("Anchor Stout")
        see(main.getString(R.string.describe_rating_show_more_aromas_msg))
    }

    /**
     * The search view is read from the menu on each call, so a rebuilt menu is still found.
     */
    private fun searchView() = toolbarMenu().findItem(R.id.search).actionView as SearchView

    @Test
    fun pickFlavoursFromADescribeRating() {
        openSpotRating()
        tap(main.getString(R.string.describe_rating_show_more_aromas_msg))
        see("FRUITY")
        tap("FRUITY")
        reveal("BANANA")
        tap("BANANA")
        // Banana's own level: its title rates it, the switch shows its related flavours
        reveal(main.getString(R.string.flavor_picker_show_related))
        tap("BANANA")
        // the switch carries its own label
        tap(main.getString(R.string.flavor_picker_show_related))
        settle()
        reveal("CLOVE")
        // search, then add a custom aroma
        searchView().isIconified = false
        settle()
        searchView().setQuery("Mango Skin", false)
        settle()
        // An unknown query offers a row that adds it as a custom aroma.
        reveal("Add \"Mango Skin\"")
        tap("Add \"Mango Skin\"")
        assertTrue(menu(R.id.action_done))
        see("Banana")
        see("Mango Skin")
        // delete an aroma in select mode, then take it back from the snackbar
        assertTrue(menu(R.id.action_select))
        tap("Mango Skin")
        Backend.await { settle(); Screen.all(root).any { it.id == R.id.action_delete && it.isShown } }
        Screen.all(root).first { it.id == R.id.action_delete && it.isShown }.performClick()
        settle()
        // The snackbar names the deleted aroma; Undo brings it back to the list.
        see("Mango Skin deleted")
        gone("Mango Skin")
        tap("Undo")
        see("Mango Skin")
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done)?.isEnabled == true }
        assertTrue(menu(R.id.action_done))
        // The stored rating includes the custom aroma after Done.
        Backend.await { synchronized(store) { store.rating("spot-d", "u-taster-b00002")?.toString()?.contains("Mango Skin") == true } }
        assertTrue(store.rating("spot-d", "u-taster-b00002").toString().contains("32797bbc-4bd0-4c1e-97a6-094b31ff858f"))
    }

    @Test
    fun colourPickerFromAVisualFlavour() {
        openSpotRating()
        tap(main.getString(R.string.describe_rating_show_more_visual_msg))
        reveal("FOAM COLOUR")
        tap("FOAM COLOUR")
        see(main.getString(R.string.color_picker_beer_foam_color_instructions))
        // Drags the first shown seek bar to 80% of its track. With width 400 and 20 px padding on
        // each side, x is 20 + 360 × 0.8 = 308. The touch goes down at x 0, moves to x and lifts
        // there, all stamped with one time.
        val bar = Screen.all(root).filterIsInstance<android.widget.SeekBar>().first { it.isShown }
        val t = android.os.SystemClock.uptimeMillis()
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.8f
        for ((action, at) in listOf(android.view.MotionEvent.ACTION_DOWN to 0f, android.view.MotionEvent.ACTION_MOVE to x, android.view.MotionEvent.ACTION_UP to x))
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at, bar.height / 2f, 0))
        settle()
        val picked = bar.progress
        assertTrue(picked > 0)
        // This Done closes the colour picker and returns to the rating, where Done is pressed
        // again to save it.
        menu(R.id.action_done)
        see(main.getString(R.string.describe_rating_show_more_aromas_msg))
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done)?.isEnabled == true }
        assertTrue(menu(R.id.action_done))
        // The saved rating holds the foam colour flavour with a value.
        Backend.await { synchronized(store) { store.rating("spot-d", "u-taster-b00002")?.toString()?.contains("{\"flavorId\":\"beer.foam-colour\",\"value\":") == true } }
    }

    @Test
    fun trainingFlavourPicker() {
        signIn()
        drawer("Attribute Training")
        tap("View schedule")
        see("Off-flavour Training")
        tap("Off-flavour Training")
        see(main.getString(R.string.training_edit_title))
        fab()
        see("Buttery")
        reveal("Berry")
        tap("Berry")
        assertTrue(menu(R.id.action_done))
        see(main.getString(R.string.training_edit_title))
        reveal("Berry")
        Backend.await { settle(); toolbarMenu().findItem(R.id.action_done)?.isEnabled == true }
        assertTrue(menu(R.id.action_done))
        // Saving the training asks for confirmation, which is accepted here.
        confirm()
        // The training tasting's stored record must include the id string written here.
        Backend.await { synchronized(store) { store.tastings["tr-open"].toString().contains("ead25f40-8f6c-4757-ad1b-4a27c988c02d") } }
    }
}
