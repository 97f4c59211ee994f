/*
 * Builds the overall results sentence once, in the constructor, from a defect percentage and an
 * in-control-limits flag. When both values are present, it formats the percentage, styles it, and
 * drops it into a localized template. The template and the colour are chosen by the flag. The
 * finished text is kept in mOverallStatement, so later changes cannot occur because every field is
 * final.
 */
package com.norvonix.draughtlabpro.viewmodels.release.results;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;

import java.text.NumberFormat;

public class ReleaseResultsOverallViewModel {

    // Instance variables
    public final Double mDefectPercentage;
    public final Boolean mInControlLimits;
    public final CharSequence mOverallStatement;

    // Constructor
    public ReleaseResultsOverallViewModel(Context context,
                                          Double defectPercentage,
                                          Boolean inControlLimits) {
        this.mDefectPercentage = defectPercentage;
        this.mInControlLimits = inControlLimits;
        // Set overall statement
        this.mOverallStatement = buildOverallStatement(context);
    }

    /**
     * Reads the two fields, so the constructor must assign them before calling this method.
     */
    private CharSequence buildOverallStatement(Context context) {
        // Both values are needed. A missing percentage or flag falls through to the
        // no-control-limits message.
        if (this.mDefectPercentage != null && this.mInControlLimits != null) {
            // The percent format multiplies by 100 and follows the default locale; for example,
            // 0.08 becomes "8%".
            Spannable percent = new SpannableString(
                    NumberFormat.getPercentInstance().format(this.mDefectPercentage));
            // Inside limits uses the in-control template with the primary text colour; outside
            // limits uses the out-of-control template with the brand colour.
            String template = context.getString(this.mInControlLimits.booleanValue() ?
                    R.string.release_results_overall_in_control_limits : R.string.release_results_overall_out_control_limits);
            final @ColorInt int color = ContextCompat.getColor(context,
                    this.mInControlLimits.booleanValue() ?
                    R.color.textColorPrimary : R.color.textColorBrand);
            // The bold and colour spans cover the whole percentage text, from 0 to its length.
            percent.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            percent.setSpan(new ForegroundColorSpan(color), 0,
                    percent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // expandTemplate puts the spanned percentage in the template's first placeholder and
            // keeps its styling.
            return TextUtils.expandTemplate(template, percent);
        } else {
            return context.getString(R.string.release_results_overall_no_control_limits);
        }
    }
}
