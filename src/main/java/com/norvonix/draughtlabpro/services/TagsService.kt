/*
 * Wraps a tags remote server. The fetch method returns LiveData holding a loading Resource with
 * the call's token, while the search method hands its listener straight to the remote.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.TagsRemoteServer

class TagsService(context: Context) {

    private val remote: TagsRemoteServer = TagsRemoteServer(context)

    /**
     * The returned LiveData starts in the loading state and is wired to the remote callback
     * through ServiceResult.toLiveData.
     */
    fun get(type: Tag.Type) : LiveData<Resource<List<Tag>>> {
        val result = MutableLiveData<Resource<List<Tag>>>()
        result.value = Resource.loading(remote.get(type, ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * The limit caps how many tags are asked for; the token may be null, so callers must handle
     * that.
     */
    fun query(type: Tag.Type, query: String, limit: Int, listener: ServiceResult<List<Tag>?>) : ServiceToken? {
        return remote.query(type, query, limit, listener)
    }
}
