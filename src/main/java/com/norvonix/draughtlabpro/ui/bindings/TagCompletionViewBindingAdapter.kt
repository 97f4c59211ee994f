package com.norvonix.draughtlabpro.ui.bindings

import androidx.databinding.BindingAdapter
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.ui.views.tag.TagCompletionView
import com.tokenautocomplete.TokenCompleteTextView

object TagCompletionViewBindingAdapter {

    @BindingAdapter("tags")
    @JvmStatic
    fun setTags(view: TagCompletionView, tags: MutableSet<Tag>) {

        // Detach the token listener so refilling the view doesn't modify the set
        view.setTokenListener(null)

        // Clearing before re-adding makes the view match the set exactly, so any token not in the
        // set is dropped.
        view.removeAllObjects()
        tags.forEach {
            view.addObject(it)
        }

        // Setup the token listener to respond to updates on the UI
        view.setTokenListener(object : TokenCompleteTextView.TokenListener<Tag> {
            // The listener writes into the same set instance it was given, so the bound set is
            // edited in place.
            override fun onTokenAdded(token: Tag) {
                tags.add(token)
            }

            override fun onTokenRemoved(token: Tag) {
                tags.remove(token)
            }
        })
    }
}
