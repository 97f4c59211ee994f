/*
 * Holds the editable state of a brand form: untouched copies of the brand and its baselines, plus
 * LiveData for each field the screen edits. init must run before the dirty checks or actions,
 * because they read the lateinit unmodifiedBrand. The dirty checks compare the current observable
 * values against those stored originals. Each save or delete action calls a service and, on
 * SUCCESS, folds the result back into the originals so later dirty checks measure against what was
 * saved; when its input is null it returns a LiveData already holding an error.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.app.Application
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.components.utility.StringHelper
import com.norvonix.draughtlabpro.models.brand.Baseline
import com.norvonix.draughtlabpro.models.brand.Brand
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline
import com.norvonix.draughtlabpro.models.brand.compare
import com.norvonix.draughtlabpro.models.flavormap.FlavorMapInfo
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.BaselineService
import com.norvonix.draughtlabpro.services.BrandsService
import com.norvonix.draughtlabpro.services.FlavorMapService
import com.norvonix.draughtlabpro.services.Resource
import com.norvonix.draughtlabpro.services.Resource.Status.SUCCESS
import com.quaveria.androidcommon.components.collections.notSameContentWith
import com.quaveria.androidcommon.components.livedata.addSingleUseSource
import com.quaveria.androidcommon.components.livedata.map
import com.quaveria.androidcommon.components.livedata.onChange

class BrandEditViewModel(application: Application) : AndroidViewModel(application) {

    private val service = BrandsService(application)
    private val baselineService = BaselineService(application)
    private val flavorMapService = FlavorMapService()

    /**
     * Set only by init and replaced after successful saves; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unmodifiedBrand: Brand
    var unmodifiedWrittenBaseline: Baseline? = null
    var unmodifiedScaledBaseline: ScaledBaseline? = null
    /**
     * The baseline deleteWrittenBaseline removes; it is cleared only after that delete succeeds.
     */
    var writtenBaselineToDelete: Baseline? = null
    var requestedBrandImageUri: Uri? = null
    var initialized = false
        private set

    // region Observables

    var color: Int = Color.BLACK
        private set

    val flavorMapsObservable = flavorMapService.getAllMaps()

    val flavorMapObservable = MediatorLiveData<FlavorMapInfo?>()

    val imageObservable = MutableLiveData<Uri?>()

    val nameObservable = MutableLiveData<String>()

    /**
     * Reads the name property rather than the emitted value, so an unset name yields the initials
     * of an empty string.
     */
    val initialsObservable: LiveData<String> = nameObservable.map {
        StringHelper.toInitials(name)
    }

    val codeObservable = MutableLiveData<String>()

    val tagsObservable = MutableLiveData<Set<Tag>>()

    val writtenBaselineObservable = MutableLiveData<Baseline?>()

    val scaledBaselineObservable = MutableLiveData<ScaledBaseline?>()

    val writtenBaseline: Baseline?
        get() = writtenBaselineObservable.value

    val scaledBaseline: ScaledBaseline?
        get() = scaledBaselineObservable.value

    val flavorMap: FlavorMapInfo?
        get() = flavorMapObservable.value

    val image: Uri?
        get() = imageObservable.value

    /**
     * These getters fall back to an empty string or set, so dirty checks made before a field is
     * set compare against empty values.
     */
    val name: String
        get() = nameObservable.value ?: ""

    val initials: String
        get() = initialsObservable.value ?: ""

    val code: String
        get() = codeObservable.value ?: ""

    val tags: Set<Tag>
        get() = tagsObservable.value ?: setOf()

    // endregion

    // region State

    fun isValid(): Boolean {
        return name.isNotBlank()
    }

    fun isBrandDirty(): Boolean {
        // Tags are compared by content, not identity, and the flavor map only by id, so a
        // flavorMap that is still null counts as a change whenever the brand's map id is not null.
        return unmodifiedBrand.name != name
                || unmodifiedBrand.code != code
                || unmodifiedBrand.tags.notSameContentWith(tags)
                || unmodifiedBrand.flavorMap.id != flavorMap?.id
    }

    fun isBrandImageDirty(): Boolean {
        return unmodifiedBrand.image != image
    }

    fun isWrittenBaselineDirty(): Boolean {
        // compare is called on the nullable original and negated, so dirty means compare reports a
        // difference between the two.
        return !unmodifiedWrittenBaseline.compare(writtenBaseline)
    }

    /**
     * The scaled baseline and writtenBaselineToDelete play no part here.
     */
    fun isDirty(): Boolean {
        return isBrandDirty() || isBrandImageDirty() || isWrittenBaselineDirty()
    }

    // endregion

    // region Actions

    fun init(
        originalBrand: Brand,
        originalWrittenBaseline: Baseline?,
        originalScaledBaseline: ScaledBaseline?,
        flavorMapId: String,
        image: Uri?,
        name: String,
        code: String,
        tags: Set<Tag>,
        writtenBaseline: Baseline?,
        scaledBaseline: ScaledBaseline?,
        writtenBaselineToDelete: Baseline?
    ) {
        initialized = true

        // The stored copies become the reference point for every dirty check until a save replaces
        // them.
        unmodifiedBrand = originalBrand.copy()
        unmodifiedWrittenBaseline = originalWrittenBaseline?.copy()
        unmodifiedScaledBaseline = originalScaledBaseline?.copyOf()

        imageObservable.value = image
        // The color comes from the original brand, not from the edited fields.
        color = unmodifiedBrand.getColor(context = getApplication())
        nameObservable.value = name
        codeObservable.value = code
        tagsObservable.value = tags
        writtenBaselineObservable.value = writtenBaseline
        scaledBaselineObservable.value = scaledBaseline

        this.writtenBaselineToDelete = writtenBaselineToDelete

        // The selection waits for the map list to load; firstOrNull leaves flavorMapObservable
        // null when no map has flavorMapId.
        flavorMapObservable.addSingleUseSource(flavorMapsObservable) { flavorMaps ->
            flavorMapObservable.value = flavorMaps.firstOrNull { it.id == flavorMapId }
        }
    }

    fun saveBrand(): LiveData<Resource<Brand>> {
        // Looks up the full map for the selected id, passing an empty id when no map is selected.
        val newFlavorMap = flavorMapService.getFlavorMapBlocking(flavorMap?.id ?: "")

        // Copying the original keeps its id and other fields and overrides only the four edited
        // ones; the image is saved separately by saveImage.
        val brandToUpdate = unmodifiedBrand.copy(
            name = name,
            flavorMap = newFlavorMap,
            code = code,
            tags = tags
        )

        // On SUCCESS with data, the returned brand becomes unmodifiedBrand, so isBrandDirty then
        // reports false until the fields are edited again.
        return service.saveBrand(brandToUpdate).onChange {
            if (it.status == SUCCESS) {
                it.data?.let { unmodifiedBrand = it }
            }
        }
    }

    fun saveImage(): LiveData<Resource<Brand>> {
        return image?.let {
            // The logo is uploaded against the original brand's id.
            service.updateBrandLogo(unmodifiedBrand.id, it).onChange {
                if (it.status == SUCCESS) {
                    it.data?.let { unmodifiedBrand = it }
                }
            }
        } ?: MutableLiveData<Resource<Brand>>().apply {
            // With no image, no service call is made and the caller gets the error at once.
            value = Resource.error(Throwable("Cannot save null image"))
        }
    }

    fun deleteWrittenBaseline(): LiveData<Resource<Unit>> {
        return writtenBaselineToDelete?.let {
            baselineService.deleteWrittenBaseline(it).onChange {
                if (it.status == SUCCESS) {
                    // Clearing writtenBaselineToDelete means a second call returns the
                    // null-baseline error instead of deleting again.
                    unmodifiedBrand.hasWrittenBaseline = false
                    writtenBaselineToDelete = null
                }
            }
        } ?: MutableLiveData<Resource<Unit>>().apply {
            value = Resource.error(Throwable("Cannot delete null written baseline"))
        }
    }

    fun saveWrittenBaseline(): LiveData<Resource<Baseline>> {
        return writtenBaseline?.let {
            baselineService.saveWrittenBaseline(it).onChange {
                if (it.status == SUCCESS) {
                    // Adopting the returned baseline as the original lets isWrittenBaselineDirty
                    // compare against what was stored.
                    unmodifiedBrand.hasWrittenBaseline = true
                    it.data?.let { unmodifiedWrittenBaseline = it }
                }
            }
        } ?: MutableLiveData<Resource<Baseline>>().apply {
            value = Resource.error(Throwable("Cannot save null written baseline"))
        }
    }

    // endregion
}
