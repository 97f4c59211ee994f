/*
 * Shows and edits the settings of one tasting result: blind, hidden tags, exclusion and revealing
 * blind data in results. onCreate reads the result and a read-only flag from saved state or
 * arguments and hands them to ResultsTastingSettingsViewModel. Each success on the view model's
 * stream rebuilds the binding model. Its callbacks open help dialogs or save changes under a
 * non-cancelable progress dialog. Property saves apply only to Tasting objects and exclusion saves
 * only to ReleaseResults; a successful save sets the view model's hasChanged flag. On back, a
 * changed result is returned to the caller as RESULT_OK under RESULT_TASTING_RESULT.
 */
package com.norvonix.draughtlabpro.fragments.results

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper
import com.norvonix.draughtlabpro.databinding.FragmentResultsTastingSettingsBinding
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper

class ResultsTastingSettingsFragment : CoordinatorLayoutFragment(), BackButtonHandlerInterface {
  private lateinit var viewModel: ResultsTastingSettingsViewModel
  /**
   * Assigned only in onCreate when the view model is first initialized; saveProperties passes it
   * back into init.
   */
  private var isReadOnly = false

  companion object {
    const val RESULT_TASTING_RESULT = "TastingResult"

    /**
     * The bundle key and the result extra key are the same string, so one name serves both.
     */
    private const val BUNDLE_TASTING_RESULT = RESULT_TASTING_RESULT
    private const val BUNDLE_TASTING_RESULT_READ_ONLY = "TastingResultReadOnly"

    /**
     * Builds the arguments onCreate reads back; readOnly defaults to false when omitted.
     */
    fun newInstanceArgs(tastingResult: TestMetaData, readOnly: Boolean = false): Bundle = Bundle().apply {
      putParcelable(BUNDLE_TASTING_RESULT, tastingResult)
      putBoolean(BUNDLE_TASTING_RESULT_READ_ONLY, readOnly)
    }
  }

