/*
 * Lists the tasters behind one describe result: every taster, the tasters who rated a given
 * flavor, or those who chose a given scale value for it. newInstanceArgs packs the results and an
 * optional category, flavor and value; onCreate reads them back, and extractTasters filters and
 * sorts the tasters for the adapter. Selecting a taster opens their individual results, and
 * results returned from that screen replace the held copy and rebuild the list. On back, the held
 * results go to the caller as RESULT_OK under RESULT_DESCRIBE_RESULTS, which
 * DescribeResultsFragment reads to refresh its own list.
 */
package com.norvonix.draughtlabpro.fragments.describe.results;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.fragments.common.results.BaseResultsFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleStringValue;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.describe.results.AggregateResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResults;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsColorScale;
import com.norvonix.draughtlabpro.models.tastings.describe.results.RatedFlavorResultsStringScale;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

public class RatedFlavorDetailsFragment extends BaseResultsFragment implements BackButtonHandlerInterface {
    private static final int REQUEST_CODE_VIEW_INDIVIDUAL = 1;

    /**
     * Public key that callers read the returned results from; it has the same string as the
     * argument key.
     */
    public static final String RESULT_DESCRIBE_RESULTS = "DescribeResults";
    private static final String BUNDLE_DESCRIBE_RESULTS = "DescribeResults";
    private static final String BUNDLE_CATEGORY = "Category";
    private static final String BUNDLE_FLAVOR = "Flavor";
    private static final String BUNDLE_SCALE_VALUE = "ScaleValue";

    private RecyclerView mRecyclerView;

    private DescribeResults mDescribeResults;
    private Flavor.Category mCategory;
    private Flavor mFlavor;
    private ScaleValue mScaleValue;

    public static Bundle newInstanceArgs(@Nullable DescribeResults describeResults, @Nullable Flavor.Category category, @Nullable Flavor flavor, @Nullable ScaleValue scaleValue) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_DESCRIBE_RESULTS, describeResults);
        args.putParcelable(BUNDLE_FLAVOR, flavor);
        args.putParcelable(BUNDLE_SCALE_VALUE, scaleValue);

        // The category is stored by enum name only when present; a missing key leaves mCategory
        // null, which means no category filter.
        if (category != null) {
            args.putString(BUNDLE_CATEGORY, category.name());
        }

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mDescribeResults = args.getParcelable(BUNDLE_DESCRIBE_RESULTS);
            mFlavor = args.getParcelable(BUNDLE_FLAVOR);
            mScaleValue = args.getParcelable(BUNDLE_SCALE_VALUE);

            if (args.containsKey(BUNDLE_CATEGORY)) {
                mCategory = Flavor.Category.valueOf(args.getString(BUNDLE_CATEGORY));
            }
        }
    }

    /* Lifecycle */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        // The taster list is computed from the arguments before the adapter is created, so the
        // adapter starts with the full filtered list.
        ImmutableList<Taster> details = this.extractTasters(mCategory, mFlavor, mScaleValue);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(createRecyclerViewAdapter(details));
        }

        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Always reports RESULT_OK with the held results, even if nothing changed, and returning
        // true consumes the back press.
        Intent intent = new Intent();
        intent.putExtra(RESULT_DESCRIBE_RESULTS, mDescribeResults);
        navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);
        return true;
    }

    /* Delegate */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_VIEW_INDIVIDUAL:
                if (resultCode == Activity.RESULT_OK) {
                    DescribeResults results = data.getParcelableExtra(RatedFlavorDetailsFragment.RESULT_DESCRIBE_RESULTS);
                    if (results != null) {
                        mDescribeResults = results;

                        if (mRecyclerView != null) {
                            ImmutableList<Taster> details = extractTasters(mCategory, mFlavor, mScaleValue);
                            // The same filter is applied to the new results, so the list keeps
                            // showing the same flavor and scale value.
                            mRecyclerView.swapAdapter(createRecyclerViewAdapter(details), false);
                        }
                    }
                }
                break;
        }
    }

    private RatedFlavorDetailsViewAdapter createRecyclerViewAdapter(List<Taster> tasters) {
        return new RatedFlavorDetailsViewAdapter(tasters) {
            @Override
            public void onSelectTaster(@NonNull Taster taster) {
                if (RatedFlavorDetailsFragment.this.mDescribeResults != null) {
                    RatedFlavorDetailsFragment.this.navigation().navigateToDescribeIndividualResults(
                            RatedFlavorDetailsFragment.this.mDescribeResults, taster,
                            RatedFlavorDetailsFragment.this, REQUEST_CODE_VIEW_INDIVIDUAL,
                            RatedFlavorDetailsFragment.this.getViewMode());
                }
            }
        };
    }

    private ImmutableList<Taster> extractTasters(Flavor.Category category, final Flavor flavor, ScaleValue scaleValue) {
        // Named tasters sort before anonymous ones, then case-insensitively by name; for example,
        // named "bob" and "Carl" and an anonymous "Al" give bob, Carl, Al.
        Comparator<Taster> tasterComparator = (lhs, rhs) -> {
            if (lhs.isAnonymous() != rhs.isAnonymous()) {
                return lhs.isAnonymous() ? 1 : -1;
            }
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        };

        if (mDescribeResults == null) {
            return ImmutableList.of();
        }

        // Without a category there is nothing to filter on, so every taster in the results is
        // returned.
        if (category == null) {
            return ImmutableList.sortedCopyOf(tasterComparator, mDescribeResults.getTasters());
        }

        AggregateResults categoryResults = mDescribeResults.getResultsByCategory(category);
        if (categoryResults != null) {
            FluentIterable<RatedFlavorResults> allTastings = FluentIterable.from(categoryResults.mIndividual);
            // Takes the first individual result whose flavor equals the requested one;
            // Objects.equal also matches when both flavors are null.
            Optional<RatedFlavorResults> tastingsByFlavor = allTastings.firstMatch((input) -> input != null && Objects.equal(input.mFlavor, flavor));
            if (tastingsByFlavor.isPresent()) {
                // Without a scale value, every taster who rated that flavor is listed.
                if (scaleValue == null) {
                    return ImmutableList.sortedCopyOf(tasterComparator, tastingsByFlavor.get().mTasters);

                } else if (tastingsByFlavor.get() instanceof RatedFlavorResultsStringScale && scaleValue instanceof ScaleStringValue) {
                    RatedFlavorResultsStringScale results = (RatedFlavorResultsStringScale) tastingsByFlavor.get();
                    ScaleStringValue scale = (ScaleStringValue) scaleValue;
                    return results.mSortedValues.containsKey(scale) ? ImmutableList.sortedCopyOf(tasterComparator, results.mSortedValues.get(scale)) : ImmutableList.of();
                } else if (tastingsByFlavor.get() instanceof RatedFlavorResultsColorScale && scaleValue instanceof ScaleBeerColorValue) {
                    RatedFlavorResultsColorScale results = (RatedFlavorResultsColorScale) tastingsByFlavor.get();
                    ScaleBeerColorValue color = (ScaleBeerColorValue) scaleValue;
                    return results.mSortedValues.containsKey(color) ? ImmutableList.sortedCopyOf(tasterComparator, results.mSortedValues.get(color)) : ImmutableList.of();
                }
            }
        }

        // Reached when the category has no results, no flavor matches, or the scale value's type
        // does not match the result's type.
        return ImmutableList.of();
    }
}
