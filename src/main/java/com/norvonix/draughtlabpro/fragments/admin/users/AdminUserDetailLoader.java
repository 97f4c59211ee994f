/*
 * Fetches one tenant user by id from UsersService for AdminUserDetailFragment's refresh and
 * delivers the outcome through CustomLoader's onLoadDataComplete, with a null user plus the error
 * on failure.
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

class AdminUserDetailLoader extends CustomLoader<TenantUser> {

    private final UsersService mService;

    private final String mUserId;

    /**
     * The id is stored unchanged, including the empty id the fragment passes when it has no user.
     */
    AdminUserDetailLoader(Context context, @NonNull String userId) {

        super(context);

        // Initialise Members
        mService = new UsersService(context);

        mUserId = userId;
    }

    @Override
    protected ServiceToken loadData() {

        // Returns the token from getUser at once; the result arrives later through one of the two
        // callbacks below.
        return mService.getUser(mUserId, new ServiceResult<TenantUser>() {
            @Override
            public void onOk(TenantUser data) {
                onLoadDataComplete(data);
            }

            @Override
            public void onError(final Exception error) {

                AnalyticsService.INSTANCE.log(Log.ERROR, "AdminUserDetailLoader", "getUser failed", error);

                // The fragment reads this error back via getError when the user is null and shows
                // it in a snackbar.
                onLoadDataComplete(null, error);
            }
        });

    }

}
