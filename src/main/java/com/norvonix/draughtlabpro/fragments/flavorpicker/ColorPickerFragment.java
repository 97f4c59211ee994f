/*
 * Edits the intensity of one color-scale flavor and returns the updated RatedFlavorColorScale to
 * the target fragment. The intensity starts from saved state or the flavor's stored value and
 * lives in ColorPickerViewModel while being edited. Done writes it back into the flavor, and
 * Delete resets it to the scale's default. For scales with several subtypes, the view model's
 * change-subtype action opens an ActionDialog whose result switches between SRM and fruit. That
 * switch resets the intensity when the current value belongs to the other subtype.
 */
package com.norvonix.draughtlabpro.fragments.flavorpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentColorPickerBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ActionDialog;
import com.norvonix.draughtlabpro.models.flavormap.scales.BeerColorScale;
import com.norvonix.draughtlabpro.models.flavormap.scales.ScaleBeerColorValue;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.RatedFlavorColorScale;
import com.norvonix.draughtlabpro.viewmodels.flavorpicker.ColorPickerViewModel;

public class ColorPickerFragment extends CoordinatorLayoutFragment {

    public static final String RESULT_RATED_FLAVOR_COLOR_SCALE = "RatedFlavorColorScale";

    private static final String BUNDLE_RATED_FLAVOR = "RatedFlavor";
    private static final String BUNDLE_INTENSITY = "Intensity";

    private static final int REQUEST_CODE_SELECT_SUBTYPE_ACTION_DIALOG = 1;

    /**
     * These indexes must follow the order of the two strings passed to ActionDialog in
     * onChangeSubtype.
     */
    private static final int SELECT_SUBTYPE_ACTION_SRM_INDEX = 0;
    private static final int SELECT_SUBTYPE_ACTION_FRUIT_INDEX = 1;

    private RatedFlavorColorScale mRatedFlavorColorScale;
    private ScaleBeerColorValue mIntensityValue;
    private ColorPickerViewModel mViewModel;

    public static Bundle newInstanceArgs(@NonNull RatedFlavorColorScale ratedFlavorColorScale) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_RATED_FLAVOR, ratedFlavorColorScale);
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mViewModel != null) {
            // Only the view model's current intensity is saved; the flavor itself is read again
            // from the arguments in onCreate.
            outState.putParcelable(BUNDLE_INTENSITY, mViewModel.mIntensityValue);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mIntensityValue = savedInstanceState.getParcelable(BUNDLE_INTENSITY);
        }

        if (getArguments() != null) {
            mRatedFlavorColorScale = getArguments().getParcelable(BUNDLE_RATED_FLAVOR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        FragmentColorPickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_picker, container, false);
        view = binding.getRoot();

        if (mRatedFlavorColorScale != null) {

            // A saved intensity takes precedence over the value stored in the flavor.
            if (mIntensityValue == null) {
                mIntensityValue = mRatedFlavorColorScale.getIntensity();
            }

            // The view model receives the intensity and the flavor's color scale, and from then on
            // holds the edited value itself.
            mViewModel = new ColorPickerViewModel(mIntensityValue, mRatedFlavorColorScale.mColorScale) {
                @Override
                public void onChangeSubtype(View view) {
                    ColorPickerFragment.this.onChangeSubtype();
                }
            };

            binding.setModel(mViewModel);

            setActionBarTitle(mRatedFlavorColorScale.mFlavor.getName());
        }

        // The navigation drawer is turned off while this picker is open.
        disableNavigationDrawer();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Without a target fragment no result can be delivered, so neither Delete nor Done is
        // offered.
        if (getTargetFragment() != null) {
            inflater.inflate(R.menu.menu_color_picker, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent();
        int itemId = item.getItemId();

        switch (itemId) {
            case R.id.action_delete:

                // Delete returns the flavor with RESULT_OK, its intensity reset to the color
                // scale's default; with no flavor or target it just goes back without a result.
                if (mRatedFlavorColorScale != null && getTargetFragment() != null) {
                    mRatedFlavorColorScale.setIntensity(mRatedFlavorColorScale.mColorScale.getDefaultValue());
                    intent.putExtra(RESULT_RATED_FLAVOR_COLOR_SCALE, mRatedFlavorColorScale);
                    navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);
                } else {
                    navigation().navigateBack();
                }
                break;

            case R.id.action_done:

                // Done copies the view model's edited intensity into the flavor before returning
                // it.
                if (mRatedFlavorColorScale != null && mViewModel != null && getTargetFragment() != null) {
                    mRatedFlavorColorScale.setIntensity(mViewModel.mIntensityValue);
                    intent.putExtra(RESULT_RATED_FLAVOR_COLOR_SCALE, mRatedFlavorColorScale);
                    navigation().navigateBackWithResult(this, Activity.RESULT_OK, intent);
                } else {
                    navigation().navigateBack();
                }
                break;
        }

        // Handled items still fall through to super, and super's return value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_SUBTYPE_ACTION_DIALOG) {

            // A dialog result that arrives before the view model exists is ignored.
            if (mRatedFlavorColorScale != null && mViewModel != null) {

                // The action dialog reports the index of the chosen entry as the result code
                if (resultCode == SELECT_SUBTYPE_ACTION_SRM_INDEX) {
                    mViewModel.mBeerColorScaleSubtype = BeerColorScale.BeerColorScaleSubtype.SRM;
                } else if (resultCode == SELECT_SUBTYPE_ACTION_FRUIT_INDEX) {
                    mViewModel.mBeerColorScaleSubtype = BeerColorScale.BeerColorScaleSubtype.FRUIT;
                }

                // If the current intensity's index belongs to another subtype, it is replaced with
                // the chosen subtype's default. For example, switching to FRUIT while an SRM value
                // is selected resets the intensity to the fruit scale's default; an unknown result
                // code leaves the subtype as it was.
                if (mRatedFlavorColorScale.mColorScale.getSubtypeByIndex(mViewModel.mIntensityValue.mIndex) != mViewModel.mBeerColorScaleSubtype) {
                    mViewModel.mIntensityValue = mRatedFlavorColorScale.mColorScale.getSubtypeScale(mViewModel.mBeerColorScaleSubtype).getDefaultValue();
                }

                // The fields were assigned directly, so notifyChange is needed to refresh the
                // bound views.
                mViewModel.notifyChange();
            }
        }
    }

    private void onChangeSubtype() {
        // Scales with a single subtype offer no choice, so the action does nothing for them.
        if (mRatedFlavorColorScale != null && mRatedFlavorColorScale.mColorScale.hasMultipleSubtypes()) {
            ActionDialog selectSubtypeActionDialog = ActionDialog.Companion.newInstance(
                    new int[] {
                            R.string.color_picker_srm_subtype_name,
                            R.string.color_picker_fruit_subtype_name
                    }
            );

            selectSubtypeActionDialog.setTargetFragment(this, REQUEST_CODE_SELECT_SUBTYPE_ACTION_DIALOG);
            selectSubtypeActionDialog.show(getFragmentManager(), "SelectSubtypeActionDialog");
        }
    }
}
