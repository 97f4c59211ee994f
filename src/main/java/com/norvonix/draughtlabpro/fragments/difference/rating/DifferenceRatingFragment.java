/*
 * Lets the user fill in the rating for one difference tasting and save it through
 * DifferenceTastingsService, then hands the saved rating back to the previous screen. The rating
 * is taken from saved state first, then from the arguments. DifferenceRatingLoader fetches it only
 * when neither has one, and onLoadFinished pushes the result into both binding models. Selection
 * and comment edits invalidate the options menu, so onPrepareOptionsMenu can re-check when Done
 * may be enabled. Pressing back with unsaved changes opens a ConfirmDialog, and its result either
 * saves the rating or leaves with RESULT_CANCELED.
 */
package com.norvonix.draughtlabpro.fragments.difference.rating;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceRatingBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemRatingCommentBindingModel;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating;
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DifferenceTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceRatingBindingModel;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

public class DifferenceRatingFragment extends CoordinatorLayoutFragment implements BackButtonHandlerInterface,
        LoaderManager.LoaderCallbacks<DifferenceRating> {

    /**
     * Key used both in the arguments and in saved state, so a saved rating overrides the argument
     * copy under the same name.
     */
    private static final String BUNDLE_TASTING = "Tasting";
    private static final String BUNDLE_RATING = "Rating";

    /**
     * Intent extra key under which the saved rating is returned to the caller.
     */
    public static final String RESULT_DIFFERENCE_RATING = "DifferenceRating";

    /**
     * Identifies the unsaved-changes ConfirmDialog result in onActivityResult.
     */
    private static final int REQUEST_CODE_NOT_SAVED_CONFIRM = 1;

    private DifferenceTastingsService mService;
    private DifferenceTasting mTasting;
    private DifferenceRating mRating;
    private DifferenceRatingBindingModel mBindingModel;
    private CommonItemRatingCommentBindingModel mCommentBindingModel;

    /**
     * The tasting is required, but the rating may be null; in that case the fragment loads it
     * itself in onCreateView.
     */
    public static Bundle newInstanceArgs(@NonNull DifferenceTasting tasting, @Nullable DifferenceRating rating) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TASTING, tasting);
        args.putParcelable(BUNDLE_RATING, rating);
        return args;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeping mRating here preserves in-progress selections and comments across recreation,
        // because onCreate prefers this copy over the one in the arguments.
        outState.putParcelable(BUNDLE_RATING, mRating);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mRating = savedInstanceState.getParcelable(BUNDLE_RATING);
        }

        Bundle args = getArguments();
        if (args != null) {
            mTasting = args.getParcelable(BUNDLE_TASTING);
            // The argument rating is used only when saved state did not already supply one.
            if (mRating == null) {
                mRating = args.getParcelable(BUNDLE_RATING);
            }
        }

        // The binding models are built at most once per instance, and only when there is a
        // tasting; without a tasting the view stays unbound and the loader gets an empty id.
        if (mBindingModel == null && mTasting != null) {
            mBindingModel = new DifferenceRatingBindingModel(getContext(), mTasting.getType(), mRating, mTasting.getInstructions()) {
                @Override
                protected void onSelectionChanged() {
                    DifferenceRatingFragment.this.invalidateOptionsMenu();
                }
            };

            // Starts with empty text while the rating is still unloaded; updateRating later pushes
            // the loaded comment in.
            mCommentBindingModel = new CommonItemRatingCommentBindingModel(mRating != null ? mRating.getComments() : "") {
                @Override
                public void onCommentChange(CharSequence s, int start, int before, int count) {
                    // Edits made before a rating exists are dropped, and unchanged text neither
                    // rewrites the rating nor refreshes the menu.
                    if (mRating != null) {
                        if (mRating.getComments().equals(s.toString()) == false) {
                            mRating.setComments(s.toString());
                            DifferenceRatingFragment.this.invalidateOptionsMenu();
                        }
                    }
                }
            };

        }

        // The service is used only by saveRating; loading goes through the loader's own service
        // instance.
        mService = new DifferenceTastingsService(getNonNullContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        FragmentDifferenceRatingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_difference_rating, container, false);
        view = binding.getRoot();

        if (mBindingModel != null) {
            binding.setModel(mBindingModel);
            binding.setComments(mCommentBindingModel);
        }

        setActionBarTitle(R.string.difference_rating_title);
        setHasOptionsMenu(true);

        // Loader id 0 must match the id destroyed in onLoadFinished. The load runs only when no
        // rating is in hand yet.
        if (mRating == null) {
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.common_menu_done_text, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuActionDone = menu.findItem(R.id.action_done);
        if (menuActionDone != null) {
            // Done is enabled only when the selection count equals the required count; for
            // example, with 2 required and 1 selected it stays disabled. It is also disabled while
            // the rating or binding model is missing.
            boolean enabled = mRating != null &&
                              mBindingModel != null &&
                              mRating.getSelections().size() == mBindingModel.getRequiredSelections();

            menuActionDone.setEnabled(enabled);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_done:

                // Navigation happens later, in saveRating's success callback, not here.
                saveRating();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {

        // Returning true consumes the back press; it does so only when there are unsaved changes,
        // and false leaves back handling to the caller.
        boolean result = false;

        if (mRating != null && mRating.isDirty()) {

            ConfirmDialog confirmNotSavedDialog = ConfirmDialog.newInstance(R.string.difference_rating_not_saved_confirmation_msg,
                    R.string.difference_rating_not_saved_confirmation_positive,
                    R.string.difference_rating_not_saved_confirmation_negative);
            confirmNotSavedDialog.setTargetFragment(this, REQUEST_CODE_NOT_SAVED_CONFIRM);
            confirmNotSavedDialog.show(getFragmentManager(), "ConfirmNotSavedDialog");

            result = true;
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_NOT_SAVED_CONFIRM) {
            // The positive button saves and then leaves via the save callback; any other result
            // leaves at once, with RESULT_CANCELED and no data.
            if (resultCode == Activity.RESULT_OK) {
                saveRating();
            } else {
                navigation().navigateBackWithResult(this, Activity.RESULT_CANCELED, null);
            }
        }
    }

    @NonNull
    @Override
    public Loader<DifferenceRating> onCreateLoader(int id, @Nullable Bundle args) {
        // Fails loudly rather than build a loader without a context.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }
        return new DifferenceRatingLoader(getContext(), mTasting != null ? mTasting.getId() : "");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<DifferenceRating> loader, @Nullable DifferenceRating data) {
        // Destroying loader 0 right away makes the result one-shot, so a later onCreateView
        // decides afresh from mRating whether to load again.
        LoaderHelper.destroyLoader(this, 0);

        // Null data marks a failed load. The error comes from CustomLoader.getError, and mRating
        // stays null, so Done stays disabled.
        if (data == null) {
            if (loader instanceof CustomLoader) {
                CustomLoader customLoader = (CustomLoader)loader;
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_difference_rating_loading, customLoader.getError());
            }
            return;
        }

        updateRating(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<DifferenceRating> loader) {

    }

    /**
     * Replaces the rating and keeps both binding models in step with it. The comment is pushed
     * only for a non-null rating.
     */
    private void updateRating(@Nullable DifferenceRating rating) {
        mRating = rating;

        if (mBindingModel != null) {
            mBindingModel.updateRating(rating);
        }

        if (mRating != null && mCommentBindingModel != null) {
            mCommentBindingModel.setComment(mRating.getComments());
        }
    }

    private void saveRating() {
        // Without a rating there is nothing to save, so no progress dialog is shown.
        if (mRating == null) {
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        // Non-cancelable, so the user cannot act on the screen until the save callback dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_difference_rating_saving));
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        if (mService != null) {
            mService.saveRating(mRating, new ServiceResult<DifferenceRating>() {
                @Override
                public void onOk(DifferenceRating rating) {
                    progressDialog.dismiss();

                    // The rating returned by the service replaces the local one before it goes
                    // into the result Intent, so the caller receives the service's version.
                    updateRating(rating);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DIFFERENCE_RATING, mRating);
                    navigation().navigateBackWithResult(DifferenceRatingFragment.this, Activity.RESULT_OK, intent);
                }

                @Override
                public void onError(Exception e) {
                    // On failure the screen stays open with mRating and its edits intact, so the
                    // user can press Done again.
                    progressDialog.dismiss();

                    AnalyticsService.INSTANCE.log(Log.ERROR, "DifferenceRatingFragment", "saveRating failed", e);

                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_difference_rating_saving, e);
                }
            });
        }
    }
}
