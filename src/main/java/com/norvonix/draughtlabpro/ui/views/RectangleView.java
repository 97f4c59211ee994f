/*
 * Draws one filled rectangle with rounded corners inside the view's padding. Its corner radius and
 * fill color come from XML attributes and can be changed through setters. The bounds are worked
 * out in onSizeChanged, and the color is applied to the paint on each draw.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvonix.draughtlabpro.R;

public class RectangleView extends View {
  private float mCornerRadius;
  private int mRectangleFillColor;

  private final Paint mRectanglePaint;
  private final RectF mRectF = new RectF(0, 0, 0, 0);

  public RectangleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // init only reads attributes, so it can run before the paint exists.
    init(attrs);

    // Rectangle painter
    mRectanglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mRectanglePaint.setStyle(Paint.Style.FILL);
  }

  private void init(AttributeSet attrs) {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RectangleView);

    mCornerRadius = attributes.getDimension(R.styleable.RectangleView_rectangleCornerRadius, 0);
    mRectangleFillColor = attributes.getColor(R.styleable.RectangleView_rectangleFillColor, Color.BLACK);

    attributes.recycle();
  }

  public void setFillColor(int fillColor) {
    mRectangleFillColor = fillColor;
    invalidate();
  }

  public void setCornerRadius(int radius) {
    // The int radius is stored as a float and used for both the x and y corner radii.
    mCornerRadius = radius;
    invalidate();
  }

  /**
   * The rect is recalculated only here, when the view's size changes.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Set the padding for the rect
    mRectF.left = getPaddingLeft();
    mRectF.top = getPaddingTop();
    // w 200 with 10 padding each side gives left 10, right 190.
    mRectF.right = w - getPaddingRight();
    mRectF.bottom = h - getPaddingBottom();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The color is set on each draw because setFillColor only stores the value.
    mRectanglePaint.setColor(mRectangleFillColor);
    canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mRectanglePaint);
  }
}
