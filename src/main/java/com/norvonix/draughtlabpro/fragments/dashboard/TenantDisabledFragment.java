/*
 * Shows a data-bound screen for the current session tenant, with the action bar title hidden. Its
 * subscribe action builds a web URL from string resources and the tenant id, then opens that URL
 * with an ACTION_VIEW intent.
 */
package com.norvonix.draughtlabpro.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDashboardTenantDisabledBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.tenant.UserTenant;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.viewmodels.dashboard.TenantDisabledViewModel;

public class TenantDisabledFragment extends CoordinatorLayoutFragment {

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
        final FragmentDashboardTenantDisabledBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_tenant_disabled, container, false);
        final View view = binding.getRoot();
        // The tenant is read once per view creation; the subscribe handler below uses this
        // captured value, not a fresh lookup.
        final UserTenant currentTenant = SessionsService.Companion.getCurrentTenant();

        binding.setModel(new TenantDisabledViewModel(
                view.getContext(),
                currentTenant) {

            @Override
            public void onSubscribe(View view) {
                // With no current tenant, the subscribe tap does nothing.
                if(currentTenant != null) {
                    final Context context = view.getContext();

                    // Scheme, host and path come from string resources, and the path resource is
                    // formatted with the tenant id. Because encoded authority and encoded path are
                    // used, those values go in as they are, without further escaping.
                    final Uri url = new Uri.Builder()
                            .scheme(context.getString(R.string.url_web_client_scheme))
                            .encodedAuthority(context.getString(R.string.url_web_client_hostname))
                            .appendEncodedPath(context.getString(R.string.url_path_subscribe, currentTenant.getId()))
                            .build();

                    // ACTION_VIEW with a URL lets the system pick which app handles it, for
                    // example a browser.
                    final Intent i = new Intent(Intent.ACTION_VIEW, url);
                    view.getContext().startActivity(i);
                }
            }
        });

        // Runs after the model is bound and, as in the no-tenant screen, hides the title for this
        // screen.
        hideActionBarTitle();

        return view;
    }
}
