/*
 * Supplies tag suggestions to an autocomplete field by querying TagsService for one tag type.
 * Android runs the filter's performFiltering on a worker thread, where getAutocomplete blocks
 * until the query callback answers. publishResults then runs on the UI thread and replaces
 * resultList, which getCount, getItem and getView read. ArrayAdapter's own storage is never
 * filled, so its built-in list plays no part.
 */
package com.norvonix.draughtlabpro.ui.views.tag

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil

import com.norvonix.draughtlabpro.databinding.TagCompletionEntryBinding
import com.norvonix.draughtlabpro.models.tag.Tag
import com.norvonix.draughtlabpro.services.AnalyticsService
import com.norvonix.draughtlabpro.services.TagsService
import com.norvonix.draughtlabpro.services.remote.ServiceResult

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class TagCompletionAdapter(context: Context, private var tagType: Tag.Type) : ArrayAdapter<Tag>(context, 0), Filterable {
  private val inflater: LayoutInflater = LayoutInflater.from(context)
  private val tagsService: TagsService = TagsService(context)
  /**
   * Replaced wholesale by publishResults rather than edited in place, except when it is cleared on
   * missing results.
   */
  private var resultList: MutableList<Tag> = mutableListOf()

  override fun getCount(): Int = resultList.size
  override fun getItem(position: Int): Tag = resultList[position]

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // A recycled row is reused only if it still carries a data binding; otherwise a fresh row is
    // inflated.
    val binding = if (convertView != null) {
      DataBindingUtil.getBinding<TagCompletionEntryBinding>(convertView)
    } else {
      null
    } ?: TagCompletionEntryBinding.inflate(this.inflater, parent, false)

    binding.model = TagCompletionEntryViewModel(this.getItem(position))

    return binding.root
  }

  override fun getFilter(): Filter {
    return object : Filter() {
      override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterResults = FilterResults()

        // A null constraint leaves values unset, so publishResults takes its clearing branch.
        constraint?.let {
          val autocomplete = getAutocomplete(it)
          filterResults.values = autocomplete
          filterResults.count = autocomplete.size
        }

        return filterResults
      }

      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results.run {
          if (this != null && this.values is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            resultList = this.values as ArrayList<Tag>
            // A zero count, for example an empty query answer, invalidates the data set instead of
            // refreshing it.
            if (this.count > 0) {
              notifyDataSetChanged()
            } else {
              notifyDataSetInvalidated()
            }
          } else {
            resultList.clear()
            notifyDataSetInvalidated()
          }
        }
      }
    }
  }

  // Blocks the filtering thread until the tag query has answered
  private fun getAutocomplete(constraint: CharSequence): List<Tag> {
    val autocompleteResults = ArrayList<Tag>()
    val latch = CountDownLatch(1)

    // Asks for at most 30 tags that match the typed text.
    this.tagsService.query(tagType, constraint.toString(), 30, object : ServiceResult<List<Tag>?> {
      override fun onOk(result: List<Tag>?) {
        autocompleteResults.addAll(ArrayList(result!!))
        latch.countDown()
      }

      override fun onError(error: Exception) {
        // On error the latch is still released, so the caller gets back an empty list.
        latch.countDown()
      }

    })

    try {
      // If interrupted, the error is logged and whatever was collected so far is returned.
      latch.await()
    } catch (e: InterruptedException) {
      AnalyticsService.log(Log.ERROR, "TagCompletionAdapter", "Error attempting to load tags for autocomplete", e)
    }

    return autocompleteResults
  }
}
