/*
 * Binds one rated line-score attribute to a SeekBar. When the user drags, the seek position goes
 * through the scale's getValue into the attribute's intensity. notifyChange then refreshes every
 * bound getter, and the subclass hook onAttributeChanged runs last. The getters read the intensity
 * and the attribute limits on each call, so bindings show the latest state after a refresh.
 */
package com.norvonix.draughtlabpro.models.tastings.linescore.rating

import android.content.Context
import android.widget.SeekBar
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.models.tastings.linescore.LineScoreScale
import java.text.DecimalFormat

abstract class LineScoreRatedAttributeBindingModel protected constructor(
    private val context: Context,
    val ratedAttribute: RatedLineScoreAttribute
) : BaseObservable() {

    val scale: LineScoreScale
    var nameMaxLines = 1

    // MARK: - Observables

    val numericalValue: String
        get() = DecimalFormat("#.##").format(scale.indexToRatedValue(intensityIndex))

    val intensityIndex: Int
        get() = ratedAttribute.intensity.mIndex

    val isUnset: Boolean
        get() = ratedAttribute.intensity.mIsNull

    val lowAnchorValue: String
        get() = DecimalFormat("#.##").format(ratedAttribute.attribute.minValue)

    val highAnchorValue: String
        get() = DecimalFormat("#.##").format(ratedAttribute.attribute.maxValue)

    init {
        this.scale = ratedAttribute.scale
        calcNameMaxLines()
    }

    // MARK: - Listener

    protected abstract fun onAttributeChanged(ratedAttribute: RatedLineScoreAttribute)

    private fun calcNameMaxLines() {
        // A name with a space gets two lines, such as a two-word name; a single word stays on one
        // line.
        nameMaxLines = if (!ratedAttribute.attribute.name.contains(" ")) {
            1
        } else {
            2
        }
    }

    val listener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress changes made in code leave the intensity alone, but they still refresh the
            // bindings and call onAttributeChanged.
            if (fromUser) {
                // The SeekBar progress is used directly as the scale index.
                ratedAttribute.intensity = scale.getValue(progress)
            }

            // This allows the value to be updated in the UI
            notifyChange()

            onAttributeChanged(ratedAttribute)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Not necessary to use, but must be overridden
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Not necessary to use, but must be overridden
        }
    }
}
