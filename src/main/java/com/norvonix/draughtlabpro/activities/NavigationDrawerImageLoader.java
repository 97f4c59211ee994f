/*
 * Installs a global MaterialDrawer image loader that fetches each image the drawer loads from a
 * URI through Glide, with the drawer's placeholder; init must run before the drawer shows any such
 * image.
 */
package com.norvonix.draughtlabpro.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;

/**
 * Lets the drawer's account header load tenant logos from their URLs, through Glide.
 */
class NavigationDrawerImageLoader {
    static void init() {
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
                Glide.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                // Clearing the request stops a late result from landing in a view the drawer has
                // reused.
                Glide.with(imageView.getContext()).clear(imageView);
            }
        });
    }
}
