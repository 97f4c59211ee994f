/*
 * Turns a list of flavor search results into a flat list of typed rows for a RecyclerView. At
 * construction, SearchRowData walks the result tree once and pairs each result with a view-type
 * code and a view model. getItemCount, getItemViewType and onBindViewHolder all read that list by
 * position, and onCreateViewHolder maps each code to a layout. Each view model's onSelectAction
 * calls one of the two abstract hooks, so a subclass decides what picking a flavor or adding a
 * custom one does. Rows are built only in the constructor, and no method shown rebuilds them.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSearchItemAddCustomBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryTitleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryWithScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryTitleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorSearchResult;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSearchAddCustomViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryWithScaleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryWithScaleViewModel;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * {@link RecyclerView.Adapter} that can display a list of search results.
 *
 * Categories with sub-flavors are shown as a titled section followed by their displayed children. Categories
 *  without sub-flavors are shown as a single full row (or a row with a scale, if the category has one).
 */
abstract class FlavorPickerSearchRecyclerViewAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * View-type codes stored in each RowData and switched on in both onCreateViewHolder and
     * onBindViewHolder. Each must stay distinct and have a layout case, or onCreateViewHolder
     * throws for it.
     */
    private final static int ITEM_TYPE_PRIMARY_TITLE = 0;
    private final static int ITEM_TYPE_PRIMARY_INDIVIDUAL = 1;
    private final static int ITEM_TYPE_PRIMARY_WITH_SCALE = 2;
    private final static int ITEM_TYPE_SECONDARY_TITLE = 3;
    private final static int ITEM_TYPE_SECONDARY_INDIVIDUAL = 4;
    private final static int ITEM_TYPE_SECONDARY_WITH_SCALE = 5;
    private final static int ITEM_TYPE_INDIVIDUAL = 6;
    private final static int ITEM_TYPE_ADD_CUSTOM = 7;
    /**
     * The no-results row is stored with a null view model and has no case in onBindViewHolder, so
     * its layout is inflated but never given a model.
     */
    private final static int ITEM_TYPE_NO_RESULTS = 8;
    /**
     * When true, the title, full-row and individual view models get false for their boolean flag,
     * and updateRowData appends no add-custom row.
     */
    private final boolean mBrowserMode;
    /**
     * Single source of the row count, the view types and the view models; it is built once from
     * the constructor arguments.
     */
    private final SearchRowData mSearchRowData;

    FlavorPickerSearchRecyclerViewAdapter(Context context,
                                          RatedFlavorCollection ratedFlavors,
                                          String searchString,
                                          ImmutableList<FlavorSearchResult> flavors,
                                          boolean browserMode) {
        mBrowserMode = browserMode;
        // mBrowserMode must be assigned before this line, because the SearchRowData constructor
        // runs updateRowData, which reads mBrowserMode through the outer instance; in the other
        // order it would still read false.
        mSearchRowData = new SearchRowData(context, ratedFlavors, searchString, flavors);
    }

    @Override
    public int getItemCount() {
        return mSearchRowData.getRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        // For a position at or past the end this returns -1, which onCreateViewHolder rejects.
        return mSearchRowData.getRowViewType(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so it gets the parent's
        // layout params and the RecyclerView attaches it itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int resource;
        switch (viewType) {
            case ITEM_TYPE_PRIMARY_TITLE:
                resource = R.layout.fragment_flavor_picker_secondary_item_primary_title;
                break;
            case ITEM_TYPE_PRIMARY_INDIVIDUAL:
                resource = R.layout.fragment_flavor_picker_secondary_item_primary_full_row;
                break;
            case ITEM_TYPE_PRIMARY_WITH_SCALE:
                resource = R.layout.fragment_flavor_picker_secondary_item_primary_with_scale;
                break;
            case ITEM_TYPE_SECONDARY_TITLE:
                resource = R.layout.fragment_flavor_picker_secondary_item_secondary_title;
                break;
            case ITEM_TYPE_SECONDARY_INDIVIDUAL:
                resource = R.layout.fragment_flavor_picker_secondary_item_secondary_full_row;
                break;
            case ITEM_TYPE_SECONDARY_WITH_SCALE:
                resource = R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale;
                break;
            case ITEM_TYPE_INDIVIDUAL:
                resource = R.layout.fragment_flavor_picker_secondary_item_individual;
                break;
            case ITEM_TYPE_ADD_CUSTOM:
                resource = R.layout.fragment_flavor_picker_search_item_add_custom;
                break;
            case ITEM_TYPE_NO_RESULTS:
                resource = R.layout.fragment_flavor_picker_search_item_no_results;
                break;
            // Any other code, including the -1 returned for an out-of-range position, ends here.
            default:
                throw new IllegalArgumentException("Unsupported viewType");
        }
        // The configure methods later read this holder's binding through getBinding and cast it to
        // the class generated for the layout chosen here.
        return new BindingViewHolder(layoutInflater.inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which the RecyclerView set from
        // getItemViewType when it created the holder. ITEM_TYPE_NO_RESULTS has no case, so nothing
        // is bound for it.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_PRIMARY_TITLE:
                configurePrimaryTitleViewHolder(holder, position);
                break;
            case ITEM_TYPE_PRIMARY_INDIVIDUAL:
                configurePrimaryIndividualViewHolder(holder, position);
                break;
            case ITEM_TYPE_PRIMARY_WITH_SCALE:
                configurePrimaryWithScaleViewHolder(holder, position);
                break;
            case ITEM_TYPE_SECONDARY_TITLE:
                configureSecondaryTitleViewHolder(holder, position);
                break;
            case ITEM_TYPE_SECONDARY_INDIVIDUAL:
                configureSecondaryIndividualViewHolder(holder, position);
                break;
            case ITEM_TYPE_SECONDARY_WITH_SCALE:
                configureSecondaryWithScaleViewHolder(holder, position);
                break;
            case ITEM_TYPE_INDIVIDUAL:
                configureIndividualViewHolder(holder, position);
                break;
            case ITEM_TYPE_ADD_CUSTOM:
                configureAddCustomViewHolder(holder, position);
                break;
        }
    }

    /**
     * Every flavor row's onSelectAction calls the first hook with the search result that produced
     * that row. The add-custom row calls the second hook with the untrimmed search string.
     */
    protected abstract void onSelectFlavorSearchResult(FlavorSearchResult flavorSearchResult);
    protected abstract void onSelectAddCustomFlavor(String searchString);

    /**
     * Each configure method casts the binding and the row's view model to the pair made for that
     * view type, so a layout and a view model that don't match throw ClassCastException.
     * executePendingBindings applies the model at once instead of on the next frame, so a recycled
     * row never shows the previous row's data.
     */
    private void configurePrimaryTitleViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemPrimaryTitleBinding binding = (FragmentFlavorPickerSecondaryItemPrimaryTitleBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondaryPrimaryTitleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    /**
     * The full-row layout reuses the primary title view model type, because updateRowData stores a
     * FlavorPickerSecondaryPrimaryTitleViewModel for both ITEM_TYPE_PRIMARY_TITLE and
     * ITEM_TYPE_PRIMARY_INDIVIDUAL rows.
     */
    private void configurePrimaryIndividualViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding binding = (FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondaryPrimaryTitleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    private void configurePrimaryWithScaleViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemPrimaryWithScaleBinding binding = (FragmentFlavorPickerSecondaryItemPrimaryWithScaleBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondaryPrimaryWithScaleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    private void configureSecondaryTitleViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemSecondaryTitleBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryTitleBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondarySecondaryTitleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    /**
     * As with the primary full row, the secondary full row is bound to the secondary title view
     * model type that updateRowData stores for it.
     */
    private void configureSecondaryIndividualViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondarySecondaryTitleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    private void configureSecondaryWithScaleViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondarySecondaryWithScaleViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    private void configureIndividualViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSecondaryItemIndividualBinding binding = (FragmentFlavorPickerSecondaryItemIndividualBinding) holder.getBinding();
        binding.setModel((FlavorPickerSecondaryIndividualViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    /**
     * The add-custom model was built with the search string and a flag that is true only when the
     * result list was empty.
     */
    private void configureAddCustomViewHolder(final BindingViewHolder holder, int position) {
        FragmentFlavorPickerSearchItemAddCustomBinding binding = (FragmentFlavorPickerSearchItemAddCustomBinding) holder.getBinding();
        binding.setModel((FlavorPickerSearchAddCustomViewModel) mSearchRowData.getViewModel(position));
        binding.executePendingBindings();
    }

    /**
     * A non-static inner class, so it can read mBrowserMode, the ITEM_TYPE codes and the abstract
     * hooks of the enclosing adapter.
     */
    private class SearchRowData {
        /**
         * Rows in display order, flattened depth-first: a category's title row, then the rows for
         * its displayed children, then the next sibling. The no-results and add-custom rows, when
         * present, come last.
         */
        private final List<RowData> mRows = new ArrayList<>();

        SearchRowData(Context context,
                      RatedFlavorCollection ratedFlavors,
                      String searchString,
                      ImmutableList<FlavorSearchResult> flavorSearchResultList) {
            // inRecursion is false only for this top-level call, so the trailing no-results and
            // add-custom rows are added once, after the whole tree.
            updateRowData(context, ratedFlavors, searchString, flavorSearchResultList, false);
        }

        int getRowViewType(int position) {
            // Only the upper bound is checked. A negative position is not guarded and reaches
            // mRows.get.
            if (position < mRows.size()) {
                return mRows.get(position).mViewType;
            }
            return -1;
        }

        int getRowCount() {
            return mRows.size();
        }

        Object getViewModel(int position) {
            // Out-of-range positions return null, and so does the no-results row, whose model is
            // stored as null.
            if (position < mRows.size()) {
                return mRows.get(position).mViewModel;
            }
            return null;
        }

        /**
         * Appends the rows for the given results (and their displayed children) and returns whether a selectable
         * flavor matches the search string exactly. Outside of recursion, adds the "no results" and "add custom" rows
         * when there is no such match.
         */
        private boolean updateRowData(Context context,
                                      RatedFlavorCollection ratedFlavors,
                                      final String searchString,
                                      List<FlavorSearchResult> flavorSearchResultList,
                                      boolean inRecursion) {
            // Both this string and each flavor name are lowercased with the same default locale.
            // The search string is also trimmed, so the match ignores case and leading and
            // trailing spaces.
            String trimmedSearchString = searchString.trim().toLowerCase(Locale.getDefault());
            // Once true, the flag stays true for the rest of this list. The guard on the next line
            // then skips further name comparisons.
            boolean hasMatchingSearchString = false;
            for (final FlavorSearchResult flavorSearchResult : flavorSearchResultList) {
                // A name match only counts when the flavor's data type is not NONE. For example,
                // the search "  Citrus " trims and lowercases to "citrus", which equals the
                // lowercased name "Citrus". If that flavor's data type is NONE, the flag stays
                // false and the add-custom row is still offered.
                if (!hasMatchingSearchString && Objects.equal(flavorSearchResult.getFlavor()
                        .getName()
                        .toLowerCase(Locale.getDefault()), trimmedSearchString)) {
                    if (flavorSearchResult.getFlavor().getDataType() != Flavor.DataType.NONE) {
                        hasMatchingSearchString = true;
                    }
                }
                // Declared fresh on each iteration; each branch below assigns and stores exactly
                // one of them.
                FlavorPickerSecondaryPrimaryTitleViewModel viewModelPrimaryTitle;
                FlavorPickerSecondarySecondaryTitleViewModel viewModelSecondaryTitle;
                FlavorPickerSecondaryPrimaryWithScaleViewModel viewModelPrimaryWithScale;
                FlavorPickerSecondarySecondaryWithScaleViewModel viewModelSecondaryWithScale;
                FlavorPickerSecondaryIndividualViewModel viewModelIndividual;
                // PRIMARY and SECONDARY each pick one of three row kinds, based on children and
                // scale. INDIVIDUAL always gives one row. Any other level adds no row, though the
                // match check above has already run for it.
                switch (flavorSearchResult.getFlavor().getLevel()) {
                    case PRIMARY:
                        // The choice between a title row and a full row looks at getChildren, but
                        // the recursion below walks getDisplayedChildren. A category whose
                        // children are all hidden therefore gets a title row with no rows beneath
                        // it.
                        if (flavorSearchResult.getFlavor().getChildren().isEmpty()) {
                            // A non-null scale selects the with-scale row. Its view model is not
                            // given the browser-mode flag, only the context, the flavor and
                            // whether it is already rated.
                            if (flavorSearchResult.getFlavor().getScale() != null) {
                                viewModelPrimaryWithScale = new FlavorPickerSecondaryPrimaryWithScaleViewModel(context,
                                        flavorSearchResult.getFlavor(),
                                        ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                    // The anonymous subclass captures this loop's final
                                    // flavorSearchResult, so a tap reports the result that built
                                    // this row and not the last one in the loop.
                                    @Override
                                    public void onSelectAction() {
                                        onSelectFlavorSearchResult(flavorSearchResult);
                                    }
                                };
                                mRows.add(new RowData(ITEM_TYPE_PRIMARY_WITH_SCALE, viewModelPrimaryWithScale));
                            } else {
                                // The flag is !mBrowserMode && dataType != NONE. For example,
                                // outside browser mode a flavor whose data type is NONE still gets
                                // false.
                                viewModelPrimaryTitle = new FlavorPickerSecondaryPrimaryTitleViewModel(context,
                                        flavorSearchResult.getFlavor(),
                                        !mBrowserMode && flavorSearchResult.getFlavor().getDataType() != Flavor.DataType.NONE,
                                        ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                    @Override
                                    public void onSelectAction() {
                                        onSelectFlavorSearchResult(flavorSearchResult);
                                    }
                                };
                                mRows.add(new RowData(ITEM_TYPE_PRIMARY_INDIVIDUAL, viewModelPrimaryTitle));
                            }
                        } else {
                            viewModelPrimaryTitle = new FlavorPickerSecondaryPrimaryTitleViewModel(context,
                                    flavorSearchResult.getFlavor(),
                                    !mBrowserMode && flavorSearchResult.getFlavor().getDataType() != Flavor.DataType.NONE,
                                    ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                @Override
                                public void onSelectAction() {
                                    onSelectFlavorSearchResult(flavorSearchResult);
                                }
                            };
                            // The title row is added before the recursive call, so the children's
                            // rows land directly under it in mRows.
                            mRows.add(new RowData(ITEM_TYPE_PRIMARY_TITLE, viewModelPrimaryTitle));
                            // The recursive call sits on the left of the || so that it always
                            // runs. With the flag on the left, a match already found would
                            // short-circuit the call and the children's rows would never be added.
                            // The untrimmed searchString is passed, and the callee trims it again.
                            hasMatchingSearchString = updateRowData(context, ratedFlavors, searchString, flavorSearchResult.getDisplayedChildren(), true)
                                    || hasMatchingSearchString;
                        }
                        break;
                    case SECONDARY:
                        if (flavorSearchResult.getFlavor().getChildren().isEmpty()) {
                            if (flavorSearchResult.getFlavor().getScale() != null) {
                                viewModelSecondaryWithScale = new FlavorPickerSecondarySecondaryWithScaleViewModel(context,
                                        flavorSearchResult.getFlavor(),
                                        ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                    @Override
                                    public void onSelectAction() {
                                        onSelectFlavorSearchResult(flavorSearchResult);
                                    }
                                };
                                mRows.add(new RowData(ITEM_TYPE_SECONDARY_WITH_SCALE, viewModelSecondaryWithScale));
                            } else {
                                viewModelSecondaryTitle = new FlavorPickerSecondarySecondaryTitleViewModel(context,
                                        flavorSearchResult.getFlavor(),
                                        !mBrowserMode && flavorSearchResult.getFlavor().getDataType() != Flavor.DataType.NONE,
                                        ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                    @Override
                                    public void onSelectAction() {
                                        onSelectFlavorSearchResult(flavorSearchResult);
                                    }
                                };
                                mRows.add(new RowData(ITEM_TYPE_SECONDARY_INDIVIDUAL, viewModelSecondaryTitle));
                            }
                        } else {
                            viewModelSecondaryTitle = new FlavorPickerSecondarySecondaryTitleViewModel(context,
                                    flavorSearchResult.getFlavor(),
                                    !mBrowserMode && flavorSearchResult.getFlavor().getDataType() != Flavor.DataType.NONE,
                                    ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                                @Override
                                public void onSelectAction() {
                                    onSelectFlavorSearchResult(flavorSearchResult);
                                }
                            };

                            mRows.add(new RowData(ITEM_TYPE_SECONDARY_TITLE, viewModelSecondaryTitle));
                            // Same ordering as in the primary case: the child rows follow the
                            // secondary title row, and the recursive call must stay left of the ||
                            // so it is never skipped.
                            hasMatchingSearchString = updateRowData(context, ratedFlavors, searchString, flavorSearchResult.getDisplayedChildren(), true)
                                    || hasMatchingSearchString;
                        }
                        break;
                    case INDIVIDUAL:
                        // Unlike the title view models, this one takes no context, and its flag is
                        // just !mBrowserMode, with no data-type check.
                        viewModelIndividual = new FlavorPickerSecondaryIndividualViewModel(flavorSearchResult.getFlavor(),
                                !mBrowserMode,
                                ratedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
                            @Override
                            public void onSelectAction() {
                                onSelectFlavorSearchResult(flavorSearchResult);
                            }
                        };
                        mRows.add(new RowData(ITEM_TYPE_INDIVIDUAL, viewModelIndividual));
                        break;
                    default:
                        break;
                }
            }
            // The trailing rows depend on the whole tree, since recursion has folded the
            // children's matches into the flag. Empty results outside browser mode give a
            // no-results row and then an add-custom row built with true. Non-empty results with no
            // counted exact match give only an add-custom row built with false. Empty results in
            // browser mode give only the no-results row.
            if (!inRecursion && !hasMatchingSearchString) {
                if (flavorSearchResultList.isEmpty()) {
                    mRows.add(new RowData(ITEM_TYPE_NO_RESULTS, null));
                }
                if (!mBrowserMode) {
                    // The raw searchString is used here, not the trimmed one, so the add-custom
                    // row and onSelectAddCustomFlavor both receive the text as typed.
                    FlavorPickerSearchAddCustomViewModel viewModelAddCustom = new FlavorPickerSearchAddCustomViewModel(searchString, flavorSearchResultList.isEmpty()) {
                        @Override
                        public void onSelectAction() {
                            onSelectAddCustomFlavor(searchString);
                        }
                    };
                    mRows.add(new RowData(ITEM_TYPE_ADD_CUSTOM, viewModelAddCustom));
                }
            }
            // A parent level ORs this into its own flag; the constructor ignores the value from
            // the top-level call.
            return hasMatchingSearchString;
        }

        /**
         * An immutable pairing of a view-type code with the object that the matching configure
         * method casts and binds; the model is null for the no-results row.
         */
        private class RowData {
            private final int mViewType;
            private final Object mViewModel;

            RowData(int viewType, Object viewModel) {
                mViewType = viewType;
                mViewModel = viewModel;
            }
        }
    }
}
