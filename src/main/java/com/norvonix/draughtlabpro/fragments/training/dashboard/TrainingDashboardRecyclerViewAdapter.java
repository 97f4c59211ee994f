/*
 * Lays out the training dashboard as a sectioned list of action cards that share one item layout
 * and one binding model type. Each section maps to its own view type, but all three inflate the
 * same layout and are bound by configureCommonViewHolder. That method picks the icon, title,
 * message and command strings by section and wires the card's select action to onHelp, onSchedule
 * or onResults. getItemCount gives the help section zero rows, so only the schedule and results
 * cards appear.
 */
package com.norvonix.draughtlabpro.fragments.training.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingDashboardItemCommonBinding;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.dashboard.TrainingDashboardCommonViewModel;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.linearicons_typeface_library.Linearicons;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import java.util.Arrays;

abstract class TrainingDashboardRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /**
     * View types map one-to-one onto sections, so RecyclerView pools recycled holders per card
     * kind even though every kind uses the same layout.
     */
    private static final int ITEM_TYPE_HELP = 0;
    private static final int ITEM_TYPE_SCHEDULE = 1;
    private static final int ITEM_TYPE_RESULTS = 2;

    private static final int SECTION_HELP = 0;
    private static final int SECTION_SCHEDULE = 1;
    private static final int SECTION_RESULTS = 2;

    TrainingDashboardRecyclerViewAdapter() {
        // The order of this list is the on-screen order of the cards.
        setSections(Arrays.asList(SECTION_HELP, SECTION_SCHEDULE, SECTION_RESULTS));
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_HELP:
            case ITEM_TYPE_SCHEDULE:
            case ITEM_TYPE_RESULTS:
                View view = inflater.inflate(R.layout.fragment_training_dashboard_item_common, parent, false);
                return new BindingViewHolder(view);
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_HELP:
                return ITEM_TYPE_HELP;
            case SECTION_SCHEDULE:
                return ITEM_TYPE_SCHEDULE;
            case SECTION_RESULTS:
                return ITEM_TYPE_RESULTS;
        }
        // Returning -1 for an unknown section reaches the default branch of onCreateViewHolder,
        // which throws.
        return -1;
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HELP:
            case ITEM_TYPE_SCHEDULE:
            case ITEM_TYPE_RESULTS:
                configureCommonViewHolder(holder, location);
                break;
        }
    }

    @Override
    protected int getItemCount(int section) {
        // Schedule and results return one row each, while help falls through to zero, so its card
        // is defined but not shown.
        switch (section) {
            case SECTION_SCHEDULE:
            case SECTION_RESULTS:
                return 1;
        }
        return 0;
    }

    protected abstract void onHelp();

    protected abstract void onSchedule();

    protected abstract void onResults();

    // Configuration
    // -------------------------------------

    private void configureCommonViewHolder(final BindingViewHolder holder, Location location) {
        final FragmentTrainingDashboardItemCommonBinding binding = (FragmentTrainingDashboardItemCommonBinding) holder.getBinding();
        final Context context = binding.getRoot().getContext();

        // Stays null for a section outside the three cases, and then the binding is left
        // untouched.
        TrainingDashboardCommonViewModel model = null;
        switch (location.mSection) {
            case SECTION_HELP:
                // Each card's icon is tinted with the brand blue colour resource, and onSelect
                // forwards to the matching abstract hook implemented by the subclass.
                model = new TrainingDashboardCommonViewModel(
                        new IconicsDrawable(context).icon(Linearicons.Icon.lii_flag3).colorRes(R.color.colorBrandBlue),
                        R.string.training_dashboard_card_help_title,
                        R.string.training_dashboard_card_help_message,
                        R.string.training_dashboard_card_help_command) {

                    @Override
                    public void onSelect(View view) {
                        onHelp();
                    }
                };
                break;
            case SECTION_SCHEDULE:
                model = new TrainingDashboardCommonViewModel(
                        new IconicsDrawable(context).icon(Linearicons.Icon.lii_clock).colorRes(R.color.colorBrandBlue),
                        R.string.training_dashboard_card_schedule_title,
                        R.string.training_dashboard_card_schedule_message,
                        R.string.training_dashboard_card_schedule_command) {

                    @Override
                    public void onSelect(View view) {
                        onSchedule();
                    }
                };
                break;
            case SECTION_RESULTS:
                model = new TrainingDashboardCommonViewModel(
                        new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_graduation_cap).colorRes(R.color.colorBrandBlue),
                        R.string.training_dashboard_card_results_title,
                        R.string.training_dashboard_card_results_message,
                        R.string.training_dashboard_card_results_command) {

                    @Override
                    public void onSelect(View view) {
                        onResults();
                    }
                };
                break;
        }

        if (model != null) {
            binding.setModel(model);
            // executePendingBindings applies the model at once instead of on the next frame, so a
            // recycled holder does not briefly show the previous card's content.
            binding.executePendingBindings();
        }
    }
}
