/*
 * Adds a text label, drawn centered on the circle, to the circle drawing of CircleView. The
 * label's color, size, text and font come from XML attributes, with placeholder text in the layout
 * editor. Setters update the paint or the text and invalidate the view. onDraw lets the superclass
 * draw the circle first and then draws the text at (radius, radius), which is the circle's center
 * when the view measures exactly twice the radius each way.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norvonix.draughtlabpro.R;

public class TextCircleView extends CircleView {

  private float mLabelTextSize;
  private String mLabelText;
  private int mLabelTextColor;

  private final Paint mLabelPaint;

  public TextCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Setup label painter
    mLabelPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    // With CENTER alignment, the x passed to drawText is the horizontal middle of the text.
    mLabelPaint.setTextAlign(Paint.Align.CENTER);

    // init runs after the paint is created because it sets color, typeface and size on it.
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TextCircleView);

    mLabelTextColor = attributes.getColor(R.styleable.TextCircleView_textCircleLabelColor, Color.WHITE);
    // Unset, the size is 42 pixels, since getDimension returns pixels.
    mLabelTextSize = attributes.getDimension(R.styleable.TextCircleView_textCircleLabelSize, 42);
    mLabelText = attributes.getString(R.styleable.TextCircleView_textCircleLabel);

    String fontName = attributes.getString(R.styleable.TextCircleView_textCircleLabelFont);
    final Typeface typeface = fontName == null ? Typeface.DEFAULT : Typeface.create(fontName, Typeface.NORMAL);

    // Set down label paint properties
    mLabelPaint.setColor(mLabelTextColor);
    mLabelPaint.setTypeface(typeface);
    mLabelPaint.setTextSize(mLabelTextSize);

    // Setup sample text
    if (isInEditMode() && mLabelText == null) {
      // isInEditMode is true only in the layout editor preview, so placeholder text never shows at
      // runtime.
      mLabelText = "ABC";
    }

    // Recycle the typed array
    attributes.recycle();
  }

  public void setLabelTextColor(int labelTextColor) {
    this.mLabelTextColor = labelTextColor;
    mLabelPaint.setColor(mLabelTextColor);
    invalidate();
  }

  public void setLabelTextSize(float textSize) {
    // The size is kept as given, so 12.7 stays 12.7.
    this.mLabelTextSize = textSize;
    mLabelPaint.setTextSize(mLabelTextSize);
    invalidate();
  }

  /**
   * No remeasuring is needed, because onDraw reads ascent and descent from the paint each time it
   * draws.
   */
  public void setLabelText(String labelText) {
    this.mLabelText = labelText;
    invalidate();
  }

  public void setLabelTypeface(String fontName) {
    final Typeface typeface = fontName == null ? Typeface.DEFAULT : Typeface.create(fontName, Typeface.NORMAL);
    mLabelPaint.setTypeface(typeface);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mLabelText != null) {
      // Example: ascent -30 and descent 8 give an offset of -11, so the baseline sits at radius +
      // 11 and the middle of the glyphs lands on the radius.
      float verticalOffset = (mLabelPaint.descent() + mLabelPaint.ascent()) / 2;
      canvas.drawText(mLabelText, this.mCircleRadius, this.mCircleRadius - verticalOffset, mLabelPaint);
    }
  }
}
