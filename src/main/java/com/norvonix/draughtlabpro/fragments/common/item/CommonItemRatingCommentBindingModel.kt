/*
 * An observable comment text whose setter calls notifyChange. Subclasses receive text edits
 * through onCommentChange, which uses TextWatcher-style arguments.
 */
package com.norvonix.draughtlabpro.fragments.common.item

import androidx.databinding.BaseObservable

abstract class CommonItemRatingCommentBindingModel : BaseObservable {

    constructor()

    constructor(comment: String) : this() {
        this.comment = comment
    }

    /**
     * Property initializers run before the secondary constructor's body, so the comment given
     * there replaces this empty default rather than being overwritten by it.
     */
    var comment = ""
        set(value) {
            field = value
            notifyChange()
        }

    abstract fun onCommentChange(s: CharSequence, start: Int, before: Int, count: Int)

}
