/*
 * Lets a user set up one tasting (brand, batch, sample id, tags and the blind, hide-tags, exclude
 * and show-blind-in-results flags) in one of four modes and hands the outcome back to the opening
 * screen as a navigation result. Arguments carry the mode and at most one test under a
 * type-specific key; onCreate copies them into fields, saved state overrides them, and
 * onCreateView builds the view model from those fields. In ADD and RATE a brand picker opens
 * first, and the picked brand starts loaders that enable the release option and fill the template
 * list. Starting a tasting returns a new test (ADD) or opens a rating screen whose saved rating is
 * forwarded (RATE); the menu returns edited or deleted tests (EDIT) or persists them first
 * (EDIT_AND_SAVE).
 */
package com.norvonix.draughtlabpro.fragments.tastings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.LoaderHelper;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.databinding.FragmentTastingAddEditBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.fragments.brands.BaselineLoader;
import com.norvonix.draughtlabpro.fragments.dialog.InfoDialog;
import com.norvonix.draughtlabpro.models.brand.Baseline;
import com.norvonix.draughtlabpro.models.brand.Brand;
import com.norvonix.draughtlabpro.models.tag.Tag;
import com.norvonix.draughtlabpro.models.tasting.Test;
import com.norvonix.draughtlabpro.models.tastings.describe.rating.DescribeRating;
import com.norvonix.draughtlabpro.models.tastings.describe.test.DescribeTest;
import com.norvonix.draughtlabpro.models.tastings.descriptive_analysis.test.DescriptiveAnalysisTest;
import com.norvonix.draughtlabpro.models.tastings.hedonic.rating.HedonicRating;
import com.norvonix.draughtlabpro.models.tastings.hedonic.test.HedonicTest;
import com.norvonix.draughtlabpro.models.tastings.linescore.rating.LineScoreRating;
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTest;
import com.norvonix.draughtlabpro.models.tastings.linescore.test.LineScoreTestTemplate;
import com.norvonix.draughtlabpro.models.tastings.release.rating.ReleaseRating;
import com.norvonix.draughtlabpro.models.tastings.release.test.ReleaseTest;
import com.norvonix.draughtlabpro.models.tastings.template.TastingTemplate;
import com.norvonix.draughtlabpro.models.tenant.Feature;
import com.norvonix.draughtlabpro.services.AnalyticsService;
import com.norvonix.draughtlabpro.services.PanelsService;
import com.norvonix.draughtlabpro.services.SessionsService;
import com.norvonix.draughtlabpro.services.remote.ServiceResult;
import com.norvonix.draughtlabpro.viewmodels.tastings.TastingAddEditViewModel;
import com.google.common.base.Strings;
import com.quaveria.androidcommon.components.lifecycle.LifecycleHelper;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Fragment for adding, editing or rating tastings.
 */
public class TastingAddEditFragment extends CoordinatorLayoutFragment {
    /**
     * Interface definition of tasting modes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Mode.RATE, Mode.ADD, Mode.EDIT, Mode.EDIT_AND_SAVE})
    public @interface Mode {
        //The identifier for the rate mode
        int RATE = 0;
        //The identifier for the add mode
        int ADD = 1;
        //The identifier for the edit mode
        int EDIT = 2;
        //The identifier for the mode in which a tasting should be edited and saved
        int EDIT_AND_SAVE = 3;
    }

    /**
     * String representing a describe test argument key.
     */
    public static final String RESULT_DESCRIBE_TEST = "DescribeTest";
    /**
     * String representing a quantitative descriptive analysis test argument key.
     */
    public static final String RESULT_DESCRIPTIVE_ANALYSIS_TEST = "DescriptiveAnalysisTest";
    /**
     * String representing a describe rating argument key.
     */
    public static final String RESULT_DESCRIBE_RATING = "DescribeRating";
    /**
     * String representing a release test argument key.
     */
    public static final String RESULT_RELEASE_TEST = "ReleaseTest";
    /**
     * String representing a release rating argument key.
     */
    public static final String RESULT_RELEASE_RATING = "ReleaseRating";
    /**
     * String representing a hedonic test argument key.
     */
    public static final String RESULT_HEDONIC_TEST = "HedonicTest";
    /**
     * String representing a hedonic rating argument key.
     */
    public static final String RESULT_HEDONIC_RATING = "HedonicRating";
    /**
     * String representing a linescore test argument key.
     */
    public static final String RESULT_LINESCORE_TEST = "LineScoreTest";
    /**
     * String representing a linescore rating argument key.
     */
    public static final String RESULT_LINESCORE_RATING = "LineScoreRating";


    //The brand bundle key
    private static final String BUNDLE_BRAND = "Brand";
    //The baseline bundle key
    private static final String BUNDLE_BASELINE = "Baseline";
    //The batch bundle key
    private static final String BUNDLE_BATCH = "Batch";
    //The sampleId bundle key
    private static final String BUNDLE_SAMPLE_ID = "SampleId";
    //The blind bundle key
    private static final String BUNDLE_BLIND = "Blind";
    //The hideTags bundle key
    private static final String BUNDLE_HIDE_TAGS = "HideTags";
    //The exclude bundle key
    private static final String BUNDLE_EXCLUDE = "Exclude";
    //The show blind in results bundle key
    private static final String BUNDLE_SHOW_BLIND_IN_RESULTS = "ShowBlindInResults";
    //The display brand picker bundle key
    private static final String BUNDLE_DISPLAY_BRAND_PICKER = "DisplayBrandPicker";
    //The mode bundle key
    private static final String BUNDLE_MODE = "Mode";
    //The tasting templates bundle key
    private static final String BUNDLE_TEST_TEMPLATES = "TestTemplates";
    //The describe test bundle key
    private static final String BUNDLE_DESCRIBE_TEST = "DescribeTest";
    //The descriptive analysis test bundle key
    private static final String BUNDLE_DESCRIPTIVE_ANALYSIS_TEST = "DescriptiveAnalysisTest";
    //The release test bundle key
    private static final String BUNDLE_RELEASE_TEST = "ReleaseTest";
    //The hedonic test bundle key
    private static final String BUNDLE_HEDONIC_TEST = "HedonicTest";
    //The linescore test bundle key
    private static final String BUNDLE_LINESCORE_TEST = "LineScoreTest";

    //The baseline loader id
    private static final int LOADER_BASELINE = 0;
    //The test templates loader id
    private static final int LOADER_TEST_TEMPLATES = 1;

