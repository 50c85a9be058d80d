package com.lannotix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.FragmentViewPageAdapter;
import com.lannotix.layout.SlidingTabLayout;
import com.lannotix.mobile.R;
import com.lannotix.model.BoardingPassModel;

import java.util.Map;

/**
 * Hosts a two-page tab pager over the bookings map. startOnFirstTab decides which page is selected
 * when the view is created.
 */
public class BoardingPassFragment extends Fragment{

    FragmentViewPageAdapter pagerAdapter;
    View contentView;
    ViewPager viewPager;

    int pageCount = 2;

    CharSequence[] tabTitles;

    SlidingTabLayout tabLayout;

    Map<Long, BoardingPassModel> bookings;
    int passType;
    boolean startOnFirstTab = true;

    public static BoardingPassFragment newInstance(int passType, Map<Long, BoardingPassModel> bookings, boolean startOnFirst){
        BoardingPassFragment frag = new BoardingPassFragment();
        frag.passType = passType;
        frag.bookings = bookings;
        frag.startOnFirstTab = startOnFirst;
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bookings cannot go into a Bundle, so the instance is retained: the fields set in
        // newInstance outlast rotation, and the pages keep their maps the same way.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.boarding_pass_dummy, null);
        tabTitles = getActivity().getResources().getStringArray(R.array.boarding_tabs_title);


        // The child fragment manager is passed here, so the page fragments are managed by this
        // fragment rather than by the activity.
        pagerAdapter = new FragmentViewPageAdapter(getChildFragmentManager(), tabTitles, pageCount, bookings);

        viewPager = contentView.findViewById(R.id.boardingPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = contentView.findViewById(R.id.sliding_tabs);
        tabLayout.setDistributeEvenly(true);

        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab gets the same indicator colour, whatever its position.
                return getResources().getColor(R.color.yellot_heading_status_looker);
            }
        });

        // Page 0 or page 1 is chosen before setViewPager, so the tab layout is attached to a pager
        // that already shows that page.
        viewPager.setCurrentItem(startOnFirstTab ? 0 : 1);

        tabLayout.setViewPager(viewPager);

        return contentView;
    }



}
