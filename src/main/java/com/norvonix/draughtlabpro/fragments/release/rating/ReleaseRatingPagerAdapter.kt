package com.norvonix.draughtlabpro.fragments.release.rating

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norvonix.draughtlabpro.models.flavormap.Flavor

/**
 * One page per rated category, in the order the rating screen walks through them. There are no
 * pages until the rating is loaded; the adapter refreshes itself when the page count changes.
 */
class ReleaseRatingPagerAdapter(
    fragmentManager: FragmentManager,
    fragment: ReleaseRatingFragment,
    private val viewModel: ReleaseRatingViewModel
) : FragmentStatePagerAdapter(fragmentManager) {

    companion object {
        private val CATEGORIES = listOf(
            Flavor.Category.VISUAL,
            Flavor.Category.AROMA,
            Flavor.Category.TASTE,
            Flavor.Category.MOUTHFEEL,
            Flavor.Category.OVERALL
        )
    }

    private var pageCount = count

    init {
        viewModel.ratingObservable.observe(fragment.viewLifecycleOwner) {
            // Only a change in the number of pages needs the pager to rebuild; the pages observe
            // the rating themselves.
            if (pageCount != count) {
                pageCount = count
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int = if (viewModel.rating == null) 0 else CATEGORIES.size

    override fun getItem(position: Int): Fragment =
        ReleaseRatingPageFragment().apply {
            arguments = ReleaseRatingPageFragment.newInstanceArgs(CATEGORIES[position])
        }

    /**
     * Null for a position outside the pages.
     */
    fun positionToCategory(position: Int): Flavor.Category? = CATEGORIES.getOrNull(position)
}
