/*
 * Exposes one taster's difference-test rating to data-binding layouts: taster details, comment
 * text with matching visibilities, a correct or incorrect label, and one sample circle per tasted
 * position. The constructor copies the rating's comment and switches the test type to TWOAFC when
 * the slot holds exactly two samples, and that type then hides the selection-valid indicator.
 * Subclasses supply openIndividualResults, which every sample circle calls when tapped.
 */
package com.norvonix.draughtlabpro.fragments.difference.results

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable

import com.norvonix.draughtlabpro.fragments.difference.DifferenceSampleInfoAlternateCircleBindingModel
import com.norvonix.draughtlabpro.models.tasting.TestType
import com.norvonix.draughtlabpro.models.tastings.difference.results.DifferenceResultsRating

abstract class DifferenceTasterListBindingModel(
    val context: Context,
    userRating: DifferenceResultsRating
) : BaseObservable() {
    var comments = ""
    var testType : TestType = TestType.TRIANGLE
    /**
     * Nullable even though the constructor argument is not, so every getter below uses safe calls
     * and falls back to an empty string, 0 or null.
     */
    var userTastingRating: DifferenceResultsRating? = userRating

    /**
     * Read once at construction; later changes to the rating are not reflected here, while
     * getStatus reads the rating directly.
     */
    var correct : Boolean = userRating.isCorrect

    init
    {
        if ( userTastingRating != null)
        {
            comments = if (userRating.comments != null) {
                userRating.comments!!
            }
            else {
                ""
            }

            // Two samples in the slot means a two-alternative forced choice test
            if (userTastingRating?.slot?.sampleOrder != null){
                // For example, two codes in the sample order give TWOAFC, while three keep the
                // TRIANGLE default.
                if (userTastingRating?.slot?.sampleOrder!!.count() == 2){
                    testType = TestType.TWOAFC
                }
            }
        }
    }

    fun getTasterName() : String {
        return userTastingRating?.taster?.name ?: ""
    }

    fun getTasterCode() : String {
        return userTastingRating?.slot?.code ?: ""
    }

    fun getTasterColor() : Int {
        return userTastingRating?.taster?.getTasterProfileColor(context) ?: 0
    }

    fun getInitials() : String {
        return userTastingRating?.taster?.initials ?: ""
    }


    /**
     * Returns null for a position past the end of the sample order, for example index 2 when only
     * two samples exist. The circle is marked selected when the rating's selections contain this
     * position index, not the sample code.
     */
    fun getSampleInfo(index : Int) : DifferenceSampleInfoAlternateCircleBindingModel? {
        if ( userTastingRating == null) {
            return null
        }

        val sampleOrder = userTastingRating?.slot?.sampleOrder

        val size = sampleOrder?.count() ?: 0

        if (index >= size) {
            return null
        }
        val code =  sampleOrder?.get(index)
        val select = userTastingRating?.selections?.contains(index) ?: false

        return object : DifferenceSampleInfoAlternateCircleBindingModel(index,code,select, false) {
            override fun onSelect() {
                openIndividualResults()
            }
        }
    }


    fun getTasterComment() : String {
        return userTastingRating?.comments ?: ""
    }

    fun isTasterCommentPresent() : Int {
        // A null or empty comment hides the comment view, and noCommentVisibility returns the
        // opposite so only one of the two views shows.
        if (userTastingRating?.comments.isNullOrEmpty()) {
            return View.GONE
        }

        return View.VISIBLE
    }

    fun noCommentVisibility() : Int {
        return if (userTastingRating?.comments.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun selectionValidVisibility() : Int {

        return if (testType == TestType.TWOAFC) View.GONE else View.VISIBLE


    }

    fun getStatus() : String {
        // A null rating or a null isCorrect both read as "Incorrect".
        if (userTastingRating?.isCorrect == true)
        {
            return "Correct"
        }
        else
        {
            return "Incorrect"
        }
    }

    abstract fun openIndividualResults();
}
