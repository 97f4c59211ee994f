/*
 * Builds the message of an empty-results item from a string resource in one of four ways: plain,
 * formatted with arguments, plural by quantity, or with a bracketed part made clickable. Every
 * public constructor resolves the text through the Context and passes it to the private
 * constructors. These wrap the text in a SpannableStringBuilder, so the message can carry spans.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

class CommonItemNoResultsBindingModel private constructor(
    val message: SpannableStringBuilder
) {

    private constructor(message: String) : this(
        SpannableStringBuilder(
            message
        )
    )

    constructor(context: Context, @StringRes message: Int) : this(context.getString(message))

    constructor(
        context: Context,
        @StringRes message: Int,
        vararg formatArgs: Any?
    ) : this(context.getString(message, *formatArgs))

    /**
     * The quantity is passed twice: once to pick the plural form and once as the format argument.
     * For example, 3 selects the "other" form and fills in "3".
     */
    constructor(context: Context, @StringRes message: Int, quantity: Int) : this(
        context.resources.getQuantityString(
            message,
            quantity,
            quantity
        )
    )

    constructor(context: Context, @StringRes message: Int, callback: () -> Unit) : this(
        buildClickableString(context.getString(message), callback)
    )

    companion object {
        /**
         * Returns a [SpannableStringBuilder] creating a clickable link from the given string.
         *
         * Text to be made clickable should be surrounded by `[` `]` in the given string.
         */
        private fun buildClickableString(
            message: String,
            callback: () -> Unit
        ): SpannableStringBuilder {
            val openBracketIndex = message.indexOf('[')
            // Example: in "Tap [here] now" the '[' is at 4 and the ']' at 9, giving 8. After the
            // '[' is removed, the ']' sits at 8 and is removed too, which leaves "Tap here now"
            // with the span from 4 to 8 covering "here".
            val closeBracketIndex = message.indexOf(']') - 1 // - 1 to compensate for open bracket

            // If there is no '[', no ']', empty brackets "[]", or a ']' before the '[', the
            // brackets are left in place and the text is returned with no span.
            return if (openBracketIndex < 0 || openBracketIndex >= closeBracketIndex) {
                SpannableStringBuilder(message)
            } else {
                val newMessage =
                    SpannableStringBuilder(
                        message
                            .removeRange(openBracketIndex, openBracketIndex + 1)
                            .removeRange(closeBracketIndex, closeBracketIndex + 1)
                    )
                newMessage.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            callback()
                        }

                        // The default link drawing is kept except the underline, which is switched
                        // off after super applies its styling.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                    openBracketIndex,
                    closeBracketIndex,
                    0
                )
                newMessage
            }
        }
    }
}
