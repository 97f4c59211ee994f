/*
 * Base fragment that forwards UI requests to its host activity: action bar, floating action button
 * and its menu, navigation drawer, image overlay and status bar text colour. onAttach requires the
 * activity to implement ActivityInterface and keeps it. Each helper then checks whether that same
 * object also implements a narrower optional interface, and does nothing if it does not. Helpers
 * that read activityInterface work only after attach. The class also adjusts layouts for the
 * status bar and handles the camera permission.
 */
package com.norvonix.draughtlabpro.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.NavigationDelegate
import com.mikepenz.iconics.typeface.IIcon

open class CoordinatorLayoutFragment : Fragment() {

    /**
     * Set in onAttach; reading it earlier throws, because the lateinit property is not yet
     * initialised.
     */
    private lateinit var activityInterface: ActivityInterface

    /**
     * Throws a NullPointerException while the fragment has no context.
     */
    protected val nonNullContext: Context
        get() = context!!

    /**
     * Looks up the platform's status_bar_height dimension by name; if it is not found, the
     * identifier is 0 and the height is taken as 0.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * Optional host capability, used only when the activity implements it, like the FAB, menu,
     * drawer and overlay interfaces below.
     */
    interface ActionBarInterface {
        fun setSupportActionBar(toolbar: Toolbar?)
        fun setActionBarTitle(stringId: Int)
        fun setActionBarTitle(title: String?)
        fun hideActionBar()

        fun hideActionBarTitle()
    }

    interface ImageOverlayInterface {
        fun showImageOverlay(imageUri: Uri?)
    }

    interface FABInterface {
        fun setFAB(icon: IIcon?, show: Boolean)
        fun showFAB()
        fun hideFAB()
    }

    interface FABMenuInterface {
        fun showFABMenu()
        fun hideFABMenu()
    }

    interface NavigationDrawerInterface {
        fun enableNavigationDrawer()
        fun disableNavigationDrawer()
        fun updateNavigationDrawer()
        fun openNavigationDrawerProfileSwitcher()
    }

    /**
     * Every host activity must implement this, or onAttach throws.
     */
    interface ActivityInterface {
        fun setSystemStatusBarLightText()
        fun setSystemStatusBarDarkText()
        val navigationDelegate: NavigationDelegate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checks the fragment's activity rather than the passed context, so a host without
        // ActivityInterface fails at once with a RuntimeException naming the activity.
        if (activity is ActivityInterface) {
            activityInterface = activity as ActivityInterface
        } else {
            throw RuntimeException(
                    (if (activity != null) activity.toString() else "Unknown activity") + " must implement CoordinatorLayoutFragment.ActivityInterface"
            )
        }
    }

    /**
     * Does nothing while detached; otherwise asks the activity to rebuild its options menu.
     */
    fun invalidateOptionsMenu() {
        if (activity != null) {
            (activity as FragmentActivity).invalidateOptionsMenu()
        }
    }

