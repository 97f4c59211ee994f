/*
 * An abstract observable binding model that carries a custom test's name and leaves the
 * add-custom-test click to subclasses.
 */
package com.norvonix.draughtlabpro.viewmodels.tastings

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable

abstract class TastingAddEditCustomTastingEntryBindingModel
protected constructor(
    private val context: Context,
    val testName: String
) : BaseObservable() {

    abstract fun onAddCustomTest(view: View)

}
