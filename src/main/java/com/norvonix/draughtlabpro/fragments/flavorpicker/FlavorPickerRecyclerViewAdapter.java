/*
 * Adapter for the flavor grid, with two sections: a single title row naming the category, then one
 * row per root flavor. The sectioned base class maps adapter positions to Location values (section
 * plus position within the section), and these drive row counts, view types and binding. A tap on
 * a flavor row goes to the abstract onSelectFlavor, which the owning fragment supplies. isFullRow
 * lets the grid layout stretch the title across all columns.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerItemPrimaryBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerItemTitleBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerPrimaryViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerTitleViewModel;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Abstract so the fragment that creates it decides what a flavor tap does.
 */
abstract class FlavorPickerRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    // region Private Static Final Fields
    private static final int SECTION_TITLE = 0;
    /**
     * Section ids and view types share values but are used separately: sections for counts and
     * locations, view types for creating and binding holders.
     */
    private static final int SECTION_PRIMARY = 1;
    private static final int ITEM_TYPE_TITLE = 0;
    private static final int ITEM_TYPE_PRIMARY = 1;
    // endregion Private Static Final Fields

    // region Private Fields
    private final Flavor.Category mFlavorCategory;
    private final ImmutableList<Flavor> mFlavors;
    // endregion Private Fields

    // region Constructors
    FlavorPickerRecyclerViewAdapter(Flavor.Category flavorCategory, ImmutableList<Flavor> flavors) {
        super();

        mFlavorCategory = flavorCategory;
        mFlavors = flavors;

        // Sections are listed title first, then the flavors.
        setSections(Arrays.asList(SECTION_TITLE, SECTION_PRIMARY));
    }
    // endregion Constructors

    // region SectionedRecyclerViewAdapter Methods
    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_TITLE:
                return 1;
            case SECTION_PRIMARY:
                // For example, 12 root flavors plus the title give 13 rows in total.
                return mFlavors.size();
            default:
                return 0;
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        // An unknown section keeps -1, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        int viewType = -1;
        switch (location.mSection) {
            case SECTION_TITLE:
                viewType = ITEM_TYPE_TITLE;
                break;
            case SECTION_PRIMARY:
                viewType = ITEM_TYPE_PRIMARY;
                break;
        }
        return viewType;
    }
    // endregion SectionedRecyclerViewAdapter Methods

    // region RecyclerView.Adapter Methods
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());

        BindingViewHolder holder;
        switch (viewType) {
            case ITEM_TYPE_TITLE: {
                View view = inflator.inflate(R.layout.fragment_flavor_picker_item_title, parent, false);
                holder = new BindingViewHolder(view);
            }
            break;
            case ITEM_TYPE_PRIMARY: {
                View view = inflator.inflate(R.layout.fragment_flavor_picker_item_primary, parent, false);
                holder = new BindingViewHolder(view);
            }
            break;
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        // Dispatches on the holder's own view type, which matches the layout it was inflated with
        // in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_TITLE:
                configureTitleViewHolder(holder);
                break;
            case ITEM_TYPE_PRIMARY:
                configurePrimaryViewHolder(holder, location);
                break;
        }
    }
    // endregion RecyclerView.Adapter Methods

    // region Abstract Methods
    protected abstract void onSelectFlavor(Flavor flavor);
    // endregion Abstract Methods

    // region Package Methods
    boolean isFullRow(int position) {
        Location location = positionToLocation(position);
        // A position that does not resolve to a location gives null here and is treated as a
        // normal single cell.
        return location != null && location.mSection == SECTION_TITLE;
    }
    // endregion Package Methods

    // region Private Methods
    private void configureTitleViewHolder(final BindingViewHolder holder) {
        // The cast relies on the title layout producing this binding type.
        FragmentFlavorPickerItemTitleBinding binding = (FragmentFlavorPickerItemTitleBinding) holder.getBinding();

        FlavorPickerTitleViewModel model = null;
        // Each of the four categories picks its own title string for the header.
        switch (mFlavorCategory) {
            case VISUAL:
                model = new FlavorPickerTitleViewModel(R.string.flavor_category_visual_title);
                break;
            case AROMA:
                model = new FlavorPickerTitleViewModel(R.string.flavor_category_aromas_title);
                break;
            case TASTE:
                model = new FlavorPickerTitleViewModel(R.string.flavor_category_tastes_title);
                break;
            case MOUTHFEEL:
                model = new FlavorPickerTitleViewModel(R.string.flavor_category_mouthfeel_title);
                break;
        }
        binding.setModel(model);
        // Applies the model now rather than on a later frame, so a recycled row shows its new
        // content right away.
        binding.executePendingBindings();
    }

    private void configurePrimaryViewHolder(final BindingViewHolder holder, Location location) {
        FragmentFlavorPickerItemPrimaryBinding binding = (FragmentFlavorPickerItemPrimaryBinding) holder.getBinding();

        // The position within the flavor section is used directly as the index into mFlavors.
        final Flavor flavor = mFlavors.get(location.mPosition);

        // The view model captures this row's flavor, so a tap reports the right flavor even after
        // the holder is recycled.
        binding.setModel(new FlavorPickerPrimaryViewModel(binding.getRoot().getContext(), flavor) {
            // region Public Methods
            @Override
            public void onSelect(View view) {
                FlavorPickerRecyclerViewAdapter.this.onSelectFlavor(flavor);
            }
            // endregion Public Methods
        });
        binding.executePendingBindings();
    }
    // endregion Private Methods
}
