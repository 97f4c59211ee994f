/*
 * Shows a panel's tests in a sectioned RecyclerView as a header row followed by one row per test,
 * or by a single "no samples" row when the panel has none, and lets the user reorder, check and
 * delete those rows. The adapter calls getTests() on every count and bind instead of keeping its
 * own list, so whoever changes that list must then call the matching notify method to keep row
 * positions in step. Dragging and bulk deletion change the list here and notify the RecyclerView
 * themselves. Concrete subclasses supply the abstract hooks that react to taps, long presses,
 * drags, header edits and deletions.
 */
package com.norvonix.draughtlabpro.fragments.panels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemSuggestionBinding;
import com.norvonix.draughtlabpro.databinding.FragmentPanelEditItemHeaderBinding;
import com.norvonix.draughtlabpro.databinding.FragmentPanelEditItemSampleBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemSuggestionBindingModel;
import com.norvonix.draughtlabpro.models.tasting.Test;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTest;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test.DescriptiveAnalysisTest;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTest;
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTest;
import com.norvonix.draughtlabpro.models.tastings.panel.test.PanelTest;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTest;
import com.norvonix.draughtlabpro.ui.touchhelpers.ItemTouchHelperAdapter;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.panels.PanelEditSampleViewModel;
import com.norvonix.draughtlabpro.viewmodels.panels.PanelEditViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Adapter to display the {@link PanelTest} as a list of samples
 */
