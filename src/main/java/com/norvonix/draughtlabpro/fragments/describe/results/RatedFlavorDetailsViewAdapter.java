/*
 * Shows a sectioned list of tasters, with a single "no results" row when the list is null or
 * empty. The constructor registers two sections in a fixed order. getItemCount decides how many
 * rows each section has, getItemViewType maps each section to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends each holder to the private configure
 * method for its type. A tap on a taster row goes to the abstract onSelectTaster, so each concrete
 * subclass chooses what selection does. The taster list is read but never changed here.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemNoResultsBinding;
import com.norvonix.draughtlabpro.databinding.FragmentRatedFlavorDetailsItemUserBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemNoResultsBindingModel;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.describe.results.RatedFlavorDetailsUserViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Abstract because taster selection has no default; a subclass must supply onSelectTaster before
 * the adapter can be created.
 */
abstract class RatedFlavorDetailsViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    // region Constants

    private static final int SECTION_USER = 0;
    /**
     * Section constants are positions in the list given to setSections, so they must match the
     * order built in the constructor.
     */
    private static final int SECTION_NO_RESULTS = 1;

    /**
     * View types are kept apart from section numbers even though the values are the same;
     * onCreateViewHolder and onBindViewHolder switch on these, not on sections.
     */
    private static final int ITEM_TYPE_USER = 0;
    private static final int ITEM_TYPE_NO_RESULTS = 1;

    // endregion Constants

    // region Fields

    private final List<Taster> mTasters;

    // endregion Fields

    // region Constructors

    RatedFlavorDetailsViewAdapter(@Nullable List<Taster> tasters) {

        // A null list is allowed and is treated the same as an empty one by every method below.
        mTasters = tasters;

        // The list order sets the display order: taster rows first, then the placeholder section.
        List<Integer> sectionItems = Arrays.asList(
            SECTION_USER,
            SECTION_NO_RESULTS
        );

        setSections(sectionItems);
    }

    // endregion Constructors

    // region Overrides / Event Handlers

    @Override
    protected int getItemCount(int section) {

        // Exactly one section has rows. With 3 tasters, the user section returns 3 and the
        // no-results section falls through to 0. With null or an empty list, the user section
        // returns 0 and the no-results section returns 1.
        switch (section) {
            case SECTION_USER: {

                return mTasters != null
                    ? mTasters.size()
                    : 0;
            }
            case SECTION_NO_RESULTS: {

                if (mTasters == null || mTasters.isEmpty()) {

                    return 1;
                }

                break;
            }
        }

        // Reached for the no-results section when tasters exist, and for any section number not
        // listed above.
        return 0;
    }

    @Override
    protected int getItemViewType(@NonNull Location location) {

        switch (location.mSection) {
            case SECTION_USER: {

                return ITEM_TYPE_USER;
            }
            case SECTION_NO_RESULTS: {

                return ITEM_TYPE_NO_RESULTS;
            }
            default: {

                // An unknown section gives -1, which onCreateViewHolder rejects with an
                // IllegalArgumentException.
                return -1;
            }
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_TYPE_USER: {

                return new BindingViewHolder(inflater.inflate(
                    R.layout.fragment_rated_flavor_details_item_user, parent, false
                ));
            }
            case ITEM_TYPE_NO_RESULTS: {

                return new BindingViewHolder(inflater.inflate(
                    R.layout.common_item_no_results, parent, false
                ));
            }
            default: {

                throw new IllegalArgumentException(
                    "Unsupported viewType"
                );
            }
        }
    }

    @Override
    protected void onBindViewHolder(
        @NonNull BindingViewHolder holder,
        @NonNull Location location) {

        // Dispatches on the holder's view type, so each cast in the configure methods matches the
        // layout inflated for that type.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_USER: {

                configureUserViewHolder(holder, location);

                break;
            }
            case ITEM_TYPE_NO_RESULTS: {

                configureNoResultsViewHolder(holder);

                break;
            }
        }
    }

    // endregion Overrides / Event Handlers

    // region Private Methods

    private void configureUserViewHolder(
        @NonNull BindingViewHolder holder,
        @NonNull Location location) {

        // The cast holds only because ITEM_TYPE_USER holders are always inflated from the user
        // item layout.
        FragmentRatedFlavorDetailsItemUserBinding binding =
            (FragmentRatedFlavorDetailsItemUserBinding) holder.getBinding();

        // If the position is past the end of the list, nothing is bound and the row keeps whatever
        // binding it already had.
        if (mTasters != null && location.mPosition < mTasters.size()) {

            final Taster taster = mTasters.get(location.mPosition);

            Context context = binding.getRoot().getContext();

            // The anonymous subclass captures this row's taster, so a tap reports the taster that
            // was bound, not whatever the row shows after it is recycled.
            RatedFlavorDetailsUserViewModel model = new RatedFlavorDetailsUserViewModel(
                taster,
                taster.getTasterProfileColor(context)) {

                @Override
                public void onSelect(View v) {

                    onSelectTaster(taster);
                }
            };

            binding.setModel(model);

            // Forces the binding to apply now, so a recycled row does not briefly show its
            // previous taster.
            binding.executePendingBindings();
        }
    }

    private void configureNoResultsViewHolder(@NonNull BindingViewHolder holder) {

        CommonItemNoResultsBinding binding =
            (CommonItemNoResultsBinding) holder.getBinding();

        // The message is fixed; only the context is needed to resolve the string resource.
        binding.setModel(new CommonItemNoResultsBindingModel(
            binding.getRoot().getContext(), R.string.rated_flavor_detail_no_results
        ));

        binding.executePendingBindings();
    }

    // endregion Private Methods

    // region Abstract Methods

    protected abstract void onSelectTaster(@NonNull Taster taster);

    // endregion Abstract Methods
}
