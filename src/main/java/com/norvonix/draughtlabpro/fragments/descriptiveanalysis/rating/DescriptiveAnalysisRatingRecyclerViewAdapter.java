/*
 * Lays out a rating as ordered sections: brand header, one row per attribute, comment, bottom
 * padding and a loading row. With a null rating only the loading section has an item, and with a
 * rating the loading section is empty. Each section maps to one view type, which picks the layout
 * and the binding cast used to fill it. Attribute changes and brand image taps are reported
 * through two abstract methods that the owner implements, while comment edits are written straight
 * into the rating.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.rating;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.CommonItemRatingCommentBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttributeScaled;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.descriptiveanalysis.rating.DescriptiveAnalysisRatingAttributeScaledBindingModel;

import java.util.Arrays;

abstract class DescriptiveAnalysisRatingRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    // region Constants

    private static final int SECTION_HEADER = 0;
    private static final int SECTION_ATTRIBUTES = 1;
    private static final int SECTION_BOTTOM_PADDING = 2;
    private static final int SECTION_LOADING = 3;
    private static final int SECTION_COMMENTS = 4;

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_FLAVOR_OTHER_SCALE = 1;
    private static final int ITEM_TYPE_BOTTOM_PADDING = 2;
    private static final int ITEM_TYPE_LOADING = 3;
    private static final int ITEM_TYPE_COMMENTS = 4;

    // endregion

    // region Members

    private final DescriptiveAnalysisRating mRating;
    /**
     * Passed to the header model together with the rating's brand, blind, batch, sample and tag
     * data.
     */
    private final int mIndex;

    // endregion

    // region Constructor

    DescriptiveAnalysisRatingRecyclerViewAdapter(DescriptiveAnalysisRating rating, int index) {
        mRating = rating;
        mIndex = index;
        // Display order comes from this list, not from the numeric ids. For example, comments (4)
        // appear before bottom padding (2).
        setSections(Arrays.asList(SECTION_HEADER, SECTION_ATTRIBUTES, SECTION_COMMENTS, SECTION_BOTTOM_PADDING, SECTION_LOADING));
    }

    // endregion

    // region SectionedBaseAdapter

    protected int getItemCount(int section) {
        // Example: a null rating gives one row, the spinner. A rating with 3 attributes gives 1
        // header + 3 attributes + 1 comment + 1 padding + 0 loading = 6 rows.
        if (mRating == null) {
            return section == SECTION_LOADING ? 1 : 0;
        }

        switch(section) {
            case SECTION_ATTRIBUTES:
                return mRating.getAttributes().size();
            case SECTION_HEADER:
            case SECTION_COMMENTS:
            case SECTION_BOTTOM_PADDING:
                return 1;
            default:
                return 0;
        }
    }

    protected int getItemViewType(Location location) {
        // An unknown section yields -1, which onCreateViewHolder rejects with an exception.
        switch (location.mSection) {
            case SECTION_HEADER:
                return ITEM_TYPE_HEADER;
            case SECTION_ATTRIBUTES:
                return ITEM_TYPE_FLAVOR_OTHER_SCALE;
            case SECTION_BOTTOM_PADDING:
                return ITEM_TYPE_BOTTOM_PADDING;
            case SECTION_LOADING:
                return ITEM_TYPE_LOADING;
            case SECTION_COMMENTS:
                return ITEM_TYPE_COMMENTS;
            default:
                return -1;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch(viewType) {
            case ITEM_TYPE_HEADER:
                // Each layout must match the binding class that the configure methods cast
                // holder.getBinding() to.
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_brand_header, parent, false));
            case ITEM_TYPE_FLAVOR_OTHER_SCALE:
                return new BindingViewHolder(inflater.inflate(R.layout.fragment_descriptive_analysis_rating_item_attribute_scaled, parent, false));
            case ITEM_TYPE_BOTTOM_PADDING:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_padding, parent, false));
            case ITEM_TYPE_LOADING:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));
            case ITEM_TYPE_COMMENTS:
                return new BindingViewHolder(inflater.inflate(R.layout.common_item_rating_comment, parent, false));
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    @Override
    protected void onBindViewHolder(final BindingViewHolder holder, Location location) {
        // Padding and loading rows have no data, so they fall through without binding.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;
            case ITEM_TYPE_FLAVOR_OTHER_SCALE:
                configureOtherScaleViewHolder(holder, location);
                break;
            case ITEM_TYPE_COMMENTS:
                configureCommentsViewHolder(holder);
                break;
            default:
                break;
        }
    }

    // endregion

    // region Methods

    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        CommonItemBrandHeaderBinding binding = (CommonItemBrandHeaderBinding)holder.getBinding();
        if (mRating != null) {
            binding.setModel(new CommonItemBrandHeaderBindingModel(binding.getRoot().getContext(), mRating.getBrand(), mRating.getBlind(), mRating.getHideTags(), mIndex, mRating.getBatch(), mRating.getSampleId(), mRating.getTags(), false) {
                @Override
                public void onBrandImageClicked() {
                    // The tap is forwarded to the owner's showImageOverlay with the brand image.
                    DescriptiveAnalysisRatingRecyclerViewAdapter.this.showImageOverlay(mRating.getBrand().getImage());
                }
            });
            binding.executePendingBindings();
        }
    }

    private void configureOtherScaleViewHolder(final BindingViewHolder holder, final Location location) {
        FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding binding = (FragmentDescriptiveAnalysisRatingItemAttributeScaledBinding)holder.getBinding();
        if (mRating != null) {
            // Assumes every attribute in the list is a RatedAttributeScaled. location.mPosition is
            // the row's index within the attributes section.
            RatedAttributeScaled attribute = (RatedAttributeScaled) mRating.getAttributes().get(location.mPosition);
            if (attribute != null) {
                binding.setModel(new DescriptiveAnalysisRatingAttributeScaledBindingModel(binding.getRoot().getContext(), attribute) {
                    @Override
                    public void onAttributeChanged(RatedAttributeScaled attribute) {
                        // The fragment's override invalidates its options menu, which updates the
                        // Done and Next test states.
                        DescriptiveAnalysisRatingRecyclerViewAdapter.this.onAttributeChanged(attribute);
                    }
                });
                binding.executePendingBindings();
            }
        }
    }

    private void configureCommentsViewHolder(final BindingViewHolder holder) {
        CommonItemRatingCommentBinding binding = (CommonItemRatingCommentBinding) holder.getBinding();
        if (mRating != null) {
            binding.setModel(new CommonItemRatingCommentBindingModel(mRating.getComment()) {
                @Override
                public void onCommentChange(CharSequence s, int start, int before, int count) {
                    // Comparing first skips writing when the text matches the stored comment, for
                    // example when the field is filled with the existing value.
                    if (!mRating.getComment().contentEquals(s)) {
                        mRating.setComment(s.toString());
                    }
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * Implemented by the owning fragment to show an enlarged image.
     */
    protected abstract void showImageOverlay(Uri uri);

    /**
     * Called after an attribute row's model reports a change.
     */
    protected abstract void onAttributeChanged(RatedAttributeScaled attribute);

    // endregion

}
