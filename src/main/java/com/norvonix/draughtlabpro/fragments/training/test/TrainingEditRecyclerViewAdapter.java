/*
 * Drives a sectioned list for editing a training test: a suggestion section that yields no rows,
 * one header row for the test's name, schedule and control brand, and one numbered row per
 * attribute, or a placeholder row when there are none. The adapter edits the list returned by
 * getAttributes() directly when rows are dragged or deleted, then sends the matching change
 * notifications. UI events from each row's anonymous view model are forwarded to abstract hooks
 * that a subclass implements. Multi-select works only in edit mode: setEditMode clears the checked
 * set and rebinds every row, and deleteSelectedItems removes whichever rows are checked.
 */
package com.norvonix.draughtlabpro.fragments.training.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingEditItemAttributeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingEditItemHeaderBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTest;
import com.norvonix.draughtlabpro.models.tastings.training.test.TrainingTestAttribute;
import com.norvonix.draughtlabpro.ui.touchhelpers.ItemTouchHelperAdapter;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditAttributeViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.test.TrainingEditViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class TrainingEditRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Section ids handed to setSections in the constructor and compared against Location.mSection
     * throughout.
     */
    private static final int SECTION_SUGGESTION = 0;
    private static final int SECTION_HEADER = 1;
    private static final int SECTION_ATTRIBUTES = 2;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; NO_ATTRIBUTES marks the placeholder row shown in the attributes section
     * when the list is empty.
     */
    private static final int ITEM_TYPE_SUGGESTION = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_ATTRIBUTE = 2;
    private static final int ITEM_TYPE_NO_ATTRIBUTES = 3;

    /**
     * The test being edited; drag and delete change its attribute list, so every attribute count
     * and index in this class is read from it at call time rather than cached.
     */
    private final TrainingTest mTrainingTest;

    /**
     * Whether rows show check controls; read by each attribute model at bind time and by the
     * long-press and check handlers, and changed only through setEditMode.
     */
    private boolean mEditMode = false;

    TrainingEditRecyclerViewAdapter(TrainingTest trainingTest) {
        mTrainingTest = trainingTest;

        setSections(Arrays.asList(
                SECTION_SUGGESTION,
                SECTION_HEADER,
                SECTION_ATTRIBUTES));
    }

    /**
     * Rebinds just the header row, which rebuilds its view model and so recomputes the schedule
     * error message.
     */
    void notifyTestInfoChanged() {
        notifyItemChanged(getSectionPosition(SECTION_HEADER));
    }

    void notifyAttributeAdded() {
        // The reported position is the section start plus the current attribute count; with the
        // section at adapter position 1 and three attributes, position 4 is inserted.
        notifyItemInserted(getSectionPosition(SECTION_ATTRIBUTES) + mTrainingTest.getAttributes().size());

        // Notify any pips that were affected.
        notifyItemRangeChanged(getSectionPosition(SECTION_ATTRIBUTES), mTrainingTest.getAttributes().size());
    }

    void notifyAttributeRemoved(int position) {
        // position is an index within the attribute list; the range change that follows renumbers
        // the remaining rows, because each row shows its index plus one.
        notifyItemRemoved(getSectionPosition(SECTION_ATTRIBUTES) + position);

        // Notify any pips that were affected.
        notifyItemRangeChanged(getSectionPosition(SECTION_ATTRIBUTES), mTrainingTest.getAttributes().size());
    }

    /**
     * Begin editing.
     */
    protected abstract void editMode();

    /**
     * The checked items in the list of attributes have changed
     */
    protected abstract void checkedChanged();

    /**
     * Attributes have been deleted.
     *
     * @param attributes A List of deleted attributes
     * @param position   The index of the deleted attribute if only one was deleted; -1 for multiple deleted.
     */
    protected abstract void attributesDeleted(List<TrainingTestAttribute> attributes, int position);

    /**
     * Begin dragging an item.
     *
     * @param viewHolder The ViewHolder for the item.
     */
    protected abstract void onStartDrag(RecyclerView.ViewHolder viewHolder);

    /*******************************************************************************************
     * Main info.
     *******************************************************************************************/

    /**
     * The name of the training test has changed.
     */
    protected abstract void onTrainingInfoChanged();

    /**
     * Called when the header's control brand field is tapped.
     */
    protected abstract void selectBrand();

    /**
     * This and the next three hooks are called from the header row's start and end date and time
     * fields.
     */
    protected abstract void onEditStartDate();

    protected abstract void onEditStartTime();

    protected abstract void onEditEndDate();

    protected abstract void onEditEndTime();

    @Override
    public boolean onItemDragged(int oldPosition, int newPosition) {
        Location oldLocation = positionToLocation(oldPosition);
        Location newLocation = positionToLocation(newPosition);
        // Both positions are adapter positions; mapping them to sections means a drag may only
        // move within the attributes section, and returning false refuses a move into or out of
        // the header.
        if (oldLocation == null || newLocation == null || oldLocation.mSection != SECTION_ATTRIBUTES || newLocation.mSection != SECTION_ATTRIBUTES) {
            return false;
        }

        // Re-order the attributes in the test.
        if (oldLocation.mPosition < newLocation.mPosition) {
            // Stepping with adjacent swaps shifts the rows in between by one, the same as remove
            // then insert: dragging index 1 to 3 in A,B,C,D gives A,C,B,D then A,C,D,B.
            for (int i = oldLocation.mPosition; i < newLocation.mPosition; i++) {
                Collections.swap(mTrainingTest.getAttributes(), i, i + 1);
            }
        } else {
            for (int i = oldLocation.mPosition; i > newLocation.mPosition; i--) {
                Collections.swap(mTrainingTest.getAttributes(), i, i - 1);
            }
        }

        // Only the moved row is notified here, so the row numbers stay stale until onTouchComplete
        // refreshes the whole section.
        notifyItemMoved(oldPosition, newPosition);
        return true;
    }

    @Override
    public void onTouchComplete(int itemPosition) {
        // We need to notify the adapter here to update the pips.
        notifyItemRangeChanged(getSectionPosition(SECTION_ATTRIBUTES), mTrainingTest.getAttributes().size());
    }

    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_SUGGESTION:
                // The suggestion section shows no items.
                return 0;

            case SECTION_HEADER:
                return 1;

            case SECTION_ATTRIBUTES:
                // An empty list still yields one row, the placeholder, so the attributes section
                // never shows zero rows.
                if (mTrainingTest.getAttributes().isEmpty()) {
                    return 1;
                } else {
                    return mTrainingTest.getAttributes().size();
                }
        }

        // A section id not handled above contributes no rows.
        return 0;
    }

    @Override
    protected int getItemViewType(Location location) {

        switch (location.mSection) {
            case SECTION_SUGGESTION: {
                return ITEM_TYPE_SUGGESTION;
            }

            case SECTION_HEADER: {
                return ITEM_TYPE_HEADER;
            }

            case SECTION_ATTRIBUTES: {
                if (mTrainingTest.getAttributes().isEmpty()) {
                    return ITEM_TYPE_NO_ATTRIBUTES;
                } else {
                    return ITEM_TYPE_ATTRIBUTE;
                }
            }
        }

        // -1 for an unhandled section would reach onCreateViewHolder's default branch, which
        // throws.
        return -1;
    }

    /*******************************************************************************************
     * Binding view holders
     *******************************************************************************************/
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each configure method casts the holder's binding to the class for the layout inflated
        // here for the same view type, so a type and its layout must stay paired.
        switch (viewType) {
            case ITEM_TYPE_SUGGESTION:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_suggestion, parent, false));

            case ITEM_TYPE_HEADER:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_edit_item_header, parent, false));

            case ITEM_TYPE_ATTRIBUTE:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_edit_item_attribute, parent, false));

            case ITEM_TYPE_NO_ATTRIBUTES:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_no_results, parent, false));

            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {

        // Dispatch uses the holder's own view type rather than recomputing it from location, so it
        // always matches the layout the holder was inflated with.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SUGGESTION:
                configureSuggestionViewHolder(holder);
                break;

            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;

            case ITEM_TYPE_ATTRIBUTE:
                configureAttributeViewHolder(holder, location);
                break;

            case ITEM_TYPE_NO_ATTRIBUTES:
                configureNoAttributesViewHolder(holder);
                break;
        }
    }

    /*******************************************************************************************
     * Configure individual view holders
     *******************************************************************************************/
    private void configureSuggestionViewHolder(final BindingViewHolder holder) {
        // Configure the suggestion view holder.
        CommonItemSuggestionBinding suggestionBinding = (CommonItemSuggestionBinding) holder.getBinding();

        // Configure the suggestion.
        String text = "Looks like brand tests are passing too often.";
        String secondaryText = "Try doing a brand test with a spiked sample to see if people notice.";

        // The model is rebuilt on every bind and its selection handler is empty, so tapping the
        // suggestion has no effect.
        CommonItemSuggestionBindingModel viewModel = new CommonItemSuggestionBindingModel(0, text, secondaryText) {
            @Override
            public void onSelect(View v) {

            }
        };

        suggestionBinding.setModel(viewModel);
        suggestionBinding.executePendingBindings();
    }

    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        FragmentTrainingEditItemHeaderBinding headerBinding = (FragmentTrainingEditItemHeaderBinding) holder.getBinding();

        // The past-schedule check runs first, so a past schedule with zero duration shows only the
        // past message; with neither condition the message stays null.
        String errorMessage = null;
        if (mTrainingTest.getSchedule().isInPast()) {
            errorMessage = headerBinding.getRoot().getContext().getString(R.string.scheduled_tastings_schedule_occurs_in_past);
        } else if (mTrainingTest.getSchedule().getDuration().isZero()) {
            errorMessage = headerBinding.getRoot().getContext().getString(R.string.scheduled_tastings_schedule_no_duration);
        }

        // A new model is built on every bind; its overrides only forward header events to the
        // abstract hooks, leaving all reactions to the subclass.
        TrainingEditViewModel viewModel = new TrainingEditViewModel(mTrainingTest, errorMessage) {

            @Override
            public void onNameChange(CharSequence s, int start, int before, int count) {
                // Any text change, whatever its arguments, is reported as a change to the test
                // info.
                TrainingEditRecyclerViewAdapter.this.onTrainingInfoChanged();
            }

            @Override
            public void onSelectStartDate(View view) {
                onEditStartDate();
            }

            @Override
            public void onSelectStartTime(View view) {
                onEditStartTime();
            }

            @Override
            public void onSelectEndDate(View view) {
                onEditEndDate();
            }

            @Override
            public void onSelectEndTime(View view) {
                onEditEndTime();
            }

            @Override
            public void onSelectControlBrand(View view) {
                selectBrand();
            }
        };

        headerBinding.setModel(viewModel);

        headerBinding.executePendingBindings();
    }

    private void configureAttributeViewHolder(final BindingViewHolder holder, Location location) {
        FragmentTrainingEditItemAttributeBinding attributeBinding = (FragmentTrainingEditItemAttributeBinding) holder.getBinding();

        // The model stays null when the location falls outside the list, and that null is then set
        // on the binding.
        TrainingEditAttributeViewModel viewModel = null;

        if (location.mPosition < mTrainingTest.getAttributes().size()) {
            TrainingTestAttribute attribute = mTrainingTest.getAttributes().get(location.mPosition);

            Context context = attributeBinding.getRoot().getContext();
            // The displayed number is the index plus one, and the checked state is read through
            // isItemChecked with the row's native position, matching the holder positions later
            // passed to setItemChecked.
            viewModel = new TrainingEditAttributeViewModel(context, attribute, (location.mPosition + 1), mEditMode, isItemChecked(location.mNativePosition)) {

                @Override
                public void onLongSelect() {
                    // A long press outside edit mode asks the subclass to enter it; mEditMode is
                    // re-read afterwards because editMode() may leave it off, in which case
                    // nothing is checked. If the hook switches through setEditMode, the checked
                    // set is cleared there first, so this row ends up the only checked one.
                    if (!TrainingEditRecyclerViewAdapter.this.mEditMode) {
                        TrainingEditRecyclerViewAdapter.this.editMode();
                        if (TrainingEditRecyclerViewAdapter.this.mEditMode) {
                            // Check the current position.
                            int position = holder.getLayoutPosition();
                            // The position is read from the holder at event time, not captured at
                            // bind, since rows may have moved; a holder no longer in the adapter
                            // reports NO_POSITION and is skipped.
                            if (position != RecyclerView.NO_POSITION) {
                                // setChecked updates this row's model at once, setItemChecked
                                // records it in the adapter's check state, and checkedChanged lets
                                // the subclass react to the new selection.
                                setChecked(true);
                                TrainingEditRecyclerViewAdapter.this.setItemChecked(position, true);
                                TrainingEditRecyclerViewAdapter.this.checkedChanged();
                            }
                        }
                    }
                }

                @Override
                public void onCheckAttribute(boolean checked) {
                    // Check toggles are ignored outside edit mode; otherwise the same three steps
                    // as a long press apply, using the holder's adapter position.
                    if (TrainingEditRecyclerViewAdapter.this.mEditMode) {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            setChecked(checked);
                            TrainingEditRecyclerViewAdapter.this.setItemChecked(position, checked);
                            TrainingEditRecyclerViewAdapter.this.checkedChanged();
                        }
                    }
                }

                @Override
                public void onStartDrag() {
                    // Passes the holder itself so the subclass can start the drag on this exact
                    // row.
                    TrainingEditRecyclerViewAdapter.this.onStartDrag(holder);
                }
            };
        }

        attributeBinding.setModel(viewModel);
        attributeBinding.executePendingBindings();
    }

    private void configureNoAttributesViewHolder(final BindingViewHolder holder) {
        CommonItemNoResultsBinding noResultsBinding = (CommonItemNoResultsBinding) holder.getBinding();

        CommonItemNoResultsBindingModel viewModel = new CommonItemNoResultsBindingModel(noResultsBinding.getRoot().getContext(), R.string.training_edit_no_results);

        noResultsBinding.setModel(viewModel);
        noResultsBinding.executePendingBindings();
    }

    /*******************************************************************************************
     * Check list actions
     *******************************************************************************************/
    public void setEditMode(boolean editMode) {
        // Clear any existing checked items since we're changing modes.
        clearChecked();

        // Clearing before the switch means rows never carry checks across modes.
        mEditMode = editMode;
        // Every row is rebound so each attribute model is rebuilt with the new mode and unchecked.
        notifyDataSetChanged();
    }

    void deleteSelectedItems() {
        List<TrainingTestAttribute> deletedAttributes = new ArrayList<>();

        // The checked entries are adapter positions, which positionToLocation maps back to
        // attribute indices.
        List<Integer> positions = getChecked();
        // Removing from the highest position down keeps the lower ones valid: with the section at
        // position 1 and rows 2 and 4 checked, index 3 goes first and index 1 still names the same
        // attribute.
        Collections.sort(positions, Collections.reverseOrder());

        int deletedPosition = -1;
        for (Integer position : positions) {
            Location location = positionToLocation(position);
            if (location == null) {
                continue;
            }

            // Remove the attribute from the Test.
            TrainingTestAttribute deleted = mTrainingTest.getAttributes().remove(location.mPosition);
            // Overwritten on each pass, so after the loop it holds the last index removed, which
            // is the only one when a single row was checked.
            deletedPosition = location.mPosition;

            // Update the list.
            notifyItemRemoved(location.mNativePosition);

            if (deleted != null) {
                deletedAttributes.add(deleted);
            }
        }

        // An emptied list shows the no-results placeholder row.
        if (!deletedAttributes.isEmpty() && mTrainingTest.getAttributes().isEmpty()) {
            // The placeholder takes the section's first position once the last attribute is gone,
            // matching getItemCount's switch from the list size to one row.
            notifyItemInserted(getSectionPosition(SECTION_ATTRIBUTES));
        }

        if (positions.size() == 1) {
            // The single position is the one recorded before its attribute was removed; a null
            // location reports -1.
            attributesDeleted(deletedAttributes, deletedPosition);
        } else {
            // Attributes were collected highest index first, so reversing restores their list
            // order; with no checked rows this branch still runs, calling the hook with an empty
            // list and -1.
            Collections.reverse(deletedAttributes);
            attributesDeleted(deletedAttributes, -1);
        }
    }
}
