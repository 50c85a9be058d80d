/*
 * Dialog that shows the guest overlay layout and, when its close button is tapped, stores
 * view_guest_details as true in the app's shared preferences before dismissing. Dismissing the
 * dialog any other way does not write that flag.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.lannotix.mobile.R;

public class GuestOveralyFragment extends DialogFragment {

	SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opening preferences needs an attached activity, which holds in onCreate.
		preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
		setStyle(DialogFragment.STYLE_NORMAL, 2131952426);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_guests_overlay, container, false);
		ImageView closeBtn = view.findViewById(R.id.btnClose);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// apply() writes in the background, so the value is visible in memory at once but
				// is not yet on disk when dismiss runs.
				preferences.edit().putBoolean("view_guest_details", true).apply();
				dismiss();
			}
		});
		return view;
	}
}
