/*
 * Drives a sectioned RecyclerView of scheduled tastings from three fields: the sample list, a
 * loading flag and a displaying-all flag. Five sections are registered in a fixed order, and
 * getItemCount derives each section's size from those fields. The owner pushes state in through
 * setLoading, notifyNewSamples, notifySampleRemoved and setEditMode, and each emits the matching
 * insert, remove or full-change notice so the counts stay consistent. Row callbacks feed checked
 * adapter positions and user actions back through the abstract hooks, and getSelectedSampleIndexes
 * turns the checked positions into sample indexes.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemActionBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTastingsItemSampleBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemActionBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingSampleBindingModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Instant;

abstract class ScheduledTastingsRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {
    /**
     * Section ids, passed to setSections in this order in the constructor.
     */
    private static final int SECTION_SUGGESTION = 0;

    private static final int SECTION_SAMPLES = 1;

    private static final int SECTION_NO_RESULTS = 2;

    private static final int SECTION_SHOW_OLDER = 3;

    private static final int SECTION_LOADING = 4;

    /**
     * Used here only for the no-recent-results message, which is given PREVIOUS_DAYS_TO_SHOW + 1,
     * that is 7.
     */
    static final int PREVIOUS_DAYS_TO_SHOW = 6;

    private static final int ITEM_TYPE_SUGGESTION = 0;

    private static final int ITEM_TYPE_SAMPLE = 1;

    private static final int ITEM_TYPE_NO_RESULTS = 2;

    private static final int ITEM_TYPE_SHOW_OLDER = 3;

    private static final int ITEM_TYPE_LOADING = 4;

    /**
     * Null means no page has arrived yet. This differs from an empty list: only a non-null list
     * shows the no-results or show-older rows. The adapter keeps the caller's list reference.
     */
    private List<Tasting> mSamples;
    private boolean mLoading;
    private boolean mDisplayingAll;
    private boolean mEditMode = false;

    ScheduledTastingsRecyclerViewAdapter(List<Tasting> samples, boolean displayingAll) {
        mSamples = samples;

        // A null list starts in the loading state, so the loading row shows until notifyNewSamples
        // arrives.
        mLoading = (samples == null);
        mDisplayingAll = displayingAll;

        setSections(Arrays.asList(
                SECTION_SUGGESTION,
                SECTION_SAMPLES,
                SECTION_NO_RESULTS,
                SECTION_SHOW_OLDER,
                SECTION_LOADING
        ));
    }

    void setLoading() {
        // The guard keeps repeated calls from announcing an insert for a row that is already
        // counted.
        if (!mLoading) {
            mLoading = true;
            notifyItemInserted(getSectionPosition(SECTION_LOADING));
        }
    }

    void notifyNewSamples(
            List<Tasting> samples,
            boolean displayingAll
    ) {
        // Both values are computed before mSamples is replaced, so they use the old count. For
        // example, with 10 old and 15 new samples, 5 rows are inserted at the samples section
        // start + 10. A shorter new list gives a negative count, and no insert is sent.
        int numItemsToInsert = (samples.size() - getItemCount(SECTION_SAMPLES));
        int startInsertionPointIndex = (
                getSectionPosition(SECTION_SAMPLES)
                + ((mSamples != null)? mSamples.size() : 0)
        );

        // The show-older row is removed only on the false-to-true change; nothing here turns it
        // back on.
        if (!mDisplayingAll && displayingAll) {
            mDisplayingAll = true;
            notifyItemRemoved(getSectionPosition(SECTION_SHOW_OLDER));
        }

        if (mLoading) {
            mLoading = false;
            // The flag is cleared first and the row's position is taken after; the loading section
            // follows the samples, so its start does not depend on its own count.
            notifyItemRemoved(getSectionPosition(SECTION_LOADING));
        }

        if (mSamples != null && mSamples.isEmpty() && !samples.isEmpty()) {
            // The no-results row existed only if the old list was non-null and empty, so it is
            // removed only when the new list brings items.
            notifyItemRemoved(getSectionPosition(SECTION_NO_RESULTS));
        }

        // Assigned after the removals, whose positions refer to the old list, and before the
        // insert notice, so the count matches the new list.
        mSamples = samples;

        if (numItemsToInsert > 0) {
            notifyItemRangeInserted(
                    startInsertionPointIndex,
                    numItemsToInsert
            );
        }
    }

    void notifySampleRemoved(int index) {
        // Converts a sample index into an adapter position. Because mSamples is the caller's own
        // list, the caller is expected to have removed the item before this notice.
        notifyItemRemoved(getSectionPosition(SECTION_SAMPLES) + index);
    }

    List<Integer> getSelectedSampleIndexes() {
        List<Integer> selectedIndexes = new ArrayList<>();
        // Checked entries are adapter positions. Mapping each one back through positionToLocation
        // keeps only rows in the samples section, and mPosition is their index in mSamples.
        for (Integer position: getChecked()) {
            Location location = positionToLocation(position);
            if (location != null && location.mSection == SECTION_SAMPLES) {
                selectedIndexes.add(location.mPosition);
            }
        }
        return selectedIndexes;
    }

    @Override
    protected int getItemCount(int section) {
        switch (section) {
        case SECTION_SUGGESTION:
            // Always zero, so the suggestion row and its placeholder binder are never shown.
            return 0;
        case SECTION_SAMPLES:
            return (mSamples != null) ? mSamples.size() : 0;
        case SECTION_NO_RESULTS:
            return ((mSamples != null) && mSamples.isEmpty()) ? 1 : 0;
        case SECTION_SHOW_OLDER:
            // Hidden until a list exists, and also once everything is displayed.
            return ((mSamples != null) && !mDisplayingAll)? 1 : 0;
        case SECTION_LOADING:
            return mLoading? 1 : 0;
        }
        return 0;
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
        case SECTION_SUGGESTION:
            return ITEM_TYPE_SUGGESTION;
        case SECTION_SAMPLES:
            return ITEM_TYPE_SAMPLE;
        case SECTION_NO_RESULTS:
            return ITEM_TYPE_NO_RESULTS;
        case SECTION_SHOW_OLDER:
            return ITEM_TYPE_SHOW_OLDER;
        case SECTION_LOADING:
            return ITEM_TYPE_LOADING;
        }
        // Unknown sections give -1, which onCreateViewHolder rejects with an exception.
        return -1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
        case ITEM_TYPE_SUGGESTION:
            return new BindingViewHolder(inflater.inflate(
                    R.layout.common_item_suggestion,
                    parent,
                    false
            ));
        case ITEM_TYPE_SAMPLE:
            return new BindingViewHolder(inflater.inflate(
                    R.layout.fragment_tastings_item_sample,
                    parent,
                    false
            ));
        case ITEM_TYPE_SHOW_OLDER:
            return new BindingViewHolder(inflater.inflate(
                    R.layout.common_item_action,
                    parent,
                    false
            ));
        case ITEM_TYPE_NO_RESULTS:
            return new BindingViewHolder(inflater.inflate(
                    R.layout.common_item_no_results,
                    parent,
                    false
            ));
        case ITEM_TYPE_LOADING:
            return new BindingViewHolder(inflater.inflate(
                    R.layout.common_item_loading,
                    parent,
                    false
            ));
        }
        throw new IllegalArgumentException("Unsupported viewType");
    }

    @Override
    protected void onBindViewHolder(
            final BindingViewHolder holder,
            Location location
    ) {
        // The loading type has no case, so its inflated layout is shown without any binding.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SUGGESTION:
                configureSuggestionViewHolder(holder);
                break;
            case ITEM_TYPE_SAMPLE:
                configureSampleViewHolder(holder, location);
                break;
            case ITEM_TYPE_SHOW_OLDER:
                configureShowOlderViewHolder(holder);
                break;
            case ITEM_TYPE_NO_RESULTS:
                configureNoResultsViewHolder(holder);
                break;
        }
    }

    private void configureSuggestionViewHolder(final BindingViewHolder holder) {
        CommonItemSuggestionBinding binding = (CommonItemSuggestionBinding) holder.getBinding();
        binding.setModel(new CommonItemSuggestionBindingModel(
                0,
                "Looks like brand tests are passing too often.",
                "Try doing a brand test with a spiked sample to see if people notice."
        ) {
            @Override
            public void onSelect(View view) {

            }
        });
        binding.executePendingBindings();
    }

    private void configureSampleViewHolder(final BindingViewHolder holder, final Location location) {
        FragmentTastingsItemSampleBinding binding = (FragmentTastingsItemSampleBinding) holder.getBinding();

        // A position past the list's end skips binding and leaves the holder's earlier content in
        // place.
        if (mSamples != null && location.mPosition < mSamples.size()) {
            // The first sample has no predecessor and gets null; the section header below compares
            // the two expirations.
            Tasting previousTasting = (location.mPosition - 1) >= 0
                    ? mSamples.get(location.mPosition - 1)
                    : null;
            final Tasting tasting = mSamples.get(location.mPosition);

            Context context = binding.getRoot().getContext();
            User user = SessionsService.Companion.getCurrentUser();
            TastingDisplayState tastingDisplayState = new TastingDisplayState(
                    TastingDisplayMode.SCHEDULED,
                    tasting,
                    user
            );
            TastingSampleBindingModel model = new TastingSampleBindingModel(
                    context,
                    tastingDisplayState,
                    mEditMode,
                    isItemChecked(location.mNativePosition)
            ) {
                @Override
                public void onSelectTasting() {
                    ScheduledTastingsRecyclerViewAdapter.this.selectSample(tasting);
                }

                @Override
                public void onLongSelect() {
                    // editMode() is a subclass hook, so mEditMode is checked again afterwards. The
                    // pressed row is checked only if the hook actually turned edit mode on, for
                    // example through setEditMode. That method clears all checks first, so the new
                    // check is not wiped.
                    if (!ScheduledTastingsRecyclerViewAdapter.this.mEditMode) {
                        ScheduledTastingsRecyclerViewAdapter.this.editMode();
                        if (ScheduledTastingsRecyclerViewAdapter.this.mEditMode) {
                            int adapterPosition = holder.getLayoutPosition();
                            // -1 means no position
                            if (adapterPosition != -1) {
                                //set our checkbox to true
                                setChecked(true);
                                // The stored adapter position is what getSelectedSampleIndexes
                                // later maps back to a sample index.
                                ScheduledTastingsRecyclerViewAdapter.this.setItemChecked(adapterPosition, true);
                                ScheduledTastingsRecyclerViewAdapter.this.checkedChanged();
                            }
                        }
                    }
                }

                @Override
                public void onCheckTasting(boolean checked) {
                    // Checkbox changes outside edit mode are ignored, so nothing is recorded as
                    // checked.
                    if (ScheduledTastingsRecyclerViewAdapter.this.mEditMode) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != -1) {
                            setChecked(checked);
                            ScheduledTastingsRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                            ScheduledTastingsRecyclerViewAdapter.this.checkedChanged();
                        }
                    }
                }
            };
            // A missing expiration falls back to now, but the previous tasting's expiration is
            // passed as is and may be null.
            model.withSectionHeader(
                    (tasting.getExpiration() != null)? tasting.getExpiration() : Instant.now(),
                    (previousTasting != null)? previousTasting.getExpiration() : null
            );
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    private void configureShowOlderViewHolder(final BindingViewHolder holder) {
        CommonItemActionBinding binding = (CommonItemActionBinding) holder.getBinding();
        binding.setModel(new CommonItemActionBindingModel(
                R.string.scheduled_tastings_show_older
        ) {
            @Override
            public void onSelect(View view) {
                ScheduledTastingsRecyclerViewAdapter.this.showOlder();
            }
        });
        binding.executePendingBindings();
    }

    private void configureNoResultsViewHolder(final BindingViewHolder holder) {
        CommonItemNoResultsBinding binding = (CommonItemNoResultsBinding) holder.getBinding();
        // With everything displayed, a plain message is used; otherwise a plural message counts
        // the 7 recent days.
        if (mDisplayingAll) {
            binding.setModel(new CommonItemNoResultsBindingModel(
                    binding.getRoot().getContext(),
                    R.string.scheduled_tastings_no_results
            ));
        }
        else {
            binding.setModel(new CommonItemNoResultsBindingModel(
                    binding.getRoot().getContext(),
                    R.plurals.scheduled_tastings_no_recent_results,
                    PREVIOUS_DAYS_TO_SHOW + 1
            ));
        }
        binding.executePendingBindings();
    }

    protected abstract void selectSample(Tasting tasting);
    protected abstract void showOlder();

    protected abstract void editMode();
    protected abstract void checkedChanged();


    public void setEditMode(boolean mEditMode) {
        // Checks are cleared before switching so old positions don't carry into the new mode.
        // notifyDataSetChanged then rebinds every row so each model gets the new mEditMode.
        clearChecked();
        this.mEditMode = mEditMode;
        notifyDataSetChanged();
    }
}
