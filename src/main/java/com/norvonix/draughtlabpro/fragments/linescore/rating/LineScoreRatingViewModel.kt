/*
 * Holds one line score rating for a screen and publishes it through a mediator LiveData, which the
 * rating, dirty flag and loading events all read from. The rating comes either from the tasting
 * service, looked up by tasting id, or from a rating object passed in directly. One of the init
 * overloads has to run first: tastingId is lateinit, and the mediator has no value until init sets
 * one. Images the user adds wait in a pending list. saveRating uploads them, appends the results
 * to the rating and then hands the rating to the service save.
 */
package com.norvonix.draughtlabpro.fragments.linescore.rating

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating
import com.norvonix.draughtlabpro.services.LineScoreTastingService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.UserImagesService
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.utility.GuidHelper
import kotlinx.coroutines.Dispatchers

class LineScoreRatingViewModel(val context: Application) : AndroidViewModel(context) {

  private var _initialized = false
  val initialized: Boolean
    get() = _initialized

  private lateinit var _tastingId: String
  val tastingId: String
    get() = _tastingId

  private val service: LineScoreTastingService = LineScoreTastingService(context)
  private val imagesService: UserImagesService = UserImagesService(context)

  private var _testName: String = ""
  val testName: String
    get() = _testName

  val instructions: String = ""

  /**
   * Holds images added but not yet uploaded; saveRating clears this list only after every upload
   * has succeeded.
   */
  val unsavedImages: MutableList<ImageResource> = mutableListOf()


  private val _ratingObservable = MediatorLiveData<Resource<LineScoreRating>>()
  val ratingObservable: LiveData<Resource<LineScoreRating>>
    get() = _ratingObservable

  val loadingEvent: LiveData<Event<Resource<LineScoreRating>>> =
    ratingObservable.map { Event(it) }

  val rating: LineScoreRating?
    get() {
      return ratingObservable.value?.data
    }

  val isDirty: Boolean
    get() {
      return rating?.isDirty ?: false
    }

  fun init(tastingId: String, testName: String?) {
    _initialized = true

    // update with test name if needed
    _tastingId = tastingId
    // A given test name is formatted into the custom-test string; a null name falls back to the
    // generic line score label.
    _testName = testName?.let {
      context.getString(R.string.common_panel_custom_test, it)
    } ?: run {
      context.getString(R.string.tastings_test_type_linescore)
    }

    // Each emission of the service's rating stream replaces the mediator value.
    _ratingObservable.addSource(service.getRating(tastingId)) {
      _ratingObservable.value = it
    }
  }

  fun init(rating: LineScoreRating, testName: String?) {
    _initialized = true

    // update with test name if needed
    _tastingId = rating.tastingId
    _testName = testName?.let {
      context.getString(R.string.common_panel_custom_test, it)
    } ?: run {
      context.getString(R.string.tastings_test_type_linescore)
    }

    _ratingObservable.value = Resource.success(rating)
  }

  fun saveRating(rating: LineScoreRating): LiveData<Resource<LineScoreRating>> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
      // set loading and pass in the current data
      emit(Resource.loading(data = rating))

      // Uploads run one at a time in list order. The first error or null result emits an error and
      // ends the block, so nothing is appended, the pending list is kept and the service save is
      // never called.
      var images: MutableList<ImageResource> = mutableListOf()
      unsavedImages.forEach {
        val imageResource = imagesService.uploadImage(it.uri)
        when (imageResource.status) {
          Resource.Status.SUCCESS -> {
            imageResource.data?.let { image ->
              images.add(image)
            } ?: run {
              // uploaded image but image resource came back null
              emit(Resource.error(null))
              return@liveData
            }
          }
          Resource.Status.ERROR -> {
            // image resource failed to upload, return error
            emit(Resource.error(imageResource.error))
            return@liveData
          }
          else -> {}
        }
      }

      rating.images += images
      unsavedImages.clear()

      // save final data
      emitSource(service.saveRating(rating))
    }

  fun addNewImage(uri: Uri) {
    unsavedImages.add(ImageResource(GuidHelper.newGuid(), uri))
    // Re-posting the rating lets observers see isDirty change; with no rating loaded, the mediator
    // becomes a success with null data.
    rating?.setDirty(true)
    _ratingObservable.value = Resource.success(rating)
  }

  fun removeImage(image: ImageResource) {
    val removed = unsavedImages.remove(image)
    // An image missing from the pending list is treated as already saved and filtered out of the
    // rating's own images; with no rating loaded, the safe call skips the assignment.
    if (!removed) {
      rating?.images = rating?.images?.minus(image) ?: listOf()
    }
    _ratingObservable.value = Resource.success(rating)
  }

}
