/*
 * Supplies data-binding values for the individual results screen of a difference test (2-AFC,
 * triangle or tetrad). The init block observes the view model's results; each payload with data
 * stores the results, test type, one taster's rating, correctness, comments and header name, then
 * calls notifyChange. Title, subtitle, description and sample circles are getters computed from
 * that stored state on each read. Subclasses implement onExcludedChanged and onExcludeInfo, which
 * the exclude checkbox model forwards to.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.ifNullOrEmpty
import com.norvonix.draughtlabpro.fragments.common.results.CommonRatingExcludeBindingModel
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResultsRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.getResultsForUser
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSample
import com.norvonix.draughtlabpro.services.SessionsService

@OptIn(ExperimentalStdlibApi::class)
abstract class DifferenceIndividualResultsBindingModel(val context: Context, lifecycleOwner: LifecycleOwner, viewModel: DifferenceIndividualResultsViewModel, var isMyResultsPage:Boolean, var taster: Taster?) : BaseObservable() {

    var comments: String = ""
    var headerTitle: String = ""


    var isLoading: Boolean = true

    val title: String
        /**
         * The tasting name wins once set. If that name is empty, the per-type string is used.
         * Before any results arrive, headerTitle is empty and testType is null, so the title is
         * "".
         */
        @Bindable get() = if (headerTitle.isNotEmpty()) headerTitle else when (testType) {
            TestType.TWOAFC -> context.getString(R.string.difference_rating_twoafc_test_title)
            TestType.TRIANGLE -> context.getString(R.string.difference_rating_triangle_test_title)
            TestType.TETRAD -> context.getString(R.string.difference_rating_tetrad_test_title)
            else -> ""
        }

    val subtitle: String
        @Bindable
        get() {

            // Returns "" until the first results arrive.
            val results = this.results ?: return ""
            val tasting = results.tasting

            // Builds one side of the label, for example a sample with brand "Stout" and isControl
            // false gives the name, then ": Stout - Test". When isControl is null, no suffix is
            // added.
            val construct : (DifferenceSample) -> String = {

                val sampleName = it.name.ifNullOrEmpty("Sample ${it.designation}")
                val brandName = it.brand?.let { ": ${it.name}" } ?: ""
                val controlType = it.isControl?.let { if (it) " - Control" else  " - Test" } ?: ""
                "$sampleName$brandName$controlType"
            }

            // samples must be non-empty, because first() and last() throw on an empty list. Only
            // the first and last samples are joined, so a one-sample tasting shows the same sample
            // on both sides.
            val firstSample = tasting.samples.first()
            val lastSample= tasting.samples.last()

            return "${construct(firstSample)} | ${construct(lastSample)}"
        }

    fun showTwoAfcIcon(): Boolean = testType == TestType.TWOAFC

    fun showTriangleIcon(): Boolean = testType == TestType.TRIANGLE

    fun showTetradIcon(): Boolean = testType == TestType.TETRAD

    val description: CharSequence
        @Bindable
        get() = when (testType) {
            TestType.TWOAFC -> {

                // isMyResultsPage picks the own-results wording or the individual wording. Both
                // take the tasting instructions and the selected designation as format arguments.
                if(isMyResultsPage){
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_twoafc_test_description, results?.tasting?.instructions, twoAfcSelection), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }else{
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_twoafc_test_description_individual, results?.tasting?.instructions, twoAfcSelection), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            }
            // Triangle and tetrad text depends only on correct, which stays false until a rating
            // is found.
            TestType.TRIANGLE -> if (correct) {
                if(!isMyResultsPage){
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_triangle_test_description_positive_individual), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }else{
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_triangle_test_description_positive), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            } else {
                if(!isMyResultsPage){
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_triangle_test_description_negative_individual), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }else{
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_triangle_test_description_negative), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            }
            TestType.TETRAD -> if (correct) {
                if(!isMyResultsPage){
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_tetrad_test_description_positive_individual), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }else{
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_tetrad_test_description_positive), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            } else {

                if(!isMyResultsPage){
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_tetrad_test_description_negative_individual), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }else{
                    HtmlCompat.fromHtml(context.getString(R.string.difference_results_tetrad_test_description_negative), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            }
            else -> ""
        }

    /**
     * Checks slot 0, then slot 1, and returns the designation of the first selected slot. It
     * returns "" when neither is selected or there is no rating.
     */
    val twoAfcSelection: String?
        get() {
            val sampleInfo = getSampleInfo(0)
            if (sampleInfo != null && sampleInfo.selected) {
                return sampleInfo.sampleDesignation
            }

            val sampleInfo2 = getSampleInfo(1)
            return if (sampleInfo2 != null && sampleInfo2.selected) {
                sampleInfo2.sampleDesignation
            } else ""

        }

    /**
     * The setter passes the taster id to the subclass, or "" when no rating has loaded yet.
     */
    var commonItemRatingExcludeBindingModel: CommonRatingExcludeBindingModel = object : CommonRatingExcludeBindingModel() {

        // The getter reads userRating directly instead of this field, so the checkbox follows the
        // latest results. userRating is still null while this object is built.
        private var excludedState = false

        override var excluded: Boolean
            get() = userRating?.taster?.isExcluded ?: false
            set(excluded) {
                onExcludedChanged(userRating?.taster?.id ?: "", excluded)
                excludedState = excluded
            }

        override fun onInfo() {
            onExcludeInfo()
        }
    }

    /**
     * userRating, results, testType and correct are written only by the results observer in init.
     */
    var userRating: DifferenceResultsRating? = null

    var results: DifferenceResults? = null

    var testType: TestType? = null

    var correct : Boolean = false

    /**
     * Returns null when there is no rating, slot or sample order, or when index is past the end of
     * sampleOrder. A circle is selected when the rating's selections contain its index. onSelect
     * is empty, so tapping a circle does nothing.
     */
    fun getSampleInfo(index: Int) : DifferenceSampleInfoCircleBindingModel? {
        return if (userRating != null && index < (userRating?.slot?.sampleOrder?.size
                        ?: 0)) object : DifferenceSampleInfoCircleBindingModel(index, userRating!!.slot!!.sampleOrder!![index], userRating!!.selections.contains(index), false, true) {
            override fun onSelect() {
            }

        } else null
    }

    abstract fun onExcludedChanged(tasterId: String, excluded: Boolean)
    abstract fun onExcludeInfo()

    // Hidden on the user's own results page
    @Bindable
    fun isMyResults(): Int {
        // Returns a View visibility constant for binding.
        return if(isMyResultsPage) View.GONE else View.VISIBLE
    }

    init {
        // Results with null data are ignored, so the previously shown state stays in place.
        viewModel.resultsObservable.observe(lifecycleOwner, Observer {

            val value = it.data ?: return@Observer
            this.results = value

            testType = value.tasting.type
            // Looks up the rating of the taster passed in first, then falls back to the signed-in
            // user's rating. It stays null if neither has a rating.
            userRating = value.getResultsForUser(taster?.id) ?: value.getResultsForUser(SessionsService.currentUser?.id)

            // A missing rating or a missing isCorrect both count as incorrect.
            correct = userRating?.isCorrect ?: false

            comments = userRating?.comments ?: ""

            isLoading = false
            headerTitle = value.tasting.name

            // notifyChange refreshes every binding, including isLoading and comments, which have
            // no @Bindable getter of their own.
            notifyChange()
        })

    }
}
