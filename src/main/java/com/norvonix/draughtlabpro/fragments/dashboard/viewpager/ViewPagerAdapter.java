/*
 * Pager adapter that turns a list of dashboard page models into fragments, one per position. It
 * keeps the current list and the list before it. updatePages moves current to previous and forces
 * every page to be rebuilt, so each totals page can receive both its new and old values. A null
 * list shows a single loading page, and page types it does not recognize fall back to the default
 * page.
 */
package com.norvonix.draughtlabpro.fragments.dashboard.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvonix.draughtlabpro.models.dashboard.DashboardPage;
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageMessage;
import com.norvonix.draughtlabpro.models.dashboard.DashboardPageTotals;
import com.google.common.collect.ImmutableList;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	// region SETTERS
	private ImmutableList<DashboardPage> mPages;
	private ImmutableList<DashboardPage> mPagesPrev;
	
	/**
	 * The new list must be the same size as the current one, because getItem looks up the previous
	 * page at the same position. A null current list also fails, since there is nothing to compare
	 * against.
	 */
	public void updatePages(ImmutableList<DashboardPage> pages) {
		if (mPages == null || (mPages.size() != pages.size())) {
			throw new IllegalArgumentException("updatedPages() must be called with same list of pages as ViewPagerAdapterAttribute was created with.");
		}
		// The old current list becomes the previous one before the swap. Each totals fragment
		// built after the next notify then gets the pair of old and new values.
		mPagesPrev = mPages;
		mPages = pages;
		notifyDataSetChanged();
	}
	
	// endregion
	
	// region INSTANCE
	@Override
	public int getCount() {
		// Returns at least 1 so the pager always has a page. A null or empty list gives 1, and a
		// list of 4 gives 4.
		return (mPages == null || mPages.isEmpty()) ? 1 : mPages.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		if (mPages == null) {
			return getLoadingPage();
		}
		// With an empty list, position 0 is not less than size 0, so the default page is shown.
		if (position < mPages.size()) {
			final DashboardPage page = mPages.get(position);
			// updatePages keeps both lists the same size, so this lookup stays in range.
			final DashboardPage pagePrev = (mPagesPrev != null) ? mPagesPrev.get(position) : null;
			
			if (page instanceof DashboardPageMessage) {
				return getMessagePage((DashboardPageMessage)page);
			}
			// A totals page is built only when the previous entry at this position is null or also
			// totals, so the cast of pagePrev cannot fail. Any other pairing falls through to the
			// default page.
			if (page instanceof DashboardPageTotals && (pagePrev == null || pagePrev instanceof DashboardPageTotals)) {
				return getTotalsPage((DashboardPageTotals)page,(DashboardPageTotals)pagePrev);
			}
		}
		return getDefaultPage();
	}
	
	public ViewPagerAdapter(FragmentManager fm, ImmutableList<DashboardPage> pages, boolean animate) {
		super(fm);
		mPages = pages;
		// When not animating, previous is set to the same list as current, so each totals page
		// compares with itself. When animating, previous stays null.
		if (!animate) {
			mPagesPrev = pages;
		}
	}
	
	// region GETTERS
	private Fragment getDefaultPage() {
		Fragment fragment = new PageDefault();
		fragment.setArguments(PageDefault.newInstanceArgs());
		return fragment;
	}
	
	private Fragment getLoadingPage() {
		Fragment fragment = new PageLoading();
		fragment.setArguments(PageLoading.newInstanceArgs());
		return fragment;
	}
	
	private Fragment getMessagePage(DashboardPageMessage model) {
		Fragment fragment = new PageMessage();
		fragment.setArguments(PageMessage.newInstanceArgs(model));
		return fragment;
	}
	
	private Fragment getTotalsPage(DashboardPageTotals model,DashboardPageTotals modelPrev) {
		Fragment fragment = new PageTotals();
		fragment.setArguments(PageTotals.newInstanceArgs(model,modelPrev));
		return fragment;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every object makes notifyDataSetChanged discard and rebuild
		// all pages, so updatePages' new models reach fragments that already exist.
		return POSITION_NONE;
	}
	// endregion
	// endregion
}
