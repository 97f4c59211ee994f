package com.norvonix.draughtlabpro.services

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.services.remote.ServiceResult
import com.norvonix.draughtlabpro.services.remote.ServiceToken
import com.norvonix.draughtlabpro.services.remote.server.BaselineRemoteServer
import com.norvonix.draughtlabpro.services.remote.server.Target

/**
 * Each save or delete call returns a new LiveData for that one request. Find calls report through
 * the caller's listener and return a token instead. All requests go to Target.API.
 */
class BaselineService(context: Context) {
    // region Server Connection

    private val remote = BaselineRemoteServer(context, target = Target.API)

    // endregion

    /**
     * Retrieve the written baseline for a brand.
     * @param brandId The brand's identity string.
     * @param listener A callback object for resolving the result.
     * @return A token reference for the asynchronous operation.
     */
    fun findWrittenBaseline   (brandId: String, listener: ServiceResult<in Baseline>): ServiceToken =
        remote.findWrittenBaseline       (brandId, listener)

    /**
     * Save a new or updated written baseline.
     * @param writtenBaseline The system baseline object used for storage.
     */
    fun saveWrittenBaseline   (writtenBaseline: Baseline): LiveData<Resource<Baseline>>
    {
        // Copy the written baseline to allow mutations by the service
        val copy = Baseline(
            id              = null,
            brandId         = writtenBaseline.brandId,
            visualText      = writtenBaseline.visualText,
            aromaText       = writtenBaseline.aromaText,
            tasteText       = writtenBaseline.tasteText,
            mouthfeelText   = writtenBaseline.mouthfeelText,
            overallText     = writtenBaseline.overallText,
            createdAt       = writtenBaseline.createdAt
        )

        // LiveData.setValue must run on the main thread, so saves and deletes must be called from
        // it.
        val updateLive = MutableLiveData<Resource<Baseline>>()

        // The saving state carries the token returned by the remote call, so it can only be set
        // after the request is issued; the listener built from updateLive targets the same
        // LiveData.
        updateLive.value = Resource.saving(
            remote.saveWrittenBaseline      (copy, ServiceResult.toLiveData(updateLive))
        )

        return updateLive
    }

    /**
     * Delete the associated written baseline.
     * @param writtenBaseline The system baseline object used for removal.
     */
    fun deleteWrittenBaseline (writtenBaseline: Baseline): LiveData<Resource<Unit>>
    {
        // Deletes pass the caller's object straight to the remote; only saves work on a copy.
        val updateLive = MutableLiveData<Resource<Unit>>()

        updateLive.value = Resource.saving(
            remote.deleteWrittenBaseline    (writtenBaseline, ServiceResult.toLiveData(updateLive))
        )

        return updateLive
    }

    /**
     * Retrieve the associated scaled baseline.
     * @param brandId The brand's identity string.
     * @param listener A callback object for resolving the result.
     * @return A token reference for the asynchronous operation.
     */
    fun findScaledBaseline    (brandId: String, listener: ServiceResult<in ScaledBaseline>): ServiceToken =
        remote.findScaledBaseline        (brandId, listener)

    /**
     * Save a new or updated scaled baseline.
     * @param scaledBaseline The system baseline object for storage.
     * @return LiveData object for observing state changes.
     */
    fun saveScaledBaseline    (scaledBaseline: ScaledBaseline): LiveData<Resource<ScaledBaseline>>
    {
        // Copy the scaled baseline to allow mutations by the service
        val copy = ScaledBaseline(
            null,
            scaledBaseline.mBrandId,
            scaledBaseline.mAttributes,
            scaledBaseline.mCreatedAt
        )

        val updateLive = MutableLiveData<Resource<ScaledBaseline>>()

        // Same ordering as saveWrittenBaseline: the request is issued before the saving state is
        // set.
        updateLive.value = Resource.saving(
            remote.saveScaledBaseline       (copy, ServiceResult.toLiveData(updateLive))
        )

        return updateLive
    }

    /**
     * Delete the associated scaled baseline.
     * @param scaledBaseline The system baseline object used for removal.
     * @return LiveData object for observing state changes.
     */
    fun deleteScaledBaseline  (scaledBaseline: ScaledBaseline): LiveData<Resource<Unit>>
    {
        val updateLive = MutableLiveData<Resource<Unit>>()

        updateLive.value = Resource.saving(
            remote.deleteScaledBaseline     (scaledBaseline, ServiceResult.toLiveData(updateLive))
        )

        return updateLive
    }
}
