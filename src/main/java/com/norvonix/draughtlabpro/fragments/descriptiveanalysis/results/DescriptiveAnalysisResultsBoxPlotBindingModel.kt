/*
 * Turns descriptive analysis results into data for a box plot view and republishes it to data
 * binding. The init block observes the view model's results, rebuilds the plot for each result
 * that has data, then calls notifyChange. With a taster id, each aggregate entry also gets that
 * taster's own scaled value for the same attribute as a baseline, matched by lower-cased name.
 * Scale bounds come from the current tenant's scaled baseline settings.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner

import com.norvonix.draughtlabpro.components.utility.NumberHelper
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.toBoxPlotEntry
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.boxplot.BoxPlotView

import java.util.Locale

class DescriptiveAnalysisResultsBoxPlotBindingModel(lifecycleOwner: LifecycleOwner, viewModel: DescriptiveAnalysisResultsViewModel, tasterId: String? = null) : BaseObservable() {

    /**
     * Stays null until the first result with data arrives.
     */
    var boxPlotData: BoxPlotView.BoxPlotData? = null

    private val DA_VALUE_RANGE = 900
    /**
     * Falls back to 0 and 9 when there is no tenant, configuration or scaled baseline settings.
     */
    val minScale: Int = SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.minScale ?: 0
    val maxScale: Int = SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.maxScale ?: 9

    init {
        // Results whose data is null are skipped, so the last plot stays shown.
        viewModel.resultsObservable.observe(lifecycleOwner) {
            if (it.data != null) {
                boxPlotData = generateDataSet(it.data, tasterId)
                notifyChange()
            }
        }
    }

    private fun generateDataSet(results: DescriptiveAnalysisResults, tasterId: String?): BoxPlotView.BoxPlotData {

        // A null or empty taster id yields entries with no baseline.
        if (!tasterId.isNullOrEmpty()) {
            // Scaled values of the selected taster, keyed by lower-cased attribute name
            val baseline = results.ratings.firstOrNull { r -> r.taster.id == tasterId }
                    ?.attributes?.associate { a -> a.name.lowercase(Locale.getDefault()) to with(NumberHelper) { a.value.toScaledValue(DA_VALUE_RANGE, minScale, maxScale) } }

            val list = results.aggregate.map { a ->
                val baselineValue = baseline?.get(a.attribute.name?.lowercase(Locale.getDefault()))
                return@map a.toBoxPlotEntry(baselineValue)
            }

            // The second argument is the number of ratings in the results.
            return BoxPlotView.BoxPlotData(list, results.ratings.size)
        }

        val list = results.aggregate.map { it.toBoxPlotEntry() }
        return BoxPlotView.BoxPlotData(list, results.ratings.size)
    }
}
