/*
 * Shows the home dashboard as a grid and keeps it current. It first shows the cached Dashboard,
 * then fills the grid from a background loader. After each successful load it polls again after a
 * delay through a Handler-posted runnable. When the loaded data flags the client version as
 * obsolete, it shows an update dialog and stops polling. The Dashboard survives recreation through
 * the saved state, and a restored one only schedules the next poll. A swipe cancels any pending
 * poll and loads at once. Adapter callbacks route taps to navigation, and the flavor map choice
 * returns through onActivityResult.
 */
package com.norvonix.draughtlabpro.fragments.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.FlavorMapChooserActionDialog;
import com.norvonix.draughtlabpro.fragments.dialog.UpdateApplicationDialog;
import com.norvonix.draughtlabpro.models.dashboard.Dashboard;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.services.DashboardService;
import com.google.common.base.Strings;

public class DashboardFragment extends CoordinatorLayoutFragment {
  private static final String BUNDLE_DASHBOARD = "Dashboard";
  private static final int LOADER_DASHBOARD = 0;
  private static final int REQUEST_CODE_FLAVOR_MAP_ACTION_DIALOG = 1;
  private static final int REQUEST_CODE_CLIENT_VERSION_OBSOLETE_DIALOG = 2;
  /**
   * Delay in milliseconds, so 15 seconds. It counts from the end of the previous load, because
   * scheduleRefresh runs in onLoadFinished.
   */
  private static final int AUTO_REFRESH_DELAY = 15_000;

  /**
   * Both are created lazily in scheduleRefresh. A non-null runnable tells onStart that polling was
   * set up before.
   */
  private Handler mAutoRefreshHandler;
  private Runnable mAutoRefreshRunnable;
  private Dashboard mDashboard;
  private SwipeRefreshLayout mSwipeRefreshContainer;

  private DashboardRecyclerViewAdapter mViewAdapter;

  public static Bundle newInstanceArgs() {
    Bundle args = new Bundle();

    return args;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // mDashboard may still be null here. onCreate then restores null, and onCreateView loads
    // afresh.
    outState.putParcelable(BUNDLE_DASHBOARD, this.mDashboard);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Polling stopped in onStop starts again here, unless the client version is obsolete.
    if (this.mAutoRefreshRunnable != null && (this.mDashboard == null || !this.mDashboard.getClientVersionObsolete())) this.scheduleRefresh();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Removes the pending poll so no load starts while the fragment is stopped.
    if (this.mAutoRefreshHandler != null) this.mAutoRefreshHandler.removeCallbacks(this.mAutoRefreshRunnable);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The adapter is null when there was no context or no recycler view.
    if (this.mViewAdapter != null) this.mViewAdapter.onDestroyView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) this.mDashboard = savedInstanceState.getParcelable(BUNDLE_DASHBOARD);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

    // Without a restored dashboard, the cached copy (possibly null) is shown right away while the
    // loader fetches fresh data.
    if (this.mDashboard == null) {
      this.mDashboard = new DashboardService(this.getNonNullContext()).queryCache();
      LoaderHelper.restartOrInitLoader(this, LOADER_DASHBOARD, null, new DashboardLoaderCallback());
    } else {
      // A restored dashboard is shown as is, and only the next poll is queued.
      this.scheduleRefresh();
    }

    if (view instanceof SwipeRefreshLayout) {
      this.mSwipeRefreshContainer = (SwipeRefreshLayout) view;
      this.mSwipeRefreshContainer.setColorSchemeColors(this.getResources().getIntArray(R.array.colorArraySwipeRefresh));
      this.mSwipeRefreshContainer.setOnRefreshListener(() -> {
        // Cancels the pending poll so it does not start a second load right after this manual one.
        this.clearRefresh();
        LoaderHelper.restartOrInitLoader(DashboardFragment.this, LOADER_DASHBOARD, null, new DashboardLoaderCallback());
      });
    }

    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    if (recyclerView != null) {
      this.mViewAdapter = this.createRecyclerViewAdapter();
      if (this.mViewAdapter != null) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.mViewAdapter);

