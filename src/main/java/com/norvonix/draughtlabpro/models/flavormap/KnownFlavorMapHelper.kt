/*
 * Extension helpers that match a map's id to a known type to choose which help to show, pick color
 * flavors, and recognize control and chemical flavors.
 */
@file:JvmName("KnownFlavorMapHelper")

package com.norvonix.draughtlabpro.models.flavormap

import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale

/**
 * Null when the id matches no known type, so every check below is then false.
 */
private fun FlavorMapInfo.knownType() = KnownFlavorMapType.values()
    .firstOrNull { it.jsonId == id }

fun FlavorMapInfo.shouldShowRelatedFlavorsSwitch() =
    knownType() == KnownFlavorMapType.BEER

fun FlavorMapInfo.shouldShowFirstTimeMaltHelp() =
    knownType() == KnownFlavorMapType.MALT
            || knownType() == KnownFlavorMapType.SPECIALTY_MALT

fun FlavorMapInfo.shouldShowFirstTimeHopsHelp() =
    knownType() == KnownFlavorMapType.HOPS

fun FlavorMap.findColorFlavors(): List<Flavor> {
    return get(Flavor.Category.VISUAL)
        .filter { it.archived.not() && it.scale is BeerColorScale }
}

val Flavor.isKnownChemicalFlavor
    get() = id == KnownFlavorGuid.CHEMICAL_FLAVOR_GUID

val Flavor.isKnownControlFlavor
    get() = id == KnownFlavorGuid.CONTROL_FLAVOR_GUID
