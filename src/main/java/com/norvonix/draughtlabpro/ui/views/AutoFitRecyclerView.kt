/*
 * Grid whose column count is recomputed from its measured width on each measure pass.
 */
package com.norvonix.draughtlabpro.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid that fits as many columns of at least 96 dp as its width allows.
 */
class AutoFitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * 96 dp in pixels, for example 192 at density 2.
     */
    private val columnWidth = (96 * resources.displayMetrics.density).toInt()

    init {
        layoutManager = GridLayoutManager(context, 1)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // measuredWidth is set only after super.onMeasure; 720 px / 192 gives 3 spans, and
        // anything under 192 px still gives 1.
        super.onMeasure(widthSpec, heightSpec)
        (layoutManager as? GridLayoutManager)?.spanCount = (measuredWidth / columnWidth).coerceAtLeast(1)
    }
}
