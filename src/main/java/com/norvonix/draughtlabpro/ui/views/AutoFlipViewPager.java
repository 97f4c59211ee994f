/*
 * Turns a ViewPager into a slideshow that moves forward one page on a timer and wraps from the
 * last page back to the first. One runnable, posted to a handler, does each flip and then reposts
 * itself, so a single pending post keeps the loop going. setAutoFlipRunning starts or cancels that
 * loop. A touch the pager handles cancels it and reposts with an extra pause. Detaching from the
 * window cancels the loop, and attaching restarts it if it is enabled. Both delays are
 * milliseconds, as postDelayed reads them.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoFlipViewPager extends ViewPager {

  private int mAutoFlipDelay = 5000;
  private int mAutoFlipPauseDelay = 3000;
  private boolean mAutoFlipRunning = false;

  private final Handler mAutoFlipHandler = new Handler();
  private final Runnable mAutoFlipRunnable = createAutoFlipRunnable();

  public AutoFlipViewPager(Context context) {
    super(context);
  }

  public AutoFlipViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAutoFlipDelay(int delay) {
    mAutoFlipDelay = delay;
  }

  public void setAutoFlipPauseDelay(int delay) {
    mAutoFlipPauseDelay = delay;
  }

  public void setAutoFlipRunning(boolean run) {
    // Acting only on a real change keeps a repeated true from posting a second copy of the
    // runnable, which would run two loops and flip twice as often.
    if(mAutoFlipRunning != run) {
      mAutoFlipRunning = run;
      // ---- toggle on ----
      if (run) {
        startAutoFlip();
      }
      // ---- toggle off ----
      else {
        stopAutoFlip();
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean result = super.onTouchEvent(ev);
    if (result && mAutoFlipRunning) {
      stopAutoFlip();
      // With the default delays, the next flip comes 8000 ms after the touch rather than 5000.
      mAutoFlipHandler.postDelayed(mAutoFlipRunnable, mAutoFlipDelay + mAutoFlipPauseDelay);
    }
    return result;
  }

  private void startAutoFlip() {
    mAutoFlipHandler.postDelayed(mAutoFlipRunnable, mAutoFlipDelay);
  }

  private void stopAutoFlip() {
    mAutoFlipHandler.removeCallbacks(mAutoFlipRunnable);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mAutoFlipRunning) {
      // Removing before posting leaves exactly one pending post even if one was already queued.
      stopAutoFlip();
      startAutoFlip();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    stopAutoFlip();
    super.onDetachedFromWindow();
  }

  private Runnable createAutoFlipRunnable() {
    return () -> {
      PagerAdapter adapter = getAdapter();
      if (adapter != null) {
        // With 3 pages and the current item at 2, index becomes 3, which is not below getCount(),
        // so nextIndex is 0.
        int index = getCurrentItem() + 1;
        // If the current index is the last item, revert
        // back to the first item. Otherwise, increment with
        // smooth scrolling.
        int nextIndex = index >= adapter.getCount() ? 0 : index;
        setCurrentItem(nextIndex, true);
      }
      // The runnable reposts even when there is no adapter, so the loop keeps running until it is
      // stopped or an adapter appears.
      mAutoFlipHandler.postDelayed(mAutoFlipRunnable, mAutoFlipDelay);
    };
  }
}
