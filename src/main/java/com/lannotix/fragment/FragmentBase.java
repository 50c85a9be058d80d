/*
 * Chooses one of several layouts from the integer "type" in the arguments Bundle, so one class
 * serves several simple screens. Arguments must be set before the view is created, as
 * getArguments() is dereferenced directly.
 */
package com.lannotix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lannotix.mobile.R;

public class FragmentBase extends Fragment {
	
	/**
	 * -1 means no type has been read yet.
	 */
	int viewType=-1;

	public FragmentBase() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view;

		// getInt returns 0 when the key is absent, which selects the scroll layout.
		viewType = getArguments().getInt("type");
		
		// The saved "mPos" value is used only when the arguments explicitly hold -1 and there is
		// saved state.
		if (viewType == -1 && savedInstanceState != null) {
			viewType = savedInstanceState.getInt("mPos");
		}
		
		// Types 3, 8 to 12, 14 to 17 and any other value fall to default, which inflates the same
		// small main menu layout as type 6. Each cast names the root view class of its layout, so
		// a layout whose root differs would throw ClassCastException.
		switch (viewType) {
		case 0:
			view = (ScrollView) inflater.inflate(
					R.layout.fragment_base_scroll, null);
			break;
		case 1:
			view = (LinearLayout) inflater.inflate(
					R.layout.fragment_emrgncy_contact, null);
			break;
		case 2:
			view = (LinearLayout) inflater.inflate(
					R.layout.fragment_mmbswap_flight, null);
			break;
		case 4:
			view = (RelativeLayout) inflater.inflate(
					R.layout.fragment_mmbcncl_ticket, null);
			break;
		case 5:
			view = (LinearLayout) inflater.inflate(
					R.layout.fragment_mmbmod_flight, null);
			break;
			
		case 6:
			view = (RelativeLayout) inflater.inflate(
					R.layout.fragment_main_menu_small, null);
			break;
		case 7:
			view = (LinearLayout) inflater.inflate(
					R.layout.fragment_mmb_insurance, null);
			break;
		case 13:
			view = (LinearLayout) inflater.inflate(
					R.layout.fragment_pnameview, null);
			break;

			
		case 18:
			view = (RelativeLayout) inflater.inflate(
					R.layout.fragment_main_home, null);
			break;
			

		default:
			
			view = (RelativeLayout) inflater.inflate(
					R.layout.fragment_main_menu_small, null);
			
			break;

		}

		return view;
	}

}
