/*
 * Wraps a fragment's LoaderManager so callers can start, stop or page a loader by id without
 * checking its state first. Each method does nothing, or returns false, when the fragment has no
 * activity. Otherwise it looks the loader up by id and picks the LoaderManager call that fits.
 */
package com.norvonix.draughtlabpro.components.utility;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.norvonix.draughtlabpro.components.loaders.PageableLoader;

/**
 * Static helper methods to manage the loaders of a fragment.
 */
public final class LoaderHelper {

    private LoaderHelper() {
    }

    /**
     * Uses initLoader when no loader has this id yet and restartLoader otherwise. An existing
     * loader is therefore rebuilt with the new args instead of being reused with its old ones.
     */
    public static void restartOrInitLoader(Fragment fragment,
                                           int loaderId, Bundle args,
                                           LoaderManager.LoaderCallbacks<?> callback) {
        if (fragment.getActivity() != null) {
            LoaderManager loaderManager = fragment.getLoaderManager();
            if (loaderManager.getLoader(loaderId) == null) {
                loaderManager.initLoader(loaderId, args, callback);
            } else {
                loaderManager.restartLoader(loaderId, args, callback);
            }
        }
    }

    public static void destroyLoader(Fragment fragment, int loaderId) {
        if (fragment.getActivity() != null) {
            LoaderManager loaderManager = fragment.getLoaderManager();
            if (loaderManager.getLoader(loaderId) != null) {
                loaderManager.destroyLoader(loaderId);
            }
        }
    }

    /**
     * Returns true only when the loader with this id is a PageableLoader and was asked for its
     * next page. Returns false when there is no activity, no loader, or a loader of another type.
     */
    public static boolean loadNextPage(Fragment fragment, int loaderId) {
        if (fragment.getActivity() != null) {
            Loader loader = fragment.getLoaderManager().getLoader(loaderId);
            if (loader instanceof PageableLoader) {
                ((PageableLoader) loader).loadNextPage();
                return true;
            }
        }
        return false;
    }
}
