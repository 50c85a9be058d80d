/*
 * Sets the booking layout, then showFragment(7) builds a FragmentBase whose argument bundle holds
 * 7 under "type".
 */
package com.lannotix.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannotix.fragment.FragmentBase;

public class BookingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_booking);

		showFragment(7);
	}

	void showFragment(int fragmentIndex) {
		Fragment fra;
		fra = new FragmentBase();

		Bundle args = new Bundle();
		// The index reaches the fragment only through this "type" argument.
		args.putInt("type", fragmentIndex);

		fra.setArguments(args);
	}
}
