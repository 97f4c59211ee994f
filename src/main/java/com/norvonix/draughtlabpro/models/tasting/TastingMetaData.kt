/*
 * A contract for tasting state that is shared through delegation: closed status, expiry instant,
 * and the taster list with add and membership-by-id operations.
 */
package com.norvonix.draughtlabpro.models.tasting

import com.norvonix.draughtlabpro.models.taster.Taster
import com.quaveria.androidcommon.components.parcelable.KParcelable

import org.threeten.bp.Instant

interface TastingMetaData : KParcelable {

    fun copyOf(): TastingMetaData
    val isClosed: Boolean
    fun addTaster(taster: Taster)
    val tasters: List<Taster>
    val expiration: Instant
    fun isTaster(tasterId: String?): Boolean

}
