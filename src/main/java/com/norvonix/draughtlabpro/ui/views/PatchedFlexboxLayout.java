/*
 * Keeps this flexbox from drawing between a change to its children and the next measure pass.
 * Adding a child or removing children sets mNeedMeasure, onMeasure clears it once super has
 * measured, and onDraw skips the superclass drawing while it is set.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

public class PatchedFlexboxLayout extends FlexboxLayout {

  private boolean mNeedMeasure;

  protected PatchedFlexboxLayout(Context context) {
    super(context);
    init();
  }

  protected PatchedFlexboxLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  protected PatchedFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mNeedMeasure = false;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The flag is cleared only after super.onMeasure returns, so it drops once the children have
    // been measured.
    mNeedMeasure = false;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Skip drawing until the children have been measured
    if(!mNeedMeasure) {
      super.onDraw(canvas);
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // The flag is set after the child has been added, so the next draw waits for a measure that
    // includes that child.
    mNeedMeasure = true;
  }

  @Override
  public void removeAllViews() {
    super.removeAllViews();
    mNeedMeasure = true;
  }

  @Override
  public void removeView(View view) {
    super.removeView(view);
    mNeedMeasure = true;
  }

  @Override
  public void removeViewAt(int index) {
    super.removeViewAt(index);
    mNeedMeasure = true;
  }

  @Override
  public void removeViews(int start, int count) {
    super.removeViews(start, count);
    mNeedMeasure = true;
  }
}