    //The pick brand request code
    private static final int REQUEST_CODE_PICK_BRAND = 1;
    //The describe rating saved request code
    private static final int REQUEST_CODE_DESCRIBE_RATING_SAVED = 2;
    //The release rating saved request code
    private static final int REQUEST_CODE_RELEASE_RATING_SAVED = 3;
    //The hedonic rating saved request code
    private static final int REQUEST_CODE_HEDONIC_RATING_SAVED = 4;
    //The linescore rating saved request code
    private static final int REQUEST_CODE_LINESCORE_RATING_SAVED = 5;

    //The current mode
    private int mMode;
    //The backing brand
    private Brand mBrand;
    //The backing batch
    private String mBatch;
    //The backing sample id
    private String mSampleId;
    //The backing tags
    private Set<Tag> mTags;
    //The backing baseline
    private Baseline mBaseline;
    //The backing blind value
    private boolean mBlind;
    //The backing hideTags value
    private boolean mHideTags;
    //The backing exclude value
    private boolean mExclude;
    //The backing show blind in results value
    private boolean mShowBlindInResults;
    //The display brand picker value
    private boolean mDisplayBrandPicker = true;
    //The list of tasting templates
    private List<TastingTemplate> mTastingTemplates;
    //The custom test adapter
    private CustomTestListViewAdapter mCustomTestAdapter;
    //The panels service
    private PanelsService mPanelsService;
    //The tasting add edit view model
    private TastingAddEditViewModel mViewModel;

