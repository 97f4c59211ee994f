/*
 * Holds one release rating for a screen and publishes it through a MediatorLiveData; the same
 * stream also feeds a per-emission Event stream. The rating comes either from
 * ReleaseTastingsService by tasting id or from an object the caller already has, and one of the
 * two init overloads must run before tastingId is read. Images the user picks are kept per
 * category in unsavedImages until saveRating uploads them, appends the uploaded ones to the
 * rating's category images and passes the rating to the service. Edits change the shared rating
 * object in place and then re-post it so observers redraw.
 */
package com.norvonix.draughtlabpro.fragments.release.rating

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating
import com.norvonix.draughtlabpro.services.ReleaseTastingsService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.UserImagesService
import com.quaveria.androidcommon.components.lifecycle.Event
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.livedata.notifyObservers
import com.quaveria.androidcommon.components.utility.GuidHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReleaseRatingViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Read before either init runs, this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tastingId: String
        private set
    var index: Int = 0
        private set

    private val service: ReleaseTastingsService = ReleaseTastingsService(application)
    private val imagesService: UserImagesService = UserImagesService(application)
    var currentPagePosition: Int = 0
    /**
     * saveRating removes only images that uploaded successfully, so failed uploads stay here and
     * go out again on the next save.
     */
    var unsavedImages: MutableMap<Flavor.Category, List<ImageResource>> = emptyMap<Flavor.Category, List<ImageResource>>().toMutableMap()

    private val _ratingObservable = MediatorLiveData<Resource<ReleaseRating>>()
    /**
     * Each value of the rating stream, loading and error states included, is wrapped in a new
     * Event.
     */
    val loadingEvent: LiveData<Event<Resource<ReleaseRating>>> = _ratingObservable.map {
        Event(it)
    }

    val rating: ReleaseRating?
        get() = _ratingObservable.value?.data

    val ratingObservable: LiveData<Resource<ReleaseRating>>
        get() = _ratingObservable

    var initialized: Boolean = false
        private set

    fun init(tastingId: String, index: Int) {
        this.initialized = true
        this.tastingId = tastingId
        this.index = index

        // Every emission of the service's LiveData replaces the value unchanged, so its loading,
        // success and error states pass straight through.
        _ratingObservable.addSource(service.getRating(tastingId)) {
            _ratingObservable.value = it
        }
    }

    fun init(rating: ReleaseRating, index: Int) {
        this.initialized = true
        this.tastingId = rating.tastingId
        this.index = index

        // No service call is made here; because the value is set directly, this overload must run
        // on the main thread.
        _ratingObservable.value = Resource.success(rating)
    }

    fun userChangedRatedCategory() {
        // Re-posts the same instance so observers redraw after the rating was changed in place.
        _ratingObservable.notifyObservers()
    }

    // Uploads the pending images, attaches the uploaded ones to their categories, then saves the rating.
    fun saveRating(rating: ReleaseRating): LiveData<Resource<ReleaseRating>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Emitting the rating along with the loading state lets observers keep showing it while
        // uploads run.
        emit(Resource.loading(data = rating))

        val uploadedImages: MutableMap<Flavor.Category, List<ImageResource>> = emptyMap<Flavor.Category, List<ImageResource>>().toMutableMap()
        // The map is copied on Main because addNewImage and removeImage change it there, so the IO
        // loop works on a stable snapshot.
        val pendingImages = withContext(Dispatchers.Main) { unsavedImages.toMap() }
        val sentImages = mutableListOf<ImageResource>()
        for (category in pendingImages.keys) {
            val unsavedImagesForCategory = pendingImages[category] ?: continue
            for (unsavedImage in unsavedImagesForCategory) {
                val response = imagesService.uploadImage(unsavedImage.uri)
                val uploadedImage = response.data
                // A failed upload is skipped: with three pending images and one failure, two are
                // attached and one stays pending.
                if (response.status == Resource.Status.SUCCESS && uploadedImage != null) {
                    sentImages.add(unsavedImage)
                    uploadedImages[category] = uploadedImages[category] ?: emptyList()
                    uploadedImages[category] = uploadedImages[category]!! + uploadedImage
                }
            }
        }
        withContext(Dispatchers.Main) {
            for (category in pendingImages.keys) {
                // Only images that were sent are subtracted, so images added during the upload
                // remain pending.
                unsavedImages[category] = (unsavedImages[category] ?: emptyList()) - sentImages
            }
        }

        // Only categories already present in rating.ratings receive uploaded images.
        for (unfinalizedImageCategory in rating.ratings) {
            unfinalizedImageCategory.value.images = unfinalizedImageCategory.value.images + (uploadedImages[unfinalizedImageCategory.key] ?: emptyList<ImageResource>())
        }

        // The rating is saved only after all uploads have finished, and the service's save states
        // are forwarded to the caller.
        emitSource(service.saveRating(rating))
    }

    fun addNewImage(uri: Uri, category: Flavor.Category) {
        unsavedImages[category] = unsavedImages[category] ?: emptyList()
        // Each picked image gets a new GUID. The rating is marked dirty and re-posted so the new
        // image shows.
        unsavedImages[category] = unsavedImages[category]!! + ImageResource(GuidHelper.newGuid(), uri)
        rating?.isDirty = true
        _ratingObservable.value = Resource.success(rating)
    }

    fun removeImage(image: ImageResource, category: Flavor.Category) {
        // A pending image is dropped from unsavedImages; any other image is removed from the
        // category's saved images on the rating.
        if (unsavedImages[category]?.contains(image) == true) {
            unsavedImages[category] = unsavedImages[category] ?: emptyList()
            unsavedImages[category] = unsavedImages[category]!! - image
        } else {
            rating?.ratings?.get(category)?.images = rating?.ratings?.get(category)?.images?.minus(image) ?: emptyList()
        }
        _ratingObservable.value = Resource.success(rating)
    }

    fun isDirty(): Boolean {
        // With no rating loaded, this reports not dirty.
        return rating?.isDirty == true
    }
}
