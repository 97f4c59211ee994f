package com.norvonix.draughtlabpro.ui.infinitescroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Subclasses implement onLoadMore and must call loadComplete after each load. mLoading starts
 * true, so nothing loads until the first loadComplete call.
 */
public abstract class InfiniteScrollRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
  // The minimum amount of items to have below your current scroll position
  // before loading more
  private static final int mVisibleThreshold = 4;

  // True if it's not possible to load more
  private boolean mNoMoreData = false;

  // True if we are still waiting for the last set of data to load
  private boolean mLoading = true;

  private final RecyclerView.LayoutManager mLayoutManager;

  protected InfiniteScrollRecyclerViewScrollListener(LinearLayoutManager fLayoutManager) {
    mLayoutManager = fLayoutManager;
  }

  /**
   * Returns the largest position across the staggered spans. An empty array gives 0.
   */
  private int getLastVisibleItem(int[] lastVisibleItemPositions) {
    int maxSize = 0;
    for (int i : lastVisibleItemPositions) {
      maxSize = Math.max(maxSize, i);
    }
    return maxSize;
  }

  /**
   * Override this to load more items
   */
  protected abstract void onLoadMore(RecyclerView fView);

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int lastVisibleItemPosition;

    int totalItemCount = mLayoutManager.getItemCount();
    if (mLayoutManager instanceof StaggeredGridLayoutManager) {
      // Passing null lets the layout manager allocate one entry per span.
      int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
      lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

    } else if (mLayoutManager instanceof GridLayoutManager) {
      lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();

    } else if (mLayoutManager instanceof LinearLayoutManager) {
      lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();

    } else {
      // With other layout managers a load fires only while fewer than four items exist, since 0 +
      // 4 > total.
      lastVisibleItemPosition = 0;
    }

    // If it isn't currently loading, we check to see if we have breached
    // the visibleThreshold and need to reload more data.
    // If we do need to reload some more data, we execute onLoadMore to fetch the data.

    // Only keep querying if the last request actually returned values
    if (!mLoading && !mNoMoreData &&
      (lastVisibleItemPosition + mVisibleThreshold) > totalItemCount
      ) {
      // With 20 items a load fires once the last visible position reaches 17, since 17 + 4 > 20.
      onLoadMore(recyclerView);
      // Set after the request so further scroll events ask for nothing until loadComplete.
      mLoading = true;
    }

  }

  /**
   * Passing true stops all loads until a later call passes false.
   */
  public void loadComplete(boolean fNoMoreData) {
    mLoading = false;
    mNoMoreData = fNoMoreData;
  }

}
