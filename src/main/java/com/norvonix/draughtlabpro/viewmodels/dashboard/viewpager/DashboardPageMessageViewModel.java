/*
 * Wraps a dashboard page message and renders its text as HTML once, at construction, leaving the
 * rendered text null when the message has no text.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.norvonix.draughtlabpro.models.dashboard.DashboardPageMessage;

public abstract class DashboardPageMessageViewModel {

    public final DashboardPageMessage mMessage;
    public final Spanned mHtmlMessage;

    protected DashboardPageMessageViewModel(DashboardPageMessage message) {
        mMessage = message;
        // The message object itself must be non-null here; API 24 and later use the flagged
        // overload in legacy mode, while older versions only have the one-argument fromHtml.
        if (message.mMessage == null)
            mHtmlMessage = null;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            mHtmlMessage = Html.fromHtml(message.mMessage, Html.FROM_HTML_MODE_LEGACY);
        else
            mHtmlMessage = Html.fromHtml(message.mMessage);
    }

    public abstract void onAction(View view);

}
