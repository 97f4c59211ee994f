/*
 * Inflates a data-bound circle layout into itself and forwards a model to the binding, so the
 * layout's expressions can show it.
 */
package com.norvonix.draughtlabpro.ui.views.difference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.DifferenceSampleInfoCircleBinding
import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoCircleBindingModel

class DifferenceSampleCircleView : FrameLayout {
    /**
     * lateinit, but both constructors call init, so it is assigned once construction finishes.
     */
    lateinit var binding: DifferenceSampleInfoCircleBinding

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // Passing this as parent with attachToRoot true adds the layout as this view's child.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.difference_sample_info_circle, this, true)
    }

    fun setBindingModel(model: DifferenceSampleInfoCircleBindingModel?) {
        binding.model = model
    }
}
