/*
 * Shows the tasters who rated a release, optionally narrowed to one flavor category and one
 * true-to-brand answer, and hands the latest results back to the caller on back. onCreate reads
 * the arguments built by newInstanceArgs. onCreateView filters and sorts the tasters, then
 * installs an adapter. Tapping a row opens that taster's individual results under
 * REQUEST_CODE_VIEW_INDIVIDUAL. onActivityResult stores the results returned from there and swaps
 * in a rebuilt adapter. mReleaseResults is the state shared by these paths, so onBackPressed and
 * later taps both see results changed in the individual view.
 */
package com.norvonix.draughtlabpro.fragments.release.results;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.release.results.RatedReleaseResults;
import com.norvonix.draughtlabpro.models.tastings.release.results.ReleaseResults;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

public class RatedReleaseDetailsFragment extends CoordinatorLayoutFragment implements
        BackButtonHandlerInterface {

    // Constants
    private static final int REQUEST_CODE_VIEW_INDIVIDUAL = 1;
    private static final String BUNDLE_RELEASE_RESULTS = "ReleaseResults";
    private static final String BUNDLE_CATEGORY = "Category";
    private static final String BUNDLE_TRUE_TO_BRAND = "TrueToBrand";

    // Public Constants
    public static final String RESULT_RELEASE_RESULTS = "ReleaseResults";

    // Required bundle arguments
    private Flavor.Category mCategory;
    /**
     * A null mCategory disables filtering entirely; a null mTrueToBrand keeps every rating within
     * the chosen category.
     */
    private Boolean mTrueToBrand;

    // State
    private ReleaseResults mReleaseResults;

    // Views
    private RecyclerView mRecyclerView;

    /**
     * The category travels as its ordinal and is decoded against Flavor.Category.values() in
     * onCreate. Null category or trueToBrand values are simply not written, and onCreate reads
     * their absence back as null.
     */
    public static Bundle newInstanceArgs(
            ReleaseResults results, Flavor.Category category, Boolean trueToBrand) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RELEASE_RESULTS, results);
        if (category != null)    args.putInt(BUNDLE_CATEGORY, category.ordinal());
        if (trueToBrand != null) args.putBoolean(BUNDLE_TRUE_TO_BRAND, trueToBrand);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // --- Bundle ---

        Bundle args = getArguments();
        if (args != null) {
            mReleaseResults = args.getParcelable(BUNDLE_RELEASE_RESULTS);

            // The containsKey check matters because getInt returns 0 for a missing key, which
            // would silently select the first category instead of "no filter".
            mCategory = args.containsKey(BUNDLE_CATEGORY) ?
                    Flavor.Category.values()[args.getInt(BUNDLE_CATEGORY)] : null;

            // As with the category, getBoolean would default a missing key to false, turning "any
            // answer" into "not true to brand".
            mTrueToBrand = args.containsKey(BUNDLE_TRUE_TO_BRAND) ?
                    args.getBoolean(BUNDLE_TRUE_TO_BRAND) : null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // --- Layout Inflation ---

        final View view = inflater.inflate(
                R.layout.common_layout_linear_recycler_view, container, false);

        // --- Logic ---

        ReleaseResults results = mReleaseResults;
        // Missing results give a null list, which extractTasters turns into an empty list, so the
        // adapter shows its no-results row.
        List<RatedReleaseResults> allRatings = (results != null) ? results.getRatings() : null;
        ImmutableList<Taster> tasters = extractTasters(allRatings, mCategory, mTrueToBrand);

        // --- View Initialization ---

        // RecyclerView
        mRecyclerView = view.findViewById(R.id.recycler_view);
        RecyclerView recyclerView = mRecyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(createRecyclerViewAdapter(tasters));
        }

        return view;
    }

    @Override
    public boolean onBackPressed() {
        Intent backResult = new Intent();
        backResult.putExtra(RESULT_RELEASE_RESULTS, mReleaseResults);
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, backResult);
        return true;
    }

    @Override
    public void onActivityResult(int resultCode, int responseCode, Intent result) {
        super.onActivityResult(resultCode, responseCode, result);

        // The first parameter carries the request code given to
        // navigateToReleaseIndividualResults, and the second carries the activity result.
        if (resultCode == REQUEST_CODE_VIEW_INDIVIDUAL && responseCode == Activity.RESULT_OK) {
            ReleaseResults results =
                    result.getParcelableExtra(ReleaseIndividualResultsFragment.RESULT_RELEASE_RESULTS);
            if (results != null) {
                mReleaseResults = results;
                if (mRecyclerView != null) {
                    List<RatedReleaseResults> allRatings = results.getRatings();
                    ImmutableList<Taster> tasters = extractTasters(allRatings, mCategory, mTrueToBrand);
                    // The replacement adapter is the same class with the same view types, so
                    // existing row views can be reused rather than cleared.
                    mRecyclerView.swapAdapter(createRecyclerViewAdapter(tasters), false);
                }
            }
        }
    }

    private RatedReleaseDetailsViewAdapter createRecyclerViewAdapter(List<Taster> tasters) {
        return new RatedReleaseDetailsViewAdapter(tasters) {
            @Override
            public void onSelectTaster(Taster taster) {
                // The field is read at tap time, so a tap made after onActivityResult passes the
                // newest results forward.
                ReleaseResults results = mReleaseResults;
                if (results != null) {
                    navigation().navigateToReleaseIndividualResults(
                            results, taster, RatedReleaseDetailsFragment.this, REQUEST_CODE_VIEW_INDIVIDUAL);
                }
            }
        };
    }

    private ImmutableList<Taster> extractTasters(
            List<RatedReleaseResults> allRatings, Flavor.Category category, Boolean trueToBrand) {

        ImmutableList.Builder<Taster> tastersBuilder = new ImmutableList.Builder<>();

        // Named tasters sort before anonymous ones, and each group is ordered by name ignoring
        // case; for example "bob", an anonymous taster and "Alice" become Alice, bob, then the
        // anonymous one.
        Comparator<Taster> comparator = (lhs, rhs) -> {
            if (lhs.isAnonymous() != rhs.isAnonymous()) {
                return lhs.isAnonymous() ? 1 : -1;
            } else {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        };

        if (allRatings != null) {
            for (RatedReleaseResults ratedResults : allRatings) {
                // With no category, every rating's taster is listed and trueToBrand is ignored.
                if (category == null) {
                    tastersBuilder.add(ratedResults.getTaster());
                } else {
                    Boolean ratingTrueToBrand = ratedResults.getTrueToBrand(category);
                    // With trueToBrand TRUE, only ratings whose answer for the category is also
                    // TRUE pass. A rating returning null fails, since Objects.equal(TRUE, null) is
                    // false. With trueToBrand null, every rating passes.
                    boolean isAcceptableRating = (trueToBrand == null) ||
                            Objects.equal(trueToBrand, ratingTrueToBrand);
                    if (isAcceptableRating) tastersBuilder.add(ratedResults.getTaster());
                }
            }
        }

        return ImmutableList.sortedCopyOf(comparator, tastersBuilder.build());
    }
}
