package com.norvonix.draughtlabpro.testing

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.volley.RequestQueue
import com.google.android.material.textfield.TextInputLayout
import com.norvonix.draughtlabpro.services.remote.server.net.RemoteRequestQueue
import org.robolectric.Shadows.shadowOf

/** Finding what the user sees on a screen, views by their text or by their field's hint, and tapping it. */
object Screen {
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View): List<String> =
        all(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    fun byText(root: View, text: String): View =
        all(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: error("no \"$text\" on screen: ${texts(root)}")

    fun field(root: View, hint: String): TextView =
        all(root).filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == hint }?.editText
            ?: error("no field \"$hint\" on screen")

    /**
     * The frames a device draws before the finger lands: pending work and layout (an opened drawer, new list
     * rows) are done, and scrolls in motion (a pager turning its page) run to their end.
     */
    fun frame(root: View) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        loaded()
        var last = ""
        for (i in 1..60) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.bottom)
            all(root).forEach { it.computeScroll() }
            val now = all(root).joinToString { "${it.scrollX},${it.scrollY},${it.left},${it.top}" }
            if (now == last) return
            last = now
            looper.idleFor(java.time.Duration.ofMillis(16))
        }
    }

    /** Waits, as a person waits for a screen to load, until the app has no network request open. */
    private fun loaded() {
        val queue = field(RemoteRequestQueue::class.java, "requestQueue").get(RemoteRequestQueue) ?: return
        val open = field(RequestQueue::class.java, "mCurrentRequests").get(queue) as Set<*>
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(open) { open.isNotEmpty() } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /**
     * A finger's tap on the middle of the view, scrolled into sight first: the touch goes to whatever view
     * takes it there, as on a device.
     */
    fun tap(view: View) {
        val root = view.rootView
        val text = (view as? TextView)?.text?.toString()
        view.requestLayout()
        frame(root)
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        frame(root)
        check(view.isShown && view.isAttachedToWindow && (view as? TextView)?.text?.toString() == text) { "\"${text ?: view}\" $GONE" }
        // the view's frame, in its parent's content, then in the window
        val bounds = android.graphics.Rect(view.left, view.top, view.right, view.bottom)
        (view.parent as? View)?.takeIf { it !== root }?.let { (root as ViewGroup).offsetDescendantRectToMyCoords(it, bounds) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, bounds.exactCenterX(), bounds.exactCenterY(), 0)
            val taken = root.dispatchTouchEvent(event)
            event.recycle()
            check(taken || action == MotionEvent.ACTION_UP) { "nothing takes a tap on ${text ?: view}" }
        }
        // a list item's click follows the pressed state it shows first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1L))
    }

    private const val GONE = "went from the screen before the tap"

    /** Taps the text; a list that rebinds its rows while it loads is looked at again. */
    fun tap(root: View, text: String) {
        for (attempt in 1..3) {
            frame(root.rootView)
            try {
                return tap(byText(root, text))
            } catch (e: IllegalStateException) {
                if (attempt == 3 || e.message?.endsWith(GONE) != true) throw e
            }
        }
    }

    /**
     * The open navigation drawer's item with this text (the screen behind may show the same text), once the
     * drawer holds the synced flavour maps: the rebuild that adds them would drop a tap.
     */
    fun drawerItem(root: View, text: String): View {
        val list = all(root).first { it.id == com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view }
        Backend.await { frame(root.rootView); "Home" !in texts(list) || "Browse Flavor Map" in texts(list) }
        return byText(list, text)
    }

    /** Taps the open drawer's item; the drawer's closing slide is never drawn here, so it is ended at once. */
    fun drawerTap(root: View, text: String) {
        tap(drawerItem(root, text))
        all(root).filterIsInstance<DrawerLayout>().first().closeDrawer(GravityCompat.START, false)
    }
}
