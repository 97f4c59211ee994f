/*
 * Shows the add-brand form, wires it to BrandAddViewModel through a BrandAddBindingModel, and
 * saves the new brand when Done is picked. Form values are written into the saved-state bundle and
 * passed to the view model's init on recreation, but only if the retained view model was not
 * already initialized. Each name change invalidates the options menu, so Done is enabled only
 * while the name is valid. On a successful save the created brand goes back to the previous screen
 * as an Intent extra under RESULT_BRAND.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentBrandAddBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tenant.Feature
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.components.lifecycle.showLifecycleAwareProgressDialog
import com.quaveria.androidcommon.components.parcelable.getParcelableSet
import com.quaveria.androidcommon.components.parcelable.putParcelableSet
import com.quaveria.androidcommon.components.utility.KeyboardHelper

class BrandAddFragment : CoordinatorLayoutFragment() {
    private lateinit var viewModel: BrandAddViewModel

    companion object {
        /**
         * Extra key under which the created brand is handed back in the result Intent.
         */
        const val RESULT_BRAND = "Brand"
        private const val BUNDLE_FLAVOR_MAP_ID = "FlavorMapId"
        private const val BUNDLE_NAME = "Name"
        private const val BUNDLE_CODE = "Code"
        private const val BUNDLE_TAGS = "Tags"

        /**
         * The screen takes no arguments, so the bundle is empty.
         */
        fun newInstanceArgs() : Bundle {
            return Bundle()
        }
    }

    /**
     * Stores the form so a recreated fragment can refill a fresh view model; the flavor map id is
     * null when no map is selected.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(BUNDLE_FLAVOR_MAP_ID, viewModel.flavorMap?.id)
        outState.putString(BUNDLE_NAME, viewModel.name)
        outState.putString(BUNDLE_CODE, viewModel.code)
        outState.putParcelableSet(BUNDLE_TAGS, viewModel.tags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model survives configuration changes, so init runs only for a fresh one; with
        // no saved state every value starts empty, and an empty flavor map id makes init pick the
        // first map.
        viewModel = ViewModelProviders.of(this).get(BrandAddViewModel::class.java).apply {
            if (!initialized) {
                init(
                    savedInstanceState?.getString(BUNDLE_FLAVOR_MAP_ID) ?: "",
                    savedInstanceState?.getString(BUNDLE_NAME) ?: "",
                    savedInstanceState?.getString(BUNDLE_CODE) ?: "",
                    savedInstanceState?.getParcelableSet<Tag>(BUNDLE_TAGS)?.toMutableSet() ?: mutableSetOf()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentBrandAddBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_add, container, false)
        val view = binding.root

        setActionBarTitle(R.string.brand_add_title)
        setHasOptionsMenu(true)

        binding.lifecycleOwner = viewLifecycleOwner
        // Built with viewLifecycleOwner so its observers stop when the view is destroyed; tag
        // controls are allowed only for sessions that have the brand tagging feature.
        binding.model = object: BrandAddBindingModel(viewLifecycleOwner, viewModel, SessionsService.hasFeature(Feature.ADMIN_BRAND_TAGGING)) {
            override fun onTagsInfo() {
                InfoDialog.newInstance(R.string.tasting_settings_brand_tags_label, R.string.tasting_settings_brand_tags_help)
                    .show(parentFragmentManager, "BrandAddHelpDlg")
            }
            override fun onCodeInfo() {
                InfoDialog.newInstance(R.string.tasting_settings_brand_code_label, R.string.tasting_settings_brand_code_help)
                    .show(parentFragmentManager, "BrandAddHelpDlg")
            }
        }

        // Re-runs onPrepareOptionsMenu, which sets Done's enabled state from isValid, on every
        // name edit.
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
        menu.findItem(R.id.action_done)?.isEnabled = viewModel.isValid()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                KeyboardHelper.hideKeyboard(activity)
                createBrand()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createBrand() {
        // Nothing happens for an invalid form; otherwise a non-cancelable progress dialog stays up
        // until the request reports SUCCESS or ERROR.
        if (viewModel.isValid()) {
            val progressDialog = ProgressDialog(context).apply {
                setCancelable(false)
                isIndeterminate = true
                setMessage(getString(R.string.model_brand_add_saving))
                showLifecycleAwareProgressDialog(lifecycleOwner = this@BrandAddFragment)
            }

            // Observed with the fragment rather than the view lifecycle; LOADING and SAVING leave
            // the dialog showing.
            viewModel.createBrand().observe(this, Observer {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        progressDialog.dismiss()

                        // Pops back with RESULT_OK and the created brand in the RESULT_BRAND
                        // extra.
                        navigation().navigateBackWithResult(this, Activity.RESULT_OK, Intent().apply {
                            putExtra(RESULT_BRAND, it.data)
                        })
                    }
                    Resource.Status.LOADING, Resource.Status.SAVING -> {
                    }
                    Resource.Status.ERROR -> {
                        progressDialog.dismiss()
                        // The error is shown to the user and also logged with its cause.
                        SnackbarHelper.show(activity, R.string.error_brand_add_saving)
                        AnalyticsService.log(Log.ERROR, "BrandAddFragment", "Error attempting to create brand", it.error)
                    }
                }
            })
        }
    }
}
