/*
 * A bar chart row whose label, colours and bar percentage drive the layout, and which can join a
 * checked group.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import com.norvonix.draughtlabpro.fragments.common.GroupedCheckedItemBindingModel
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode

abstract class CommonItemBarChartRowBindingModel(
    val label: String,
    val barColor: Int,
    private val rawBarLabel: String? = null,
    var barPercentage: Float = 0.0f,
    val colorSwatch: Int? = null,
    val clickable: Boolean = true,
    val checkable: Boolean = false,
    checked: Boolean = false,
    val hideValueLabels: Boolean = false,
    group: GroupedCheckedItemBindingModel.Group? = null,
    val mode: ResultsViewMode = ResultsViewMode.TASTINGS

) : GroupedCheckedItemBindingModel(checked = checked, group = group) {

    /**
     * A raw label of "0" becomes empty, so a zero-valued bar shows no text, while null stays null.
     */
    val barLabel
        get() = if (rawBarLabel == "0") "" else rawBarLabel

    /**
     * In MY_RESULTS mode the box shows only for checked rows. Other modes follow checkable.
     */
    fun showCheckBox(): Boolean =
        if (mode == ResultsViewMode.MY_RESULTS) checked else checkable

    abstract fun onSelect()

}
