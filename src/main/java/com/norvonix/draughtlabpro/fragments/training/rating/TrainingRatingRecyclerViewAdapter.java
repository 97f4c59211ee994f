package com.norvonix.draughtlabpro.fragments.training.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingItemAttributeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingRatingItemHeaderBinding;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRatingAttribute;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingAttributeViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.rating.TrainingRatingHeaderViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Adapter displaying the rating of the current training.
 * The list is sectioned in 3 different sections: a loading placeholder displayed until the rating
 * is available, the header of the rating, and the list of rated attributes.
 * <p/>
 * In order to handle attribute selection, abstract method {@link #selectAttribute(int)}
 * should be implemented.
 * <p/>
 */
abstract class TrainingRatingRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /* Sections identifiers list */
    private static final int SECTION_LOADING = 0;
    /**
     * Section identifiers are the values that getItemCount and getItemViewType switch on, so these
     * three must stay distinct.
     */
    private static final int SECTION_HEADER = 1;
    private static final int SECTION_ATTRIBUTES = 2;

    /* Items view types */
    private static final int ITEM_TYPE_LOADING = 0;
    /**
     * View types are separate from section ids; onCreateViewHolder accepts only these three
     * values.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_ATTRIBUTE = 2;

    /* Model elements */
    private final TrainingRating mTrainingRating;

    /* Constructors */
    TrainingRatingRecyclerViewAdapter(TrainingRating rating) {
        /* Initialize training rating */
        mTrainingRating = rating;

        /* Initialize sections */
        List<Integer> sections = Arrays.asList(SECTION_LOADING, SECTION_HEADER, SECTION_ATTRIBUTES);
        // These are the same section identifiers the switches below test; any id not in this list
        // is never asked for.
        this.setSections(sections);
    }

    @Override
    protected int getItemCount(int section) {
        // The loading and header counts always add up to one. The rating is final, so an adapter
        // shows either the placeholder or header plus attributes for its whole life, never both.
        switch (section) {
            case SECTION_LOADING:
                /* Display a loading until rating is loaded */
                return mTrainingRating != null ? 0 : 1;
            case SECTION_HEADER:
                /* Header is displayed only if a rating is defined */
                return mTrainingRating == null ? 0 : 1;
            case SECTION_ATTRIBUTES:
                /* Display rated attributes */
                return mTrainingRating != null ? mTrainingRating.mAttributes.size() : 0;
            default:
                /* Nothing to display */
                return 0;
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            case SECTION_LOADING:
                /* Only a loading element is displayed */
                return ITEM_TYPE_LOADING;
            case SECTION_HEADER:
                /* Only header element is displayed */
                return ITEM_TYPE_HEADER;
            case SECTION_ATTRIBUTES:
                /* All element are the same type */
                return ITEM_TYPE_ATTRIBUTE;
            // -1 matches no case in onCreateViewHolder, which would throw for it.
            default:
                /* Nothing to display */
                return -1;
        }
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Must stay in step with getItemViewType; an unknown type throws instead of showing an
        // empty row.
        switch (viewType) {
            case ITEM_TYPE_LOADING:
                /* Create simple placeholder */
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));
            case ITEM_TYPE_HEADER:
                /* Create header view holder */
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_rating_item_header, parent, false));
            case ITEM_TYPE_ATTRIBUTE:
                /* Create attribute holder */
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_rating_item_attribute, parent, false));
            default:
                /* Nothing to display */
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, final Location location) {
        /* Configure holder content link */
        switch (holder.getItemViewType()) {
            // The loading placeholder has no binding to fill, so it has no case and is shown as
            // inflated.
            case ITEM_TYPE_HEADER:
                /* Configure header location */
                this.configureHeaderViewHolder(holder);
                break;
            case ITEM_TYPE_ATTRIBUTE:
                /* Configure attribute location */
                this.configureAttributeViewHolder(holder, location);
                break;
        }
    }

    /**
     * Configure header content into view holder.
     *
     * @param holder view holder to configure
     */
    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        // This cast holds only because ITEM_TYPE_HEADER always inflates the header layout above.
        final FragmentTrainingRatingItemHeaderBinding binding = (FragmentTrainingRatingItemHeaderBinding) holder.getBinding();

        // Setup header view model
        if (mTrainingRating != null) {
            binding.setModel(new TrainingRatingHeaderViewModel(mTrainingRating));
            // Applies the new model now rather than on the next frame, so a recycled holder does
            // not briefly show the previous item.
            binding.executePendingBindings();
        }
    }

    /**
     * Configure attribute item content into view holder.
     *
     * @param holder   view holder to configure
     * @param location represent current item location
     */
    private void configureAttributeViewHolder(final BindingViewHolder holder, final Location location) {
        final FragmentTrainingRatingItemAttributeBinding binding = (FragmentTrainingRatingItemAttributeBinding) holder.getBinding();

        if (mTrainingRating != null) {
            // mPosition is relative to the attributes section, so it indexes mAttributes directly.
            final TrainingRatingAttribute attribute = mTrainingRating.mAttributes.get(location.mPosition);
            binding.setModel(new TrainingRatingAttributeViewModel(binding.getRoot().getContext(), attribute, location.mPosition) {
                @Override
                public void onSelect(View view) {
                    // Reports the position captured at bind time; a rebind creates a new view
                    // model with the new position.
                    TrainingRatingRecyclerViewAdapter.this.selectAttribute(location.mPosition);
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Call when an attribute have been selected by user.
     *
     * @param position selected item position
     */
    protected abstract void selectAttribute(int position);

}
