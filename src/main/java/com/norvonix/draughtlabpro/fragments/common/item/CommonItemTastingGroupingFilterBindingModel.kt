/*
 * Links a segmented button group to a TestGrouping choice: the enum ordinal sets the selected
 * button, and each new position maps back by index.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.norvonix.draughtlabpro.models.tasting.TestGrouping

abstract class CommonItemTastingGroupingFilterBindingModel(grouping: TestGrouping) {

    val position = grouping.ordinal

    /**
     * Button order must match TestGrouping declaration order, or a tap selects the wrong grouping.
     */
    val onPositionChangedListener =
        SegmentedButtonGroup.OnPositionChangedListener { position ->
            onFilterChanged(TestGrouping.values()[position])
        }

    abstract fun onFilterChanged(grouping: TestGrouping)
}
