/*
 * Names the two kinds of control comparison, each tied to its jsonId string.
 */
package com.norvonix.draughtlabpro.models.reports.controlcharts

import com.norvonix.draughtlabpro.services.remote.json.JsonEnum

enum class ControlComparisonType(
  override val jsonId: String
) : JsonEnum {
  ORGANIZATION("organization"),
  BRAND("brand")
}
