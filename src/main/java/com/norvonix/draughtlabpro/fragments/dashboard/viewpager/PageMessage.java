/*
 * Fragment that shows one dashboard message page. The message model goes in the argument bundle,
 * is read back in onCreate, and is bound in onCreateView through a view model whose action opens
 * the message's link in a viewing activity. Because the model travels in the arguments, a fragment
 * the system re-creates from saved state gets it back.
 */
package com.norvonix.draughtlabpro.fragments.dashboard.viewpager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardPageMessageBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageMessage;
import com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager.DashboardPageMessageViewModel;

public class PageMessage extends CoordinatorLayoutFragment {
	// region INSTANCE
	private static final String BUNDLE_DASHBOARD_PAGE_MESSAGE = "DashboardPageMessage";
	
	public static Bundle newInstanceArgs(DashboardPageMessage model) {
		final Bundle bundle = new Bundle();
		// The model is stored as a Parcelable under a fixed key, which onCreate reads back with
		// the same key.
		bundle.putParcelable(BUNDLE_DASHBOARD_PAGE_MESSAGE,model);
		return bundle;
	}
	
	private DashboardPageMessage mDashboardPageMessage;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments the field stays null, and onCreateView then leaves the binding without
		// a model.
		if (getArguments() != null) {
			mDashboardPageMessage = getArguments().getParcelable(BUNDLE_DASHBOARD_PAGE_MESSAGE);
		}
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDashboardPageMessageBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_page_message, container, false);
		// The layout's model stays unset when no message was passed, so the page shows its bare
		// layout.
		if (mDashboardPageMessage != null) {
			binding.setModel(new DashboardPageMessageViewModel(mDashboardPageMessage) {
				@Override
				public void onAction(View view) {
					// getContext returns null once the fragment is detached, so a tap arriving
					// then is ignored instead of failing in startActivity.
					if (getContext() != null) {
						// The link text comes directly from the message model and is turned into a
						// Uri for an ACTION_VIEW intent.
						Uri uri = Uri.parse(mDashboardPageMessage.mActionButtonLink);
						
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						getContext().startActivity(intent);
					}
				}
			});
		}
        return binding.getRoot();
    }
	// endregion
}
