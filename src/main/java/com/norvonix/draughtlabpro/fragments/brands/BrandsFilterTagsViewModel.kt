/*
 * Holds the state for the brand tag filter picker: brand-type tags requested from TagsService when
 * the view model is built, and the chosen filter in a MediatorLiveData. init seeds that filter and
 * sets a flag that getInitialized reports.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.TagsService

class BrandsFilterTagsViewModel(application: Application) : AndroidViewModel(application) {
    private val tagsService =
        TagsService(application)

    private var tagFilterObservable = MediatorLiveData<Set<Tag>>()
    private val tagsObservable =  tagsService.get(Tag.Type.BRAND)

    private var initialized = false

    fun init(tagFilter: Set<Tag>) {
        initialized = true
        tagFilterObservable.value = tagFilter
    }

    fun getInitialized(): Boolean {
        return initialized
    }

    fun getTagFilter(): Set<Tag> {
        // Gives an empty set until a value is set, such as by init.
        return tagFilterObservable.value ?: emptySet()
    }

    fun getTagFilterObservable(): MediatorLiveData<Set<Tag>> {
        return tagFilterObservable
    }

    fun setTagFilterObservable(tagFilterObservable: MediatorLiveData<Set<Tag>>) {
        // Observers already attached to the old instance, such as the adapter's, stay on it and
        // see no later changes here.
        this.tagFilterObservable = tagFilterObservable
    }

    fun getTags(): Resource<List<Tag>>? {
        // Null until the tags LiveData has emitted.
        return tagsObservable.value
    }

    fun getTagsObservable(): LiveData<Resource<List<Tag>>> {
        return tagsObservable
    }
}
