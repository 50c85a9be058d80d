/*
 * Registers the device with Google Cloud Messaging off the main thread, then acts on the result on
 * the UI thread. doInBackground creates the messaging instance on first use and returns an empty
 * string if registration throws IOException. onPostExecute hands the result to handleRegistration,
 * which logs it and runs the country lookup and device registration only for a non-blank ID.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.os.AsyncTask;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.util.EmarsysApi;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GcmRegistrationAsyncTask extends AsyncTask<Void, Void, String> {

	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	private GoogleCloudMessaging gcm;
	
	private Context context;
	
	public GcmRegistrationAsyncTask(Context context)
	{
		this.context = context;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		String registrationId = "";
		
		try {
			if (gcm == null) {
				this.gcm = GoogleCloudMessaging.getInstance(this.context);
			}			
			registrationId = gcm.register(SENDER_ID);			
		} catch (IOException ex) {
			
			ex.printStackTrace();			
		}
		
		return registrationId;
	}
	
	@Override
	protected void onPostExecute(String msg) {

		this.handleRegistration(msg);
	}
	
	protected void handleRegistration(String registrationId)
	{
		Logger.getLogger("REGISTRATION").log(Level.INFO, registrationId);
		// A blank ID, including the empty string returned after a failed registration, skips both
		// follow-up calls.
		if (registrationId != null && registrationId.trim().length() > 0) {
			ConnectionHolder.fetchCountryByIp(context, registrationId);
			EmarsysApi.registerDevice(context);
		}	

	}

}
