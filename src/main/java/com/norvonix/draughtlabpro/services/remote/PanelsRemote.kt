/*
 * Declares remote calls for panels: four offset and limit list queries (current, archived,
 * training and archived training), two save overloads, and two ways to load a panel tasting. Each
 * call returns a ServiceToken, and all listener types are invariant.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest

interface PanelsRemote {
    /**
     * offset and limit select the window. The result is a plain List of Tasting, not the
     * PageableList that the brand search returns.
     */
    fun query(
        offset: Int,
        limit: Int,
        listener: ServiceResult<List<Tasting>>
    ): ServiceToken

    fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken

    fun queryTraining(
        offset: Int,
        limit: Int,
        listener: ServiceResult<List<Tasting>>
    ): ServiceToken

    fun queryTrainingArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken

    /**
     * The save overloads are chosen by the argument's type.
     */
    fun save(test: Test, listener: ServiceResult<Unit>): ServiceToken

    /**
     * Saving reports only completion as Unit, and the saved object does not come back.
     */
    fun save(panel: PanelTest, listener: ServiceResult<Unit>): ServiceToken

    /**
     * Loads the panel tasting in ordered form by panel id; getPanelTasting lets the caller choose
     * ordering with a flag instead.
     */
    fun getPanelTastingOrdered(
        panelId: String,
        listener: ServiceResult<PanelTasting>
    ): ServiceToken

    /**
     * ordered is chosen by the caller.
     */
    fun getPanelTasting(
        panelId: String,
        ordered: Boolean,
        listener: ServiceResult<PanelTasting>
    ): ServiceToken
}
