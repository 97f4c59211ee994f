/*
 * Wraps a tastings remote server pointed at the API for listing, filtering and changing tastings.
 * The paged queries return LiveData of PageableList that starts as a loading Resource holding the
 * call's token. The archived and available queries and all state changes pass the caller's
 * listener straight through and return a token that may be null. The mutating calls take a whole
 * Tasting but send only its id.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestGrouping
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.remote.server.TastingsRemoteServer
import com.quaveria.androidcommon.components.collections.PageableList

class TastingsService(context: Context) {

    private val remote: TastingsRemoteServer = TastingsRemoteServer(context, Target.API)

    /**
     * Offset and limit select the page, for example offset 20 with limit 10 asks for items from
     * position 20 onward, ten at most.
     */
    fun queryMyResults(offset: Int, limit: Int, grouping: TestGrouping): LiveData<Resource<PageableList<Tasting>>> {
        val result = MutableLiveData<Resource<PageableList<Tasting>>>()
        result.value = Resource.loading(remote.queryMyResults(offset, limit, grouping, ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * Not paged: results come back as a plain List through the listener.
     */
    fun queryAvailable(grouping: TestGrouping, listener: ServiceResult<List<Tasting>?>): ServiceToken? {
        return remote.queryAvailable(grouping, listener)
    }

    /**
     * Both filter sets are passed to the remote unchanged.
     */
    fun query(flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int, grouping: TestGrouping): LiveData<Resource<PageableList<Tasting>>> {
        val result = MutableLiveData<Resource<PageableList<Tasting>>>()
        result.value = Resource.loading(remote.query(flavorMapFilter, tagFilter, offset, limit, grouping, ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * Paged by offset and limit like the LiveData queries, but delivered as a plain List through
     * the listener.
     */
    fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>?>): ServiceToken? {
        return remote.queryArchived(offset, limit, listener)
    }

    /**
     * Training variant of query: it takes the same filters but no grouping.
     */
    fun queryTraining(flavorMapFilter: Set<String>, tagFilter: Set<Tag>, offset: Int, limit: Int): LiveData<Resource<PageableList<Tasting>>> {
        val result = MutableLiveData<Resource<PageableList<Tasting>>>()
        result.value = Resource.loading(remote.queryTraining(flavorMapFilter, tagFilter, offset, limit, ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * Uses the listener style with a plain List, like queryArchived.
     */
    fun queryTrainingArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>?>): ServiceToken? {
        return remote.queryTrainingArchived(offset, limit, listener)
    }

    /**
     * Only tasting.id reaches the remote, and the Void listener gets no payload on success.
     */
    fun delete(tasting: Tasting, listener: ServiceResult<Void?>): ServiceToken? {
        return remote.delete(tasting.id, listener)
    }

    fun restore(tasting: Tasting, listener: ServiceResult<Void?>): ServiceToken? {
        return remote.restore(tasting.id, listener)
    }

    fun markDone(tasting: Tasting, listener: ServiceResult<Void?>): ServiceToken? {
        return remote.markDone(tasting.id, listener)
    }

    /**
     * Both flags are sent together in one call, so each call must give the current value of the
     * flag it does not mean to change.
     */
    fun setProperties(tasting: Tasting, excluded: Boolean, showBlindInResults: Boolean, listener: ServiceResult<Void?>): ServiceToken? {
        return remote.setProperties(tasting.id, excluded, showBlindInResults, listener)
    }
}
