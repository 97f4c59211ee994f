/*
 * Ties a ViewPager to its page indicator and passes new page lists to the adapter already
 * installed on the pager.
 */
package com.norvonix.draughtlabpro.viewmodels.dashboard.viewpager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvonix.draughtlabpro.fragments.dashboard.viewpager.ViewPagerAdapter;
import com.norvonix.draughtlabpro.models.dashboard.DashboardPage;
import com.google.common.collect.ImmutableList;
import com.rd.PageIndicatorView;

public class DashboardViewPagerViewModel {

    private final ViewPager mViewPager;
    private final PageIndicatorView mPageIndicatorView;

    public DashboardViewPagerViewModel(ViewPager viewPager, PageIndicatorView pageIndicatorView) {
        mViewPager = viewPager;
        mPageIndicatorView = pageIndicatorView;
    }

    /**
     * With a null adapter, the indicator still shows a count of one page.
     */
    public void setViewPagerAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        mPageIndicatorView.setViewPager(mViewPager);
        mPageIndicatorView.setCount(adapter != null ? adapter.getCount() : 1);
    }

    /**
     * Pages are updated in place only when the current adapter is a ViewPagerAdapter; with any
     * other adapter, or none, the list is ignored. The indicator count is not recalculated here.
     */
    public void updateViewPagerAdapter(ImmutableList<DashboardPage> pages) {
        PagerAdapter adapter = mViewPager.getAdapter();

        if (adapter instanceof ViewPagerAdapter) {
            ((ViewPagerAdapter) adapter).updatePages(pages);
        }
    }
}
