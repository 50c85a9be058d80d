/*
 * Turns a list of SSRContainerHolder entries into pages, one MealFragment per entry. Each page
 * gets the shared booking and member info, its container's adult count, and whether a page exists
 * before and after it. Pages are titled Page 1, Page 2 and so on.
 */
package com.lannotix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.MealFragment;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainerHolder;

import java.util.List;

public class MealPagerAdapter extends FragmentStatePagerAdapter {
    BookingInfoModel bookingInfo;
    MemberInfoModel memberInfo;
    List<SSRContainerHolder> containers;


    public MealPagerAdapter(FragmentManager fm, List<SSRContainerHolder> allContainers, BookingInfoModel bookingInfo, MemberInfoModel memberInfo) {
        super(fm);
        this.bookingInfo = bookingInfo;
        this.containers = allContainers;
        this.memberInfo = memberInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }


    public MealFragment createFragment(int position) {
        // The last two flags mark a previous and a next page: with three containers, position 0
        // gets (false, true), 1 gets (true, true) and 2 gets (true, false).
        return MealFragment.newInstance(containers.get(position), bookingInfo, containers.get(position).getContainer().getAdultCount(), memberInfo, position > 0, position < containers.size() - 1);
    }


    @Override
    public int getCount() {
        return containers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + (position + 1);
    }

}
