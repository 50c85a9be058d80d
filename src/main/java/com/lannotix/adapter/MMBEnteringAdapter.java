/*
 * Supplies MMBListingFragment pages to a ViewPager, with the page count and titles given at
 * construction. Only the first page receives the initial tab value, together with the shared
 * keyword and callback; every other page gets zero.
 */
package com.lannotix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannotix.callback.MMBCallback;
import com.lannotix.fragment.MMBListingFragment;

public class MMBEnteringAdapter extends FragmentStatePagerAdapter{
	int initialTab;
	MMBCallback callback;
	CharSequence[] titles; 
	int pageCount;
	String keyword;
	
	public MMBEnteringAdapter(FragmentManager fm,  CharSequence titles[], int pageCount, int initialTab, String keyword, MMBCallback callback){
		super(fm);
		this.initialTab = initialTab;
		this.callback=callback;
		
		this.titles = titles;
		this.pageCount = pageCount;
		this.keyword = keyword;
	} 
	
	@Override
	public Fragment getItem(int position) {
		// The initial tab reaches only position zero; later positions pass zero.
		int fromHere = 0;
		if(position==0){
			fromHere = this.initialTab;
		}
		return MMBListingFragment.newInstance(position,fromHere,keyword,callback);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles array must have an entry for every position below pageCount.
		return titles[position];
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	
}
