/*
 * Declares a parcelable template for a tasting, exposing an instance id, name, base test type and
 * template id.
 */
package com.norvonix.draughtlabpro.models.tastings.template

import com.norvonix.draughtlabpro.models.tasting.TestType
import com.quaveria.androidcommon.components.parcelable.KParcelable

interface TastingTemplate : KParcelable {

    val instanceId: String
    val name: String
    val baseType: TestType
    val templateId: String

}
