/*
 * Backs a color picker over a beer color scale. It holds the chosen scale value and its color, the
 * active subtype, and an instruction string chosen by scale type. Moving the seek bar looks up the
 * value at the new progress, updates the color and notifies observers. getBeerColorScale narrows
 * the scale to the active subtype, and the subclass handles switching subtypes through
 * onChangeSubtype.
 */
package com.norvonix.draughtlabpro.viewmodels.flavorpicker;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;

public abstract class ColorPickerViewModel extends BaseObservable {

  @ColorInt
  public int mColor;

  public BeerColorScale.BeerColorScaleSubtype mBeerColorScaleSubtype;

  public ScaleBeerColorValue mIntensityValue;

  private final BeerColorScale mBeerColorScale;

  @StringRes
  public final int mInstructions;

  protected ColorPickerViewModel(@NonNull final ScaleBeerColorValue intensityValue, @NonNull final BeerColorScale beerColorScale) {
    mBeerColorScale = beerColorScale;
    mIntensityValue = intensityValue;
    mBeerColorScaleSubtype = beerColorScale.getSubtypeByIndex(intensityValue.mIndex);
    mColor = mIntensityValue.mValue.getColor();

    switch (beerColorScale.getBeerColorScaleType()) {
      case BEER_BODY:
        mInstructions = R.string.color_picker_beer_body_color_instructions;
        break;
      case BEER_FOAM:
        mInstructions = R.string.color_picker_beer_foam_color_instructions;
        break;
      // Any scale type other than body or foam uses the malt body instructions.
      default:
        mInstructions = R.string.color_picker_malt_body_color_instructions;
        break;
    }
  }

  @NonNull
  public BeerColorScale getBeerColorScale() {
    return mBeerColorScale.getSubtypeScale(mBeerColorScaleSubtype);
  }

  public boolean showChangeSubtype() {
    return mBeerColorScale.hasMultipleSubtypes();
  }

  @StringRes
  public int getSubtypeString() {
    switch (mBeerColorScaleSubtype) {
      case SRM:
        return R.string.color_picker_srm_subtype_name;
      case FRUIT:
        return R.string.color_picker_fruit_subtype_name;
      // Subtypes other than SRM and FRUIT show the generic all-subtypes name.
      default:
        return R.string.color_picker_all_subtype_name;
    }
  }

  public abstract void onChangeSubtype(@NonNull final View view);

  public final SeekBar.OnSeekBarChangeListener mListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
      // Progress is looked up on the full scale held in mBeerColorScale, not on the subtype scale
      // that getBeerColorScale returns; mBeerColorScaleSubtype is not changed here.
      mIntensityValue = mBeerColorScale.getValue(progress);
      mColor = mIntensityValue.mValue.getColor();

      notifyChange();
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {}
  };
}
