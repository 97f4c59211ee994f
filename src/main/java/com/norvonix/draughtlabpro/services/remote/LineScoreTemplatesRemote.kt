/*
 * Declares remote calls that list tasting templates and fetch one template by id. The single
 * fetch's listener accepts a null template.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate

interface LineScoreTemplatesRemote {
    fun getTemplates(listener: ServiceResult<in List<TastingTemplate>>): ServiceToken

    fun getTemplate(templateId: String, listener: ServiceResult<in TastingTemplate?>): ServiceToken
}
