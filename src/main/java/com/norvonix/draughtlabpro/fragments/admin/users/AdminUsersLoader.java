/*
 * Fetches the tenant user list for AdminUsersFragment by calling UsersService.queryUsers and hands
 * the result, or the failure, to CustomLoader.onLoadDataComplete.
 */
package com.norvonix.draughtlabpro.fragments.admin.users;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.models.user.TenantUser;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.UsersService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.services.remote.ServiceToken;

import java.util.List;

class AdminUsersLoader
        extends CustomLoader<List<TenantUser>> {

    private final UsersService mService;

    AdminUsersLoader(@NonNull Context context) {
        super(context);
        mService = new UsersService(context);
    }

    @Override
    protected ServiceToken loadData() {
        // Inside the anonymous callback, "this" would refer to the callback, so the loader is
        // captured as me.
        AdminUsersLoader me = this;
        return mService.queryUsers(new ServiceResult<List<TenantUser>>() {
            @Override
            public void onOk(@NonNull List<TenantUser> result) {
                me.onLoadDataComplete(result);
            }

            @Override
            public void onError(@NonNull Exception error) {
                AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUsersLoader", "queryUsers failed", error);
                // Delivers a null result together with the error; the fragment then shows the
                // error taken from getError().
                me.onLoadDataComplete(null, error);
            }
        });
    }
}
