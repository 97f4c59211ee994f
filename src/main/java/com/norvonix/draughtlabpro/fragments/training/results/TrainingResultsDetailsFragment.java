/*
 * Shows the details of one training's results in a swipe-to-refresh list whose adapter is built
 * from the current results, display mode, initial index, view mode and taster id. The results come
 * from the arguments, from saved state, or from a TrainingResultsLoader run with loader id 0 when
 * only a tasting id is known. Each successful load replaces the adapter, because the adapter gets
 * its data only through its constructor. Header paging requests from the enclosing pager and user
 * or flavor selections in the list are forwarded by this fragment, to the adapter and to
 * navigation respectively.
 */
package com.norvonix.draughtlabpro.fragments.training.results;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.common.results.ResultsViewMode;
import com.norvonix.draughtlabpro.fragments.training.results.view_pager.ViewPagerInterface;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;
import com.google.common.base.Objects;

/**
 * This fragment shows details of training results of a specific training. Fragments contains
 * an header displaying tasting information and a list of results presented differently depending on
 * displaying mode ({@link ResultsViewMode}).
 * <p>
 * Use the factory methods to create instances of this fragment using the provided parameters.
 * <p>
 * See {@link TrainingResultsDetailsFragment#newInstanceArgs(int, String, String)},
 * {@link TrainingResultsDetailsFragment#newInstanceArgs(int, TrainingResults, String)}.
 */
public class TrainingResultsDetailsFragment extends CoordinatorLayoutFragment implements ViewPagerInterface, LoaderManager.LoaderCallbacks<TrainingResults> {

    /* Instance arguments keys */
    private static final String BUNDLE_MODE = "Mode";
    /**
     * The view mode is stored as a ResultsViewMode name, because onCreate reads it back with
     * valueOf.
     */
    private static final String BUNDLE_TASTING_ID = "TastingId";
    private static final String BUNDLE_VIEW_MODE = "ViewMode";
    private static final String BUNDLE_TASTER_ID = "TasterId";

    /**
     * Stored, but not read anywhere in this class.
     */
    private static final String BUNDLE_INITIAL = "Initial";
    private static final String BUNDLE_TRAINING_RESULTS = "TrainingResults";
    private static final String BUNDLE_CURRENT_INDEX = "CurrentIndex";

    /* Model elements */
    private TrainingResults mTrainingResults;

    /* Instance arg - tasting identifier */
    private String mTastingId;
    private String mTasterId;

    /* Instance arg - Display type */
    private int mMode;
    /**
     * A value of -1 means no index was restored from saved state, so onCreate falls back to the
     * index in the arguments.
     */
    private int mInitialIndex = -1;

    /* Instance arg - Information display type */
    private ResultsViewMode mViewMode = ResultsViewMode.TRAININGS;

    /* UI elements */
    private SwipeRefreshLayout mSwipeRefreshContainer;
    private RecyclerView mRecyclerView;

    /* Middleman components */
    private TrainingResultsDetailsRecyclerViewAdapter mViewAdapter;


