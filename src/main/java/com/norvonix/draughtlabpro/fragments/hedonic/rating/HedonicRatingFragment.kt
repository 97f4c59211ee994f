/*
 * Lets the user rate one hedonic tasting in a single scrolling list backed by
 * HedonicRatingViewModel. onCreate seeds the view model once: from saved state, else from a rating
 * in the arguments, else by loading it by tasting id. The list adapter and the view model's
 * observable both redraw the options menu, so Done and Next test follow the rating's completeness.
 * Saving goes through the view model; on success the saved rating and a next-test flag go back to
 * the previous screen. A back press with unsaved edits asks for confirmation, and adding an image
 * runs through the camera permission check, the picker and onActivityResult.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.rating

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.ImageHelper
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.fragments.common.tastings.BaseRatingFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.quaveria.androidcommon.components.lifecycle.EventObserver
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper

/**
 * Rating screen for one hedonic tasting: a brand header, the hedonic scale, a comment and images.
 * A successful save hands the rating back to the previous screen.
 */
class HedonicRatingFragment : BaseRatingFragment(), BackButtonHandlerInterface {

    companion object {
        /**
         * Key of the saved rating in the result intent given to the previous screen.
         */
        const val RESULT_HEDONIC_RATING = "HedonicRating"

        /**
         * Lets onActivityResult tell a picker result apart from the not-saved confirmation answer.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 3

        /**
         * Uses the same "Rating" key that onSaveInstanceState writes, so onCreate reads both
         * sources the same way.
         */
        fun newInstanceArgs(rating: HedonicRating, tastingId: String, index: Int): Bundle =
            Bundle().apply {
                putParcelable(BUNDLE_RATING, rating)
                putString(BUNDLE_TASTING_ID, tastingId)
                putInt(BUNDLE_INDEX, index)
            }

        /**
         * Without a rating argument, onCreate loads the rating by tasting id.
         */
        fun newInstanceArgs(tastingId: String, index: Int): Bundle =
            Bundle().apply {
                putString(BUNDLE_TASTING_ID, tastingId)
                putInt(BUNDLE_INDEX, index)
            }
    }

