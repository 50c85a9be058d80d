/*
 * Shows boarding passes in a two-page pager with a sliding tab strip. The upcoming and flown lists
 * come from the caller or, when both arrive empty, from the JSON cached in SQLhelper under
 * BOARDING_PASS_CACHE_KEY. newInstance stores the lists, onCreate may replace them from the cache,
 * and onCreateView hands the final lists to NewFragmentViewPageAdapter, so the cache load has to
 * finish before the view is built.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannotix.adapter.NewFragmentViewPageAdapter;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.layout.SlidingTabLayout;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;
import com.lannotix.model.newboardingpass.NewBoardingPassModelContainer;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewBoardingPassFragment extends Fragment {

    private SlidingTabLayout tabLayout;
    private View rootView;
    private NewFragmentViewPageAdapter pagerAdapter;
    private ViewPager viewPager;
    private final int pageCount = 2;
    private int initialTabIndex;
    private List<NewBoardingPassDetailsListModel> upcomingList = new ArrayList<>();
    private List<NewBoardingPassDetailsListModel> flownList = new ArrayList<>();
    private boolean upcomingFirst = true;

    /**
     * Values go straight into fields rather than an arguments Bundle, so the fields hold the
     * caller's own list references. A null list skips the cache fallback in onCreate and reaches
     * the adapter as null.
     */
    public static NewBoardingPassFragment newInstance( int index, List<NewBoardingPassDetailsListModel> upComingData, List<NewBoardingPassDetailsListModel> flownData) {
        NewBoardingPassFragment newBoardingPassFragment = new NewBoardingPassFragment();
        newBoardingPassFragment.initialTabIndex = index;
        newBoardingPassFragment.upcomingList = upComingData;
        newBoardingPassFragment.flownList = flownData;
        return newBoardingPassFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists must be non-null and empty; if either holds a pass, the caller's data is kept
        // as is and the cache is not read.
        if (upcomingList != null && upcomingList.isEmpty() && flownList != null && flownList.isEmpty()) {
            String jsonString = SQLhelper.getInstance().getValue(ConstantHolder.BOARDING_PASS_CACHE_KEY);
            if (AppUtils.isNotEmpty(jsonString)) {
                Gson gson = new Gson();
                NewBoardingPassModelContainer newBoardingPassModelContainer = gson.fromJson(jsonString, NewBoardingPassModelContainer.class);
                upcomingList.clear();
                flownList.clear();
                // A list is replaced only when its key is present in the map. A missing key leaves
                // that list emptied, so a cache holding only flown passes gives an empty upcoming
                // page.
                Map<String, List<NewBoardingPassDetailsListModel>> organizeBp = AppUtils.organizeBoardingPasses(newBoardingPassModelContainer);
                if (organizeBp.containsKey(ConstantHolder.UPCOMING_KEY)) {
                    upcomingList = organizeBp.get(ConstantHolder.UPCOMING_KEY);
                }
                if (organizeBp.containsKey(ConstantHolder.FLOWN_KEY)) {
                    flownList = organizeBp.get(ConstantHolder.FLOWN_KEY);
                }
                LogHelper.debug("upcomingBPDetailsList.size() : " + upcomingList.size());
                LogHelper.debug("flownBPDetailsList.size() : " + flownList.size());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is not attached to an activity, nothing is inflated and rootView is
        // returned as it stands, which is null on a first call.
        if (isAdded()) {
            rootView = inflater.inflate(2131558569, null);
            String[] tabTitles = getActivity().getResources().getStringArray(2130903048);
            pagerAdapter = new
                    NewFragmentViewPageAdapter(getChildFragmentManager(), tabTitles, initialTabIndex, upcomingList, flownList);
            viewPager = rootView.findViewById(R.id.boarding_pager);
            viewPager.setAdapter(pagerAdapter);

            tabLayout = rootView.findViewById(R.id.boarding_tablayout);
            tabLayout.setDistributeEvenly(true);

            // Every position gets the same indicator color, whichever page is selected.
            tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    getResources();
                    // Selected tab indicator color
                    return -1300953;
                }
            });
            tabLayout.setCustomTabView(2131558728,
                    R.id.item_text, 0);

            // The page is chosen before setViewPager so the tab strip starts on the selected page;
            // with upcomingFirst true this is page 0.
            viewPager.setCurrentItem(upcomingFirst ? 0 : 1);
            tabLayout.setViewPager(viewPager);
        }

        return rootView;
    }

}
