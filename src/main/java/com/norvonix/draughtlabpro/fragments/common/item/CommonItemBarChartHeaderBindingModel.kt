/*
 * A bar chart header item that can join a checked group. Its title and its checkable and clickable
 * flags are fixed when it is built, and subclasses implement selection.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import com.norvonix.draughtlabpro.fragments.common.GroupedCheckedItemBindingModel

abstract class CommonItemBarChartHeaderBindingModel(
    val title: String,
    val checkable: Boolean = false,
    val clickable: Boolean = true,
    checked: Boolean = false,
    group: GroupedCheckedItemBindingModel.Group? = null
) : GroupedCheckedItemBindingModel(checked = checked, group = group) {

    abstract fun onSelect()

}
