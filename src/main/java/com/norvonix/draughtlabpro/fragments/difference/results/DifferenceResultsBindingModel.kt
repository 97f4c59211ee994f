/*
 * Presents the outcome of a difference tasting (2-AFC, triangle or tetrad) to a data-bound layout.
 * The init block observes the view model's results. On each non-null payload it copies tasting
 * fields and the current user's rating into mutable properties, recomputes the response tallies
 * with getStatsData, then calls notifyChange so every bound getter is read again. The getters
 * derive labels, visibilities and HTML-rendered text from that shared state. Before the first
 * results arrive they fall back to empty strings, zeros, false or null.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.norvonix.draughtlabpro.components.utility.ifNullOrEmpty
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResults
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResultsRating
import com.norvonix.draughtlabpro.models.tastings.difference.results.getResultsForUser
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSample
import com.norvonix.draughtlabpro.services.SessionsService

class DifferenceResultsBindingModel(
        val context: Context,
        lifecycleOwner: LifecycleOwner,
        viewModel: DifferenceResultsViewModel
) : BaseObservable() {

    var testType: TestType? = null
    var results: DifferenceResults? = null
    var userRating: DifferenceResultsRating? = null
    var correct: Boolean = false
    var comments: String = ""
    /**
     * Starts true and is cleared only when a non-null result arrives; nothing sets it back to
     * true.
     */
    var isLoading: Boolean = true
    var headerTitle: String = ""
    var instructions: String = ""

    var totalResponses: Int = 0
    var correctResponses: Int = 0
    var incorrectResponses: Int = 0
    var aResponses: Int = 0
    var bResponses: Int = 0

    init {
        // Emissions whose data is null are skipped, so the previously shown values stay in place.
        viewModel.resultsObservable.observe(lifecycleOwner, {

            val results: DifferenceResults? = it.data
            if (results != null) {
                this.results = results
                testType = results.tasting.type
                // When no rating is found for the session user, correct falls back to false and
                // comments to an empty string.
                this.userRating = results.getResultsForUser(SessionsService.currentUser?.id)
                correct = this.userRating?.isCorrect ?: false
                comments = this.userRating?.comments ?: ""
                isLoading = false
                headerTitle = results.tasting.name
                instructions = results.tasting.instructions ?: ""
                // Tallies must be recomputed before notifyChange so the bound count getters see
                // the new numbers.
                getStatsData()
                notifyChange()
            }
        })
    }

    // Counts non-excluded ratings; 2-AFC tests are tallied per selected sample designation
    fun getStatsData() {

        // Counters are reset because this runs on every emission and would otherwise add to
        // earlier totals.
        totalResponses = 0
        correctResponses = 0
        incorrectResponses = 0
        aResponses = 0
        bResponses = 0
        results?.ratings?.let {
            val iterator = it.listIterator()

            // For 2-AFC, ratings are grouped by the picked sample's designation. For example,
            // non-excluded picks A, A, B give {A=2, B=1}, so total 3, A 2, B 1. Ratings without
            // exactly one valid pick land under the "" key, so they count toward the total but
            // toward neither A nor B.
            if (testType == TestType.TWOAFC) {
                val responses = mutableMapOf<String?, Int>()
                while (iterator.hasNext()) {
                    val rating = iterator.next()
                    if (!rating.taster.isExcluded) {
                        val selection = findSingleSelection(rating)
                        val current = responses[selection] ?: 0
                        responses[selection] = current + 1
                    }
                }
                responses.entries.forEach {
                    totalResponses += it.value
                }
                getTwoAfcCountsType(responses)
            } else {
                // For the other test types each non-excluded rating goes into exactly one of
                // correct or incorrect, so total always equals their sum.
                while (iterator.hasNext()) {
                    val rating = iterator.next()
                    if (!rating.taster.isExcluded) {
                        totalResponses++
                        if (rating.isCorrect) {
                            correctResponses++
                        } else {
                            incorrectResponses++
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the "A" and "B" keys are read; any other designation, including "", is ignored.
     */
    fun getTwoAfcCountsType(map: Map<String?, Int>) {
        map.entries.forEach {
            val key = it.key
            val value = it.value

            if (key == "A") aResponses = value
            if (key == "B") bResponses = value
        }
    }

    /**
     * Returns "" unless the rating has exactly one selection whose index lies inside the slot's
     * sampleOrder. Otherwise it returns the designation of the sample at that position in that
     * taster's serving order.
     */
    fun findSingleSelection(rating: DifferenceResultsRating): String? {
        if (rating.selections.size != 1) return ""
        val index = rating.selections[0]
        return if (index < 0 || index >= rating.slot.sampleOrder.size) "" else {
            rating.slot.sampleOrder[index].designation
        }
    }

    /**
     * A non-empty tasting name wins; otherwise a localized title for the test type is used, and ""
     * is returned for a null or other type.
     */
    fun getTitle(): String {

        var title = headerTitle
        if (title.isEmpty()) {

            title = when (testType) {
                TestType.TWOAFC -> context.getString(R.string.difference_rating_twoafc_test_title)
                TestType.TRIANGLE -> context.getString(R.string.difference_rating_triangle_test_title)
                TestType.TETRAD -> context.getString(R.string.difference_rating_tetrad_test_title)
                else -> ""
            }
        }

        return title
    }

    fun getSubtitle(): String {
        // Builds the name (or a "Sample <designation>" fallback), then ": <brand>" only when a
        // brand is set, then " - Control" or " - Test" only when isControl is non-null.
        val displayName: (DifferenceSample) -> String = { sample ->
            "${sample.name.ifNullOrEmpty("Sample ${sample.designation}")}${sample.brand?.let { ": ${it.name}" } ?: ""}${sample.isControl?.let { if (it) " - Control" else " - Test" } ?: ""}"
        }
        val tasting = results?.tasting ?: return ""
        // Shows the first and last tasting samples separated by " | "; first() and last() require
        // the sample list to be non-empty.
        return "${displayName(tasting.samples.first())} | ${displayName(tasting.samples.last())}"
    }

    fun showTwoAfcIcon(): Boolean = testType == TestType.TWOAFC

    fun showTriangleIcon(): Boolean = testType == TestType.TRIANGLE

    fun showTetradIcon(): Boolean = testType == TestType.TETRAD

    /**
     * 2-AFC fills the user's pick and the instructions into its string. Triangle and tetrad choose
     * a positive or negative text from the user's correct flag. Other types return "" without any
     * HTML parsing.
     */
    fun getDescription(): CharSequence {
        val text: String = when (testType) {
            TestType.TWOAFC -> {
                context.getString(R.string.difference_results_twoafc_test_description, results?.tasting?.instructions, getTwoAfcSelection())
            }
            TestType.TRIANGLE -> {
                if (correct) context.getString(R.string.difference_results_triangle_test_description_positive)
                else context.getString(R.string.difference_results_triangle_test_description_negative)
            }
            TestType.TETRAD -> {
                if (correct) context.getString(R.string.difference_results_tetrad_test_description_positive)
                else context.getString(R.string.difference_results_tetrad_test_description_negative)
            }
            else -> return ""
        }

        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Checks the first two positions of the user's serving order and returns the designation of
     * the first one marked selected, or "" when neither is.
     */
    fun getTwoAfcSelection(): String? {
        return if (getSampleInfo(0)?.selected == true) {
            getSampleInfo(0)?.sampleDesignation
        } else if (getSampleInfo(1)?.selected == true) {
            getSampleInfo(1)?.sampleDesignation
        } else {
            ""
        }
    }

    /**
     * Returns null when there is no user rating or the index is beyond the slot's sample order. A
     * circle is marked selected when its index appears in the user's selections, and its onSelect
     * does nothing here.
     */
    fun getSampleInfo(index: Int): DifferenceSampleInfoCircleBindingModel? {
        val selected = userRating ?: return null
        val slot = selected.slot
        val selections: List<Int> = selected.selections

        if (index < slot.sampleOrder.size) {
            val sample = slot.sampleOrder[index]
            val sampleSelected = selections.contains(index)

            return object : DifferenceSampleInfoCircleBindingModel(index, sample, sampleSelected, false, false) {
                override fun onSelect() {
                }
            }
        }
        return null
    }

    fun getTotalResponsesValue(): String {
        return totalResponses.toString()
    }

    fun getCorrectResponsesText(): String {
        // In 2-AFC the correct and incorrect rows are relabelled to carry the A and B counts
        // instead.
        return if (testType == TestType.TWOAFC) "A Responses:" else "Correct Responses:"
    }

    fun getCorrectResponsesValue(): String {
        return if (testType == TestType.TWOAFC) {
            aResponses.toString()
        } else {
            correctResponses.toString()
        }
    }

    fun getIncorrectResponsesText(): String {
        return if (testType == TestType.TWOAFC) "B Responses:" else "Incorrect Responses:"
    }

    fun getIncorrectResponsesValue(): String {
        return if (testType == TestType.TWOAFC) bResponses.toString() else incorrectResponses.toString()
    }

    fun getPValue(): String {
        // Formats the p-value through NumberHelper; without results the text is "0.0".
        return (results?.let { with(NumberHelper) { it.pValue.toFormattedPValue(context) } } ?: 0.0).toString()
    }

    fun getRawPValue(): Double {
        return results?.pValue ?: 0.0
    }

    fun getAlpha(): String {
        return (results?.tasting?.alpha ?: 0.0).toString()
    }

    fun getRawAlphaValue(): Double {
        return results?.tasting?.alpha ?: 0.0
    }

    /**
     * The alpha row is hidden both when alpha is missing and when it is exactly zero.
     */
    fun getAlphaValueVisibility(): Int {
        return if (getRawAlphaValue() == 0.0) View.GONE else View.VISIBLE
    }

    fun getTwoAfcInstructions(): String {
        val text = context.getString(R.string.difference_results_twoafc_test_description_instructions, results?.tasting?.instructions)
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return text
    }

    fun getSignificantDiffStatus(): Int {
        // Significant when p ≤ alpha, e.g. p 0.03 with alpha 0.05. The next getter is its exact
        // complement, so only one of the two views is visible. With no results both values are
        // 0.0, so this branch shows.
        return if (getRawPValue() <= getRawAlphaValue()) View.VISIBLE else View.GONE
    }

    fun getInsignificantDiffStatus(): Int {
        return if (getRawPValue() <= getRawAlphaValue()) View.GONE else View.VISIBLE
    }

    fun getSignificantDifferentiation(): CharSequence {
        // The alpha text comes from getAlpha, so a missing alpha appears as "0.0".
        val text = context.getString(R.string.difference_results_significant_differentiation, "${getAlpha()}")
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
