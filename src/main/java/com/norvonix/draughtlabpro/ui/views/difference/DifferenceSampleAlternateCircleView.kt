/*
 * Hosts a data-bound layout inside a FrameLayout and hands a model to that binding for display.
 */
package com.norvonix.draughtlabpro.ui.views.difference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.DifferenceSampleInfoCircleAlternateBinding
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel

class DifferenceSampleAlternateCircleView : FrameLayout {
    /**
     * Assigned by init in both constructors, so it is set before any caller can reach
     * setBindingModel.
     */
    lateinit var binding: DifferenceSampleInfoCircleAlternateBinding

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // returned binding refers to it.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.difference_sample_info_circle_alternate,
                this,
                true
            )
    }

    fun setBindingModel(model: DifferenceSampleInfoAlternateCircleBindingModel?) {
        binding.model = model
    }
}
