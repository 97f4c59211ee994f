/*
 * Displays one taster's results from a describe tasting as a sectioned RecyclerView list: a brand
 * header, an optional exclude toggle, then a header row and the rated flavors for each of the
 * visual, aroma, taste and mouthfeel categories, then bottom padding. The constructor fixes the
 * section order and narrows each category's individual results to those the taster took part in.
 * getItemCount sizes each section from those lists and the display mode. getItemViewType picks a
 * row layout from the section and, for flavor rows, the flavor's data type. onBindViewHolder then
 * dispatches on that view type to a configure method, which wraps the matching result in a view
 * model; subclasses supply the image overlay and exclude callbacks.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.CommonItemBrandHeaderBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemExcludeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorColorScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeIndividualResultsItemFlavorStringScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeRatingItemCategoryHeaderBinding;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemBrandHeaderBindingModel;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayMode;
import com.norvonix.draughtlabpro.fragments.common.tastings.TastingDisplayState;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.describe.rating.DescribeRatingCategoryHeaderViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsExcludeViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorColorScaleViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorStringScaleViewModel;
import com.norvonix.draughtlabpro.viewmodels.describe.results.DescribeIndividualResultsFlavorViewModel;
import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

/**
 * Abstract so that the hosting screen decides what happens on a brand image click and on exclude
 * changes, through the three hooks at the end of the class.
 */
