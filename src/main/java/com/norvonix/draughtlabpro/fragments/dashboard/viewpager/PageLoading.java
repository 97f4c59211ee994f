/*
 * Fragment shown as the only pager page while the adapter has no page list yet. It inflates its
 * data-bound layout without binding a model, and its factory supplies an empty argument bundle.
 */
package com.norvonix.draughtlabpro.fragments.dashboard.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageLoadingBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;

public class PageLoading extends CoordinatorLayoutFragment {
	// region INSTANCE
	public static Bundle newInstanceArgs() {
		return new Bundle();
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDashboardPageLoadingBinding binding;
        // The fragment framework attaches the returned root view, so it is inflated without
        // attaching it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_page_loading, container, false);
        return binding.getRoot();
    }
	// endregion
}
