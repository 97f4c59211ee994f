/*
 * Remembers where an ImageView sat in its parent plus the placeholder views shown there while its
 * image loads.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

class GlideImageViewBindingAdapterState {

    final ViewGroup mParent;
    final int mIndex;

    View mProgressView;
    View mAltView;

    GlideImageViewBindingAdapterState(ViewGroup parent, int index) {
        mParent = parent;
        mIndex = index;
    }

}
