/*
 * Tag lookups by type: all of one type, or a text query capped at limit.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tag.Tag

interface TagsRemote {

    fun get(type: Tag.Type, listener: ServiceResult<List<Tag>>): ServiceToken
    fun query(type: Tag.Type, query: String, limit: Int, listener: ServiceResult<List<Tag>>): ServiceToken
}
