/*
 * Draws a filled circle with an outline stroke, both centered in the view. The radius, colors and
 * stroke width come from XML attributes and can be changed through setters. Each setter only
 * stores its value and invalidates, so onDraw applies the colors and stroke width to the paints on
 * every draw. When the radius is zero, onMeasure works it out from the measured size so that the
 * circle and its stroke fit the smaller side. Once that has happened the radius is no longer zero,
 * so later measures keep it.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvonix.draughtlabpro.R;

public class CircleView extends View {

  private final Paint mCircleFillPaint;
  private final Paint mCircleStrokePaint;
  private int mCircleFillColor;
  private int mCircleStrokeColor;
  private int mCircleStrokeWidth;
  /**
   * Package-private so that TextCircleView can read it. Zero means the radius is taken from the
   * measured size on the next measure.
   */
  int mCircleRadius;

  public CircleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // init only reads attributes into fields, so it is fine for it to run before the paints are
    // created.
    init(attrs);

    // Circle painter
    mCircleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mCircleFillPaint.setStyle(Paint.Style.FILL);

    // Stroke painter
    mCircleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mCircleStrokePaint.setStyle(Paint.Style.STROKE);
  }

  private void init(AttributeSet attrs) {
    TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CircleView);

    mCircleRadius = attributes.getDimensionPixelSize(R.styleable.CircleView_circleViewRadius, 0);
    mCircleFillColor = attributes.getColor(R.styleable.CircleView_circleViewFillColor, Color.BLACK);
    mCircleStrokeColor = attributes.getColor(R.styleable.CircleView_circleViewStrokeColor, Color.TRANSPARENT);
    mCircleStrokeWidth = attributes.getDimensionPixelSize(R.styleable.CircleView_circleViewStrokeWidth, 0);

    attributes.recycle();
  }

  public void setFillColor(int circleFillColor) {
    mCircleFillColor = circleFillColor;
    invalidate();
  }

  public void setStrokeColor(int strokeColor) {
    mCircleStrokeColor = strokeColor;
    invalidate();
  }

  public void setStrokeWidth(int strokeWidth) {
    mCircleStrokeWidth = strokeWidth;
    invalidate();
  }

  public void setRadius(int radius) {
    mCircleRadius = radius;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {

    // Draw the circle centered on the view
    float centerX = getMeasuredWidth() / 2f;
    float centerY = getMeasuredHeight() / 2f;

    // Draw the fill
    mCircleFillPaint.setColor(mCircleFillColor);
    canvas.drawCircle(centerX, centerY, mCircleRadius, mCircleFillPaint);

    // Draw the stroke
    mCircleStrokePaint.setColor(mCircleStrokeColor);
    mCircleStrokePaint.setStrokeWidth(mCircleStrokeWidth);
    // The stroke is centered on the radius, so half of its width lies outside the circle;
    // onMeasure takes half the stroke width off for this reason.
    canvas.drawCircle(centerX, centerY, mCircleRadius, mCircleStrokePaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int widthSize = measureWidth(widthMeasureSpec);

    // If no radius was set, derive it from the measured size
    if (mCircleRadius == 0) {
      // Example: a width of 100 with stroke 4 gives 50 - 2 = 48.
      mCircleRadius = (widthSize / 2) - (mCircleStrokeWidth / 2);

      // The height is measured with the radius just taken from the width. With width EXACTLY 100
      // and height AT_MOST 300, the height comes out as 48 * 2 + 4 = 100, so comparison is also
      // 48.
      int heightSize = measureHeight(heightMeasureSpec);

      // Use lowest of either width or height, then we won't
      // crop any of the circle
      int comparison = (heightSize / 2) - (mCircleStrokeWidth / 2);
      if (comparison < mCircleRadius) {
        mCircleRadius = comparison;
      }

    }
    // The height is measured again after the radius is settled, so AT_MOST and UNSPECIFIED heights
    // follow the final radius.
    setMeasuredDimension(widthSize, measureHeight(heightMeasureSpec));
  }

  private int measureHeight(int measureSpec) {
    int result = 0;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
      // Radius 48 and stroke 4 give 100, regardless of the spec size. UNSPECIFIED mode does the same.
      result = mCircleRadius * 2 + mCircleStrokeWidth;
    } else if (specMode == MeasureSpec.EXACTLY) {
      result = specSize;
    }
    return result;
  }

  private int measureWidth(int measureSpec) {
    int result = 0;
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    // Unlike the height, an UNSPECIFIED width gives 0 instead of a size based on the radius.
    if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
      result = specSize;
    }
    return result;
  }
}
