package com.norvonix.draughtlabpro.viewmodels.about;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.norvonix.draughtlabpro.R;

import java.util.Calendar;

public abstract class AboutCopyrightViewModel
{
    public final CharSequence mCopyright;

    protected AboutCopyrightViewModel(Context context) {
        String copyrightString = String.format(context.getString(R.string.about_copyright), Calendar.getInstance().get(Calendar.YEAR));
        // From API 24 the overload with flags is used, because older releases have only the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            mCopyright = Html.fromHtml(copyrightString, Html.FROM_HTML_MODE_LEGACY);
        else
            mCopyright = Html.fromHtml(copyrightString);
    }

    public abstract void onSelect(View view);
}