abstract class DescribeIndividualResultsRecyclerViewAdapter
        extends SectionedRecyclerViewAdapter<BindingViewHolder> {

    /**
     * Section ids, passed to setSections and used as switch keys in getItemCount, getItemViewType
     * and the configure methods. Each id must stay distinct, or a switch would send two sections
     * to the same branch.
     */
    private static final int SECTION_HEADER = 0;
    private static final int SECTION_EXCLUDE = 1;
    private static final int SECTION_VISUAL_CATEGORY = 2;
    private static final int SECTION_VISUAL = 3;
    private static final int SECTION_AROMA_CATEGORY = 4;
    private static final int SECTION_AROMA = 5;
    private static final int SECTION_TASTE_CATEGORY = 6;
    private static final int SECTION_TASTE = 7;
    private static final int SECTION_MOUTHFEEL_CATEGORY = 8;
    private static final int SECTION_MOUTHFEEL = 9;
    private static final int SECTION_BOTTOM_PADDING = 10;

    /**
     * View types, kept separate from section ids because the four category header sections share
     * one type. Each flavor section's rows can be any of three types, chosen by data type.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_EXCLUDE = 1;
    private static final int ITEM_TYPE_CATEGORY_HEADER = 2;
    private static final int ITEM_TYPE_FLAVOR = 3;
    private static final int ITEM_TYPE_FLAVOR_COLOR_SCALE = 4;
    private static final int ITEM_TYPE_FLAVOR_STRING_SCALE = 5;
    private static final int ITEM_TYPE_BOTTOM_PADDING = 6;

    /**
     * Supplies the brand, batch id, sample id and tags shown in the header row.
     */
    private final DescribeResults mResults;

    /**
     * Visual results containing mTaster, built once in the constructor as an immutable copy; a row
     * position in SECTION_VISUAL indexes this list directly.
     */
    private final ImmutableList<RatedFlavorResults> mVisuals;

    private final ImmutableList<RatedFlavorResults> mAromas;

    private final ImmutableList<RatedFlavorResults> mTastes;

    private final ImmutableList<RatedFlavorResults> mMouthfeels;

    /**
     * Its mode decides whether the exclude row appears, and its showBrand and showBatchAndTags
     * flags drive the header.
     */
    private final TastingDisplayState mDisplayState;

    /**
     * The taster whose results are listed: used to filter the category lists, to seed the exclude
     * toggle and, by id, in the scale view models.
     */
    private final Taster mTaster;

    DescribeIndividualResultsRecyclerViewAdapter(
            final DescribeResults results,
            final Taster taster,
            final TastingDisplayState displayState) {
        mResults = results;
        mTaster = taster;
        mDisplayState = displayState;

        // The order of this list is the on-screen order of the sections, top to bottom.
        setSections(Arrays.asList(
                SECTION_HEADER,
                SECTION_EXCLUDE,
                SECTION_VISUAL_CATEGORY,
                SECTION_VISUAL,
                SECTION_AROMA_CATEGORY,
                SECTION_AROMA,
                SECTION_TASTE_CATEGORY,
                SECTION_TASTE,
                SECTION_MOUTHFEEL_CATEGORY,
                SECTION_MOUTHFEEL,
                SECTION_BOTTOM_PADDING
        ));

        // Keeps a flavor result only if its mTasters contains a taster equal to mTaster under
        // Objects.equal. Example: tasters [A, B] with mTaster B keeps the entry, while [A] drops
        // it. A null entry is checked against an empty list and so is always dropped. The other
        // three categories below use the same rule.
        mVisuals = FluentIterable.from(results.getVisuals().mIndividual)
                .filter(flavor ->
                        FluentIterable
                                .from(flavor != null ? flavor.mTasters : ImmutableList.<Taster>of())
                                .anyMatch(tastings -> Objects.equal(mTaster, tastings)))
                .toList();

        mAromas = FluentIterable.from(results.getAromas().mIndividual)
                .filter(flavor ->
                        FluentIterable
                                .from(flavor != null ? flavor.mTasters : ImmutableList.<Taster>of())
                                .anyMatch(tastings -> Objects.equal(mTaster, tastings)))
                .toList();

        mTastes = FluentIterable.from(results.getTastes().mIndividual)
                .filter(flavor ->
                        FluentIterable
                                .from(flavor != null ? flavor.mTasters : ImmutableList.<Taster>of())
                                .anyMatch(tastings -> Objects.equal(mTaster, tastings)))
                .toList();

        mMouthfeels = FluentIterable.from(results.getMouthfeels().mIndividual)
                .filter(flavor ->
                        FluentIterable
                                .from(flavor != null ? flavor.mTasters : ImmutableList.<Taster>of())
                                .anyMatch(tastings -> Objects.equal(mTaster, tastings)))
                .toList();
    }

    /**
     * Header, padding and the four category header sections always have one row, so a category
     * title shows even when the taster rated nothing in it. Flavor sections have one row per
     * filtered result.
     */
    @Override
    protected int getItemCount(int section) {
        switch (section) {
            case SECTION_HEADER:
            case SECTION_BOTTOM_PADDING:
            case SECTION_VISUAL_CATEGORY:
            case SECTION_AROMA_CATEGORY:
            case SECTION_TASTE_CATEGORY:
            case SECTION_MOUTHFEEL_CATEGORY:
                return 1;
            case SECTION_EXCLUDE:
                // Example: in MY_RESULTS mode this section has 0 rows and the exclude toggle is
                // hidden. In any other mode it has 1 row.
                return (mDisplayState.getMode() != TastingDisplayMode.MY_RESULTS) ? 1 : 0;
            case SECTION_VISUAL:
                return mVisuals.size();
            case SECTION_AROMA:
                return mAromas.size();
            case SECTION_TASTE:
                return mTastes.size();
            case SECTION_MOUTHFEEL:
                return mMouthfeels.size();
            default:
                return 0;
        }
    }

    /**
     * For flavor sections the type depends on the data type of the flavor at that position.
     * mPosition stays within the list because getItemCount reported the list size for that
     * section.
     */
    @Override
    protected int getItemViewType(final Location location) {
        switch (location.mSection) {
            case SECTION_HEADER:
                return ITEM_TYPE_HEADER;
            case SECTION_EXCLUDE:
                return ITEM_TYPE_EXCLUDE;
            case SECTION_VISUAL_CATEGORY:
            case SECTION_AROMA_CATEGORY:
            case SECTION_TASTE_CATEGORY:
            case SECTION_MOUTHFEEL_CATEGORY:
                return ITEM_TYPE_CATEGORY_HEADER;
            case SECTION_VISUAL:
                return getItemViewTypeByDataType(mVisuals.get(location.mPosition)
                        .mFlavor.getDataType());
            case SECTION_AROMA:
                return getItemViewTypeByDataType(mAromas.get(location.mPosition)
                        .mFlavor.getDataType());
            case SECTION_TASTE:
                return getItemViewTypeByDataType(mTastes.get(location.mPosition)
                        .mFlavor.getDataType());
            case SECTION_MOUTHFEEL:
                return getItemViewTypeByDataType(mMouthfeels.get(location.mPosition)
                        .mFlavor.getDataType());
            case SECTION_BOTTOM_PADDING:
                return ITEM_TYPE_BOTTOM_PADDING;
            default:
                // An unknown section gives -1, which onCreateViewHolder rejects by throwing.
                return -1;
        }
    }

    /**
     * Maps a flavor's data type to a row layout. STRING_SCALE and COLOR_SCALE get their own
     * layouts, and any other data type falls back to the plain flavor row. A null data type would
     * throw NullPointerException, since Java cannot switch on a null enum.
     */
    private int getItemViewTypeByDataType(final Flavor.DataType dataType) {
        switch (dataType) {
            case STRING_SCALE:
                return ITEM_TYPE_FLAVOR_STRING_SCALE;
            case COLOR_SCALE:
                return ITEM_TYPE_FLAVOR_COLOR_SCALE;
            default:
                return ITEM_TYPE_FLAVOR;
        }
    }

    /**
     * Inflates one layout per view type without attaching it, because the RecyclerView attaches
     * item views itself. BindingViewHolder then exposes the layout's binding to the configure
     * methods.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.common_item_brand_header, parent, false));
            case ITEM_TYPE_EXCLUDE:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.fragment_describe_individual_results_item_exclude,
                                parent, false));
            case ITEM_TYPE_CATEGORY_HEADER:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.fragment_describe_rating_item_category_header,
                                parent, false));
            case ITEM_TYPE_FLAVOR:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.fragment_describe_individual_results_item_flavor,
                                parent, false));
            case ITEM_TYPE_FLAVOR_COLOR_SCALE:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.fragment_describe_individual_results_item_flavor_color_scale,
                                parent, false));
            case ITEM_TYPE_FLAVOR_STRING_SCALE:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.fragment_describe_individual_results_item_flavor_string_scale,
                                parent, false));
            // The padding row gets no model: onBindViewHolder has no case for it, so the layout is
            // shown as inflated.
            case ITEM_TYPE_BOTTOM_PADDING:
                return new BindingViewHolder(inflater
                        .inflate(R.layout.common_item_padding, parent, false));
            default:
                // Reached only for view types this class never returns, such as the -1 from an
                // unknown section.
                throw new IllegalArgumentException("Unsupported viewType");
        }
    }

    /**
     * Dispatches on the holder's view type rather than on the section, so the binding cast in each
     * configure method matches the layout inflated for that type. Types with no case, such as
     * bottom padding, bind nothing.
     */
    @Override
    protected void onBindViewHolder(final BindingViewHolder holder,
                                    final Location location) {
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_HEADER:
                configureHeaderViewHolder(holder);
                break;
            case ITEM_TYPE_EXCLUDE:
                configureExcludeViewHolder(holder);
                break;
            case ITEM_TYPE_CATEGORY_HEADER:
                configureCategoryHeaderViewHolder(holder, location);
                break;
            case ITEM_TYPE_FLAVOR:
                configureFlavorViewHolder(holder, location);
                break;
            case ITEM_TYPE_FLAVOR_COLOR_SCALE:
                configureColorScaleViewHolder(holder, location);
                break;
            case ITEM_TYPE_FLAVOR_STRING_SCALE:
                configureStringScaleViewHolder(holder, location);
                break;
        }
    }

    /**
     * Builds the brand header model; showBrand and showBatchAndTags are negated because the model
     * takes hide flags. A click on the brand image passes that image to the subclass's
     * showImageOverlay.
     */
    private void configureHeaderViewHolder(final BindingViewHolder holder) {
        final CommonItemBrandHeaderBinding binding
                = (CommonItemBrandHeaderBinding) holder.getBinding();
        binding.setModel(new CommonItemBrandHeaderBindingModel(
                binding.getRoot().getContext(),
                mResults.getBrand(),
                !mDisplayState.showBrand(),
                !mDisplayState.showBatchAndTags(),
                0,
                mResults.getBatchId(),
                mResults.getSampleId(),
                mResults.getTags(),
                false) {
            @Override
            public void onBrandImageClicked() {
                showImageOverlay(mResults.getBrand().getImage());
            }
        });
        // Applies the new model right away, so a recycled row does not briefly show the previous
        // item's data before the next frame.
        binding.executePendingBindings();
    }

    /**
     * The toggle starts from the taster's current excluded flag. Later toggles and info taps go to
     * the subclass hooks, which must persist the change, since this row is rebuilt from mTaster on
     * every bind.
     */
    private void configureExcludeViewHolder(final BindingViewHolder holder) {
        final FragmentDescribeIndividualResultsItemExcludeBinding binding
                = (FragmentDescribeIndividualResultsItemExcludeBinding) holder.getBinding();
        binding.setModel(new DescribeIndividualResultsExcludeViewModel(mTaster.isExcluded()) {
            @Override
            protected void onChange(final boolean excluded) {
                onExcludeChange(excluded);
            }

            @Override
            public void onInfo(final View view) {
                onExcludeInfo();
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Builds a title-only header for the row's category, with an empty onEdit so tapping edit does
     * nothing on this screen. For any other section the model stays null and the binding is left
     * untouched.
     */
    private void configureCategoryHeaderViewHolder(final BindingViewHolder holder,
                                                   final Location location) {
        final FragmentDescribeRatingItemCategoryHeaderBinding binding =
                (FragmentDescribeRatingItemCategoryHeaderBinding) holder.getBinding();
        DescribeRatingCategoryHeaderViewModel model = null;
        switch (location.mSection) {
            case SECTION_VISUAL_CATEGORY:
                model = new DescribeRatingCategoryHeaderViewModel(
                        R.string.flavor_category_visual_title, false) {
                    @Override
                    public void onEdit(final View view) {
                    }
                };
                break;
            case SECTION_AROMA_CATEGORY:
                model = new DescribeRatingCategoryHeaderViewModel(
                        R.string.flavor_category_aromas_title, false) {
                    @Override
                    public void onEdit(final View view) {
                    }
                };
                break;
            case SECTION_TASTE_CATEGORY:
                model = new DescribeRatingCategoryHeaderViewModel(
                        R.string.flavor_category_tastes_title, false) {
                    @Override
                    public void onEdit(final View view) {
                    }
                };
                break;
            case SECTION_MOUTHFEEL_CATEGORY:
                model = new DescribeRatingCategoryHeaderViewModel(
                        R.string.flavor_category_mouthfeel_title, false) {
                    @Override
                    public void onEdit(final View view) {
                    }
                };
                break;
        }
        if (model != null) {
            binding.setModel(model);
            binding.executePendingBindings();
        }
    }

    /**
     * Picks the result at this position from the list for the row's section and wraps it for the
     * plain flavor layout. Sections other than the four flavor sections leave the model null, and
     * nothing is bound.
     */
    private void configureFlavorViewHolder(final BindingViewHolder holder,
                                           final Location location) {
        final FragmentDescribeIndividualResultsItemFlavorBinding binding =
                (FragmentDescribeIndividualResultsItemFlavorBinding) holder.getBinding();
        RatedFlavorResults model = null;
        switch (location.mSection) {
            case SECTION_VISUAL:
                model = mVisuals.get(location.mPosition);
                break;
            case SECTION_AROMA:
                model = mAromas.get(location.mPosition);
                break;
            case SECTION_TASTE:
                model = mTastes.get(location.mPosition);
                break;
            case SECTION_MOUTHFEEL:
                model = mMouthfeels.get(location.mPosition);
                break;
        }
        if (model != null) {
            binding.setModel(new DescribeIndividualResultsFlavorViewModel(
                    binding.getRoot().getContext(),
                    model));
            binding.executePendingBindings();
        }
    }

    /**
     * Reached only for rows whose flavor data type is COLOR_SCALE, so the cast relies on such
     * results being RatedFlavorResultsColorScale instances. The taster id goes to the view model
     * along with the result.
     */
    private void configureColorScaleViewHolder(final BindingViewHolder holder,
                                               final Location location) {
        final FragmentDescribeIndividualResultsItemFlavorColorScaleBinding binding =
                (FragmentDescribeIndividualResultsItemFlavorColorScaleBinding) holder.getBinding();
        RatedFlavorResultsColorScale model = null;
        switch (location.mSection) {
            case SECTION_VISUAL:
                model = (RatedFlavorResultsColorScale) mVisuals.get(location.mPosition);
                break;
            case SECTION_AROMA:
                model = (RatedFlavorResultsColorScale) mAromas.get(location.mPosition);
                break;
            case SECTION_TASTE:
                model = (RatedFlavorResultsColorScale) mTastes.get(location.mPosition);
                break;
            case SECTION_MOUTHFEEL:
                model = (RatedFlavorResultsColorScale) mMouthfeels.get(location.mPosition);
                break;
        }
        if (model != null) {
            binding.setModel(new DescribeIndividualResultsFlavorColorScaleViewModel(
                    binding.getRoot().getContext(),
                    model,
                    mTaster.getId()));
            binding.executePendingBindings();
        }
    }

    /**
     * Same as the color scale case, but for STRING_SCALE rows: the result is cast to
     * RatedFlavorResultsStringScale and passed to its view model with the taster id.
     */
    private void configureStringScaleViewHolder(final BindingViewHolder holder,
                                                final Location location) {
        final FragmentDescribeIndividualResultsItemFlavorStringScaleBinding binding =
                (FragmentDescribeIndividualResultsItemFlavorStringScaleBinding) holder.getBinding();
        RatedFlavorResultsStringScale model = null;
        switch (location.mSection) {
            case SECTION_VISUAL:
                model = (RatedFlavorResultsStringScale) mVisuals.get(location.mPosition);
                break;
            case SECTION_AROMA:
                model = (RatedFlavorResultsStringScale) mAromas.get(location.mPosition);
                break;
            case SECTION_TASTE:
                model = (RatedFlavorResultsStringScale) mTastes.get(location.mPosition);
                break;
            case SECTION_MOUTHFEEL:
                model = (RatedFlavorResultsStringScale) mMouthfeels.get(location.mPosition);
                break;
        }
        if (model != null) {
            binding.setModel(new DescribeIndividualResultsFlavorStringScaleViewModel(
                    binding.getRoot().getContext(),
                    model,
                    mTaster.getId()));
            binding.executePendingBindings();
        }
    }

    /**
     * Called with the brand image when the header's brand image is tapped.
     */
    protected abstract void showImageOverlay(Uri image);

    /**
     * Receives the new excluded value whenever the exclude toggle changes.
     */
    protected abstract void onExcludeChange(boolean value);

    /**
     * Called when the info control on the exclude row is tapped.
     */
    protected abstract void onExcludeInfo();
}
