/*
 * Shows one brand with its written and scaled baselines, and lets admins edit the brand, delete
 * it, delete the written baseline or open the p-chart. Three loaders feed the screen, and each
 * destroys itself when it finishes. Pull-to-refresh reloads only the brand, and the brand's
 * hasWrittenBaseline and hasScaledBaseline flags then decide whether each baseline loader runs.
 * Two loaded flags, shared by the callbacks, enable the edit action and stop the refresh spinner
 * only once both baselines are settled. The brand and both baselines survive recreation through
 * the instance state, are replaced wholesale by an edit result, and are returned to the caller on
 * back.
 */
package com.norvonix.draughtlabpro.fragments.brands;

import android.app.Activity;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.activities.interfaces.BackButtonHandlerInterface;
import com.norvonix.draughtlabpro.components.loaders.CustomLoader;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentBrandDetailBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.dialog.ConfirmDialog;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.services.BaselineService;
import com.norvonix.draughtlabpro.services.Resource;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.brand.ScaledBaseline;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.BrandsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.brands.BrandDetailViewModel;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public class BrandDetailFragment extends CoordinatorLayoutFragment implements BackButtonHandlerInterface {

    /**
     * Extra key of the result intent sent back on back press or deletion; it is the same string as
     * BUNDLE_BRAND, which is also the key read from the edit screen's result.
     */
    public static final String RESULT_BRAND = "Brand";
    private static final String BUNDLE_BRAND = "Brand";
    /**
     * These keys serve both the saved instance state and the extras of the edit screen's result,
     * so the edit screen must return its values under the same strings.
     */
    private static final String BUNDLE_WRITTEN_BASELINE = "WrittenBaseline";
    private static final String BUNDLE_SCALED_BASELINE = "ScaledBaseline";

    /**
     * Distinct ids within this fragment's loader manager, so the brand and the two baseline loads
     * can run and be destroyed independently.
     */
    private static final int LOADER_BRAND = 0;
    private static final int LOADER_WRITTEN_BASELINE = 1;
    private static final int LOADER_SCALED_BASELINE = 2;

    /**
     * Tell apart the edit screen's result and the delete-confirmation dialog's result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_BRAND = 1;
    private static final int REQUEST_CODE_DELETE_BRAND_CONFIRM = 2;

    private BrandDetailViewModel mViewModel;
    private BrandsService mBrandsService;

    private Brand mBrand;
    private Baseline mWrittenBaseline;
    private ScaledBaseline mScaledBaseline;

    /**
     * True once that baseline has either arrived or is known not to exist. The edit action needs
     * both flags, and each baseline callback stops the spinner only if the other flag is already
     * set.
     */
    private boolean mWrittenBaselineLoaded = false;
    private boolean mScaledBaselineLoaded = false;

    private SwipeRefreshLayout mSwipeRefreshContainer;

    /**
     * The brand is stored under BUNDLE_BRAND, which onCreate reads when there is no saved state.
     */
    public static Bundle newInstanceArgs(final Brand brand) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_BRAND, brand);
        return bundle;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_BRAND, mBrand);
        outState.putParcelable(BUNDLE_WRITTEN_BASELINE, mWrittenBaseline);
        outState.putParcelable(BUNDLE_SCALED_BASELINE, mScaledBaseline);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state counts both baselines as loaded, so editing is available at once without
        // waiting for any loader.
        if (savedInstanceState != null) {
            mBrand = savedInstanceState.getParcelable(BUNDLE_BRAND);
            mWrittenBaseline = savedInstanceState.getParcelable(BUNDLE_WRITTEN_BASELINE);
            mScaledBaseline = savedInstanceState.getParcelable(BUNDLE_SCALED_BASELINE);
            mWrittenBaselineLoaded = true;
            mScaledBaselineLoaded = true;
        }
        // Arguments are only the fallback, so a brand restored from saved state (possibly edited
        // since) wins over the one the screen was opened with.
        if (mBrand == null && getArguments() != null) {
            mBrand = getArguments().getParcelable(BUNDLE_BRAND);
        }
        // getNonNullContext is the CoordinatorLayoutFragment helper; the service is kept for the
        // brand deletion in onActivityResult.
        mBrandsService = new BrandsService(getNonNullContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final FragmentBrandDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_detail, container, false);
        final View root = binding.getRoot();
        // Refresh is wired only when the layout root is a SwipeRefreshLayout; it restarts only the
        // brand loader, and the baseline loads follow from its result.
        if (root instanceof SwipeRefreshLayout) {
            mSwipeRefreshContainer = (SwipeRefreshLayout) root;
            mSwipeRefreshContainer.setColorSchemeColors(getResources().getIntArray(R.array.colorArraySwipeRefresh));
            mSwipeRefreshContainer.setOnRefreshListener(() -> LoaderHelper.restartOrInitLoader(this, LOADER_BRAND, null, new BrandLoaderCallback()));
        }
        // Without a brand there is no view model, and every loader callback checks for that before
        // touching state.
        if (mBrand != null) {
            mViewModel = new BrandDetailViewModel(root.getContext(), mBrand) {

                @Override
                protected void showImageOverlay(final Uri imageUri) {
                    BrandDetailFragment.this.showImageOverlay(imageUri);
                }
            };
            if (mWrittenBaseline != null) {
                // Baselines restored from saved state are pushed into the new view model here;
                // only baselines still missing are fetched below.
                mViewModel.setWrittenBaseline(mWrittenBaseline);
            }
            if (mScaledBaseline != null) {
                mViewModel.setScaledBaseline(mScaledBaseline);
            }
            binding.setModel(mViewModel);
        }
        setActionBarTitle(R.string.brand_detail_title);
        setHasOptionsMenu(true);
        // With no brand, the baseline loaders get an empty id and a false has-baseline flag, so
        // they complete with null without a request.
        if (mWrittenBaseline == null) {
            LoaderHelper.restartOrInitLoader(this, LOADER_WRITTEN_BASELINE, null, new BaselineLoaderCallback());
        }
        if (mScaledBaseline == null) {
            LoaderHelper.restartOrInitLoader(this, LOADER_SCALED_BASELINE, null, new ScaledBaselineLoaderCallback());
        }
        return root;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The whole menu exists only for an admin session, so every lookup in onPrepareOptionsMenu
        // may return null.
        if (SessionsService.Companion.isAdminLoggedIn()) {
            inflater.inflate(R.menu.menu_brand_detail, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        MenuItem item = menu.findItem(R.id.action_delete_baseline);
        if (item != null) {
            // Deleting the baseline is only possible while a written baseline is on screen.
            item.setEnabled(mWrittenBaseline != null);
        }
        item = menu.findItem(R.id.action_p_chart);
        if (item != null) {
            item.setVisible(SessionsService.Companion.hasFeature(Feature.REPORTS_RELEASE));
        }
        item = menu.findItem(R.id.action_edit);
        if (item != null) {
            // The double negation means enabled exactly when both baselines are loaded. For
            // example, while the written baseline is still loading after a refresh, editing stays
            // disabled.
            item.setEnabled(!(!mWrittenBaselineLoaded || !mScaledBaselineLoaded));
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                if (mBrand != null) {
                    // Current baselines, null ones included, go to the edit screen, and its result
                    // comes back under REQUEST_CODE_EDIT_BRAND.
                    navigation().navigateToBrandEdit(mBrand, mWrittenBaseline, mScaledBaseline, BrandDetailFragment.this, REQUEST_CODE_EDIT_BRAND);
                }
                return true;
            case R.id.action_delete:
                // Deletion waits for confirmation: setting the target fragment and request code
                // makes the dialog's answer arrive in onActivityResult under
                // REQUEST_CODE_DELETE_BRAND_CONFIRM.
                final ConfirmDialog dialog = ConfirmDialog.newInstance(R.string.brand_detail_delete_confirmation_msg, R.string.brand_detail_delete_confirmation_positive, R.string.brand_detail_delete_confirmation_negative);
                dialog.setTargetFragment(BrandDetailFragment.this, REQUEST_CODE_DELETE_BRAND_CONFIRM);
                dialog.show(getFragmentManager(), "ConfirmDeleteBrandDialog");
                return true;
            case R.id.action_p_chart:
                if (mBrand != null) {
                    navigation().navigateToPChart(mBrand);
                }
                return true;
            case R.id.action_delete_baseline:
                if (mWrittenBaseline != null) {
                    // The result is observed with this fragment as lifecycle owner. Success clears
                    // the baseline and refreshes the menu so delete-baseline turns disabled, an
                    // error shows a snackbar, and any other status is ignored.
                    new BaselineService(requireContext()).deleteWrittenBaseline(mWrittenBaseline).observe(this, resource -> {
                        if (resource.getStatus() == Resource.Status.SUCCESS) {
                            mWrittenBaseline = null;
                            mViewModel.setWrittenBaseline(null);
                            invalidateOptionsMenu();
                        } else if (resource.getStatus() == Resource.Status.ERROR) {
                            SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_brand_detail_saving, resource.getError());
                        }
                    });
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EDIT_BRAND: {
                // On RESULT_OK the intent is read without a null check. All three loaders are
                // destroyed first, so a load still pending cannot later overwrite the values just
                // edited.
                if (resultCode == Activity.RESULT_OK) {
                    final Brand brand = data.getParcelableExtra(BUNDLE_BRAND);
                    final Baseline writtenBaseline = data.getParcelableExtra(BUNDLE_WRITTEN_BASELINE);
                    final ScaledBaseline scaledBaseline = data.getParcelableExtra(BUNDLE_SCALED_BASELINE);
                    LoaderHelper.destroyLoader(this, LOADER_BRAND);
                    LoaderHelper.destroyLoader(this, LOADER_WRITTEN_BASELINE);
                    LoaderHelper.destroyLoader(this, LOADER_SCALED_BASELINE);
                    // The brand is replaced only when one came back, but each baseline is replaced
                    // even when null, so an absent extra clears that baseline on screen.
                    if (brand != null) {
                        mBrand = brand;
                        if (mViewModel != null) {
                            mViewModel.setBrand(brand);
                        }
                    }
                    mWrittenBaseline = writtenBaseline;
                    if (mViewModel != null) {
                        mViewModel.setWrittenBaseline(writtenBaseline);
                    }
                    mScaledBaseline = scaledBaseline;
                    if (mViewModel != null) {
                        mViewModel.setScaledBaseline(scaledBaseline);
                    }
                }
                break;
            }
            case REQUEST_CODE_DELETE_BRAND_CONFIRM:
                if (resultCode == Activity.RESULT_OK) {
                    if (mBrand != null && mBrandsService != null) {
                        // The progress dialog cannot be dismissed by the user; it is closed in
                        // both callbacks and shown through a lifecycle-aware helper tied to this
                        // fragment.
                        final ProgressDialog progressDialog = new ProgressDialog(getContext());
                        progressDialog.setCancelable(false);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(getString(R.string.model_brand_detail_saving));
                        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);
                        mBrandsService.deleteBrand(mBrand.getId(), new ServiceResult<Unit>() {
                            @Override
                            public void onOk(@NonNull final Unit unit) {
                                progressDialog.dismiss();
                                final Intent intent = new Intent();
                                intent.putExtra(BrandDetailFragment.RESULT_BRAND, mBrand);
                                // After deletion the brand goes back to the caller with
                                // RESULT_CANCELED, whereas onBackPressed sends RESULT_OK.
                                navigation().navigateBackWithResult(BrandDetailFragment.this, Activity.RESULT_CANCELED, intent);
                            }

                            @Override
                            public void onError(@NonNull final Exception e) {
                                progressDialog.dismiss();
                                SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_brand_detail_saving, e);
                                AnalyticsService.INSTANCE.log(Log.ERROR, "BrandDetailFragment", "Error attempting to delete brand", e);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Reloads the brand on refresh and then decides which baseline loads are needed.
     */
    private class BrandLoaderCallback implements LoaderManager.LoaderCallbacks<Brand> {

        /**
         * Instantiate and return a new Loader for the given ID.
         *
         * @param id   The ID whose loader is to be created.
         * @param args Any arguments supplied by the caller.
         * @return Return a new Loader instance that is ready to start loading.
         */
        @NotNull
        @Override
        public Loader<Brand> onCreateLoader(int id, @Nullable Bundle args) {
            // Loader creation needs a context; without one this throws instead of building a
            // loader.
            if (getContext() == null) {
                throw new IllegalStateException("onCreateLoader called with null context");
            }
            // With no brand, an empty id is passed to the loader.
            return new BrandDetailLoader(getContext(), mBrand != null ? mBrand.getId() : "");
        }

        @Override
        public void onLoadFinished(Loader<Brand> loader, Brand data) {
            // The finished loader is destroyed, so the next refresh has to create it again instead
            // of redelivering this result.
            LoaderHelper.destroyLoader(BrandDetailFragment.this, LOADER_BRAND);
            if (mViewModel != null && data != null) {
                mBrand = data;
                mViewModel.setBrand(mBrand);
                // The spinner stops here only when neither baseline exists; otherwise the baseline
                // callbacks stop it. For example, with only a written baseline, the written flag
                // becomes false and the scaled flag true, and the spinner stops when the written
                // baseline arrives.
                if (mSwipeRefreshContainer != null && !mBrand.getHasWrittenBaseline() && !mBrand.getHasScaledBaseline()) {
                    mSwipeRefreshContainer.setRefreshing(false);
                }
                // The flags are reset before the menu is invalidated, so editing is disabled while
                // the needed baselines load.
                mWrittenBaselineLoaded = !mBrand.getHasWrittenBaseline();
                mScaledBaselineLoaded = !mBrand.getHasScaledBaseline();
                invalidateOptionsMenu();
                if (mBrand.getHasWrittenBaseline()) {
                    LoaderHelper.restartOrInitLoader(BrandDetailFragment.this, LOADER_WRITTEN_BASELINE, null, new BaselineLoaderCallback());
                } else {
                    // A baseline the brand no longer has is cleared on screen here, since its
                    // loader is not run.
                    mWrittenBaseline = null;
                    mWrittenBaselineLoaded = true;
                    mViewModel.setWrittenBaseline(null);
                }
                if (mBrand.getHasScaledBaseline()) {
                    LoaderHelper.restartOrInitLoader(BrandDetailFragment.this, LOADER_SCALED_BASELINE, null, new ScaledBaselineLoaderCallback());
                } else {
                    mScaledBaseline = null;
                    mScaledBaselineLoaded = true;
                    mViewModel.setScaledBaseline(null);
                }
            } else {
                // A null brand or a missing view model counts as failure: the error is taken from
                // the loader if it is a CustomLoader, the spinner stops, and the previous brand
                // stays shown.
                if (loader instanceof CustomLoader) {
                    SnackbarHelper.INSTANCE.show(getActivity(), R.string.error_brands_loading, ((CustomLoader) loader).getError());
                }
                if (mSwipeRefreshContainer != null) {
                    mSwipeRefreshContainer.setRefreshing(false);
                }
            }
        }

        @Override
        public void onLoaderReset(@NotNull Loader<Brand> loader) {

        }
    }

    private class BaselineLoaderCallback implements LoaderManager.LoaderCallbacks<Baseline> {

        /**
         * Instantiate and return a new Loader for the given ID.
         *
         * @param id   The ID whose loader is to be created.
         * @param args Any arguments supplied by the caller.
         * @return Return a new Loader instance that is ready to start loading.
         */
        @NotNull
        @Override
        public Loader<Baseline> onCreateLoader(int id, @Nullable Bundle args) {
            if (getContext() == null) {
                throw new IllegalStateException("onCreateLoader called with null context");
            }
            // The has-baseline flag comes from the current brand, so a brand without a written
            // baseline completes with null and sends no request.
            return new BaselineLoader(getContext(), mBrand != null ? mBrand.getId() : "", mBrand != null && mBrand.getHasWrittenBaseline());
        }

        @Override
        public void onLoadFinished(Loader<Baseline> loader, Baseline data) {
            // The flag check runs before this callback sets its own flag, so whichever baseline
            // callback finishes second stops the spinner.
            LoaderHelper.destroyLoader(BrandDetailFragment.this, LOADER_WRITTEN_BASELINE);
            if (mSwipeRefreshContainer != null && mScaledBaselineLoaded) {
                mSwipeRefreshContainer.setRefreshing(false);
            }
            // A null result, whether from an error or from no baseline, still counts as loaded.
            // State changes only when a view model exists, although the spinner above has already
            // been handled.
            if (mViewModel != null) {
                mWrittenBaseline = data;
                mWrittenBaselineLoaded = true;
                mViewModel.setWrittenBaseline(mWrittenBaseline);
                invalidateOptionsMenu();
            }
        }

        @Override
        public void onLoaderReset(@NotNull Loader<Baseline> loader) {

        }
    }

    /**
     * Mirror of BaselineLoaderCallback for the scaled baseline, keyed to the brand's
     * hasScaledBaseline flag.
     */
    private class ScaledBaselineLoaderCallback implements LoaderManager.LoaderCallbacks<ScaledBaseline> {

        /**
         * Instantiate and return a new Loader for the given ID.
         *
         * @param id   The ID whose loader is to be created.
         * @param args Any arguments supplied by the caller.
         * @return Return a new Loader instance that is ready to start loading.
         */
        @NotNull
        @Override
        public Loader<ScaledBaseline> onCreateLoader(int id, @Nullable Bundle args) {
            if (getContext() == null) {
                throw new IllegalStateException("onCreateLoader called with null context");
            }
            return new ScaledBaselineLoader(getContext(), mBrand != null ? mBrand.getId() : "", mBrand != null && mBrand.getHasScaledBaseline());
        }

        @Override
        public void onLoadFinished(Loader<ScaledBaseline> loader, ScaledBaseline data) {
            LoaderHelper.destroyLoader(BrandDetailFragment.this, LOADER_SCALED_BASELINE);
            // The spinner stops only if the written baseline has already settled; otherwise
            // BaselineLoaderCallback stops it later.
            if (mSwipeRefreshContainer != null && mWrittenBaselineLoaded) {
                mSwipeRefreshContainer.setRefreshing(false);
            }
            if (mViewModel != null) {
                // As with the written baseline, a null result is stored and counted as loaded,
                // which lets editing proceed without a scaled baseline.
                mScaledBaseline = data;
                mScaledBaselineLoaded = true;
                mViewModel.setScaledBaseline(mScaledBaseline);
                invalidateOptionsMenu();
            }
        }

        @Override
        public void onLoaderReset(@NotNull Loader<ScaledBaseline> loader) {

        }
    }

    @Override
    public boolean onBackPressed() {
        if (mBrand != null) {
            final Intent intent = new Intent();
            intent.putExtra(BrandDetailFragment.RESULT_BRAND, mBrand);
            navigation().navigateBackWithResult(BrandDetailFragment.this, Activity.RESULT_OK, intent);
            return true;
        }
        return false;
    }
}
