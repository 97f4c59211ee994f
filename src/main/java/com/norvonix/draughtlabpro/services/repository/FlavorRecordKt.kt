/*
 * Converts a Flavor into its FlavorRecord row, storing enums by jsonId and the scale as JSON,
 * which FlavorRecord.toModel reads back.
 */
@file:JvmName("FlavorRecordKt")

package com.norvonix.draughtlabpro.services.repository

import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.services.remote.json.JsonFlavorMaps

/**
 * Only the parent's id is kept, and a null parent gives a null parent_id.
 */
fun Flavor.toDbRecord(): FlavorRecord = FlavorRecord(
    id = id,
    flavorMapId = flavorMapId,
    parentId = parent?.id,
    name = name,
    category = category.jsonId,
    level = level.jsonId,
    dataType = dataType.jsonId,
    dataField = JsonFlavorMaps.encodeFlavorScale(this),
    required = required,
    archived = archived,
)
