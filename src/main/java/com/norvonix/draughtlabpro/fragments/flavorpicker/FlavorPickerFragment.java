/*
 * Shows a grid of the root flavors for one category of a rated-flavor collection and lets the user
 * toggle them, sending flavors that need a second level to a secondary picker and text queries to
 * a search fragment. The collection comes from the arguments built by newInstanceArgs, with saved
 * state taking precedence, and it is replaced whenever a secondary picker or the search fragment
 * sends a result back through onActivityResult. Back returns RESULT_OK with the collection, while
 * Done, or a child returning RESULT_CANCELED, returns RESULT_CANCELED, so a cancel passes up
 * through nested pickers. In browser mode, taps here move between pickers but never toggle a
 * flavor.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.utility.SearchViewHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

/**
 * Implements the back-button hook so that back hands the current collection to the caller as a
 * RESULT_OK result.
 */
public class FlavorPickerFragment extends CoordinatorLayoutFragment implements BackButtonHandlerInterface {

    // region Public Static Fields
    public static final String RESULT_RATED_FLAVORS = "RatedFlavors";
    // endregion Public Static Fields

    // region Private Fields
    private RatedFlavorCollection mRatedFlavors = new RatedFlavorCollection(KnownFlavorMapType.BEER.getJsonId(), Flavor.Category.AROMA, new ArrayList<>());
    /**
     * Read only from the arguments, not from saved state; fragment arguments survive recreation,
     * so the mode is kept.
     */
    private boolean mBrowserMode;
    /**
     * Loaded in onCreate from the collection's map id; createRecyclerViewAdapter reads it, so it
     * must be set before onCreateView.
     */
    private FlavorMap mFlavorMap;
    // endregion Private Fields

    // region Private Static Final Fields
    private static final String BUNDLE_RATED_FLAVORS = "RatedFlavors";
    private static final String BUNDLE_BROWSER_MODE = "BrowserMode";
    /**
     * Used both as the fragment tag and as the back stack name of the search fragment, so it can
     * be found to forward query text and popped inclusively.
     */
    private static final String FRAGMENT_SEARCH_RESULTS = "FlavorSearchResults";

    /**
     * Both request codes are handled the same way in onActivityResult; any other code is ignored
     * there.
     */
    private static final int REQUEST_CODE_PICK_FLAVOR = 1;
    private static final int REQUEST_CODE_SEARCH_FLAVOR = 2;
    // endregion Private Static Final Fields

