/*
 * Builds immutable section-header models for list items: hidden, fixed-title, or date headers. The
 * private constructor forces callers through the three factory functions. Date headers compare the
 * item's calendar day in the system time zone with the previous item's day, so a header appears
 * only where a new day starts.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import android.content.Context

import androidx.databinding.BaseObservable

import com.quaveria.androidcommon.components.utility.TimeHelper

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class CommonItemSectionHeaderBindingModel private constructor(
    val visible: Boolean = false,
    val isFirst: Boolean = false,
    val title: String = ""
) : BaseObservable() {

    companion object {

        fun createHiddenHeader(): CommonItemSectionHeaderBindingModel {
            return CommonItemSectionHeaderBindingModel(false, false, "")
        }

        fun createStaticHeader(isFirst: Boolean, title: String): CommonItemSectionHeaderBindingModel {
            return CommonItemSectionHeaderBindingModel(true, isFirst, title)
        }

        fun createDateHeader(
            context: Context,
            date: Instant?,
            previousDate: Instant?
        ): CommonItemSectionHeaderBindingModel {
            // An item with no date gets no header, whatever the previous item's date was.
            if (date == null) return createHiddenHeader()

            // Only show the date when it changes
            val visible = (previousDate == null || LocalDateTime.ofInstant(date, ZoneId.systemDefault()).toLocalDate() != LocalDateTime.ofInstant(previousDate, ZoneId.systemDefault()).toLocalDate())
            // Only the first dated item, which has no previous date, is marked first. Instants
            // hours apart on one local day give a hidden header, while 23:59 followed by 00:01
            // gives a visible one that is not first.
            val isFirst = (visible && previousDate == null)
            val title = if (visible)  TimeHelper.formatDateWithToday(context, date) else ""
            return CommonItemSectionHeaderBindingModel(visible, isFirst, title)
        }


    }
}
