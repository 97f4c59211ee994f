/*
 * Builds the web address of one help page. create reads the scheme and host from string resources,
 * adds the fixed segments help and page, then adds a slug that getHelpPath picks from the topic.
 * It wraps the topic and the built Uri in an immutable value.
 */
package com.norvonix.draughtlabpro.models.help;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.norvonix.draughtlabpro.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Immutable pair of a topic constant and its page Uri. The only way to get one is create.
 */
public final class HelpPage {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Topic.HOT_STEEP_MALT_METHOD, Topic.HOP_GRIND_METHOD})
    public @interface Topic {
        int HOT_STEEP_MALT_METHOD = 0;
        int HOP_GRIND_METHOD  = 1;
    }

    public final int mTopic;
    public final Uri mUri;

    private HelpPage(int topic, @NonNull Uri uri) {
        mTopic = topic;
        mUri = uri;
    }

    @NonNull
    public static HelpPage create(Context context, @Topic int topic) {
        Uri uri = new Uri.Builder()
                .scheme(context.getString(R.string.url_www_scheme))
                .encodedAuthority(context.getString(R.string.url_www_hostname))
                .appendPath("help")
                .appendPath("page")
                .appendPath(getHelpPath(topic))
                .build();

        return new HelpPage(topic, uri);
    }

    @NonNull
    private static String getHelpPath(@Topic int topic) {
        // A topic that neither case matches falls through and returns this empty string, without
        // an exception.
        String path = "";

        switch (topic) {
            case Topic.HOT_STEEP_MALT_METHOD:
                path = "hot-steep-malt-method";
                break;
            case Topic.HOP_GRIND_METHOD:
                path = "hop-grind-method";
                break;
        }

        return path;
    }
}
