/*
 * Looks up a member by first name, last name and email and passes the result back to the caller.
 * onCreate prefills the three fields from the intent and keeps the position and serialized booking
 * it was given. donePressed requires all three fields to be non-empty before lookupMember calls
 * ConnectionHolder.lookupBigMember. On a usable result the activity finishes with RESULT_OK and a
 * bundle carrying the position, names, booking and the member's id values.
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.util.FocusViewClickListener;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

public class BigMemberLookActivity extends CustomActivity {
	/**
	 * Stays -1 unless the launching intent has extras; the value is returned unchanged in the
	 * result bundle.
	 */
	int selectedPosition = -1;
	AQuery query;
	BookingInfoModel booking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_member_lookup_form_activity);
		query = new AQuery(this);
		setupWindow();
		setupHeader();
		setHeaderTitle(getString(R.string.mmb_big_find_title));

		Bundle bun = getIntent().getExtras();
		if (bun != null) {

			// Missing keys default to 0 and empty strings; the "email" value fills the email
			// field.
			selectedPosition = bun.getInt("pos", 0);
			String firstName = bun.getString("firstName", "");
			String lastName = bun.getString("lastName", "");
			String lastName1 = bun.getString("email", "");
			booking = (BookingInfoModel) bun.getSerializable("mmbDetails");
			query.id(R.id.bigMemberFormFirstNameEdit).text(firstName);
			query.id(R.id.bigMemberFormLastNameEdit).text(lastName);
			query.id(R.id.bigMemberFormEmailEdit).text(lastName1);

		}

		query.id(R.id.bigMemberFormFirstNameLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.bigMemberFormFirstNameEdit));
		query.id(R.id.bigMemberFormLastNameLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.bigMemberFormLastNameEdit));
		query.id(R.id.bigMemberFormEmailLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.bigMemberFormEmailEdit));

	}

	public void donePressed(View view) {

		// Only the email is trimmed before the empty checks; the names are sent as typed.
		String firstName = query.id(R.id.bigMemberFormFirstNameEdit).getText()
				.toString();
		String lastName = query.id(R.id.bigMemberFormLastNameEdit).getText()
				.toString();
		String email = query.id(R.id.bigMemberFormEmailEdit).getText()
				.toString().trim();

		// Each failure passes an empty message, which the showErrorDialog override below replaces
		// with the request_fail string.
		if (firstName == null || firstName.length() <= 0) {

			showErrorDialog("");
			return;
		} else if (lastName == null || lastName.length() <= 0) {

			showErrorDialog("");
			return;
		} else if (email == null || email.length() <= 0) {

			showErrorDialog("");
			return;
		}
		// The loading indicator shown here is hidden in every branch of the lookup callback.
		showLoading();
		lookupMember(firstName, lastName, email);

	}

	public void lookupMember(final String firstName, final String lastName,
			String email) {

		ConnectionHolder.lookupBigMember(this, firstName, lastName, email,
				new ConnectionCallBack.GetObjectCallBack() {

					@Override
					public void onResult(ConnectionHolder.ConnResult result, String message,
							Object extraData) {

						// On success the member's cabin class carries the id. A value of "0" in
						// any case is reported with general_booking_002 and the screen stays open.
						// A null extraData only hides the loading indicator.
						if (result == ConnectionHolder.ConnResult.SUCCESS) {

							if (extraData != null) {
								MemberInfoModel bigMember = (MemberInfoModel) extraData;
								LogHelper.debug("GEt Id "
										+ bigMember.getCabinClass());
								if (bigMember.getCabinClass()
										.equalsIgnoreCase("0")) {
									showErrorDialog(getString(R.string.general_booking_002));
									
								} else {
									
									Bundle data = new Bundle();
									data.putInt("pos", selectedPosition);
									// The result maps model fields by their names here: cabin
									// class becomes "bigid", departure code becomes "loyaltytier"
									// and last name becomes "loyaltyid".
									data.putString("bigid",
											bigMember.getCabinClass());
									data.putString("fname", firstName);
									data.putString("lname", lastName);
									data.putSerializable("mmbDetails", booking);
									data.putString("loyaltytier",
											bigMember.getDepartureCode());
									data.putString("loyaltyid",
											bigMember.getLastName());
									Intent i2 = new Intent();
									i2.putExtras(data);
									setResult(RESULT_OK, i2);
									finish();
								}
							}
							hideLoading();
						} else {

							showErrorDialog(message);
							hideLoading();

						}

					}
				});

	}

	@Override
	public void showErrorDialog(String message) {

		// Null or empty messages fall back to request_fail; the dialog is cancelable, and its OK
		// button only closes it.
		if (message == null || message.length() == 0) {
			message = getResources().getString(R.string.request_fail);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setCancelable(true);
		builder.setPositiveButton(
				getResources().getString(R.string.general_alert_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
