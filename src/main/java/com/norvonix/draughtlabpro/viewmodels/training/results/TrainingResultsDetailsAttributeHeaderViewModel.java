/*
 * Builds the display values for a header that summarises one flavor attribute across all tasters
 * in the training results. The getters read the wrapped attribute (flavor name and initials,
 * flavor colors, pass rate) and turn them into strings, colors and styled text for data binding.
 * The context is needed to resolve string and color resources. Subclasses supply the previous and
 * next navigation handlers.
 */
package com.norvonix.draughtlabpro.viewmodels.training.results;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;
import com.norvonix.draughtlabpro.viewmodels.FlavorColor;

import java.text.NumberFormat;

public abstract class TrainingResultsDetailsAttributeHeaderViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsAttribute mAttribute;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsDetailsAttributeHeaderViewModel(@NonNull final Context context,
                                                             @NonNull final TrainingResultsAttribute attribute) {
        this.mContext = context;
        this.mAttribute = attribute;
    }

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    public String getName() {
        // Adds a suffix to the flavor name when the attribute was dosed at a higher intensity, so
        // "Diacetyl" at THREE_TIMES shows as "Diacetyl (3x)".
        return this.mAttribute.mFlavor.getName() + getIntensityString();
    }

    public String getInitials() {
        return this.mAttribute.mFlavor.getInitials();
    }

    public int getColor() {
        // The flavor is mapped to a color resource id by FlavorColor, and that id is resolved to
        // an ARGB int through the context's resources.
        return this.mContext.getResources().getColor(FlavorColor.INSTANCE.flavorPrimaryColorResId(this.mAttribute.mFlavor));
    }

    public int getTextColor() {
        // Uses the text color paired with the flavor's primary color in FlavorColor, so text stays
        // readable on the header background from getColor.
        return this.mContext.getResources().getColor(FlavorColor.INSTANCE.flavorPrimaryTextColorResId(this.mAttribute.mFlavor));
    }

    public float getPercentPassed() {
        // Narrows the stored double to float for the binding; a fraction such as 0.75 stays 0.75,
        // not 75.
        return (float) this.mAttribute.mPercentagePassed;
    }

    public CharSequence getPercentagePassedStatement() {
        // The percent formatter multiplies by 100 and rounds to a whole number, so 0.75 becomes
        // "75%" in an English locale.
        final Spannable percentage = new SpannableString(NumberFormat.getPercentInstance().format(this.mAttribute.mPercentagePassed));
        String statement = this.mContext.getString(R.string.training_results_correct_statement_attribute);
        int color = ContextCompat.getColor(mContext, R.color.colorBrandBlue);
        // Both spans cover the whole percentage string, so the number alone is shown in brand blue
        // at 1.5 times the surrounding text size.
        percentage.setSpan(new ForegroundColorSpan(color), 0, percentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        percentage.setSpan(new RelativeSizeSpan(1.5f), 0, percentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // expandTemplate puts the styled percentage in place of the ^1 placeholder in the
        // statement and keeps its spans, which string concatenation would lose.
        return TextUtils.expandTemplate(statement, percentage);
    }

    public abstract void onPrevious(final View view);

    public abstract void onNext(final View view);

    private String getIntensityString() {
        // Intensities other than SIX_TIMES and THREE_TIMES give an empty suffix, so the plain
        // flavor name is shown.
        switch (this.mAttribute.mIntensity) {
            case SIX_TIMES:
                return " (6x)";
            case THREE_TIMES:
                return " (3x)";
            default:
                return "";
        }
    }
}
