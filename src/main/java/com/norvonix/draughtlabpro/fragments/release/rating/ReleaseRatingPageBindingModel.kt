/*
 * Backs one category page of a release rating screen for data binding. At construction it builds a
 * styled description, a title resource and an instruction resource for the category. It exposes
 * true-to-brand, comment and image state that it reads straight from the shared RatedCategory.
 * User actions write into ratedCategory, notify the affected bindable properties, and then call
 * the subclass hook onRatedCategoryChange. Subclasses decide whether the overall description is
 * shown, what inspecting it does, and how changes are handled.
 */
package com.norvonix.draughtlabpro.fragments.release.rating

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tastings.release.rating.RatedCategory
import com.norvonix.draughtlabpro.services.SessionsService
import com.google.common.base.Strings
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.linearicons_typeface_library.Linearicons
import com.quaveria.androidcommon.BR

/**
 * showInspectIcon only affects buildSpannableString, where it adds an eye icon after the
 * description text.
 */
abstract class ReleaseRatingPageBindingModel protected constructor(
    context: Context,
    val viewModel: ReleaseRatingViewModel,
    val ratedCategory: RatedCategory,
    private val category: Flavor.Category,
    description: String?,
    private val showInspectIcon: Boolean
) : BaseObservable() {
    /**
     * This must stay declared before categoryInstruction, because getCategoryInstruction reads
     * this property and property initializers run in order. If it were moved later, it would still
     * be null when the instruction is chosen. It is null when the description is null or blank.
     */
    val description =
            getDescriptionText(context, category, description)
    val categoryTitle = getCategoryTitle(category)
    val categoryInstruction = getCategoryInstruction(category)

    /**
     * The parameters match TextWatcher.onTextChanged so this can be bound to a text change event.
     * Only the full text s is used, and it replaces the comment on each change.
     */
    fun onCommentChange(s: CharSequence, start: Int, before: Int, count: Int) {
        ratedCategory.comment = s.toString()
        onRatedCategoryChange()
    }

    /**
     * Both bindables are notified because each one reads the same trueToBrand value. While
     * trueToBrand is still null, neither of them is true.
     */
    fun onSelectYes() {
        ratedCategory.trueToBrand = true
        notifyPropertyChanged(BR.trueToBrand)
        notifyPropertyChanged(BR.notTrueToBrand)
        onRatedCategoryChange()
    }

    fun onSelectNo() {
        ratedCategory.trueToBrand = false
        notifyPropertyChanged(BR.trueToBrand)
        notifyPropertyChanged(BR.notTrueToBrand)
        onRatedCategoryChange()
    }

    @get:Bindable
    val isTrueToBrand: Boolean
        get() = ratedCategory.trueToBrand == true

    @get:Bindable
    val isNotTrueToBrand: Boolean
        get() = ratedCategory.trueToBrand == false

    val comment: String
        get() = ratedCategory.comment

    /**
     * A missing or empty list for this category in the view model's unsavedImages counts as no
     * images, so only saved images or non-empty unsaved ones set this.
     */
    @get:Bindable
    val containsImages: Boolean
        get() = ratedCategory.images.isNotEmpty() || !viewModel.unsavedImages[category].isNullOrEmpty()

    @get:Bindable
    val showAddImage: Boolean
        get() {
            // A null anywhere along the tenant configuration chain makes this false, which hides
            // the add-image control.
            val allowImages = SessionsService.currentTenant
                ?.configuration
                ?.commentSettings
                ?.allowImages == true
            return allowImages && !containsImages
        }

    /**
     * Only a No answer requires text. With Yes, or with no answer yet, a blank comment is
     * accepted.
     */
    @get:Bindable
    val showTextRequired: Boolean
        get() = comment.isBlank() && isNotTrueToBrand
    abstract fun shouldDisplayOverallDescription(): Boolean
    abstract fun onInspectDescription()
    protected abstract fun onRatedCategoryChange()
    private fun getDescriptionText(
        context: Context,
        category: Flavor.Category,
        description: String?
    ): SpannableStringBuilder? {
        // Whitespace-only descriptions count as absent, so no description line is built for them.
        return if (description == null || description.trim().isEmpty()) {
            null
        } else when (category) {
            Flavor.Category.VISUAL -> buildSpannableString(
                context,
                R.string.description_category_visual_title,
                R.string.description_no_visual_description,
                description
            )
            Flavor.Category.AROMA -> buildSpannableString(
                context,
                R.string.description_category_aroma_title,
                R.string.description_no_aroma_description,
                description
            )
            Flavor.Category.TASTE -> buildSpannableString(
                context,
                R.string.description_category_taste_title,
                R.string.description_no_taste_description,
                description
            )
            Flavor.Category.MOUTHFEEL -> buildSpannableString(
                context,
                R.string.description_category_mouthfeel_title,
                R.string.description_no_mouthfeel_description,
                description
            )
            // Whether the overall description is shown is up to the subclass. When it declines,
            // description stays null even if text was given.
            Flavor.Category.OVERALL -> if (!shouldDisplayOverallDescription()) null else buildSpannableString(
                context,
                R.string.description_category_overall_title,
                R.string.description_no_overall_description,
                description
            )
        }
    }

    private fun buildSpannableString(
        context: Context,
        lead: Int,
        emptyText: Int,
        text: String?
    ): SpannableStringBuilder {
        val leadText = context.getString(lead)
        val bodyText = if (Strings.isNullOrEmpty(text)) context.getString(emptyText) else text
        // Example: a lead of 5 characters yields the lead, a colon, a space and then the body. The
        // two spans below cover indices 0 to 6, which styles the lead and its colon but not the
        // space.
        val spannableStringBuilder = SpannableStringBuilder("$leadText: $bodyText")
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            leadText.length + 1,
            0
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorBrand)),
            0,
            leadText.length + 1,
            0
        )
        if (showInspectIcon) {
            val iconSize = context.resources.getDimension(R.dimen.text_size_normal).toInt()
            val inspectIcon = IconicsDrawable(context)
                .icon(Linearicons.Icon.lii_eye)
                .colorRes(R.color.textColorBrand)
                .iconOffsetYDp(1)
            val inspectIconText = "[INSPECT]"
            // The non-breaking space keeps the icon on the same line as the last word. The
            // ImageSpan covers the 9 placeholder characters at the end, so the icon is drawn in
            // their place.
            spannableStringBuilder.append("\u00A0").append(inspectIconText)
            // ImageSpan draws using the drawable's bounds, so the icon is given a square size
            // equal to the normal text size.
            inspectIcon.setBounds(0, 0, iconSize, iconSize)
            spannableStringBuilder.setSpan(
                ImageSpan(inspectIcon, ImageSpan.ALIGN_BASELINE),
                spannableStringBuilder.length - inspectIconText.length,
                spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    private fun getCategoryTitle(category: Flavor.Category): Int {
        return when (category) {
            Flavor.Category.VISUAL -> R.string.release_rating_visual_title
            Flavor.Category.AROMA -> R.string.release_rating_aromas_title
            Flavor.Category.TASTE -> R.string.release_rating_tastes_title
            Flavor.Category.MOUTHFEEL -> R.string.release_rating_mouthfeel_title
            Flavor.Category.OVERALL -> R.string.release_rating_overall_title
        }
    }

    private fun getCategoryInstruction(category: Flavor.Category): Int {
        return when (category) {
            Flavor.Category.VISUAL -> R.string.release_rating_visual_instruction
            Flavor.Category.AROMA -> R.string.release_rating_aroma_instruction
            Flavor.Category.TASTE -> R.string.release_rating_taste_instruction
            Flavor.Category.MOUTHFEEL -> R.string.release_rating_mouthfeel_instruction
            Flavor.Category.OVERALL -> when {
                // OVERALL chooses its instruction based on whether a description is actually
                // shown. This relies on the description property already having been set when this
                // runs.
                shouldDisplayOverallDescription() && !description.isNullOrEmpty() -> R.string.release_rating_mouthfeel_instruction_with_description
                else -> R.string.release_rating_overall_instruction
            }
        }
    }
}
