/*
 * Shows tasting templates as rows of a sectioned RecyclerView, each row offering to start a test
 * from its template. Assigning tests replaces the list and redraws the whole adapter. Each row's
 * view type comes from its section. Each bound test row gets a binding model whose click handler
 * passes that row's template to the subclass's onStartTemplateTest.
 */
package com.norvonix.draughtlabpro.fragments.tastings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvonix.draughtlabpro.R
import com.norvonix.draughtlabpro.databinding.FragmentTastingAddEditTestEntryBinding
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditCustomTastingEntryBindingModel

abstract class CustomTestListViewAdapter(
    context: Context
) : SectionedRecyclerViewAdapter<BindingViewHolder>() {

    companion object {
        private const val ITEM_TYPE_TESTS = 0
        private const val ITEM_TYPE_LOADING = 1

        private const val SECTION_TESTS = 0
        private const val SECTION_LOADING = 1
    }

    /**
     * Only assigning a new list calls notifyDataSetChanged, so callers replace the list to refresh
     * the rows.
     */
    var tests: List<TastingTemplate> = listOf()
        set(tests) {
            field = tests
            notifyDataSetChanged()
        }

    // region Abstract methods

    abstract fun onStartTemplateTest(tasting: TastingTemplate)

    // endregion

    // region Initializers

    init {
        // Registers both section ids with the base adapter, the tests section first and the
        // loading section second.
        setSections(
            listOf(
                SECTION_TESTS,
                SECTION_LOADING
            )
        )
    }

    // endregion

    // region Adapter methods

    override fun getItemCount(section: Int): Int {
        // Only the tests section reports rows. With three templates, section 0 returns 3 and
        // section 1 (or any other id) returns 0.
        return when (section) {
            SECTION_TESTS -> tests.size
            else -> 0
        }
    }

    override fun getItemViewType(location: Location): Int {
        // Unknown sections map to -1, which onCreateViewHolder rejects with an
        // IllegalArgumentException.
        return when (location.mSection) {
            SECTION_TESTS -> ITEM_TYPE_TESTS
            SECTION_LOADING -> ITEM_TYPE_LOADING
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_TESTS -> BindingViewHolder(
                layoutInflater.inflate(
                    R.layout.fragment_tasting_add_edit_test_entry,
                    parent,
                    false
                )
            )
            ITEM_TYPE_LOADING -> BindingViewHolder(
                layoutInflater.inflate(
                    R.layout.common_item_loading,
                    parent,
                    false
                )
            )
            else ->  throw IllegalArgumentException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, location: Location) {

        // Loading rows need no data, so only test rows are configured.
        when (holder.itemViewType) {
            ITEM_TYPE_TESTS -> configureTestViewHolder(holder, location)
        }
    }

    // endregion

    // region Private methods

    private fun configureTestViewHolder(holder: BindingViewHolder, location: Location) {

        // getOrNull leaves the row unbound instead of throwing when the position lies past the end
        // of the current list.
        tests.getOrNull(location.mPosition)?.let {
            val binding = holder.binding as FragmentTastingAddEditTestEntryBinding

            val context = binding.root.context
            // The template's name fills the format argument of the tasting_add_test string.
            val text = binding.root.context.getString(R.string.tasting_add_test, it.name)

            // A new model is built on every bind and captures this row's template, so a click
            // starts the template shown when the row was bound.
            binding.model = object : TastingAddEditCustomTastingEntryBindingModel(context, text) {

                override fun onAddCustomTest(view: View) {
                    onStartTemplateTest(it)
                }
            }
            // Applies the new model at once rather than on the next frame, so a recycled row
            // doesn't keep showing its previous text.
            binding.executePendingBindings()
        }
    }

    // endregion
}
