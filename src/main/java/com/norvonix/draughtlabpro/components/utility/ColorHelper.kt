package com.norvonix.draughtlabpro.components.utility

import android.content.Context
import android.graphics.Color

import java.util.regex.Pattern

object ColorHelper {

    private val GUID_CLEANER = Pattern.compile("[^0-9]")

    fun getColorFromId(context: Context, id: String, colorArray: Int): Int {
        val idColors = context.resources.obtainTypedArray(colorArray)
        // Only the last six characters are read as hexadecimal, e.g. "...00000a" gives 10, which
        // picks index 2 of an 8-color array; a non-hex suffix throws NumberFormatException.
        val colorIndex = java.lang.Long.parseLong(suffix(id, 6), 16)
        // abs keeps the index non-negative when the suffix carries a minus sign; BLACK is the
        // fallback for an unset entry.
        val color = idColors.getColor(Math.abs(colorIndex % idColors.length()).toInt(), Color.BLACK)
        idColors.recycle()
        return color
    }

    private fun suffix(string: String, length: Int): String {
        var string = string
        if (string.length > length) {
            string = string.substring(string.length - length)
        }
        return string
    }

    /**
     * Converts ARGB values expressed with doubles ([0.0..1.0]) to single [Color].
     */
    fun arithmeticRGBtoColor(red: Double, green: Double, blue: Double, alpha: Double): Int {
        // Each channel is truncated, not rounded: 0.5 becomes 127.
        return Color.argb((alpha * 255.0).toInt(), (red * 255.0).toInt(), (green * 255.0).toInt(), (blue * 255.0).toInt())
    }

    /**
     * Lightens a color by a given factor.
     *
     * <pre>
     * ColorHelper.lighten(someColor, 0.1f);
     * </pre>
     *
     * @param color       The color to lighten
     * @param fraction    The factor to lighten the color. 0 will not change the
     * color; the HSV value of the color is multiplied by (1 + fraction).
     * @return lighter version of the specified color.
     */
    fun lighten(color: Int, fraction: Float): Int {
        return modifyColor(color, fraction + 1)
    }

    private fun modifyColor(color: Int, percentage: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the HSV value is scaled, e.g. lighten by 0.1 turns 0.5 into 0.55; hue, saturation
        // and alpha are kept.
        hsv[2] *= percentage
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
