/*
 * Picks the disabled-tenant message and whether to offer a subscribe action: only the owner of a
 * non-null tenant gets the subscribe option and the owner wording, and subscribe taps go to the
 * subclass.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard;

import android.content.Context;
import android.view.View;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tenant.UserTenant;

public abstract class TenantDisabledViewModel {

    public final boolean mShowSubscribe;
    public final String mMessage;

    protected TenantDisabledViewModel(Context context, UserTenant tenant) {
        mShowSubscribe = tenant != null && tenant.isOwner();

        int messageRes = mShowSubscribe ? R.string.tenant_disabled_message_owner : R.string.tenant_disabled_message;
        mMessage = context.getString(messageRes);
    }

    public abstract void onSubscribe(View view);
}
