/*
 * Shows one training result as a scrolling list in four sections, in the order given to
 * setSections: a loading row, then a header, a tab bar and the result rows. Whether
 * mTrainingResults is null decides which sections have rows, and mTab decides both how many result
 * rows there are and which layout they use. getItemCount and getItemViewType must stay in step on
 * these two fields. onCreateViewHolder inflates a layout for each type, and onBindViewHolder hands
 * each row to a configure method that sets its view model. Taps on the tab bar and on result rows
 * call the abstract methods, which a subclass must implement.
 */
package com.norvonix.draughtlabpro.fragments.training.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemAttributeBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemHeaderBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemTabBarBinding;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsOverviewItemUserBinding;
import com.norvonix.draughtlabpro.models.flavormap.Flavor;
import com.norvonix.draughtlabpro.models.taster.Taster;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResults;
import com.norvonix.draughtlabpro.ui.views.recyclerview.BindingViewHolder;
import com.norvonix.draughtlabpro.ui.views.recyclerview.SectionedRecyclerViewAdapter;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewAttributeViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewHeaderViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewTabBarViewModel;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsOverviewUserViewModel;

import java.util.Arrays;

public abstract class TrainingResultsOverviewRecyclerViewAdapter extends SectionedRecyclerViewAdapter<BindingViewHolder> {

	/**
	 * Section ids, listed in this order in setSections, so they also give the order of sections on
	 * screen.
	 */
	private static final int SECTION_LOADING = 0;
	private static final int SECTION_HEADER = 1;
	private static final int SECTION_TAB_BAR = 2;
	private static final int SECTION_RESULTS = 3;

	/**
	 * View-type ids; rows in SECTION_RESULTS use either ITEM_TYPE_ATTRIBUTE or ITEM_TYPE_USER,
	 * depending on mTab.
	 */
	private static final int ITEM_TYPE_LOADING = 0;
	private static final int ITEM_TYPE_HEADER = 1;
	private static final int ITEM_TYPE_TAB_BAR = 2;
	private static final int ITEM_TYPE_ATTRIBUTE = 3;
	private static final int ITEM_TYPE_USER = 4;

	/**
	 * Final, so an adapter instance shows either the single loading row (null) or the header, tab
	 * bar and results, never both.
	 */
	private final TrainingResults mTrainingResults;
	/**
	 * 0 selects the attribute list; any other value selects the user list.
	 */
	private int mTab;

	/**
	 * Starts on tab 0, the attribute list.
	 */
	TrainingResultsOverviewRecyclerViewAdapter(TrainingResults trainingResults) {
		super();
		mTrainingResults = trainingResults;
		mTab = 0;
		setSections(Arrays.asList(SECTION_LOADING, SECTION_HEADER, SECTION_TAB_BAR, SECTION_RESULTS));
	}

	@Override
	protected int getItemCount(int section) {
		switch (section) {
			case SECTION_LOADING:
				// Example: with null results the whole list is 1 row; with 5 attributes on tab 0
				// it is 0 + 1 + 1 + 5 = 7 rows.
				return mTrainingResults != null ? 0 : 1;
			case SECTION_HEADER:
			case SECTION_TAB_BAR:
				return mTrainingResults == null ? 0 : 1;
			case SECTION_RESULTS:
				if (mTrainingResults == null) return 0;
				// Tab 0 lists results by attribute, any other tab by user
				return mTab == 0 ? mTrainingResults.mByAttribute.size() : mTrainingResults.mByUser.size();
			default:
				return 0;
		}
	}

	@Override
	protected int getItemViewType(Location location) {
		switch (location.mSection) {
			case SECTION_LOADING:
				return ITEM_TYPE_LOADING;
			case SECTION_HEADER:
				return ITEM_TYPE_HEADER;
			case SECTION_TAB_BAR:
				return ITEM_TYPE_TAB_BAR;
			case SECTION_RESULTS:
				// Must read mTab the same way getItemCount does, so the row count and the layout
				// match the same list.
				return mTab == 0 ? ITEM_TYPE_ATTRIBUTE : ITEM_TYPE_USER;
			default:
				// -1 has no case in onCreateViewHolder, which throws for it.
				return -1;
		}
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (viewType) {
			case ITEM_TYPE_LOADING:
				// The loading row gets no model; onBindViewHolder skips it.
				return new BindingViewHolder(inflater.inflate(R.layout.common_item_loading, parent, false));

			case ITEM_TYPE_HEADER:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_overview_item_header, parent, false));

