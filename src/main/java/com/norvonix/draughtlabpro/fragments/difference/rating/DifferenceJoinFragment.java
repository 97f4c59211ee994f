/*
 * Lets the user type a join code for a difference tasting, claims a slot with it, and opens a new
 * rating for that slot. The tasting comes from the arguments made by newInstanceArgs, and the
 * typed code lives in DifferenceJoinViewModel, which is saved and restored across recreation.
 * Typing refreshes the options menu so Done is only enabled with a non-empty code. Done or the
 * keyboard's done action runs joinTest, which calls DifferenceTastingsService.claimSlot behind a
 * progress dialog. The rating screen reports back through onActivityResult with request code 1,
 * and this fragment then navigates back, forwarding a successful result.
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

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentDifferenceJoinBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.tasting.Tasting;
import com.norvonix.draughtlabpro.models.tastings.difference.rating.DifferenceRating;
import com.norvonix.draughtlabpro.models.tastings.difference.tasting.DifferenceTasting;
import com.norvonix.draughtlabpro.models.tastings.difference.test.DifferenceSlot;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DifferenceTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.difference.rating.DifferenceJoinViewModel;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

public class DifferenceJoinFragment extends CoordinatorLayoutFragment
{
    //region constants

    private static final String BUNDLE_TASTING                              = "Tasting";
    private static final String BUNDLE_JOIN_CODE                            = "JoinCode";

    /**
     * Request code given to the rating screen; onActivityResult only acts on this one.
     */
    private static final int    REQUEST_CODE_RATING_SAVED_DIFFERENCE        = 1;

    //endregion

    //region private properties

    private DifferenceJoinViewModel mViewModel;
    private DifferenceTastingsService   mDifferenceTastingsService;

    /**
     * Read from the arguments in onCreate; joinTest does nothing while it is null.
     */
    private DifferenceTasting   mTasting;

    //endregion

    //region newInstance

    public static Bundle newInstanceArgs(Tasting tasting)
    {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TASTING, tasting);
        return args;
    }

    //endregion

    //region Fragment methods

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Save the join code
        if (mViewModel != null) {
            // Only the code is saved; the view model itself is rebuilt in onCreate from this
            // value.
            outState.putString(BUNDLE_JOIN_CODE, mViewModel.mJoinCode);
        }
    }

    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);

        String joinCode = null;
        if (savedState != null) {
            joinCode = savedState.getString(BUNDLE_JOIN_CODE);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument is stored as a Tasting but read into a DifferenceTasting field, so
            // callers must pass a DifferenceTasting.
            mTasting = arguments.getParcelable(BUNDLE_TASTING);
        }

        // Kept if the fragment instance survives, so a live code is not replaced by the saved one.
        if (mViewModel == null) {
            // A fresh start has no saved code, so the field begins as an empty string rather than
            // null.
            mViewModel = new DifferenceJoinViewModel(Strings.nullToEmpty(joinCode)) {
                @Override
                public void onTextChange(CharSequence s, int start, int before, int count)
                {
                    // Enable/Disable the Done action menu item
                    DifferenceJoinFragment.this.invalidateOptionsMenu();
                }

                @Override
                public void onDone()
                {
                    DifferenceJoinFragment.this.joinTest();
                }
            };
        }

        // Rebuilt on each onCreate with the fragment's context.
        mDifferenceTastingsService = new DifferenceTastingsService(getNonNullContext());
    }

    @Override
    @MainThread
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view model is bound only when it exists, which onCreate ensures before the view is
        // built.
        FragmentDifferenceJoinBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_difference_join, container, false);
        View view = binding.getRoot();

        if (mViewModel != null) {
            binding.setModel(mViewModel);
        }

        setActionBarTitle(R.string.difference_join_title);

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.common_menu_done, menu);
    }

    /**
     * Runs after each invalidateOptionsMenu from the view model's text callback.
     */
    @Override @CallSuper
    public void onPrepareOptionsMenu(@NonNull Menu menu)
    {
        final MenuItem actionDoneItem = menu.findItem(R.id.action_done);
        // findItem returns null until onCreateOptionsMenu has inflated the done menu.
        if (actionDoneItem != null) {
            // Toggle the done action item
            actionDoneItem.setEnabled(mViewModel != null && !Strings.isNullOrEmpty(mViewModel.mJoinCode));
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_done) {
            // Hide the keyboard
            KeyboardHelper.hideKeyboard(getActivity());

            // Join the test
            joinTest();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @MainThread
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_RATING_SAVED_DIFFERENCE:
                // RESULT_OK passes the rating screen's data up to whoever opened this fragment;
                // RESULT_CANCELED just leaves, and other codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    navigation().navigateBackWithResult(this, resultCode, data);
                }
                else if (resultCode == Activity.RESULT_CANCELED) {
                    navigation().navigateBack();
                }
                break;
        }
    }

    //endregion

    //region private methods

    private void joinTest()
    {
        if (mDifferenceTastingsService != null && mViewModel != null && mTasting != null) {
            // Non-cancelable, so the user waits for the claim to answer before doing anything
            // else.
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.model_difference_join_checking_code));
            LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

            // Sends the tasting id with the typed code; each outcome first dismisses the progress
            // dialog.
            mDifferenceTastingsService.claimSlot(
                    mTasting.getId(),
                    mViewModel.mJoinCode,
                    new ServiceResult<DifferenceSlot>() {
                        @Override
                        public void onOk(DifferenceSlot result)
                        {
                            progressDialog.dismiss();

                            // Starts a rating for the claimed slot, with this fragment as target
                            // so its outcome returns to onActivityResult under request code 1.
                            DifferenceRating differenceRating = new DifferenceRating(mTasting.getId(), false, result);
                            navigation().navigateToNewDifferenceRating(mTasting, differenceRating, DifferenceJoinFragment.this, REQUEST_CODE_RATING_SAVED_DIFFERENCE);
                        }

                        @Override
                        public void onError(Exception error)
                        {
                            progressDialog.dismiss();
                            // A 404 from the server is shown as an invalid code, quoting what was
                            // typed; every other failure gets a generic message and is logged to
                            // analytics.
                            if ((error instanceof VolleyError) && ((VolleyError)error).networkResponse != null && ((VolleyError)error).networkResponse.statusCode == 404) {
                                SnackbarHelper.INSTANCE.show(getActivity(), R.string.difference_join_code_not_valid, mViewModel.mJoinCode);
                            }
                            else {
                                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_difference_join_checking_code, error);
                                AnalyticsService.INSTANCE.log(Log.ERROR, "DifferenceJoinFragment", "Error checking difference join code", error);
                            }
                        }
                    }
            );
        }
    }

    //endregion
}
