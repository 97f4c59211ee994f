/*
 * Fixed ids of the control and chemical flavors, compared against flavor ids elsewhere.
 */
package com.norvonix.draughtlabpro.models.flavormap

object KnownFlavorGuid {
    const val CONTROL_FLAVOR_GUID = "d3fc33e1-3957-4637-8261-6fc76ea35dc4"
    const val CHEMICAL_FLAVOR_GUID = "c72af960-a799-4f25-b532-e04846f7539d"
}
