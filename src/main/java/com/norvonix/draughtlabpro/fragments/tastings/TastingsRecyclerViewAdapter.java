/*
 * Drives a sectioned RecyclerView of tastings whose rows depend on the state of one shared list. A
 * null list shows a single loading row, an empty list a single no-results row, and otherwise one
 * row per tasting. Each sample row gets a binding model whose callbacks send taps to selectSample.
 * Long presses and check toggles go into the base adapter's checked-item tracking, followed by
 * checkedChanged. Edit mode is held here, switched by setEditMode, and read by every model built
 * on the next bind; subclasses supply the three abstract hooks.
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTastingsItemSampleBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.user.User;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingSampleBindingModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Instant;

abstract class TastingsRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they line up one-to-one with the section ids below.
     */
    private static final int ITEM_TYPE_SUGGESTION = 0;
    private static final int ITEM_TYPE_SAMPLE = 1;
    private static final int ITEM_TYPE_LOADING = 2;
    private static final int ITEM_TYPE_NO_RESULTS = 3;

    /**
     * Section ids; their on-screen order comes from the list passed to setSections, not from these
     * values, so the no-results section sits before the loading section.
     */
    private static final int SECTION_SUGGESTION = 0;
    private static final int SECTION_SAMPLES = 1;
    private static final int SECTION_LOADING = 2;
    private static final int SECTION_NO_RESULTS = 3;

    private boolean mEditMode = false;
    /**
     * The caller's list, kept by reference, where null means still loading; rows are recounted
     * from it each time, so the caller changes the list and then notifies.
     */
    private final List<Tasting> mSamples;
    private final User mCurrentUser;

    TastingsRecyclerViewAdapter(List<Tasting> samples, User currentUser) {
        mSamples = samples;
        mCurrentUser = currentUser;
        setSections(Arrays.asList(SECTION_SUGGESTION, SECTION_SAMPLES, SECTION_NO_RESULTS, SECTION_LOADING));
    }

    /**
     * Converts a sample index into an adapter position by adding where the samples section starts:
     * with that section starting at 0, removing sample 3 notifies position 3. Call it after the
     * tasting is gone from the shared list, because RecyclerView recounts rows on
     * notifyItemRemoved.
     */
    void notifySampleRemoved(int sampleIndex) {
        int index = getSectionPosition(SECTION_SAMPLES) + sampleIndex;
        notifyItemRemoved(index);
    }

    /**
     * Maps each checked adapter position back to a Location and keeps only rows in the samples
     * section, returning their section-relative positions, which are indexes into the samples
     * list.
     */
    List<Integer> getSelectedSampleIndexes() {
        List<Integer> result = new ArrayList<>();
        for (int i : getChecked()) {
            Location location = positionToLocation(i);
            if (location != null && location.mSection == SECTION_SAMPLES) {
                result.add(location.mPosition);
            }
        }
        return result;
    }

    @Override
    protected int getItemCount(int section) {
        // The suggestion case breaks out to the final return, so that section yields zero rows
        // here.
        switch (section) {
            case SECTION_SUGGESTION:
                break;
            case SECTION_SAMPLES:
                return mSamples != null ? mSamples.size() : 0;
            case SECTION_LOADING:
                // Loading and no-results exclude each other: a null list gives one loading row,
                // and a non-null list of size 0 gives samples 0, loading 0 and no-results 1.
                return mSamples != null ? 0 : 1;
            case SECTION_NO_RESULTS:
                return mSamples != null && mSamples.isEmpty() ? 1 : 0;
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
            case SECTION_LOADING:
                return ITEM_TYPE_LOADING;
            case SECTION_NO_RESULTS:
                return ITEM_TYPE_NO_RESULTS;
        }
        // Returning -1 for an unknown section reaches the default branch of onCreateViewHolder,
        // which throws.
        return -1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case ITEM_TYPE_SUGGESTION:
                view = inflater.inflate(R.layout.common_item_suggestion, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SAMPLE:
                view = inflater.inflate(R.layout.fragment_tastings_item_sample, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_LOADING:
                view = inflater.inflate(R.layout.common_item_loading, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_NO_RESULTS:
                view = inflater.inflate(R.layout.common_item_no_results, parent, false);
                return new BindingViewHolder(view);
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        // Loading rows get no binding; their layout is shown as inflated.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SUGGESTION:
                configureSuggestionViewHolder(holder);
                break;
            case ITEM_TYPE_SAMPLE:
                configureSampleViewHolder(holder, location);
                break;
            case ITEM_TYPE_NO_RESULTS:
                configureNoResultsViewHolder(holder);
                break;
        }
    }

    protected abstract void selectSample(Tasting sample);
    protected abstract void checkedChanged();
    protected abstract void editMode();

    // Configuration
    // -------------------------------------

    private void configureSuggestionViewHolder(final BindingViewHolder holder) {
        final CommonItemSuggestionBinding binding = (CommonItemSuggestionBinding) holder.getBinding();
        binding.setModel(new CommonItemSuggestionBindingModel(
                0, "Looks like brand tests are passing too often.",
                "Try doing a brand test with a spiked sample to see if people notice.") {

            @Override
            public void onSelect(View view) {
            }
        });
        binding.executePendingBindings();
    }

    private void configureSampleViewHolder(final BindingViewHolder holder, final Location location) {
        final FragmentTastingsItemSampleBinding binding = (FragmentTastingsItemSampleBinding) holder.getBinding();

        // Skips a location past the end of the list, for example when the list shrank before the
        // caller notified; the row then keeps whatever model it had.
        if (mSamples != null && location.mPosition < mSamples.size()) {
            // The previous tasting, or null for the first row, supplies the earlier expiration
            // used for the section header below.
            final Tasting previousSample = location.mPosition - 1 >= 0 ? mSamples.get(location.mPosition - 1) : null;
            final Tasting sample = mSamples.get(location.mPosition);
            final Context context = binding.getRoot().getContext();
            final TastingDisplayState displayState = new TastingDisplayState(TastingDisplayMode.AVAILABLE, sample, mCurrentUser);

            // Checked state is read by the native adapter position, the same key that
            // setItemChecked writes with.
            TastingSampleBindingModel model = new TastingSampleBindingModel(context, displayState, mEditMode, isItemChecked(location.mNativePosition)) {

                @Override
                public void onSelectTasting() {
                    selectSample(sample);
                }

                @Override
                public void onLongSelect() {
                    // Turning on edit mode is left to the subclass's editMode hook, so the flag is
                    // read again afterwards and the pressed row is checked only if edit mode
                    // really took effect. setEditMode clears all checks, so checking has to come
                    // after it.
                    if (!TastingsRecyclerViewAdapter.this.mEditMode) {
                        editMode();
                        if (TastingsRecyclerViewAdapter.this.mEditMode) {
                            // NO_POSITION means the holder is no longer laid out, and then nothing
                            // is checked.
                            int position = holder.getLayoutPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                setChecked(true);
                                setItemChecked(position, true);
                                checkedChanged();
                            }
                        }
                    }
                }

                @Override
                public void onCheckTasting(boolean isChecked) {
                    // Check toggles are ignored outside edit mode.
                    if (TastingsRecyclerViewAdapter.this.mEditMode) {
                        int position = holder.getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            setChecked(isChecked);
                            setItemChecked(position, isChecked);
                            checkedChanged();
                        }
                    }
                }
            };
            // A missing expiration is treated as the current instant, while the previous row's
            // expiration is passed as is and may be null.
            Instant sampleExpiration = sample.getExpiration() != null ? sample.getExpiration() : Instant.now();
            Instant sampleExpirationPrevious = previousSample != null ? previousSample.getExpiration() : null;
            model.withSectionHeader(sampleExpiration, sampleExpirationPrevious);
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    private void configureNoResultsViewHolder(final BindingViewHolder holder) {
        final CommonItemNoResultsBinding binding = (CommonItemNoResultsBinding) holder.getBinding();
        Context context = binding.getRoot().getContext();
        binding.setModel(new CommonItemNoResultsBindingModel(context, R.string.tastings_no_results));
        binding.executePendingBindings();
    }

    public void setEditMode(boolean editMode) {
        // Checks are cleared before the flag changes, and the full refresh rebuilds every visible
        // model with the new mode and no checked rows.
        clearChecked();
        mEditMode = editMode;
        notifyDataSetChanged();
    }
}
