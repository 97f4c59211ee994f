/*
 * Declares every screen transition the app can request as one abstract base type. Each transition
 * is an open method whose default body throws an IllegalStateException through a shared protected
 * helper. A concrete subclass overrides only the transitions it can carry out, and a call to any
 * it leaves alone fails at run time instead of being ignored. The class holds no state: each
 * method receives only the data the destination needs, such as a model object or a tasting id, and
 * often a nullable fragment and request code for routing a result back. Methods are grouped by
 * area, from account and brand screens through each tasting kind to admin and help.
 */
package com.norvonix.draughtlabpro.activities

import android.content.Intent

import androidx.fragment.app.Fragment

import com.norvonix.draughtlabpro.fragments.FragmentTransitionAnimations
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode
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

/**
 * The class is abstract but declares no abstract members, so a subclass compiles even if it
 * overrides nothing. notImplemented returns Nothing, so any override of that helper must also end
 * by throwing rather than returning.
 */
abstract class NavigationDelegate {
    /*
        MARK: General Navigation
     */

    open fun navigateBack() { notImplemented() }
    /**
     * The parameters mirror the target-fragment and request-code pairs taken by many methods
     * below. The base reads none of them, because it throws first.
     */
    open fun navigateBackWithResult(requestingFragment: Fragment, resultCode: Int, data: Intent?) { notImplemented() }
    open fun navigateToLogin() { notImplemented() }
    open fun navigateToForgotPassword() { notImplemented() }
    open fun navigateToUserProfile() { notImplemented() }
    open fun navigateToUserProfileEdit() { notImplemented() }
    open fun navigateToChangePassword() { notImplemented() }
    open fun navigateToAbout() { notImplemented() }
    open fun navigateToAboutLibraries() { notImplemented() }
    /**
     * clearBackStack is only passed through; whether earlier screens are dropped is left entirely
     * to the override.
     */
    open fun navigateToDashboard(clearBackStack: Boolean) { notImplemented() }


    /*
        MARK: Brand Dash Screens
     */

