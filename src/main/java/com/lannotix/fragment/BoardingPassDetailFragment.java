/*
 * Hosts a pager of per-journey boarding pass pages for one booking, with a sliding tab strip bound
 * to that pager. newInstance stores the booking in fields, and onCreateView builds the adapter,
 * pager and tabs from them. updateIfRequired can be called afterwards to rebuild every page, and
 * it needs viewPager, so it has to run after onCreateView. Whether it rebuilds depends on each
 * journey's requiresUpdate flag, which populateQrPass in the page fragment clears once it has
 * drawn a journey whose time is seen as changed.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.FragmentBoardingDetailsViewPageAdapter;
import com.lannotix.layout.SlidingTabLayout;
import com.lannotix.mobile.R;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.JourneyDetailsModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class BoardingPassDetailFragment extends Fragment {

    /**
     * Sets position and boardingPass directly on the new instance before it is attached;
     * onCreateView and updateIfRequired both read boardingPass from this field.
     */
    public static BoardingPassDetailFragment newInstance(int position, BoardingPassModel boardingPass) {
        BoardingPassDetailFragment boardingPassDetailFragment = new BoardingPassDetailFragment();
        boardingPassDetailFragment.position = position;
        boardingPassDetailFragment.boardingPass = boardingPass;
        boardingPassDetailFragment.active = true;
        return boardingPassDetailFragment;
    }

    /**
     * Kept in a field so updateIfRequired can reach the adapter later and set it again.
     */
    ViewPager viewPager;
    int position;
    AQuery query;
    BoardingPassModel boardingPass;
    boolean active = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the root of the XML are ignored and
        // the container's defaults apply when the view is attached.
        View v = inflater.inflate(R.layout.pager_boarding_detail, null);
        query = new AQuery(v);

        // The adapter gets this fragment's child fragment manager and this fragment; boardingPass must be
        // set before the view is created.
        FragmentBoardingDetailsViewPageAdapter adapter = new FragmentBoardingDetailsViewPageAdapter(
                this.getActivity(), getChildFragmentManager(), boardingPass, this);

        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);


        // Only a one-way booking with at least one depart journey moves the pager off its first
        // page.
        if (adapter.getCount() > 0) {
            if (boardingPass.isRoundTrip()) {

            } else {
                if (boardingPass.getDepartJourneys().size() == 0) {
                    LogHelper.log("REturn JOurney no depart");
                } else {
                    // Integer division picks the middle page: 4 pages open index 2, and 3 pages
                    // open index 1.
                    viewPager.setCurrentItem(adapter.getCount() / 2);
                    LogHelper.log("REturn JOurney mix depart");
                }
            }
        }

        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout)
                v.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true); // To make the Tabs Fixed set this true, This makes the tabs Space Evenly in Available width

        // Customize tab color
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab gets the same indicator colour whatever its position.
                return getResources().getColor(R.color.AAUltraRed);
            }

        });
        mSlidingTabLayout.setCustomTabView(R.layout.custom_tab, R.id.tvwTabTitle);
        mSlidingTabLayout.setViewPager(viewPager);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Scans depart journeys, then return journeys, for one whose time has changed while its
     * requiresUpdate flag is still set. If one is found, the pager's pages are rebuilt from the
     * current booking; otherwise nothing changes but a log line.
     */
    public void updateIfRequired() {

        boolean requires = false;

        if (boardingPass.getDepartJourneys().size() > 0) {
            // Journeys are read through ConstantHelper.toJourneyMap and only the map's values are
            // visited, and type 1 journeys without an EBP are skipped.
            for (JourneyDetailsModel journey : ConstantHelper.toJourneyMap(boardingPass.getDepartJourneys()).values()) {
                if (journey.getType() == 1 && !journey.isEbpAvailable()) {
                    continue;
                }

                // Depart journeys take the GMT offset of their origin station, and isTimeChanged
                // gets null when the booking has no station for that code.
                StationModel station = boardingPass.getStation(journey.getOriginCode());
                if (station != null) {
                    if (journey.isTimeChanged(getActivity(), station.getGmtOffset())) {
                        // A changed time counts only while requiresUpdate is still true, and the
                        // first match ends the scan.
                        if(journey.requiresUpdate) {
                            requires = true;
                            LogHelper.log("Detect require update Boarding PAss");
                            break;
                        }
                    }
                } else {
                    if (journey.isTimeChanged(getActivity(), null)) {
                        if(journey.requiresUpdate) {
                            requires = true;
                            LogHelper.log("Detect require update Boarding PAss (gmtoffset null)");
                            break;
                        }
                    }
                }
            }
        }

        // Return journeys are checked only when no depart journey asked for a rebuild.
        if (boardingPass.getReturnJourneys().size() > 0) {
            if (!requires) {
                for (JourneyDetailsModel journey : ConstantHelper.toJourneyMap(boardingPass.getReturnJourneys()).values()) {
                    if (journey.getType() == 1 && !journey.isEbpAvailable()) {
                        continue;
                    }

                    // Unlike depart journeys, return journeys use the destination station's GMT
                    // offset.
                    StationModel station = boardingPass.getStation(journey.getDestinationCode());
                    if (station != null) {
                        if (journey.isTimeChanged(getActivity(), station.getGmtOffset())) {
                            if(journey.requiresUpdate) {
                                requires = true;
                                LogHelper.log("Detect require update Boarding PAss");
                                break;
                            }
                        }
                    } else {
                        if (journey.isTimeChanged(getActivity(), null)) {
                            if(journey.requiresUpdate) {
                                requires = true;
                                LogHelper.log("Detect require update Boarding PAss (gmtoffset null)");
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (requires) {
            FragmentBoardingDetailsViewPageAdapter adapter = (FragmentBoardingDetailsViewPageAdapter) viewPager.getAdapter();
            adapter.setBoardingPass(boardingPass);
            // Setting the same adapter again after giving it the booking makes the pager drop and
            // recreate its pages, so each page is rebuilt from boardingPass.
            viewPager.setAdapter(adapter);
            LogHelper.log("Update Boarding PAss");
        }else {
            LogHelper.log("Not Require Boarding PAss");
        }
    }
}
