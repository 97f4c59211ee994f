/*
 * Opens the terms, privacy and contact pages in an external viewer. Each handler builds a URI from
 * string resources (scheme, host and one path segment) and starts an ACTION_VIEW activity with the
 * stored Context. Login form models extend this class to share these footer actions.
 */
package com.norvonix.draughtlabpro.viewmodels.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvonix.draughtlabpro.R;

/**
 * Login Footer View Model
 */

public class LoginFooterViewModel {

    /**
     * Used both to read the URL string resources and to start the viewing activity.
     */
    private final Context mContext;

    /**
     * Package-private, so only classes in this package can construct or extend it.
     */
    LoginFooterViewModel (Context context)
    {
        mContext = context;
    }

    public void onTerms(View view) {

        // encodedAuthority takes the hostname string as given, while appendPath encodes the
        // segment, giving "<scheme>://<host>/<terms path>".
        Intent intent = new Intent(Intent.ACTION_VIEW,
                new Uri.Builder()
                        .scheme(mContext.getString(R.string.url_www_scheme))
                        .encodedAuthority(mContext.getString(R.string.url_www_hostname))
                        .appendPath(mContext.getString(R.string.url_path_terms))
                        .build());
        mContext.startActivity(intent);
    }

    public void onPrivacy(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                new Uri.Builder()
                        .scheme(mContext.getString(R.string.url_www_scheme))
                        .encodedAuthority(mContext.getString(R.string.url_www_hostname))
                        .appendPath(mContext.getString(R.string.url_path_privacy))
                        .build());
        mContext.startActivity(intent);
    }

    public void onContact(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                new Uri.Builder()
                        .scheme(mContext.getString(R.string.url_www_scheme))
                        .encodedAuthority(mContext.getString(R.string.url_www_hostname))
                        .appendPath(mContext.getString(R.string.url_path_contact))
                        .build());
        mContext.startActivity(intent);
    }

}