    open fun navigateToBrands() { notImplemented() }
    /**
     * The filter arrives as a Set, so duplicate flavor map ids cannot be passed, and an empty set
     * is allowed by the type. resultTargetFragment may be null, and no range is enforced on
     * resultRequestCode here.
     */
    open fun navigateToBrandsFilterFlavorMaps(flavorMapFilter: Set<String>, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToBrandsFilterTags(tagFilter: Set<Tag>, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToBrandDetail(brand: Brand, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToBrandAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * Both baseline arguments are nullable, so a brand with neither a written nor a scaled
     * baseline can still be passed. Nothing here checks that the baselines belong to the given
     * brand.
     */
    open fun navigateToBrandEdit(brand: Brand, writtenBaseline: Baseline?, scaledBaseline: ScaledBaseline?, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToBrandPicker(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * This brand method takes no result target, so the signature offers no way to route a result
     * back from the chart.
     */
    open fun navigateToPChart(brand: Brand) { notImplemented() }


    /*
        MARK: Tastings Dash Screens
     */

    open fun navigateToAvailableTastings() { notImplemented() }
    open fun navigateToAvailablePanels() { notImplemented() }
    open fun navigateToSpotTests() { notImplemented() }
    open fun navigateToScheduledTastings() { notImplemented() }
    /**
     * This list takes a result target, while the other tasting lists in this group take no
     * arguments.
     */
    open fun navigateToArchivedScheduledTastings(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTastingRate(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTastingAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * The edit and edit-and-save variants share one parameter list, and test is nullable in both.
     * They are separate open methods, so overriding one leaves the other throwing.
     */
    open fun navigateToTastingEdit(test: Test?, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTastingEditAndSave(test: Test?, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToPanel(panel: PanelTasting, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * This takes only an id string where navigateToPanel takes a PanelTasting, so an override has
     * just the id to work from. It takes no target fragment for a result.
     */
    open fun navigateToPanelFromNotification(panelId: String) { notImplemented() }
    open fun navigateToPanelResults(panel: PanelTasting, mode: ResultsViewMode) { notImplemented() }
    open fun navigateToPanelAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * Editing takes a PanelTest while viewing takes a PanelTasting, so callers need the matching
     * model type for each.
     */
    open fun navigateToPanelEdit(panel: PanelTest, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }


    /*
        MARK: Results Dash Screens
     */

    open fun navigateToMyResults() { notImplemented() }
    open fun navigateToTastingResults() { notImplemented() }
    /**
     * The taster list is passed as given; an empty list is allowed by the type.
     */
    open fun navigateToTasterList(tasters: List<Taster>) { notImplemented() }
    open fun navigateToResultsTastingSettings(result: TestMetaData, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }


    /*
        MARK: Tasting Screens (Describe)
     */

    open fun navigateToNewDescribeRating(rating: DescribeRating, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * transitionAnimations defaults to null. Kotlin makes overrides inherit this default and
     * forbids restating it, so a subclass needing other animations must handle null inside its
     * body.
     */
    open fun navigateToExistingDescribeRating(tastingId: String, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * mode has a default but the index after it does not, so a call relying on the default must
     * name index. For example, navigateToDescribeResults(id, index = 2) resolves mode to
     * ResultsViewMode.TASTINGS, while a positional call must supply both.
     */
    open fun navigateToDescribeResults(tastingId: String, mode: ResultsViewMode = ResultsViewMode.TASTINGS, index: Int) { notImplemented() }
    open fun navigateToDescribeIndividualResults(describeResults: DescribeResults, taster: Taster, resultTargetFragment: Fragment?, resultRequestCode: Int, viewMode: ResultsViewMode) { notImplemented() }
    /**
     * category, flavor and scaleValue are each nullable and independent, so any combination
     * type-checks, including all three null. The star projection lets a ScaleValue of any value
     * type through.
     */
    open fun navigateToRatedFlavorDetails(describeResults: DescribeResults, category: Flavor.Category?, flavor: Flavor?, scaleValue: ScaleValue<*>?, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToDescribeWritten(describeResults: DescribeResults) { notImplemented() }
    /**
     * description is a non-null String; an empty string is still allowed by the type.
     */
    open fun navigateToEditDescribeWritten(category: Flavor.Category, description: String, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }


    /*
        MARK: Tasting Screens (Release)
     */

    open fun navigateToNewReleaseRating(rating: ReleaseRating, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    open fun navigateToExistingReleaseRating(tastingId: String, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * Unlike the describe version, mode has no default here, so every caller passes it.
     */
    open fun navigateToReleaseResults(tastingId: String, mode: ResultsViewMode, index: Int) { notImplemented() }

    open fun navigateToReleaseIndividualResults(releaseResults: ReleaseResults, taster: Taster, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * This overloads the method above: that one takes built ReleaseResults plus a result target,
     * this one only an id, view mode and index. Each is its own open function, so overriding one
     * does not cover the other.
     */
    open fun navigateToReleaseIndividualResults(tastingId: String, taster: Taster, viewMode: ResultsViewMode, index: Int) { notImplemented() }
    /**
     * trueToBrand is a nullable Boolean, so it carries three cases: true, false and null.
     */
    open fun navigateToRatedReleaseDetails(releaseResults: ReleaseResults, category: Flavor.Category?, trueToBrand: Boolean?, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }


    /*
        MARK: Tasting Screens (Hedonic)
     */

    open fun navigateToNewHedonicRating(rating: HedonicRating, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * This opens a saved rating by tasting id, while the New variant above takes a built
     * HedonicRating. Both inherit the null animation default.
     */
    open fun navigateToExistingHedonicRating(tastingId: String, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * The parameter is named viewMode here but mode in the describe and release variants. A caller
     * using named arguments must match the name of the method it calls.
     */
    open fun navigateToHedonicResults(tastingId: String, viewMode: ResultsViewMode, index: Int) { notImplemented() }


    /*
    MARK: Tasting Screens (Descriptive Analysis)
 */

    open fun navigateToNewDescriptiveAnalysisRating(
        rating: DescriptiveAnalysisRating, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations? = null
    ) { notImplemented() }

    /**
     * This opens a saved rating by id, while the New variant above needs a built
     * DescriptiveAnalysisRating. It has the same inherited null animation default.
     */
    open fun navigateToExistingDescriptiveAnalysisRating(
        tastingId: String, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int,
        transitionAnimations: FragmentTransitionAnimations? = null
    ) { notImplemented() }

    /**
     * There is no index parameter here, unlike the describe, release and hedonic results methods.
     */
    open fun navigateToDescriptiveAnalysisResults(tastingId: String, viewMode: ResultsViewMode) { notImplemented() }
    open fun navigateToDescriptiveAnalysisTasterList(results: DescriptiveAnalysisResults) { notImplemented() }
    open fun navigateToDescriptiveAnalysisIndividualResults(taster: Taster, results: DescriptiveAnalysisResults) { notImplemented() }
    /**
     * This overloads the method above: one takes loaded results, the other an id, view mode and
     * index. Each overload must be overridden on its own.
     */
    open fun navigateToDescriptiveAnalysisIndividualResults(taster: Taster, tastingId: String, viewMode: ResultsViewMode, index: Int) { notImplemented() }


    /*
        MARK: Tasting Screens (Difference)
     */

    open fun navigateToDifferenceJoin(tasting: DifferenceTasting, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * Both the tasting and a freshly built rating are required, while the Existing variant below
     * takes only the tasting.
     */
    open fun navigateToNewDifferenceRating(tasting: DifferenceTasting, rating: DifferenceRating, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToExistingDifferenceRating(tasting: DifferenceTasting, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * Three overloads share this name and are told apart only by parameter types: an id with a
     * view mode, a taster with loaded results, or a taster, id, view mode and index.
     */
    open fun navigateToExistingIndividualDifferenceResults(tastingId: String, viewMode: ResultsViewMode) { notImplemented() }
    open fun navigateToExistingIndividualDifferenceResults(taster: Taster, results: DifferenceResults) { notImplemented() }
    open fun navigateToExistingIndividualDifferenceResults(taster: Taster, tastingId: String, viewMode: ResultsViewMode, index: Int) { notImplemented() }
    /**
     * This has a different name from the Existing overload that also takes an index, so the two
     * never clash at a call site, yet each must be overridden separately.
     */
    open fun navigateToIndividualDifferenceResults(taster: Taster, tastingId: String, viewMode: ResultsViewMode) { notImplemented() }
    open fun navigateToDifferenceTasterList(results: DifferenceResults) { notImplemented() }
    /**
     * This takes an id and view mode for the whole tasting, while the individual-results overloads
     * above add a taster.
     */
    open fun navigateToExistingDifferenceResults(tastingId: String, viewMode: ResultsViewMode) { notImplemented() }


    /*
        MARK: Tasting Screens (Line Score)
     */

    open fun navigateToNewLineScoreRating(testName: String, rating: LineScoreRating, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    /**
     * testName is a non-null String passed alongside the id. The New variant above takes the same
     * name with a built rating instead of an id.
     */
    open fun navigateToExistingLineScoreRating(tastingId: String, testName: String, index: Int, resultTargetFragment: Fragment?, resultRequestCode: Int, transitionAnimations: FragmentTransitionAnimations? = null) { notImplemented() }
    open fun navigateToLineScoreResults(tastingId: String, testName: String, viewMode: ResultsViewMode, index: Int) { notImplemented() }
    open fun navigateToLineScoreTasterList(results: LineScoreResults) { notImplemented() }
    open fun navigateToLineScoreIndividualResults(taster: Taster, results: LineScoreResults) { notImplemented() }
    /**
     * This overloads the method above with an id-based form that also needs testName, a view mode
     * and an index. Overriding one overload does not cover the other.
     */
    open fun navigateToLineScoreIndividualResults(taster: Taster, tastingId: String, testName: String, viewMode: ResultsViewMode, index: Int) { notImplemented() }


    /*
        MARK: Training Screens
     */

    open fun navigateToTrainingDashboard() { notImplemented() }
    open fun navigateToScheduledTrainings() { notImplemented() }
    /**
     * Like the archived tastings list, this takes a result target while the other training lists
     * take no arguments.
     */
    open fun navigateToArchivedScheduledTrainings(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTrainingResults() { notImplemented() }
    open fun navigateToTrainingAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTrainingEdit(trainingTest: TrainingTest, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTrainingRating(tastingId: String, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * userData is an Int the base never reads; it is passed along with the rating and the result
     * target.
     */
    open fun navigateToTrainingRatingAttributeSelector(trainingRating: TrainingRating, userData: Int, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToTrainingResultsOverview(tastingId: String) { notImplemented() }
    open fun navigateToTrainingResultsDetailsByAttribute(tastingId: String) { notImplemented() }
    /**
     * flavorId is nullable, while the id-only overload above takes no flavor at all.
     */
    open fun navigateToTrainingResultsDetailsByAttribute(results: TrainingResults, flavorId: String?) { notImplemented() }
    /**
     * userId is nullable in both by-user overloads, and only this id-based one also takes a view
     * mode.
     */
    open fun navigateToTrainingResultsDetailsByUser(tastingId: String, userId: String?, viewMode: ResultsViewMode) { notImplemented() }
    open fun navigateToTrainingResultsDetailsByUser(results: TrainingResults, userId: String?) { notImplemented() }


    /*
        MARK: Flavor Map Screens
     */

    open fun navigateToFlavorBrowser(flavorMapId: String, flavorCategory: Flavor.Category) { notImplemented() }
    open fun navigateToFlavorPicker(ratedFlavors: RatedFlavorCollection, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * browserMode is a plain Boolean passed through with the flavor, and the base attaches no
     * meaning to it.
     */
    open fun navigateToFlavorPickerSecondary(ratedFlavors: RatedFlavorCollection, flavor: Flavor, browserMode: Boolean, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * The search tag is a non-null String, and an empty tag is allowed by the type.
     */
    open fun navigateToFlavorPickerSearch(ratedFlavors: RatedFlavorCollection, browserMode: Boolean, tag: String, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * This takes the same arguments as navigateToFlavorPicker but is a separate open method, so it
     * needs its own override.
     */
    open fun navigateToTttFlavorPicker(ratedFlavors: RatedFlavorCollection, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToColorPicker(ratedFlavorColorScale: RatedFlavorColorScale, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * The color browser takes no result target, unlike the color picker above, so it offers no way
     * to route a selection back.
     */
    open fun navigateToColorBrowser(ratedFlavorColorScale: RatedFlavorColorScale) { notImplemented() }


    /*
        MARK: Super Admin Screens
     */

    open fun navigateToHome() { notImplemented() }
    open fun navigateToAdminUsers() { notImplemented() }
    /**
     * Detail and edit take identical parameters but are distinct methods, so each needs its own
     * override.
     */
    open fun navigateToAdminUserDetail(user: TenantUser, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToAdminUserEdit(user: TenantUser, resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    open fun navigateToAdminUserAdd(resultTargetFragment: Fragment?, resultRequestCode: Int) { notImplemented() }
    /**
     * The tenant switcher takes no arguments and no result target, so an override gets no caller
     * context from these parameters.
     */
    open fun navigateToAdminTenantSwitcher() { notImplemented() }


    /*
        MARK: Help screens
     */

    open fun navigateToHelp(helpPage: HelpPage) { notImplemented() }


    /*
        Notimplemented error
     */

    protected open fun notImplemented(): Nothing = throw IllegalStateException("Navigation function not implemented.")
}
