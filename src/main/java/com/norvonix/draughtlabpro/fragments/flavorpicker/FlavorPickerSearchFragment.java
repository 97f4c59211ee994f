/*
 * Search overlay for the flavor picker: the parent's SearchView calls onQueryTextChanged, and each
 * call builds a new adapter for the current query. An empty or blank query shows no list on a dim
 * background. Otherwise the list shows matching root flavors of the collection's category, each
 * with its matching descendants nested, followed by matching custom flavors already in the
 * collection. Taps toggle flavors in the collection or create and toggle a custom aroma, then the
 * list is rebuilt. In browser mode, flavor taps do nothing.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.FlavorSearchResult;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.flavormap.RatedFlavorCollection;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavor;
import com.norvonix.draughtlabpro.services.FlavorMapService;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlavorPickerSearchFragment extends CoordinatorLayoutFragment {

    // region Private Fields
    private RatedFlavorCollection mRatedFlavors = new RatedFlavorCollection(KnownFlavorMapType.BEER.getJsonId(), Flavor.Category.AROMA, new ArrayList<>());
    private boolean mBrowserMode;
    private View mView;
    private RecyclerView mRecyclerView;
    /**
     * Last raw query text, kept so the list can be rebuilt after a custom flavor is added.
     */
    private String mQuery;
    // endregion Private Fields

    // region Private Static Final Fields
    private static final String BUNDLE_RATED_FLAVORS = "RatedFlavors";
    private static final String BUNDLE_BROWSER_MODE = "BrowserMode";
    // endregion Private Static Final Fields

    // region Public Static Methods
    public static Bundle newInstanceArgs(RatedFlavorCollection ratedFlavors, boolean browserMode) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RATED_FLAVORS, ratedFlavors);
        args.putBoolean(BUNDLE_BROWSER_MODE, browserMode);
        return args;
    }
    // endregion Public Static Methods

    // region Constructors
    public FlavorPickerSearchFragment() {

    }
    // endregion Constructors

    // region Lifecycle Methods
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the collection is saved; browser mode comes back from the arguments.
        outState.putParcelable(BUNDLE_RATED_FLAVORS, mRatedFlavors);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments, as in the main picker; with neither
        // present, the empty default collection stays.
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
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_flavor_picker, container, false);

        if (getContext() != null) {
            // Starts dim because no query has been entered yet.
            mView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDimBackground));
        }

        mRecyclerView = mView.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
            // A null query gives a null adapter, so the list starts empty;
            // createRecyclerViewAdapter needs mView, which is set above.
            mRecyclerView.setAdapter(createRecyclerViewAdapter(null));
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // State 1 is RecyclerView's dragging state, so the keyboard is hidden as soon
                    // as the user starts dragging the results.
                    if (newState == 1) {
                        KeyboardHelper.hideKeyboard(getActivity());
                    }
                }
            });
        }

        return mView;
    }
    // endregion Lifecycle Methods

    // region Private Methods (Recycler View Adapter)
    private FlavorPickerSearchRecyclerViewAdapter createRecyclerViewAdapter(String query) {

        // Trimming makes a query of only spaces count as empty; for example, "  " becomes "" and
        // takes the dim, no-adapter branch.
        String filterQuery = query == null ? null : query.trim();

        Context context = getContext();

        if (Strings.isNullOrEmpty(filterQuery)) {
            if (context != null) {
                mView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorDimBackground));
            }

            return null;
        }

        if (context != null) {
            mView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWindowBackground));
        }

        // Results are computed here from the trimmed query, and the raw text is kept in mQuery.
        return new FlavorPickerSearchRecyclerViewAdapter(mView.getContext(), mRatedFlavors, filterQuery, filterFlavors(filterQuery), mBrowserMode) {
            @Override
            public void onSelectFlavorSearchResult(FlavorSearchResult flavorSearchResult) {
                FlavorPickerSearchFragment.this.onSelectFlavor(flavorSearchResult);
            }

            @Override
            public void onSelectAddCustomFlavor(String newCustomFlavorName) {
                FlavorPickerSearchFragment.this.onSelectAddCustomFlavor(newCustomFlavorName);
            }
        };
    }
    // endregion Private Methods (Recycler View Adapter)

    // region Private Methods
    private void onSelectFlavor(FlavorSearchResult flavorSearchResult) {

        // Browser mode shows results but never changes the collection.
        if (mBrowserMode) {
            return;
        }

        if (mRatedFlavors.hasRatedFlavor(flavorSearchResult.getFlavor())) {
            mRatedFlavors.removeRatedFlavor(flavorSearchResult.getFlavor());
        } else {
            mRatedFlavors.addRatedFlavor(flavorSearchResult.getFlavor());
        }
    }

    private void onSelectAddCustomFlavor(String newCustomFlavorName) {
        // An empty name skips creating a flavor, but the list is still rebuilt below.
        if (!Strings.isNullOrEmpty(newCustomFlavorName)) {
            FlavorMap flavorMap = FlavorMapService.Companion.invoke().getFlavorMapBlocking(mRatedFlavors.mFlavorMapId);
            // The new custom aroma is created from the name and then toggled like any other
            // flavor, so tapping the same name again can remove it.
            Flavor newFlavor = flavorMap.createCustomAroma(null, newCustomFlavorName);

            if (mRatedFlavors.hasRatedFlavor(newFlavor)) {
                mRatedFlavors.removeRatedFlavor(newFlavor);
            } else {
                mRatedFlavors.addRatedFlavor(newFlavor);
            }
        }

        // Rebuilds the list with the last query so the new custom flavor and its selection state
        // appear.
        onQueryTextChanged(mQuery);
    }

    private ImmutableList<FlavorSearchResult> filterFlavors(String query) {
        FlavorMap flavorMap = FlavorMapService.Companion.invoke().getFlavorMapBlocking(mRatedFlavors.mFlavorMapId);

        List<Flavor> rootFlavors = flavorMap.get(mRatedFlavors.mCategory);
        ImmutableList.Builder<FlavorSearchResult> filteredFlavorsBuilder = ImmutableList.builder();

        // Lowercased once with the default locale; matchesQuery is given this lowercase form at
        // every level.
        String queryLowercase = query.toLowerCase(Locale.getDefault());

        for (Flavor rootFlavor : rootFlavors) {
            // A root is searched further only if it matches itself; children of a root that does
            // not match are never examined. Under a matching root, only matching children are
            // kept, recursively.
            if (rootFlavor.matchesQuery(queryLowercase)) {
                filteredFlavorsBuilder.add(new FlavorSearchResult(rootFlavor, filterFlavors(queryLowercase, rootFlavor.getChildren())));
            }
        }

        // Custom flavors live only in the collection, so matching ones are appended after the map
        // results, with no children.
        for (RatedFlavor ratedFlavor : mRatedFlavors.mRatedFlavors) {
            if (ratedFlavor.mFlavor.getCustom() && ratedFlavor.mFlavor.matchesQuery(queryLowercase)) {
                filteredFlavorsBuilder.add(new FlavorSearchResult(ratedFlavor.mFlavor, ImmutableList.of()));
            }
        }

        return filteredFlavorsBuilder.build();
    }

    private ImmutableList<FlavorSearchResult> filterFlavors(String queryLowercase, List<Flavor> flavors) {
        ImmutableList.Builder<FlavorSearchResult> filteredFlavorsBuilder = ImmutableList.builder();

        for (Flavor flavor : flavors) {
            // Same rule at each depth: a flavor that does not match is dropped together with all
            // its descendants.
            if (flavor.matchesQuery(queryLowercase)) {
                filteredFlavorsBuilder.add(new FlavorSearchResult(flavor, filterFlavors(queryLowercase, flavor.getChildren())));
            }
        }

        return filteredFlavorsBuilder.build();
    }
    // endregion Private Methods

    // region Public Methods
    public void onQueryTextChanged(String query) {
        mQuery = query;

        // Replaces the adapter on every call, so this needs onCreateView to have set
        // mRecyclerView.
        mRecyclerView.setAdapter(createRecyclerViewAdapter(query));
    }
    // endregion Public Methods
}
