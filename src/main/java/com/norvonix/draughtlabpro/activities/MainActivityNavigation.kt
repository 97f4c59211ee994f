/*
 * Routes every navigation request from the main activity to a fragment. Each route builds the
 * destination fragment, fills its argument bundle from that fragment's own newInstanceArgs helper,
 * and hands both to one of three private helpers. Routes without a result target may run from any
 * screen: when the activity's container does not hold a MainFragment, the destination's class name
 * and arguments are wrapped in a new MainFragment that replaces the container. Routes with a
 * result target, and the overlay route, need a MainFragment to be current and throw otherwise.
 * They record the caller with setTargetFragment so that navigateBackWithResult can later hand it a
 * result code and Intent. Back navigation first offers the step to the current fragment when it is
 * a NavStackProvider, and pops the activity back stack only when that fragment declines.
 */
package com.norvonix.draughtlabpro.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.activities.interfaces.NavStackProvider
import com.norvonix.draughtlabpro.fragments.FragmentTransitionAnimations
import com.norvonix.draughtlabpro.fragments.about.AboutFragment
import com.norvonix.draughtlabpro.fragments.admin.users.AdminUserAddFragment
import com.norvonix.draughtlabpro.fragments.admin.users.AdminUserDetailFragment
import com.norvonix.draughtlabpro.fragments.admin.users.AdminUserEditFragment
import com.norvonix.draughtlabpro.fragments.admin.users.AdminUsersFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandAddFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandDetailFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandEditFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandPickerFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandsFilterFlavorMapsFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandsFilterTagsFragment
import com.norvonix.draughtlabpro.fragments.brands.BrandsFragment
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
import com.norvonix.draughtlabpro.fragments.common.tasterlist.TasterListFragment
import com.norvonix.draughtlabpro.fragments.dashboard.DashboardFragment
import com.norvonix.draughtlabpro.fragments.dashboard.NoTenantsFragment
import com.norvonix.draughtlabpro.fragments.dashboard.TenantDisabledFragment
import com.norvonix.draughtlabpro.fragments.describe.rating.DescribeRatingFragment
import com.norvonix.draughtlabpro.fragments.describe.results.DescribeIndividualResultsFragment
import com.norvonix.draughtlabpro.fragments.describe.results.DescribeResultsFragment
import com.norvonix.draughtlabpro.fragments.describe.results.RatedFlavorDetailsFragment
import com.norvonix.draughtlabpro.fragments.describe.written.DescribeWrittenFragment
import com.norvonix.draughtlabpro.fragments.describe.written.EditDescribeWrittenFragment
import com.norvonix.draughtlabpro.fragments.descriptiveanalysis.rating.DescriptiveAnalysisRatingFragment
import com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisIndividualResultsFragment
import com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisResultsFragment
import com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results.DescriptiveAnalysisTasterListFragment
import com.norvonix.draughtlabpro.fragments.difference.rating.DifferenceJoinFragment
import com.norvonix.draughtlabpro.fragments.difference.rating.DifferenceRatingFragment
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceIndividualResultsFragment
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceResultsFragment
import com.norvonix.draughtlabpro.fragments.difference.results.DifferenceTasterListFragment
import com.norvonix.draughtlabpro.fragments.flavorpicker.ColorPickerFragment
import com.norvonix.draughtlabpro.fragments.flavorpicker.FlavorPickerFragment
import com.norvonix.draughtlabpro.fragments.flavorpicker.FlavorPickerSearchFragment
import com.norvonix.draughtlabpro.fragments.flavorpicker.FlavorPickerSecondaryFragment
import com.norvonix.draughtlabpro.fragments.flavorpicker.FlavorPickerTttFragment
import com.norvonix.draughtlabpro.fragments.hedonic.rating.HedonicRatingFragment
import com.norvonix.draughtlabpro.fragments.hedonic.results.HedonicResultsFragment
import com.norvonix.draughtlabpro.fragments.help.HelpFragment
import com.norvonix.draughtlabpro.fragments.home.HomeFragment
import com.norvonix.draughtlabpro.fragments.linescore.rating.LineScoreRatingFragment
import com.norvonix.draughtlabpro.fragments.linescore.results.LineScoreIndividualResultsFragment
import com.norvonix.draughtlabpro.fragments.linescore.results.LineScoreResultsFragment
import com.norvonix.draughtlabpro.fragments.linescore.results.LineScoreTasterListFragment
import com.norvonix.draughtlabpro.fragments.main.MainFragment
import com.norvonix.draughtlabpro.fragments.panels.PanelEditFragment
import com.norvonix.draughtlabpro.fragments.panels.PanelFragment
import com.norvonix.draughtlabpro.fragments.panels.PanelResultsFragment
import com.norvonix.draughtlabpro.fragments.pchart.PChartFragment
import com.norvonix.draughtlabpro.fragments.release.rating.ReleaseRatingFragment
import com.norvonix.draughtlabpro.fragments.release.results.RatedReleaseDetailsFragment
import com.norvonix.draughtlabpro.fragments.release.results.ReleaseIndividualResultsFragment
import com.norvonix.draughtlabpro.fragments.release.results.ReleaseResultsFragment
import com.norvonix.draughtlabpro.fragments.results.ResultsFragment
import com.norvonix.draughtlabpro.fragments.results.ResultsTastingSettingsFragment
import com.norvonix.draughtlabpro.fragments.tastings.ArchivedScheduledTastingsFragment
import com.norvonix.draughtlabpro.fragments.tastings.ScheduledTastingsFragment
import com.norvonix.draughtlabpro.fragments.tastings.TastingAddEditFragment
import com.norvonix.draughtlabpro.fragments.tastings.TastingsFragment
import com.norvonix.draughtlabpro.fragments.tenants.TenantsFragment
import com.norvonix.draughtlabpro.fragments.training.dashboard.TrainingDashboardFragment
import com.norvonix.draughtlabpro.fragments.training.rating.TrainingRatingAttributeSelectorFragment
import com.norvonix.draughtlabpro.fragments.training.rating.TrainingRatingFragment
import com.norvonix.draughtlabpro.fragments.training.results.TrainingResultsDetailsFragment
import com.norvonix.draughtlabpro.fragments.training.results.TrainingResultsDetailsRecyclerViewAdapter
import com.norvonix.draughtlabpro.fragments.training.results.TrainingResultsOverviewFragment
import com.norvonix.draughtlabpro.fragments.training.test.TrainingEditFragment
import com.norvonix.draughtlabpro.fragments.user.UserProfileChangePasswordFragment
import com.norvonix.draughtlabpro.fragments.user.UserProfileEditFragment
import com.norvonix.draughtlabpro.fragments.user.UserProfileFragment
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue
import com.norvonix.draughtlabpro.models.help.HelpPage
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.models.tastings.linescore.results.LineScoreResults
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest
import com.norvonix.draughtlabpro.models.user.TenantUser
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.SessionsService
import com.mikepenz.aboutlibraries.LibsBuilder

