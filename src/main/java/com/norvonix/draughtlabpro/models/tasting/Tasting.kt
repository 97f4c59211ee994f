/*
 * An abstract tasting that forwards every TastingMetaData member to the wrapped metadata object,
 * while its identity rests on id and type alone.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.quaveria.androidcommon.components.parcelable.KParcelable

abstract class Tasting protected constructor(
    val id: String,
    val type: TestType,
    protected val tastingMetaData: TastingMetaData
) : TastingMetaData by tastingMetaData, KParcelable {

    /**
     * The metadata is not compared, so tastings with the same id and type are equal even if their
     * state differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tasting) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

}
