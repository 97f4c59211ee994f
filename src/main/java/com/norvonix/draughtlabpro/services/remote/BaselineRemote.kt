/*
 * Declares remote operations for a brand's baselines in two parallel sets, one for written and one
 * for scaled baselines: find by brand id, save and delete. Each call returns a ServiceToken and
 * reports through a listener. A save hands back the stored baseline, and a delete reports only
 * Unit.
 */
package com.norvonix.draughtlabpro.services.remote

import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline

interface BaselineRemote {
    fun findWrittenBaseline(brandId: String, listener: ServiceResult<in Baseline>): ServiceToken

    fun findScaledBaseline(brandId: String, listener: ServiceResult<in ScaledBaseline>): ServiceToken

    fun saveWrittenBaseline(baseline: Baseline, listener: ServiceResult<in Baseline>): ServiceToken

    fun saveScaledBaseline(baseline: ScaledBaseline, listener: ServiceResult<in ScaledBaseline>): ServiceToken

    fun deleteWrittenBaseline(baseline: Baseline, listener: ServiceResult<in Unit>): ServiceToken

    fun deleteScaledBaseline(baseline: ScaledBaseline, listener: ServiceResult<in Unit>): ServiceToken
}
