/*
 * Holds an observable checked flag for list items that may share a Group. Each item registers with
 * its group as it is built. In radio mode only the selected item stays checked. Otherwise every
 * member is set to the same value. The group holds weak references, so collected items are skipped
 * by mapNotNull but stay in the list. onSelectCheck sends the toggle through the group when there
 * is one, and otherwise flips the item's own flag.
 */
package com.norvonix.draughtlabpro.fragments.common

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quaveria.androidcommon.BR
import java.lang.ref.WeakReference

abstract class GroupedCheckedItemBindingModel
protected constructor(checked: Boolean, group: Group?) : BaseObservable() {

    private var _checked: Boolean = checked

    @get:Bindable
    var checked: Boolean
        get() = _checked
        set(value) {
            // This guard stops repeat notifications and onCheckChanged calls when the group
            // re-assigns a member's current value.
            if (_checked != value) {
                _checked = value
                notifyPropertyChanged(BR.checked)
                onCheckChanged()
            }
        }

    private val group = group

    init {
        group?.registerViewModel(this)
    }

    class Group(radioBehavior: Boolean) {

        private val group = mutableListOf<WeakReference<GroupedCheckedItemBindingModel>>()

        private val radioBehavior = radioBehavior

        fun registerViewModel(viewModel: GroupedCheckedItemBindingModel) {
            group.add(WeakReference(viewModel))
        }

        fun setChecked(viewModel: GroupedCheckedItemBindingModel, checked: Boolean) {
            if (radioBehavior) {
                if (checked) {
                    setRadioCheck(viewModel)
                } else {
                    // Unchecking in radio mode touches only this item, so the group can end with
                    // nothing checked.
                    viewModel.checked = false
                }
            } else {
                setPairedCheck(checked)
            }
        }

        private fun setRadioCheck(viewModel: GroupedCheckedItemBindingModel) {
            // Example: with members A, B and C, selecting B leaves B true and A and C false.
            group.mapNotNull { it.get() }.forEach { vm ->
                vm.checked = viewModel === vm
            }
        }

        private fun setPairedCheck(checked: Boolean) {
            group.mapNotNull { it.get() }.forEach { viewModel ->
                viewModel.checked = checked
            }
        }
    }

    protected abstract fun onCheckChanged()

    fun onSelectCheck() {
        group?.setChecked(this, !checked) ?: run { checked = !checked }
    }

}