        // The cast assumes the layout gives the recycler a GridLayoutManager. The result is null
        // if no manager is set.
        final GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        if (layoutManager != null) {
          layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
              // Full-row items take every column, others take one. With a span count of 2, a full
              // row gets 2 and regular tiles sit two per row.
              return (DashboardFragment.this.mViewAdapter.isFullRow(position)) ? layoutManager.getSpanCount() : 1;
            }
          });
        }
      }
    }

    this.hideActionBarTitle();

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful result carrying a non-empty FlavorMapId opens the flavor browser, starting
    // at the aroma category. Cancels and other codes are ignored.
    if (requestCode == REQUEST_CODE_FLAVOR_MAP_ACTION_DIALOG && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        final String flavorMapId = data.getStringExtra("FlavorMapId");
        if (!Strings.isNullOrEmpty(flavorMapId)) {
          this.navigation().navigateToFlavorBrowser(flavorMapId, Flavor.Category.AROMA);
        }
      }
    }
  }

  /**
   * Returns null when the fragment has no context, so onCreateView leaves the recycler without an
   * adapter or span lookup.
   */
  private DashboardRecyclerViewAdapter createRecyclerViewAdapter() {
    if (this.getContext() != null) {
      return new DashboardRecyclerViewAdapter(this.getContext(), this.getChildFragmentManager(), this.mDashboard) {
        @Override
        void goToAvailableTastings() {
          DashboardFragment.this.navigation().navigateToAvailableTastings();
        }

        @Override
        void goToAvailablePanels() {
          DashboardFragment.this.navigation().navigateToAvailablePanels();
        }

        @Override
        void goToSpotTests() {
          DashboardFragment.this.navigation().navigateToSpotTests();
        }

        @Override
        void goToFlavorMap() {
          FlavorMapChooserActionDialog dialog = FlavorMapChooserActionDialog.Companion.newInstance();
          // The target fragment routes the dialog's result to onActivityResult under this request
          // code.
          dialog.setTargetFragment(DashboardFragment.this, REQUEST_CODE_FLAVOR_MAP_ACTION_DIALOG);
          dialog.show(DashboardFragment.this.getFragmentManager(), "FlavorMapActionDialog");
        }

        @Override
        void goToScheduledTastings() {
          DashboardFragment.this.navigation().navigateToScheduledTastings();
        }

        @Override
        void goToTraining() {
          DashboardFragment.this.navigation().navigateToTrainingDashboard();
        }

        @Override
        void goToTastingResults() {
          DashboardFragment.this.navigation().navigateToTastingResults();
        }

        @Override
        void goToMyResults() {
          DashboardFragment.this.navigation().navigateToMyResults();
        }
      };
    }

    return null;
  }

  /**
   * Returns true after showing the update dialog. Callers then skip scheduleRefresh, which ends
   * polling for an obsolete client.
   */
  private boolean checkObsolete() {
    if (this.mDashboard != null && mDashboard.getClientVersionObsolete()) {
      UpdateApplicationDialog dialog = UpdateApplicationDialog.newInstance();
      dialog.show(this.getFragmentManager(), "ClientVersionObsoleteDialog");
      return true;
    }

    return false;
  }

  private void scheduleRefresh() {
    // Clearing first leaves at most one pending poll on the handler, so repeated calls do not
    // stack.
    this.clearRefresh();

    if (this.mAutoRefreshHandler == null) this.mAutoRefreshHandler = new Handler();
    if (this.mAutoRefreshRunnable == null) {
      this.mAutoRefreshRunnable = () -> {
        // The fragment may be detached by the time the delay ends. In that case no load starts.
        if (this.isAdded()) LoaderHelper.restartOrInitLoader(this, LOADER_DASHBOARD, null, new DashboardLoaderCallback());
      };
    }

    this.mAutoRefreshHandler.postDelayed(this.mAutoRefreshRunnable, AUTO_REFRESH_DELAY);
  }

  private void clearRefresh() {
    if (this.mAutoRefreshHandler != null) this.mAutoRefreshHandler.removeCallbacks(this.mAutoRefreshRunnable);
  }

  private class DashboardLoaderCallback implements LoaderManager.LoaderCallbacks<Dashboard> {
    @Override
    public Loader<Dashboard> onCreateLoader(int id, Bundle args) {
      if (getContext() != null) {
        return new DashboardLoader(getContext());
      } else {
        // A loader is only requested while attached, so a missing context here is treated as a
        // broken state rather than skipped.
        throw new IllegalStateException("onCreateLoader called with null context");
      }
    }

    @Override
    public void onLoadFinished(Loader<Dashboard> loader, Dashboard data) {
      // The loader is destroyed once its result is taken. Every later load goes through
      // restartOrInitLoader again.
      LoaderHelper.destroyLoader(DashboardFragment.this, LOADER_DASHBOARD);

      if (mSwipeRefreshContainer != null) mSwipeRefreshContainer.setRefreshing(false);

      // On null data or a missing adapter, the old dashboard stays and no poll is scheduled.
      // Polling waits for a swipe or for onStart.
      if (mViewAdapter != null && data != null) {
        mDashboard = data;
        mViewAdapter.updateDashboardData(mDashboard);
        if (!checkObsolete()) scheduleRefresh();
      } else if (loader instanceof CustomLoader<?>){
        // The loader's stored error, if any, is passed to the snackbar along with the message.
        SnackbarHelper.INSTANCE.show(DashboardFragment.this.getActivity(), R.string.error_dashboard_loading, ((CustomLoader<?>) loader).getError());
      }
    }

    @Override
    public void onLoaderReset(Loader<Dashboard> loader) {
    }
  }
}
