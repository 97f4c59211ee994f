/*
 * A matched flavor paired with the child results shown beneath it, forming a tree.
 */
package com.norvonix.draughtlabpro.models.flavormap

data class FlavorSearchResult(
    val flavor: Flavor,
    val displayedChildren: List<FlavorSearchResult>,
)
