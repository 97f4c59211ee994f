/*
 * Adapts BrandAddViewModel for a data-binding layout by turning the loaded flavor maps into a
 * bindable list of names and converting between the selected map and its position in that list.
 * Both directions go through the view model's LiveData, so the setter of selectedFlavorMap and the
 * flavorMapObservable observer feed each other. Name, code and tags are the view model's own
 * LiveData objects, so bound fields write straight into it.
 */
package com.norvonix.draughtlabpro.fragments.brands

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.quaveria.androidcommon.BR
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.models.tag.Tag
import com.quaveria.androidcommon.components.livedata.setValueIfNotEqual

abstract class BrandAddBindingModel(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: BrandAddViewModel,
    val allowBrandTags: Boolean
) : BaseObservable() {
    @get:Bindable
    var flavorMapNames: List<String> = listOf()

    /**
     * Position in flavorMapNames; a position outside the list gives null from getOrNull, so no map
     * is selected.
     */
    var selectedFlavorMap: Int = 0
        set(value) {
            field = value
            val flavorMaps = viewModel.flavorMapsObservable.value ?: return
            viewModel.flavorMapObservable.setValueIfNotEqual(flavorMaps.getOrNull(selectedFlavorMap))
        }

    val name: MutableLiveData<String> = viewModel.nameObservable
    val code: MutableLiveData<String> = viewModel.codeObservable
    val tags: MutableLiveData<Set<Tag>> = viewModel.tagsObservable

    abstract fun onTagsInfo()
    abstract fun onCodeInfo()

    init {
        viewModel.flavorMapsObservable
            .observe(lifecycleOwner, Observer {
                flavorMapNames = it.map { flavorMap -> flavorMap.name }
                notifyPropertyChanged(BR.flavorMapNames)
            })
        // indexOfFirst yields -1 when no loaded map has the selected id.
        viewModel.flavorMapObservable
            .observe(lifecycleOwner, Observer {
                // Falls back to the first entry while the map list is not loaded yet
                selectedFlavorMap = viewModel.flavorMapsObservable.value?.indexOfFirst { flavorMap -> it?.id == flavorMap.id } ?: 0
            })
    }
}
