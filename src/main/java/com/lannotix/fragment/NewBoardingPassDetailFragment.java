/*
 * Shows boarding pass details as swipeable pages under a tab strip, opened at a chosen page.
 * newInstance stores the page index, details model and action callback in fields. onCreateView
 * passes the model and callback to the pager adapter, selects the stored page and links the tab
 * strip to the pager.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannotix.adapter.NewFragmentBoardingDetailsViewPageAdapter;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.layout.SlidingTabLayout;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;
import com.androidquery.AQuery;

public class NewBoardingPassDetailFragment extends Fragment {

    private AQuery query;
    public NewBoardingPassDetailsListModel detailsListModel;

    private int selectedIndex;

    private ViewPager viewPager;

    private ActionCallBack actionCallback;

    /**
     * The three values are kept in fields only, not in the fragment's arguments.
     */
    public static NewBoardingPassDetailFragment newInstance(int selectedIndex, NewBoardingPassDetailsListModel detailsListModel, ActionCallBack actionCallBack) {
        NewBoardingPassDetailFragment fragment = new NewBoardingPassDetailFragment();
        fragment.selectedIndex = selectedIndex;
        fragment.detailsListModel = detailsListModel;
        fragment.actionCallback = actionCallBack;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_boardingpass_details, null);

        query = new AQuery(view);

        // Uses the child fragment manager because the pages are fragments nested inside this one.
        NewFragmentBoardingDetailsViewPageAdapter pagerAdapter = new NewFragmentBoardingDetailsViewPageAdapter(getChildFragmentManager(), detailsListModel, actionCallback);
        viewPager = view.findViewById(R.id.boarding_details_view_pager_id);
        viewPager.setAdapter(pagerAdapter);

        // Must follow setAdapter, because the pager can select a page only once it has an adapter.
        viewPager.setCurrentItem(selectedIndex);

        final SlidingTabLayout tabs = view.findViewById(R.id.boarding_details_tab_view);

        tabs.setDistributeEvenly(true);

        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            // Returns the same indicator colour for every tab position.
            @Override
            public final int getIndicatorColor(int position) {
                NewBoardingPassDetailFragment.this.getResources();
                return -1300953;
            }

        });

        // The strip is configured before setViewPager links it to the pager.
        tabs.setCustomTabView(R.layout.tab_journeys, R.id.journey_tab_text_left, R.id.journey_tab_text_right);
        tabs.setViewPager(viewPager);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
