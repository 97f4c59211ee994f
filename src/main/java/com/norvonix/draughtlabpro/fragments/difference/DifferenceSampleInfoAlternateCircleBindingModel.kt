/*
 * Observable data-binding model for one sample circle in a difference test. It holds the circle's
 * 1-based label, designation, blind code and selection state, and subclasses define what onSelect
 * does. Setting selected calls notifyChange, so bound views read the stroke colour again.
 */
package com.norvonix.draughtlabpro.fragments.difference

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlotData

abstract class DifferenceSampleInfoAlternateCircleBindingModel(sampleIndex: Int,
                                                              sampleData: DifferenceSlotData?,
                                                              selected: Boolean,
                                                              val clickable: Boolean) : BaseObservable() {
    /**
     * Index 0 shows as "#1".
     */
    val sampleId = "#${(sampleIndex+1)}"
    val sampleDesignation = sampleData?.designation ?: ""
    val sampleCode = sampleData?.blindCode ?: ""

    var selected: Boolean = selected
        set(value) {
            field = value
            notifyChange()
        }

    abstract fun onSelect()

    fun getCircleStrokeColor(context: Context): Int {
        return ContextCompat.getColor(context,
                // Circle Stroke/Dot Color
                when {
                    // The stroke is red only while the circle is selected and has no designation.
                    // A designated sample stays gray even when selected.
                    sampleDesignation.isEmpty() && selected -> R.color.colorBrandRed
                    else -> R.color.colorBrandDarkGray
                }
        )
    }
}
