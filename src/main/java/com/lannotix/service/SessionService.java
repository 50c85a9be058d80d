/*
 * Requests a booking session token from the web service and records the result in shared
 * preferences and in the global request state. Each start command schedules requestSession on the
 * main-thread handler after 500 ms, and the service is not restarted if it is killed.
 * ConstantHolder.requestType drives both what is sent and how it changes after a success. A
 * failure, a non-success result code or a parsing error calls
 * MainActivity.instance.onSessionInvalid when an activity instance exists.
 */
package com.lannotix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class SessionService extends Service {

    Handler handler = new Handler(); // handler run on UI thread
    Handler mainHandler = new Handler();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.log("Session Service Start");
        // Every start command posts its own delayed request, so several quick starts send several
        // requests.
        handler.postDelayed(sessionRunnable, 500);
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }


    Runnable sessionRunnable = new Runnable() {
        @Override
        public void run() {
            requestSession();
        }
    };

    /**
     * Sends requestFrom and requestType as strings. For request type 1, no booking session or
     * customer id is attached. Otherwise, the stored booking session is passed, and a logged-in
     * user's customer id is added.
     */
    private void requestSession(){
        RequestParams params = new RequestParams();
        params.put("requestFrom",""+ConstantHolder.requestFrom);
        params.put("requestType",""+ConstantHolder.requestType);
        String bookingSession = "";
        if(ConstantHolder.requestType !=1) {
            SharedPreferences pref = getApplicationContext().getSharedPreferences("AIRASIAAPP",
                    Context.MODE_PRIVATE);
            bookingSession = ConnectionHolder.getBookingSession(pref);

            if(pref.getBoolean("IS_LOGIN", false)){
                LogHelper.log("send customer id!!");
                params.put("customerId", pref.getString("USER_CUSTID",""));
            }
        }
        // request a session from the web service
        CustomHttpClient.sendRequest(getApplicationContext(), 103, params, bookingSession, new AcmeResponseHandler(getApplicationContext()) {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The body is decrypted before the result code is read. Any result other than
                // JSonHelper.SUCCESS counts as an invalid session.
                String jsonString = ConnectionHolder.decryptResponse(response);
                LogHelper.log( "Session Respose = " + jsonString);

                int resultCode = JSonHelper.getResultCode(jsonString);

                try {
                    if (resultCode == JSonHelper.SUCCESS) {
                        JSONObject parentObj = new JSONObject(jsonString);
                        // An empty object stands in when "data" is absent, so userSession stays
                        // empty and an empty string is still stored.
                        JSONObject obj = new JSONObject();
                        if (parentObj.has("data")) {
                            obj = parentObj.getJSONObject("data");
                        }
                        String userSession = "";
                        // For request type 3 the token is never read, so the stored booking
                        // session is overwritten with an empty string.
                        if(ConstantHolder.requestType !=3) {
                            if (obj.has("userSession")) {
                                userSession = obj.getString("userSession");
                            }
                            LogHelper.log( "Session = " + userSession);
                        }
                        SharedPreferences pref = SessionService.this.getApplicationContext().getSharedPreferences("AIRASIAAPP",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("USER_SESSION_BOOKING", userSession);
                        // commit writes synchronously, so this callback blocks until the
                        // preference is saved.
                        editor.commit();
                        // Transitions after a success: 1 becomes 2; 3 becomes 1 and the activity
                        // is told its session is invalid; 2 stays 2.
                        if(ConstantHolder.requestType == 1) {
                            ConstantHolder.requestType = 2;
                        }
                        else if(ConstantHolder.requestType == 3) {
                            ConstantHolder.requestType = 1;
                            if (MainActivity.instance != null) {
                                MainActivity.instance.onSessionInvalid();
                            }
                        }
                        LogHelper.log( "Update status - > " + ConstantHolder.requestType);
                    } else {
                        if (MainActivity.instance != null) {
                            MainActivity.instance.onSessionInvalid();
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    if (MainActivity.instance != null) {
                        MainActivity.instance.onSessionInvalid();
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (MainActivity.instance != null) {
                    MainActivity.instance.onSessionInvalid();
                }
            }

        });
    }

}