  /**
   * Stores the view model's current result, including saved edits, so a recreated fragment with a
   * fresh view model restarts from the latest data rather than the original arguments.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    viewModel.tastingResult?.let {
      outState.putParcelable(BUNDLE_TASTING_RESULT, it)
    }

    // The read-only flag is always written, so on restore the saved bundle wins over the
    // arguments.
    outState.putBoolean(BUNDLE_TASTING_RESULT_READ_ONLY, viewModel.isReadOnly)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = ViewModelProviders.of(this).get(ResultsTastingSettingsViewModel::class.java)

    // A retained view model already holds state after a configuration change, so the bundles are
    // read only on first creation.
    if (!viewModel.initialized) {
      // Saved state is preferred over arguments because it may hold a result updated by a save.
      var tastingResult: TestMetaData? = savedInstanceState?.getParcelable(BUNDLE_TASTING_RESULT)
      if (tastingResult == null) {
        tastingResult = arguments?.getParcelable(BUNDLE_TASTING_RESULT)
      }

      // getBoolean returns false for a missing key, so the arguments are consulted only when there
      // is no saved bundle at all.
      isReadOnly = savedInstanceState?.getBoolean(BUNDLE_TASTING_RESULT_READ_ONLY)
              ?: (arguments?.getBoolean(BUNDLE_TASTING_RESULT_READ_ONLY) ?: false)

      // Throws IllegalArgumentException when neither the saved state nor the arguments hold a
      // result.
      viewModel.init(requireNotNull(tastingResult), isReadOnly)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding: FragmentResultsTastingSettingsBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_results_tasting_settings,
      container,
      false
    )
    val view = binding.root
    setActionBarTitle(R.string.tasting_settings_title)
    disableNavigationDrawer()

    // Runs on every success emission, both the one from init and later ones from a save, and
    // builds a fresh binding model each time; loading, error or data-less emissions leave the
    // screen as it is.
    viewModel.tastingResultObservable.observe(viewLifecycleOwner) {
      if (it.status == Resource.Status.SUCCESS) {
        it.data?.let { tastingResult ->
          val showExclude = tastingResult is ReleaseResults
          // The reveal-blind option needs a Tasting and an enabled tenant setting; a missing
          // tenant or configuration yields false.
          val showRevealBlindOption = if (tastingResult is Tasting) {
            val tenant = SessionsService.currentTenant
            val enabled = tenant?.configuration?.tasterResultsSettings?.enabled ?: false
            enabled
          } else {
            false
          }

          // The anonymous subclass routes the toggles to this fragment's save methods and the info
          // buttons to help dialogs.
          val bindingModel = object : ResultsTastingSettingsBindingModel(
            tastingResult.isBlind,
            tastingResult.isHideTags,
            showExclude,
            showRevealBlindOption,
            tastingResult.isExcluded,
            tastingResult.showBlindInResults,
            viewModel.isReadOnly
          ) {
            override fun onPropertiesChange(isExclude: Boolean, isShowBlindInResults: Boolean) =
              saveProperties(isExclude, isShowBlindInResults)

            override fun onExcludeChange(isExclude: Boolean) = saveExclude(isExclude)

            // All four help dialogs share one fragment tag.
            override fun onRevealBlindInfo() =
              InfoDialog.newInstance(
                R.string.tasting_settings_reveal_blind_label,
                R.string.tasting_settings_reveal_blind_help
              ).show(parentFragmentManager, "TastingSettingsHelpDlg")

            override fun onBlindInfo() =
              InfoDialog.newInstance(
                R.string.tasting_settings_blind_label,
                R.string.tasting_settings_blind_help
              ).show(parentFragmentManager, "TastingSettingsHelpDlg")

            override fun onHideTagsInfo() =
              InfoDialog.newInstance(
                R.string.tasting_settings_hide_tags_label,
                R.string.tasting_settings_hide_tags_help
              ).show(parentFragmentManager, "TastingSettingsHelpDlg")

            override fun onExcludeInfo() =
              InfoDialog.newInstance(
                R.string.tasting_settings_exclude_label,
                R.string.tasting_settings_exclude_help
              ).show(parentFragmentManager, "TastingSettingsHelpDlg")
          }

          // Replacing the whole model and calling notifyChange makes every binding expression
          // re-read its values.
          binding.model = bindingModel
          binding.notifyChange()
        }
      }
    }

    return view
  }

  override fun onBackPressed(): Boolean {
    // hasChanged is set when saveExcludeStatus relays an emission or saveProperties succeeds.
    // Returning false leaves back handling to the caller.
    if (viewModel.hasChanged) {
      val intent = Intent()
      // Carries the view model's current result, which already holds the saved flags.
      intent.putExtra(RESULT_TASTING_RESULT, viewModel.tastingResult)

      navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent)
      return true
    }

    return false
  }

  /**
   * Saves both flags through the view model; it does nothing when no result is loaded.
   */
  private fun saveProperties(isExclude: Boolean, isShowBlindInResults: Boolean) {
    viewModel.tastingResult?.let {
      val progress = ProgressDialog(context)
      // The dialog cannot be dismissed by the user, so the service callbacks below are the only
      // place it closes.
      progress.setCancelable(false)
      progress.isIndeterminate = true
      progress.setMessage(getString(R.string.model_tastings_set_status))
      LifecycleHelper.showLifecycleAwareProgressDialog(progress, this)

      viewModel.saveProperties(it, isExclude, isShowBlindInResults, object : ServiceResult<Void?> {
        override fun onOk(result: Void?) {
          // The result object is mutated only after the server accepts the change. Re-running init
          // then re-emits it, which rebuilds the binding model.
          it.isExcluded = isExclude
          it.showBlindInResults = isShowBlindInResults
          viewModel.hasChanged = true

          viewModel.init(it, isReadOnly)

          progress.dismiss()
        }

        // On failure the local object and hasChanged stay untouched, so back navigation returns
        // nothing new.
        override fun onError(error: Exception) {
          progress.dismiss()
          AnalyticsService.log(Log.ERROR, "ResultsTastingSettingsFragment", "Error attempting to change Tasting properties", error)
          SnackbarHelper.show(activity, R.string.error_tastings_set_status, error = error)
        }
      })
    }
  }

  /**
   * Sends the exclusion change for a ReleaseResults; any other type gets an immediate error
   * emission.
   */
  private fun saveExclude(isExclude: Boolean) {
    viewModel.tastingResult?.let {
      val progress = ProgressDialog(context)
      progress.setCancelable(false)
      progress.isIndeterminate = true
      progress.setMessage(getString(R.string.model_tastings_set_status))
      LifecycleHelper.showLifecycleAwareProgressDialog(progress, this)

      // This observer uses the fragment rather than the view lifecycle as owner. It only closes
      // the dialog and reports errors, because the view model relays the returned data into
      // tastingResultObservable.
      viewModel.saveExcludeStatus(it, isExclude).observe(this, Observer { result ->
        when (result.status) {
          Resource.Status.SUCCESS ->
            progress.dismiss()

          Resource.Status.ERROR -> {
            progress.dismiss()
            AnalyticsService.log(Log.ERROR, "ResultsTastingSettingsFragment", "Error attempting to set release tasting status", result.error)
            SnackbarHelper.show(activity, R.string.error_tastings_set_status, result.error)
          }

          else -> {}
        }
      })
    }
  }
}
