/*
 * Shows a generated written description of a tasting, built from the DescribeResults passed in the
 * arguments, and lets the user edit it, regenerate it or save it as a baseline. The
 * DescribeWritten comes from loader 0 (DescribeWrittenLoader) unless it was restored from saved
 * state. mDescribeWritten is the shared state: edits, saving and the "generate new" menu item all
 * require it to be non-null. Each category edit opens an editor with a request code, and
 * onActivityResult writes the returned text into the matching field. Saving first asks for
 * confirmation through ConfirmDialog, then posts a Baseline through BaselineService and watches
 * the result.
 */
package com.norvonix.draughtlabpro.fragments.describe.written;

import static android.app.Activity.RESULT_OK;

import android.app.ProgressDialog;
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
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeWrittenBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.tastings.describe.results.DescribeResults;
import com.norvonix.draughtlabpro.models.tastings.describe.written.DescribeWritten;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.BaselineService;
import com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenViewModel;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

public class DescribeWrittenFragment extends CoordinatorLayoutFragment
    implements LoaderManager.LoaderCallbacks<DescribeWritten> {

    // region Constants

    private static final String BUNDLE_DESCRIBE_WRITTEN = "DescribeWritten";
    /**
     * Only the results go in the arguments; the written description is kept solely in saved
     * instance state.
     */
    private static final String BUNDLE_DESCRIBE_RESULTS = "DescribeResults";

    /**
     * One request code per category, so onActivityResult can tell which field the returned text
     * belongs to.
     */
    private static final int REQUEST_CODE_EDIT_WRITTEN_VISUAL = 1;
    private static final int REQUEST_CODE_EDIT_WRITTEN_AROMA = 2;
    private static final int REQUEST_CODE_EDIT_WRITTEN_TASTE = 3;
    private static final int REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL = 4;
    private static final int REQUEST_CODE_EDIT_WRITTEN_OVERALL = 5;

    /**
     * Kept distinct from the edit codes, because all of them share the one onActivityResult
     * switch.
     */
    private static final int REQUEST_CODE_CONFIRM_SAVE_BASELINE = 6;

    // endregion Constants

    // region Fields

    private DescribeResults mDescribeResults;
    private DescribeWritten mDescribeWritten;
    private DescribeWrittenViewModel mViewModel;
    /**
     * Set only by "generate new"; onLoadFinished dismisses it and clears it. The initial load
     * shows no dialog.
     */
    private ProgressDialog mProgressDialog;
    private BaselineService mBaselineService;

    // endregion Fields

    // region Static Constructors

    @NonNull
    public static Bundle newInstanceArgs(@Nullable DescribeResults results) {

        // Results may be null; the loader then finishes with null and the load error snackbar is
        // shown.
        Bundle args = new Bundle();

        args.putParcelable(BUNDLE_DESCRIBE_RESULTS, results);

        return args;
    }

    // endregion Static Constructors

    // region Overrides / Event Handlers

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);

        // Saving the loaded description lets onCreate skip a reload after recreation; the results
        // themselves come back from the arguments.
        if (mDescribeWritten != null) {

            outState.putParcelable(BUNDLE_DESCRIBE_WRITTEN, mDescribeWritten);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        if (getArguments() != null) {

            mDescribeResults = getArguments().getParcelable(BUNDLE_DESCRIBE_RESULTS);
        }

        // Restoring runs before the loader check, so a restored description is not replaced by a
        // new load.
        if (savedInstanceState != null) {

            mDescribeWritten = savedInstanceState.getParcelable(BUNDLE_DESCRIBE_WRITTEN);
        }

        if (mDescribeWritten == null) {

            LoaderHelper.restartOrInitLoader(this, 0, null, this);
        }

        // Created in onCreate, so it exists by the time a save confirmation comes back in
        // onActivityResult.
        mBaselineService = new BaselineService(getNonNullContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        FragmentDescribeWrittenBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_describe_written, container, false);

        View view = binding.getRoot();

        setActionBarTitle(R.string.describe_written_title);

        // mDescribeWritten may still be null here on a first launch; onLoadFinished later passes
        // the data in through setDescribeWritten.
        mViewModel = new DescribeWrittenViewModel(view.getContext(), mDescribeWritten) {

            @Override
            public void onEdit(@NonNull Flavor.Category category) {

                // Edit taps are ignored until a description has loaded, because the current text
                // is needed to fill in the editor.
                if (mDescribeWritten != null) {

                    switch (category) {
                        case VISUAL: {

                            // The current text fills in the editor, and the request code routes
                            // the edited text back to this same field.
                            navigation().navigateToEditDescribeWritten(category,
                                mDescribeWritten.mVisualText,
                                DescribeWrittenFragment.this,
                                REQUEST_CODE_EDIT_WRITTEN_VISUAL);

                            break;
                        }
                        case AROMA: {

                            navigation().navigateToEditDescribeWritten(category,
                                mDescribeWritten.mAromaText,
                                DescribeWrittenFragment.this,
                                REQUEST_CODE_EDIT_WRITTEN_AROMA);

                            break;
                        }
                        case TASTE: {

                            navigation().navigateToEditDescribeWritten(category,
                                mDescribeWritten.mTasteText,
                                DescribeWrittenFragment.this,
                                REQUEST_CODE_EDIT_WRITTEN_TASTE);

                            break;
                        }
                        case MOUTHFEEL: {

                            navigation().navigateToEditDescribeWritten(category,
                                mDescribeWritten.mMouthfeelText,
                                DescribeWrittenFragment.this,
                                REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL);

                            break;
                        }
                        case OVERALL: {

                            navigation().navigateToEditDescribeWritten(category,
                                mDescribeWritten.mOverallText,
                                DescribeWrittenFragment.this,
                                REQUEST_CODE_EDIT_WRITTEN_OVERALL);

                            break;
                        }
                    }
                }
            }

            @Override
            public void onSave(@NonNull View v) {

                if (mDescribeWritten != null){

                    ConfirmDialog dialog = ConfirmDialog.newInstance(
                        R.string.describe_written_save_baseline_confirmation_msg,
                        R.string.describe_written_save_baseline_confirmation_positive,
                        R.string.describe_written_save_baseline_confirmation_negative);

                    // Setting the target fragment and request code makes the dialog's answer
                    // arrive in this fragment's onActivityResult as
                    // REQUEST_CODE_CONFIRM_SAVE_BASELINE.
                    dialog.setTargetFragment(DescribeWrittenFragment.this,
                        REQUEST_CODE_CONFIRM_SAVE_BASELINE);

                    dialog.show(getFragmentManager(), "ConfirmSaveBaselineDialog");

                }

            }

            @Override
            protected void showImageOverlay(@NonNull Uri uri) {

                DescribeWrittenFragment.this.showImageOverlay(uri);
            }
        };

        binding.setModel(mViewModel);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_describe_written, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        // "Generate new" stays disabled until a description exists; each change to
        // mDescribeWritten is followed by invalidateOptionsMenu, which re-runs this check.
        MenuItem item = menu.findItem(R.id.action_generate_new);
        if (item != null) {

            item.setEnabled(mDescribeWritten != null);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.action_generate_new) {

            if (mDescribeWritten != null) {

                // The dialog cannot be cancelled, so it blocks the screen until onLoadFinished
                // dismisses it.
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage(
                    getString(R.string.model_describe_written_generating_new));

                LifecycleHelper.showLifecycleAwareProgressDialog(mProgressDialog, this);

                // Loader 0 is destroyed in onLoadFinished, so this starts it again to fetch a new
                // description for the same results.
                LoaderHelper.restartOrInitLoader(this, 0, null, this);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {

            case REQUEST_CODE_EDIT_WRITTEN_VISUAL:
            case REQUEST_CODE_EDIT_WRITTEN_AROMA:
            case REQUEST_CODE_EDIT_WRITTEN_TASTE:
            case REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL:
            case REQUEST_CODE_EDIT_WRITTEN_OVERALL:{

                if (resultCode == RESULT_OK) {

                    // Only text from an OK result is applied; cancelling the editor leaves the
                    // field unchanged.
                    String description = data.getStringExtra(
                        EditDescribeWrittenFragment.RESULT_DESCRIPTION);

                    if (mDescribeWritten != null && description != null) {

                        // The inner switch reuses the request code to choose which of the five
                        // text fields to overwrite.
                        switch (requestCode) {
                            case REQUEST_CODE_EDIT_WRITTEN_VISUAL:

                                mDescribeWritten.mVisualText = description;

                                break;

                            case DescribeWrittenFragment.REQUEST_CODE_EDIT_WRITTEN_AROMA:

                                mDescribeWritten.mAromaText = description;

                                break;

                            case DescribeWrittenFragment.REQUEST_CODE_EDIT_WRITTEN_TASTE:

                                mDescribeWritten.mTasteText = description;

                                break;

                            case DescribeWrittenFragment.REQUEST_CODE_EDIT_WRITTEN_MOUTHFEEL:

                                mDescribeWritten.mMouthfeelText = description;

                                break;

                            case DescribeWrittenFragment.REQUEST_CODE_EDIT_WRITTEN_OVERALL:

                                mDescribeWritten.mOverallText = description;

                                break;
                        }

                        if (mViewModel != null) {

                            // The object was changed in place, so it is passed to the view model
                            // again to refresh the screen.
                            mViewModel.setDescribeWritten(mDescribeWritten);

                            invalidateOptionsMenu();

                        }
                    }
                }

                break;
            }
            case REQUEST_CODE_CONFIRM_SAVE_BASELINE:

                // All four must be present: the confirmation, the description, the view model and
                // the service.
                if (resultCode == RESULT_OK
                    && mDescribeWritten != null
                    && mViewModel != null
                    && mBaselineService != null) {

                    ProgressDialog dialog = new ProgressDialog(getContext());

                    dialog.setCancelable(false);
                    dialog.setIndeterminate(true);
                    dialog.setMessage(
                        getString(R.string.model_describe_written_saving));

                    LifecycleHelper.showLifecycleAwareProgressDialog(dialog, this);

                    // A baseline is the brand id plus the five category texts as they stand now,
                    // including any edits.
                    Baseline baseline = new Baseline(
                        mDescribeWritten.mBrand.getId(),
                        mDescribeWritten.mVisualText,
                        mDescribeWritten.mAromaText,
                        mDescribeWritten.mTasteText,
                        mDescribeWritten.mMouthfeelText,
                        mDescribeWritten.mOverallText);

                    // The observer is tied to this fragment's lifecycle. Success only dismisses
                    // the dialog. Any status other than SUCCESS or ERROR leaves the dialog
                    // showing.
                    mBaselineService.saveWrittenBaseline(baseline).observe(this, resource -> {

                        switch (resource.getStatus()) {
                            case SUCCESS: {

                                dialog.dismiss();

                                break;
                            }
                            case ERROR: {

                                dialog.dismiss();

                                SnackbarHelper.INSTANCE.show(
                                    getActivity(),
                                    R.string.error_describe_written_saving);

                                AnalyticsService.INSTANCE.log(Log.ERROR,
                                    "DescribeWrittenFragment",
                                    "Error attempting to save baseline",
                                    resource.getError());

                                break;
                            }
                        }
                    });

                }

                break;
        }
    }

    @NonNull
    @Override
    public Loader<DescribeWritten> onCreateLoader(int id, @Nullable Bundle args) {

        if (getContext() == null)
            throw new IllegalStateException("onCreateLoader called with null context");

        return new DescribeWrittenLoader(
            getContext(),
            mDescribeResults
        );
    }

    @Override
    public void onLoadFinished(@NonNull Loader<DescribeWritten> loader,
                               @Nullable DescribeWritten data) {

        // Loader 0 is destroyed as soon as its result arrives, so each load runs once; both the
        // first load and "generate new" start it again.
        LoaderHelper.destroyLoader(this, 0);

        if (mProgressDialog != null) {

            mProgressDialog.dismiss();

            mProgressDialog = null;
        }

        // A null result means failure. The error is read from the CustomLoader, and any exception
        // while showing the snackbar is swallowed.
        if (data == null) {

            try {

                SnackbarHelper.INSTANCE.show(getActivity(),
                    R.string.error_describe_written_loading,
                    ((CustomLoader) loader).getError());
            } catch (Exception ignore) { }
        } else if (mViewModel != null) {

            mDescribeWritten = data;
            mViewModel.setDescribeWritten(data);

            invalidateOptionsMenu();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<DescribeWritten> loader) {

        // Intentionally empty
    }

    // endregion Overrides / Event Handlers
}
