/*
 * Holds a list of BeerColor values addressed by 1-based index, plus subtype ranges that bound
 * which indices count as valid. The first range sets the size, minimum and maximum, while later
 * ranges name sections of the scale for getSubtypeByIndex and the default index. getSubtypeScale
 * narrows the scale to one range by building a new scale over the same values list, so indices
 * stay absolute and only the bounds change.
 */
package com.norvonix.draughtlabpro.models.flavormap.scales

import com.norvonix.draughtlabpro.models.flavormap.BeerColor
import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

class BeerColorScale(
    val beerColorScaleType: BeerColorScaleType,
    private val values: List<BeerColor>,
    subtypes: List<BeerColorScaleSubtypeInfo>? = null,
) : Scale() {

    /**
     * With no subtypes given, one ALL range covers the whole list; for example, 40 values give
     * 1..40.
     */
    private val subtypes: List<BeerColorScaleSubtypeInfo> =
        if (subtypes.isNullOrEmpty()) {
            listOf(BeerColorScaleSubtypeInfo(BeerColorScaleSubtype.ALL, 1, values.size))
        } else {
            subtypes
        }

    val defaultValue: ScaleBeerColorValue
        get() {
            return ScaleBeerColorValue(
                defaultIndex,
                BeerColor("Unrated", 0),
                true
            )
        }

    fun hasMultipleSubtypes(): Boolean {
        return subtypes.size > 1
    }

    fun getSubtypeScale(subtype: BeerColorScaleSubtype): BeerColorScale {
        if (subtype == BeerColorScaleSubtype.ALL) {
            return this
        }

        val subtypeInfo = subtypes.find { s -> s.subtype == subtype }
        return if (subtypeInfo != null) {
            BeerColorScale(
                beerColorScaleType,
                values,
                listOf(subtypeInfo)
            )
        } else this
    }

    /**
     * The first entry is skipped as the overall range. With ALL 1..40, SRM 1..30 and FRUIT 31..40,
     * index 35 gives FRUIT, and index 50 falls back to ALL.
     */
    fun getSubtypeByIndex(index: Int): BeerColorScaleSubtype {
        val subtypeInfo = subtypes
            .drop(1)
            .find { s -> index <= s.maximumIndex && s.minimumIndex <= index }
        return subtypeInfo?.subtype ?: subtypes.first().subtype
    }

    override fun getSize(): Int {
            val info = subtypes.first()
            return info.maximumIndex - info.minimumIndex + 1
        }
    override fun getMinimumIndex(): Int =
        subtypes.first().minimumIndex

    override fun getMaximumIndex(): Int =
        subtypes.first().maximumIndex

    /**
     * Takes the midpoint, rounded down, of the second range when there are several, and of the
     * only range otherwise: 1..40 gives 39 / 2 + 1 = 20.
     */
    override fun getDefaultIndex(): Int {
            val subtypeIndex = if (subtypes.size > 1) 1 else 0
            val info = subtypes[subtypeIndex]
            val diff = info.maximumIndex - info.minimumIndex
            return diff / 2 + info.minimumIndex
        }

    /**
     * Indices outside the current bounds get the unrated default instead of a list entry.
     */
    fun getValue(index: Int): ScaleBeerColorValue {
        if (index > maximumIndex || index < minimumIndex) {
            return defaultValue
        }
        return ScaleBeerColorValue(index, values[index - 1], false)
    }

    override fun getDescription(index: Int): String = values[index - 1].name
    override fun matchesQuery(query: String): Boolean = values.any { it.name.contains(query, ignoreCase = true) }

    enum class BeerColorScaleType(override val jsonId: String) : JsonEnum {
        BEER_BODY("BeerBodyColor"),
        BEER_FOAM("BeerFoamColor"),
        MALT_BODY("MaltBodyColor"),
    }

    enum class BeerColorScaleSubtype {
        ALL,
        SRM,
        FRUIT,
    }

    data class BeerColorScaleSubtypeInfo(
        val subtype: BeerColorScaleSubtype,
        val minimumIndex: Int,
        val maximumIndex: Int,
    )
}
