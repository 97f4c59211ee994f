/*
 * Wraps a tasting-templates remote server pointed at the API. The template list can be fetched as
 * LiveData or through a caller's listener. The single-template fetch uses LiveData. Each LiveData
 * starts as a loading Resource that carries the remote call's token.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.Target
import com.norvonix.draughtlabpro.services.remote.server.TastingTemplatesRemoteServer

class TastingTemplatesService(context: Context) {

    private val remote: TastingTemplatesRemoteServer = TastingTemplatesRemoteServer(context, Target.API)

    /**
     * LiveData overload: callers that observe use this one, and callers with their own callback
     * use the listener overload below.
     */
    fun getTemplates() : LiveData<Resource<List<TastingTemplate>>> {
        val result = MutableLiveData<Resource<List<TastingTemplate>>>()
        result.value = Resource.loading(remote.getTemplates(ServiceResult.toLiveData(result)))
        return result
    }

    /**
     * Returns the remote's token as is, which may be null.
     */
    fun getTemplates(listener: ServiceResult<List<TastingTemplate>?>): ServiceToken? {
        return remote.getTemplates(listener)
    }

    /**
     * Looks the template up by instance id and reports it through the same loading-then-callback
     * LiveData pattern.
     */
    fun getTemplate(instanceId: String) : LiveData<Resource<TastingTemplate>> {
        val result = MutableLiveData<Resource<TastingTemplate>>()
        result.value = Resource.loading(remote.getTemplate(instanceId, ServiceResult.toLiveData(result)))
        return result
    }
}
