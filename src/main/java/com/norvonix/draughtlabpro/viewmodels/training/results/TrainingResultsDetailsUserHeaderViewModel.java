/*
 * Builds the display values for a header that summarises one taster across all attributes in the
 * training results. Name, initials and profile color come from the taster. The pass rate is shown
 * both as a raw fraction and as a styled sentence. The context resolves resources, and subclasses
 * supply the previous and next navigation handlers.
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
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser;

import java.text.NumberFormat;

public abstract class TrainingResultsDetailsUserHeaderViewModel {

    //----------------------------------------------------------------------------------------------
    // Properties
    //----------------------------------------------------------------------------------------------

    private final Context mContext;
    private final TrainingResultsUser mUser;

    //----------------------------------------------------------------------------------------------
    // Initializer methods
    //----------------------------------------------------------------------------------------------

    protected TrainingResultsDetailsUserHeaderViewModel(@NonNull final Context context,
                                                        @NonNull final TrainingResultsUser user) {
        this.mContext = context;
        this.mUser = user;
    }

    //----------------------------------------------------------------------------------------------
    // Data-binding methods
    //----------------------------------------------------------------------------------------------

    public String getName() {
        return this.mUser.mTaster.getName();
    }

    public String getInitials() {
        return this.mUser.mTaster.getInitials();
    }

    public int getColor() {
        return this.mUser.mTaster.getTasterProfileColor(this.mContext);
    }

    public int getTextColor() {
        // Uses a fixed inverse text color whatever the taster's profile color, unlike the
        // attribute header, which matches its text color to the flavor.
        return this.mContext.getResources().getColor(R.color.textColorInverse);
    }

    public float getPercentPassed() {
        // Narrows the stored fraction to float for the binding, so 0.5 stays 0.5.
        return (float) this.mUser.mPercentagePassed;
    }

    public CharSequence getPercentagePassedStatement() {
        // Formatted as a whole percentage after multiplying by 100, so 0.5 becomes "50%" in an
        // English locale.
        final Spannable percentage = new SpannableString(NumberFormat.getPercentInstance().format(this.mUser.mPercentagePassed));
        String statement = this.mContext.getString(R.string.training_results_correct_statement_user);
        int color = ContextCompat.getColor(mContext, R.color.colorBrandBlue);
        percentage.setSpan(new ForegroundColorSpan(color), 0, percentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        percentage.setSpan(new RelativeSizeSpan(1.5f), 0, percentage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The brand-blue, 1.5x-size percentage replaces ^1 in the user statement and keeps its
        // styling.
        return TextUtils.expandTemplate(statement, percentage);
    }

    public abstract void onPrevious(final View view);

    public abstract void onNext(final View view);
}
