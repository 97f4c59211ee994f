/*
 * Lets a user change a brand and its baselines, then writes the changes back. onCreate seeds a
 * BrandEditViewModel once, from the fragment arguments or from saved state, and
 * onSaveInstanceState stores the current edits so they survive recreation. A BrandEditBindingModel
 * wired to the layout turns taps into actions: logo picks and written-section edits leave through
 * startActivityForResult or navigation and come back in onActivityResult, which writes them into
 * the view model's observables. Done, or OK in the unsaved-changes dialog shown on back, runs
 * saveBrand. saveBrand chains the view model's LiveData saves and returns to the caller only after
 * the last one succeeds.
 */
package com.norvonix.draughtlabpro.fragments.brands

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

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.ImageHelper
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentBrandEditBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.describe.written.EditDescribeWrittenFragment
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.components.lifecycle.showLifecycleAwareProgressDialog
import com.quaveria.androidcommon.components.parcelable.getParcelableSet
import com.quaveria.androidcommon.components.parcelable.putParcelableSet
import com.quaveria.androidcommon.components.utility.KeyboardHelper

/**
 * Edits a brand's flavor map, name, code, tags and logo, and its written baseline. Done saves only
 * the parts that changed and returns the brand and both baselines to the caller.
 */
class BrandEditFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {
    /**
     * Assigned in onCreate, so onSaveInstanceState and the view callbacks, which run after it, can
     * use it.
     */
    private lateinit var viewModel: BrandEditViewModel

