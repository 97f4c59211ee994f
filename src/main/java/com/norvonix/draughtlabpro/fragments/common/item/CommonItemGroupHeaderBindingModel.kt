/*
 * A group header list item that holds an integer title value.
 */
package com.norvonix.draughtlabpro.fragments.common.item

class CommonItemGroupHeaderBindingModel(val title: Int)
