/*
 * Shows the training dashboard by inflating its layout, setting the title and attaching a list of
 * cards to the RecyclerView. Each card's action is handled in the anonymous adapter built here:
 * help shows a placeholder snackbar, and schedule and results move to their screens through
 * navigation().
 */
package com.norvonix.draughtlabpro.fragments.training.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.components.utility.SnackbarHelper;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;

public class TrainingDashboardFragment extends CoordinatorLayoutFragment {

    private TrainingDashboardRecyclerViewAdapter mViewAdapter;

    public static Bundle newInstanceArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_training_dashboard, container, false);
        setActionBarTitle(R.string.training_dashboard_title);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The recycler is looked up by id, and setup is skipped when the inflated layout does not
        // contain it.
        if (recyclerView != null) {
            // The adapter is kept in a field across view recreations, so a rebuilt view reuses the
            // same instance instead of creating a new one.
            if (mViewAdapter == null) {
                mViewAdapter = createRecyclerViewAdapter();
            }
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            recyclerView.setAdapter(mViewAdapter);
        }

        return view;
    }

    private TrainingDashboardRecyclerViewAdapter createRecyclerViewAdapter() {
        return new TrainingDashboardRecyclerViewAdapter() {

            @Override
            public void onHelp() {
                SnackbarHelper.INSTANCE.show(getActivity(), "Coming soon!");
            }

            @Override
            public void onSchedule() {
                navigation().navigateToScheduledTrainings();
            }

            @Override
            public void onResults() {
                navigation().navigateToTrainingResults();
            }
        };
    }
}
