package com.norvonix.draughtlabpro.fragments.training.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingAttributeSelectorItemAttributeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingAttributeSelectorItemHeaderBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorAttributeViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeSelectorHeaderViewModel;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter for the recyclerview contained in the TrainingRatingAttributeSelectorFragment.
 */
abstract class TrainingRatingAttributeSelectorRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /** The training rating that is being created */
    private final TrainingRating mTrainingRating;
    /** The flavor map to use to build the TrainingRatingAttributeSelectorAttributeViewModel */
    private final FlavorMap mFlavorMap;
    /** The training flavors to display as item rows */
    private final ImmutableList<Flavor> mFlavors;

    /** Section id for the control header */
    private static final int SECTION_CONTROL_HEADER = 1;
    /** Section id for the 'Control' item */
    private static final int SECTION_CONTROL = 2;
    /** Section id for the attributes header */
    private static final int SECTION_ATTRIBUTE_HEADER = 3;
    /** Section id for the available attribute items */
    private static final int SECTION_ATTRIBUTES = 4;

    /** View type for generating a header item */
    private static final int ITEM_TYPE_HEADER = 1;
    /** View type for generating an attribute item */
    private static final int ITEM_TYPE_ATTRIBUTE = 2;

    /**
     * Creates a new instance of a TrainingRatingAttributeSelectorRecyclerViewAdapter
     *
     * @param trainingRating The training rating that is being created.
     * @param flavorMap The flavor map to use to build the TrainingRatingAttributeSelectorAttributeViewModel
     */
    TrainingRatingAttributeSelectorRecyclerViewAdapter(TrainingRating trainingRating, FlavorMap flavorMap) {

        // Rows are laid out as control header, control row, attributes header, then one row per
        // training flavor; each of the first three sections always holds exactly one row.
        mTrainingRating = trainingRating;

        mFlavorMap = flavorMap;
        // copyOf freezes the row order so positions stay stable, and rejects null entries with a
        // NullPointerException.
        mFlavors = ImmutableList.copyOf(FlavorMapService.Companion.invoke().getFlavorMapBlocking(KnownFlavorMapType.Companion.getFlavorMapIdForTraining()).getTrainingFlavors());

        // Build the sections and items
        setSections(Arrays.asList(
                SECTION_CONTROL_HEADER,
                SECTION_CONTROL,
                SECTION_ATTRIBUTE_HEADER,
                SECTION_ATTRIBUTES
        ));
    }

    @Override
    protected int getItemCount(int section) {

        switch (section) {
            case SECTION_CONTROL_HEADER:
                return 1;

            case SECTION_CONTROL:
                return 1;

            case SECTION_ATTRIBUTE_HEADER:
                return 1;

            case SECTION_ATTRIBUTES:
                // An empty training flavor list leaves the attributes header with no rows beneath
                // it.
                return mFlavors.size();

            default:
                return 0;
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_CONTROL_HEADER:
                return ITEM_TYPE_HEADER;

            case SECTION_CONTROL:
                return ITEM_TYPE_ATTRIBUTE;

            case SECTION_ATTRIBUTE_HEADER:
                return ITEM_TYPE_HEADER;

            case SECTION_ATTRIBUTES:
                return ITEM_TYPE_ATTRIBUTE;

            default:
                // An unknown section yields -1, which onCreateViewHolder rejects.
                return -1;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Viewholder creation -- each viewType is different
        BindingViewHolder vh;

        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                vh = new BindingViewHolder(inflater.inflate(R.layout.fragment_training_rating_attribute_selector_item_header, parent, false));
                break;

            case ITEM_TYPE_ATTRIBUTE:
                vh = new BindingViewHolder(inflater.inflate(R.layout.fragment_training_rating_attribute_selector_item_attribute, parent, false));
                break;

            default:
                // Only header and attribute types exist; anything else, including -1, ends here.
                throw new IllegalArgumentException("Unsupported viewType");
        }

        return vh;
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        // Holders only come from onCreateViewHolder, which throws for any other type, so no other
        // case reaches this switch.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder, location);
                break;

            case ITEM_TYPE_ATTRIBUTE:
                configureAttributeViewHolder(holder, location);
                break;
        }
    }

    /**
     * Utility method for setting up a header viewholder item
     *
     * @param holder The viewholder to be configured
     * @param location The section/position location of the viewholder item
     */
    private void configureHeaderViewHolder(final BindingViewHolder holder, Location location) {
        FragmentTrainingRatingAttributeSelectorItemHeaderBinding binding =
                (FragmentTrainingRatingAttributeSelectorItemHeaderBinding) holder.getBinding();
        // Both header sections share one layout; only the title string differs.
        binding.setModel(new TrainingRatingAttributeSelectorHeaderViewModel(
                location.mSection == SECTION_CONTROL_HEADER
                        ? R.string.training_rating_attribute_selector_control_title
                        : R.string.training_rating_attribute_selector_attributes_title
        ));

        // Applying the binding now keeps a recycled row from briefly showing its previous model.
        binding.executePendingBindings();
    }

    /**
     * Utility method for setting up a attribute viewholder item
     *
     * @param holder The viewholder to be configured
     * @param location The section/position location of the viewholder item
     */
    private void configureAttributeViewHolder(final BindingViewHolder holder, Location location) {
        FragmentTrainingRatingAttributeSelectorItemAttributeBinding binding =
                (FragmentTrainingRatingAttributeSelectorItemAttributeBinding) holder.getBinding();

        // Find any training rating attributes that use this flavor
        List<Integer> numbers = new ArrayList<>();
        // The control row shows the map's known control flavor; other rows index mFlavors by their
        // position within the attributes section.
        Flavor flavor = location.mSection == SECTION_CONTROL ? mFlavorMap.getKnownControlFlavor() : mFlavors.get(location.mPosition);

        // numbers holds 1-based attribute positions, e.g. attributes 0 and 2 using this flavor
        // give [1, 3]. Objects.equal matches two nulls, so a null flavor counts attributes that
        // have no flavor.
        for (int i = 0; i < mTrainingRating.mAttributes.size(); i++) {
            if (Objects.equal(mTrainingRating.mAttributes.get(i).getFlavor(), flavor)) {
                numbers.add(i + 1);
            }
        }

        // Selection is forwarded to selectFlavor, which the creating fragment implements.
        binding.setModel(new TrainingRatingAttributeSelectorAttributeViewModel(binding.getRoot().getContext(), flavor, numbers) {
            @Override
            public void onSelect(View view) {
                selectFlavor(flavor);
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Called when a flavor is selected.
     *
     * @param flavor The flavor selected
     */
    protected abstract void selectFlavor(Flavor flavor);
}
