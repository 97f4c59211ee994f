/*
 * Builds a sectioned list of one taster's results for a release: a brand header, an optional
 * exclude toggle, the written baseline description, five category rows and trailing padding. The
 * init block fixes the section order and looks up the taster's rating once. getItemCount uses that
 * lookup to hide the category rows, and uses the display mode to hide the exclude row.
 * getItemViewType maps each section to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each holder to a configure method that sets its binding
 * model. Image taps, exclude events and the header's results index are left to subclasses.
 */
package com.norvonix.draughtlabpro.fragments.release.results

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding
import com.norvonix.draughtlabpro.databinding.CommonItemBrandWrittenDescriptionBinding
import com.norvonix.draughtlabpro.databinding.FragmentReleaseIndividualResultsItemCategoryBinding
import com.norvonix.draughtlabpro.databinding.FragmentReleaseIndividualResultsItemExcludeBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.taster.Taster
import com.norvonix.draughtlabpro.models.tastings.release.results.RatedReleaseResults
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.services.SessionsService
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsCategoryBindingModel
import com.norvonix.draughtlabpro.viewmodels.release.results.ReleaseIndividualResultsExcludeViewModel
import com.google.common.base.Objects
import com.google.common.collect.FluentIterable

/**
 * results, taster and displayState are read again on every bind, but the taster's rating is
 * resolved only once, at construction.
 */
abstract class ReleaseIndividualResultsRecyclerViewAdapter(private val context: Context, private val results: ReleaseResults, private val taster: Taster, private val displayState: TastingDisplayState): SectionedRecyclerViewAdapter<BindingViewHolder>() {

    /** Constants **/

    companion object {

        /**
         * View-type ids are returned by getItemViewType and switched on in both onCreateViewHolder
         * and onBindViewHolder, so they must stay distinct.
         */
        private const val ITEM_TYPE_HEADER: Int = 0

        private const val ITEM_TYPE_EXCLUDE: Int = 1
        private const val ITEM_TYPE_CATEGORY: Int = 2
        private const val ITEM_TYPE_BOTTOM_PADDING: Int = 3
        private const val ITEM_TYPE_DESCRIPTION: Int = 4

        /**
         * These are section ids only; the on-screen order comes from setSections in init, so
         * SECTION_DESCRIPTION shows third despite its value of 8.
         */
        private const val SECTION_HEADER: Int = 0

        private const val SECTION_EXCLUDE: Int = 1
        private const val SECTION_OVERALL_CATEGORY: Int = 2
        private const val SECTION_VISUAL_CATEGORY: Int = 3
        private const val SECTION_AROMA_CATEGORY: Int = 4
        private const val SECTION_TASTE_CATEGORY: Int = 5
        private const val SECTION_MOUTHFEEL_CATEGORY: Int = 6
        private const val SECTION_BOTTOM_PADDING: Int = 7
        private const val SECTION_DESCRIPTION: Int = 8

    }

    /** Properties **/

    private val ratedReleaseResults: RatedReleaseResults?

    /** Initializers **/

    init {

        // Sections appear in list order: header, exclude, description, then overall before visual,
        // aroma, taste and mouthfeel, then padding. The lookup below keeps the first non-null
        // rating whose taster equals this taster by Objects.equal. It gives null when nothing
        // matches or ratings is empty, and as a val it stays fixed for this adapter's lifetime.
        setSections(listOf(
            SECTION_HEADER,
            SECTION_EXCLUDE,
            SECTION_DESCRIPTION,
            SECTION_OVERALL_CATEGORY,
            SECTION_VISUAL_CATEGORY,
            SECTION_AROMA_CATEGORY,
            SECTION_TASTE_CATEGORY,
            SECTION_MOUTHFEEL_CATEGORY,
            SECTION_BOTTOM_PADDING
        ))

        // Compute the result
        ratedReleaseResults = FluentIterable.from(results.ratings)
            .firstMatch { `object` -> `object`!= null && Objects.equal(`object`.taster, taster) }
            .orNull()

    }

    /** Measurements **/

    override fun getItemCount(section: Int): Int {

        // The default of 0 means a section not matched below contributes no rows.
        var ret = 0

        when (section) {

            SECTION_HEADER,
            SECTION_DESCRIPTION -> {
                ret = 1
            }

            SECTION_EXCLUDE -> {
                // The exclude row gives 1 row in every mode except MY_RESULTS, where it gives 0.
                ret = if (displayState.mode != TastingDisplayMode.MY_RESULTS) 1 else 0
            }

            SECTION_OVERALL_CATEGORY,
            SECTION_VISUAL_CATEGORY,
            SECTION_AROMA_CATEGORY,
            SECTION_TASTE_CATEGORY,
            SECTION_MOUTHFEEL_CATEGORY -> {
                // All five category sections share this test. With no matching rating each has 0
                // rows, leaving only the header, exclude, description and padding rows.
                ret = if (ratedReleaseResults != null) 1 else 0
            }

            SECTION_BOTTOM_PADDING -> {
                ret = 1
            }

        }

        return ret

    }

