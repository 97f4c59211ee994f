/*
 * Shows one descriptive-analysis rating as a sectioned list, lets the user score its attributes
 * and edit its comment, and saves it through the tastings service. The rating comes from saved
 * state first, then from the "Rating" argument. It is fetched by a loader only when both are
 * absent and a tasting id exists, and the loaded result replaces the adapter. Attribute edits
 * invalidate the options menu, so Done and Next test are enabled only while the rating is valid. A
 * successful save navigates back with the saved rating and a "PanelNextTest" flag. Leaving with
 * unsaved edits first shows a confirm dialog, whose answer comes back through onActivityResult
 * with request code 1.
 */
package com.norvonix.draughtlabpro.fragments.descriptiveanalysis.rating;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.common.tastings.BaseRatingFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.DescriptiveAnalysisRating;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.rating.RatedAttributeScaled;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.DescriptiveAnalysisTastingsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

public class DescriptiveAnalysisRatingFragment extends BaseRatingFragment implements BackButtonHandlerInterface, LoaderManager.LoaderCallbacks<DescriptiveAnalysisRating> {

    // region Constants

    public static final String RESULT_DESCRIPTIVE_ANALYSIS_RATING = "DescriptiveAnalysisRating";

    // endregion

    // region Services

    private DescriptiveAnalysisTastingsService mService;

    // endregion

    // region Members

    private DescriptiveAnalysisRatingRecyclerViewAdapter mViewAdapter;
    /**
     * Rating being edited. It is null until it is restored, passed in or loaded, and the menu,
     * back and save paths all check for null before using it.
     */
    private DescriptiveAnalysisRating mRating;
    private RecyclerView mRecyclerView;

    // endregion

    // region Creational Methods

    @NonNull
    public static Bundle newInstanceArgs(final DescriptiveAnalysisRating rating, final String tastingId, final int index) {
        // Supplying the rating here lets onCreate pick it up, so onCreateView never starts the
        // loader.
        Bundle arguments = new Bundle();
        arguments.putParcelable("Rating", rating);
        arguments.putString("TastingId", tastingId);
        arguments.putInt("Index", index);
        return arguments;
    }

    @NonNull
    public static Bundle newInstanceArgs(final String tastingId, final int index) {
        // Without a "Rating" entry, mRating stays null and onCreateView starts the loader for this
        // tasting id.
        Bundle arguments = new Bundle();
        arguments.putString("TastingId", tastingId);
        arguments.putInt("Index", index);
        return arguments;
    }

    // endregion

