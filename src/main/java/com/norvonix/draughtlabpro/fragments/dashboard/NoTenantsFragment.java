/*
 * Shows a data-bound screen whose view model is built from the current session user, with the
 * action bar title hidden.
 */
package com.norvonix.draughtlabpro.fragments.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardNoTenantsBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.viewmodels.dashboard.NoTenantsViewModel;

public class NoTenantsFragment extends CoordinatorLayoutFragment {

    /**
     * Returns an empty Bundle; the fragment reads no arguments.
     */
    public static Bundle newInstanceArgs() {
        final Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentDashboardNoTenantsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_no_tenants, container, false);
        final View view = binding.getRoot();

        hideActionBarTitle();

        // The current user is read each time the view is created, so a recreated view reflects the
        // session at that moment.
        binding.setModel(new NoTenantsViewModel(
                view.getContext(),
                SessionsService.Companion.getCurrentUser()));

        return view;
    }
}
