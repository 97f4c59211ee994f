/*
 * Lists tasters in one section and, when the list is null or empty, a single placeholder row in a
 * second section. Section ids double as view types, so getItemViewType maps a location's section
 * straight to the layout inflated in onCreateViewHolder and to the branch taken in
 * onBindViewHolder. Subclasses supply onSelectTaster, which a taster row's model calls when it is
 * selected.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentRatedReleaseDetailsItemUserBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.release.results.RatedReleaseDetailsUserViewModel;

import java.util.Arrays;
import java.util.List;

public abstract class RatedReleaseDetailsViewAdapter
        extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    // Types & Sections
    private static final int SECTION_USER = 2;
    /**
     * Section ids are reused as view type ids below, so changing one changes the other, and the
     * two values must stay distinct.
     */
    private static final int SECTION_NO_RESULTS = 3;
    private static final int ITEM_TYPE_USER = SECTION_USER;
    private static final int ITEM_TYPE_NO_RESULTS = SECTION_NO_RESULTS;

    // State
    private final List<Taster> mTasters;

    /**
     * The list is kept by reference and sections are set in the constructor, so item counts are
     * ready before the first layout pass.
     */
    public RatedReleaseDetailsViewAdapter(List<Taster> tasters) {
        mTasters = tasters;

        configureSections();
    }

    /**
     * List order sets display order, placing taster rows above the placeholder.
     */
    private void configureSections() {
        List<Integer> sections = Arrays.asList(SECTION_USER, SECTION_NO_RESULTS);
        setSections(sections);
    }

    // SectionedRecyclerViewAdapter

    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_USER:
                return mTasters != null ? mTasters.size() : 0;

            case SECTION_NO_RESULTS:
                // Exactly one section has rows: three tasters give 3 user rows and 0 placeholders,
                // while an empty or null list gives 0 and 1.
                return (mTasters == null || mTasters.isEmpty()) ? 1 : 0;

            default:
                return 0;
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_USER:
                return ITEM_TYPE_USER;

            case SECTION_NO_RESULTS:
                return ITEM_TYPE_NO_RESULTS;

            default:
                // No other section is registered, so -1 is not expected here; onCreateViewHolder
                // would throw for it.
                return -1;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_USER:
                View userView = inflater.inflate(
                        R.layout.fragment_rated_release_details_item_user, parent, false);
                // configureUserViewHolder casts this holder's binding to the binding class of this
                // layout, so layout and branch must stay paired.
                return new BindingViewHolder(userView);

            case ITEM_TYPE_NO_RESULTS:
                View noResultsView = inflater.inflate(
                        R.layout.common_item_no_results, parent, false);
                return new BindingViewHolder(noResultsView);

            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(BindingViewHolder viewHolder, Location location) {
        // The branch follows the holder's view type rather than the location. There is no default
        // branch, so an unknown type is left unbound.
        switch (viewHolder.getItemViewType()) {
            case ITEM_TYPE_USER:
                configureUserViewHolder(viewHolder, location);
                break;

            case ITEM_TYPE_NO_RESULTS:
                configureNoResultsViewHolder(viewHolder);
                break;
        }
    }

    // View Configurations

    private void configureUserViewHolder(final BindingViewHolder viewHolder, Location location) {
        FragmentRatedReleaseDetailsItemUserBinding binding =
                (FragmentRatedReleaseDetailsItemUserBinding) viewHolder.getBinding();

        // A position outside the list leaves the row with whatever model it was last bound to.
        if (mTasters != null && location.mPosition < mTasters.size()) {
            Taster taster = mTasters.get(location.mPosition);
            Context context = binding.getRoot().getContext();
            // The profile colour is resolved with the row's own context.
            RatedReleaseDetailsUserViewModel model = new RatedReleaseDetailsUserViewModel(
                    taster, taster.getTasterProfileColor(context)) {

                @Override
                public void onSelect(View view) {
                    // The tap is forwarded to the subclass hook with the taster captured for this
                    // row.
                    RatedReleaseDetailsViewAdapter.this.onSelectTaster(taster);
                }
            };
            // The row opens the taster's results (onSelect), so it takes taps.
            model.mClickable = true;
            binding.setModel(model);
            // Bindings are applied at once, so a recycled row does not briefly show its previous
            // taster.
            binding.executePendingBindings();
        }
    }

    private void configureNoResultsViewHolder(final BindingViewHolder viewHolder) {
        CommonItemNoResultsBinding binding =
                (CommonItemNoResultsBinding) viewHolder.getBinding();

        Context context = binding.getRoot().getContext();
        // The placeholder model is given the release-specific no-results message.
        CommonItemNoResultsBindingModel model = new CommonItemNoResultsBindingModel(
                context, R.string.rated_release_detail_no_results);
        binding.setModel(model);
        binding.executePendingBindings();
    }

    // Interface

    protected abstract void onSelectTaster(Taster taster);
}
