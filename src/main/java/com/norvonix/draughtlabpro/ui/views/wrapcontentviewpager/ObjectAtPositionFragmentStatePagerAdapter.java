/*
 * Pager adapter that records each page object returned by the base instantiateItem under its
 * position and drops it in destroyItem. getObjectAtPosition therefore answers only for pages alive
 * between those two calls.
 */
package com.norvonix.draughtlabpro.ui.views.wrapcontentviewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A FragmentStatePagerAdapter that remembers the page object it made for each position that is
 * currently instantiated.
 */
public abstract class ObjectAtPositionFragmentStatePagerAdapter extends FragmentStatePagerAdapter
        implements ObjectAtPositionInterface {

    /**
     * Keyed by adapter position; an entry is overwritten if that position is instantiated again.
     */
    private final SparseArray<Object> mObjects = new SparseArray<>();

    public ObjectAtPositionFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        mObjects.put(position, object);
        return object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mObjects.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object getObjectAtPosition(int position) {
        // SparseArray.get gives null for a destroyed or never-built position.
        return mObjects.get(position);
    }
}
