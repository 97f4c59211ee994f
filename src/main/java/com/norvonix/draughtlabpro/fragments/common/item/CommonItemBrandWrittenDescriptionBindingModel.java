/*
 * Builds the five labelled description paragraphs (visual, aroma, taste, mouthfeel, overall) shown
 * for a brand, plus flags that switch the row between loading, no-baseline and content states.
 * Callers chain the with-methods to set flags, then supply text through withWrittenBaseline or
 * withDescription; both go through setDescribeWritten and notify bound views. The field-edit flag
 * is read while each paragraph is built, so it must be set before the text is supplied, because
 * setting it afterwards has no effect until the text is rebuilt. Subclasses handle the create
 * action and the per-category edits.
 */
package com.norvonix.draughtlabpro.fragments.common.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.google.common.base.Strings;

public abstract class CommonItemBrandWrittenDescriptionBindingModel extends BaseObservable {

    /**
     * The bound layout reads these public flags directly; setDescribeWritten and setNoBaseline
     * change them and then call notifyChange.
     */
    public boolean mShowLoading;
    public boolean mShowNoBaseline;
    public boolean mShowCreateBaseline;
    public boolean mShowHelpText;
    /**
     * Not set in the constructor, so it starts false until withShowOverallDescription sets it.
     */
    public boolean mShowOverallText;

    /**
     * These start empty, so bound views have non-null text before any description is supplied.
     */
    public SpannableStringBuilder mVisualText = new SpannableStringBuilder();
    public SpannableStringBuilder mAromaText = new SpannableStringBuilder();
    public SpannableStringBuilder mTasteText = new SpannableStringBuilder();
    public SpannableStringBuilder mMouthfeelText = new SpannableStringBuilder();
    public SpannableStringBuilder mOverallText = new SpannableStringBuilder();

    /**
     * Adds an edit icon to each paragraph built after this flag is set.
     */
    private boolean mShowFieldEdit;

    private final Context mContext;

    protected CommonItemBrandWrittenDescriptionBindingModel(Context context) {
        mContext = context;

        mShowLoading = false;
        mShowNoBaseline = false;
        mShowCreateBaseline = false;
        mShowHelpText = false;
        mShowFieldEdit = false;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowLoading() {
        mShowLoading = true;
        return this;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowNoBaseline() {
        mShowNoBaseline = true;
        return this;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowCreateBaseline() {
        mShowCreateBaseline = true;
        return this;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowHelpText() {
        mShowHelpText = true;
        return this;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowFieldEdit() {
        mShowFieldEdit = true;
        return this;
    }

    @SuppressWarnings("unused")
    public CommonItemBrandWrittenDescriptionBindingModel withShowOverallDescription(boolean overallDescriptionEnabled) {
        mShowOverallText = overallDescriptionEnabled;
        return this;
    }

    /**
     * A null baseline leaves all five texts null, so every paragraph shows its no-description
     * string.
     */
    public CommonItemBrandWrittenDescriptionBindingModel withWrittenBaseline(Baseline baseline) {
        String visualText = null;
        String aromaText = null;
        String tasteText = null;
        String mouthfeelText = null;
        String overallText = null;

        if (baseline != null) {
            visualText = baseline.getVisualText();
            aromaText = baseline.getAromaText();
            tasteText = baseline.getTasteText();
            mouthfeelText = baseline.getMouthfeelText();
            overallText = baseline.getOverallText();
        }

        setDescribeWritten(visualText, aromaText, tasteText, mouthfeelText, overallText);

        return this;
    }

    public CommonItemBrandWrittenDescriptionBindingModel withDescription(String visualText, String aromaText, String tasteText, String mouthfeelText, String overallText) {
        setDescribeWritten(visualText, aromaText, tasteText, mouthfeelText, overallText);
        return this;
    }

    public abstract void onCreate(View v);

    /**
     * Clears the loading and no-baseline states but leaves the create-baseline and help flags as
     * they were, then rebuilds all five paragraphs.
     */
    public final void setDescribeWritten(String visualText, String aromaText, String tasteText, String mouthfeelText, String overallText) {
        mShowLoading = false;
        mShowNoBaseline = false;

        mVisualText = buildSpannableString(mContext, R.string.flavor_category_visual_title, R.string.description_no_visual_description, visualText);
        mAromaText = buildSpannableString(mContext, R.string.flavor_category_aromas_title, R.string.description_no_aroma_description, aromaText);
        mTasteText = buildSpannableString(mContext, R.string.flavor_category_tastes_title, R.string.description_no_taste_description, tasteText);
        mMouthfeelText = buildSpannableString(mContext, R.string.flavor_category_mouthfeel_title, R.string.description_no_mouthfeel_description, mouthfeelText);
        mOverallText = buildSpannableString(mContext, R.string.flavor_category_overall_title, R.string.description_no_overall_description, overallText);

        notifyChange();
    }

    /**
     * Always shows the no-baseline state; the argument only controls whether the create-baseline
     * option is shown.
     */
    public void setNoBaseline(boolean showNoBaseline) {
        mShowLoading = false;
        mShowNoBaseline = true;
        mShowCreateBaseline = showNoBaseline;
        notifyChange();
    }

    /**
     * Produces "header: body" with the header and its colon in bold, and a null or empty body
     * falls back to the no-data string. With a five-character header the bold span covers indices
     * 0 to 6, which is the header plus its colon.
     */
    private SpannableStringBuilder buildSpannableString(Context c, int headerStringResId, int noDataStringResId, String data) {
        String header = c.getString(headerStringResId);
        String body = Strings.isNullOrEmpty(data) ? c.getString(noDataStringResId) : data;

        SpannableStringBuilder output = new SpannableStringBuilder(header + ": " + body);
        output.setSpan(new StyleSpan(Typeface.BOLD), 0, header.length() + 1, 0);

        if (mShowFieldEdit) {
            int editIconSize = (int) c.getResources().getDimension(R.dimen.text_size_normal);
            VectorDrawableCompat editIcon = VectorDrawableCompat.create(
                    c.getResources(), R.drawable.icon_edit_brand_24dp, c.getTheme()
            );

            //non-breaking space
            String edit = "[EDIT]";
            // The non-breaking space keeps the icon on the same line as the last word, and the
            // placeholder text gives the icon span characters to cover.
            output.append("\u00A0").append(edit);

            if (editIcon != null) {
                editIcon.setBounds(0, 0, editIconSize, editIconSize);
                // Covers just the six placeholder characters at the end; if the drawable cannot be
                // created, the placeholder text stays visible instead.
                output.setSpan(new ImageSpan(editIcon, ImageSpan.ALIGN_BASELINE), output.length() - edit.length(), output.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return output;
    }

    /**
     * Each edit handler forwards its fixed category to onEdit.
     */
    public void onEditVisual(View v) {
        onEdit(Flavor.Category.VISUAL);
    }

    public void onEditAroma(View v) {
        onEdit(Flavor.Category.AROMA);
    }

    public void onEditTaste(View v) {
        onEdit(Flavor.Category.TASTE);
    }

    public void onEditMouthfeel(View v) {
        onEdit(Flavor.Category.MOUTHFEEL);
    }

    public void onEditOverall(View v) {
        onEdit(Flavor.Category.OVERALL);
    }

    protected abstract void onEdit(Flavor.Category category);
}
