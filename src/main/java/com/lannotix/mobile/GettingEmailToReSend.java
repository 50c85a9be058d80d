/*
 * Shows the email from the launching intent in an editable field and, when Done is pressed, checks
 * it and runs four server calls in a chain: open a logon session, load the booking for the record
 * locator, write the email into its contact info and send the update, then fetch the booking
 * status. Each step starts the next only from its own success callback. Any failure shows the
 * returned message and hides the progress indicator, so the indicator shown at the start is hidden
 * once on every path. After the last call succeeds, a dialog naming the email closes the screen
 * when dismissed with its button.
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.lannotix.holder.ConnectionCallBack.GetBookingCallBack;
import com.lannotix.holder.ConnectionCallBack.SessionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConnectionHolder.ConnResult;
import com.lannotix.holder.ConnectionHolder.SessionType;
import com.lannotix.model.BookingInfoModel;
import com.androidquery.AQuery;

/**
 * Resends the booking email for the record locator from the launching intent, after writing the
 * email entered on screen into the booking's contact info.
 */
public class GettingEmailToReSend extends CustomActivity {

	SharedPreferences preferences;
	AQuery query;
	/**
	 * Both start empty. onCreate sets them only when the intent has extras, and donePressed
	 * replaces email with the edited text before any server call.
	 */
	String recordLocator = "";
	String email = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		
		// These preferences are passed to every ConnectionHolder call in the chain below.
		preferences = getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
		
		Bundle extra = getIntent().getExtras();
		
		
		this.initHeader();
		this.enableBackButton();
		this.setHeaderButtonVisible(R.id.doneButton, false);
		this.setTitle(getString(R.string.page_resend_email_title));
			
		query = new AQuery(this);
		
		if (extra != null)
		{
			email = extra.getString("email", "");
			recordLocator = extra.getString("recordLocator", "");
			
			if (email != null)
			{
				query.id(R.id.emailEdit).text(email);
			}
		}
	}
	
	public void donePressed(View view)
	{
		// Checks the email currently in the edit field, which starts out as the intent's email.
		email = query.id(R.id.emailEdit).getText().toString();
		// The whole text must match, so an empty field or a value like "a@b" without a dotted
		// domain shows error101 and no request is made.
		if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
		{
			resendBookingEmail();
		}
		else
		{
			this.showErrorAlert(getString(R.string.error101));
		}
	}
	
	private void resendBookingEmail()
	{
		// Each branch below ends with hideProgress, either on a failure or after the final status
		// call.
		this.showProgress();
		
		ConnectionHolder.requestSession(this, preferences, false, SessionType.SESSION_LOGON, new SessionCallBack() {
			
			@Override
			public void onSessionResult(ConnResult result, String message) {
				
				if (result == ConnResult.SUCCESS)
				{	
					
					// The model is changed and sent only when the call succeeds and also returns a
					// non-null booking.
					ConnectionHolder.getCheckInBooking(GettingEmailToReSend.this, preferences, recordLocator, false, true, false, true, new GetBookingCallBack() {
						
						@Override
						public void onBookingResult(ConnResult result, String message,
								Object holder) {
							
							if (result == ConnResult.SUCCESS && holder != null)
							{		
								BookingInfoModel model = (BookingInfoModel) holder;
								// Writes the email captured in donePressed into the loaded
								// booking, which updateContact then sends.
								model.getContactInfo().setEmail(email);
								
								ConnectionHolder.updateContact(GettingEmailToReSend.this, preferences, model, true, new GetBookingCallBack() {
									
									@Override
									public void onBookingResult(ConnResult result,
											String message, Object holder) {
										if (result == ConnResult.SUCCESS && holder != null)
										{
											// The status fetch uses the model returned by
											// updateContact, not the one edited above.
											BookingInfoModel model = (BookingInfoModel) holder;
											
											ConnectionHolder.fetchBookingStatus(GettingEmailToReSend.this, preferences, model, new GetBookingCallBack() {
												
												@Override
												public void onBookingResult(ConnResult result,
														String message, Object holder) {
													
													// This last step checks only the result, not holder.
													if (result == ConnResult.SUCCESS)
													{
														
														String alert = getString(R.string.page_popup_resend_email_description);
														// String.replace swaps every occurrence of the
														// $email$ token for the checked address.
														alert = alert.replace("$email$", email);
														
														AlertDialog.Builder builder = new AlertDialog.Builder(GettingEmailToReSend.this);
														builder.setMessage(alert);
														// Because the dialog is cancelable, Back closes it
														// without finishing the screen; only the button
														// calls finish.
														builder.setCancelable(true);
														builder.setPositiveButton(getResources().getString(R.string.alert_default), new DialogInterface.OnClickListener() {
															
															@Override
															public void onClick(DialogInterface dialog, int which) {
																dialog.cancel();
																GettingEmailToReSend.this.finish();
															}
														});
														
														builder.create().show();
													}
													else
													{
														GettingEmailToReSend.this.showErrorAlert(message);
													}
													
													// Runs after both branches, hiding the progress
													// indicator whether the status call succeeded or
													// failed.
													GettingEmailToReSend.this.hideProgress();
												}
											});
											
										}
										else
										{
											GettingEmailToReSend.this.showErrorAlert(message);
											
											GettingEmailToReSend.this.hideProgress();
										}
									}
								});
								
							}
							else
							{
								GettingEmailToReSend.this.showErrorAlert(message);
								
								GettingEmailToReSend.this.hideProgress();
								
							}
						}
					});
					
				}
				else
				{
					GettingEmailToReSend.this.showErrorAlert(message);
					
					GettingEmailToReSend.this.hideProgress();
				}
			}
		});
	}
}
