/*
 * A pager adapter that creates one PageHeaderUser page for each user result, passing the result
 * and its position as arguments.
 */
package com.norvonix.draughtlabpro.fragments.training.results.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvonix.draughtlabpro.models.tastings.training.results.TrainingResultsUser;
import com.norvonix.draughtlabpro.ui.views.wrapcontentviewpager.ObjectAtPositionFragmentStatePagerAdapter;
import com.google.common.collect.ImmutableList;

public class ViewPagerAdapterUser extends ObjectAtPositionFragmentStatePagerAdapter {

	private final ImmutableList<TrainingResultsUser> mUsers;

	public ViewPagerAdapterUser(FragmentManager fm, ImmutableList<TrainingResultsUser> users) {
		super(fm);
		mUsers = users;
	}

	@Override
	public int getCount() {
		// Reports one page even for an empty list; getItem then returns null for that page.
		return mUsers.isEmpty() ? 1 : mUsers.size();
	}

	@Override
	public Fragment getItem(int position) {
		return position < mUsers.size() ? getUserPage(position) : null;
	}

	// Private

	private Fragment getUserPage(int position) {
		Fragment fragment = new PageHeaderUser();
		// The position in the list becomes the page's index argument.
		fragment.setArguments(PageHeaderUser.newInstanceArgs (mUsers.get(position), position));
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// Treats every existing page as gone on a data change, so all pages are rebuilt.
		return POSITION_NONE;
	}
}
