/*
 * Hosts a flavor list for picking flavors into a RatedFlavorCollection: each selection from the
 * adapter toggles that flavor in or out of the collection, and search text is passed to the
 * adapter as it changes. The collection comes from saved state, else from the arguments, else
 * starts as an empty beer aroma collection, and the flavor map for its id is loaded in onCreate
 * before onCreateView builds the adapter. Back returns the collection with RESULT_OK, while the
 * done action and a cancelled child result return it with RESULT_CANCELED.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.ArrayList;

public class FlavorPickerTttFragment extends CoordinatorLayoutFragment implements BackButtonHandlerInterface {
    /**
     * Extra key for the collection in result intents, both those this fragment sends and those it
     * reads back from child pickers.
     */
    public static final String RESULT_RATED_FLAVORS = "RatedFlavors";
    private static final int REQUEST_CODE_PICK_FLAVOR = 1;
    private static final int REQUEST_CODE_SEARCH_FLAVOR = 2;
    private static final String BUNDLE_RATED_FLAVORS = "RatedFlavors";
    private static final String FRAGMENT_SEARCH_RESULTS = "FlavorSearchResults";

    private FlavorMap flavorMap;
    /**
     * Default used when neither saved state nor the arguments hold a collection.
     */
    private RatedFlavorCollection mRatedFlavors =
        new RatedFlavorCollection(KnownFlavorMapType.BEER.getJsonId(), Flavor.Category.AROMA, new ArrayList<>());
    private FlavorPickerTttRecyclerViewAdapter mViewAdapter;

    public FlavorPickerTttFragment() { }

    /**
     * Builds the arguments that onCreate reads; saved state uses the same key.
     */
    public static Bundle newInstanceArgs(@NonNull RatedFlavorCollection ratedFlavors) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RATED_FLAVORS, ratedFlavors);

        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_RATED_FLAVORS, mRatedFlavors);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        RatedFlavorCollection ratedFlavors = null;

        // Saved state wins over the arguments, so selections made before a recreation are not
        // replaced by the initial collection.
        if (savedInstanceState != null) {
            ratedFlavors = savedInstanceState.getParcelable(BUNDLE_RATED_FLAVORS);
        }
        Bundle arguments = getArguments();
        if (arguments != null && ratedFlavors == null) {
            ratedFlavors = arguments.getParcelable(BUNDLE_RATED_FLAVORS);
        }

        if (ratedFlavors != null) {
            mRatedFlavors = ratedFlavors;
        }

        // Loaded synchronously here because createRecyclerViewAdapter needs the map when the view
        // is built.
        flavorMap = FlavorMapService.Companion.invoke().getFlavorMapBlocking(mRatedFlavors.mFlavorMapId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flavor_picker, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // If the layout has no recycler view, mViewAdapter stays null and search text is ignored.
        if (recyclerView != null) {
            mViewAdapter = createRecyclerViewAdapter();

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(mViewAdapter);
        }

        setActionBarTitle(R.string.flavor_picker_title);
        // Pops any search-results entry, including that entry itself, so rebuilding this view
        // leaves no search results stacked above it.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_flavor_picker, menu);

        SearchViewHelper.setupActionBarSearchView(
            menu,
            R.id.search,
            null,
            new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(final String newText) {
                    // mViewAdapter is null until onCreateView has created it.
                    if (mViewAdapter != null) {
                        mViewAdapter.onQueryStringChange(newText);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // filtering already happens as the text changes.
                    return false;
                }
            });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Done clears the search results first, then returns the collection the same way a
            // cancelled child result does.
            case R.id.action_done:
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack(FRAGMENT_SEARCH_RESULTS, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    onDone();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private FlavorPickerTttRecyclerViewAdapter createRecyclerViewAdapter() {
        // The adapter gets the collection and map at creation; its selections come back through
        // this fragment's onSelectFlavor.
        return new FlavorPickerTttRecyclerViewAdapter(mRatedFlavors, flavorMap) {
            @Override
            public void onSelectFlavor(@NonNull Flavor flavor) {
                FlavorPickerTttFragment.this.onSelectFlavor(flavor);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both OK and cancelled results replace the collection with the child's when one is
        // present; a cancelled result also closes this picker, passing the cancel up.
        if (requestCode == REQUEST_CODE_PICK_FLAVOR || requestCode == REQUEST_CODE_SEARCH_FLAVOR) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                RatedFlavorCollection ratedFlavors = intent.getParcelableExtra(RESULT_RATED_FLAVORS);
                if (ratedFlavors != null) {
                    mRatedFlavors = ratedFlavors;
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                onDone();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);

        // Back is always consumed here and reports RESULT_OK, unlike onDone.
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);

        return true;
    }

    /**
     * A flavor already in the collection is removed and any other is added, so selecting twice
     * restores the original state.
     */
    private void onSelectFlavor(@NonNull Flavor flavor) {
        if (mRatedFlavors.hasRatedFlavor(flavor)) {
            mRatedFlavors.removeRatedFlavor(flavor);
        }
        else {
            mRatedFlavors.addRatedFlavor(flavor);
        }
    }

    private void onDone() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_RATED_FLAVORS, mRatedFlavors);

        // RESULT_CANCELED marks a finish; onActivityResult above treats the same code from a child
        // as a reason to close this screen too.
        navigation().navigateBackWithResult(this, Activity.RESULT_CANCELED, intent);
    }
}
