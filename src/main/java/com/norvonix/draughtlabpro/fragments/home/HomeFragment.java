/*
 * Home screen with one button that navigates to the admin tenant switcher; the action bar title is
 * hidden.
 */
package com.norvonix.draughtlabpro.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentHomeBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;

/**
 * Home screen of a global administrator: it leads to the list of all organizations.
 */
public class HomeFragment extends CoordinatorLayoutFragment {

    public static Fragment newInstance() {
        final HomeFragment fragment = new HomeFragment();
        // An empty bundle rather than none, so getArguments returns a Bundle and not null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        hideActionBarTitle();

        // The lambda calls navigation() when clicked, so it uses the fragment's navigation at that
        // moment.
        binding.showAllOrganizationsButton.setOnClickListener(v -> navigation().navigateToAdminTenantSwitcher());

        return binding.getRoot();
    }
}
