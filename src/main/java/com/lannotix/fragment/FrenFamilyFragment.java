/*
 * Loads a member's family list from the server and shows it in an expandable list. onCreateView
 * loads the shared preferences and starts fetchFamilyList, which sends the stored credentials
 * through CustomHttpClient. On a success code the response is parsed into MemberInfoModel entries,
 * set on a FrenFamilyAdapter, and the group click listener is installed; any other code shows the
 * server's error message in an alert. With expandMode 1, clicking a group marks it selected in the
 * adapter and collapses the previously selected one, while clicking the selected group again
 * clears the selection.
 */
package com.lannotix.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lannotix.adapter.FrenFamilyAdapter;
import com.lannotix.core.helper.CoreConstantHelper;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

public class FrenFamilyFragment extends Fragment {

	AQuery query;

	SharedPreferences preferences;

	/**
	 * Only 1 turns on the single-selection handling; any other value leaves group clicks to the
	 * list's default behavior.
	 */
	int expandMode = 1; // 1 = single selection

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Mode 0 is Context.MODE_PRIVATE; the preferences must be loaded before fetchFamilyList
		// reads them.
		preferences = getActivity().getSharedPreferences("AIRASIAAPP",
				0);

		LinearLayout rl = (LinearLayout) inflater.inflate(
				R.layout.fragment_frenfamily, null);

		query = new AQuery(rl);

		fetchFamilyList();

		return rl;
	}

	/**
	 * Sends the stored username (decrypted, as the other legacy requests send it) and SSO ticket.
	 * Missing preference values are sent as empty strings.
	 */
	public void fetchFamilyList() {

		RequestParams params = new RequestParams();
		params.put(
				"username",
				CoreConstantHelper.decryptText(preferences.getString(
						"USER_NAME", ""), true));
		params.put("ssoTicket",
				preferences.getString("SSO_TICKET", ""));

		CustomHttpClient.sendRequest(getActivity(), 254, params, null,
				new AcmeResponseHandler(getActivity().getApplicationContext()) {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// called when response HTTP status is "200 OK"
						String responseString = ConnectionHolder
								.decryptResponse(responseBody);

						// Decrypting and logging happen before the activity check below.
						LogHelper.log("ACME Response: " + getTag() + " - "
								+ responseString);

						// The response can arrive after the fragment is detached; with no activity
						// there is nothing to attach an adapter or alert to, so the result is
						// dropped.
						if (getActivity() == null) {
							return;
						}

						// Only the success code builds the list; every other code takes the error
						// alert path.
						if (JSonHelper.getResponseCode(responseString) == JSonHelper.CODE_SUCCESS) {

							List<MemberInfoModel> members = JSonHelper
									.parseFamilyMembers(responseString);

							FrenFamilyAdapter adapter = new FrenFamilyAdapter(
									query.id(R.id.listFrenfamily)
											.getExpandableListView(),
									getActivity(), members);

							query.id(R.id.listFrenfamily).getExpandableListView()
									.setAdapter(adapter);

							// Installed after the adapter is set, because the click handler casts
							// the list's adapter to FrenFamilyAdapter. A new listener comes with
							// each successful fetch, so its selection starts at -1.
							setupGroupClickListener();
						} else {

							// Casts the activity to MainActivity to reach its error alert.
							String errMessage = JSonHelper
									.getErrorMessage(responseString);
							((MainActivity) getActivity()).showErrorAlert(errMessage);
						}
					}

					// Failed requests show nothing, and the list stays without an adapter.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable e) {
						// called when response HTTP status is "4XX" (eg. 401,
						// 403, 404)
					}
				});
	}

	void setupGroupClickListener() {
		query.id(R.id.listFrenfamily).getExpandableListView()
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					// Position of the selected group held by this listener; -1 means none.
					int selectedGroup = -1;

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {

						FrenFamilyAdapter adapter = (FrenFamilyAdapter) query
								.id(R.id.listFrenfamily).getExpandableListView()
								.getExpandableListAdapter();

						if (expandMode == 1) {

							// Example: group 2 is selected and group 4 is clicked, so group 2 is
							// collapsed and 4 becomes selected. Clicking 4 again resets both the
							// adapter and this listener to -1.
							if (groupPosition != selectedGroup) {

								query.id(R.id.listFrenfamily).getExpandableListView()
										.collapseGroup(selectedGroup);
								adapter.selectedPosition = groupPosition;
								selectedGroup = groupPosition;

							} else {
								adapter.selectedPosition = -1;
								selectedGroup = -1;
							}

							adapter.notifyDataSetChanged();
						}

						// Returning false lets the list run its own expand or collapse of the
						// clicked group.
						return false;
					}
				});
	}

}
