/*
 * Shows one flavor category's written description, with a title resource, through data binding.
 * The title getter and the fallback text each switch on the category, so each Flavor.Category
 * value needs a branch in both. writtenDescription reads the mutable description property each
 * time it is called. An empty description gives a placeholder for that category in italics
 * instead.
 */
package com.norvonix.draughtlabpro.fragments.release.results

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.flavormap.Flavor

abstract class RatedReleaseDescriptionBindingModel(@Bindable val context: Context, val category: Flavor.Category, description: String, @get:Bindable val topMargin: Boolean = true): BaseObservable() {

    /** Bindable Properties - Read Only **/

    val title: Int
        @Bindable get() = when (category) {
            Flavor.Category.VISUAL -> R.string.flavor_category_visual_title
            Flavor.Category.AROMA -> R.string.flavor_category_aromas_title
            Flavor.Category.TASTE -> R.string.flavor_category_tastes_title
            Flavor.Category.MOUTHFEEL -> R.string.flavor_category_mouthfeel_title
            Flavor.Category.OVERALL -> R.string.flavor_category_overall_title
        }

    val writtenDescription: SpannableString
        @Bindable get() {
            // Only an empty string counts as missing, so whitespace-only text is shown as written.
            if (description.isNotEmpty()) {
                return SpannableString(description)
            } else {
                val defaultTextId = when (category) {
                    Flavor.Category.VISUAL -> R.string.description_no_visual_description
                    Flavor.Category.AROMA -> R.string.description_no_aroma_description
                    Flavor.Category.TASTE -> R.string.description_no_taste_description
                    Flavor.Category.MOUTHFEEL -> R.string.description_no_mouthfeel_description
                    Flavor.Category.OVERALL -> R.string.description_no_overall_description
                }

                return with (SpannableString(context.getString(defaultTextId))) {
                    // The italic span runs from index 0 to the full length, so all of the
                    // placeholder is styled, while user text from the branch above gets no span.
                    setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0)
                    this
                }
            }

        }

    /** Bindable Properties **/

    @get:Bindable
    var description: String = description



}