    /**
     * Throws if the fragment is detached, and throws a ClassCastException if the host is not an
     * AppCompatActivity.
     */
    protected fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return (activity as AppCompatActivity?)!!.startSupportActionMode(callback)
    }

    protected fun setSystemStatusBarLightText() {
        activityInterface.setSystemStatusBarLightText()
    }

    fun navigation(): NavigationDelegate {
        return activityInterface.navigationDelegate
    }

    protected fun setActionBar(toolbar: Toolbar?) {
        if (activityInterface is ActionBarInterface) {
            (activityInterface as ActionBarInterface).setSupportActionBar(toolbar)
        }
    }

    protected fun hideActionBar() {
        if (activityInterface is ActionBarInterface) {
            (activityInterface as ActionBarInterface).hideActionBar()
        }
    }

    protected fun hideActionBarTitle() {
        if (activityInterface is ActionBarInterface) {
            (activityInterface as ActionBarInterface).hideActionBarTitle()
        }
    }

    protected fun setActionBarTitle(title: Int) {
        if (activityInterface is ActionBarInterface) {
            (activityInterface as ActionBarInterface).setActionBarTitle(title)
        }
    }

    protected fun setActionBarTitle(title: String) {
        if (activityInterface is ActionBarInterface) {
            (activityInterface as ActionBarInterface).setActionBarTitle(title)
        }
    }

    protected open fun setFAB(icon: IIcon, show: Boolean) {
        if (activityInterface is FABInterface) {
            (activityInterface as FABInterface).setFAB(icon, show)
        }
    }

    protected open fun showFAB() {
        if (activityInterface is FABInterface) {
            (activityInterface as FABInterface).showFAB()
        }
    }

    protected open fun hideFAB() {
        if (activityInterface is FABInterface) {
            (activityInterface as FABInterface).hideFAB()
        }
    }

    protected open fun showFABMenu() {
        if (activityInterface is FABMenuInterface) {
            (activityInterface as FABMenuInterface).showFABMenu()
        }
    }

    protected open fun hideFABMenu() {
        if (activityInterface is FABMenuInterface) {
            (activityInterface as FABMenuInterface).hideFABMenu()
        }
    }

    /**
     * The when form here acts the same as the if checks used by the other helpers.
     */
    protected fun enableNavigationDrawer() {
        when (activityInterface) {
            is NavigationDrawerInterface -> {
                (activityInterface as NavigationDrawerInterface).enableNavigationDrawer()
            }
        }
    }

    protected fun disableNavigationDrawer() {
        when (activityInterface) {
            is NavigationDrawerInterface -> {
                (activityInterface as NavigationDrawerInterface).disableNavigationDrawer()
            }
        }
    }

    fun updateNavigationDrawer() {
        if (activityInterface is NavigationDrawerInterface) {
            (activityInterface as NavigationDrawerInterface).updateNavigationDrawer()
        }
    }

    protected fun openNavigationDrawerProfileSwitcher() {
        when (activityInterface) {
            is NavigationDrawerInterface -> {
                (activityInterface as NavigationDrawerInterface).openNavigationDrawerProfileSwitcher()
            }
        }
    }

    /**
     * On Lollipop and later, gives the view found by id a negative top margin equal to the status
     * bar height, so a 24-pixel bar yields topMargin -24. Nothing happens if the id is not found.
     */
    protected fun expandCoordinatorLayoutBehindSystemStatusBar(view: View, coordinatorLayoutResId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shift the layout up by the status bar height so it draws behind it
            val coordinatorLayout = view.findViewById<View>(coordinatorLayoutResId)
            if (coordinatorLayout != null) {
                // New FrameLayout params are built from the current ones, so width and height
                // carry over before the margin is set.
                val coordinatorLayoutParams = FrameLayout.LayoutParams(coordinatorLayout.layoutParams)
                coordinatorLayoutParams.topMargin = -statusBarHeight
                coordinatorLayout.layoutParams = coordinatorLayoutParams
            }
        }
    }

    /**
     * Returns true at once when the camera permission is held. Otherwise it requests the
     * permission with request code 2 and returns false. The outcome arrives later through the
     * fragment's permission-result callback, which must match that code.
     */
    protected fun checkAndRequestCameraPermission(context: Context): Boolean {
        if (cameraPermissionGranted(context)) {
            return true
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
        }
        return false
    }

    /**
     * "Back" only closes the dialog. "Change Permissions" opens this app's system details screen
     * through a package: URI, where the user can grant the camera permission.
     */
    protected fun showCameraPermissionDeniedAlert(context: Context) {
        AlertDialog
                .Builder(context)
                .setMessage(R.string.permission_camera_denied)
                .setNeutralButton("Back") { _, _ -> }
                .setPositiveButton("Change Permissions") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + context.packageName)
                    startActivity(intent)
                }
                .show()
    }

    private fun cameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Passes the possibly null URI on unchanged; does nothing when the host lacks
     * ImageOverlayInterface.
     */
    protected fun showImageOverlay(imageUri: Uri?) {
        if (activityInterface is ImageOverlayInterface) {
            (activityInterface as ImageOverlayInterface).showImageOverlay(imageUri)
        }
    }
}
