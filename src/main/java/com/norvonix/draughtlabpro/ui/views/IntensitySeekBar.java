/*
 * Maps a seek bar onto the index range of a Scale. The bar's progress is the index minus the
 * scale's minimum, and its max is the span between the minimum and maximum indexes. setIntensity
 * places the thumb from a ScaleValue. An index below the minimum puts the thumb at 0 or at the
 * midpoint and grays it as out of bounds. A wrapper listener, installed once by configure, turns
 * raw progress back into scale indexes before passing it to the listener the caller registered.
 * While the bar is out of bounds, a change the user did not make reports the scale's default
 * index, and the first change the user does make clears the gray thumb.
 */
package com.norvonix.draughtlabpro.ui.views;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.scales.Scale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleValue;

public class IntensitySeekBar<T> extends AppCompatSeekBar {

  /**
   * The last tint filter; setOutOfBoundsThumb puts it back on the thumb when the gray look is
   * removed.
   */
  private ColorFilter mColorFilter;
  private OnSeekBarChangeListener mOnSeekBarChangeListener;
  private Scale mScale;
  /**
   * True while the thumb position stands in for an index that lies below the scale's minimum.
   */
  private boolean mShowOutOfBounds = false;
  private boolean mUnsetAtZero = false;

  public IntensitySeekBar(Context context) {
    super(context);
    configure();
  }

  public IntensitySeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    configure();
  }

  public IntensitySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    configure();
  }

  public void setTint(int color) {
    Drawable thumb = getThumb();
    Drawable progress = getProgressDrawable();
    // SRC_IN paints the tint color over the drawable's shape and keeps the drawable's own alpha.
    mColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    if (null != thumb) {
      thumb.setColorFilter(mColorFilter);
    }
    if (null != progress) {
      progress.setColorFilter(mColorFilter);
    }
  }

  public void setUnsetAtZero(boolean unset) {
    mUnsetAtZero = unset;
  }

  public void setIntensityScale(Scale scale) {
    mScale = scale;
    // Example: with minimum 1 and maximum 9, the max is 8, and progress 0 to 8 maps to indexes 1
    // to 9.
    setMax(mScale.getMaximumIndex() - mScale.getMinimumIndex());
  }

  public void setIntensity(ScaleValue scaleValue) {

    if (mScale != null) {
      // scaled progress

      int progress = scaleValue.mIndex - mScale.getMinimumIndex();
      if (progress < 0) {
        // For a span of 8, the midpoint is 8 / 2 = 4; integer division rounds an odd span down.
        progress = mUnsetAtZero ? 0 : (mScale.getMaximumIndex() - mScale.getMinimumIndex()) / 2;
        mShowOutOfBounds = true;
        setOutOfBoundsThumb(true);
      }
      else if (mShowOutOfBounds) {
        mShowOutOfBounds = false;
        setOutOfBoundsThumb(false);
      }
      // If the progress changes, the wrapper listener runs with fromUser false, and while out of
      // bounds it reports the default index.
      setProgress(progress);

    }
  }

  @Override
  public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
    // The listener is stored here instead of being handed to super, so the wrapper from configure
    // stays the one the framework calls and can translate each value.
    mOnSeekBarChangeListener = l;
  }

  //---------------------------------------------------------------------------------
  // Helper Methods
  //---------------------------------------------------------------------------------

  private void configure() {
    /* Whenever the seek bar changes send a notification to listeners */
    super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mOnSeekBarChangeListener != null) {
          if (mScale != null) {
            if (mShowOutOfBounds && !fromUser) {
              mOnSeekBarChangeListener.onProgressChanged(IntensitySeekBar.this, mScale.getDefaultIndex(), false);
            }
            else {
              if (mShowOutOfBounds) {
                mShowOutOfBounds = false;
                setOutOfBoundsThumb(false);
              }
              // The scale's minimum is added back, so progress 4 with minimum 1 reports index 5.
              mOnSeekBarChangeListener.onProgressChanged(IntensitySeekBar.this, progress + mScale.getMinimumIndex(), fromUser);
            }
          }
          else {
            mOnSeekBarChangeListener.onProgressChanged(IntensitySeekBar.this, progress, fromUser);
          }
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onStartTrackingTouch(IntensitySeekBar.this);
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onStopTrackingTouch(IntensitySeekBar.this);
        }
      }
    });

  }

  private void setOutOfBoundsThumb(boolean on) {
    Drawable thumb = getThumb();
    if (thumb == null) {
      return;
    }
    if (on) {
      // Only the thumb is grayed; the progress drawable keeps its tint.
      thumb.setColorFilter(getResources().getColor(R.color.textColorDisabled), PorterDuff.Mode.SRC_IN);
    }
    else {
      if (mColorFilter != null) {
        thumb.setColorFilter(mColorFilter);
      }
      else {
        thumb.clearColorFilter();
      }
    }
  }
}
