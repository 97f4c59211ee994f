package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest

interface PanelsRemote {
    /**
     * offset and limit page the list, and the same pair pages the archived and training variants.
     */
    fun query(
        offset: Int,
        limit: Int,
        listener: ServiceResult<in List<Tasting>?>
    ): ServiceToken

    fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<in List<Tasting>?>): ServiceToken

    fun queryTraining(
        offset: Int,
        limit: Int,
        listener: ServiceResult<in List<Tasting>?>
    ): ServiceToken

    fun queryTrainingArchived(offset: Int, limit: Int, listener: ServiceResult<in List<Tasting>?>): ServiceToken

    /**
     * Both save overloads take a nullable argument. A bare null literal matches both and will not
     * compile without a cast.
     */
    fun save(test: Test?, listener: ServiceResult<in Unit>): ServiceToken

    fun save(panel: PanelTest?, listener: ServiceResult<in Unit>): ServiceToken

    /**
     * Unlike getPanelTasting, this takes no ordered flag.
     */
    fun getPanelTastingOrdered(
        panelId: String?,
        listener: ServiceResult<in PanelTasting?>?
    ): ServiceToken

    /**
     * ordered is chosen by the caller. The listener may be null.
     */
    fun getPanelTasting(
        panelId: String?,
        ordered: Boolean,
        listener: ServiceResult<in PanelTasting?>?
    ): ServiceToken
}
