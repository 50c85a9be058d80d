/*
 * Supplies one duty-free fragment page per container that has at least one item, passing it the
 * booking and member models. Containers with null or empty item lists are dropped in the
 * constructor, so page indexes count only the kept containers.
 */
package com.lannotix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.DutyFreeFragment;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;

import java.util.ArrayList;
import java.util.List;

public class DutyFreePagerAdapter extends FragmentStatePagerAdapter
{
	BookingInfoModel bookingInfo;
	MemberInfoModel member;
	List<SSRContainer> containers;

	public DutyFreePagerAdapter(FragmentManager fm, List<SSRContainer> containers, BookingInfoModel bookingInfo, MemberInfoModel member)
	{
		super(fm);
		this.bookingInfo = bookingInfo;
		this.member = member;
		this.containers = new ArrayList<SSRContainer>();
		for (SSRContainer container : containers)
		{
			// A null item list is checked before its size, so such containers are skipped rather
			// than throwing.
			if (container.getItems() != null && container.getItems().size() > 0)
			{
				this.containers.add(container);
			}
		}
	}

	public DutyFreeFragment createFragment(int position)
	{
		DutyFreeFragment fragment = DutyFreeFragment.newInstance(containers.get(position), bookingInfo, position, member);
		// Writes the page index back onto the container each time its fragment is built, so the
		// container knows which page shows it.
		containers.get(position).setPosition(position);
		return fragment;
	}

	@Override
	public Fragment getItem(int position)
	{
		return createFragment(position);
	}
	
	@Override
	public int getCount()
	{
		return containers.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// Positions are zero-based, so position 0 is titled "Page 1".
		return "Page " + (position + 1);
	}
}
