/*
 * Shows an emergency contact form prefilled from the ContactInfoModel given to newInstance. With a
 * contact, the name and email fields are filled, the phone field gets a fixed "+60" prefix, the
 * relationship spinner lists three relations and the ID button shows a short toast. When
 * contactInfo is null the layout is returned with empty fields and no spinner adapter or button
 * listener.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lannotix.mobile.R;
import com.lannotix.model.ContactInfoModel;
import com.androidquery.AQuery;

public class EmergencyContactFragment extends Fragment {

	ContactInfoModel contactInfo;

	/**
	 * Spinner choices, shown in this order.
	 */
	private String relations[] = { "Parent", "Brother", "Guardian" };

	AQuery query;

	public static EmergencyContactFragment newInstance(ContactInfoModel contactInfo) {

		EmergencyContactFragment fragment = new EmergencyContactFragment();
		fragment.contactInfo = contactInfo;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.fragment_emergency_contact, null);

		query = new AQuery(layout);

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, relations);

		// All form setup, including the spinner adapter and the button listener, happens only
		// inside this branch.
		if (contactInfo != null) {

			query.id(R.id.detail_bigshot_fn).getEditText()
					.setText(contactInfo.getFirstName());
			query.id(R.id.detail_bigshot_ln).getEditText()
					.setText(contactInfo.getLastName());
			query.id(R.id.detail_bigshot_email).getEditText()
					.setText(contactInfo.getEmail());
			query.id(R.id.detail_bigshot_number).getEditText().setText("+60");
			query.id(R.id.detail_bigshot_relationship).getSpinner()
					.setAdapter(dataAdapter);

			query.id(R.id.btn_bigshot_id).getButton()
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Toast.makeText(getActivity(), "BIGSHOT ID", Toast.LENGTH_SHORT)
									.show();
						}
					});
		}

		return layout;
	}

}
