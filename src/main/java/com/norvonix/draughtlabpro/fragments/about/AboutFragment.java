package com.norvonix.draughtlabpro.fragments.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;

/**
 * This fragment handles display of information about the application. This information includes version,
 * links to social media, website, and the like.
 */
public class AboutFragment extends CoordinatorLayoutFragment {

	/**
	 * This fragment takes no arguments; the returned Bundle is always empty.
	 */
	public static Bundle newInstanceArgs() {
		return new Bundle();
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.common_layout_linear_recycler_view, container, false);

		hideActionBarTitle();

		final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// If the layout has no recycler_view, the empty view is returned as is.
		if (recyclerView != null) {
			// Item changes never resize the list itself, so the RecyclerView can skip a full
			// relayout.
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
			recyclerView.setAdapter(createViewAdapter());
		}
		return view;
	}

	/**
	 * Convenience method to create the adapter used in the fragment recycler view.
	 *
	 * @return The instance of the adapter.
	 */
	private AboutRecyclerViewAdapter createViewAdapter() {
		// The navigation delegate lets the libraries row move to another screen.
		return new AboutRecyclerViewAdapter(navigation());
	}
}
