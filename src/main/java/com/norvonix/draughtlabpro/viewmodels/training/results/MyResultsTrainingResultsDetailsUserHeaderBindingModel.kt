/*
 * Builds the "my results" header text for one user's training results, with the user's pass
 * percentage shown in the brand color at a larger size. The percentage is formatted for the
 * default locale, styled as a span, and then put into a string resource template. A header view
 * model for the same results is created alongside it.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser
import java.text.NumberFormat

abstract class MyResultsTrainingResultsDetailsUserHeaderBindingModel constructor(
    val context: Context,
    val trainingName: String,
    val trainingResults: TrainingResults,
    val user: TrainingResultsUser
) : BaseObservable() {

    /**
     * Created once in the constructor from trainingResults, so it shows the results passed in at
     * construction.
     */
    val headerBinding: TrainingResultsOverviewHeaderViewModel =
        TrainingResultsOverviewHeaderViewModel(trainingResults)

    fun percentagePassedStatement(): CharSequence {
        // The percent formatter multiplies by 100, so a value of 0.75 becomes "75%" (the exact
        // text depends on the locale).
        val statement = NumberFormat.getPercentInstance().format(user.mPercentagePassed)

        val percentage = SpannableString(statement)
        val template = context.getString(R.string.training_results_correct_statement_user_my_results)

        val brandColor = ContextCompat.getColor(context, R.color.colorBrandBlue)
        // Both spans cover the whole percentage string, so the color and the 1.5x size apply only
        // to the number and not to the template text around it.
        percentage.setSpan(
            ForegroundColorSpan(brandColor),
            0,
            percentage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        percentage.setSpan(
            RelativeSizeSpan(1.5f),
            0,
            percentage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // expandTemplate swaps the template's ^1 placeholder for the styled percentage and keeps
        // its spans in the result.
        return TextUtils.expandTemplate(template, percentage)
    }
}
