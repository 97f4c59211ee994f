/*
 * Lets header pages ask their hosting parent fragment to change page.
 */
package com.norvonix.draughtlabpro.fragments.training.results.view_pager;

public interface ViewPagerInterface {
	void nextPage();
	void previousPage();
}
