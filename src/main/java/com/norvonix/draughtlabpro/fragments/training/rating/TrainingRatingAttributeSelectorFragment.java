package com.norvonix.draughtlabpro.fragments.training.rating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.flavormap.FlavorMap;
import com.norvonix.draughtlabpro.models.flavormap.KnownFlavorMapType;
import com.norvonix.draughtlabpro.models.tastings.training.rating.TrainingRating;
import com.norvonix.draughtlabpro.services.FlavorMapService;

/**
 * Provides an interface for selecting a control or attribute flavor to assign to a user-created
 * training rating (narrative) attribute.
 */
public class TrainingRatingAttributeSelectorFragment extends CoordinatorLayoutFragment {

    /** The training rating passed in the args of the fragment */
    private static final String BUNDLE_TRAINING_RATING = "TrainingRating";
    /** The user data int passed in the args of the fragment */
    private static final String BUNDLE_USER_DATA_INT = "UserDataInt";

    /** The flavor selected from the training rating attribute selector to be returned */
    public static final String RESULT_FLAVOR = "Flavor";
    /** The user data int to send back on calling activity (passed in the args) */
    public static final String RESULT_USER_DATA_INT = "UserDataInt";

    /** The training rating whose attribute is being assigned a flavor. */
    private TrainingRating mTrainingRating;
    /** The attribute to return the selected flavor to */
    private int mUserData;

    /**
     * Gets the bundled arguments necessary for this instance of the fragment.
     *
     * @param trainingRating The selected training rating object, if any.
     * @param userData The attribute to return the selected flavor to.
     * @return The arguments bundle
     */
    public static Bundle newInstanceArgs(TrainingRating trainingRating, int userData) {
        // userData is echoed back unchanged in every result so the caller knows which attribute
        // the choice applies to.
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TRAINING_RATING, trainingRating);
        args.putInt(BUNDLE_USER_DATA_INT, userData);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the rating stays null and mUserData stays 0, so the list gets no
            // adapter.
            mTrainingRating = args.getParcelable(BUNDLE_TRAINING_RATING);
            mUserData = args.getInt(BUNDLE_USER_DATA_INT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

        Bundle args = this.getArguments();

        this.setActionBarTitle(R.string.training_rating_attribute_selector_title);
        this.disableNavigationDrawer();
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // Allows performance optimizations.
            recyclerView.setHasFixedSize(true);
            // the linear layout of items
            recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
            // create new RecyclerView Adapter
            recyclerView.setAdapter(createRecyclerViewAdapter());
        }

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.common_menu_delete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Delete answers RESULT_CANCELED plus the index; the caller reads that as removing the
            // attribute's flavor, not as an abandoned selection.
            case R.id.action_delete:
                Intent data = new Intent();
                data.putExtra(RESULT_USER_DATA_INT, mUserData);
                this.navigation().navigateBackWithResult(this, Activity.RESULT_CANCELED, data);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Creates a new TrainingRatingAttributeSelectorRecyclerViewAdapter instance.
     *
     * @return A new TrainingRatingAttributeSelectorRecyclerViewAdapter instance.
     */
    private TrainingRatingAttributeSelectorRecyclerViewAdapter createRecyclerViewAdapter() {

        // With no training rating no adapter is built and the list stays empty.
        if (mTrainingRating != null) {

            // This map supplies the control flavor shown in the single row under the control
            // header.
            FlavorMap flavorMap = FlavorMapService.Companion.invoke().getFlavorMapBlocking(KnownFlavorMapType.Companion.getFlavorMapIdForTraining());

            return new TrainingRatingAttributeSelectorRecyclerViewAdapter(mTrainingRating, flavorMap) {
                @Override
                public void selectFlavor(Flavor flavor) {
                    Intent data = new Intent();
                    // The caller ignores an OK result unless both the flavor and a non-negative
                    // index are present.
                    data.putExtra(RESULT_FLAVOR, flavor);
                    data.putExtra(RESULT_USER_DATA_INT, mUserData);
                    navigation().navigateBackWithResult(TrainingRatingAttributeSelectorFragment.this, Activity.RESULT_OK, data);
                }
            };
        }

        return null;
    }
}