/**
 * Holds no state beyond the activity and the fragment manager. The activity is used only to start
 * the login screen and finish itself. The manager's R.id.fragment container is the one place every
 * helper here reads or replaces. The current screen is looked up again on each call instead of
 * being kept in a field, so each call sees only transactions the manager has already executed.
 */
@OptIn(ExperimentalStdlibApi::class)
class MainActivityNavigation(
    private val activity: Activity,
    private val fragmentManager: FragmentManager
) : NavigationDelegate() {

    /**
     * Returns whatever fragment the container R.id.fragment holds now, or null when it is empty;
     * every decision below starts from this lookup.
     */
    private fun getCurrentFragment() = fragmentManager.findFragmentById(R.id.fragment)

    /**
     * Narrows the current fragment to MainFragment, or gives null when the fragment is some other
     * type or absent. A null here makes navigateToFragment wrap a new MainFragment, makes
     * navigateToAboutLibraries do nothing, and makes the result and overlay helpers throw.
     */
    private fun getCurrentMainFragment() = if (getCurrentFragment() is MainFragment) {
        getCurrentFragment() as MainFragment
    } else {
        null
    }

    // ================================================================================================================
    // App navigation
    // ================================================================================================================

    override fun navigateBack() {
        // A NavStackProvider gets the first chance to step back inside its own stack, and its
        // navigateBack returns true when it did so. Because of short-circuiting, navigateBack is
        // called only on a provider; any other fragment, or none, goes straight to the activity
        // pop.
        val currentFragment = getCurrentFragment()

        // If current fragments back navigation wasn't handled, pop the fragment off the stack
        if (!(currentFragment is NavStackProvider && currentFragment.navigateBack())) {
            // popBackStack only queues the pop for a later main-thread pass, so code that runs
            // right after this call still finds the old fragment in the container.
            fragmentManager.popBackStack()
        }
    }

    /**
     * Pops synchronously before delivering the result, so the requesting fragment has already left
     * the stack when the target's onActivityResult runs. The request code comes from the
     * requester's setTargetFragment call, which only the result-taking navigateToFragment overload
     * and navigateToOverlayFragment make. A fragment shown without a target gets no callback and
     * no error.
     */
    override fun navigateBackWithResult(requestingFragment: Fragment, resultCode: Int, data: Intent?) {
        // If current fragments back navigation wasn't handled, pop the fragment off the stack
        val currentFragment = getCurrentFragment()
        // navigateBackImmediate is the provider's synchronous form. If it returns false,
        // popBackStackImmediate runs the pop before returning, instead of queuing it as
        // navigateBack does, so the result below is delivered after the screen change.
        if (!(currentFragment is NavStackProvider && currentFragment.navigateBackImmediate())) {
            fragmentManager.popBackStackImmediate()
        }

        // Invoke the result listener
        requestingFragment.targetFragment?.let {
            // A target with no activity is detached. The result is then dropped and only an error
            // is logged through AnalyticsService, so the caller never hears back.
            if (it.activity == null) {
                AnalyticsService.log(
                    Log.ERROR,
                    "MainActivityNavigation",
                    "navigateBackWithResult(): Target fragment is not attached to an activity"
                )
            } else {
                // The request code is the one stored at navigation time. For example, a caller
                // that navigated with request code 7 and whose child returns Activity.RESULT_OK
                // receives onActivityResult(7, RESULT_OK, data) here; data may be null.
                it.onActivityResult(requestingFragment.targetRequestCode, resultCode, data)
            }
        }
    }

    /**
     * Finishing right after starting LoginActivity removes this activity, so pressing back on the
     * login screen does not return to it.
     */
    override fun navigateToLogin() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

    // ================================================================================================================
    // Users
    // ================================================================================================================

    override fun navigateToUserProfile() {
        // Like every route without a result target, this goes through the first navigateToFragment
        // overload. It therefore also works when no MainFragment is showing; the profile screen is
        // then wrapped in a new MainFragment.
        navigateToFragment(UserProfileFragment(), UserProfileFragment.newInstanceArgs())
    }

    override fun navigateToUserProfileEdit() {
        navigateToFragment(UserProfileEditFragment(), UserProfileEditFragment.newInstanceArgs())
    }

    /**
     * The profile, profile edit and change password routes each pass their fragment's
     * empty-parameter newInstanceArgs and expect nothing back.
     */
    override fun navigateToChangePassword() {
        navigateToFragment(
                UserProfileChangePasswordFragment(),
                UserProfileChangePasswordFragment.newInstanceArgs())
    }

    // ================================================================================================================
    // App settings
    // ================================================================================================================

    override fun navigateToAbout() {
        navigateToFragment(AboutFragment(), AboutFragment.newInstanceArgs())
    }

    override fun navigateToAboutLibraries() {
        // Unlike the other routes, this one silently does nothing when no MainFragment is current,
        // and it builds no argument bundle of its own.
        getCurrentMainFragment()?.let {
            // withLicenseShown(true) asks the library list to show license text, and
            // supportFragment builds an androidx fragment, which is the type
            // MainFragment.transitionToFragment takes.
            val libsFragment = LibsBuilder()
                    .withLicenseShown(true)
                    .supportFragment()

            // The second argument receives the same flag that navigateToFragment passes as
            // clearBackStack; false leaves the existing back stack in place.
            it.transitionToFragment(libsFragment, false)
        }
    }

    // ================================================================================================================
    // Main fragments
    // ================================================================================================================

    override fun navigateToDashboard(clearBackStack: Boolean) {
        // Both values are read from SessionsService at call time. The three checks below run in a
        // fixed order and the first match wins. Each branch forwards clearBackStack the same way,
        // so whichever screen is chosen treats the stack alike.
        val user = SessionsService.currentUser
        val userTenant = SessionsService.currentTenant

        // No tenants
        if (user == null || user.tenants.isEmpty()) {
            // A missing user counts the same as a user with zero tenants. For example, a user
            // whose tenants list is empty lands here even when currentTenant is set.
            navigateToFragment(NoTenantsFragment(), NoTenantsFragment.newInstanceArgs(), clearBackStack)
            return
        }

        // Tenant disabled
        userTenant?.let {
            // This check runs only when a current tenant exists. A user with tenants but a null
            // currentTenant skips it and reaches the dashboard.
            if (it.isSubscriptionDisabled) {
                navigateToFragment(TenantDisabledFragment(), TenantDisabledFragment.newInstanceArgs(), clearBackStack)
                return
            }
        }

        // Show the dashboard
        navigateToFragment(DashboardFragment(), DashboardFragment.newInstanceArgs(), clearBackStack)
    }

    // ================================================================================================================
    // Brands
    // ================================================================================================================

    override fun navigateToBrands() {
        // Opens the brand list with empty-parameter arguments and no result target.
        navigateToFragment(BrandsFragment(), BrandsFragment.newInstanceArgs())
    }

    /**
     * The brand filter, detail, add, edit and picker routes all pass a result target and request
     * code. They therefore need a MainFragment to be showing, and they report back through
     * navigateBackWithResult. A null resultTargetFragment is accepted and simply means no
     * callback.
     */
    override fun navigateToBrandsFilterFlavorMaps(
        flavorMapFilter: Set<String>,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // The caller's current set of flavor map filter values goes into the filter screen's
        // arguments.
        navigateToFragment(
                BrandsFilterFlavorMapsFragment(),
                BrandsFilterFlavorMapsFragment.newInstanceArgs(flavorMapFilter),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToBrandsFilterTags(
        tagFilter: Set<Tag>,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Works the same way as the flavor map filter, but with a set of Tag objects.
        navigateToFragment(
                BrandsFilterTagsFragment(),
                BrandsFilterTagsFragment.newInstanceArgs(tagFilter),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToBrandDetail(
        brand: Brand,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                BrandDetailFragment(),
                BrandDetailFragment.newInstanceArgs(brand),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToBrandAdd(
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                BrandAddFragment(),
                BrandAddFragment.newInstanceArgs(),
                resultTargetFragment, resultRequestCode
        )
    }

    /**
     * Either baseline may be null. Both are forwarded unchanged next to the brand, in the order
     * brand, written, scaled.
     */
    override fun navigateToBrandEdit(
        brand: Brand,
        writtenBaseline: Baseline?,
        scaledBaseline: ScaledBaseline?,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                BrandEditFragment(),
                BrandEditFragment.newInstanceArgs(brand, writtenBaseline, scaledBaseline),
                resultTargetFragment, resultRequestCode
        )
    }

    /**
     * The picker takes no input arguments; its only link to the caller is the result target.
     */
    override fun navigateToBrandPicker(
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                BrandPickerFragment(),
                BrandPickerFragment.newInstanceArgs(),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToPChart(brand: Brand) {
        // No result target is passed, so this route can also open from a screen outside a
        // MainFragment.
        navigateToFragment(PChartFragment(), PChartFragment.newInstanceArgs(brand))
    }

    // ================================================================================================================
    // Tastings
    // ================================================================================================================

    override fun navigateToAvailableTastings() {
        // Three routes share TastingsFragment and differ only in the TestGrouping they pass: ALL
        // here, PANELS and SPOT below.
        navigateToFragment(TastingsFragment(), TastingsFragment.newInstanceArgs(TestGrouping.ALL))
    }

    override fun navigateToAvailablePanels() {
        navigateToFragment(TastingsFragment(), TastingsFragment.newInstanceArgs(TestGrouping.PANELS))
    }

    override fun navigateToSpotTests() {
        navigateToFragment(TastingsFragment(), TastingsFragment.newInstanceArgs(TestGrouping.SPOT))
    }

    override fun navigateToScheduledTastings() {
        // The tastings and trainings schedule routes share ScheduledTastingsFragment: this one
        // passes false and navigateToScheduledTrainings passes true. The two archived routes
        // follow the same split.
        navigateToFragment(ScheduledTastingsFragment(), ScheduledTastingsFragment.newInstanceArgs(false))
    }

    override fun navigateToArchivedScheduledTastings(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // Unlike the schedule route, the archived list takes a result target, so it must be opened
        // from inside a MainFragment.
        navigateToFragment(
                ArchivedScheduledTastingsFragment(),
                ArchivedScheduledTastingsFragment.newInstanceArgs(false),
                resultTargetFragment, resultRequestCode
        )
    }

    /**
     * The four TastingAddEditFragment routes differ only in the mode passed as the first
     * argument. Rate and Add never pass a test. Edit and Edit-and-save pass the caller's test,
     * which may be null.
     */
    override fun navigateToTastingRate(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                TastingAddEditFragment(),
                TastingAddEditFragment.newInstanceArgs(TastingAddEditFragment.Mode.RATE, null),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTastingAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                TastingAddEditFragment(),
                TastingAddEditFragment.newInstanceArgs(TastingAddEditFragment.Mode.ADD, null),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTastingEdit(
        test: Test?,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                TastingAddEditFragment(),
                TastingAddEditFragment.newInstanceArgs(
                        TastingAddEditFragment.Mode.EDIT,
                        test
                ), resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTastingEditAndSave(
        test: Test?,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                TastingAddEditFragment(),
                TastingAddEditFragment.newInstanceArgs(
                        TastingAddEditFragment.Mode.EDIT_AND_SAVE,
                        test
                ), resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToPanel(
        panel: PanelTasting,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Only the panel's id reaches the panel screen, not the PanelTasting object.
        // navigateToPanelFromNotification builds the same arguments from a bare id string.
        navigateToFragment(PanelFragment(), PanelFragment.newInstanceArgs(panel.id), resultTargetFragment, resultRequestCode)
    }

    override fun navigateToPanelFromNotification(panelId: String) {
        // No result target is passed, so this takes the first navigateToFragment overload. When
        // the activity is not showing a MainFragment, the panel screen is wrapped in a new one
        // instead of throwing as the result-taking panel route would.
        navigateToFragment(PanelFragment(), PanelFragment.newInstanceArgs(panelId))
    }

    override fun navigateToPanelResults(
        panel: PanelTasting,
        mode: ResultsViewMode
    ) {
        // The whole PanelTasting and the view mode are passed here, unlike the panel screen
        // itself, which receives only the id.
        navigateToFragment(
                PanelResultsFragment(),
                PanelResultsFragment.newInstanceArgs(panel, mode)
        )
    }

    override fun navigateToPanelAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // A null argument to PanelEditFragment serves as the add case; navigateToPanelEdit passes
        // an existing PanelTest to the same fragment.
        navigateToFragment(
                PanelEditFragment(),
                PanelEditFragment.newInstanceArgs(null),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToPanelEdit(
        panel: PanelTest,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                PanelEditFragment(),
                PanelEditFragment.newInstanceArgs(panel),
                resultTargetFragment, resultRequestCode
        )
    }

    // ================================================================================================================
    // Results
    // ================================================================================================================

    override fun navigateToTastingResults() {
        // ResultsFragment serves three lists chosen by ResultsViewMode: TASTINGS here, TRAININGS
        // in navigateToTrainingResults and MY_RESULTS in navigateToMyResults.
        navigateToFragment(
                ResultsFragment(),
                ResultsFragment.newInstanceArgs(ResultsViewMode.TASTINGS)
        )
    }

    override fun navigateToResultsTastingSettings(
        result: TestMetaData,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // The TestMetaData entry goes to the settings screen, and the screen answers the results
        // list through its result target.
        navigateToFragment(
                ResultsTastingSettingsFragment(),
                ResultsTastingSettingsFragment.newInstanceArgs(result),
                resultTargetFragment, resultRequestCode
        )
    }

    // ================================================================================================================
    // Tasting rating and result fragments
    // ================================================================================================================

    // Describe

    override fun navigateToNewDescribeRating(
        rating: DescribeRating,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        // New-rating routes pass the rating object plus its own tastingId and the index, while the
        // matching Existing route passes only a tastingId and index. The same split holds for
        // Release, Hedonic, Descriptive Analysis and Line Score. transitionAnimations, null
        // included, is passed unchanged to MainFragment.transitionToFragment.
        navigateToFragment(
                DescribeRatingFragment(),
                DescribeRatingFragment.newInstanceArgs(rating, rating.tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToExistingDescribeRating(
        tastingId: String,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        // The fragment gets no rating object on this path, only the tasting id and index.
        navigateToFragment(
                DescribeRatingFragment(),
                DescribeRatingFragment.newInstanceArgs(tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToDescribeResults(tastingId: String, mode: ResultsViewMode, index: Int) {
        // The Describe, Release, Hedonic, Descriptive Analysis and Difference results screens all
        // take their arguments from the shared BaseResultsFragment.newInstanceArgs; only the
        // fragment class differs. Line Score uses its own builder because it also carries
        // testName.
        navigateToFragment(
                DescribeResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, mode, index)
        )
    }

    override fun navigateToDescribeIndividualResults(
        describeResults: DescribeResults,
        taster: Taster,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        viewMode: ResultsViewMode
    ) {
        // Takes already loaded DescribeResults with one taster and a view mode, and expects to
        // answer its caller through the result target.
        navigateToFragment(
                DescribeIndividualResultsFragment(),
                DescribeIndividualResultsFragment.newInstanceArgs(describeResults, taster, viewMode),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToRatedFlavorDetails(
        describeResults: DescribeResults,
        category: Flavor.Category?,
        flavor: Flavor?,
        scaleValue: ScaleValue<*>?,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // The category, flavor and scale value are each nullable and forwarded as given, so the
        // details screen can open with any of them left out.
        navigateToFragment(
                RatedFlavorDetailsFragment(),
                RatedFlavorDetailsFragment.newInstanceArgs(describeResults, category, flavor, scaleValue),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToDescribeWritten(describeResults: DescribeResults) {
        // No result target is passed, so this route goes through the overload that can wrap a new
        // MainFragment.
        navigateToFragment(
                DescribeWrittenFragment(),
                DescribeWrittenFragment.newInstanceArgs(describeResults)
        )
    }

    override fun navigateToEditDescribeWritten(
        category: Flavor.Category,
        description: String,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Takes a result target, so unlike navigateToDescribeWritten it needs a MainFragment to be
        // showing, and it can answer its caller through navigateBackWithResult.
        navigateToFragment(
                EditDescribeWrittenFragment(),
                EditDescribeWrittenFragment.newInstanceArgs(category, description),
                resultTargetFragment, resultRequestCode
        )
    }

    // Release

    override fun navigateToNewReleaseRating(
        rating: ReleaseRating,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        // Uses the same New/Existing split as Describe: the rating object, its tastingId and the
        // index, with optional animations.
        navigateToFragment(
                ReleaseRatingFragment(),
                ReleaseRatingFragment.newInstanceArgs(rating, rating.tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToExistingReleaseRating(
        tastingId: String,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        navigateToFragment(
                ReleaseRatingFragment(),
                ReleaseRatingFragment.newInstanceArgs(tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    /**
     * Passes the index through the shared results builder, as the Describe and Hedonic results
     * routes do.
     */
    override fun navigateToReleaseResults(tastingId: String, mode: ResultsViewMode, index: Int) {
        navigateToFragment(
                ReleaseResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, mode, index)
        )
    }

    override fun navigateToReleaseIndividualResults(
        releaseResults: ReleaseResults,
        taster: Taster,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Two overloads open ReleaseIndividualResultsFragment. This one starts from loaded
        // ReleaseResults and takes a result target.
        navigateToFragment(
                ReleaseIndividualResultsFragment(),
                ReleaseIndividualResultsFragment.newInstanceArgs(releaseResults, taster),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToReleaseIndividualResults(
        tastingId: String,
        taster: Taster,
        viewMode: ResultsViewMode,
        index: Int
    ) {
        // This overload starts from a tastingId, view mode and index. It has no result target, so
        // it also works outside a MainFragment.
        navigateToFragment(
                ReleaseIndividualResultsFragment(),
                ReleaseIndividualResultsFragment.newInstanceArgs(tastingId, taster, viewMode, index)
        )
    }

    override fun navigateToRatedReleaseDetails(
        releaseResults: ReleaseResults,
        category: Flavor.Category?,
        trueToBrand: Boolean?,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // category and trueToBrand are both nullable and forwarded as given.
        navigateToFragment(
                RatedReleaseDetailsFragment(),
                RatedReleaseDetailsFragment.newInstanceArgs(releaseResults, category, trueToBrand),
                resultTargetFragment, resultRequestCode
        )
    }

    // Hedonic

    override fun navigateToNewHedonicRating(
        rating: HedonicRating,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        navigateToFragment(
                HedonicRatingFragment(),
                HedonicRatingFragment.newInstanceArgs(rating, rating.tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToExistingHedonicRating(
        tastingId: String,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        // Passes only the tasting id and index, mirroring the Describe and Release Existing
        // routes.
        navigateToFragment(
                HedonicRatingFragment(),
                HedonicRatingFragment.newInstanceArgs(tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToHedonicResults(tastingId: String, viewMode: ResultsViewMode, index: Int) {
        // Uses the shared builder with the index, like the Describe and Release results routes.
        navigateToFragment(
                HedonicResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, viewMode, index)
        )
    }

    // Descriptive Analysis

    override fun navigateToNewDescriptiveAnalysisRating(
        rating: DescriptiveAnalysisRating,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        navigateToFragment(
                DescriptiveAnalysisRatingFragment(),
                DescriptiveAnalysisRatingFragment.newInstanceArgs(rating, rating.tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToExistingDescriptiveAnalysisRating(
        tastingId: String,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        navigateToFragment(
                DescriptiveAnalysisRatingFragment(),
                DescriptiveAnalysisRatingFragment.newInstanceArgs(tastingId, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToDescriptiveAnalysisResults(tastingId: String, viewMode: ResultsViewMode) {
        // Unlike the Describe, Release and Hedonic results routes, this passes no index to the
        // shared builder, so it calls that builder's shorter form.
        navigateToFragment(
                DescriptiveAnalysisResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, viewMode)
        )
    }

    override fun navigateToDescriptiveAnalysisTasterList(results: DescriptiveAnalysisResults) {
        // Builds the taster list from already loaded results instead of a tasting id.
        navigateToFragment(
                DescriptiveAnalysisTasterListFragment(),
                DescriptiveAnalysisTasterListFragment.newInstanceArgs(results)
        )
    }

    override fun navigateToDescriptiveAnalysisIndividualResults(
        taster: Taster,
        results: DescriptiveAnalysisResults
    ) {
        // Two overloads open DescriptiveAnalysisIndividualResultsFragment: this one from loaded
        // results, the next from a tastingId, view mode and index. Neither takes a result target.
        navigateToFragment(
                DescriptiveAnalysisIndividualResultsFragment(),
                DescriptiveAnalysisIndividualResultsFragment.newInstanceArgs(taster, results)
        )
    }

    override fun navigateToDescriptiveAnalysisIndividualResults(
        taster: Taster,
        tastingId: String,
        viewMode: ResultsViewMode,
        index: Int
    ) {
        navigateToFragment(
                DescriptiveAnalysisIndividualResultsFragment(),
                DescriptiveAnalysisIndividualResultsFragment.newInstanceArgs(taster, tastingId, viewMode, index)
        )
    }

    // Line Score

    override fun navigateToNewLineScoreRating(
        testName: String,
        rating: LineScoreRating,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        // Line Score routes carry testName in every rating and results call, in addition to the
        // usual rating, tastingId and index.
        navigateToFragment(
                LineScoreRatingFragment(),
                LineScoreRatingFragment.newInstanceArgs(rating, rating.tastingId, testName, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToExistingLineScoreRating(
        tastingId: String,
        testName: String,
        index: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations?
    ) {
        navigateToFragment(
                LineScoreRatingFragment(),
                LineScoreRatingFragment.newInstanceArgs(tastingId, testName, index),
                resultTargetFragment, resultRequestCode, transitionAnimations
        )
    }

    override fun navigateToLineScoreResults(
        tastingId: String,
        testName: String,
        viewMode: ResultsViewMode,
        index: Int
    ) {
        // Uses LineScoreResultsFragment's own builder rather than BaseResultsFragment's, because
        // testName must travel with the tasting id.
        navigateToFragment(
                LineScoreResultsFragment(),
                LineScoreResultsFragment.newInstanceArgs(tastingId, testName, viewMode, index)
        )
    }

    override fun navigateToLineScoreTasterList(results: LineScoreResults) {
        navigateToFragment(
                LineScoreTasterListFragment(),
                LineScoreTasterListFragment.newInstanceArgs(results)
        )
    }

    override fun navigateToLineScoreIndividualResults(taster: Taster, results: LineScoreResults) {
        // Two overloads open LineScoreIndividualResultsFragment, one from loaded results and one
        // from ids and the view mode; both work without a MainFragment.
        navigateToFragment(
                LineScoreIndividualResultsFragment(),
                LineScoreIndividualResultsFragment.newInstanceArgs(taster, results)
        )
    }

    override fun navigateToLineScoreIndividualResults(
        taster: Taster,
        tastingId: String,
        testName: String,
        viewMode: ResultsViewMode,
        index: Int
    ) {
        navigateToFragment(
                LineScoreIndividualResultsFragment(),
                LineScoreIndividualResultsFragment.newInstanceArgs(taster, tastingId, testName, viewMode, index)
        )
    }

    // Difference

    override fun navigateToDifferenceJoin(
        tasting: DifferenceTasting,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // The join screen receives the whole DifferenceTasting and reports back through the result
        // target.
        navigateToFragment(
                DifferenceJoinFragment(),
                DifferenceJoinFragment.newInstanceArgs(tasting),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToNewDifferenceRating(
        tasting: DifferenceTasting,
        rating: DifferenceRating,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Difference rating routes pass the tasting object rather than a tasting id, and they pass
        // no index or animations.
        navigateToFragment(
                DifferenceRatingFragment(),
                DifferenceRatingFragment.newInstanceArgs(tasting, rating),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToExistingDifferenceRating(
        tasting: DifferenceTasting,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // The Existing route reuses DifferenceRatingFragment with a null rating, while the New
        // route passes the rating object.
        navigateToFragment(
                DifferenceRatingFragment(),
                DifferenceRatingFragment.newInstanceArgs(tasting, null),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToExistingIndividualDifferenceResults(tastingId: String, viewMode: ResultsViewMode) {
        // Four routes open DifferenceIndividualResultsFragment with different argument sets. This
        // one passes the tastingId and mode through the shared results builder. The others pass a
        // taster plus loaded results; a taster, tastingId, mode and index; or a taster, tastingId
        // and mode.
        navigateToFragment(
                DifferenceIndividualResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, viewMode)
        )
    }

    override fun navigateToExistingIndividualDifferenceResults(taster: Taster, results: DifferenceResults) {
        navigateToFragment(
                DifferenceIndividualResultsFragment(),
                DifferenceIndividualResultsFragment.newInstanceArgs(taster, results)
        )
    }

    override fun navigateToExistingIndividualDifferenceResults(
        taster: Taster,
        tastingId: String,
        viewMode: ResultsViewMode,
        index: Int
    ) {
        navigateToFragment(
                DifferenceIndividualResultsFragment(),
                DifferenceIndividualResultsFragment.newInstanceArgs(taster, tastingId, viewMode, index)
        )
    }

    override fun navigateToIndividualDifferenceResults(
        taster: Taster,
        tastingId: String,
        viewMode: ResultsViewMode
    ) {
        // This route differs from the three Existing overloads only by omitting the index.
        navigateToFragment(
                DifferenceIndividualResultsFragment(),
                DifferenceIndividualResultsFragment.newInstanceArgs(taster, tastingId, viewMode)
        )
    }

    override fun navigateToDifferenceTasterList(results: DifferenceResults) {
        // Builds the taster list from already loaded DifferenceResults.
        navigateToFragment(
                DifferenceTasterListFragment(),
                DifferenceTasterListFragment.newInstanceArgs(results)
        )
    }

    override fun navigateToExistingDifferenceResults(tastingId: String, viewMode: ResultsViewMode) {
        // Uses the shared builder without an index, like the Descriptive Analysis results route.
        navigateToFragment(
                DifferenceResultsFragment(),
                BaseResultsFragment.newInstanceArgs(tastingId, viewMode)
        )
    }

    // ================================================================================================================
    // Trainings
    // ================================================================================================================

    override fun navigateToTrainingDashboard() {
        navigateToFragment(TrainingDashboardFragment(), TrainingDashboardFragment.newInstanceArgs())
    }

    override fun navigateToScheduledTrainings() {
        // Shares ScheduledTastingsFragment with the tastings schedule route but passes true.
        navigateToFragment(ScheduledTastingsFragment(), ScheduledTastingsFragment.newInstanceArgs(true))
    }

    override fun navigateToArchivedScheduledTrainings(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                ArchivedScheduledTastingsFragment(),
                ArchivedScheduledTastingsFragment.newInstanceArgs(true),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTrainingResults() {
        // Shares ResultsFragment with the tasting and personal results routes, selected here by
        // TRAININGS.
        navigateToFragment(
                ResultsFragment(),
                ResultsFragment.newInstanceArgs(ResultsViewMode.TRAININGS)
        )
    }

    override fun navigateToTrainingAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // A null argument to TrainingEditFragment serves as the add case; navigateToTrainingEdit
        // passes an existing TrainingTest.
        navigateToFragment(
                TrainingEditFragment(),
                TrainingEditFragment.newInstanceArgs(null),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTrainingEdit(
        trainingTest: TrainingTest,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        navigateToFragment(
                TrainingEditFragment(),
                TrainingEditFragment.newInstanceArgs(trainingTest),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTrainingRating(tastingId: String, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // Only the tasting id is passed, together with the result target.
        navigateToFragment(
                TrainingRatingFragment(),
                TrainingRatingFragment.newInstanceArgs(tastingId),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTrainingRatingAttributeSelector(
        trainingRating: TrainingRating,
        userData: Int,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // userData is an Int forwarded untouched next to the rating, together with the caller's
        // request code.
        navigateToFragment(
                TrainingRatingAttributeSelectorFragment(),
                TrainingRatingAttributeSelectorFragment.newInstanceArgs(trainingRating, userData),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTrainingResultsOverview(tastingId: String) {
        navigateToFragment(
                TrainingResultsOverviewFragment(),
                TrainingResultsOverviewFragment.newInstanceArgs(tastingId)
        )
    }

    override fun navigateToTrainingResultsDetailsByAttribute(tastingId: String) {
        // The two tastingId-based details routes pass the view mode as its enum name string. This
        // attribute route always sends ResultsViewMode.TRAININGS.name, while the user route sends
        // the caller's mode.
        navigateToFragment(
                TrainingResultsDetailsFragment(),
                TrainingResultsDetailsFragment.newInstanceArgs(
                        TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE,
                        tastingId, ResultsViewMode.TRAININGS.name)
        )
    }

    override fun navigateToTrainingResultsDetailsByAttribute(results: TrainingResults, flavorId: String?) {
        // The results-based overloads pass loaded TrainingResults with an optional flavorId or
        // userId, instead of a tastingId and mode name.
        navigateToFragment(
                TrainingResultsDetailsFragment(),
                TrainingResultsDetailsFragment.newInstanceArgs(
                        TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE,
                        results, flavorId)
        )
    }

    override fun navigateToTrainingResultsDetailsByUser(
        tastingId: String,
        userId: String?,
        viewMode: ResultsViewMode
    ) {
        // The mode selects BY_USER in TrainingResultsDetailsRecyclerViewAdapter.Mode. userId may
        // be null and is forwarded as given.
        navigateToFragment(
                TrainingResultsDetailsFragment(),
                TrainingResultsDetailsFragment.newInstanceArgs(
                        TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_USER,
                        tastingId, userId, viewMode.name)
        )
    }

    override fun navigateToTrainingResultsDetailsByUser(results: TrainingResults, userId: String?) {
        navigateToFragment(
                TrainingResultsDetailsFragment(),
                TrainingResultsDetailsFragment.newInstanceArgs(
                        TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_USER,
                        results, userId)
        )
    }

    // ================================================================================================================
    // Tools
    // ================================================================================================================

    // Flavor browser

    override fun navigateToFlavorBrowser(flavorMapId: String, flavorCategory: Flavor.Category) {
        // The browser builds an empty RatedFlavorCollection for the given map and category and
        // passes true. navigateToFlavorPicker passes the caller's collection with false. The
        // browser takes no result target, so it can open outside a MainFragment.
        navigateToFragment(
                FlavorPickerFragment(),
                FlavorPickerFragment.newInstanceArgs(RatedFlavorCollection(flavorMapId, flavorCategory, arrayListOf()), true)
        )
    }

    override fun navigateToFlavorPicker(ratedFlavors: RatedFlavorCollection, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                FlavorPickerFragment(),
                FlavorPickerFragment.newInstanceArgs(ratedFlavors, false),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToFlavorPickerSecondary(ratedFlavors: RatedFlavorCollection, flavor: Flavor, browserMode: Boolean, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // browserMode is forwarded from the caller rather than fixed, together with the selected
        // Flavor and the same collection.
        navigateToFragment(
                FlavorPickerSecondaryFragment(),
                FlavorPickerSecondaryFragment.newInstanceArgs(ratedFlavors, flavor, browserMode),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToFlavorPickerSearch(ratedFlavors: RatedFlavorCollection, browserMode: Boolean, tag: String, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // This is the only route that uses the overlay helper. tag is passed as its
        // transaction-name-and-tag argument.
        navigateToOverlayFragment(
                FlavorPickerSearchFragment(),
                FlavorPickerSearchFragment.newInstanceArgs(ratedFlavors, browserMode),
                tag,
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToTttFlavorPicker(
        ratedFlavors: RatedFlavorCollection,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Receives the caller's RatedFlavorCollection and reports back through the result target,
        // like navigateToFlavorPicker.
        navigateToFragment(
                FlavorPickerTttFragment(),
                FlavorPickerTttFragment.newInstanceArgs(ratedFlavors),
                resultTargetFragment, resultRequestCode
        )
    }

    // Color picker

    override fun navigateToColorPicker(ratedFlavorColorScale: RatedFlavorColorScale, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // The picker and the browser below share ColorPickerFragment and its argument builder.
        // Only the picker sets a result target, so only the browser can open outside a
        // MainFragment.
        navigateToFragment(
                ColorPickerFragment(),
                ColorPickerFragment.newInstanceArgs(ratedFlavorColorScale),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToColorBrowser(ratedFlavorColorScale: RatedFlavorColorScale) {
        navigateToFragment(ColorPickerFragment(), ColorPickerFragment.newInstanceArgs(ratedFlavorColorScale))
    }

    // ================================================================================================================
    // Admin fragments
    // ================================================================================================================

    override fun navigateToHome() {
        // Unlike the other routes, Home bypasses MainFragment entirely and replaces the activity's
        // container directly. noBackStack is false, so the change is added to the activity back
        // stack.
        transitionToFragment(HomeFragment.newInstance(), false)
    }

    override fun navigateToAdminUsers() {
        navigateToFragment(AdminUsersFragment(), AdminUsersFragment.newInstanceArgs())
    }

    override fun navigateToAdminUserDetail(user: TenantUser, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        // The admin user detail, edit and add routes each take a result target and so need a
        // MainFragment to be showing.
        navigateToFragment(
                AdminUserDetailFragment(),
                AdminUserDetailFragment.newInstanceArgs(user),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToAdminUserEdit(user: TenantUser, resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                AdminUserEditFragment(),
                AdminUserEditFragment.newInstanceArgs(user),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToAdminUserAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) {
        navigateToFragment(
                AdminUserAddFragment(),
                AdminUserAddFragment.newInstanceArgs(),
                resultTargetFragment, resultRequestCode
        )
    }

    override fun navigateToAdminTenantSwitcher() {
        // The tenant switcher takes no result target and is a plain route like the admin user
        // list.
        navigateToFragment(TenantsFragment(), TenantsFragment.newInstanceArgs())
    }

    // ================================================================================================================
    // Help
    // ================================================================================================================

    override fun navigateToHelp(helpPage: HelpPage) {
        // Passes the HelpPage into the help screen's arguments and expects nothing back.
        navigateToFragment(HelpFragment(), HelpFragment.newInstanceArgs(helpPage))
    }

    // ================================================================================================================
    // Common functionality
    // ================================================================================================================

    override fun navigateToTasterList(tasters: List<Taster>) {
        // The given taster list goes into the arguments; no result target is set.
        navigateToFragment(
                TasterListFragment(),
                TasterListFragment.newInstanceArgs(tasters)
        )
    }

    override fun navigateToMyResults() {
        // Shares ResultsFragment with the tasting and training results routes, selected here by
        // MY_RESULTS.
        navigateToFragment(ResultsFragment(), ResultsFragment.newInstanceArgs(ResultsViewMode.MY_RESULTS))
    }

    // ================================================================================================================
    // Internal fragment transitions
    // ================================================================================================================

    // Logs the event of a new fragment to the analytics service
    private fun logFragmentChange(fragment: Fragment) {
        // Forwards the fragment to AnalyticsService.logNewFragment.
        AnalyticsService.logNewFragment(fragment)
    }

    /**
     * Entry point for routes without a result target, and it works from any screen. Inside a
     * MainFragment, the given fragment itself is shown. Otherwise only its class name and the
     * bundle go to MainFragment.newInstance, and the instance the caller built is not shown. With
     * clearBackStack the stack is cleared first, and the new MainFragment is then not added to the
     * activity back stack.
     */
    private fun navigateToFragment(fragment: Fragment, args: Bundle, clearBackStack: Boolean = false) {
        // Return to the root fragment if we are clearing the back stack
        if (clearBackStack) {
            // This runs before the MainFragment lookup below. The activity pop it queues has not
            // executed yet, so that lookup still sees the fragment that was showing before the
            // pop.
            transitionBackToRootFragment()
        }

        // Check if the main fragment is active, otherwise host the fragment in a new main fragment
        getCurrentMainFragment()?.let {
            // Arguments are set on the fragment only in this branch; in the other branch they are
            // passed to MainFragment.newInstance instead.
            fragment.arguments = args
            it.transitionToFragment(fragment, clearBackStack)
        } ?: transitionToFragment(MainFragment.newInstance(fragment.javaClass.name, args), clearBackStack)
    }

    /**
     * Entry point for routes that expect a result. Calls with a target and request code resolve
     * here rather than to the first overload. It throws IllegalStateException when no MainFragment
     * is current instead of wrapping one, so a result-taking route called from another screen
     * fails at once. transitionAnimations defaults to null for callers that omit it.
     */
    private fun navigateToFragment(
        fragment: Fragment,
        args: Bundle,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations? = null
    ) {
        // Check if the main fragment is active
        val currentMainFragment = getCurrentMainFragment() ?: throw IllegalStateException(
            "Not a valid navigation request from the current activity")

        // Arguments and target are set before the fragment is handed over. setTargetFragment
        // stores the request code that navigateBackWithResult later reads as targetRequestCode,
        // and a null target means no callback. The transition always passes false, so the new
        // screen stacks on top of the caller.
        fragment.arguments = args
        fragment.setTargetFragment(resultTargetFragment, resultRequestCode)

        // Transition to the fragment
        currentMainFragment.transitionToFragment(fragment, false, transitionAnimations)
    }

    /**
     * Has the same MainFragment precondition and target wiring as the result overload, but hands
     * off to transitionToOverlayFragment with the given string. It offers no clear-stack flag or
     * animation option.
     */
    private fun navigateToOverlayFragment(
        fragment: Fragment,
        args: Bundle,
        transactionNameAndFragmentTag: String,
        resultTargetFragment: Fragment?,
        resultRequestCode: Int
    ) {
        // Check if the main fragment is active
        val currentMainFragment = getCurrentMainFragment() ?: throw IllegalStateException(
            "Not a valid navigation request from the current activity")

        // The target is set here as well, so an overlay can return a result through
        // navigateBackWithResult like any other result screen.
        fragment.arguments = args
        fragment.setTargetFragment(resultTargetFragment, resultRequestCode)

        // Transition to the overlay fragment
        currentMainFragment.transitionToOverlayFragment(fragment, transactionNameAndFragmentTag)
    }

    /**
     * Works in two steps, in this order. The current NavStackProvider first unwinds its own inner
     * stack. Then popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes every
     * activity back stack entry, not just the top one. That pop is queued, and the manager runs
     * pending operations in order, so it completes before the replace that navigateToFragment
     * commits next.
     */
    private fun transitionBackToRootFragment() {
        // Let the current nav stack return to its root fragment
        val currentFragment = getCurrentFragment()
        // This is checked on whatever fragment is current; a fragment that is not a provider is
        // skipped, and only the activity stack is cleared.
        if (currentFragment is NavStackProvider) {
            currentFragment.transitionBackToRootFragment()
        }

        // Pop the entire back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Replaces the activity container R.id.fragment directly; it is used for new MainFragment
     * wrappers and for Home. The four animations are, in order, enter, exit, pop-enter and
     * pop-exit. Both branches are identical apart from addToBackStack, so any animation change
     * must be made in both.
     */
    private fun transitionToFragment(fragment: Fragment, noBackStack: Boolean) {
        // When true, the replace is not recorded, so back never returns to the fragment it
        // removed.
        if (noBackStack) {
            // commit() queues the transaction for a later pass and throws IllegalStateException if
            // the activity's state has already been saved.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_fade_in_right,
                            R.anim.slide_fade_out_left,
                            R.anim.slide_fade_in_left,
                            R.anim.slide_fade_out_right
                    )
                    .replace(R.id.fragment, fragment)
                    .commit()
        } else {
            // addToBackStack(null) records the replace without a name. The null-name inclusive pop
            // in transitionBackToRootFragment removes it along with every other entry.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_fade_in_right,
                            R.anim.slide_fade_out_left,
                            R.anim.slide_fade_in_left,
                            R.anim.slide_fade_out_right
                    )
                    .replace(R.id.fragment, fragment)
                    .addToBackStack(null)
                    .commit()
        }
    }
}