    /**
     * Creates a new instance of {@link Bundle} arguments for the fragment.
     *
     * @param mode The tasting mode
     * @param test The test
     * @return a new instance containing the arguments
     */
    public static Bundle newInstanceArgs(final
                                         @Mode
                                                 int mode, final Test test) {
        // Builds the bundle that onCreate, onOptionsItemSelected and saveTasting read back.
        // Putting each test type under its own key lets those readers recover the concrete
        // subclass with a typed getParcelable call instead of casting from Test.
        final Bundle args = new Bundle();

        // The mode is always stored. A bundle without it would read back as 0 in onCreate, which
        // is RATE.
        args.putInt(BUNDLE_MODE, mode);

        // With a null test only the mode is stored, so onCreate leaves every backing field at its
        // default and the view model starts with an empty batch, empty sample id and no tags.
        if (test != null) {
            // The switch has no default branch, so a test whose type matches none of the five
            // cases is not stored and the fragment behaves as if no test had been passed.
            switch (test.getType()) {
                case DESCRIBE:
                    // Each bundle key has the same string as the matching RESULT_ key, e.g.
                    // "DescribeTest", so the test is read and returned under one name.
                    args.putParcelable(BUNDLE_DESCRIBE_TEST, test);
                    break;
                case RELEASE:
                    args.putParcelable(BUNDLE_RELEASE_TEST, test);
                    break;
                case HEDONIC:
                    args.putParcelable(BUNDLE_HEDONIC_TEST, test);
                    break;
                case DESCRIPTIVE_ANALYSIS:
                    args.putParcelable(BUNDLE_DESCRIPTIVE_ANALYSIS_TEST, test);
                    break;
                case LINESCORE:
                    args.putParcelable(BUNDLE_LINESCORE_TEST, test);
                    break;
            }
        }

        return args;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Stores the current form values taken from the view model rather than the fields filled
        // in onCreate, so changes the user made survive recreation; onCreate reads these keys back
        // on top of the argument values.
        super.onSaveInstanceState(outState);

        // mViewModel exists only after onCreateView has run. If state is saved before that, these
        // keys are absent and on restore onCreate gets null for brand, batch and sample id and
        // false for every flag.
        if (mViewModel != null) {
            outState.putParcelable(BUNDLE_BRAND, mViewModel.getBrand());
            outState.putString(BUNDLE_BATCH, mViewModel.getBatchId());
            outState.putString(BUNDLE_SAMPLE_ID, mViewModel.getSampleId());
            outState.putBoolean(BUNDLE_BLIND, mViewModel.isBlind());
            outState.putBoolean(BUNDLE_HIDE_TAGS, mViewModel.isHideTags());
            outState.putBoolean(BUNDLE_EXCLUDE, mViewModel.isExcluded());
            outState.putBoolean(BUNDLE_SHOW_BLIND_IN_RESULTS, mViewModel.getShowBlindInResults());
        }

        // Baseline and templates come from loaders, so they are saved apart from the view model; a
        // non-null restored value makes onCreateView skip starting that loader again.
        outState.putParcelable(BUNDLE_BASELINE, mBaseline);

        // putParcelableArrayList needs an ArrayList, hence the copy. When no templates were loaded
        // the key is left out, restore yields null, and ADD mode starts the templates loader
        // again.
        if (mTastingTemplates != null) {
            outState.putParcelableArrayList(BUNDLE_TEST_TEMPLATES, new ArrayList<>(mTastingTemplates));
        }

        // Persisting the flag keeps a recreated fragment from opening the brand picker a second
        // time, since onCreateView clears it the first time it shows the picker.
        outState.putBoolean(BUNDLE_DISPLAY_BRAND_PICKER, mDisplayBrandPicker);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // State is built in two layers: argument values first, then saved instance state on top of
        // them. The mode and tags come only from the arguments.
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // Needed for onCreateOptionsMenu to be called; only EDIT and EDIT_AND_SAVE actually add
        // menu items there.
        setHasOptionsMenu(true);

        if (args != null) {
            // A missing mode reads as 0, which is RATE.
            mMode = args.getInt(BUNDLE_MODE);

            // All five keys are read, although newInstanceArgs sets at most one. The if-chain
            // below takes the first non-null one in the order describe, release, hedonic,
            // descriptive analysis, linescore, and the menu handlers and saveTasting use the same
            // order.
            final DescribeTest describeTest = args.getParcelable(BUNDLE_DESCRIBE_TEST);
            final ReleaseTest releaseTest = args.getParcelable(BUNDLE_RELEASE_TEST);
            final HedonicTest hedonicTest = args.getParcelable(BUNDLE_HEDONIC_TEST);
            final DescriptiveAnalysisTest descriptiveAnalysisTest = args.getParcelable(BUNDLE_DESCRIPTIVE_ANALYSIS_TEST);
            final LineScoreTest lineScoreTest = args.getParcelable(BUNDLE_LINESCORE_TEST);

            if (describeTest != null) {
                // Initialize state from describeTest.
                mBrand = describeTest.getBrand();
                mBatch = describeTest.getBatchId();
                mSampleId = describeTest.getSampleId();
                mTags = describeTest.getTags();
                mBlind = describeTest.isBlind();
                mHideTags = describeTest.isHideTags();
                // Only release tests carry an excluded value; every other type starts with exclude
                // false.
                mExclude = false;
                mShowBlindInResults = describeTest.getShowBlindInResults();
            } else if (releaseTest != null) {
                // Initialize state from releaseTest.
                mBrand = releaseTest.getBrand();
                // Only the release branch copies a baseline. For other types mBaseline stays null
                // until saved state or BaselineLoaderCallback sets it.
                mBaseline = releaseTest.getBaseline();
                mBatch = releaseTest.getBatchId();
                mSampleId = releaseTest.getSampleId();
                mTags = releaseTest.getTags();
                mBlind = releaseTest.isBlind();
                mHideTags = releaseTest.isHideTags();
                mExclude = releaseTest.isExcluded();
                mShowBlindInResults = releaseTest.getShowBlindInResults();
            } else if(hedonicTest != null) {
                // Initialize state from hedonicTest.
                mBrand = hedonicTest.getBrand();
                mBatch = hedonicTest.getBatchId();
                mSampleId = hedonicTest.getSampleId();
                mTags = hedonicTest.getTags();
                mBlind = hedonicTest.isBlind();
                mHideTags = hedonicTest.isHideTags();
                mExclude = false;
                mShowBlindInResults = hedonicTest.getShowBlindInResults();
            } else if(descriptiveAnalysisTest != null) {
                mBrand = descriptiveAnalysisTest.getBrand();
                mBatch = descriptiveAnalysisTest.getBatchId();
                mSampleId = descriptiveAnalysisTest.getSampleId();
                mTags = descriptiveAnalysisTest.getTags();
                mBlind = descriptiveAnalysisTest.isBlind();
                mHideTags = descriptiveAnalysisTest.isHideTags();
                mExclude = false;
                mShowBlindInResults = descriptiveAnalysisTest.getShowBlindInResults();
            } else if(lineScoreTest != null) {
                mBrand = lineScoreTest.getBrand();
                mBatch = lineScoreTest.getBatchId();
                mSampleId = lineScoreTest.getSampleId();
                mTags = lineScoreTest.getTags();
                mBlind = lineScoreTest.isBlind();
                mHideTags = lineScoreTest.isHideTags();
                mExclude = false;
                mShowBlindInResults = lineScoreTest.getShowBlindInResults();
            }
        }

        // When restoring, these values replace the argument values even if they are null or false.
        // mTags is not part of the saved state, so after recreation it keeps what the arguments
        // gave.
        if (savedInstanceState != null) {
            final Brand brand = savedInstanceState.getParcelable(BUNDLE_BRAND);
            final Baseline baseline = savedInstanceState.getParcelable(BUNDLE_BASELINE);
            final String batch = savedInstanceState.getString(BUNDLE_BATCH);
            final String sampleId = savedInstanceState.getString(BUNDLE_SAMPLE_ID);
            // getBoolean returns false for a missing key, e.g. when state was saved before the
            // view model existed.
            final boolean blind = savedInstanceState.getBoolean(BUNDLE_BLIND);
            final boolean hideTags = savedInstanceState.getBoolean(BUNDLE_HIDE_TAGS);
            final boolean exclude = savedInstanceState.getBoolean(BUNDLE_EXCLUDE);
            final boolean showBlindInResults = savedInstanceState.getBoolean(BUNDLE_SHOW_BLIND_IN_RESULTS);

            mBrand = brand;
            mBaseline = baseline;
            mBatch = batch;
            mSampleId = sampleId;
            mBlind = blind;
            mHideTags = hideTags;
            mExclude = exclude;
            mShowBlindInResults = showBlindInResults;
            // Restored as saved; after the picker has been shown this is false, so onCreateView
            // does not navigate to it again.
            mDisplayBrandPicker = savedInstanceState.getBoolean(BUNDLE_DISPLAY_BRAND_PICKER);
            // Null here when no templates were saved, which makes ADD mode start the templates
            // loader again in onCreateView.
            mTastingTemplates = savedInstanceState.getParcelableArrayList(BUNDLE_TEST_TEMPLATES);
        }

        // Created on every onCreate; used only by saveTasting to persist the test in EDIT_AND_SAVE
        // mode.
        mPanelsService = new PanelsService(getNonNullContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentTastingAddEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasting_add_edit, container, false);

        // The binding is not kept in a field; what later code needs is the root view, the view
        // model and the adapter field.
        final View view = binding.getRoot();

        // Maps the fragment mode onto the view model mode: EDIT to EDIT_PANEL_TASTING, RATE to
        // RATE, ADD to ADD_PANEL_TASTING, EDIT_AND_SAVE to EDIT_INDIVIDUAL. Because default shares
        // the EDIT case, any other integer is treated as EDIT.
        final TastingAddEditViewModel.Mode viewMode;
        switch (mMode) {
            default:
            case Mode.EDIT:
                viewMode = TastingAddEditViewModel.Mode.EDIT_PANEL_TASTING;
                break;
            case Mode.RATE:
                viewMode = TastingAddEditViewModel.Mode.RATE;
                break;
            case Mode.ADD:
                viewMode = TastingAddEditViewModel.Mode.ADD_PANEL_TASTING;
                break;
            case Mode.EDIT_AND_SAVE:
                viewMode = TastingAddEditViewModel.Mode.EDIT_INDIVIDUAL;
                break;
        }

        // The view model is built once per fragment instance. When the view is created again, e.g.
        // after returning from the brand picker, the same view model with the user's edits is
        // bound again. Null batch and sample id become "", tags go into a new ArraySet (empty when
        // mTags is null), and the last four arguments come from session feature flags; the
        // taster-results flag is false when there is no current tenant.
        if (mViewModel == null) {
            mViewModel = new TastingAddEditViewModel(
                    view.getContext(),
                    viewMode,
                    mBrand,
                    Strings.nullToEmpty(mBatch),
                    Strings.nullToEmpty(mSampleId),
                    mTags != null ? new ArraySet<>(mTags) : new ArraySet<>(),
                    mBlind,
                    mHideTags,
                    mExclude,
                    mShowBlindInResults,
                    SessionsService.Companion.hasFeature(Feature.ADMIN_SAMPLE_TAGGING),
                    SessionsService.Companion.hasFeature(Feature.TESTS_HEDONIC),
                    SessionsService.Companion.getCurrentTenant() != null &&
                            SessionsService.Companion.getCurrentTenant().getConfiguration().getTasterResultsSettings().getEnabled(),
                    SessionsService.Companion.hasFeature(Feature.ADMIN_TEST_TEMPLATES)
            ) {
                // Needs a brand. RATE builds a describe rating and opens the rating screen with
                // request code 2, whose result onActivityResult forwards; ADD returns a new
                // DescribeTest built from the form with RESULT_OK; EDIT and EDIT_AND_SAVE do
                // nothing. getBrand, getBatchId and the other getters here are the view model's
                // own, since this is an anonymous subclass of it.
                @Override
                public void onStartDescriptionTasting(View view) {
                    KeyboardHelper.hideKeyboard(getActivity());

                    if(getBrand() != null) {
                        switch (mMode) {
                            default:
                            case TastingAddEditFragment.Mode.EDIT:
                                // No action to perform from this mode
                                break;
                            case TastingAddEditFragment.Mode.EDIT_AND_SAVE:

                                break;
                            case TastingAddEditFragment.Mode.RATE:
                                // The two flags passed here are fixed false rather than taken from
                                // the form, and unlike the hedonic and release ratings no
                                // show-blind-in-results value is passed.
                                DescribeRating rating = new DescribeRating(null,
                                        getBrand(),
                                        false,
                                        false,
                                        getBatchId(),
                                        getSampleId(),
                                        getTags());

                                // Request code REQUEST_CODE_DESCRIBE_RATING_SAVED (2) sends the
                                // rating screen's result to the matching branch of
                                // onActivityResult.
                                navigation().navigateToNewDescribeRating(
                                        rating,
                                        0,
                                        TastingAddEditFragment.this,
                                        REQUEST_CODE_DESCRIBE_RATING_SAVED,
                                        null);

                                break;
                            case TastingAddEditFragment.Mode.ADD:
                                // The new test takes the blind, hide-tags and
                                // show-blind-in-results values from the form, unlike the rating
                                // built in RATE mode.
                                DescribeTest test = new DescribeTest(null,
                                        getBrand(),
                                        isBlind(),
                                        isHideTags(),
                                        getBatchId(),
                                        getSampleId(),
                                        getShowBlindInResults(),
                                        getTags());

                                // Pass back test
                                final Intent addIntent = new Intent();
                                addIntent.putExtra(RESULT_DESCRIBE_TEST, test);

                                // A new test returns with RESULT_OK; the delete menu item returns
                                // a test with RESULT_CANCELED, so the result code tells those two
                                // apart.
                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        addIntent);
                                break;
                        }
                    }
                }

                // Also needs mBaseline, which comes from a release test argument, saved state or
                // BaselineLoaderCallback. Until one of those supplies it, a tap does nothing.
                // Otherwise the modes behave as in onStartDescriptionTasting, using request code
                // 3.
                @Override
                public void onStartTrueToBrandTasting(View view) {
                    KeyboardHelper.hideKeyboard(getActivity());

                    if(getBrand() != null && mBaseline != null) {
                        switch (mMode) {
                            default:
                            case TastingAddEditFragment.Mode.EDIT:
                                // No action to perform from this mode
                                break;
                            case TastingAddEditFragment.Mode.EDIT_AND_SAVE:

                                break;
                            case TastingAddEditFragment.Mode.RATE:
                                // The baseline is the fragment's mBaseline field, not a view model
                                // value; the three flags are fixed false.
                                ReleaseRating rating = new ReleaseRating(null,
                                        getBrand(),
                                        mBaseline,
                                        false,
                                        false,
                                        false,
                                        getBatchId(),
                                        getSampleId(),
                                        getShowBlindInResults(),
                                        getTags());

                                navigation().navigateToNewReleaseRating(
                                        rating,
                                        0,
                                        TastingAddEditFragment.this,
                                        REQUEST_CODE_RELEASE_RATING_SAVED,
                                        null);

                                break;
                            case TastingAddEditFragment.Mode.ADD:
                                // The release test is the only new test that carries the form's
                                // excluded value.
                                ReleaseTest test = new ReleaseTest(null,
                                        getBrand(),
                                        mBaseline,
                                        isBlind(),
                                        isHideTags(),
                                        getBatchId(),
                                        getSampleId(),
                                        getShowBlindInResults(),
                                        isExcluded(),
                                        getTags());

                                // Pass back test
                                final Intent addIntent = new Intent();
                                addIntent.putExtra(RESULT_RELEASE_TEST, test);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        addIntent);
                                break;
                        }
                    }
                }

                // Same flow as onStartDescriptionTasting with hedonic types and request code 4;
                // only a brand is required, since hedonic is always enabled once a brand is known.
                @Override
                public void onStartHedonicTasting(View view) {
                    KeyboardHelper.hideKeyboard(getActivity());

                    if(getBrand() != null) {
                        switch (mMode) {
                            default:
                            case TastingAddEditFragment.Mode.EDIT:
                                // No action to perform from this mode
                                break;
                            case TastingAddEditFragment.Mode.EDIT_AND_SAVE:

                                break;
                            case TastingAddEditFragment.Mode.RATE:
                                // Unlike the describe rating, the hedonic rating is given the
                                // form's show-blind-in-results value.
                                HedonicRating rating = new HedonicRating(null,
                                        getBrand(),
                                        false,
                                        false,
                                        getBatchId(),
                                        getSampleId(),
                                        getShowBlindInResults(),
                                        getTags());

                                navigation().navigateToNewHedonicRating(
                                        rating,
                                        0,
                                        TastingAddEditFragment.this,
                                        REQUEST_CODE_HEDONIC_RATING_SAVED,
                                        null);

                                break;
                            case TastingAddEditFragment.Mode.ADD:
                                HedonicTest test = new HedonicTest(null,
                                        getBrand(),
                                        isBlind(),
                                        isHideTags(),
                                        getBatchId(),
                                        getSampleId(),
                                        getShowBlindInResults(),
                                        getTags());

                                // Pass back test
                                final Intent addIntent = new Intent();
                                addIntent.putExtra(RESULT_HEDONIC_TEST, test);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        addIntent);
                                break;
                        }
                    }
                }