    // region Public Static Methods
    public static Bundle newInstanceArgs(RatedFlavorCollection ratedFlavors, boolean browserMode) {
        // These keys must match the ones onCreate reads.
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RATED_FLAVORS, ratedFlavors);
        args.putBoolean(BUNDLE_BROWSER_MODE, browserMode);
        return args;
    }
    // endregion Public Static Methods

    // region Constructors
    public FlavorPickerFragment() {

    }
    // endregion Constructors

    // region Lifecycle Methods
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the collection is saved, because browser mode is restored from the arguments.
        outState.putParcelable(BUNDLE_RATED_FLAVORS, mRatedFlavors);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Saved state wins over the arguments, so toggles made before a configuration change are
        // kept. If neither supplies a collection, the empty default for the beer map and the aroma
        // category stays.
        RatedFlavorCollection ratedFlavors = null;

        if (savedInstanceState != null) {
            ratedFlavors = savedInstanceState.getParcelable(BUNDLE_RATED_FLAVORS);
        }

        Bundle args = getArguments();
        if (args != null) {
            if (ratedFlavors == null) {
                ratedFlavors = args.getParcelable(BUNDLE_RATED_FLAVORS);
            }

            mBrowserMode = args.getBoolean(BUNDLE_BROWSER_MODE);
        }

        if (ratedFlavors != null) {
            mRatedFlavors = ratedFlavors;
        }

        // Runs synchronously during onCreate, using the map id of whichever collection was chosen
        // above.
        mFlavorMap = FlavorMapService.Companion.invoke().getFlavorMapBlocking(mRatedFlavors.mFlavorMapId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flavor_picker, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            final FlavorPickerRecyclerViewAdapter viewAdapter = createRecyclerViewAdapter();

            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(viewAdapter);

            // The cast relies on the layout giving the recycler view a GridLayoutManager; when no
            // manager is set, the span lookup is skipped.
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    // region Public Methods
                    @Override
                    public int getSpanSize(int position) {
                        // The title row spans the whole row and each flavor takes one cell. For
                        // example, with a span count of 3, position 0 takes 3 cells and the
                        // flavors follow three to a row.
                        return viewAdapter.isFullRow(position) ? layoutManager.getSpanCount() : 1;
                    }
                    // endregion Public Methods
                });
            }
        }

        setActionBarTitle(mBrowserMode ? R.string.flavor_picker_title_browse_mode : R.string.flavor_picker_title);

        if (getFragmentManager() != null) {
            // Remove any left over search results fragments
            getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_flavor_picker, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        configureSearchView(menu, searchItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_done:
                if (getFragmentManager() != null) {
                    // The search fragment is popped first so that the result goes back from the
                    // picker itself, with RESULT_CANCELED, which closes the whole chain.
                    getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    onDone();
                }

                handled = true;
                break;
        }

        // Only action_done is handled here; other items go to the superclass.
        return handled ? handled : super.onOptionsItemSelected(item);
    }
    // endregion Lifecycle Methods

    // region Callback Methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_CODE_PICK_FLAVOR && requestCode != REQUEST_CODE_SEARCH_FLAVOR) {
            return;
        }

        // Both result codes carry the child's updated collection, which replaces the local one.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            final RatedFlavorCollection ratedFlavors = data.getParcelableExtra(RESULT_RATED_FLAVORS);
            if (ratedFlavors != null) {
                mRatedFlavors = ratedFlavors;
            }
        }

        // A child that finished with Done closes this picker too, passing the merged collection on
        // with RESULT_CANCELED.
        if (resultCode == Activity.RESULT_CANCELED) {
            onDone();
        }
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);
        // RESULT_OK tells the parent to merge the collection and stay open, unlike the cancel sent
        // by onDone.
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);
        return true;
    }

    // endregion Callback Methods

    // region Private Methods
    private void configureSearchView(Menu menu, MenuItem searchItem) {
        SearchView searchView = SearchViewHelper.setupActionBarSearchView(menu, R.id.search, null, null);
        if (searchView != null) {
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                // region Public Methods
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    // Returning true lets the search item expand.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    // Collapsing the search action while results are showing navigates back, which
                    // removes the search fragment.
                    if (getFragmentManager() != null
                            && getFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_RESULTS) != null) {
                        navigation().navigateBack();
                    }
                    return true;
                }
                // endregion Public Methods
            });

            // Tapping the search icon opens the search fragment under the shared tag, with its
            // result sent back here under REQUEST_CODE_SEARCH_FLAVOR.
            searchView.setOnSearchClickListener(view -> navigation().navigateToFlavorPickerSearch(mRatedFlavors, mBrowserMode, FRAGMENT_SEARCH_RESULTS, FlavorPickerFragment.this, REQUEST_CODE_SEARCH_FLAVOR));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // region Public Methods
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView, because results
                    // update as the user types.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    if (getFragmentManager() != null) {
                        // Each text change goes to the search fragment if it exists; with no
                        // search fragment the change is reported as not handled.
                        FlavorPickerSearchFragment searchFragment = (FlavorPickerSearchFragment) getFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_RESULTS);
                        if (searchFragment != null) {
                            searchFragment.onQueryTextChanged(query);
                            return true;
                        }
                    }

                    return false;
                }
                // endregion Public Methods
            });
        }
    }

    /**
     * Toggles the flavor in the collection: a second tap removes it again. In browser mode the tap
     * does nothing.
     */
    private void onSelectFlavor(Flavor flavor) {
        if (mBrowserMode) {
            return;
        }

        if (mRatedFlavors.hasRatedFlavor(flavor)) {
            mRatedFlavors.removeRatedFlavor(flavor);
        } else {
            mRatedFlavors.addRatedFlavor(flavor);
        }
    }

    private boolean shouldDisplaySecondaryPicker(Flavor flavor) {
        // Aromas always open the secondary picker, even with no children; other categories open it
        // only when the flavor has children. For example, a taste flavor with no children is
        // toggled directly.
        return flavor.getCategory() == Flavor.Category.AROMA || !flavor.getChildren().isEmpty();
    }

    private void onDone() {
        Intent intent = new Intent();
        // Sent with RESULT_CANCELED so that each parent picker closes as well.
        intent.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);
        navigation().navigateBackWithResult(this, Activity.RESULT_CANCELED, intent);
    }
    // endregion Private Methods

    // region Private Methods (Recycler View Adapter)
    private FlavorPickerRecyclerViewAdapter createRecyclerViewAdapter() {
        // The adapter gets an immutable copy of the category's root flavors from the map, fixed
        // when the adapter is created.
        return new FlavorPickerRecyclerViewAdapter(mRatedFlavors.mCategory, ImmutableList.copyOf(mFlavorMap.get(mRatedFlavors.mCategory))) {
            // region Public Methods
            @Override
            public void onSelectFlavor(Flavor flavor) {
                // Routes the tap either to the secondary picker, which reports back under
                // REQUEST_CODE_PICK_FLAVOR, or to a direct toggle.
                if (shouldDisplaySecondaryPicker(flavor)) {
                    navigation().navigateToFlavorPickerSecondary(mRatedFlavors, flavor, mBrowserMode, FlavorPickerFragment.this, REQUEST_CODE_PICK_FLAVOR);
                } else {
                    FlavorPickerFragment.this.onSelectFlavor(flavor);
                }
            }
            // endregion Public Methods
        };
    }
    // endregion Private Methods (Recycler View Adapter)
}
