/*
 * A pager page that shows the header for one attribute result, read from its arguments bundle. Its
 * previous and next buttons are forwarded to the parent fragment through ViewPagerInterface. Build
 * its arguments with newInstanceArgs, and host it as a child of a fragment that implements the
 * interface, because onCreate throws otherwise.
 */
package com.norvonix.draughtlabpro.fragments.training.results.view_pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvonix.draughtlabpro.R;
import com.norvonix.draughtlabpro.databinding.FragmentTrainingResultsDetailsHeaderPageAttributeBinding;
import com.norvonix.draughtlabpro.fragments.CoordinatorLayoutFragment;
import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;
import com.norvonix.draughtlabpro.viewmodels.training.results.TrainingResultsDetailsAttributeHeaderViewModel;

public class PageHeaderAttribute extends CoordinatorLayoutFragment {

	/**
	 * Keys shared by newInstanceArgs and onCreate; the two must use the same strings.
	 */
	private static final String BUNDLE_ATTRIBUTE = "Attribute";
	private static final String BUNDLE_INDEX = "Index";
	private ViewPagerInterface mInterface;
	private TrainingResultsAttribute mAttribute;

	/**
	 * The attribute is stored as a Parcelable, together with the page's index.
	 */
	public static Bundle newInstanceArgs(TrainingResultsAttribute attribute, int index) {
		Bundle args = new Bundle();
		args.putParcelable(BUNDLE_ATTRIBUTE, attribute);
		args.putInt(BUNDLE_INDEX, index);
		return args;
	}

	// MARK: Lifecycle

	private void onAttachToParentFragment() {
		// Runs from onCreate, so a page whose parent does not implement ViewPagerInterface fails
		// as soon as it is created. The message names the parent, or says "Unknown fragment" when
		// there is none.
		if (!(getParentFragment() instanceof ViewPagerInterface)) {
			throw new RuntimeException((getParentFragment() != null ? getParentFragment().toString() : "Unknown fragment") + " must implement ViewPagerInterface");
		}

		mInterface = (ViewPagerInterface) getParentFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachToParentFragment();
		// Without arguments mAttribute stays null, and onCreateView then returns the layout with
		// no model.
		if (getArguments() != null) {
			mAttribute = getArguments().getParcelable(BUNDLE_ATTRIBUTE);
			int index = getArguments().getInt(BUNDLE_INDEX, 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentTrainingResultsDetailsHeaderPageAttributeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_training_results_details_header_page_attribute, container, false);

		// ViewModel
		if (mAttribute != null) {
			// The model's previous and next handlers are the only paths from this page to the
			// pager.
			binding.setModel(new TrainingResultsDetailsAttributeHeaderViewModel(binding.getRoot().getContext(), mAttribute) {
				@Override
				public void onPrevious(View view) {
					// mInterface is set in onCreate, which runs before onCreateView; the null
					// check still guards each tap.
					if (mInterface != null)
						mInterface.previousPage();
				}

				@Override
				public void onNext(View view) {
					if (mInterface != null)
						mInterface.nextPage();
				}
			});
		}

		// The inflated root is returned whether or not a model was set.
		return binding.getRoot();
	}
}
