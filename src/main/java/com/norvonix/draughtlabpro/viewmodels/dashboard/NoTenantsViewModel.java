/*
 * Builds the message for a user without tenants by formatting a string resource with the user's
 * name, or with "Hi" when the user is null.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.content.Context;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.user.User;

public class NoTenantsViewModel {

    public final String mMessage;

    public NoTenantsViewModel(Context context, User user) {
        mMessage = String.format(context.getString(R.string.no_tenants_message), user != null ? user.getName() : "Hi");
    }
}
