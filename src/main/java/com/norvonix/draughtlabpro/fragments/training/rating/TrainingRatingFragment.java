/*
 * Lets the user edit the training rating of one tasting and return the saved rating to the caller.
 * The rating comes from saved instance state if the fragment is recreated, otherwise from
 * TrainingRatingLoader using the tasting id in the arguments, and a new adapter is swapped in when
 * it arrives. Tapping an attribute row opens the attribute selector with the row position as user
 * data, and onActivityResult writes the chosen flavor into that attribute or clears it. The done
 * action, or confirming the unsaved-changes dialog on back, runs saveRating, which navigates back
 * with RESULT_OK only after the service reports success.
 */
package com.norvonix.draughtlabpro.fragments.training.rating;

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

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.TrainingTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

/**
 * Provides an interface for creating a training rating (narrative) for a completed tasting.
 */
public class TrainingRatingFragment
        extends CoordinatorLayoutFragment
        implements LoaderManager.LoaderCallbacks<TrainingRating>, BackButtonHandlerInterface {

    /** The tasting passed in the args of the fragment */
    private static final String BUNDLE_TASTING_ID = "TastingId";

    /** The instance state training rating to restore on orientation change, if any */
    private static final String BUNDLE_TRAINING_RATING = "TrainingRating";

    /** The request code for handling results of the TrainingRatingAttributeSelectorFragment */
    private static final int REQUEST_CODE_SELECT_ATTRIBUTE = 1;

    /** The request code for handling results of the ConfirmNotSavedDialog */
    private static final int REQUEST_CODE_NOT_SAVED_CONFIRM = 2;

    /** The saved training rating to be returned */
    public static final String RESULT_TRAINING_RATING = "TrainingRating";

    /** The training rating being edited */
    private TrainingRating mTrainingRating;

    /** The id of the tasting whose rating to use to initialize the view. */
    private String mTastingId;

    /* The RecyclerView instance - necessary as a member since loader result is async */
    private RecyclerView mRecyclerView;

    /* The viewadapter instance - necessary as a member since loader result is async */
    private TrainingRatingRecyclerViewAdapter mViewAdapter;

    /** Training tasting service implementation */
    private TrainingTastingsService mTrainingTastingsService;

    /**
     * Gets the bundled arguments necessary for this instance of the fragment.
     *
     * @param tastingId The tasting ID for the tasting this rating is a part of.
     * @return The arguments bundle
     */
    public static Bundle newInstanceArgs(String tastingId) {
        // Only the tasting id travels in the arguments; the rating itself is always fetched by the
        // loader or restored from instance state.
        Bundle args = new Bundle();
        args.putString(BUNDLE_TASTING_ID, tastingId);
        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Storing the edited rating lets it survive recreation, and because onCreate reads it
        // back, a restored non-null rating also stops onCreateView from starting the loader and
        // overwriting those edits.
        if (mTrainingRating != null) {
            outState.putParcelable(BUNDLE_TRAINING_RATING, mTrainingRating);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            mTrainingRating = savedInstanceState.getParcelable(BUNDLE_TRAINING_RATING);
        }

        Bundle args = getArguments();
        if (args != null) {
            mTastingId = args.getString(BUNDLE_TASTING_ID);
        }

        // The service is kept for the fragment's lifetime; saveRating checks it for null before
        // use.
        mTrainingTastingsService = new TrainingTastingsService(getNonNullContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        Bundle args = this.getArguments();

        this.setActionBarTitle(R.string.training_rating_title);
        this.disableNavigationDrawer();
        mRecyclerView = v.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter is reused when the view is recreated but the fragment instance is not,
            // so the list keeps the rating it was built with; it may be built while
            // mTrainingRating is still null and replaced later in onLoadFinished.
            if (mViewAdapter == null) {
                // create new RecyclerView Adapter
                mViewAdapter = createRecyclerViewAdapter();
            }
            // Allows performance optimizations.
            mRecyclerView.setHasFixedSize(true);
            // the linear layout of items
            mRecyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        // The load runs only when nothing was restored and a tasting id exists; with a null id
        // nothing loads and the adapter keeps its null rating.
        if (mTrainingRating == null && mTastingId != null ) {
            // Loader id 0 must match the id destroyed in onLoadFinished.
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.common_menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Be sure no errant scrolling or keyboards during transition
                KeyboardHelper.hideKeyboard(getActivity());

                saveRating();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onBackPressed() {

        // A clean or absent rating returns false so the host handles back normally; returning true
        // consumes the press while the dialog asks, and its answer arrives in onActivityResult
        // under REQUEST_CODE_NOT_SAVED_CONFIRM through the target fragment.
        if (mTrainingRating != null && mTrainingRating.isDirty()) {
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    R.string.training_rating_not_saved_confirmation_msg,
                    R.string.training_rating_not_saved_confirmation_positive,
                    R.string.training_rating_not_saved_confirmation_negative);
            dialog.setTargetFragment(TrainingRatingFragment.this, REQUEST_CODE_NOT_SAVED_CONFIRM);
            dialog.show(getFragmentManager(), "ConfirmNotSavedDialog");
            return true;
        }

        return false;
    }

    /**
     * Creates a new TrainingRatingRecyclerViewAdapter instance.
     *
     * @return A new TrainingRatingRecyclerViewAdapter instance.
     */
    private TrainingRatingRecyclerViewAdapter createRecyclerViewAdapter() {

        return new TrainingRatingRecyclerViewAdapter(mTrainingRating) {
            @Override
            public void selectAttribute(int position) {
                if (TrainingRatingFragment.this.mTrainingRating != null) {
                    // The row position is sent as the selector's user data and comes back as
                    // RESULT_USER_DATA_INT, where it is used directly as an index into
                    // mAttributes, so adapter positions must match attribute indexes.
                    navigation().navigateToTrainingRatingAttributeSelector(TrainingRatingFragment.this.mTrainingRating, position, TrainingRatingFragment.this, REQUEST_CODE_SELECT_ATTRIBUTE);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CODE_NOT_SAVED_CONFIRM:
                // A positive answer saves, and navigation back happens only in the save callback;
                // if saving fails the user stays here with the changes. Any other answer leaves
                // without saving.
                if (resultCode == Activity.RESULT_OK) {
                    // Attempt to save changes to the rating and navigate back from save call back.
                    saveRating();
                } else {
                    // Discard the changes and go back.
                    navigation().navigateBack();
                }
                break;

            case REQUEST_CODE_SELECT_ATTRIBUTE:
                // RESULT_OK carries a flavor: for example position 2 yields i = 2 and
                // mAttributes.get(2) gets that flavor. The selector's delete action returns
                // RESULT_CANCELED with the same index and no flavor, which clears the attribute's
                // flavor instead.
                if (resultCode == Activity.RESULT_OK) {
                    Flavor flavor = data.getParcelableExtra(TrainingRatingAttributeSelectorFragment.RESULT_FLAVOR);
                    // The default of -1 makes a missing index fail the i >= 0 check, so nothing is
                    // changed.
                    int i = data.getIntExtra(TrainingRatingAttributeSelectorFragment.RESULT_USER_DATA_INT, -1);

                    if (flavor != null && i >= 0 && mTrainingRating != null) {
                        mTrainingRating.mAttributes.get(i).setFlavor(flavor);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // The attribute's flavor was deleted
                    int i = data.getIntExtra(TrainingRatingAttributeSelectorFragment.RESULT_USER_DATA_INT, -1);

                    if (i >= 0 && mTrainingRating != null) {
                        mTrainingRating.mAttributes.get(i).setFlavor(null);
                    }
                }
                break;
        }
    }

    //*************** LoaderCallbacks methods ***************

    @Override
    public Loader<TrainingRating> onCreateLoader(int id, Bundle args) {
        // The loader needs a context for its service, so a detached fragment fails loudly rather
        // than building one with null.
        if (getContext() == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        // nullToEmpty keeps the loader from receiving null, though the loader is only started when
        // mTastingId is non-null.
        return new TrainingRatingLoader(getContext(), Strings.nullToEmpty(mTastingId));
    }

    @Override
    public void onLoadFinished(Loader<TrainingRating> loader, TrainingRating data) {
        // Destroying loader 0 as soon as a result arrives means each load is handled once; another
        // load only starts from onCreateView when no rating is held.
        LoaderHelper.destroyLoader(this, 0);

        // A null result means the load failed; the error is shown if the loader recorded one, and
        // the current rating and adapter are left as they were.
        if (data == null) {
            if (loader instanceof CustomLoader) {
                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_dashboard_loading, ((CustomLoader)loader).getError());
            }
            return;
        }

        mTrainingRating = data;

        if (mRecyclerView != null) {
            // A fresh adapter is needed because each adapter receives the rating when it is
            // constructed; passing false to swapAdapter keeps existing views for reuse.
            mViewAdapter = createRecyclerViewAdapter();
            mRecyclerView.swapAdapter(mViewAdapter, false);
        }
    }

    @Override
    public void onLoaderReset(Loader<TrainingRating> loader) {
    }

    /**
     * Attempts to save the current training rating. Displays a progress dialog while saving.
     */
    private void saveRating() {
        // The dialog is shown before the null checks, so the else branch must dismiss it or it
        // would stay up, being non-cancelable.
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.model_training_rating_saving));
        LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this);

        if (mTrainingTastingsService != null && mTrainingRating != null) {
            mTrainingTastingsService.saveRating(mTrainingRating, new ServiceResult<TrainingRating>() {
                @Override
                public void onOk(TrainingRating result) {

                    dialog.dismiss();

                    // Clearing the dirty flag on the saved copy means the caller receives a rating
                    // that reports no unsaved changes.
                    result.clearIsDirty();

                    Intent data = new Intent();
                    data.putExtra(TrainingRatingFragment.RESULT_TRAINING_RATING, result);

                    // Navigating back only here ensures the caller gets RESULT_OK solely for a
                    // rating the service accepted.
                    navigation().navigateBackWithResult(TrainingRatingFragment.this, Activity.RESULT_OK, data);
                }

                @Override
                public void onError(Exception e) {
                    // On failure the dialog is closed, the error is shown and logged, and the
                    // fragment stays open so the user can retry the done action.
                    dialog.dismiss();

                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_training_rating_saving, e);
                    AnalyticsService.INSTANCE.log(Log.ERROR, "TrainingRatingFragment", "Error attempting to save training rating", e);
                }
            });
        } else {
            dialog.dismiss();
        }
    }
}
