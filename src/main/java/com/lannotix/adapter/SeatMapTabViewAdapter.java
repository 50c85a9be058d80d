/*
 * Supplies one seat map page per flight segment, with departure segments first and return segments
 * after them. The number of departure segments, countSegments(true), is the boundary between the
 * two. Each page is a SeatMapSelectFragment that receives the journey (0 departure, 1 return), the
 * segment index, the whole booking and the mmb flag. getItem and getPageTitle use the same
 * position mapping, so a tab's title matches its page.
 */
package com.lannotix.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.SeatMapSelectFragment;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.SegmentModel;

public class SeatMapTabViewAdapter extends FragmentStatePagerAdapter {

    BookingInfoModel booking;

    boolean mmb = false;

    public SeatMapTabViewAdapter(FragmentManager fm, BookingInfoModel mBooking, boolean mMB) {
        super(fm);
        booking = mBooking;
        mmb = mMB;
    }

    @Override
    public Fragment getItem(int position) {
        int journey = 0;
        int segment = 0;

        // With 2 departure segments, position 3 maps to journey 1 and return segment 1.
        if (position >= booking.countSegments(true)) {
            journey = 1;
            segment = position - booking.countSegments(true);


            // When that return segment isTypeOneOrTwo and another return segment follows, the page
            // uses the next one; for example, segment 1 becomes 2 if there are at least 3 return
            // segments.
            if (booking.getReturnSegments().get(segment).isTypeOneOrTwo() && booking.getReturnSegments().size() > segment + 1) {
                segment++;
            }
        } else {
            segment = position;
        }

        Bundle args = new Bundle();

        args.putInt("journey", journey);
        args.putInt("segment", segment);
        args.putSerializable("flight", booking);
        args.putBoolean("isMMB", mmb);

        SeatMapSelectFragment fragment = new SeatMapSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        SegmentModel model = null;

        if (position >= booking.countSegments(true)) {
            int newPosition = position - booking.countSegments(true);

            model = booking.getReturnSegments().get(newPosition);
            // Applies the same skip as getItem so the title names the segment the page actually
            // shows.
            if (model.isTypeOneOrTwo() && booking.getReturnSegments().size() > newPosition + 1) {
                model = booking.getReturnSegments().get(newPosition + 1);
            }
        } else {
            model = booking.getDepartSegments().get(position);
        }

        return model.getRouteCode();
    }

    @Override
    public int getCount() {


            // A null booking gives an empty pager instead of throwing in countSegments.
            if (booking == null) {
                return 0;
            }
            return booking.countSegments(true) + booking.countSegments(false);

    }
}
