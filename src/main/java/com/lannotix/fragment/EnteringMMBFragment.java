/*
 * Hosts a two-page ViewPager with a sliding tab strip. newInstance stores the JSON object as a
 * string in the arguments Bundle and keeps the activity, callback and entry type on fields.
 * onCreateView reads the string back and hands it, with the tab titles, page count, entry type and
 * callback, to MMBEnteringAdapter, which supplies the pages through the child fragment manager.
 * The tab strip is styled first and bound to the pager last.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.MMBEnteringAdapter;
import com.lannotix.callback.MMBCallback;
import com.lannotix.layout.SlidingTabLayout;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;

import org.json.JSONObject;

public class EnteringMMBFragment extends Fragment {

	MainActivity activity;

	CharSequence[] tabTitles;
	SlidingTabLayout tabLayout;
	ViewPager viewPager;

	MMBEnteringAdapter pagerAdapter;

	/**
	 * Fixed page count given to the pager adapter.
	 */
	int pageCount = 2;

	View rootView;

	MMBCallback callback;

	String jsonData;
	int entryType = 0;

	public static EnteringMMBFragment newInstance(JSONObject jsObj, int type, MainActivity activity, MMBCallback callback) {

		EnteringMMBFragment fragment = new EnteringMMBFragment();
		fragment.activity = activity;
		fragment.callback = callback;
		fragment.entryType = type;

		Bundle args = new Bundle();
		// A null object leaves the key absent, so jsonData is null in onCreateView; the Bundle
		// itself is set in both cases, so getArguments() is not null.
		if (jsObj != null) {

			String json = jsObj.toString();

			args.putString("json_object", json);
		}

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_mmbentering_pager, null);

		// Read on each view creation, so the pages get the same data after the view is rebuilt.
		jsonData = getArguments().getString("json_object");

		tabTitles = getActivity().getResources().getStringArray(R.array.tab_mmbentering_titles);

		// Initialize the adapter for the ViewPager
		pagerAdapter = new MMBEnteringAdapter(getChildFragmentManager(), tabTitles, pageCount, entryType,
				jsonData,callback);

		viewPager = rootView.findViewById(R.id.pager_mmbentering);
		viewPager.setAdapter(pagerAdapter);

		// Prepare SlidingTabLayout
		tabLayout = rootView.findViewById(R.id.sliding_tabs_mmbentering);
		// Tabs share the strip width equally.
		tabLayout.setDistributeEvenly(true);
		// Every position gets the same indicator color.
		tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.off_white_blue);
			}
		});
		tabLayout.setCustomTabView(R.layout.custom_tab_mmb, R.id.txt_tab_title);
		tabLayout.setViewPager(viewPager);

		return rootView;

	}
}
