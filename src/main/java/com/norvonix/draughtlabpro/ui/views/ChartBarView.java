/*
 * Draws a horizontal bar, filled in one color, whose length is a fraction of the width left after
 * padding and a reserved label column, with an optional text label just past the bar's end. Values
 * come from XML attributes in init and can be changed later through setters. Each setter updates
 * its field, and its paint where there is one, and then invalidates the view. Setters that change
 * the text or its size also remeasure the text bounds, because onDraw positions the label from
 * those cached bounds.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.norvonix.draughtlabpro.R;

public class ChartBarView extends View {
  private float mPercentFill = .25f;
  private int mRectangleFillColor;
  /**
   * mLabelTextWidth is the pixel width kept free to the right of the bar for the label; it is
   * taken off the width before the fill fraction is applied.
   */
  private float mLabelTextSize, mLabelTextWidth;
  private String mLabelText;
  private int mLabelTextColor;
  private boolean mHideLabelText;

  private final RectF mBarRect = new RectF(0, 0, 0, 0);
  /**
   * Cached bounds of the label text, which updateTextBounds refreshes; onDraw reads its width and
   * height to place the label.
   */
  private final Rect mTextRect = new Rect(0, 0, 0, 0);
  private final Paint mRectanglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mLabelPaint;

  public ChartBarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Bar painter
    mRectanglePaint.setStyle(Paint.Style.FILL);

    // Label painter
    mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // init has to run after mLabelPaint is assigned, because it sets color, typeface and size on
    // that paint and measures text with it.
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ChartBarView);

    // The default of 1 replaces the .25 initializer, so the bar is full when unset.
    mPercentFill = attributes.getFloat(R.styleable.ChartBarView_chartBarPercentFill, 1);
    mRectangleFillColor = attributes.getColor(R.styleable.ChartBarView_chartBarColor, Color.BLACK);
    mLabelTextColor = attributes.getColor(R.styleable.ChartBarView_chartBarLabelColor, Color.BLACK);
    // getDimension returns pixels, so when these attributes are unset the defaults 42 and 64 are
    // taken as pixel values.
    mLabelTextSize = attributes.getDimension(R.styleable.ChartBarView_chartBarLabelSize, 42);
    mLabelTextWidth = attributes.getDimension(R.styleable.ChartBarView_chartBarLabelWidth, 64);
    mLabelText = attributes.getString(R.styleable.ChartBarView_chartBarLabel);
    mHideLabelText = attributes.getBoolean(R.styleable.ChartBarView_chartBarHideLabel, false);

    String typefaceName = attributes.getString(R.styleable.ChartBarView_chartBarLabelFont);
    // A font attribute is passed to Typeface.create as a family name; without one, the default
    // typeface is used.
    final Typeface typeface = typefaceName == null ? Typeface.DEFAULT :
      Typeface.create(typefaceName, Typeface.NORMAL);

    // Set down view paint properties
    mRectanglePaint.setColor(mRectangleFillColor);

    mLabelPaint.setColor(mLabelTextColor);
    mLabelPaint.setTypeface(typeface);
    mLabelPaint.setTextSize(mLabelTextSize);

    // Calculate the width of the label
    updateTextBounds();

    // Recycle the typed array
    attributes.recycle();
  }

  /**
   * No range is enforced; at 0.5, the bar's right edge sits at half of the width that remains
   * after padding and label width.
   */
  public void setPercentFill(float percent) {
    mPercentFill = percent;
    invalidate();
  }

  public void setFillColor(int fillColor) {
    mRectangleFillColor = fillColor;
    mRectanglePaint.setColor(fillColor);
    invalidate();
  }


  public void setLabelTextColor(int textColor) {
    this.mLabelTextColor = textColor;
    mLabelPaint.setColor(textColor);
    invalidate();
  }

  public void setLabelTextSize(float textSize) {
    // The size is kept as given, so 12.7 stays 12.7.
    this.mLabelTextSize = textSize;
    mLabelPaint.setTextSize(mLabelTextSize);
    updateTextBounds();
    invalidate();
  }

  /**
   * The cast truncates the value, so 12.7 is stored as 12; the text bounds are not remeasured
   * because this width only affects onDraw.
   */
  public void setLabelTextWidth(float width) {
    this.mLabelTextWidth = (int) width;
    invalidate();
  }

  public void setLabelText(String labelText) {
    mLabelText = labelText;
    updateTextBounds();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float horizontalPadding = (getPaddingLeft() + getPaddingRight());

    // Set the padding for the rect
    mBarRect.left = getPaddingLeft();
    mBarRect.top = getPaddingTop();
    // Example: width 300, padding 10 on each side, label width 64 and fill 0.5 give (300 - 20 -
    // 64) * 0.5 = 108 for the right edge.
    mBarRect.right = (getWidth() - horizontalPadding - mLabelTextWidth) * mPercentFill;
    mBarRect.bottom = getHeight() - getPaddingBottom();

    // Draw the bar
    canvas.drawRect(mBarRect, mRectanglePaint);

    // Draw the text label next to the bar
    if (mLabelText != null && !mHideLabelText) {

      // This right-aligns the text inside the label column: a bar ending at 108, a label width of
      // 64 and text 30 wide give x = 108 + 34 = 142.
      float x = mBarRect.right + (mLabelTextWidth - mTextRect.width());
      // The baseline is placed half a text height above the bottom of the bar.
      float y = (mBarRect.bottom - (mTextRect.height() / 2.0f));

      canvas.drawText(mLabelText, x, y, mLabelPaint);
    }
  }

  private void updateTextBounds() {
    if (mLabelText != null) {
      // getTextBounds writes the tight bounds of the whole string into mTextRect, measured
      // relative to a baseline origin.
      mLabelPaint.getTextBounds(mLabelText, 0, mLabelText.length(), mTextRect);
      // This pads the width of the text bounds rect by 2 pixels
      mTextRect.right += 2;
    }
    else {
      // Clearing the rect means that after the label is removed, no earlier text width remains in
      // it.
      mTextRect.set(0, 0, 0, 0);
    }
  }
}
