/*
 * Fragment shown as a dashboard pager page when no more specific page applies. It inflates its
 * data-bound layout without binding any model, and its factory supplies an empty argument bundle.
 */
package com.norvonix.draughtlabpro.fragments.dashboard.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageDefaultBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;

public class PageDefault extends CoordinatorLayoutFragment {
	// region INSTANCE
	public static Bundle newInstanceArgs() {
		return new Bundle();
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDashboardPageDefaultBinding binding;
        // Passing false leaves attaching the root view to the container to the fragment framework,
        // which adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_page_default, container, false);
        return binding.getRoot();
    }
	// endregion
}
