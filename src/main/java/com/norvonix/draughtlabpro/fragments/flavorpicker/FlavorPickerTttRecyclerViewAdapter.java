/*
 * Builds a four-section list for choosing a flavor: a "Control" title, one control row, an
 * "Attributes" title, and the training flavors, which the constructor loads once.
 * onQueryStringChange narrows the flavors by matching them against the lower-cased query. While a
 * query is active, both control sections report zero items, and an empty match shows a single
 * no-results row instead. getItemCount and getItemViewType both branch on the section constant and
 * the filtered list, so the two must stay in step. Tapping any bound row calls the abstract
 * onSelectFlavor, which a subclass supplies.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerTttItemPrimaryTitleBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTttPrimaryTitleViewModel;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.Locale;

abstract class FlavorPickerTttRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    private static final int SECTION_CONTROL_TITLE = 0;
    private static final int SECTION_CONTROL = 1;
    private static final int SECTION_FLAVORS_TITLE = 2;
    private static final int SECTION_FLAVORS = 3;

    private static final int ITEM_TYPE_PRIMARY_TITLE = 0;
    private static final int ITEM_TYPE_INDIVIDUAL = 1;
    private static final int ITEM_TYPE_NO_RESULTS = 2;

    /**
     * Used only to mark each bound row with whether that flavor has already been rated.
     */
    private final RatedFlavorCollection mRatedFlavors;
    /**
     * Supplies the flavor shown in the control row. The flavor list itself comes from the training
     * map, not from this one.
     */
    private final FlavorMap mFlavorMap;

    private final ImmutableList<Flavor> mFlavors;
    private ImmutableList<Flavor> mFilteredFlavors;
    private boolean mIsFiltered;

    FlavorPickerTttRecyclerViewAdapter(RatedFlavorCollection ratedFlavors, FlavorMap flavorMap) {
        mRatedFlavors = ratedFlavors;
        mFlavorMap = flavorMap;
        // The constructor waits on getFlavorMapBlocking, so building the adapter blocks until the
        // training map is available. Copying into an ImmutableList keeps the unfiltered source
        // fixed, so clearing a query can restore it as is.
        mFlavors = ImmutableList.copyOf(
            FlavorMapService.Companion.invoke().getFlavorMapBlocking(
                KnownFlavorMapType.Companion.getFlavorMapIdForTraining()
            ).getTrainingFlavors()
        );

        // Starts unfiltered, so the control sections show on first display.
        mFilteredFlavors = mFlavors;
        mIsFiltered = false;
        // The order of this list is the display order, top to bottom.
        setSections(Arrays.asList(
            SECTION_CONTROL_TITLE,
            SECTION_CONTROL,
            SECTION_FLAVORS_TITLE,
            SECTION_FLAVORS
        ));
    }

    void onQueryStringChange(String queryString) {
        // A null or empty query restores the full list and shows the control sections again.
        if (Strings.isNullOrEmpty(queryString)) {
            mFilteredFlavors = mFlavors;
            mIsFiltered = false;
        } else {
            ImmutableList.Builder<Flavor> builder = ImmutableList.builder();
            // The query is lower-cased once, before the loop, and each flavor is tested against
            // that lowered string.
            String queryStringLower = queryString.toLowerCase(Locale.getDefault());

            for(Flavor flavor : mFlavors) {
                if (flavor.matchesQueryRestricted(queryStringLower))
                    builder.add(flavor);
            }

            mFilteredFlavors = builder.build();
            mIsFiltered = true;
        }
        // A full refresh is used because a query can change the item counts of several sections at
        // once.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_CONTROL_TITLE:
            case SECTION_CONTROL:
                // Each control section holds one item, or zero while filtered, which hides both
                // the "Control" title and its row.
                return mIsFiltered ? 0 : 1;

            case SECTION_FLAVORS_TITLE:
                return 1;

            case SECTION_FLAVORS:
                // An empty match still yields one item, for the placeholder row. For example, 0
                // matches gives 1 item and 5 matches gives 5.
                if (mFilteredFlavors.isEmpty())
                    return 1;

                return mFilteredFlavors.size();
        }

        // Any section outside the four constants is empty.
        return 0;
    }

    @Override
    protected int getItemViewType(Location location) {
        switch(location.mSection) {
            case SECTION_CONTROL_TITLE:
            case SECTION_FLAVORS_TITLE:
                return ITEM_TYPE_PRIMARY_TITLE;

            case SECTION_CONTROL:
                return ITEM_TYPE_INDIVIDUAL;

            case SECTION_FLAVORS:
                // This must mirror getItemCount: when the list is empty, its single row gets the
                // no-results type, so nothing indexes into the empty list.
                if (mFilteredFlavors.isEmpty())
                    return ITEM_TYPE_NO_RESULTS;

                return ITEM_TYPE_INDIVIDUAL;
        }

        return -1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_PRIMARY_TITLE: {
                return new BindingViewHolder(layoutInflater.inflate(R.layout.fragment_flavor_picker_ttt_item_primary_title, parent, false));
            }

            case ITEM_TYPE_INDIVIDUAL: {
                return new BindingViewHolder(layoutInflater.inflate(R.layout.fragment_flavor_picker_secondary_item_individual, parent, false));
            }

            case ITEM_TYPE_NO_RESULTS: {
                return new BindingViewHolder(layoutInflater.inflate(R.layout.fragment_flavor_picker_ttt_item_no_results, parent, false));
            }
        }

        // Reached only for a type that getItemViewType never returns, such as the -1 for an
        // unknown section.
        throw new IllegalArgumentException("Unsupported viewType");
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        // No-results rows are not bound here, so their inflated layout is shown without a model.
        switch(holder.getItemViewType()) {
            case ITEM_TYPE_PRIMARY_TITLE: {
                configurePrimaryTitleViewHolder(holder, location);
                break;
            }

            case ITEM_TYPE_INDIVIDUAL: {
                configureIndividualViewHolder(holder, location);
                break;
            }
        }
    }

    protected abstract void onSelectFlavor(Flavor flavor);

    private void configurePrimaryTitleViewHolder(final BindingViewHolder holder, Location location) {
        FragmentFlavorPickerTttItemPrimaryTitleBinding binding =
            (FragmentFlavorPickerTttItemPrimaryTitleBinding)holder.getBinding();

        // Only the two title sections reach here, so any section other than the control title is
        // labeled "Attributes".
        String title = location.mSection == SECTION_CONTROL_TITLE ? "Control" : "Attributes";

        binding.setModel(
            new FlavorPickerTttPrimaryTitleViewModel(
                binding.getRoot().getContext(), title
            )
        );

        binding.executePendingBindings();
    }

    private void configureIndividualViewHolder(final BindingViewHolder holder, Location location) {
        FragmentFlavorPickerSecondaryItemIndividualBinding binding =
            (FragmentFlavorPickerSecondaryItemIndividualBinding)holder.getBinding();

        // The control row always shows the flavor map's control flavor. Other rows index the
        // filtered list by position, which stays within its size because getItemCount returned
        // that size.
        final Flavor flavor = (location.mSection == SECTION_CONTROL) ?
            mFlavorMap.getKnownControlFlavor() : mFilteredFlavors.get(location.mPosition);

        // The overridden onSelectAction captures this row's flavor and forwards it to the
        // adapter's onSelectFlavor.
        binding.setModel(new FlavorPickerSecondaryIndividualViewModel(
            flavor, true, mRatedFlavors.hasRatedFlavor(flavor)
        ) {

            @Override
            public void onSelectAction() { FlavorPickerTttRecyclerViewAdapter.this.onSelectFlavor(flavor); }

        });

        // Applies the new model right away, so a recycled view does not briefly show the previous
        // row's data.
        binding.executePendingBindings();
    }

}