                // Each info callback shows an InfoDialog with a label and help string pair for one
                // setting; all of them use the tag "TastingSettingsHelpDlg".
                @Override
                public void onBlindInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_blind_label, R.string.tasting_settings_blind_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onHideTagsInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_hide_tags_label, R.string.tasting_settings_hide_tags_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onExcludeInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_exclude_label, R.string.tasting_settings_exclude_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onTagsInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_tags_label, R.string.tasting_settings_tags_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onBatchInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_batch_label, R.string.tasting_settings_batch_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onSampleIdInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_sample_id_label, R.string.tasting_settings_sample_id_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onShowBlindInResultsInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_show_blind_in_results_label, R.string.tasting_settings_show_blind_in_results_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                @Override
                public void onDescriptionDisabledInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_description_label, R.string.tasting_settings_description_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }

                // Shown in place of starting a release tasting when that option is disabled,
                // explaining the setting through its label and help strings.
                @Override
                public void onReleaseDisabledInfo(View view) {
                    InfoDialog.newInstance(R.string.tasting_settings_release_label, R.string.tasting_settings_release_help)
                            .show(getFragmentManager(), "TastingSettingsHelpDlg");
                }
            };

            // Runs only when the view model is first built and a brand is known from arguments or
            // saved state; after a brand pick, onActivityResult repeats these steps. Description
            // depends on the flavor map, hedonic is always on, and release has three outcomes:
            // written baseline plus a loaded baseline gives true, no written baseline gives false,
            // and a written baseline not yet loaded leaves the value unchanged until
            // BaselineLoaderCallback sets it.
            if(mBrand != null) {
                // Enable description if brand has a flavormap
                mViewModel.setEnableDescription(!mBrand.getFlavorMap().isNullFlavorMap());
                // Always enable hedonic
                mViewModel.setEnableHedonic(true);
                // Enable release if brand has baseline
                if(mBrand.getHasWrittenBaseline() && mBaseline != null) {
                    mViewModel.setEnableTrueToBrand(true);
                }
                // Disable release if brand has no written baseline
                else if(!mBrand.getHasWrittenBaseline()) {
                    mViewModel.setEnableTrueToBrand(false);
                }
            }
        }

        // Supply the tasting add edit view model
        binding.setModel(mViewModel);

        // There is no default case, so an unknown mode leaves the action bar title as it is.
        switch (mMode) {
            case Mode.EDIT:
            case Mode.EDIT_AND_SAVE:
                setActionBarTitle(R.string.tasting_add_edit_title_edit);
                break;
            case Mode.RATE:
                setActionBarTitle(R.string.tasting_add_edit_title_rate);
                break;
            case Mode.ADD:
                setActionBarTitle(R.string.tasting_add_edit_title_add);
                break;
        }

        // mDisplayBrandPicker starts true and is cleared before navigating, so ADD and RATE show
        // the picker once even if arguments already carried a brand. The pick comes back to
        // onActivityResult under REQUEST_CODE_PICK_BRAND; cancelling there closes this screen too.
        if(mDisplayBrandPicker) {
            switch (mMode) {
                case Mode.ADD:
                case Mode.RATE:
                    // Display brand picker
                    mDisplayBrandPicker = false;
                    navigation().navigateToBrandPicker(this, REQUEST_CODE_PICK_BRAND);
                    break;
                default:
                case Mode.EDIT:
                case Mode.EDIT_AND_SAVE:
                    // No action to perform from this mode
                    break;
            }
        }

        // Each mode decides which loaders run: RATE needs only the baseline for the release
        // option, ADD needs the baseline and the template list, and the edit modes load nothing.
        switch (mMode) {
            default:
            case Mode.EDIT:
            case Mode.EDIT_AND_SAVE:
                // No action to perform from this mode
                break;
            case Mode.RATE:
                // Load baseline
                if(mBaseline == null) {
                    // BaselineLoaderCallback.onCreateLoader reads mBrand when the loader is
                    // created, so with no brand yet it is given an empty id and false for the
                    // written-baseline flag.
                    LoaderHelper.restartOrInitLoader(this, LOADER_BASELINE, null, new BaselineLoaderCallback());
                }
                break;
            case Mode.ADD:
                // Get reference to recycler list view
                final RecyclerView recyclerView = view.findViewById(R.id.customTestRecyclerView);
                if(recyclerView != null) {
                    // Update list view adapter
                    recyclerView.setAdapter(mCustomTestAdapter = new CustomTestListViewAdapter(binding.getRoot().getContext()) {
                        @Override
                        public void onStartTemplateTest(TastingTemplate tasting) {
                            KeyboardHelper.hideKeyboard(getActivity());

                            if(mViewModel != null && mViewModel.getBrand() != null) {
                                switch (mMode) {
                                    default:
                                    case Mode.EDIT:
                                        // No action to perform from this mode
                                        break;
                                    case Mode.EDIT_AND_SAVE:

                                        break;
                                    case Mode.RATE:
                                        switch (tasting.getBaseType()) {
                                            case LINESCORE:
                                                // The two flags passed here are fixed false, as in
                                                // the other ratings, while batch, sample id,
                                                // show-blind-in-results and tags come from the form.
                                                LineScoreRating rating = new LineScoreRating(null,
                                                        mViewModel.getBrand(),
                                                        (LineScoreTestTemplate) tasting,
                                                        false,
                                                        false,
                                                        mViewModel.getBatchId(),
                                                        mViewModel.getSampleId(),
                                                        mViewModel.getShowBlindInResults(),
                                                        mViewModel.getTags());

                                                // The template name is passed as the first argument
                                                // along with the rating; request code 5 sends the
                                                // saved rating to the linescore branch of
                                                // onActivityResult.
                                                navigation().navigateToNewLineScoreRating(
                                                        rating.getTemplate().getName(),
                                                        rating,
                                                        0,
                                                        TastingAddEditFragment.this,
                                                        REQUEST_CODE_LINESCORE_RATING_SAVED,
                                                        null);
                                                break;
                                        }

                                        break;
                                    case Mode.ADD:
                                        switch (tasting.getBaseType()) {
                                            case LINESCORE:
                                                LineScoreTestTemplate template = (LineScoreTestTemplate) tasting;
                                                // The new test takes all form values including blind
                                                // and hide-tags and keeps the selected template,
                                                // then returns with RESULT_OK under "LineScoreTest".
                                                LineScoreTest test = new LineScoreTest(null,
                                                        mViewModel.getBrand(),
                                                        template,
                                                        mViewModel.isBlind(),
                                                        mViewModel.isHideTags(),
                                                        mViewModel.getBatchId(),
                                                        mViewModel.getSampleId(),
                                                        mViewModel.getShowBlindInResults(),
                                                        mViewModel.getTags());

                                                // Pass back test
                                                final Intent addIntent = new Intent();
                                                addIntent.putExtra(RESULT_LINESCORE_TEST, test);

                                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                                        Activity.RESULT_OK,
                                                        addIntent);
                                                break;
                                        }

                                        break;
                                }
                            }
                        }
                    });
                }

                // Load baseline
                if(mBaseline == null) {
                    LoaderHelper.restartOrInitLoader(this, LOADER_BASELINE, null, new BaselineLoaderCallback());
                }

                // Load test templates
                if(mTastingTemplates == null) {
                    LoaderHelper.restartOrInitLoader(this, LOADER_TEST_TEMPLATES, null, new TastingTemplatesLoaderCallback());
                }
                else {
                    mCustomTestAdapter.setTests(mTastingTemplates);
                }
                break;
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // EDIT inflates the edit menu and EDIT_AND_SAVE a single done item; RATE and ADD add
        // nothing, since their result comes from starting a tasting.
        super.onCreateOptionsMenu(menu, inflater);

        switch (mMode) {
            case Mode.EDIT:
                // Inflate edit menu
                inflater.inflate(R.menu.menu_tasting_edit, menu);
                break;
            case Mode.EDIT_AND_SAVE:
                // Inflate done menu
                inflater.inflate(R.menu.common_menu_done, menu);
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for every item, including those passed on to super.
        KeyboardHelper.hideKeyboard(getActivity());

        final Bundle args = getArguments();

        switch (item.getItemId()) {
            // Delete sends back the argument test exactly as passed, without form edits, under its
            // type key with RESULT_CANCELED. When arguments or the view model are missing, the
            // item is still consumed but nothing is returned.
            case R.id.action_delete:
                if(args != null && mViewModel != null) {
                    final DescribeTest describeTest = args.getParcelable(BUNDLE_DESCRIBE_TEST);
                    final ReleaseTest releaseTest = args.getParcelable(BUNDLE_RELEASE_TEST);
                    final HedonicTest hedonicTest = args.getParcelable(BUNDLE_HEDONIC_TEST);
                    final DescriptiveAnalysisTest descriptiveAnalysisTest = args.getParcelable(BUNDLE_DESCRIPTIVE_ANALYSIS_TEST);
                    final LineScoreTest lineScoreTest = args.getParcelable(BUNDLE_LINESCORE_TEST);

                    if (describeTest != null) {
                        // Pass back test
                        final Intent deleteIntent = new Intent();
                        deleteIntent.putExtra(RESULT_DESCRIBE_TEST, describeTest);

                        navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                Activity.RESULT_CANCELED,
                                deleteIntent);
                    } else if (releaseTest != null) {
                        // Pass back test
                        final Intent deleteIntent = new Intent();
                        deleteIntent.putExtra(RESULT_RELEASE_TEST, releaseTest);

                        navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                Activity.RESULT_CANCELED,
                                deleteIntent);
                    } else if (hedonicTest != null) {
                        // Pass back test
                        final Intent deleteIntent = new Intent();
                        deleteIntent.putExtra(RESULT_HEDONIC_TEST, hedonicTest);

                        navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                Activity.RESULT_CANCELED,
                                deleteIntent);
                    } else if (descriptiveAnalysisTest != null) {
                        // Pass back test
                        final Intent deleteIntent = new Intent();
                        deleteIntent.putExtra(RESULT_DESCRIPTIVE_ANALYSIS_TEST, descriptiveAnalysisTest);

                        navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                Activity.RESULT_CANCELED,
                                deleteIntent);
                    } else if (lineScoreTest != null) {
                        // Pass back test
                        final Intent deleteIntent = new Intent();
                        deleteIntent.putExtra(RESULT_LINESCORE_TEST, lineScoreTest);

                        navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                Activity.RESULT_CANCELED,
                                deleteIntent);
                    }
                }

                return true;
            // Done in EDIT copies form values into the argument test and returns it with RESULT_OK
            // without persisting it; EDIT_AND_SAVE hands off to saveTasting, which persists first.
            // In other modes the item is consumed and nothing happens.
            case R.id.action_done:
                switch (mMode) {
                    case Mode.EDIT:
                        if(args != null && mViewModel != null) {
                            final DescribeTest describeTest = args.getParcelable(BUNDLE_DESCRIBE_TEST);
                            final ReleaseTest releaseTest = args.getParcelable(BUNDLE_RELEASE_TEST);
                            final HedonicTest hedonicTest = args.getParcelable(BUNDLE_HEDONIC_TEST);
                            final DescriptiveAnalysisTest descriptiveAnalysisTest = args.getParcelable(BUNDLE_DESCRIPTIVE_ANALYSIS_TEST);
                            final LineScoreTest lineScoreTest = args.getParcelable(BUNDLE_LINESCORE_TEST);

                            if (describeTest != null) {
                                // nullToEmpty keeps a null form value out of the test, e.g. a null
                                // batch id is stored as "".
                                describeTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                                describeTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                                describeTest.setTags(mViewModel.getTags());
                                describeTest.setBlind(mViewModel.isBlind());
                                describeTest.setHideTags(mViewModel.isHideTags());
                                describeTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                                // Pass back test
                                final Intent doneIntent = new Intent();
                                doneIntent.putExtra(RESULT_DESCRIBE_TEST, describeTest);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        doneIntent);
                            } else if (releaseTest != null) {
                                releaseTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                                releaseTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                                releaseTest.setTags(mViewModel.getTags());
                                releaseTest.setBlind(mViewModel.isBlind());
                                releaseTest.setHideTags(mViewModel.isHideTags());
                                // The release test is the only type that also takes the excluded
                                // flag back from the form.
                                releaseTest.setExcluded(mViewModel.isExcluded());
                                releaseTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                                // Pass back test
                                final Intent doneIntent = new Intent();
                                doneIntent.putExtra(RESULT_RELEASE_TEST, releaseTest);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        doneIntent);
                            } else if (hedonicTest != null) {
                                hedonicTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                                hedonicTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                                hedonicTest.setTags(mViewModel.getTags());
                                hedonicTest.setBlind(mViewModel.isBlind());
                                hedonicTest.setHideTags(mViewModel.isHideTags());
                                hedonicTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                                // Pass back test
                                final Intent doneIntent = new Intent();
                                doneIntent.putExtra(RESULT_HEDONIC_TEST, hedonicTest);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        doneIntent);
                            } else if (descriptiveAnalysisTest != null) {
                                descriptiveAnalysisTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                                descriptiveAnalysisTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                                descriptiveAnalysisTest.setTags(mViewModel.getTags());
                                descriptiveAnalysisTest.setBlind(mViewModel.isBlind());
                                descriptiveAnalysisTest.setHideTags(mViewModel.isHideTags());
                                descriptiveAnalysisTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                                // Pass back test
                                final Intent doneIntent = new Intent();
                                doneIntent.putExtra(RESULT_DESCRIPTIVE_ANALYSIS_TEST, descriptiveAnalysisTest);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        doneIntent);
                            } else if (lineScoreTest != null) {
                                lineScoreTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                                lineScoreTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                                lineScoreTest.setTags(mViewModel.getTags());
                                lineScoreTest.setBlind(mViewModel.isBlind());
                                lineScoreTest.setHideTags(mViewModel.isHideTags());
                                lineScoreTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                                // Pass back test
                                final Intent doneIntent = new Intent();
                                doneIntent.putExtra(RESULT_LINESCORE_TEST, lineScoreTest);

                                navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                        Activity.RESULT_OK,
                                        doneIntent);
                            }
                        }
                        break;
                    case Mode.EDIT_AND_SAVE:
                        saveTasting();

                        break;
                }

                return true;
        }

        // Items other than delete and done fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Routes results by request code: the brand pick updates the form, and each saved rating
        // is forwarded to the screen that opened this one.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A picked brand replaces the old one and clears mBaseline, which belonged to the
            // previous brand. The view model's release state is set to null until
            // BaselineLoaderCallback reports, and both loaders start again for the new brand.
            // RESULT_OK with no brand changes nothing; RESULT_CANCELED leaves this screen, as ADD
            // and RATE need a brand.
            case REQUEST_CODE_PICK_BRAND:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the brand under "Brand", the same string as BUNDLE_BRAND.
                    final Brand brand = data.getParcelableExtra(BUNDLE_BRAND);

                    if (brand != null) {
                        // Update brand form values
                        mBrand = brand;
                        mBaseline = null;

                        if(mViewModel != null) {
                            mViewModel.setBrand(brand);
                            mViewModel.setEnableDescription(!mBrand.getFlavorMap().isNullFlavorMap());
                            mViewModel.setEnableHedonic(true);
                            // Rebuilds the options menu after the brand changes.
                            invalidateOptionsMenu();
                            mViewModel.setEnableTrueToBrand(null);
                        }

                        // Both loaders restart even in RATE, where no adapter exists; the
                        // templates are then only held in mTastingTemplates. onCreateLoader reads
                        // the newly set mBrand.
                        LoaderHelper.restartOrInitLoader(this, LOADER_BASELINE, null, new BaselineLoaderCallback());
                        LoaderHelper.restartOrInitLoader(this, LOADER_TEST_TEMPLATES, null, new TastingTemplatesLoaderCallback());
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    navigation().navigateBack();
                }

                break;
            case REQUEST_CODE_DESCRIBE_RATING_SAVED:
                // Only a saved rating is forwarded. On any other result this screen stays open.
                // The rating is passed on under the same key it arrived with.
                if (resultCode == Activity.RESULT_OK) {
                    // Pass back rating
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra(RESULT_DESCRIBE_RATING, data.<Parcelable>getParcelableExtra(RESULT_DESCRIBE_RATING));

                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                            Activity.RESULT_OK,
                            resultIntent);
                }

                break;
            // Same forwarding as the describe case, for release ratings coming back under request
            // code 3 and key "ReleaseRating".
            case REQUEST_CODE_RELEASE_RATING_SAVED:
                if (resultCode == Activity.RESULT_OK) {
                    // Pass back rating
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra(RESULT_RELEASE_RATING, data.<Parcelable>getParcelableExtra(RESULT_RELEASE_RATING));

                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                            Activity.RESULT_OK,
                            resultIntent);
                }

                break;
            // Same forwarding for hedonic ratings under request code 4 and key "HedonicRating".
            case REQUEST_CODE_HEDONIC_RATING_SAVED:
                if (resultCode == Activity.RESULT_OK) {
                    // Pass back rating
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra(RESULT_HEDONIC_RATING, data.<Parcelable>getParcelableExtra(RESULT_HEDONIC_RATING));

                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                            Activity.RESULT_OK,
                            resultIntent);
                }

                break;
            // Same forwarding for linescore ratings under request code 5 and key
            // "LineScoreRating".
            case REQUEST_CODE_LINESCORE_RATING_SAVED:
                if (resultCode == Activity.RESULT_OK) {
                    // Pass back rating
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra(RESULT_LINESCORE_RATING, data.<Parcelable>getParcelableExtra(RESULT_LINESCORE_RATING));

                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                            Activity.RESULT_OK,
                            resultIntent);
                }

                break;
        }
    }

    /**
     * Used in EDIT_AND_SAVE. It copies form values into the argument test as EDIT's done does,
     * shows a progress dialog and saves through PanelsService. On success it returns the updated
     * test with RESULT_OK; on error the screen stays open. If the service, view model, arguments
     * or test is missing, nothing happens.
     */
    private void saveTasting() {
        if (mPanelsService != null) {
            if(mViewModel != null) {
                final Bundle args = getArguments();
                if(args != null) {
                    // The five test locals are final so the save callback can capture them and
                    // pick the result key after the save.
                    final Test test;
                    final DescribeTest describeTest = args.getParcelable(BUNDLE_DESCRIBE_TEST);
                    final ReleaseTest releaseTest = args.getParcelable(BUNDLE_RELEASE_TEST);
                    final HedonicTest hedonicTest = args.getParcelable(BUNDLE_HEDONIC_TEST);
                    final DescriptiveAnalysisTest descriptiveAnalysisTest = args.getParcelable(BUNDLE_DESCRIPTIVE_ANALYSIS_TEST);
                    final LineScoreTest lineScoreTest = args.getParcelable(BUNDLE_LINESCORE_TEST);
                    if (describeTest != null) {
                        describeTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                        describeTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                        describeTest.setTags(mViewModel.getTags());
                        describeTest.setBlind(mViewModel.isBlind());
                        describeTest.setHideTags(mViewModel.isHideTags());
                        describeTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                        test = describeTest;
                    } else if (releaseTest != null) {
                        releaseTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                        releaseTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                        releaseTest.setTags(mViewModel.getTags());
                        releaseTest.setBlind(mViewModel.isBlind());
                        releaseTest.setHideTags(mViewModel.isHideTags());
                        releaseTest.setExcluded(mViewModel.isExcluded());
                        releaseTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                        test = releaseTest;
                    } else if(hedonicTest != null) {
                        hedonicTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                        hedonicTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                        hedonicTest.setTags(mViewModel.getTags());
                        hedonicTest.setBlind(mViewModel.isBlind());
                        hedonicTest.setHideTags(mViewModel.isHideTags());
                        hedonicTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                        test = hedonicTest;
                    } else if(descriptiveAnalysisTest != null) {
                        descriptiveAnalysisTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                        descriptiveAnalysisTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                        descriptiveAnalysisTest.setTags(mViewModel.getTags());
                        descriptiveAnalysisTest.setBlind(mViewModel.isBlind());
                        descriptiveAnalysisTest.setHideTags(mViewModel.isHideTags());
                        descriptiveAnalysisTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                        test = descriptiveAnalysisTest;
                    } else if(lineScoreTest != null) {
                        lineScoreTest.setBatchId(Strings.nullToEmpty(mViewModel.getBatchId()));
                        lineScoreTest.setSampleId(Strings.nullToEmpty(mViewModel.getSampleId()));
                        lineScoreTest.setTags(mViewModel.getTags());
                        lineScoreTest.setBlind(mViewModel.isBlind());
                        lineScoreTest.setHideTags(mViewModel.isHideTags());
                        lineScoreTest.setShowBlindInResults(mViewModel.getShowBlindInResults());

                        test = lineScoreTest;
                    } else {
                        test = null;
                    }

                    // test is null only when no test key was set, in which case nothing is saved
                    // and the screen stays open.
                    if(test != null) {
                        // Save test
                        final ProgressDialog progressDialog = new ProgressDialog(getContext());
                        progressDialog.setCancelable(false);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setMessage(getString(R.string.model_tasting_edit_saving));
                        LifecycleHelper.showLifecycleAwareProgressDialog(progressDialog, this);

                        mPanelsService.save(test, new ServiceResult<Unit>() {
                            @Override
                            public void onOk(Unit result) {
                                progressDialog.dismiss();

                                // Repeats the if-chain used to pick test. Since test was non-null,
                                // one of the five locals is set, so the final else can only be the
                                // linescore case.
                                if (describeTest != null) {
                                    // Pass back test
                                    final Intent doneIntent = new Intent();
                                    doneIntent.putExtra(RESULT_DESCRIBE_TEST, describeTest);

                                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                            Activity.RESULT_OK,
                                            doneIntent);
                                } else if (releaseTest != null) {
                                    // Pass back test
                                    final Intent doneIntent = new Intent();
                                    doneIntent.putExtra(RESULT_RELEASE_TEST, releaseTest);

                                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                            Activity.RESULT_OK,
                                            doneIntent);
                                } else if (hedonicTest != null) {
                                    // Pass back test
                                    final Intent doneIntent = new Intent();
                                    doneIntent.putExtra(RESULT_HEDONIC_TEST, hedonicTest);

                                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                            Activity.RESULT_OK,
                                            doneIntent);
                                } else if (descriptiveAnalysisTest != null) {
                                    // Pass back test
                                    final Intent doneIntent = new Intent();
                                    doneIntent.putExtra(RESULT_DESCRIPTIVE_ANALYSIS_TEST, descriptiveAnalysisTest);

                                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                            Activity.RESULT_OK,
                                            doneIntent);
                                } else {
                                    // Pass back test
                                    final Intent doneIntent = new Intent();
                                    doneIntent.putExtra(RESULT_LINESCORE_TEST, lineScoreTest);

                                    navigation().navigateBackWithResult(TastingAddEditFragment.this,
                                            Activity.RESULT_OK,
                                            doneIntent);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // On failure the edited values stay in the form and the argument
                                // test, so pressing done again retries the save.
                                progressDialog.dismiss();

                                SnackbarHelper.INSTANCE.show(getActivity(),
                                        R.string.error_tasting_edit_saving,
                                        e);

                                // Logs the failure with the exception, besides the snackbar shown
                                // to the user.
                                AnalyticsService.INSTANCE.log(6, "TastingAddEditFragment", "Error attempting to save tasting", e);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Defining the {@link BaselineLoaderCallback} which ensures the baseline is
     * loaded only once.
     */
    private class BaselineLoaderCallback implements LoaderManager.LoaderCallbacks<Baseline> {
        /**
         * Create the {@link Loader}.
         *
         * @param id   The loader id
         * @param args The arguments
         * @return The create loader
         */
        @Override
        public Loader<Baseline> onCreateLoader(int id, Bundle args) {
            // The loader needs a context, so a detached fragment throws IllegalStateException.
            if (getContext() == null) {
                throw new IllegalStateException("onCreateLoader called with null context");
            }

            // Uses mBrand as it is when the loader is created: no brand gives an empty id and
            // false for the written-baseline flag.
            return new BaselineLoader(getContext(), mBrand != null ? mBrand.getId() : "", mBrand != null && mBrand.getHasWrittenBaseline());
        }

        /**
         * Handles all the associated {@link Baseline}s once loaded.
         *
         * @param loader The loader
         * @param data   The associated baseline
         */
        @Override
        public void onLoadFinished(Loader<Baseline> loader, Baseline data) {
            // Destroy the loader to ensure we only get the results once
            LoaderHelper.destroyLoader(TastingAddEditFragment.this, LOADER_BASELINE);

            // A null result clears mBaseline, which disables release below and makes
            // onStartTrueToBrandTasting do nothing.
            mBaseline = data;

            // When the view model is not built yet, the baseline is still kept, and onCreateView's
            // setup later uses it.
            if (mViewModel != null) {
                // Enable release if brand has baseline
                mViewModel.setEnableTrueToBrand(mBaseline != null);
            }
        }

        /**
         * Handles when the loader is reset.
         *
         * @param loader The reset loader
         */
        @Override
        public void onLoaderReset(Loader<Baseline> loader) {
            // No work to perform here
        }
    }

    /**
     * Defining the {@link TastingTemplatesLoaderCallback} which ensures the tasting templates are
     * loaded only once.
     */
    private class TastingTemplatesLoaderCallback implements LoaderManager.LoaderCallbacks<List<? extends TastingTemplate>> {
        /**
         * Create the {@link Loader}.
         *
         * @param id   The loader id
         * @param args The arguments
         * @return The create loader
         */
        @Override
        public Loader<java.util.List<? extends TastingTemplate>> onCreateLoader(int id, Bundle args) {
            // Like the baseline loader, this needs a context and throws IllegalStateException when
            // the fragment is detached.
            if (getContext() == null) {
                throw new IllegalStateException("onCreateLoader called with null context");
            }

            // The templates loader takes no brand, so restarting it after a brand pick loads the
            // same kind of list again.
            return new TastingTemplatesLoader(getContext());
        }

        /**
         * Handles all the associated {@link TastingTemplate}s once loaded.
         *
         * @param loader The loader
         * @param data   The associated tasting templates
         */
        @Override
        public void onLoadFinished(Loader<java.util.List<? extends TastingTemplate>> loader, java.util.List<? extends TastingTemplate> data) {
            // Destroy the loader to ensure we only get the results once
            LoaderHelper.destroyLoader(TastingAddEditFragment.this, LOADER_TEST_TEMPLATES);
            // The wildcard list is cast so it can be held in the field, saved to state and passed
            // to setTests. Null data leaves mTastingTemplates null, so the next onCreateView in
            // ADD mode starts the loader again.
            mTastingTemplates = data != null ? (List<TastingTemplate>) data : null;

            // The adapter is null in RATE and before the ADD view exists; the list is still kept,
            // and onCreateView gives it to the adapter it creates.
            if (mCustomTestAdapter != null && mTastingTemplates != null) {
                mCustomTestAdapter.setTests(mTastingTemplates);
            }
        }

        /**
         * Handles when the loader is reset.
         *
         * @param loader The reset loader
         */
        @Override
        public void onLoaderReset(Loader<List<? extends TastingTemplate>> loader) {
            // No work to perform here
        }
    }
}
