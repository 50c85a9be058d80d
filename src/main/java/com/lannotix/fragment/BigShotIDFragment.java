/*
 * Shows a contact form whose first-name, last-name and email fields are set to empty each time the
 * view is created. It also has a lookup button that shows a short toast when tapped. The field
 * contents are not read anywhere in this fragment.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lannotix.mobile.R;
import com.androidquery.AQuery;

public class BigShotIDFragment extends Fragment {

	AQuery query;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root is cast to LinearLayout, so the layout's root element must be one; a null
		// parent means its layout_* attributes are not resolved.
		LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_contact_rewards_fragment, null);

		query = new AQuery(root);
		
		query.id(R.id.contact_fname).getEditText().setText("");
		query.id(R.id.contact_lname).getEditText().setText("");
		query.id(R.id.contact_email).getEditText().setText("");
		
		query.id(R.id.lookup_bigshot_id).getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getActivity(), "BIGSHOT ID", Toast.LENGTH_SHORT).show();
			}
		});
		
		return root;
	}
}