abstract class PanelEditRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Section identifiers passed to setSections. Location.mSection and getSectionPosition use
     * these same values to tell which block a row belongs to.
     */
    private static final int SECTION_SUGGESTION = 0;
    private static final int SECTION_HEADER = 1;
    private static final int SECTION_SAMPLES = 2;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. A samples section with no tests yields ITEM_TYPE_NO_SAMPLES instead of
     * ITEM_TYPE_SAMPLE.
     */
    private static final int ITEM_TYPE_SUGGESTION = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_SAMPLE = 2;
    private static final int ITEM_TYPE_NO_SAMPLES = 3;

    /**
     * Backs the samples section. Drag and delete swap and remove entries directly on the list that
     * getTests() returns.
     */
    private final PanelTest mPanel;
    /**
     * Passed into each sample model at bind time and read by the long-press and check callbacks.
     * Changes go through setEditMode, which rebinds every row so the models pick up the new value.
     */
    private boolean mEditMode = false;

    /**
     * The panel is held for the adapter's lifetime, and the three sections are registered once
     * here and never changed elsewhere in this class.
     */
    PanelEditRecyclerViewAdapter(PanelTest panel) {
        mPanel = panel;

        // We have 3 sections
        setSections(Arrays.asList(
                SECTION_SUGGESTION,
                SECTION_HEADER,
                SECTION_SAMPLES
        ));
    }

    /**
     * Rebinds only the header row. That rebuilds its view model and recomputes the schedule
     * validation message from the panel's current schedule.
     */
    void notifyPanelInfoChanged() {
        notifyItemChanged(getSectionPosition(SECTION_HEADER));
    }

    /**
     * Assumes the new test is the last one in the list, because the reported row is the last index
     * of the samples section.
     */
    void notifyTestAdded() {
        // The row goes getTests().size() - 1 slots after the samples section start, using the list
        // size at the time of the call. With the section starting at 1 and three tests, the row is
        // 3. A first test takes the place of the "no samples" row.
        int position = getSectionPosition(SECTION_SAMPLES) + mPanel.getTests().size() - 1;
        if (mPanel.getTests().size() == 1) {
            notifyItemChanged(position);
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * testIndex is the removed test's former index. The panel's list must already be without that
     * test, because the emptiness check reads the list after removal. Example: with samples
     * starting at row 1, removing index 0 of two tests reports a removal at row 1.
     */
    void notifyTestRemoved(int testIndex) {
        int position = getSectionPosition(SECTION_SAMPLES) + testIndex;
        // Removing the last test turns its row into the "no samples" row.
        if (mPanel.getTests().isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Rebinds one sample row. testIndex is the test's index in the panel list, offset by the start
     * of the samples section to give the adapter position.
     */
    void notifyTestChanged(int testIndex) {
        notifyItemChanged(getSectionPosition(SECTION_SAMPLES) + testIndex);
    }

    /**
     * Moves a test by swapping neighbours one step at a time, so every test in between shifts by
     * one place, which is what notifyItemMoved describes. Example: tests [a, b, c] dragged from
     * index 0 to 2 swap (0,1) and then (1,2), giving [b, c, a]. A drag that starts or ends outside
     * the samples section, or at a position positionToLocation cannot resolve, changes nothing and
     * returns false.
     */
    @Override
    public boolean onItemDragged(int fromPos, int toPos) {
        Location from = positionToLocation(fromPos);
        Location to = positionToLocation(toPos);

        if (from != null && to != null && from.mSection == SECTION_SAMPLES && to.mSection == SECTION_SAMPLES) {
            if (from.mPosition < to.mPosition) {
                // Moving down the list
                for (int i = from.mPosition; i < to.mPosition; i++) {
                    Collections.swap(mPanel.getTests(), i, i + 1);
                }
            } else {
                // Moving up the list
                for (int i = from.mPosition; i > to.mPosition; i--) {
                    Collections.swap(mPanel.getTests(), i, i - 1);
                }
            }
            // Reports the adapter-wide positions rather than the list indices, because the
            // RecyclerView knows rows only by adapter position.
            notifyItemMoved(fromPos, toPos);
            return true;
        } else {
            // Not supported
            return false;
        }
    }

    /**
     * The samples section never reports zero rows, because an empty panel still needs one row to
     * hold the no-samples message.
     */
    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_SUGGESTION:
                // No suggestions are shown
                return 0;

            case SECTION_HEADER:
                // The header view
                return 1;

            case SECTION_SAMPLES:
                // Either the samples or a "No samples" message
                return mPanel.getTests().isEmpty()
                        ? 1
                        : mPanel.getTests().size();

            default:
                return 0;
        }
    }

    /**
     * In the samples section every row gets the same type, chosen by whether the panel has any
     * tests at all, so an empty list gives the single no-samples row. An unknown section yields
     * -1, which onCreateViewHolder rejects.
     */
    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_SUGGESTION:
                return ITEM_TYPE_SUGGESTION;

            case SECTION_HEADER:
                return ITEM_TYPE_HEADER;

            case SECTION_SAMPLES:
                return mPanel.getTests().isEmpty()
                        ? ITEM_TYPE_NO_SAMPLES
                        : ITEM_TYPE_SAMPLE;

            default:
                return -1;
        }
    }

    /**
     * Inflates the layout for the view type without attaching it, leaving RecyclerView to attach
     * the row. The configure methods later cast the holder's binding to the generated class for
     * that layout. Any other type, including the -1 from an unknown section, throws
     * IllegalArgumentException.
     */
    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_TYPE_SUGGESTION:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_suggestion, parent, false));

            case ITEM_TYPE_HEADER:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_panel_edit_item_header, parent, false));

            case ITEM_TYPE_SAMPLE:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_panel_edit_item_sample, parent, false));

            case ITEM_TYPE_NO_SAMPLES:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_no_results, parent, false));

            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    /**
     * Dispatches on the holder's own view type, so each configure method can cast the binding it
     * receives to the matching class. A type outside the four known ones is left unbound.
     */
    @Override
    protected void onBindViewHolder(@NonNull final BindingViewHolder holder, final Location location) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SUGGESTION:
                configureSuggestionViewHolder(holder);
                break;

            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;

            case ITEM_TYPE_SAMPLE:
                configureSampleViewHolder(holder, location);
                break;

            case ITEM_TYPE_NO_SAMPLES:
                configureNoSamplesViewHolder(holder);
                break;
        }
    }

    /**
     * Binds a suggestion card with fixed text and an onSelect that does nothing.
     */
    private void configureSuggestionViewHolder(@NonNull BindingViewHolder holder) {
        CommonItemSuggestionBinding binding = (CommonItemSuggestionBinding) holder.getBinding();

        binding.setModel(new CommonItemSuggestionBindingModel(0,
                "Looks like brand tests are passing too often.",
                "Try doing a brand test with a spiked sample to see if people notice.") {
            @Override
            public void onSelect(View view) {
            }
        });

        // executePendingBindings applies the new model now rather than on the next frame, so the
        // row is measured with its real content. Every configure method ends this way.
        binding.executePendingBindings();
    }

    /**
     * Builds a fresh header model on every bind, so the validation message and field values
     * reflect the panel as it is at that moment.
     */
    private void configureHeaderViewHolder(@NonNull final BindingViewHolder holder) {
        FragmentPanelEditItemHeaderBinding binding = (FragmentPanelEditItemHeaderBinding) holder.getBinding();

        // Figure out what validation message, if any, goes here
        String scheduledValidationMessage;
        // The checks run in priority order, so a schedule in the past wins over one with zero
        // duration. A past, zero-length schedule therefore shows only the past-schedule message. A
        // schedule that passes both checks gets null, meaning no message.
        if (mPanel.getSchedule().isInPast()) {
            scheduledValidationMessage = binding.getRoot().getContext().getString(R.string.scheduled_tastings_schedule_occurs_in_past);
        } else if (mPanel.getSchedule().getDuration().isZero()) {
            scheduledValidationMessage = binding.getRoot().getContext().getString(R.string.scheduled_tastings_schedule_no_duration);
        } else {
            scheduledValidationMessage = null;
        }
        // Each UI callback is forwarded to an abstract hook. onNameChange ignores its text
        // arguments and only signals that the panel info changed.
        binding.setModel(new PanelEditViewModel(mPanel, scheduledValidationMessage) {
            @Override
            public void onNameChange(CharSequence s, int start, int before, int count) {
                PanelEditRecyclerViewAdapter.this.onPanelInfoChanged();
            }

            @Override
            public void onSelectStartDate(View view) {
                PanelEditRecyclerViewAdapter.this.onEditStartDate();
            }

            @Override
            public void onSelectStartTime(View view) {
                PanelEditRecyclerViewAdapter.this.onEditStartTime();
            }

            @Override
            public void onSelectEndDate(View view) {
                PanelEditRecyclerViewAdapter.this.onEditEndDate();
            }

            @Override
            public void onSelectEndTime(View view) {
                PanelEditRecyclerViewAdapter.this.onEditEndTime();
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Builds the sample row's model from the test at the row's index within the section. The five
     * test types differ only in the cast, the type label and which test is passed to selectSample,
     * and their callbacks are identical. The checked flag comes from isItemChecked with the
     * adapter-wide position, the same kind of position the long-press and check callbacks store.
     */
    private void configureSampleViewHolder(@NonNull final BindingViewHolder holder, final Location location) {
        FragmentPanelEditItemSampleBinding binding = (FragmentPanelEditItemSampleBinding) holder.getBinding();

        // Get the test
        Test test;
        // An index at or past the list size yields a null test, and later a null model, instead of
        // an IndexOutOfBoundsException from get.
        if (location.mPosition < mPanel.getTests().size()) {
            test = mPanel.getTests().get(location.mPosition);
        } else {
            test = null;
        }

        // Configure the view
        PanelEditSampleViewModel model;
        if (test != null) {
            Context context = binding.getRoot().getContext();

            // Each cast relies on getType() matching the test's class. A mismatch would throw
            // ClassCastException.
            switch (test.getType()) {
                case DESCRIBE:
                    final DescribeTest describeTest = (DescribeTest) test;
                    model = new PanelEditSampleViewModel(context,
                            describeTest.getType(),
                            context.getString(R.string.tastings_test_type_describe),
                            describeTest.getBrand(),
                            describeTest.isBlind(),
                            describeTest.isHideTags(),
                            describeTest.getBatchId(),
                            describeTest.getSampleId(),
                            mEditMode,
                            isItemChecked(location.mNativePosition)) {
                        @Override
                        public void onSelectTest() {
                            PanelEditRecyclerViewAdapter.this.selectSample(describeTest);
                        }

                        // A long press acts only outside edit mode. It asks the subclass to enter
                        // edit mode, then reads mEditMode again, because the hook decides whether
                        // the switch happened. This row is checked only after the hook returns.
                        // setEditMode clears all checks, so a check made earlier would be wiped if
                        // the hook goes through setEditMode.
                        @Override
                        public void onLongSelect() {
                            if (!PanelEditRecyclerViewAdapter.this.mEditMode) {
                                // Enable edit mode
                                PanelEditRecyclerViewAdapter.this.editMode();

                                if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                    // With no valid layout position for the holder, nothing is
                                    // checked.
                                    int layoutPosition = holder.getLayoutPosition();
                                    if (layoutPosition != RecyclerView.NO_POSITION) {
                                        // The model's own checked state and the adapter's record
                                        // of checked positions are updated together, so the bound
                                        // row and the set that deleteSelectedItems reads agree.
                                        // checkedChanged then tells the subclass.
                                        setChecked(true);
                                        PanelEditRecyclerViewAdapter.this.setItemChecked(layoutPosition, true);
                                        PanelEditRecyclerViewAdapter.this.checkedChanged();
                                    }
                                }
                            }
                        }

                        // Check toggles are ignored outside edit mode. The update is skipped when
                        // the holder reports NO_POSITION for its adapter position.
                        @Override
                        public void onCheckTest(boolean checked) {
                            if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    setChecked(checked);
                                    PanelEditRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                                    PanelEditRecyclerViewAdapter.this.checkedChanged();
                                }
                            }
                        }

                        @Override
                        public void onStartDrag() {
                            // Passes the holder captured at bind time to the subclass hook.
                            PanelEditRecyclerViewAdapter.this.onStartDrag(holder);
                        }
                    };
                    break;

                case RELEASE:
                    // Same model and callbacks as the describe case, labelled as a release test.
                    final ReleaseTest releaseTest = (ReleaseTest) test;
                    model = new PanelEditSampleViewModel(context,
                            releaseTest.getType(),
                            context.getString(R.string.tastings_test_type_release),
                            releaseTest.getBrand(),
                            releaseTest.isBlind(),
                            releaseTest.isHideTags(),
                            releaseTest.getBatchId(),
                            releaseTest.getSampleId(),
                            mEditMode,
                            isItemChecked(location.mNativePosition)) {
                        @Override
                        public void onSelectTest() {
                            PanelEditRecyclerViewAdapter.this.selectSample(releaseTest);
                        }

                        @Override
                        public void onLongSelect() {
                            if (!PanelEditRecyclerViewAdapter.this.mEditMode) {
                                // Enable edit mode
                                PanelEditRecyclerViewAdapter.this.editMode();

                                if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                    int layoutPosition = holder.getLayoutPosition();
                                    if (layoutPosition != RecyclerView.NO_POSITION) {
                                        setChecked(true);
                                        PanelEditRecyclerViewAdapter.this.setItemChecked(layoutPosition, true);
                                        PanelEditRecyclerViewAdapter.this.checkedChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckTest(boolean checked) {
                            if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    setChecked(checked);
                                    PanelEditRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                                    PanelEditRecyclerViewAdapter.this.checkedChanged();
                                }
                            }
                        }

                        @Override
                        public void onStartDrag() {
                            PanelEditRecyclerViewAdapter.this.onStartDrag(holder);
                        }
                    };
                    break;

                case HEDONIC:
                    // Same model and callbacks as the describe case, labelled as a hedonic test.
                    final HedonicTest hedonicTest = (HedonicTest) test;
                    model = new PanelEditSampleViewModel(context,
                            hedonicTest.getType(),
                            context.getString(R.string.tastings_test_type_hedonic),
                            hedonicTest.getBrand(),
                            hedonicTest.isBlind(),
                            hedonicTest.isHideTags(),
                            hedonicTest.getBatchId(),
                            hedonicTest.getSampleId(),
                            mEditMode,
                            isItemChecked(location.mNativePosition)) {
                        @Override
                        public void onSelectTest() {
                            PanelEditRecyclerViewAdapter.this.selectSample(hedonicTest);
                        }

                        @Override
                        public void onLongSelect() {
                            if (!PanelEditRecyclerViewAdapter.this.mEditMode) {
                                // Enable edit mode
                                PanelEditRecyclerViewAdapter.this.editMode();

                                if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                    int layoutPosition = holder.getLayoutPosition();
                                    if (layoutPosition != RecyclerView.NO_POSITION) {
                                        setChecked(true);
                                        PanelEditRecyclerViewAdapter.this.setItemChecked(layoutPosition, true);
                                        PanelEditRecyclerViewAdapter.this.checkedChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckTest(boolean checked) {
                            if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    setChecked(checked);
                                    PanelEditRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                                    PanelEditRecyclerViewAdapter.this.checkedChanged();
                                }
                            }
                        }

                        @Override
                        public void onStartDrag() {
                            PanelEditRecyclerViewAdapter.this.onStartDrag(holder);
                        }
                    };
                    break;

                case DESCRIPTIVE_ANALYSIS:
                    // Same model and callbacks as the describe case, labelled as a descriptive
                    // analysis test.
                    final DescriptiveAnalysisTest descriptiveAnalysisTest = (DescriptiveAnalysisTest) test;
                    model = new PanelEditSampleViewModel(context,
                            descriptiveAnalysisTest.getType(),
                            context.getString(R.string.tastings_test_type_descriptive_analysis),
                            descriptiveAnalysisTest.getBrand(),
                            descriptiveAnalysisTest.isBlind(),
                            descriptiveAnalysisTest.isHideTags(),
                            descriptiveAnalysisTest.getBatchId(),
                            descriptiveAnalysisTest.getSampleId(),
                            mEditMode,
                            isItemChecked(location.mNativePosition)) {
                        @Override
                        public void onSelectTest() {
                            PanelEditRecyclerViewAdapter.this.selectSample(descriptiveAnalysisTest);
                        }

                        @Override
                        public void onLongSelect() {
                            if (!PanelEditRecyclerViewAdapter.this.mEditMode) {
                                // Enable edit mode
                                PanelEditRecyclerViewAdapter.this.editMode();

                                if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                    int layoutPosition = holder.getLayoutPosition();
                                    if (layoutPosition != RecyclerView.NO_POSITION) {
                                        setChecked(true);
                                        PanelEditRecyclerViewAdapter.this.setItemChecked(layoutPosition, true);
                                        PanelEditRecyclerViewAdapter.this.checkedChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckTest(boolean checked) {
                            if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    setChecked(checked);
                                    PanelEditRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                                    PanelEditRecyclerViewAdapter.this.checkedChanged();
                                }
                            }
                        }

                        @Override
                        public void onStartDrag() {
                            PanelEditRecyclerViewAdapter.this.onStartDrag(holder);
                        }
                    };
                    break;

                case LINESCORE:
                    final LineScoreTest lineScoreTest = (LineScoreTest) test;
                    // Unlike the other cases, the label is not a fixed string. The template's name
                    // is formatted into common_panel_custom_test.
                    model = new PanelEditSampleViewModel(context,
                            lineScoreTest.getType(),
                            context.getString(R.string.common_panel_custom_test, lineScoreTest.getTemplate().getName()),
                            lineScoreTest.getBrand(),
                            lineScoreTest.isBlind(),
                            lineScoreTest.isHideTags(),
                            lineScoreTest.getBatchId(),
                            lineScoreTest.getSampleId(),
                            mEditMode,
                            isItemChecked(location.mNativePosition)) {
                        @Override
                        public void onSelectTest() {
                            PanelEditRecyclerViewAdapter.this.selectSample(lineScoreTest);
                        }

                        @Override
                        public void onLongSelect() {
                            if (!PanelEditRecyclerViewAdapter.this.mEditMode) {
                                // Enable edit mode
                                PanelEditRecyclerViewAdapter.this.editMode();

                                if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                    int layoutPosition = holder.getLayoutPosition();
                                    if (layoutPosition != RecyclerView.NO_POSITION) {
                                        setChecked(true);
                                        PanelEditRecyclerViewAdapter.this.setItemChecked(layoutPosition, true);
                                        PanelEditRecyclerViewAdapter.this.checkedChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCheckTest(boolean checked) {
                            if (PanelEditRecyclerViewAdapter.this.mEditMode) {
                                int adapterPosition = holder.getAdapterPosition();
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    setChecked(checked);
                                    PanelEditRecyclerViewAdapter.this.setItemChecked(adapterPosition, checked);
                                    PanelEditRecyclerViewAdapter.this.checkedChanged();
                                }
                            }
                        }

                        @Override
                        public void onStartDrag() {
                            PanelEditRecyclerViewAdapter.this.onStartDrag(holder);
                        }
                    };
                    break;

                default:
                    // A test type with no case here gets a null model, so its row is bound with no
                    // data.
                    model = null;
                    break;
            }
        } else {
            model = null;
        }
        // The model is set even when null, so it replaces whatever an earlier bind left on this
        // recycled holder.
        binding.setModel(model);
        binding.executePendingBindings();
    }

    private void configureNoSamplesViewHolder(@NonNull BindingViewHolder holder) {
        CommonItemNoResultsBinding binding = (CommonItemNoResultsBinding) holder.getBinding();
        // The no-samples row only shows the panel_edit_no_results message and has no callbacks.
        binding.setModel(new CommonItemNoResultsBindingModel(
                binding.getRoot().getContext(),
                R.string.panel_edit_no_results));
        binding.executePendingBindings();
    }

    /**
     * Clears all checks before the flag changes, so entering or leaving edit mode always starts
     * with nothing checked. notifyDataSetChanged follows because every sample row reads mEditMode
     * into its model only at bind time.
     */
    public void setEditMode(boolean editMode) {
        // Clear any selections
        clearChecked();

        mEditMode = editMode;

        notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    void deleteSelectedItems() {
        List<Test> deletedItems = new ArrayList<>();

        List<Integer> checkedItems = getChecked();

        // The checked numbers may be in bad order. Be sure to sort them in reverse numerical order to perform the item deletion
        Collections.sort(checkedItems, Collections.<Integer>reverseOrder());

        // Highest positions come first, so each removal shifts only rows after it and the
        // remaining checked positions still point at the same rows. Example: checked rows [3, 5,
        // 4], with samples starting at row 1, are sorted to [5, 4, 3] and remove list indices 4, 3
        // and 2 in turn.
        for (Integer checked : checkedItems) {
            // positionToLocation uses the current counts. These still hold for the remaining
            // checked rows, because only later rows have been removed so far.
            Location location = positionToLocation(checked);
            if (location != null) {
                Test removed = mPanel.getTests().remove(location.mPosition);
                // mNativePosition is the adapter-wide position, which is the one the RecyclerView
                // is told about.
                // Removing the last test turns its row into the "no samples" row.
                if (mPanel.getTests().isEmpty()) {
                    notifyItemChanged(location.mNativePosition);
                } else {
                    notifyItemRemoved(location.mNativePosition);
                }
                // remove(int) returns the element it took out. Only non-null elements are added to
                // the reported list.
                if (removed != null) {
                    deletedItems.add(removed);
                }
            }
        }

        // Report the position only when a single item was deleted
        int filterPosition;
        // For a single deletion, the same adapter position is resolved again after the removal,
        // and its index within its section is reported, or -1 if it no longer resolves. With
        // several deletions, -1 is reported.
        if (checkedItems.size() == 1) {
            Location location = positionToLocation(checkedItems.get(0));
            filterPosition = location != null ? location.mPosition : -1;
        } else {
            // deletedItems was filled from the highest index down, and reversing it gives list
            // order. Example: removing indices 4, 3 and 2 collects [t4, t3, t2], which becomes
            // [t2, t3, t4].
            Collections.reverse(deletedItems);
            filterPosition = -1;
        }
        // The subclass receives the removed tests after every notify call has already been made
        // for them.
        testsDeleted(deletedItems, filterPosition);
    }


    // Defer to the actual implementation

    protected abstract void checkedChanged();

    /**
     * Receives the holder of the sample row whose onStartDrag callback fired.
     */
    protected abstract void onStartDrag(RecyclerView.ViewHolder view);

    /**
     * Called on a long press outside edit mode. The adapter reads mEditMode afterwards, so turning
     * edit mode on, for example through setEditMode(true), is left to the implementation.
     */
    protected abstract void editMode();

    /**
     * Called on every name change in the header. notifyPanelInfoChanged can rebind the header
     * afterwards.
     */
    protected abstract void onPanelInfoChanged();

    /**
     * Receives the concrete test of the tapped sample row.
     */
    protected abstract void selectSample(Test test);

    /**
     * With several deletions, tests arrive in their former list order and filterPosition is -1.
     * With one deletion, filterPosition is resolved as described in deleteSelectedItems.
     */
    protected abstract void testsDeleted(List<Test> tests, int filterPosition);

    /**
     * These four hooks receive the header's start and end date and time taps. Nothing in this
     * adapter changes the schedule, so notifyPanelInfoChanged is the way to refresh the header's
     * validation message after a change.
     */
    protected abstract void onEditStartDate();

    protected abstract void onEditStartTime();

    protected abstract void onEditEndDate();

    protected abstract void onEditEndTime();
}
