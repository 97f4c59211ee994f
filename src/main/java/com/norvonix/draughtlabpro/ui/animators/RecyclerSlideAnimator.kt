/*
 * Item animator that shifts each view sideways by its own width: an added item starts one width to
 * one side and slides to rest, and a removed item slides one width to the other side. For example,
 * width 300 with fromLeft gives -300 in and +300 out.
 */
package com.norvonix.draughtlabpro.ui.animators

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides added items in from one side and removed items out to the other.
 */
open class RecyclerSlideAnimator(private val fromLeft: Boolean) : DefaultItemAnimator() {
    private fun offset(holder: RecyclerView.ViewHolder) =
        holder.itemView.width.toFloat().let { if (fromLeft) -it else it }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.translationX = offset(holder)
        holder.itemView.animate().translationX(0f).setDuration(addDuration)
            .withEndAction { dispatchAddFinished(holder) }.start()
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().translationX(-offset(holder)).setDuration(removeDuration)
            .withEndAction {
                // Cleared so the recycled view does not come back shifted.
                holder.itemView.translationX = 0f
                dispatchRemoveFinished(holder)
            }.start()
        return false
    }
}
