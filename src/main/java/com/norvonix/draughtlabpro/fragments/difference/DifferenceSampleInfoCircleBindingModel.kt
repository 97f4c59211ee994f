/*
 * Binding model for one sample circle in a difference test, holding its 1-based label,
 * designation, blind code, selection state and a showFlag value. It also provides a flag colour
 * chosen by designation. Setting selected calls notifyChange, which marks every bound property as
 * changed, so both colour getters are read again.
 */
package com.norvonix.draughtlabpro.fragments.difference

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlotData

abstract class DifferenceSampleInfoCircleBindingModel(sampleIndex: Int,
                                                      sampleData: DifferenceSlotData?,
                                                      selected: Boolean,
                                                      val clickable: Boolean,
                                                      val showFlag: Boolean) : BaseObservable() {
    val sampleId = "#${(sampleIndex+1)}"
    val sampleDesignation = sampleData?.designation ?: ""
    /**
     * Null slot data leaves the designation and code empty, and the colour rules below treat that
     * as undesignated.
     */
    val sampleCode = sampleData?.blindCode ?: ""

    var selected: Boolean = selected
        set(value) {
            field = value
            notifyChange()
        }

    abstract fun onSelect()

    fun getFlagColor(context: Context): Int {
        return ContextCompat.getColor(context,
                // Flag Color
                when {
                    // The comparison is exact and case-sensitive, so only "A" and "B" get their
                    // own colours. A lowercase "a" or an empty designation falls through to dark
                    // gray.
                    sampleDesignation == "A" -> R.color.flavorColorMouthfeelPrimary
                    sampleDesignation == "B" -> R.color.flavorColorTastePrimary
                    else -> R.color.colorBrandDarkGray
                }
        )
    }

    fun getCircleStrokeColor(context: Context): Int {
        return ContextCompat.getColor(context,
                // Circle Stroke/Dot Color
                when {
                    // A sample with designation "A" and selected true still gets dark gray here.
                    sampleDesignation.isEmpty() && selected -> R.color.colorBrandRed
                    else -> R.color.colorBrandDarkGray
                }
        )
    }
}