    override fun getItemViewType(location: SectionedRecyclerViewAdapter.Location): Int {

        // -1 remains only for a section not matched below, and onCreateViewHolder rejects it with
        // IllegalArgumentException.
        var ret = -1

        when (location.mSection) {

            SECTION_HEADER -> ret = ITEM_TYPE_HEADER

            SECTION_DESCRIPTION -> ret = ITEM_TYPE_DESCRIPTION

            SECTION_EXCLUDE -> ret = ITEM_TYPE_EXCLUDE

            // Every category section shares ITEM_TYPE_CATEGORY, so their holders are
            // interchangeable; configureCategoryViewHolder tells them apart by location.mSection.
            SECTION_OVERALL_CATEGORY,
            SECTION_VISUAL_CATEGORY,
            SECTION_AROMA_CATEGORY,
            SECTION_TASTE_CATEGORY,
            SECTION_MOUTHFEEL_CATEGORY -> ret = ITEM_TYPE_CATEGORY

            SECTION_BOTTOM_PADDING -> ret = ITEM_TYPE_BOTTOM_PADDING
        }

        return ret

    }

    /** Adapter Implementation **/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        // Each view type inflates its own layout against the parent without attaching it, leaving
        // attachment to the RecyclerView.
        return when (viewType) {

            ITEM_TYPE_DESCRIPTION -> BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_brand_written_description, parent, false))

            ITEM_TYPE_HEADER -> BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_brand_header, parent, false))

            ITEM_TYPE_EXCLUDE -> BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_release_individual_results_item_exclude, parent, false))

            ITEM_TYPE_CATEGORY -> BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_release_individual_results_item_category, parent, false))

            ITEM_TYPE_BOTTOM_PADDING -> BindingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_padding, parent, false))

            else -> throw IllegalArgumentException("Unsupported viewType")

        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        // This switches on the view type that onCreateViewHolder assigned. Padding rows match no
        // branch and bind nothing, and only the category branch needs location to know its
        // section.
        when (holder.itemViewType) {

            ITEM_TYPE_DESCRIPTION -> configureDescriptionViewHolder(holder)

            ITEM_TYPE_HEADER -> configureHeaderViewHolder(holder)

            ITEM_TYPE_EXCLUDE -> configureExcludeViewHolder(holder)

            ITEM_TYPE_CATEGORY -> configureCategoryViewHolder(holder, location)

        }

    }

    /** Configuration **/

    private fun configureDescriptionViewHolder(holder: BindingViewHolder) {

        // The cast holds because only ITEM_TYPE_DESCRIPTION holders reach here, and they were
        // inflated from the written-description layout.
        val binding = holder.binding as CommonItemBrandWrittenDescriptionBinding

        // Configure the binding
        val tenant = SessionsService.currentTenant
        // The create and edit callbacks are empty, so this row only displays the baseline. The
        // overall description shows only when a current tenant exists and its baseline settings
        // enable it; a null tenant hides it.
        binding.model = object: CommonItemBrandWrittenDescriptionBindingModel(context) {

            override fun onCreate(view: View) {
            }

            override fun onEdit(category: Flavor.Category) {
            }

        }.withWrittenBaseline(results.baseline).withShowOverallDescription(tenant != null && tenant.configuration.baselineSettings.overallDescriptionEnabled)

        // This applies the new model at once, so a recycled row does not keep showing the previous
        // item's values until the next frame.
        binding.executePendingBindings()

    }

    private fun configureHeaderViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as CommonItemBrandHeaderBinding

        // The header uses the row view's context here rather than the adapter's context field.
        val context = binding.root.context
        // The header flags are negations: if displayState.showBrand() is true, false is passed for
        // that argument, and the same holds for showBatchAndTags. resultsIndex comes from the
        // subclass.
        binding.model = object: CommonItemBrandHeaderBindingModel(context, results.brand, !displayState.showBrand(), !displayState.showBatchAndTags(), resultsIndex, results.batchId, results.sampleId, results.tags, false) {

            // The brand image goes to the subclass, whose showImageOverlay accepts a null Uri.
            override fun onBrandImageClicked() {
                showImageOverlay(results.brand.image)
            }

        }
        binding.executePendingBindings()

    }

    private fun configureExcludeViewHolder(holder: BindingViewHolder) {

        val binding = holder.binding as FragmentReleaseIndividualResultsItemExcludeBinding
        // The toggle starts from the taster's isExcluded flag. The second argument repeats
        // getItemCount's mode test, evaluated again at bind time.
        binding.model = object: ReleaseIndividualResultsExcludeViewModel (taster.isExcluded, displayState.mode != TastingDisplayMode.MY_RESULTS) {
            // Both callbacks reach the subclass through the qualified this, because inside this
            // object a plain this would mean the view model.
            override fun onChange(exclude: Boolean) {
                this@ReleaseIndividualResultsRecyclerViewAdapter.onExcludeChange(exclude)
            }

            override fun onInfo(view: View) {
                this@ReleaseIndividualResultsRecyclerViewAdapter.onExcludeInfo()
            }
        }
        binding.executePendingBindings()

    }

    private fun configureCategoryViewHolder(holder: BindingViewHolder, location: SectionedRecyclerViewAdapter.Location) {

        val binding = holder.binding as FragmentReleaseIndividualResultsItemCategoryBinding

        // These defaults give an overall-titled row with no TTB, comment, images or baseline when
        // no rating was found. getItemCount hides category rows in that case.
        var title: Int = R.string.flavor_category_overall_title
        var baseline: String? = null
        var ttb: Boolean = false
        var comment: String? = null
        var images: List<ImageResource> = listOf()

        if (ratedReleaseResults != null ) {

            // Each branch copies one category's TTB flag, comment and images from the rating, plus
            // the matching baseline text. A missing TTB becomes false and missing images an empty
            // list, while comment and baseline may stay null.
            when (location.mSection) {

                SECTION_OVERALL_CATEGORY -> {
                    title = R.string.flavor_category_overall_title
                    ttb = ratedReleaseResults!!.overallTTB ?: false
                    comment = ratedReleaseResults!!.overallComment
                    images = ratedReleaseResults!!.overallImages ?: listOf()
                    baseline = results.baseline.getByCategory(Flavor.Category.OVERALL)
                }

                SECTION_VISUAL_CATEGORY -> {
                    title = R.string.flavor_category_visual_title
                    // This follows the same null-to-false rule as the other branches, written as
                    // an explicit if.
                    ttb = if (ratedReleaseResults!!.visualTTB!= null) ratedReleaseResults!!.visualTTB!! else false
                    comment = ratedReleaseResults!!.visualComment
                    images = ratedReleaseResults!!.visualImages ?: listOf()
                    baseline = results.baseline.getByCategory(Flavor.Category.VISUAL)
                }

                SECTION_AROMA_CATEGORY -> {
                    title = R.string.flavor_category_aromas_title
                    ttb = ratedReleaseResults!!.aromaTTB ?: false
                    comment = ratedReleaseResults!!.aromaComment
                    images = ratedReleaseResults!!.aromaImages ?: listOf()
                    baseline = results.baseline.getByCategory(Flavor.Category.AROMA)
                }

                SECTION_TASTE_CATEGORY -> {
                    title = R.string.flavor_category_tastes_title
                    ttb = ratedReleaseResults!!.tasteTTB ?: false
                    comment = ratedReleaseResults!!.tasteComment
                    images = ratedReleaseResults!!.tasteImages ?: listOf()
                    baseline = results.baseline.getByCategory(Flavor.Category.TASTE)
                }

                SECTION_MOUTHFEEL_CATEGORY -> {
                    title = R.string.flavor_category_mouthfeel_title
                    ttb = ratedReleaseResults!!.mouthfeelTTB ?: false
                    comment = ratedReleaseResults!!.mouthfeelComment
                    images = ratedReleaseResults!!.mouthfeelImages ?: listOf()
                    baseline = results.baseline.getByCategory(Flavor.Category.MOUTHFEEL)
                }

            }

        }

        // The category model is built from the adapter's context field, unlike the header, which
        // takes the row's context.
        binding.model = ReleaseIndividualResultsCategoryBindingModel(context, title, ttb, comment, images, baseline)
        binding.executePendingBindings()

    }


    /** Protected **/

    protected abstract fun showImageOverlay(imageUri: Uri?)

    /**
     * This is called with the new value each time the exclude toggle changes.
     */
    protected abstract fun onExcludeChange(exclude: Boolean)

    /**
     * This is called when the exclude row's info action is triggered.
     */
    protected abstract fun onExcludeInfo()

    /**
     * The header reads this on every header bind, so a subclass can change it between binds.
     */
    protected abstract val resultsIndex: Int


}
