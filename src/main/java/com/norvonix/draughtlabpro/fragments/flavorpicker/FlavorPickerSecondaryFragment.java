/*
 * Shows one level of a flavor hierarchy in a grid, where tapping a flavor either toggles its
 * rating or opens another instance of this fragment one level deeper and waits for its result.
 * onCreate loads the rated-flavor collection from saved state or arguments. That collection is
 * passed to the adapter, to nested pickers and to the search fragment, then returned to the caller
 * through navigateBackWithResult. Back returns RESULT_OK, while the done action and a
 * RESULT_CANCELED from a child both return RESULT_CANCELED, so each parent picker of this type
 * also finishes. Search runs in a separate fragment, tagged FRAGMENT_SEARCH_RESULTS, that receives
 * the action bar's query text.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.utility.SearchViewHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.ui.animators.RecyclerInLeftOutRightAnimator;
import com.norvonix.draughtlabpro.ui.animators.RecyclerOutLeftInRightAnimator;
import com.google.common.base.Objects;

import java.util.ArrayList;

public class FlavorPickerSecondaryFragment extends CoordinatorLayoutFragment implements BackButtonHandlerInterface {

    /**
     * Key of the result Intent extra holding the rated collection, read by callers and by this
     * fragment from its own children in onActivityResult.
     */
    public static final String RESULT_RATED_FLAVORS = "RatedFlavors";

    private static final String BUNDLE_RATED_FLAVORS = "RatedFlavors";
    private static final String BUNDLE_FLAVOR = "Flavor";
    private static final String BUNDLE_BROWSER_MODE = "BrowserMode";

    /**
     * Serves both as the back stack name used when popping and as the tag used to look up the
     * search fragment.
     */
    private static final String FRAGMENT_SEARCH_RESULTS = "FlavorSearchResults";

    private static final int REQUEST_CODE_PICK_FLAVOR = 1;
    private static final int REQUEST_CODE_SEARCH_FLAVOR = 2;

    private Flavor mFlavor;
    private boolean mBrowserMode;
    /**
     * Fallback, an empty beer aroma collection, used only when neither saved state nor arguments
     * supply one.
     */
    private RatedFlavorCollection mRatedFlavors = new RatedFlavorCollection(KnownFlavorMapType.BEER.getJsonId(), Flavor.Category.AROMA, new ArrayList<>());

    private RecyclerView mRecyclerView;
    private FlavorPickerSecondaryRecyclerViewAdapter mViewAdapter;

    /**
     * Builds the arguments read back in onCreate; browserMode makes taps on non-drilling flavors
     * do nothing.
     */
    public static Bundle newInstanceArgs(RatedFlavorCollection ratedFlavors, Flavor flavor, boolean browserMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_RATED_FLAVORS, ratedFlavors);
        bundle.putParcelable(BUNDLE_FLAVOR, flavor);
        bundle.putBoolean(BUNDLE_BROWSER_MODE, browserMode);
        return bundle;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the collection is saved because the flavor and mode are read again from the
        // arguments.
        outState.putParcelable(BUNDLE_RATED_FLAVORS, mRatedFlavors);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        RatedFlavorCollection savedRatedFlavors = null;

        if (savedInstanceState != null) {
            savedRatedFlavors = savedInstanceState.getParcelable(BUNDLE_RATED_FLAVORS);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Saved state takes priority over the arguments because it holds ratings changed after
            // the fragment was created.
            if (savedRatedFlavors == null) {
                savedRatedFlavors = arguments.getParcelable(BUNDLE_RATED_FLAVORS);
            }
            mFlavor = arguments.getParcelable(BUNDLE_FLAVOR);
            mBrowserMode = arguments.getBoolean(BUNDLE_BROWSER_MODE);
        }

        if (savedRatedFlavors != null) {
            mRatedFlavors = savedRatedFlavors;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flavor_picker, container, false);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mViewAdapter = createRecyclerViewAdapter();
            if (mViewAdapter != null) {
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setAdapter(mViewAdapter);

                // The cast relies on the layout defining a GridLayoutManager; positions the
                // adapter marks as full rows span every column, the rest take one cell.
                GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return mViewAdapter.isFullRow(position) ? layoutManager.getSpanCount() : 1;
                        }
                    });
                }
            }
        }

        setActionBarTitle(mBrowserMode ? R.string.flavor_picker_title_browse_mode : R.string.flavor_picker_title);

        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named search entry itself is
        // popped along with anything above it.
        if (getFragmentManager() != null) {
            // drop any search results fragment still on the back stack
            getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, 1);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_flavor_picker, menu);

        configureSearchView(menu, menu.findItem(R.id.search));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done action is handled here; every other item goes to the superclass.
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }

        if (getFragmentManager() != null) {
            // drop any search results fragment still on the back stack
            getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, 1);

            // Without a fragment manager the item is still consumed but nothing is returned to the
            // caller.
            onDone();
        }

        return true;
    }
    
    /**
     * Returns null when no flavor was passed, which leaves the recycler without an adapter.
     */
    private FlavorPickerSecondaryRecyclerViewAdapter createRecyclerViewAdapter() {
        if (mFlavor != null) {
            return new FlavorPickerSecondaryRecyclerViewAdapter(mRatedFlavors, mFlavor, mBrowserMode) {
                @Override
                public void onSelectFlavor(Flavor flavor) {
                    // A drill-down opens a new picker on the same collection and waits for
                    // REQUEST_CODE_PICK_FLAVOR; any other flavor is toggled here.
                    if (shouldDisplaySecondaryPicker(flavor)) {
                        navigation().navigateToFlavorPickerSecondary(mRatedFlavors, flavor, mBrowserMode, FlavorPickerSecondaryFragment.this, REQUEST_CODE_PICK_FLAVOR);
                    } else {
                        FlavorPickerSecondaryFragment.this.onSelectFlavor(flavor);
                    }
                }

                @Override
                public void setAnimationDirection(boolean inFromRight) {
                    if (mRecyclerView != null) {
                        if (inFromRight) {
                            mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
                        } else {
                            mRecyclerView.setItemAnimator(new RecyclerInLeftOutRightAnimator());
                        }
                    }
                }
            };
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Nested pickers and the search fragment report results the same way.
        if (requestCode == REQUEST_CODE_PICK_FLAVOR || requestCode == REQUEST_CODE_SEARCH_FLAVOR) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                // The child's collection replaces ours so ratings changed deeper down are kept
                // when control returns here.
                RatedFlavorCollection ratedFlavors = data.getParcelableExtra(RESULT_RATED_FLAVORS);
                if (ratedFlavors != null) {
                    mRatedFlavors = ratedFlavors;
                }
            }

            // A canceled child means the user pressed done there, so this picker finishes too and
            // passes the collection further up.
            if (resultCode == Activity.RESULT_CANCELED) {
                onDone();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back returns RESULT_OK, which a parent picker treats as "stay open with updated
        // ratings".
        Intent i = new Intent();
        i.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, i);
        return true;
    }

    /**
     * Toggles the flavor's rating; in browser mode the collection is never changed.
     */
    private void onSelectFlavor(@NonNull Flavor flavor) {
        if (mBrowserMode) {
            return;
        }

        if (mRatedFlavors.hasRatedFlavor(flavor)) {
            mRatedFlavors.removeRatedFlavor(flavor);
        } else {
            mRatedFlavors.addRatedFlavor(flavor);
        }
    }

    /**
     * RESULT_CANCELED is used as a "finish the whole picker" signal, not as an abort; the
     * collection is still sent back.
     */
    private void onDone() {
        Intent i = new Intent();
        i.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);
        navigation().navigateBackWithResult(this, Activity.RESULT_CANCELED, i);
    }

    private void configureSearchView(Menu menu, MenuItem searchItem) {
        SearchView searchView = SearchViewHelper.setupActionBarSearchView(menu, R.id.search, null, null);
        if (searchView != null) {
            // Collapsing the search view leaves search by navigating back, but only if the search
            // fragment is currently found.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (getFragmentManager() != null) {
                        FlavorPickerSearchFragment searchFragment = (FlavorPickerSearchFragment) getFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_RESULTS);
                        if (searchFragment != null) {
                            navigation().navigateBack();
                        }
                        return true;
                    }
                    return true;
                }
            });

            // Opening search pushes the search fragment under FRAGMENT_SEARCH_RESULTS so
            // onCreateView and done can pop it by name.
            searchView.setOnSearchClickListener(v -> navigation().navigateToFlavorPickerSearch(mRatedFlavors, mBrowserMode, FRAGMENT_SEARCH_RESULTS, FlavorPickerSecondaryFragment.this, REQUEST_CODE_SEARCH_FLAVOR));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Query text is forwarded to the search fragment; returning false when none
                    // exists lets SearchView handle the change itself.
                    if (getFragmentManager() != null) {
                        FlavorPickerSearchFragment searchFragment = (FlavorPickerSearchFragment) getFragmentManager().findFragmentByTag(FRAGMENT_SEARCH_RESULTS);
                        if (searchFragment != null) {
                            searchFragment.onQueryTextChanged(query);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Decides whether tapping a flavor opens a deeper picker instead of toggling its rating.
     */
    private boolean shouldDisplaySecondaryPicker(@NonNull Flavor flavor) {
        // outside the aroma category, drill down only when the selected flavor has children
        if (mFlavor == null || mFlavor.getCategory() != Flavor.Category.AROMA) {
            return !flavor.getChildren().isEmpty();
        }

        // aroma category
        // never drill down when the current flavor itself was selected
        if (Objects.equal(mFlavor, flavor)) {
            return false;
        }

        // individual flavors have no further level
        if (flavor.getLevel() == Flavor.Level.INDIVIDUAL) {
            return false;
        }

        // nothing to drill into when the current flavor has no children
        if (mFlavor.getChildren().isEmpty()) {
            return false;
        }

        // For example, if the current aroma flavor is at SECONDARY level, or its first child is
        // INDIVIDUAL, any tapped child is toggled here rather than opening a new picker.
        if (mFlavor.getLevel() == Flavor.Level.SECONDARY || mFlavor.getChildren().get(0).getLevel() == Flavor.Level.INDIVIDUAL) {
            return false;
        }

        // Only an aroma flavor that is not SECONDARY, whose first child is not INDIVIDUAL, drills
        // down when a non-individual flavor other than itself is tapped.
        return true;
    }
}
