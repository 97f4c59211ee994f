/*
 * Edits the text for one flavor category and sends it back to the screen that opened it. The
 * arguments carry the category name and the starting text, and saved state keeps text typed but
 * not yet confirmed. The title and the view model both depend on mCategory, which onCreate sets
 * from the arguments before onCreateView runs. Done, whether from the menu or from the view model,
 * hides the keyboard and returns the current text under RESULT_DESCRIPTION with RESULT_OK.
 */
package com.norvonix.draughtlabpro.fragments.describe.written;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentDescribeWrittenEditBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.viewmodels.describe.written.DescribeWrittenEditViewModel;
import com.quaveria.androidcommon.components.utility.KeyboardHelper;

public class EditDescribeWrittenFragment extends CoordinatorLayoutFragment {

    // region Constants

    private static final String BUNDLE_CATEGORY = "Category";
    /**
     * The same key string is used both for the arguments and for saved state; the two bundles are
     * separate, so the keys do not clash.
     */
    private static final String BUNDLE_DESCRIPTION = "Description";

    /**
     * Public so DescribeWrittenFragment can read the edited text from the result Intent.
     */
    public static final String RESULT_DESCRIPTION = "Description";

    // endregion Constants

    // region Fields

    private DescribeWrittenEditViewModel mEditDescribeWrittenViewModel;
    /**
     * Holds the starting or restored text only until onCreateView hands it to the view model;
     * afterwards the view model holds the live text.
     */
    private String mCurrentText;
    private Flavor.Category mCategory;

    // endregion Fields

    // region Static Constructors

    public static Bundle newInstanceArgs(@NonNull Flavor.Category category,
                                         @Nullable String currentText) {

        Bundle args = new Bundle();

        // Stored as the enum name, and turned back into the enum with valueOf in onCreate.
        args.putString(BUNDLE_CATEGORY, category.name());
        args.putString(BUNDLE_DESCRIPTION, currentText);

        return args;
    }

    // endregion Static Constructors

    // region Overrides / Event Handlers

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);

        if (mEditDescribeWrittenViewModel != null) {

            // Reads the text currently typed, so an edit in progress survives recreation.
            mCurrentText = mEditDescribeWrittenViewModel.getDescription();
        }

        outState.putString(BUNDLE_DESCRIPTION, mCurrentText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Saved text is read first, so after recreation it takes priority over the original text
        // in the arguments.
        if (savedInstanceState != null) {

            mCurrentText = savedInstanceState.getString(BUNDLE_DESCRIPTION);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {

            mCategory = Flavor.Category.valueOf(arguments.getString(BUNDLE_CATEGORY));

            // A null check is used because saved state may hold null when no text was ever set;
            // the argument text is then used instead.
            if (mCurrentText == null) {

                mCurrentText = arguments.getString(BUNDLE_DESCRIPTION);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.common_menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.action_done) {

            onDone();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        FragmentDescribeWrittenEditBinding binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_describe_written_edit, container, false);

        View view = binding.getRoot();

        int title;

        // Picks the toolbar title for the category; any category not listed falls back to the app
        // name.
        switch (mCategory) {
            case VISUAL: {

                title = R.string.describe_written_edit_visual_title;

                break;
            }
            case AROMA: {

                title = R.string.describe_written_edit_aroma_title;

                break;
            }
            case TASTE: {

                title = R.string.describe_written_edit_taste_title;

                break;
            }
            case MOUTHFEEL: {

                title = R.string.describe_written_edit_mouthfeel_title;

                break;
            }
            case OVERALL: {

                title = R.string.describe_written_edit_overall_title;

                break;
            }
            default: {

                title = R.string.app_name;
            }
        }

        // The anonymous subclass sends the view model's done action to the same private onDone
        // used by the menu.
        mEditDescribeWrittenViewModel = new DescribeWrittenEditViewModel(view.getContext(),
            mCategory, mCurrentText) {

            @Override
            public void onDone() {

                EditDescribeWrittenFragment.this.onDone();
            }
        };

        binding.setModel(mEditDescribeWrittenViewModel);

        setActionBarTitle(title);

        return view;
    }

    // endregion Overrides / Event Handlers

    // region Private Methods

    private void onDone() {

        // The keyboard is hidden before going back, so it does not stay open over the previous
        // screen.
        KeyboardHelper.hideKeyboard(getActivity());

        Intent data = new Intent();
        // Reads the view model's live text, which means onCreateView must have run before Done is
        // handled.
        data.putExtra(RESULT_DESCRIPTION, mEditDescribeWrittenViewModel.getDescription());

        navigation().navigateBackWithResult(this, RESULT_OK, data);
    }

    // endregion Private Methods
}
