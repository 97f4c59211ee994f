/*
 * Thin facade over PanelsRemoteServer for listing, loading and saving panel tastings. Most methods
 * forward their arguments unchanged and return the remote ServiceToken, with results delivered to
 * the caller's listener. One getPanelTasting overload instead returns LiveData. It wraps the
 * request token in a loading Resource and feeds the result back through ServiceResult.toLiveData.
 */
package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.Test
import com.norvonix.draughtlabpro.models.tastings.panel.tasting.PanelTasting
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.PanelsRemoteServer

class PanelsService(context: Context) {

    // Private properties
    private val remote = PanelsRemoteServer(context)

    // Public functions
    fun query(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>): ServiceToken {
        // offset and limit are forwarded as-is for paging; no range checks happen here.
        return remote.query(offset, limit, listener)
    }

    fun queryArchived(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>):
            ServiceToken {
        return remote.queryArchived(offset, limit, listener)
    }

    fun queryTraining(offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>):
            ServiceToken {
        return remote.queryTraining(offset, limit, listener)
    }

    fun queryTrainingArchived(
        offset: Int, limit: Int, listener: ServiceResult<List<Tasting>>
    ): ServiceToken {
        return remote.queryTrainingArchived(offset, limit, listener)
    }

    fun getPanelTasting(panelId: String, listener: ServiceResult<PanelTasting>): ServiceToken {
        // This listener overload always requests the tasting with ordered set to false.
        return remote.getPanelTasting(panelId, false, listener)
    }

    /**
     * Calling getPanelTasting(panelId) with no listener resolves to this overload, which defaults
     * ordered to true, unlike the listener form.
     */
    fun getPanelTasting(panelId: String, ordered: Boolean = true): LiveData<Resource<PanelTasting>> {
        val liveData = MutableLiveData<Resource<PanelTasting>>()
        // Assigning value requires the main thread; the loading Resource holds the remote
        // request's token.
        liveData.value = Resource.loading(
            remote.getPanelTasting(panelId, ordered, ServiceResult.toLiveData(liveData))
        )
        return liveData
    }

    /**
     * This uses a separate remote method rather than passing ordered = true to getPanelTasting.
     */
    fun getPanelTastingOrdered(panelId: String, listener: ServiceResult<PanelTasting>): ServiceToken {
        return remote.getPanelTastingOrdered(panelId, listener)
    }
    /**
     * save is overloaded on PanelTest and Test, and Kotlin chooses by the argument's static type.
     */
    fun save(panel: PanelTest, listener: ServiceResult<Unit>): ServiceToken {
        return remote.save(panel, listener)
    }

    fun save(test: Test, listener: ServiceResult<Unit>): ServiceToken {
        return remote.save(test, listener)
    }
}
