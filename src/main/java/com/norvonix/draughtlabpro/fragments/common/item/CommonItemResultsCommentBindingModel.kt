/*
 * A results comment item carrying a rating, taster, profile colour, comment text and images, with
 * an image-click handler supplied by subclasses.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import android.content.Context
import androidx.annotation.ColorInt
import androidx.databinding.BaseObservable
import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.models.common.ImageResource
import com.norvonix.draughtlabpro.models.taster.Taster

abstract class CommonItemResultsCommentBindingModel(
    var ratingValue: Int = 0,
    var taster: Taster,
    @ColorInt
    val tasterProfileColor: Int,
    val comment: String,
    val images: List<ImageResource> = listOf()
) : BaseObservable() {

    /**
     * An empty comment gives the no-comment resource text. Otherwise the text is wrapped in double
     * quotes, so great becomes "great".
     */
    fun getQuotedComment(context: Context): CharSequence =
        if (comment.isEmpty())
            context.getText(R.string.results_no_comment)
        else
            "\"$comment\""


    abstract fun onImageClick()

}