			case ITEM_TYPE_TAB_BAR:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_overview_item_tab_bar, parent, false));

			case ITEM_TYPE_ATTRIBUTE:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_overview_item_attribute, parent, false));

			case ITEM_TYPE_USER:
				return new BindingViewHolder(inflater.inflate(R.layout.fragment_training_results_overview_item_user, parent, false));

			default:
				throw new IllegalArgumentException("Unsupported viewType");
		}
	}

	@Override
	protected void onBindViewHolder(final BindingViewHolder holder, final Location location) {
		// Dispatches on the holder's own view type, which must match the layout inflated for it,
		// because each configure method casts the binding to that layout's class.
		switch (holder.getItemViewType()) {
			case ITEM_TYPE_LOADING:
				break;

			case ITEM_TYPE_HEADER:
				configureHeaderViewHolder(holder);
				break;

			case ITEM_TYPE_TAB_BAR:
				configureTabBarViewHolder(holder);
				break;

			case ITEM_TYPE_ATTRIBUTE:
				configureAttributeViewHolder(holder, location);
				break;

			case ITEM_TYPE_USER:
				configureUserViewHolder(holder, location);
				break;
			default:
				break;
		}
	}

	/**
	 * Swaps the results rows between the two lists with a remove then an insert notification. The
	 * removed count is measured before mTab changes, because getItemCount reads mTab. Example:
	 * results start at adapter position 2 (header and tab bar before them), with 5 attributes and
	 * 3 users; going from tab 0 to 1 removes 5 rows at 2 and inserts 3 rows at 2. The results
	 * section is last, so everything from its start to the end of the list is exactly that
	 * section. Selecting the current tab does nothing.
	 */
	void setCurrentTab(Context context, int tab) {
		if (tab != mTab) {
			int rangeStart = getSectionPosition(SECTION_RESULTS);
			int rangeCount = getItemCount() - rangeStart;
			notifyItemRangeRemoved(rangeStart, rangeCount);
			mTab = tab;
			notifyItemRangeInserted(rangeStart, getItemCount() - rangeStart);
		}
	}

	// Private Methods
	private void configureHeaderViewHolder(final BindingViewHolder holder) {
		FragmentTrainingResultsOverviewItemHeaderBinding binding = (FragmentTrainingResultsOverviewItemHeaderBinding)holder.getBinding();
		if (mTrainingResults != null)
			binding.setModel(new TrainingResultsOverviewHeaderViewModel(mTrainingResults));
	}

	private void configureTabBarViewHolder(final BindingViewHolder holder) {
		FragmentTrainingResultsOverviewItemTabBarBinding binding = (FragmentTrainingResultsOverviewItemTabBarBinding)holder.getBinding();
		if (mTrainingResults != null) {
			// The model starts from the current mTab, and taps go to the subclass's selectTab
			// rather than straight to setCurrentTab.
			binding.setModel(new TrainingResultsOverviewTabBarViewModel(mTab) {
				@Override
				public void onSelectTab(int pos, boolean expand) {
					TrainingResultsOverviewRecyclerViewAdapter.this.selectTab(pos, expand);
				}
			});
		}
	}

	private void configureAttributeViewHolder(final BindingViewHolder holder, final Location location) {
		FragmentTrainingResultsOverviewItemAttributeBinding binding = (FragmentTrainingResultsOverviewItemAttributeBinding) holder.getBinding();
		if (mTrainingResults != null) {
			// The row's index is passed to the model along with its attribute result.
			binding.setModel(new TrainingResultsOverviewAttributeViewModel(binding.getRoot().getContext(), mTrainingResults.mByAttribute.get(location.mPosition), location.mPosition) {
				@Override
				public void onSelect(View view) {
					// Looks up the attribute again at tap time, by the position captured when the
					// row was bound.
					TrainingResultsOverviewRecyclerViewAdapter.this.onSelectFlavor(mTrainingResults.mByAttribute.get(location.mPosition).mFlavor);
				}
			});
		}
	}

	private void configureUserViewHolder(final BindingViewHolder holder, final Location location) {
		FragmentTrainingResultsOverviewItemUserBinding binding = (FragmentTrainingResultsOverviewItemUserBinding) holder.getBinding();
		if (mTrainingResults != null) {
			binding.setModel(new TrainingResultsOverviewUserViewModel(binding.getRoot().getContext(), mTrainingResults.mByUser.get(location.mPosition)) {
				@Override
				public void onSelect(View view) {
					// Passes the taster of the user result at the position captured when the row
					// was bound.
					TrainingResultsOverviewRecyclerViewAdapter.this.onSelectUser(mTrainingResults.mByUser.get(location.mPosition).mTaster);
				}
			});
		}
	}

	// MARK: Abstract

	abstract void selectTab(int position, boolean expand);

	/**
	 * Called when an attribute row is tapped, with that row's flavor.
	 */
	abstract void onSelectFlavor(Flavor flavor);

	/**
	 * Called when a user row is tapped, with that row's taster.
	 */
	abstract void onSelectUser(Taster taster);
}