    /**
     * Stores no results and no index, so onCreateView starts the loader and the adapter starts at
     * index 0; viewMode must be a ResultsViewMode name, or valueOf in onCreate throws
     * IllegalArgumentException.
     */
    public static Bundle newInstanceArgs(int mode, String tastingId, String viewMode) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_MODE, mode);
        args.putString(BUNDLE_TASTING_ID, tastingId);
        args.putString(BUNDLE_VIEW_MODE, viewMode);
        return args;
    }

    /**
     * Same as the three-argument form, but also passes a taster id to the adapter.
     */
    public static Bundle newInstanceArgs(int mode, String tastingId, String tasterId, String viewMode) {
        final Bundle args = new Bundle();
        args.putInt(BUNDLE_MODE, mode);
        args.putString(BUNDLE_TASTING_ID, tastingId);
        args.putString(BUNDLE_TASTER_ID, tasterId);
        args.putString(BUNDLE_VIEW_MODE, viewMode);
        return args;
    }

    /**
     * trainingResults must be non-null, since its id is read first. In BY_USER mode initial is
     * matched against taster ids, in BY_ATTRIBUTE mode against flavor ids; if the third taster
     * matches, the index is 2. No match, or any other mode, gives 0. This form stores no view
     * mode, so TRAININGS is used.
     */
    public static Bundle newInstanceArgs(int mode, TrainingResults trainingResults, String initial) {
        final Bundle args = new Bundle();
        args.putInt(BUNDLE_MODE, mode);
        args.putString(BUNDLE_TASTING_ID, trainingResults.mId);
        args.putParcelable(BUNDLE_TRAINING_RESULTS, trainingResults);

        int currentIndex = 0;
        switch (mode) {
            case TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_USER:
                /* Search initial user index */
                for (int index = 0; index < trainingResults.mByUser.size(); index++) {
                    // Guava's Objects.equal accepts nulls, so a null initial matches the first
                    // taster whose id is also null.
                    if (Objects.equal(trainingResults.mByUser.get(index).mTaster.getId(), initial)) {
                        currentIndex = index;
                        break;
                    }
                }
                break;
            case TrainingResultsDetailsRecyclerViewAdapter.Mode.BY_ATTRIBUTE:
                /* Search initial flavor index */
                for (int index = 0; index < trainingResults.mByAttribute.size(); index++) {
                    if (Objects.equal(trainingResults.mByAttribute.get(index).mFlavor.getId(), initial)) {
                        currentIndex = index;
                        break;
                    }
                }
                break;
        }
        args.putInt(BUNDLE_CURRENT_INDEX, currentIndex);

        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Results and index are written under the same keys as the arguments, so onCreate can read
        // either source the same way.
        super.onSaveInstanceState(outState);

        /* Save current training results */
        if (mTrainingResults != null) {
            outState.putParcelable(BUNDLE_TRAINING_RESULTS, mTrainingResults);

            /* Save current index if tasting is currently displayed */
            int currentIndex = mViewAdapter != null ? mViewAdapter.getCurrentIndex() : 0;
            outState.putInt(BUNDLE_CURRENT_INDEX, currentIndex);
        }

        /* Display parameters */
        outState.putString(BUNDLE_TASTER_ID, mTasterId);
        // Written even when no results exist, so the view mode and taster id survive recreation on
        // their own.
        outState.putString(BUNDLE_VIEW_MODE, mViewMode.name());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Retrieve information to display from state */
        if (savedInstanceState != null) {
            // Saved state is read first. Results and index from here win over the arguments,
            // because the argument reads below are guarded.
            mTrainingResults = savedInstanceState.getParcelable(BUNDLE_TRAINING_RESULTS);
            mInitialIndex = savedInstanceState.getInt(BUNDLE_CURRENT_INDEX, -1);
            mViewMode = ResultsViewMode.valueOf(savedInstanceState.getString(BUNDLE_VIEW_MODE, ResultsViewMode.TRAININGS.name()));
            mTasterId = savedInstanceState.getString(BUNDLE_TASTER_ID, "");
        }

        /* Retrieve information to display from arguments */
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMode = bundle.getInt(BUNDLE_MODE);
            mTastingId = bundle.getString(BUNDLE_TASTING_ID);
            if (mTrainingResults == null) {
                mTrainingResults = bundle.getParcelable(BUNDLE_TRAINING_RESULTS);
            }
            if (mInitialIndex < 0) {
                mInitialIndex = bundle.getInt(BUNDLE_CURRENT_INDEX, 0);
            }
            // View mode and taster id are read again here without a guard, so whenever arguments
            // exist their values replace the ones just restored.
            mViewMode = ResultsViewMode.valueOf(bundle.getString(BUNDLE_VIEW_MODE, ResultsViewMode.TRAININGS.name()));
            // The empty string is the fallback when no taster id was given.
            mTasterId = bundle.getString(BUNDLE_TASTER_ID, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);

        /* Configure views */
        setActionBarTitle(R.string.training_results_title);

        /* Swipe to refresh container */
        if (rootView instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) rootView;
            // Each pull restarts loader 0 for the same tasting id; the spinner stops in
            // onLoadFinished.
            mSwipeRefreshContainer.setOnRefreshListener(() -> LoaderHelper.restartOrInitLoader(this, 0, null, this));
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
        }

        /* Configure list */
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            /* Create view adapter */
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        /* Retrieve tasting */
        if (mTrainingResults == null && mTastingId != null) {
            // Loads only when the results are missing; with neither results nor a tasting id, the
            // list stays on whatever the adapter shows for null results.
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewAdapter != null) {
            // The adapter is kept for the next onCreateView, so only its view-bound parts are
            // released here.
            mViewAdapter.onDestroyView();
        }
    }

    @Override
    public void previousPage() {
        if (mViewAdapter != null) {
            mViewAdapter.previousHeaderPage();
        }
    }

    @Override
    public void nextPage() {
        if (mViewAdapter != null) {
            mViewAdapter.nextHeaderPage();
        }
    }

    private TrainingResultsDetailsRecyclerViewAdapter createRecyclerViewAdapter() {
        // The adapter receives a snapshot of the fields at this moment, so it must be rebuilt
        // after mTrainingResults changes.
        return new TrainingResultsDetailsRecyclerViewAdapter(getChildFragmentManager(), mTrainingResults, mMode, mInitialIndex, mViewMode, mTasterId) {
            @Override
            void onSelectUser(Taster taster) {
                // Selections are ignored until results exist, because the navigation calls pass
                // the results object along with the chosen id.
                if (TrainingResultsDetailsFragment.this.mTrainingResults != null) {
                    TrainingResultsDetailsFragment.this.navigation().navigateToTrainingResultsDetailsByUser(TrainingResultsDetailsFragment.this.mTrainingResults, taster.getId());
                }
            }

            @Override
            void onSelectFlavor(Flavor flavor) {
                if (TrainingResultsDetailsFragment.this.mTrainingResults != null) {
                    TrainingResultsDetailsFragment.this.navigation().navigateToTrainingResultsDetailsByAttribute(TrainingResultsDetailsFragment.this.mTrainingResults, flavor.getId());
                }
            }
        };
    }

    @NonNull
    @Override
    public Loader<TrainingResults> onCreateLoader(int id, @Nullable Bundle args) {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        // A missing tasting id is passed as an empty string rather than null.
        return new TrainingResultsLoader(context, mTastingId == null ? "" : mTastingId);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<TrainingResults> loader, TrainingResults trainingResults) {
        // Loader 0 is destroyed as soon as its result is handled, so LoaderManager does not
        // deliver the same result again, and the next refresh starts a fresh load.
        LoaderHelper.destroyLoader(this, 0);
        if (mSwipeRefreshContainer != null) {
            mSwipeRefreshContainer.setRefreshing(false);
        }
        // A failed load leaves the existing results and adapter in place; the error is shown only
        // if the loader is a CustomLoader, since only that type exposes getError.
        if (trainingResults == null) {
            /* Show error */
            if (loader instanceof CustomLoader) {
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_training_results_loading, ((CustomLoader) loader).getError());
            }
        } else {
            /* Save training results */
            mTrainingResults = trainingResults;

            /* Recreate adapter with loaded results */
            if (mRecyclerView != null) {
                // The new adapter starts from mInitialIndex, the index from the arguments or saved
                // state, not from the page the old adapter was showing.
                mViewAdapter = createRecyclerViewAdapter();
                // Passing false to swapAdapter means RecyclerView does not remove and recycle the
                // current item views, so the new adapter can reuse matching views.
                mRecyclerView.swapAdapter(mViewAdapter, false);
            }
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader<TrainingResults> loader) {
    }

}
