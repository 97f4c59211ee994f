/*
 * Shows a set of tags as centred, wrapping chips and collapses them to the first flex line plus a
 * "show more" chip until expanded. After each layout, onLayout counts the flex lines. In collapsed
 * mode with more than one line, it posts a rebuild that keeps only the tags that fit on the first
 * line, then adds the chip. In expanded mode it posts one "show less" chip. The two chips call
 * showAll, which either re-adds every tag or requests a layout that collapses them again. Children
 * are changed in posted tasks on the main looper, not inside onLayout itself.
 */
package com.norvonix.draughtlabpro.ui.views.tag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.ui.views.PatchedFlexboxLayout;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import java.util.Set;

public class TagView extends PatchedFlexboxLayout
{
    /**
     * The two Added flags record whether the trailing "show more" or "show less" chip is currently
     * a child. removeAllTags resets both whenever the children are cleared.
     */
    private boolean mShowAll;
    private boolean mShowMoreAdded;
    private boolean mShowLessAdded;
    private LayoutInflater mInflater;
    private Set<Tag> mTags;

    public TagView(Context context) {
        super(context);
        init(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mShowAll = false;
        mShowMoreAdded = false;
        mShowLessAdded = false;

        // setup the FlexboxLayout
        setFlexDirection(FlexDirection.ROW);
        setJustifyContent(JustifyContent.CENTER);
        setAlignItems(AlignItems.FLEX_START);
        setAlignContent(AlignContent.FLEX_START);

        //setup the divider
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.tag_view_divider));
        setFlexWrap(FlexWrap.WRAP);
        setShowDivider(SHOW_DIVIDER_MIDDLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!mShowAll && getFlexLines().size() > 1) {
            // The chip is not counted as a tag. If line one holds 5 tags and the appended chip
            // wraps, the next layout gets 5 - 1 = 4 and rebuilds with four tags plus the chip.
            int totalItems = getFlexLines().get(0).getItemCount() - (mShowMoreAdded ? 1 : 0);
            postUpdateTags(totalItems);
        }
        else if (mShowAll && getFlexLines().size() > 1 && !mShowLessAdded)
            postAddShowLess();
    }

    /**
     * A null set clears the view. Otherwise every tag is added, and the next layout decides
     * whether to collapse.
     */
    public void setTags(Set<Tag> tags) {
        mTags = tags;
        if (tags != null) updateTags(tags.size()); else removeAllTags();
    }

    /**
     * Expanding re-adds all tags, because the collapsed view holds only a subset. Collapsing only
     * requests a layout, after which onLayout trims to the first line and the rebuild drops the
     * "show less" chip.
     */
    public void showAll(boolean showAll) {
        if (mShowAll != showAll) {
            mShowAll = showAll;
            if (showAll) {
                if (mTags != null)
                    updateTags(mTags.size()); // just make sure we've got enough tags added
            }
            else
                requestLayout(); // try to remove the "Show Less"
        }
    }

    /**
     * Always starts from an empty view and adds tags in the set's iteration order until totalItems
     * are added.
     */
    private void updateTags(int totalItems) {
        removeAllTags();

        if (mTags != null) {
            int count = 0;
            for (Tag tag : mTags)
                if (count++ < totalItems) addView(getViewForTag(tag)); else return;
        }
    }

    private void removeAllTags() {
        removeAllViews();
        mShowMoreAdded = false;
        mShowLessAdded = false;
    }

    private View getViewForTag(Tag tag) {
        TextView textView = (TextView)mInflater.inflate(R.layout.tag_completion_token, (ViewGroup)getParent(), false);
        textView.setText(tag.getName());
        return textView;
    }

    private View getViewForShowMore() {
        TextView textView = (TextView)mInflater.inflate(R.layout.tag_completion_show_more, (ViewGroup)getParent(), false);
        // This runs before the chip is added, so the child count holds only tags and the
        // difference is the number of hidden tags.
        int moreTagsCount = mTags != null ? mTags.size() - getChildCount() : 0;
        textView.setText(String.format(getContext().getString(R.string.tag_view_show_more), moreTagsCount));
        textView.setOnClickListener(view -> showAll(true));
        return textView;
    }

    private View getViewForShowLess() {
        TextView textView = (TextView)mInflater.inflate(R.layout.tag_completion_show_less, (ViewGroup)getParent(), false);
        textView.setText(getContext().getString(R.string.tag_view_show_less));
        textView.setOnClickListener(view -> showAll(false));
        return textView;
    }

    /**
     * A zero delay still defers the rebuild until after the current layout pass returns.
     */
    private void postUpdateTags(int totalItems) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // remove all tags and add back only the first "totalItems" ones
            updateTags(totalItems);

            // add "Show More"
            addView(getViewForShowMore());
            mShowMoreAdded = true;
        }, 0);
    }

    /**
     * Deferred like postUpdateTags. Once the task runs, the flag stops later layouts from adding
     * another "show less" chip.
     */
    private void postAddShowLess() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            addView(getViewForShowLess());
            mShowLessAdded = true;
        }, 0);
    }
}
