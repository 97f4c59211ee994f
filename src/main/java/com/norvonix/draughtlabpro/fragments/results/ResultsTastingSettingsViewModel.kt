/*
 * Holds the tasting result being edited, its read-only flag and whether a save has changed it,
 * kept across configuration changes by the ViewModel store. The result sits inside a
 * MediatorLiveData of Resource, and tastingResult reads its data back, so init must run before any
 * save has a result to act on. Exclusion changes go through ReleaseTastingsService and are relayed
 * into that stream. Property changes go through TastingsService with a callback.
 */
package com.norvonix.draughtlabpro.fragments.results

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.norvonix.draughtlabpro.models.tasting.Tasting
import com.norvonix.draughtlabpro.models.tasting.TestMetaData
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults
import com.norvonix.draughtlabpro.services.ReleaseTastingsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.TastingsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult

class ResultsTastingSettingsViewModel(application: Application) : AndroidViewModel(application) {
  private val releaseTastingsService = ReleaseTastingsService(application)
  private val tastingsService = TastingsService(application)
  private val _tastingResultObservable: MediatorLiveData<Resource<TestMetaData>> = MediatorLiveData()
  val tastingResultObservable: LiveData<Resource<TestMetaData>> = _tastingResultObservable
  /**
   * Null until init runs. The relay only writes emissions that carry data, so after init it stays
   * non-null.
   */
  val tastingResult: TestMetaData? get() = _tastingResultObservable.value?.data
  /**
   * Set by init and never cleared, which tells the fragment to skip re-reading its bundles.
   */
  var initialized: Boolean = false
    private set

  var isReadOnly: Boolean = false
  var hasChanged: Boolean = false

  fun init(tastingResult: TestMetaData, isReadOnly: Boolean = false) {
    initialized = true
    this.isReadOnly = isReadOnly
    _tastingResultObservable.value = Resource.success(tastingResult)
  }

  /**
   * Returns the service's own LiveData so the caller can follow loading and error states.
   * Meanwhile the successful data is forwarded into the shared stream.
   */
  fun saveExcludeStatus(tastingResult: TestMetaData, exclude: Boolean): LiveData<out Resource<TestMetaData>> {
    if (tastingResult is ReleaseResults) {
      val releaseTasting = releaseTastingsService.setStatus(tastingResult.id, exclude)

      // Only emissions that carry data are forwarded to the screen's stream and set
      // hasChanged.
      _tastingResultObservable.addSource(releaseTasting) {
        if (it?.data != null) {
          hasChanged = true
          _tastingResultObservable.value = it
        }
        // Stop relaying once the request has finished
        if (releaseTasting.value?.isInProgress == false) {
          // Without this removal, later emissions from the same request source would keep
          // overwriting the screen's stream.
          _tastingResultObservable.removeSource(releaseTasting)
        }
      }

      return releaseTasting
    } else {
      // Other types get a LiveData already holding an error, and nothing is added to the mediator.
      return MutableLiveData<Resource<TestMetaData>>().apply {
        value = Resource.error(IllegalArgumentException("Setting exclude only supported on ReleaseResults"))
      }
    }
  }

  fun saveProperties(tastingResult: TestMetaData, exclude: Boolean, showBlindInResults: Boolean, listener: ServiceResult<Void?>) {
    if (tastingResult is Tasting) {
      tastingsService.setProperties(tastingResult, exclude, showBlindInResults, listener)
    } else {
      // The listener is called synchronously here, so the caller's error handling runs before this
      // method returns.
      listener.onError(Exception("Invalid tasting type"))
    }
  }
}
