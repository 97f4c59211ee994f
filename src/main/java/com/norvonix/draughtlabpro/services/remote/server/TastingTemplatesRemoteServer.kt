/*
 * Loads tasting templates, either the whole list or one by id, through authenticated GETs parsed
 * by the shared PARSER objects of JsonTastingTemplateList and JsonTastingTemplate.
 */
package com.norvonix.draughtlabpro.services.remote.server

import android.content.Context

import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate
import com.norvonix.draughtlabpro.services.remote.LineScoreTemplatesRemote
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.json.JsonTastingTemplate
import com.norvonix.draughtlabpro.services.remote.json.JsonTastingTemplateList

/**
 * The caller chooses the Target, so the same class can read templates from either AUTH or API.
 */
class TastingTemplatesRemoteServer(context: Context, target: Target): BaseRemote(context, target),
    LineScoreTemplatesRemote {

    override fun getTemplates(listener: ServiceResult<in List<TastingTemplate>>): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastingtemplates")
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTastingTemplateList.PARSER, listener)
        return executeRequest(request)
    }

    /**
     * The id becomes its own path segment after tastingtemplates; the listener type allows a null
     * template.
     */
    override fun getTemplate(
        templateId: String,
        listener: ServiceResult<in TastingTemplate?>
    ): ServiceToken {
        val url = baseUrlBuilder
            .appendPath("tastingtemplates")
            .appendPath(templateId)
            .build()
        val request =
            createAuthenticatedGetRequest(url, JsonTastingTemplate.PARSER, listener)
        return executeRequest(request)
    }
}