    companion object {
        // The keys BrandDetailFragment reads the result under
        const val RESULT_BRAND = "Brand"
        const val RESULT_WRITTEN_BASELINE = "WrittenBaseline"
        const val RESULT_SCALED_BASELINE = "ScaledBaseline"

        /**
         * Keys for the arguments built by newInstanceArgs and for the edits kept across
         * recreation; the two groups live in different bundles.
         */
        private const val BUNDLE_BRAND = "Brand"
        private const val BUNDLE_WRITTEN_BASELINE = "WrittenBaseline"
        private const val BUNDLE_SCALED_BASELINE = "ScaledBaseline"
        private const val BUNDLE_FLAVOR_MAP_ID = "FlavorMapId"
        private const val BUNDLE_IMAGE = "Image"
        private const val BUNDLE_NAME = "Name"
        private const val BUNDLE_CODE = "Code"
        private const val BUNDLE_TAGS = "Tags"
        private const val BUNDLE_EDITED_WRITTEN_BASELINE = "EditedWrittenBaseline"
        private const val BUNDLE_EDITED_SCALED_BASELINE = "EditedScaledBaseline"
        private const val BUNDLE_WRITTEN_BASELINE_TO_DELETE = "WrittenBaselineToDelete"

        /**
         * Each result returns to onActivityResult under its own code, and each of the five written
         * codes also tells updateWrittenBaseline which section the text belongs to.
         */
        private const val REQUEST_CODE_PICK_IMAGE = 1
        private const val REQUEST_CODE_NOT_SAVED_CONFIRM = 2
        private const val REQUEST_CODE_EDIT_WRITTEN_VISUAL = 3
        private const val REQUEST_CODE_EDIT_WRITTEN_AROMA = 4
        private const val REQUEST_CODE_EDIT_WRITTEN_TASTE = 5
        private const val REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL = 6
        private const val REQUEST_CODE_EDIT_WRITTEN_OVERALL = 7

        // The request code CoordinatorLayoutFragment.checkAndRequestCameraPermission asks under
        private const val REQUEST_CODE_CAMERA_PERMISSION = 2

        /**
         * The brand must be present, since onCreate dereferences it with !!; either baseline may
         * be null when the brand has none.
         */
        fun newInstanceArgs(brand: Brand, writtenBaseline: Baseline?, scaledBaseline: ScaledBaseline?): Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_BRAND, brand)
                putParcelable(BUNDLE_WRITTEN_BASELINE, writtenBaseline)
                putParcelable(BUNDLE_SCALED_BASELINE, scaledBaseline)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only the edits are saved, because the original brand and baselines are read from the
        // arguments again. With no flavor map, a null id is saved, which is restored as an empty
        // string.
        outState.putString(BUNDLE_FLAVOR_MAP_ID, viewModel.flavorMap?.id)
        outState.putParcelable(BUNDLE_IMAGE, viewModel.image)
        outState.putString(BUNDLE_NAME, viewModel.name)
        outState.putString(BUNDLE_CODE, viewModel.code)
        outState.putParcelableSet(BUNDLE_TAGS, viewModel.tags)
        outState.putParcelable(BUNDLE_EDITED_WRITTEN_BASELINE, viewModel.writtenBaseline)
        outState.putParcelable(BUNDLE_EDITED_SCALED_BASELINE, viewModel.scaledBaseline)
        outState.putParcelable(BUNDLE_WRITTEN_BASELINE_TO_DELETE, viewModel.writtenBaselineToDelete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // Throws if the arguments carry no brand.
        val brand: Brand = args.getParcelable(BUNDLE_BRAND)!!
        val writtenBaseline: Baseline? = args.getParcelable(BUNDLE_WRITTEN_BASELINE)
        val scaledBaseline: ScaledBaseline? = args.getParcelable(BUNDLE_SCALED_BASELINE)

        viewModel = ViewModelProviders.of(this).get(BrandEditViewModel::class.java).apply {
            // The view model outlives configuration changes, so it is set up only once. Without
            // saved state the edits start from the brand and baselines passed in.
            if (!initialized) {
                if (savedInstanceState == null) {
                    // On a first start the edits begin as the brand's own values and copies of the
                    // baselines, so changes land on the copies, and no deletion is queued.
                    init(
                        brand, writtenBaseline, scaledBaseline,
                        brand.flavorMap.id,
                        brand.image,
                        brand.name,
                        brand.code,
                        brand.tags,
                        writtenBaseline?.copy(),
                        scaledBaseline?.copyOf(),
                        null
                    )
                } else {
                    // A fresh view model with saved state means the fragment was recreated without
                    // its old view model. Absent strings then fall back to empty and absent tags
                    // to an empty set.
                    init(
                        brand, writtenBaseline, scaledBaseline,
                        savedInstanceState.getString(BUNDLE_FLAVOR_MAP_ID) ?: "",
                        savedInstanceState.getParcelable(BUNDLE_IMAGE),
                        savedInstanceState.getString(BUNDLE_NAME) ?: "",
                        savedInstanceState.getString(BUNDLE_CODE) ?: "",
                        savedInstanceState.getParcelableSet<Tag>(BUNDLE_TAGS) ?: setOf(),
                        savedInstanceState.getParcelable(BUNDLE_EDITED_WRITTEN_BASELINE),
                        savedInstanceState.getParcelable(BUNDLE_EDITED_SCALED_BASELINE),
                        savedInstanceState.getParcelable(BUNDLE_WRITTEN_BASELINE_TO_DELETE)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val binding: FragmentBrandEditBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_edit, container, false)
        val view = binding.root

        setActionBarTitle(R.string.brand_edit_title)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true)

        // Required for the layout's LiveData bindings to observe and update.
        binding.lifecycleOwner = viewLifecycleOwner
        // Tagging is offered only when the session has the ADMIN_BRAND_TAGGING feature.
        binding.model = object : BrandEditBindingModel(
            view.context, viewLifecycleOwner, viewModel, SessionsService.hasFeature(Feature.ADMIN_BRAND_TAGGING)
        ) {
            override fun onChangeLogo() {
                // The camera is offered in the picker only with its permission; the answer to the
                // request arrives in onRequestPermissionsResult.
                if (checkAndRequestCameraPermission(view.context)) {
                    pickImage()
                }
            }

            override fun onCodeInfo() {
                InfoDialog.newInstance(R.string.tasting_settings_brand_code_label, R.string.tasting_settings_brand_code_help)
                    .show(parentFragmentManager, "BrandEditHelpDlg")
            }

            override fun onTagsInfo() {
                InfoDialog.newInstance(R.string.tasting_settings_brand_tags_label, R.string.tasting_settings_brand_tags_help)
                    .show(parentFragmentManager, "BrandEditHelpDlg")
            }

            override fun onCreateWrittenBaseline() {
                // An empty, unsaved baseline; its sections are then filled one by one.
                viewModel.writtenBaselineObservable.value = Baseline(brandId = viewModel.unmodifiedBrand.id)
            }

            override fun onEditWrittenBaseline(category: Flavor.Category) {
                // Maps each flavor category to its own request code; for example, TASTE gives 5,
                // which onActivityResult routes to updateWrittenBaseline, where it sets tasteText.
                val requestCode = when (category) {
                    Flavor.Category.VISUAL -> REQUEST_CODE_EDIT_WRITTEN_VISUAL
                    Flavor.Category.AROMA -> REQUEST_CODE_EDIT_WRITTEN_AROMA
                    Flavor.Category.TASTE -> REQUEST_CODE_EDIT_WRITTEN_TASTE
                    Flavor.Category.MOUTHFEEL -> REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL
                    Flavor.Category.OVERALL -> REQUEST_CODE_EDIT_WRITTEN_OVERALL
                }
                // Opens the section editor with the current text, or with an empty string when
                // there is no baseline or no text for that category.
                navigation().navigateToEditDescribeWritten(
                    category,
                    viewModel.writtenBaseline?.getByCategory(category) ?: "",
                    this@BrandEditFragment,
                    requestCode
                )
            }
        }

        // Done is enabled by name validity, so each name change re-runs onPrepareOptionsMenu.
        viewModel.nameObservable
            .observe(viewLifecycleOwner, Observer {
                invalidateOptionsMenu()
            })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_menu_done, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Done is enabled only while isValid holds; the ?. skips a menu without the item.
        menu.findItem(R.id.action_done)?.isEnabled = viewModel.isValid()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // Closes the soft keyboard before saving starts.
                KeyboardHelper.hideKeyboard(activity)
                saveBrand()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // Unsaved edits are confirmed first: OK saves them, anything else leaves without saving.
        if (viewModel.isDirty()) {
            val notSavedDialog = ConfirmDialog.newInstance(
                R.string.brand_edit_not_saved_confirmation_msg,
                R.string.brand_edit_not_saved_confirmation_positive,
                R.string.brand_edit_not_saved_confirmation_negative
            )
            // The dialog's answer comes back to onActivityResult under
            // REQUEST_CODE_NOT_SAVED_CONFIRM.
            notSavedDialog.setTargetFragment(this, REQUEST_CODE_NOT_SAVED_CONFIRM)
            notSavedDialog.show(parentFragmentManager, "ConfirmNotSavedDialog")
            return true
        }
        // No unsaved edits: false lets the back press go on as usual.
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // grantResults is empty when the request was interrupted before an answer.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage()
            } else {
                // Without the camera the logo can still come from the gallery.
                pickImage()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PICK_IMAGE -> {
                // A null uri leaves the logo unchanged.
                val imageUri: Uri? = ImageHelper.getImageUriFromResult(requireContext(), resultCode, data)
                if (imageUri != null) {
                    viewModel.imageObservable.value = imageUri
                }
            }
            REQUEST_CODE_NOT_SAVED_CONFIRM -> {
                // OK saves first; any other answer discards the edits and leaves.
                if (resultCode == Activity.RESULT_OK) {
                    saveBrand()
                } else {
                    navigation().navigateBack()
                }
            }
            REQUEST_CODE_EDIT_WRITTEN_VISUAL,
            REQUEST_CODE_EDIT_WRITTEN_AROMA,
            REQUEST_CODE_EDIT_WRITTEN_TASTE,
            REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL,
            REQUEST_CODE_EDIT_WRITTEN_OVERALL -> {
                // A cancelled editor, or a result without the description extra, is ignored, and
                // the section keeps its text.
                val description = data?.getStringExtra(EditDescribeWrittenFragment.RESULT_DESCRIPTION)
                if (resultCode == Activity.RESULT_OK && description != null) {
                    updateWrittenBaseline(requestCode, description)
                }
            }
        }
    }

    private fun pickImage() {
        // When no intent is returned, nothing is started and the logo stays as it was.
        ImageHelper.getPickImageIntent(requireContext())?.let {
            startActivityForResult(it, REQUEST_CODE_PICK_IMAGE)
        }
    }

    /**
     * Edits a copy, so the baseline passed in as an argument stays untouched. A saved baseline whose
     * sections are all emptied is deleted on Done instead of saved.
     */
    private fun updateWrittenBaseline(requestCode: Int, description: String) {
        // With no current baseline, a new one for this brand is begun.
        val baseline = (viewModel.writtenBaseline ?: Baseline(brandId = viewModel.unmodifiedBrand.id)).copy()
        when (requestCode) {
            REQUEST_CODE_EDIT_WRITTEN_VISUAL -> baseline.visualText = description
            REQUEST_CODE_EDIT_WRITTEN_AROMA -> baseline.aromaText = description
            REQUEST_CODE_EDIT_WRITTEN_TASTE -> baseline.tasteText = description
            REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL -> baseline.mouthfeelText = description
            REQUEST_CODE_EDIT_WRITTEN_OVERALL -> baseline.overallText = description
        }

        // Whitespace-only text counts as empty, so sections holding "", " ", "", "", "" make
        // isEmpty true.
        val isEmpty = listOf(baseline.visualText, baseline.aromaText, baseline.tasteText, baseline.mouthfeelText, baseline.overallText)
            .all { it.isBlank() }
        // An id means the baseline was stored before, so emptying it queues a deletion. A
        // never-saved baseline that becomes empty is simply kept as the current edit.
        if (isEmpty && baseline.id != null) {
            viewModel.writtenBaselineToDelete = baseline
            viewModel.writtenBaselineObservable.value = null
        } else {
            viewModel.writtenBaselineObservable.value = baseline
        }
    }

    /**
     * Saves the changed parts one after another: brand, logo, written baseline deletion, written
     * baseline. The first error stops the chain and keeps the screen open.
     */
    private fun saveBrand() {
        // Checked again so a blank name is never submitted, whatever the menu state.
        if (!viewModel.isValid()) {
            return
        }

        // Not cancelable, so it stays up until a step fails or the chain finishes.
        val progressDialog = ProgressDialog(context).apply {
            setCancelable(false)
            isIndeterminate = true
            setMessage(getString(R.string.model_brand_detail_saving))
            showLifecycleAwareProgressDialog(lifecycleOwner = this@BrandEditFragment)
        }

        // Each step takes the continuation it calls once its save succeeds; steps are added only
        // for the parts that changed, in the order they run.
        val steps = mutableListOf<(next: () -> Unit) -> Unit>()
        if (viewModel.isBrandDirty()) {
            steps.add { next -> observeSave(viewModel.saveBrand(), progressDialog, next) }
        }
        if (viewModel.isBrandImageDirty()) {
            steps.add { next -> observeSave(viewModel.saveImage(), progressDialog, next) }
        }
        if (viewModel.writtenBaselineToDelete != null) {
            steps.add { next -> observeSave(viewModel.deleteWrittenBaseline(), progressDialog, next) }
        }
        if (viewModel.writtenBaseline != null && viewModel.isWrittenBaselineDirty()) {
            steps.add { next -> observeSave(viewModel.saveWrittenBaseline(), progressDialog, next) }
        }

        // Pops the first step and hands it runNext as its continuation, so each save starts only
        // after the previous one succeeds. For example, with the brand and logo dirty, saveBrand
        // runs, and its SUCCESS calls runNext. Then saveImage runs, and its SUCCESS finds the list
        // empty and returns to the caller. With nothing dirty, the screen returns at once.
        fun runNext() {
            if (steps.isEmpty()) {
                progressDialog.dismiss()
                // The caller reads these extras under the RESULT_ keys.
                navigation().navigateBackWithResult(this, Activity.RESULT_OK, Intent().apply {
                    putExtra(RESULT_BRAND, viewModel.unmodifiedBrand)
                    putExtra(RESULT_WRITTEN_BASELINE, viewModel.writtenBaseline)
                    putExtra(RESULT_SCALED_BASELINE, viewModel.scaledBaseline)
                })
            } else {
                steps.removeAt(0)(::runNext)
            }
        }
        runNext()
    }

    /**
     * Turns one LiveData save into a chain step. SUCCESS hands control to next, while ERROR
     * dismisses the dialog and reports the error both to the user and to AnalyticsService, without
     * calling next.
     */
    private fun <T> observeSave(result: LiveData<Resource<T>>, progressDialog: ProgressDialog, next: () -> Unit) {
        // Observed on the fragment lifecycle, not the view's, so the result is still handled if
        // the view is torn down first.
        result.observe(this, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> next()
                // Nothing to do; the progress dialog is already showing.
                Resource.Status.LOADING, Resource.Status.SAVING -> {
                }
                Resource.Status.ERROR -> {
                    progressDialog.dismiss()
                    SnackbarHelper.show(activity, R.string.error_brand_detail_saving, it.error)
                    AnalyticsService.log(Log.ERROR, "BrandEditFragment", "Error attempting to save brand", it.error)
                }
            }
        })
    }
}
