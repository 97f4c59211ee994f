/*
 * Contract for tasting lists and tasting state changes. Each call reports through a ServiceResult
 * listener and returns a ServiceToken for cancelling the request. List calls differ in result
 * shape: some deliver a PageableList, others a plain List.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.quaveria.androidcommon.components.collections.PageableList

/**
 * Paged queries take offset and limit.
 */
interface TastingsRemote {
    /**
     * The `in` projection accepts any listener typed on a supertype of the delivered list type,
     * such as the shared noop.
     */
    fun queryMyResults(offset: Int, limit: Int, grouping: TestGrouping, listener: ServiceResult<in PageableList<Tasting>> ): ServiceToken
    /**
     * Void? results carry no data; the call only signals completion or error.
     */
    fun markDone(tastingId: String, listener: ServiceResult<Void?> ): ServiceToken
    fun delete(tastingId: String, listener: ServiceResult<Void?> ): ServiceToken
    fun query(flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int, grouping: TestGrouping, listener: ServiceResult<in PageableList<Tasting>> ): ServiceToken
    /**
     * Unpaged: takes no offset or limit and returns the whole available list for the grouping.
     */
    fun queryAvailable(grouping: TestGrouping, listener: ServiceResult<in List<Tasting>> ): ServiceToken

    fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<in List<Tasting>> ): ServiceToken
    /**
     * Unlike query, takes no grouping.
     */
    fun queryTraining(flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int, listener: ServiceResult<in PageableList<Tasting>> ): ServiceToken
    fun queryTrainingArchived(offset: Int, limit: Int, listener: ServiceResult<in List<Tasting>> ): ServiceToken
    /**
     * Counterpart to delete for archived tastings, with the same no-data result.
     */
    fun restore(tastingId: String, listener: ServiceResult<Void?> ): ServiceToken
}
