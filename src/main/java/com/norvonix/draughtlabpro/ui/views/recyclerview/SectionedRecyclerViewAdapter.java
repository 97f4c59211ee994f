/*
 * Maps a RecyclerView's flat adapter positions onto an ordered list of section ids, so subclasses
 * only answer per-section counts, view types and binding. Each position-based call walks the
 * sections in order and sums their counts to find the section a position falls in. A separate set
 * of checked items is keyed by flat position and is not changed by setSections or by changes in
 * section counts.
 */
package com.norvonix.draughtlabpro.ui.views.recyclerview;

import android.util.SparseBooleanArray;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
{
    /**
     * Gives the flat adapter position, the section id, and the item's index within that section.
     */
    public static class Location {
        public final int mNativePosition;
        public final int mSection;
        public final int mPosition;

        Location(int nativePosition, int section, int position) {
            mNativePosition = nativePosition;
            mSection = section;
            mPosition = position;
        }
    }

    /**
     * Only checked positions are stored, so the array's size is the checked count.
     */
    private final SparseBooleanArray mChecked = new SparseBooleanArray();
    /**
     * Until setSections is called there is one section, whose id is 0.
     */
    private List<Integer> mSections = Collections.singletonList(0);

    protected abstract int getItemCount(int section);
    protected abstract @LayoutRes int getItemViewType(Location location);
    protected abstract void onBindViewHolder(final VH holder, Location location);

    protected final void setSections(List<Integer> sections) { mSections = sections; }

    /**
     * Adds up section counts until the position fits. With sections [3, 5] holding 2 and 4 items,
     * position 4 gives section 5 and in-section position 2 (4 - 2). Positions at or past the total
     * return null.
     */
    protected Location positionToLocation(int position) {
        int offset = 0;
        for (int section : mSections) {
            if (position < offset + getItemCount(section))
                return new Location(position, section, position - offset);
            offset += getItemCount(section);
        }
        return null;
    }

    /**
     * Returns the flat position where the section starts, or -1 for an id not in the list; an
     * empty section still gets an offset.
     */
    public int getSectionPosition(int section) {
        int offset = 0;
        for (int _section : mSections) {
            if (_section == section) return offset;
            offset += getItemCount(_section);
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int res = 0;
        for (int section : mSections) res += getItemCount(section);
        return res;
    }

    @Override public int getItemViewType(int position) {
        Location location = positionToLocation(position);
        // Positions that no section covers report view type -1.
        return location == null ? -1 : getItemViewType(location);
    }

    @Override public void onBindViewHolder(final VH holder, int position) {
        Location location = positionToLocation(position);
        if (location != null) onBindViewHolder(holder, location);
    }

    /**
     * -1, which getSectionPosition returns for an unknown section, is ignored. Both checking and
     * unchecking notify the row so it can rebind.
     */
    public void setItemChecked(int position, boolean checked) {
        if (position != -1) {
            if (checked)
                mChecked.put(position, true);
            else
                mChecked.delete(position);
            notifyItemChanged(position);
        }
    }

    public void setItemsChecked(List<Integer> positions, boolean checked) {
        for (int position : positions) setItemChecked(position, checked);
    }

    public boolean isItemChecked(int position) {
        return mChecked.get(position, false);
    }

    /**
     * Each pass unchecks the first stored key through setItemChecked, so every cleared row is
     * notified. The loop ends because each call deletes that key.
     */
    public void clearChecked() {
        while (mChecked.size() > 0) setItemChecked(mChecked.keyAt(0), false);
    }

    public List<Integer> getChecked() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < mChecked.size(); i++)
            result.add(mChecked.keyAt(i));
        return result;
    }

    public int getCheckedCount() {
        return mChecked.size();
    }
}
