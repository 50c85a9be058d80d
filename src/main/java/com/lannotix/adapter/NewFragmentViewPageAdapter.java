/*
 * A two-page pager adapter in which each page is a NewBoardingPassFragmentUpcoming built from one
 * of two boarding pass lists given to the constructor. Tab titles come from the titles array, and
 * position 0 maps to the first list. saveState keeps the base state but removes the per-fragment
 * states, so pages are rebuilt from getItem after a restore.
 */
package com.lannotix.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.NewBoardingPassFragmentUpcoming;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentViewPageAdapter extends FragmentStatePagerAdapter {
    private int behavior;
    private int pageCount;  // Number of pages in the view pager
    private CharSequence titles[]; // Titles

    private List<NewBoardingPassDetailsListModel> firstPageList = new ArrayList<NewBoardingPassDetailsListModel>();
    private List<NewBoardingPassDetailsListModel> secondPageList = new ArrayList<NewBoardingPassDetailsListModel>();

    public NewFragmentViewPageAdapter(FragmentManager fm, CharSequence titles[], int behavior, List<NewBoardingPassDetailsListModel> firstPage, List<NewBoardingPassDetailsListModel> secondPage) {
        super(fm);
        this.behavior = behavior;
        this.titles = titles;
        // The count is fixed at 2 whatever the titles length, so titles must hold at least two
        // entries or getPageTitle runs past the array.
        this.pageCount = 2;
        this.firstPageList = firstPage;
        this.secondPageList = secondPage;
    }

    @Override
    public Fragment getItem(int form) {
        // Only position 0 gets the first list; every other position gets the second.
        if (form == 0) {
            return NewBoardingPassFragmentUpcoming.newInstance(firstPageList);
        }else{
            return NewBoardingPassFragmentUpcoming.newInstance(secondPageList);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        LogHelper.log("selected page["+position+"] = "+titles[position]);
        return titles[position];
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Parcelable saveState() {
        // With no "states" entry, the base restoreState has no saved fragment states to apply, so
        // restored pages start fresh from their list argument.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // drop the saved fragment states
        }
        return bundle;
    }
}