    /**
     * Assigned in onCreate; every later callback reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var viewModel: HedonicRatingViewModel

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Retain the rating held by viewModel across process death
        viewModel.rating?.let { outState.putParcelable(BUNDLE_RATING, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the same instance comes back after a rotation, still holding
        // the edits.
        viewModel = ViewModelProviders.of(this).get(HedonicRatingViewModel::class.java)

        // The ViewModel outlives configuration changes, so it is initialised only once.
        if (!viewModel.initialized) {
            // Saved state is read first so that edits survive process death. Example: the screen
            // opens with a rating at step 5 and the user picks 7. After the process is killed, the
            // saved 7 is restored, not the argument's 5.
            val rating: HedonicRating? = savedInstanceState?.getParcelable(BUNDLE_RATING)
                ?: arguments?.getParcelable(BUNDLE_RATING)

            // With no rating anywhere, the view model loads by tasting id; a missing id becomes
            // the empty string.
            if (rating != null) viewModel.init(rating)
            else viewModel.init(tastingId ?: "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false)

        setActionBarTitle(R.string.hedonic_rating_title)
        disableNavigationDrawer()

        // If the layout has no recycler_view, no list is shown, but the observers below are still
        // registered.
        view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(view.context)
            adapter = object : HedonicRatingRecyclerViewAdapter(viewLifecycleOwner, viewModel) {
                override fun getResultsIndex(): Int = index

                // Called by the adapter whenever the user edits the rating.
                override fun onRatingChanged() {
                    // Done and Next test depend on the rating being complete.
                    invalidateOptionsMenu()
                }

                override fun onAddImageToRating() {
                    addImage()
                }

                override fun showImageOverlay(imageUri: Uri?) {
                    this@HedonicRatingFragment.showImageOverlay(imageUri)
                }
            }
        }

        // Any new rating value, including the first one after a load, redraws the menu so Done and
        // Next test can appear.
        viewModel.ratingObservable.observe(viewLifecycleOwner) {
            invalidateOptionsMenu()
        }

        // Only a failed load needs handling here; a successful one reaches the screen through
        // ratingObservable.
        viewModel.loadingEvent.observe(viewLifecycleOwner, EventObserver { resource ->
            if (resource.status == Resource.Status.ERROR)
                SnackbarHelper.show(activity, R.string.error_hedonic_rating_loading, resource.error)
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_menu_next_done, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items stay hidden until a rating exists and disabled until it is complete. Next
        // test is also hidden on the panel's last test. Example: a loaded but half-filled rating
        // shows Done greyed out.
        val rating = viewModel.rating
        menu.findItem(R.id.action_done)?.apply {
            isVisible = rating != null
            isEnabled = rating?.isComplete == true
        }
        menu.findItem(R.id.action_next_test)?.apply {
            isVisible = rating != null && !panelViewModel.isLastTestInPanel(tastingId)
            isEnabled = rating?.isComplete == true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_next_test -> {
                // true records that the user wants to go on to the next test once the save
                // succeeds.
                saveRating(true)
                true
            }
            R.id.action_done -> {
                saveRating()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // Show a not saved confirmation dialog if there are changes
        return if (viewModel.isDirty) {
            // The dialog's answer comes back through onActivityResult with
            // REQUEST_CODE_NOT_SAVED_CONFIRM, because this fragment is set as its target below.
            ConfirmDialog.newInstance(
                R.string.hedonic_rating_not_saved_confirmation_msg,
                R.string.hedonic_rating_not_saved_confirmation_positive,
                R.string.hedonic_rating_not_saved_confirmation_negative
            ).apply {
                setTargetFragment(this@HedonicRatingFragment, REQUEST_CODE_NOT_SAVED_CONFIRM)
            }.show(parentFragmentManager, "ConfirmNotSavedDialog")
            true
        } else false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the positive button (RESULT_OK) discards changes and leaves.
            REQUEST_CODE_NOT_SAVED_CONFIRM -> if (resultCode == Activity.RESULT_OK) navigation().navigateBack()
            REQUEST_CODE_PICK_IMAGE -> {
                // If the fragment is detached by the time the picker returns, the picked image is
                // dropped.
                val context = context ?: return
                // When the helper returns no Uri, for example after a cancelled pick, nothing is
                // added.
                ImageHelper.getImageUriFromResult(context, resultCode, data)?.let { viewModel.addNewImage(it) }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            val context = context ?: return
            // An empty grant array, which Android delivers when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) pickImage()
            else showCameraPermissionDeniedAlert(context)
        }
    }

    // The picker is opened at once when the camera permission is granted, otherwise after the
    // permission answer arrives in onRequestPermissionsResult.
    private fun addImage() {
        val context = context ?: return
        if (checkAndRequestCameraPermission(context)) pickImage()
    }

    private fun pickImage() {
        val context = context ?: return
        // If the helper returns no intent, no picker is opened.
        ImageHelper.getPickImageIntent(context)?.let { startActivityForResult(it, REQUEST_CODE_PICK_IMAGE) }
    }

    private fun saveRating(nextTest: Boolean = false) {
        // With no rating loaded, nothing is saved; the menu items are hidden in that case anyway.
        viewModel.rating?.let {
            val loadingDialog = ProgressDialog(context).apply {
                // Not cancellable, so the user cannot keep editing while the save is in flight.
                setCancelable(false)
                isIndeterminate = true
                setMessage(getString(R.string.model_hedonic_rating_saving))
            }
            LifecycleHelper.showLifecycleAwareProgressDialog(loadingDialog, this)

            // Every status of the save arrives here. Statuses other than success and error, such
            // as loading, leave the progress dialog showing.
            viewModel.saveRating(it).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.dismiss()
                        // Return the saved rating to the caller
                        val intent = Intent().apply {
                            putExtra(RESULT_HEDONIC_RATING, resource.data)
                            // Tells the previous screen whether Next test (true) or Done (false)
                            // started the save.
                            putExtra("PanelNextTest", nextTest)
                        }
                        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent)
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.dismiss()
                        // The failure is logged and shown, and the screen stays open with the
                        // edits intact so the user can save again.
                        AnalyticsService.log(Log.ERROR, "HedonicRatingFragment", "saveRating failed", resource.error)
                        SnackbarHelper.show(activity, R.string.error_hedonic_rating_saving, resource.error)
                    }
                    else -> {}
                }
            }
        }
    }
}
