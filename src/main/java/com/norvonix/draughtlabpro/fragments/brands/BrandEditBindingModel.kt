/*
 * Connects a brand-editing screen to its view model. Most fields are the view model's own LiveData
 * objects, so bound views read and write its state directly. Flavor maps go out as a list of
 * names, and a chosen index comes back through selectedFlavorMap, which writes the matching map to
 * the view model. Two child binding models show the written and scaled baselines. Each is set up
 * once from the view model's current baseline in init, and observers then keep it in step with
 * later changes.
 */
package com.norvonix.draughtlabpro.fragments.brands

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandScaledDescriptionBindingModel
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandWrittenDescriptionBindingModel
import com.norvonix.draughtlabpro.models.flavormap.Flavor
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.SessionsService
import com.quaveria.androidcommon.BR
import com.quaveria.androidcommon.components.livedata.setValueIfNotEqual

abstract class BrandEditBindingModel(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModel: BrandEditViewModel,
    val allowBrandTags: Boolean
) : BaseObservable() {

    //region Vars
    private val viewModel: BrandEditViewModel
    /**
     * These hold the same LiveData instances as the view model, so setting a value here changes
     * the view model's state.
     */
    val image: MutableLiveData<Uri?>
    /**
     * The color is read once at construction and does not follow later changes in the view model.
     */
    val color: Int
    val name: MutableLiveData<String>
    val initials: LiveData<String>
    val code: MutableLiveData<String>
    val tags: MutableLiveData<Set<Tag>>
    val commonItemBrandWrittenDescriptionBindingModel: CommonItemBrandWrittenDescriptionBindingModel
    val commonItemBrandScaledDescriptionBindingModel: CommonItemBrandScaledDescriptionBindingModel

    /**
     * The names follow the order of flavorMapsObservable, so index i names flavorMaps[i]. Its
     * plain setter does not notify, so the observer below raises the change itself.
     */
    @Bindable
    var flavorMapNames: List<String> = emptyList()

    /**
     * The setter stores the index even when the maps have not loaded yet, but then writes nothing.
     * An index out of range maps to null through getOrNull.
     */
    var selectedFlavorMap: Int = 0
        set(value) {
            field = value
            val flavorMaps = viewModel.flavorMapsObservable.value ?: return
            // The equality check ends the loop with the observer below. For maps [A, B], selecting
            // 1 writes B. The observer then computes index 1, and this setter sees that B is
            // already set.
            viewModel.flavorMapObservable
                .setValueIfNotEqual(flavorMaps.getOrNull(field))
        }

    //endregion

    //region Init
    init {
        this.viewModel = viewModel

        image = viewModel.imageObservable
        color = viewModel.color
        name = viewModel.nameObservable
        initials = viewModel.initialsObservable
        code = viewModel.codeObservable
        tags = viewModel.tagsObservable

        viewModel.flavorMapsObservable.observe(lifecycleOwner) { flavorMaps ->
            this.flavorMapNames = flavorMaps.map { flavorMap ->
                return@map flavorMap.name
            }
            notifyPropertyChanged(BR.flavorMapNames)
        }

        // indexOfFirst gives -1 when no id matches, so the setter then writes null. A null maps
        // list gives index 0.
        viewModel.flavorMapObservable.observe(lifecycleOwner) { flavorMap ->
            this.selectedFlavorMap = viewModel.flavorMapsObservable.value?.indexOfFirst { innerFlavorMap ->
                return@indexOfFirst flavorMap?.id == innerFlavorMap.id
            } ?: 0
        }

        commonItemBrandWrittenDescriptionBindingModel =
            object : CommonItemBrandWrittenDescriptionBindingModel(context) {

                override fun onEdit(category: Flavor.Category) {
                    onEditWrittenBaseline(category)
                }

                override fun onCreate(view: View) {
                    onCreateWrittenBaseline()
                }

            }
                .withShowHelpText()
                .withShowFieldEdit()
                .withShowOverallDescription(
                    SessionsService.currentTenant?.configuration?.baselineSettings?.overallDescriptionEnabled ?: false
                )

        // This sets up the view from the baseline present at construction. The observer further
        // down handles values posted later.
        if (viewModel.writtenBaseline == null) {
            commonItemBrandWrittenDescriptionBindingModel
                .withShowNoBaseline()
                .withShowCreateBaseline()
        } else {
            viewModel.writtenBaseline!!.let {
                commonItemBrandWrittenDescriptionBindingModel
                    .withDescription(
                        it.visualText,
                        it.aromaText,
                        it.tasteText,
                        it.mouthfeelText,
                        it.overallText
                    )
            }
        }

        commonItemBrandScaledDescriptionBindingModel =
            object : CommonItemBrandScaledDescriptionBindingModel() {

                override fun onEdit() {

                }

                override fun onCreate() {

                }

            }
                .withShowHelpText()
                .withShowFieldEdit()
                .withVisibility(viewModel.scaledBaseline != null)

        if (viewModel.scaledBaseline == null) {
            commonItemBrandScaledDescriptionBindingModel
                .withShowNoBaseline()
                .withShowCreateBaseline()
        } else {
            viewModel.scaledBaseline!!.let {
                commonItemBrandScaledDescriptionBindingModel
                    .withScaledBaseline(it)
            }
        }

        // A null baseline only sets the no-baseline flag. Unlike the init path, it does not call
        // withShowCreateBaseline.
        viewModel.writtenBaselineObservable.observe(lifecycleOwner) {
            if (it == null) {
                commonItemBrandWrittenDescriptionBindingModel.setNoBaseline(true)
            } else {
                commonItemBrandWrittenDescriptionBindingModel.setDescribeWritten(
                    it.visualText,
                    it.aromaText,
                    it.tasteText,
                    it.mouthfeelText,
                    it.overallText
                )
            }
        }

        // A non-null value replaces the child's scaledBaseline, matching what withScaledBaseline
        // set in init.
        viewModel.scaledBaselineObservable.observe(lifecycleOwner) {
            if (it == null) {
                commonItemBrandScaledDescriptionBindingModel.setNoBaseline(true)
            } else {
                commonItemBrandScaledDescriptionBindingModel.scaledBaseline = it
            }
        }
    }
    //endregion

    //region Abstract Methods
    abstract fun onChangeLogo()
    /**
     * Subclasses supply these actions. The two protected ones are reached only through the
     * written-description child's onEdit and onCreate overrides.
     */
    abstract fun onCodeInfo()
    abstract fun onTagsInfo()
    protected abstract fun onCreateWrittenBaseline()
    protected abstract fun onEditWrittenBaseline(category: Flavor.Category)
    //endregion
}
