/*
 * Keeps the latest non-null results from the view model's LiveData for data binding, and fixes the
 * plot scale bounds from the tenant's settings.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.results

import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.results.DescriptiveAnalysisResults
import com.norvonix.draughtlabpro.services.SessionsService

class DescriptiveAnalysisResultsBindingModel(
	lifecycleOwner: LifecycleOwner,
	viewModel: DescriptiveAnalysisResultsViewModel
): BaseObservable() {
	var descriptiveAnalysisResults: DescriptiveAnalysisResults? = null

	/**
	 * Read once at construction; falls back to 0 and 9 if any link in the chain is null.
	 */
	val minScale: Int = SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.minScale ?: 0

	val maxScale: Int = SessionsService.currentTenant?.configuration?.scaledBaselineSettings?.maxScale ?: 9

	init {
		viewModel.resultsObservable.observe(lifecycleOwner) {
			val results = it.data
			// Null data is ignored, so the earlier results stay shown.
			results?.let { data ->
				descriptiveAnalysisResults = data
				notifyChange()
			}
		}
	}

}
