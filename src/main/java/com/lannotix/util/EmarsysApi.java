/*
 * Reports two Emarsys events, a message open and a login, as posts built from the device's
 * ANDROID_ID plus event data. Both are sent through CustomHttpClient.postWithEmarsys with type 2
 * or 1. Each call returns silently on a null context. Its anonymous handler logs the status before
 * passing the result on to AcmeResponseHandler's own handling, except for a failed login, which is
 * only logged.
 */
package com.lannotix.util;

import android.content.Context;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Calls to the Emarsys server.
 */
public abstract class EmarsysApi {

    static {
        "0123456789abcdef".toCharArray();
    }

    /**
     * Reports to Emarsys that a notification message was opened.
     */
    public static void messageOpen(final Context context, final String sid) {
        if(null == context) { return; }
        // Builds a fresh params object per call and captures it in the handler below, so the
        // success log prints exactly what was sent.
        RequestParams params = new RequestParams();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("application_id", "YOUR_EMARSYS_APPLICATION_ID");
        params.put("hardware_id", androidId);
        // The literal text "null" is treated like a missing sid, so no sid parameter is sent for
        // it.
        if(null != sid && !sid.contentEquals("null")) {
            params.put("sid", sid);
            LogHelper.debug("sid: " + sid);
        }

        LogHelper.debug("emarsys send sid: " + params.toString());
        // 2: Emarsys URL type used for the message_open call
        CustomHttpClient.postWithEmarsys( params, 2, new AcmeResponseHandler(context.getApplicationContext()) {

            @Override
            public void onFinish() {
                // onFinish only delegates, leaving the superclass behaviour unchanged.
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                LogHelper.debug("Emarsys message_open Response: " + statusCode + " - " + params.toString());
                super.onSuccess(statusCode, headers, body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                String message = error.getLocalizedMessage();
                LogHelper.debug("Emarsys message_open failed: " + statusCode + " - " + message);
                super.onFailure(statusCode, headers, body, error);
            }

        });
    }

    /**
     * Reports to Emarsys that the member logged in, under the saved customer id.
     */
    public static void trackLogin(final Context context) {
        if(null == context) { return; }
        RequestParams params = new RequestParams();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("application_id", "YOUR_EMARSYS_APPLICATION_ID");
        params.put("hardware_id", androidId);
        // Sends the customer id saved under USER_CUSTID; if none was saved, an empty value goes
        // out.
        params.put("contact_field_value", context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE).getString("USER_CUSTID", ""));

        // 1: Emarsys URL type used for the login call
        CustomHttpClient.postWithEmarsys(params, 1, new AcmeResponseHandler(context.getApplicationContext()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                LogHelper.debug("Emarsys login Response: " + statusCode);
                super.onSuccess(statusCode, headers, body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Unlike the success path and messageOpen's failure, this does not call the
                // superclass handler.
                LogHelper.debug("Emarsys login failed: " + statusCode);
            }
        });
    }

}
