/*
 * Holds one hedonic rating as a Resource stream, filled either from the service's LiveData for a
 * tasting id or from a rating passed in directly. Images the user adds wait in unsavedImages until
 * saveRating uploads them, appends them to the rating and hands off to the service save. One of
 * the init overloads must run before tastingId is read, since it is lateinit.
 */
package com.norvonix.draughtlabpro.fragments.hedonic.rating

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating
import com.norvonix.draughtlabpro.services.HedonicTastingsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.UserImagesService
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.utility.GuidHelper
import kotlinx.coroutines.Dispatchers

class HedonicRatingViewModel(application: Application) : AndroidViewModel(application) {

    var initialized = false
        private set

    lateinit var tastingId: String
        private set

    val service: HedonicTastingsService = HedonicTastingsService(application)
    val imagesService: UserImagesService = UserImagesService(application)

    val unsavedImages = mutableListOf<ImageResource>()

    private val _ratingObservable = MediatorLiveData<Resource<HedonicRating>>()
    val ratingObservable: LiveData<Resource<HedonicRating>>
        get() = _ratingObservable

    val loadingEvent = ratingObservable.map { Event(it) }
    
    val rating: HedonicRating?
        get() = ratingObservable.value?.data
    
    /**
     * False while no rating is loaded, because a null isDirty does not equal true.
     */
    val isDirty: Boolean
        get() = rating?.isDirty == true

    fun init(tastingId: String) {
        initialized = true
        this.tastingId = tastingId

        // Each emission from the service (loading, success or error) replaces the observed value
        // as it is.
        _ratingObservable.addSource(service.getRating(tastingId))
        { _ratingObservable.value = it }
    }
    
    fun init(rating: HedonicRating) {
        initialized = true
        this.tastingId = rating.tastingId

        _ratingObservable.value = Resource.success(rating)
    }

    fun saveRating(rating: HedonicRating) = liveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    ) {
        // The loading state still carries the rating, so observers can keep showing it during the
        // uploads.
        emit(Resource.loading(data = rating))

        val uploadedImages = mutableListOf<ImageResource>()
        // Uploads run one at a time, and the first failure ends the save with unsavedImages left
        // as they were.
        unsavedImages.forEach { image ->

            val response = imagesService.uploadImage(image.uri)
            when (response.status) {
                Resource.Status.ERROR -> {
                    emit(Resource.error(response.error))
                    return@liveData
                }
                Resource.Status.SUCCESS -> {
                    response.data?.let {
                        uploadedImages.add(it)
                    } ?: run {
                        // A success that carries no data counts as an error.
                        emit(Resource.error(null))
                        return@liveData
                    }
                }
                else -> {}
            }
        }

        // This runs only after every upload succeeds. For example, two saved images plus three
        // uploaded ones gives five.
        rating.images = rating.images.plus(uploadedImages)
        unsavedImages.clear()
        // From here on, the returned LiveData mirrors the service's save result.
        emitSource(service.saveRating(rating))
    }
    
    fun addNewImage(uri: Uri) {
        unsavedImages.add(ImageResource(GuidHelper.newGuid(), uri))
        rating?.isDirty = true

        // The same rating object is re-emitted so observers refresh. With no rating loaded, this
        // emits success with null data.
        _ratingObservable.value = Resource.success(rating)
    }
    
    fun removeImage(image: ImageResource) {
        // An image still in the queue is just dropped from it. Otherwise it is removed from the
        // rating's saved images.
        if (!unsavedImages.remove(image)) {
            rating?.apply {
                this.images = rating?.images?.minus(image) ?: emptyList()
            }
        }

        _ratingObservable.value = Resource.success(rating)
    }
}