    // region Lifecycle

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the in-memory rating across recreation so onCreate can restore it instead of
        // loading it again.
        if (mRating != null) {
            outState.putParcelable("Rating", mRating);
        }
    }

    // endregion

    // region Fragment Overrides

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set this because the fragment has specific menu items to contribute
        setHasOptionsMenu(true);

        // Used only by saveRating. The loader creates its own service instance.
        mService = new DescriptiveAnalysisTastingsService(getNonNullContext());

        // Saved state is read before the arguments, so edits made before recreation are not
        // replaced by the rating originally passed in.
        if (savedInstanceState != null) {
            mRating = savedInstanceState.getParcelable("Rating");
        }

        Bundle arguments = getArguments();
        // The argument rating is used only when nothing was restored, because mRating must still
        // be null here.
        if (arguments != null && mRating == null) {
            mRating = arguments.getParcelable("Rating");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        setActionBarTitle(R.string.descriptive_analysis_rating_title);
        disableNavigationDrawer();

        mRecyclerView = view.findViewById(R.id.recycler_view);
        if (mRecyclerView != null) {
            // The adapter is reused if the fragment instance outlives its view. Otherwise it is
            // built here, possibly around a null rating, which shows the loading row.
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(mViewAdapter);
        }

        // only load if there is no rating
        if (mRating == null && getTastingId() != null) {
            // Loader id 0 must match the id destroyed in onLoadFinished.
            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }
        return view;
    }

    // endregion

    // region Options Menu

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.common_menu_next_done, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        MenuItem doneItem = menu.findItem(R.id.action_done);
        MenuItem nextTestItem = menu.findItem(R.id.action_next_test);
        if (doneItem != null) {
            // Both actions stay hidden until a rating exists and stay disabled until isValid
            // passes. Next test is also hidden when the panel view model reports this tasting as
            // the last test.
            doneItem.setVisible(mRating != null);
            // validate all attributes have a value
            doneItem.setEnabled(mRating != null && mRating.isValid());
        }
        if (nextTestItem != null) {
            nextTestItem.setVisible(mRating != null && !getPanelViewModel().isLastTestInPanel(getTastingId()));
            nextTestItem.setEnabled(mRating != null && mRating.isValid());
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        //noinspection ConstantConditions
        switch (item.getItemId()) {
            // The boolean ends up as the "PanelNextTest" extra in the result intent. Done passes
            // false.
            case R.id.action_next_test:
                saveRating(true);
                return true;
            case R.id.action_done:
                saveRating(false);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // endregion

    // region Activity Overrides

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. The dialog targets this fragment with request
        // code 1, so the user's choice arrives in onActivityResult.
        if (mRating != null && mRating.isDirty()) {
            // confirm that they want to leave, losing their input
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(R.string.descriptive_analysis_rating_not_saved_confirmation_msg,
                    R.string.descriptive_analysis_rating_not_saved_confirmation_positive,
                    R.string.descriptive_analysis_rating_not_saved_confirmation_negative);
            confirmDialog.setTargetFragment(this, 1);
            confirmDialog.show(getFragmentManager(),"ConfirmNotSavedDialog");
            return true;
        } else {
            return false;
        }
    }

    // endregion

    // region LoaderCallbacks

    @NonNull
    @Override
    public Loader<DescriptiveAnalysisRating> onCreateLoader(int id, @Nullable Bundle args) {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("onCreateLoader called with null context");
        }

        // The empty-string fallback only matters if the loader is created without a tasting id,
        // which onCreateView does not do.
        return new DescriptiveAnalysisRatingLoader(getContext(), getTastingId() != null ? getTastingId() : "");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<DescriptiveAnalysisRating> loader, DescriptiveAnalysisRating rating) {
        // Destroying loader 0 as soon as a result arrives means each load is handled once.
        LoaderHelper.destroyLoader(this, 0);

        // A null rating means the load failed. The error shown comes from CustomLoader's getError.
        if (rating == null) {
            if (loader instanceof CustomLoader) {
                SnackbarHelper.INSTANCE.show(this.getActivity(), R.string.error_descriptive_analysis_rating_loading, ((CustomLoader)loader).getError());
            }
        } else {
            updateRating(rating);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<DescriptiveAnalysisRating> loader) {
    }

    /**
     * The adapter keeps the rating in a final field, so a new rating needs a new adapter.
     * swapAdapter with true removes and recycles the rows of the old one.
     */
    private void updateRating(DescriptiveAnalysisRating rating) {
        mRating = rating;
        mViewAdapter = createRecyclerViewAdapter();
        if (mRecyclerView != null) {
            mRecyclerView.swapAdapter(mViewAdapter, true);
        }
    }
    // endregion

    // region RecyclerViewAdapter

    private DescriptiveAnalysisRatingRecyclerViewAdapter createRecyclerViewAdapter() {
        // The anonymous subclass connects adapter callbacks to this fragment. An attribute change
        // re-runs onPrepareOptionsMenu so isValid is checked again.
        return new DescriptiveAnalysisRatingRecyclerViewAdapter(mRating, getIndex()) {
            @Override
            public void onAttributeChanged(RatedAttributeScaled attribute) {
                DescriptiveAnalysisRatingFragment.this.invalidateOptionsMenu();
            }

            @Override
            protected void showImageOverlay(Uri uri) {
                // The uri argument is ignored. The image shown is always the current rating's
                // brand image.
                if (mRating != null) {
                    DescriptiveAnalysisRatingFragment.this.showImageOverlay(mRating.getBrand().getImage());
                }
            }
        };
    }
// endregion

    // region Methods

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the unsaved-changes dialog. RESULT_OK saves and then leaves. Any other
        // result navigates back and discards the edits.
        switch(requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    saveRating(false);
                } else {
                    navigation().navigateBack();
                }
                break;
        }
    }

    private void saveRating(final Boolean nextTest) {
        // Nothing can be saved until a rating exists.
        if (mRating == null) {
            return;
        }

        // The menu only enables saving for a valid rating, but the confirm dialog path can reach
        // here with an invalid one, so this check shows a message instead.
        if (!mRating.isValid()) {
            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_descriptive_analysis_rating_saving_unrated);
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.model_descriptive_analysis_rating_saving));

        // The dialog is not cancellable, so the user waits for onOk or onError, each of which
        // dismisses it.
        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

        if (mService != null) {
            mService.saveRating(mRating, new ServiceResult<DescriptiveAnalysisRating>() {
                @Override
                public void onOk(DescriptiveAnalysisRating result) {
                    progressDialog.dismiss();
                    // mRating is replaced with the rating the service returns before it goes into
                    // the intent, so the caller receives the saved version.
                    updateRating(result);

                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DESCRIPTIVE_ANALYSIS_RATING, mRating);
                    intent.putExtra("PanelNextTest", nextTest);
                    navigation().navigateBackWithResult(DescriptiveAnalysisRatingFragment.this, Activity.RESULT_OK, intent);
                }

                @Override
                public void onError(Exception e) {
                    // On failure the fragment stays open with the user's input intact, so the save
                    // can be retried.
                    progressDialog.dismiss();
                    AnalyticsService.INSTANCE.log(Log.ERROR, "DescriptiveAnalysisRatingFragment", "saveRating failed", e);
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_descriptive_analysis_rating_saving, e);
                }
            });
        }
    }
// endregion

}
