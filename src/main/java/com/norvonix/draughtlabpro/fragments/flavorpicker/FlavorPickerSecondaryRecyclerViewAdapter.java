/*
 * Shows one flavor of a flavor map as a sectioned list: a switch row for related flavors, a title
 * row for the flavor or its parent, a second title row when the flavor has a parent, then one row
 * per child flavor or, with the switch on, per related flavor. getItemCount and getItemViewType
 * work out each section's size and row layout from mFlavor, mChildren and mDisplayRelated.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder gives each row a view
 * model whose select action calls the subclass's onSelectFlavor. Turning the switch posts
 * setDisplayRelated, which swaps mChildren and reports the removed and inserted flavor rows after
 * telling the subclass which way to animate.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemIndividualBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemNoSecondaryBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemPrimaryTitleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryTitleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding;
import com.norvonix.draughtlabpro.databinding.FragmentFlavorPickerSecondaryItemShowRelatedBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapHelper;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryIndividualViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryNoSecondaryViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryPrimaryTitleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryTitleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondarySecondaryWithScaleViewModel;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.FlavorPickerSecondaryShowRelatedViewModel;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Arrays;
import java.util.List;

abstract class FlavorPickerSecondaryRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {
    /**
     * Section ids only; the order on screen comes from the setSections call in the constructor,
     * not from these values.
     */
    private static final int SECTION_PRIMARY_TITLE = 0;
    private static final int SECTION_SECONDARY_TITLE = 1;
    private static final int SECTION_FLAVORS = 2;
    private static final int SECTION_SHOW_RELATED = 3;

    /**
     * View types returned by getItemViewType, each matched to exactly one layout in
     * onCreateViewHolder.
     */
    private static final int ITEM_TYPE_PRIMARY_TITLE = 0;
    private static final int ITEM_TYPE_PRIMARY_FULL_ROW = 1;
    private static final int ITEM_TYPE_SECONDARY_TITLE = 2;
    private static final int ITEM_TYPE_SECONDARY_FULL_ROW = 3;
    private static final int ITEM_TYPE_NO_SECONDARY = 4;
    private static final int ITEM_TYPE_SECONDARY = 5;
    private static final int ITEM_TYPE_SECONDARY_WITH_SCALE = 6;
    private static final int ITEM_TYPE_INDIVIDUAL = 7;
    private static final int ITEM_TYPE_SHOW_RELATED = 8;

    private final RatedFlavorCollection mRatedFlavors;
    private final Flavor mFlavor;
    private final boolean mBrowserMode;
    /**
     * Rows of the flavor section: the flavor's own children normally, or the name-sorted related
     * flavors while mDisplayRelated is true.
     */
    private List<Flavor> mChildren;
    private boolean mDisplayRelated = false;

    FlavorPickerSecondaryRecyclerViewAdapter(@NonNull RatedFlavorCollection ratedFlavors,
                                             @NonNull Flavor flavor,
                                             boolean browserMode) {
        super();

        mRatedFlavors = ratedFlavors;
        mFlavor = flavor;
        mChildren = flavor.getChildren();
        mBrowserMode = browserMode;

        // Sections appear in this list's order, so the related-flavors switch sits above both
        // title rows and the flavor rows come last.
        setSections(Arrays.asList(SECTION_SHOW_RELATED, SECTION_PRIMARY_TITLE, SECTION_SECONDARY_TITLE, SECTION_FLAVORS));
    }

    /**
     * Swaps the flavor section between children and related flavors and reports the change as one
     * removal and one insertion at the start of that section.
     */
    private void setDisplayRelated(boolean displayRelated) {
        if (mDisplayRelated == displayRelated) {
            return;
        }

        // Runs before mDisplayRelated changes, so turning related mode on passes true and turning
        // it off passes false.
        setAnimationDirection(!mDisplayRelated);
        // The removed count must use the old mode and old list, which is why this runs before
        // either field is updated; in related mode an empty list still held one placeholder row,
        // hence the Math.max.
        notifyItemRangeRemoved(getSectionPosition(SECTION_FLAVORS), mDisplayRelated ? Math.max(1, mChildren.size()) : mChildren.size());
        mDisplayRelated = displayRelated;
        if (!mDisplayRelated) {
            mChildren = mFlavor.getChildren();
        } else {
            // The sorted set orders by name and keeps only one of any flavors whose names compare
            // equal, so a flavor related both to this flavor and to a child, or to two children,
            // is listed once.
            ImmutableSortedSet.Builder<Flavor> builder = ImmutableSortedSet.orderedBy((o1, o2) -> o1.getName().compareTo(o2.getName()));
            for (Flavor flavor : mFlavor.getRelated()) {
                builder.add(flavor);
            }
            for (Flavor flavor : mFlavor.getChildren()) {
                for (Flavor related : flavor.getRelated()) {
                    builder.add(related);
                }
            }

            mChildren = builder.build().asList();
        }
        // Example: with three children and no related flavors, turning the switch on removes 3
        // rows and inserts max(1, 0) = 1 row, the no-results placeholder; turning it off removes 1
        // row and inserts 3.
        notifyItemRangeInserted(getSectionPosition(SECTION_FLAVORS), mDisplayRelated ? Math.max(1, mChildren.size()) : mChildren.size());
    }

    /**
     * The flavor title always has one row, the second title has one only when the flavor has a
     * parent, and the flavor section has one per entry of mChildren.
     */
    @Override
    protected int getItemCount(int section) {
        switch (section) {
            default:
                return 0;
            case SECTION_PRIMARY_TITLE:
                return 1;
            case SECTION_SECONDARY_TITLE:
                return mFlavor.getParent() != null ? 1 : 0;
            case SECTION_FLAVORS:
                // In related mode an empty list still yields one row so the no-results placeholder
                // can show; outside that mode an empty list yields no rows.
                return mDisplayRelated ? Math.max(1, mChildren.size()) : mChildren.size();
            case SECTION_SHOW_RELATED:
                // Reads the flavor map for the collection's map id synchronously on every count
                // request; the switch row appears only when that map allows it and the flavor is
                // not a known chemical flavor.
                boolean showRelatedFlavors = KnownFlavorMapHelper.shouldShowRelatedFlavorsSwitch(
                        FlavorMapService.Companion.invoke().getFlavorMapBlocking(mRatedFlavors.mFlavorMapId))
                        && !KnownFlavorMapHelper.isKnownChemicalFlavor(mFlavor);
                return showRelatedFlavors ? 1 : 0;
        }
    }

    @Override
    protected int getItemViewType(Location location) {
        switch (location.mSection) {
            default:
                return -1;
            case SECTION_PRIMARY_TITLE:
                // The compact title layout is used whenever something follows it; only a flavor
                // with no parent and no children, outside related mode, gets the full-row layout.
                return mFlavor.getParent() != null || mDisplayRelated || !mChildren.isEmpty() ? ITEM_TYPE_PRIMARY_TITLE : ITEM_TYPE_PRIMARY_FULL_ROW;
            case SECTION_SECONDARY_TITLE:
                // Reached only when the flavor has a parent; the full-row variant is for the case
                // where no flavor rows follow.
                return (mDisplayRelated || !mChildren.isEmpty()) ? ITEM_TYPE_SECONDARY_TITLE : ITEM_TYPE_SECONDARY_FULL_ROW;
            case SECTION_SHOW_RELATED:
                return ITEM_TYPE_SHOW_RELATED;
            case SECTION_FLAVORS:
                // An empty list can only reach this point in related mode, since outside it an
                // empty list gives the section zero rows.
                if (mChildren.isEmpty()) {
                    return ITEM_TYPE_NO_SECONDARY;
                }
                // The first entry picks the layout for every row in the section: a secondary-level
                // flavor with the single data type gets the plain layout, any other
                // secondary-level flavor the scale layout, and anything else the individual
                // layout.
                Flavor flavor = mChildren.get(0);
                if (flavor.getLevel() == Flavor.Level.SECONDARY && flavor.getDataType() == Flavor.DataType.SINGLE) {
                    return ITEM_TYPE_SECONDARY;
                }
                if (flavor.getLevel() == Flavor.Level.SECONDARY) {
                    return ITEM_TYPE_SECONDARY_WITH_SCALE;
                }

                return ITEM_TYPE_INDIVIDUAL;
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Unknown types, including the -1 from getItemViewType's default branch, throw here;
        // layouts are inflated without attaching because the RecyclerView attaches item views
        // itself.
        switch (viewType) {
            default:
                throw new IllegalArgumentException("Unsupported viewType");
            case ITEM_TYPE_PRIMARY_TITLE:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_primary_title, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_PRIMARY_FULL_ROW:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_primary_full_row, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SECONDARY_TITLE:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_secondary_title, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SECONDARY_FULL_ROW:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_secondary_full_row, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_NO_SECONDARY:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_no_secondary, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SECONDARY:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_secondary, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SECONDARY_WITH_SCALE:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_secondary_with_scale, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_INDIVIDUAL:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_individual, parent, false);
                return new BindingViewHolder(view);
            case ITEM_TYPE_SHOW_RELATED:
                view = inflater.inflate(R.layout.fragment_flavor_picker_secondary_item_show_related, parent, false);
                return new BindingViewHolder(view);
        }
    }

    /**
     * Subclasses receive every selection made from any row, and the animation direction just
     * before the flavor rows change.
     */
    protected abstract void onSelectFlavor(@NonNull Flavor flavor);
    protected abstract void setAnimationDirection(boolean isForward);

    /**
     * Only plain secondary rows report false; every other view type, including the placeholder and
     * both title rows, counts as full row.
     */
    boolean isFullRow(int position) {
        int viewType = getItemViewType(position);
        return viewType != ITEM_TYPE_SECONDARY;
    }

    @Override
    protected void onBindViewHolder(BindingViewHolder holder, Location location) {
        // Dispatches on the holder's stored view type, so each configure method can cast the
        // binding to the class of the layout inflated for that type.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_PRIMARY_TITLE:
                configurePrimaryTitleViewHolder(holder);
                break;
            case ITEM_TYPE_PRIMARY_FULL_ROW:
                configurePrimaryFullRowViewHolder(holder);
                break;
            case ITEM_TYPE_SECONDARY_TITLE:
                configureSecondaryTitleViewHolder(holder);
                break;
            case ITEM_TYPE_SECONDARY_FULL_ROW:
                configureSecondaryFullRowViewHolder(holder);
                break;
            case ITEM_TYPE_NO_SECONDARY:
                configureNoSecondaryViewHolder(holder);
                break;
            case ITEM_TYPE_SECONDARY:
                configureSecondaryViewHolder(holder, location);
                break;
            case ITEM_TYPE_SECONDARY_WITH_SCALE:
                configureSecondaryWithScaleViewHolder(holder, location);
                break;
            case ITEM_TYPE_INDIVIDUAL:
                configureIndividualViewHolder(holder, location);
                break;
            case ITEM_TYPE_SHOW_RELATED:
                configureShowRelatedViewHolder(holder);
                break;
        }
    }

    private void configureShowRelatedViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemShowRelatedBinding binding = (FragmentFlavorPickerSecondaryItemShowRelatedBinding)holder.getBinding();

        // The switch starts in the current mode; a change is posted to the main looper so
        // setDisplayRelated and its notifications run in a later message rather than inside the
        // switch callback.
        binding.setModel(new FlavorPickerSecondaryShowRelatedViewModel(mDisplayRelated) {
            @Override
            public void onShowRelatedChanged(boolean isShown) {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                                FlavorPickerSecondaryRecyclerViewAdapter.this.setDisplayRelated(isShown)
                        , 0);
            }
        });

        // Applies the new model right away rather than at the next frame, so a recycled view does
        // not briefly show its previous row.
        binding.executePendingBindings();
    }

    private void configurePrimaryTitleViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemPrimaryTitleBinding binding = (FragmentFlavorPickerSecondaryItemPrimaryTitleBinding)holder.getBinding();
        // When the flavor has a parent, the title shows the parent with the parent's rated state;
        // otherwise it shows the flavor itself with its own.
        binding.setModel(mFlavor.getParent() != null ?
            new FlavorPickerSecondaryPrimaryTitleViewModel(binding.getRoot().getContext(), mFlavor.getParent(), allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor.getParent())) {
                @Override
                public void onSelectAction() {
                    FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
                }
            } :
            new FlavorPickerSecondaryPrimaryTitleViewModel(binding.getRoot().getContext(), mFlavor, allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor)) {
                @Override
                public void onSelectAction() {
                    FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
                }
            });

        binding.executePendingBindings();
    }

    private void configurePrimaryFullRowViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding binding = (FragmentFlavorPickerSecondaryItemPrimaryFullRowBinding)holder.getBinding();
        // Same model and parent choice as the compact title; only the layout differs.
        binding.setModel(mFlavor.getParent() != null ?
                new FlavorPickerSecondaryPrimaryTitleViewModel(binding.getRoot().getContext(), mFlavor.getParent(), allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor.getParent())) {
                    @Override
                    public void onSelectAction() {
                        FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
                    }
                } :
                new FlavorPickerSecondaryPrimaryTitleViewModel(binding.getRoot().getContext(), mFlavor, allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor)) {
                    @Override
                    public void onSelectAction() {
                        FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
                    }
                });

        binding.executePendingBindings();
    }

    private void configureSecondaryTitleViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemSecondaryTitleBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryTitleBinding)holder.getBinding();
        // This row exists only when the flavor has a parent, and it shows the current flavor under
        // the parent's title with its own rated state.
        binding.setModel(new FlavorPickerSecondarySecondaryTitleViewModel(binding.getRoot().getContext(), mFlavor, allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor)) {
            @Override
            public void onSelectAction() {
                FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
            }
        });

        binding.executePendingBindings();
    }

    private void configureSecondaryFullRowViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryFullRowBinding)holder.getBinding();
        binding.setModel(new FlavorPickerSecondarySecondaryTitleViewModel(binding.getRoot().getContext(), mFlavor, allowTitleFlavorToBeSelected(), mRatedFlavors.hasRatedFlavor(mFlavor)) {
            @Override
            public void onSelectAction() {
                FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(mFlavor);
            }
        });

        binding.executePendingBindings();
    }

    private void configureNoSecondaryViewHolder(BindingViewHolder holder) {
        FragmentFlavorPickerSecondaryItemNoSecondaryBinding binding = (FragmentFlavorPickerSecondaryItemNoSecondaryBinding)holder.getBinding();
        // The message is formatted from a string resource with the flavor's name.
        binding.setModel(new FlavorPickerSecondaryNoSecondaryViewModel(binding.getRoot().getContext().getString(R.string.flavor_picker_no_related_results, mFlavor.getName())));

        binding.executePendingBindings();
    }

    private void configureSecondaryViewHolder(BindingViewHolder holder, Location location) {
        FragmentFlavorPickerSecondaryItemSecondaryBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryBinding)holder.getBinding();
        // location.mPosition indexes mChildren directly, which holds because this section's row
        // count equals the list size whenever the list is not empty.
        Flavor secondary = mChildren.get(location.mPosition);

        binding.setModel(new FlavorPickerSecondarySecondaryViewModel(binding.getRoot().getContext(), secondary) {
            @Override
            public void onSelectAction() {
                FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(secondary);
            }
        });

        binding.executePendingBindings();
    }

    private void configureSecondaryWithScaleViewHolder(BindingViewHolder holder, Location location) {
        FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding binding = (FragmentFlavorPickerSecondaryItemSecondaryWithScaleBinding)holder.getBinding();
        Flavor secondary = mChildren.get(location.mPosition);

        // Marks the row with whether this flavor is already in the rated collection.
        binding.setModel(new FlavorPickerSecondarySecondaryWithScaleViewModel(binding.getRoot().getContext(), secondary, mRatedFlavors.hasRatedFlavor(secondary)) {
            @Override
            public void onSelectAction() {
                FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(secondary);
            }
        });

        binding.executePendingBindings();
    }

    private void configureIndividualViewHolder(BindingViewHolder holder, Location location) {
        FragmentFlavorPickerSecondaryItemIndividualBinding binding = (FragmentFlavorPickerSecondaryItemIndividualBinding)holder.getBinding();
        Flavor individual = mChildren.get(location.mPosition);

        // The second argument is false in browser mode and true otherwise.
        binding.setModel(new FlavorPickerSecondaryIndividualViewModel(individual, !mBrowserMode, mRatedFlavors.hasRatedFlavor(individual)) {
            @Override
            public void onSelectAction() {
                FlavorPickerSecondaryRecyclerViewAdapter.this.onSelectFlavor(individual);
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Uses mFlavor's data type even when the title row shows the parent, and is always false in
     * browser mode.
     */
    private boolean allowTitleFlavorToBeSelected() {
        return !mBrowserMode && mFlavor.getDataType() != Flavor.DataType.NONE;
    }
}
