/*
 * Fragment that shows one dashboard totals page, optionally compared with an earlier totals
 * snapshot. Both models go in the argument bundle, are read back in onCreate, and are handed
 * together to a view model bound in onCreateView. The current model is required for binding, but
 * the previous one may be null.
 */
package com.norvonix.draughtlabpro.fragments.dashboard.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageTotalsBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageTotals;
import com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageTotalsViewModel;

public class PageTotals extends CoordinatorLayoutFragment {
	// region INSTANCE
	private static final String BUNDLE_DASHBOARD_PAGE_TOTALS = "DashboardPageTotals";
	private static final String BUNDLE_DASHBOARD_PAGE_TOTALS_PREV = "DashboardPageTotalsPrev";
	
	public static Bundle newInstanceArgs(DashboardPageTotals model, DashboardPageTotals modelPrev) {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_DASHBOARD_PAGE_TOTALS,model);
		// The previous model may be null, for example on the first set of pages when the adapter
		// animates. It is stored anyway and comes back as null.
		bundle.putParcelable(BUNDLE_DASHBOARD_PAGE_TOTALS_PREV,modelPrev);
		return bundle;
	}
	
	private DashboardPageTotals mDashboardPageTotals;
	private DashboardPageTotals mDashboardPageTotalsPrev;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Both values are read from the same bundle the factory filled. Either can be null if
			// the key is missing.
			mDashboardPageTotals = getArguments().getParcelable(BUNDLE_DASHBOARD_PAGE_TOTALS);
			mDashboardPageTotalsPrev = getArguments().getParcelable(BUNDLE_DASHBOARD_PAGE_TOTALS_PREV);
		}
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDashboardPageTotalsBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_page_totals, container, false);
		// Binding depends only on the current totals being present. A null previous snapshot is
		// passed straight through to the view model.
		if (mDashboardPageTotals != null) {
			binding.setModel(new DashboardPageTotalsViewModel(mDashboardPageTotals,mDashboardPageTotalsPrev));
		}
        return binding.getRoot();
    }
	// endregion
}
