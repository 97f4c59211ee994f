/*
 * Shows the training results overview in a swipe-to-refresh list backed by
 * TrainingResultsOverviewRecyclerViewAdapter. Results are taken from saved state first, then from
 * the arguments; loader 0 runs only when both lack results and a tasting id is set. Swipe refresh
 * restarts the same loader. A successful load stores the results and swaps in a new adapter, while
 * a failure shows a snackbar with the loader's error. The adapter's callbacks set the item
 * animator to match the tab direction and navigate to the detail screens by user or by flavor.
 */
package com.norvonix.draughtlabpro.fragments.training.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;
import com.norvonix.draughtlabpro.ui.animators.RecyclerInLeftOutRightAnimator;
import com.norvonix.draughtlabpro.ui.animators.RecyclerOutLeftInRightAnimator;

/**
 * Ui fragment used to display training results.
 *
 * <p>Fragment contains:
 * - {@link TrainingResults}
 *
 * Fragment can be created with:
 * - training results (if available)
 * - the id of a tasting
 */

public class TrainingResultsOverviewFragment extends CoordinatorLayoutFragment implements LoaderManager.LoaderCallbacks<TrainingResults>{
  private static final String BUNDLE_TASTING_ID = "TastingId";
  private static final String BUNDLE_TRAINING_RESULTS = "TrainingResults";

  private String mTastingId;
  private TrainingResults mTrainingResults;
  private TrainingResultsOverviewRecyclerViewAdapter mViewAdapter;
  private SwipeRefreshLayout mSwipeRefreshContainer;
  private RecyclerView mRecyclerView;

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved only once loaded, so with nothing saved onCreate falls back to the arguments.
    if (mTrainingResults != null) {
      outState.putParcelable(BUNDLE_TRAINING_RESULTS, mTrainingResults);
    }
  }

  public static Bundle newInstanceArgs(String tastingId) {
    Bundle bundle = new Bundle();
    bundle.putString(BUNDLE_TASTING_ID, tastingId);
    return bundle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Saved state takes priority over the arguments, so results reloaded by a refresh survive
    // recreation.
    if (savedInstanceState != null){
      mTrainingResults = savedInstanceState.getParcelable(BUNDLE_TRAINING_RESULTS);
    }

    Bundle args = getArguments();
    if (args != null) {
      mTastingId = args.getString(BUNDLE_TASTING_ID);

      if (mTrainingResults==null){
        mTrainingResults = args.getParcelable(BUNDLE_TRAINING_RESULTS);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.common_layout_linear_recycler_view_with_swipe_to_refresh, container, false);

    setActionBarTitle(R.string.training_results_title);

    if (view instanceof SwipeRefreshLayout) {
      mSwipeRefreshContainer = (SwipeRefreshLayout) view;
      mSwipeRefreshContainer.setOnRefreshListener(() ->
              LoaderHelper.restartOrInitLoader(TrainingResultsOverviewFragment.this, 0, null, TrainingResultsOverviewFragment.this)
      );

      mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
    }

    mRecyclerView = view.findViewById(R.id.recycler_view);

    if (mRecyclerView != null) {
      // A recreated view reuses the adapter this fragment already holds, with its current results.
      if (mViewAdapter == null){
        mViewAdapter = createRecyclerViewAdapter();
      }
      mRecyclerView.setHasFixedSize(true);
      mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
      mRecyclerView.setAdapter(mViewAdapter);
      mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
    }

    // A tasting id is still required; with neither results nor an id, the list stays in the
    // adapter's empty state.
    if (mTrainingResults == null && mTastingId != null) {
      // Only perform the following if training results have not
      // been passed to the fragment by navigation arguments or
      // passed in the instance state
      LoaderHelper.restartOrInitLoader(this, 0, null, this);
    }

    return view;
  }

  private TrainingResultsOverviewRecyclerViewAdapter createRecyclerViewAdapter(){
    return new TrainingResultsOverviewRecyclerViewAdapter(mTrainingResults) {
      @Override
      void selectTab(int position, boolean moveRight) {
        // Animate the items in the direction of the tab change
        if (mRecyclerView != null){
          if (moveRight){
            mRecyclerView.setItemAnimator(new RecyclerOutLeftInRightAnimator());
          } else {
            mRecyclerView.setItemAnimator(new RecyclerInLeftOutRightAnimator());
          }
        }
        // setCurrentTab needs a context and is skipped while the fragment is detached.
        if (getContext() != null){
          setCurrentTab(getContext(), position);
        }
      }

      @Override
      void onSelectUser(Taster taster) {
        if (mTrainingResults != null) {
          navigation().navigateToTrainingResultsDetailsByUser(mTrainingResults, taster.getId());
        }
      }

      @Override
      void onSelectFlavor(Flavor flavor) {
        if (mTrainingResults != null) {
          navigation().navigateToTrainingResultsDetailsByAttribute(mTrainingResults, flavor.getId());
        }
      }
    };
  }

  @Override
  public Loader<TrainingResults> onCreateLoader(int id, Bundle args) {
    if (getContext() == null) {
      throw new IllegalStateException("onCreateLoader called with null context");
    }
    return new TrainingResultsLoader(getContext(), mTastingId != null ? mTastingId : "");
  }

  @Override
  public void onLoadFinished(@NonNull Loader<TrainingResults> loader, TrainingResults results) {
    // The loader is destroyed once its result arrives, so each refresh starts a new load rather
    // than reusing the delivered result.
    LoaderHelper.destroyLoader(this, 0);

    if (mSwipeRefreshContainer != null) {
      // The refresh spinner stops on both success and failure.
      mSwipeRefreshContainer.setRefreshing(false);
    }

    if (results == null) {
      if (loader instanceof CustomLoader) {
        // The message comes from the exception that the loader passed to onLoadDataComplete on
        // failure.
        SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_training_results_loading, ((CustomLoader) loader).getError());
      }
    } else {
      mTrainingResults = results;
      if (mRecyclerView != null) {
        // A new adapter is built because results are only given through its constructor; passing
        // false keeps the current views so the item animator can animate the change.
        mViewAdapter = createRecyclerViewAdapter();
        mRecyclerView.swapAdapter(mViewAdapter, false);
      }
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader<TrainingResults> loader) {

  }
}
