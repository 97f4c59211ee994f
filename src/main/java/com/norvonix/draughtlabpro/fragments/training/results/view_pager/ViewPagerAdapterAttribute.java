/*
 * A pager adapter that creates one PageHeaderAttribute page for each attribute result, passing the
 * result and its position through the page's arguments.
 */
package com.norvonix.draughtlabpro.fragments.training.results.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsAttribute;
import com.norvonix.draughtlabpro.ui.views.wrapcontentviewpager.ObjectAtPositionFragmentStatePagerAdapter;
import com.google.common.collect.ImmutableList;

public class ViewPagerAdapterAttribute extends ObjectAtPositionFragmentStatePagerAdapter {

	private final ImmutableList<TrainingResultsAttribute> mAttributes;

	public ViewPagerAdapterAttribute(FragmentManager fm, ImmutableList<TrainingResultsAttribute>attributes) {
		super(fm);
		mAttributes = attributes;
	}

	@Override
	public int getCount() {
		// An empty list still reports one page; getItem returns null for position 0 then, because
		// 0 is not below size 0.
		return mAttributes.isEmpty() ? 1 : mAttributes.size();
	}

	@Override
	public Fragment getItem(int position) {
		return position < mAttributes.size() ? getAttributePage(position) : null;
	}

	// Private

	private Fragment getAttributePage(int position) {
		Fragment fragment = new PageHeaderAttribute();
		// The position becomes the page's index argument.
		fragment.setArguments(PageHeaderAttribute.newInstanceArgs(mAttributes.get(position), position));
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page when it is notified of a data
		// change.
		return POSITION_NONE;
	}
}
