/*
 * Gets an API key (a JWT) from SharedPreferences or fetches a fresh one, then uses it to call the
 * favorite-members web service. getFavoriteMembers first runs getXApiKey2. That method returns the
 * stored "api_key" if its exp claim is more than five minutes away. Otherwise it requests a new
 * key through ConnectionHolder and saves it, with "client_id", before calling back. After a key
 * succeeds, the URL parts and tokens are read from the same preferences, so "access_token" and
 * "user_id" must already have been stored through the save methods. Results travel back through
 * GetObjectCallBack, not as return values.
 */
package com.lannotix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.SSOConstants;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class SSOHelper {

    /**
     * Reports SUCCESS with a key, or FAILED. A cached valid key is reported at once without a
     * network call; otherwise the outcome arrives from the requestClientKey callback.
     */
    private static synchronized void getXApiKey2(final Context context, final SharedPreferences preferences, final ConnectionCallBack.GetObjectCallBack callBack) {

        // step-1: get 'api_key' (i.e JWT Token) from 'preferences'
        final String apiKey = preferences.getString("api_key", "");
        // Exceptions thrown while validating the key or starting the request land in the outer
        // catch, which reports FAILED with the cached key, possibly empty.
        try {
            // step-2: Check 'api_key' is valid or not
            if (AppUtils.isNotEmpty(apiKey) && SSOHelper.isJwtValid(apiKey)) {
                callBack.onResult(ConnectionHolder.ConnResult.SUCCESS, "getXApiKey JWtToken is valid", apiKey);
            } else {
                // step-3: If 'api_key' (i.e JWT Token) is not valid, we call the "SSO -> x-api-key" to retrieve latest api_key from SSO
                ConnectionHolder.requestClientKey(context, new ConnectionCallBack.GetObjectCallBack() {
                    @Override
                    public void onResult(ConnectionHolder.ConnResult connResult, String result, Object response) {
                        // A non-null response is cast to JSONObject. Any other type ends in the catch
                        // and reports FAILED.
                        if (connResult == ConnectionHolder.ConnResult.SUCCESS && response != null) {
                            // Stays empty unless the response carries the key, and that alone
                            // decides between SUCCESS and FAILED below.
                            String newApiKey = "";
                            try {
                                JSONObject json = (JSONObject) response;
                                if (json.has(SSOConstants.apiKeyName)) {
                                    // step-1: extract new Api-Key from JSON Response
                                    newApiKey = json.getString(SSOConstants.apiKeyName);
                                    // step-2: save the new Api-Key and the time it was saved
                                    preferences.edit().putString("api_key", newApiKey).apply();
                                    preferences.edit().putFloat("api_key_saving_time", new Date().getTime()).apply();
                                }
                                // client_id is saved independently of the key, so it can change
                                // even when the key is absent and the call reports FAILED.
                                if (json.has(SSOConstants.idKey)) {
                                    preferences.edit().putString("client_id", json.getString(SSOConstants.idKey)).apply();
                                }
                                // step-3: return the newApiKey to the caller
                                if (AppUtils.isNotEmpty(newApiKey)) {
                                    callBack.onResult(ConnectionHolder.ConnResult.SUCCESS, "getXApiKey JwtToken is valid", newApiKey);
                                } else {
                                    callBack.onResult(ConnectionHolder.ConnResult.FAILED, "getXApiKey response has some issue", newApiKey);
                                }

                            } catch (Exception e) {
                                LogHelper.log("connGetClientKeyFromSSO() -> Issue with JSON Parsing" + " -> Exception: " + e.getMessage());
                                callBack.onResult(ConnectionHolder.ConnResult.FAILED, "getXApiKey response has some issue", newApiKey);
                            }
                        } else {
                            // A failed request or a null response reports FAILED but still passes
                            // the old cached key, which the caller may ignore.
                            callBack.onResult(ConnectionHolder.ConnResult.FAILED, "getXApiKey response has some issue", apiKey);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.log("getXApiKey()" + " -> Exception: " + e.getMessage());
            callBack.onResult(ConnectionHolder.ConnResult.FAILED, "getXApiKey Failed",  apiKey);
        }
    }

    /**
     * Decodes the middle (payload) segment as URL-safe Base64 JSON and compares its exp claim, in
     * epoch seconds, with current UTC seconds less a 300-second margin. Example: exp 1700 counts
     * as valid only while now is below 1400.
     */
    private static boolean isJwtValid(String token){
        try {
            if (AppUtils.isNotEmpty(token)) {
                // A token with no dot splits into one piece, so pieces[1] throws and the catch
                // returns false.
                String[] pieces = token.split("\\.");
                if (pieces.length == 0) {
                    return false;
                }
                byte[] data = Base64.decode(pieces[1], Base64.URL_SAFE);
                JSONObject jsonObject = JSONObjectInstrumentation.init(new String(data, "UTF-8"));
                String expiryDateStr = "";
                if (jsonObject.has("exp")) {
                    // epoch format
                    expiryDateStr = jsonObject.getString("exp");
                    // getString also accepts a numeric exp. A value outside int range makes
                    // valueOf throw, which yields false.
                    long time = Integer.valueOf(expiryDateStr);
                    long nowSeconds = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
                    return nowSeconds < (time - 300);
                }
            }
        } catch (Exception e) {
            LogHelper.log("isValidateJwtToken()" + " ->  Exception: " + e.getMessage());
            return false;
        }
        // Empty tokens and payloads without exp fall through to false, which forces a fresh key
        // request.
        return false;
    }

    /**
     * Calls back with FAILED and SSOConstants.failedStatus when no key is obtained; otherwise
     * forwards the web service's status and response unchanged.
     */
    public static void getFavoriteMembers(final Context context, final SharedPreferences preferences, final ConnectionCallBack.GetObjectCallBack callBack){
        // step-1: get x-api key from sso
        SSOHelper.getXApiKey2(context, preferences, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult connResult, String result, Object apiKey) {
                // The key is read back from preferences rather than from apiKey. On SUCCESS it was
                // either already cached there or just written with apply().
                if(connResult == ConnectionHolder.ConnResult.SUCCESS && apiKey != null){
                    // get callRequiredTokens
                    String xApiKey = preferences.getString("api_key", "");
                    String clientId = preferences.getString("client_id", "");
                    String accessToken = preferences.getString("access_token", "");
                    String userId = preferences.getString("user_id", "");
                    // step-2: call rest webservice
                    String favoriteMembers =  ConstantHolder.getBaseUrl() + "um/v2" + "/users/" + userId + "/favorite-members";
                    // Preferences that were never saved are passed as empty strings.
                    ConnectionHolder.requestWithTokens(context, favoriteMembers, xApiKey, clientId, accessToken, new ConnectionCallBack.GetObjectCallBack() {
                        @Override
                        public void onResult(ConnectionHolder.ConnResult connSSOResult, String result, Object response) {
                            callBack.onResult(connSSOResult, result, response);
                        }
                    });
                }
                else {
                    // apiKey from the failed key lookup is forwarded unchanged.
                    callBack.onResult(ConnectionHolder.ConnResult.FAILED, SSOConstants.failedStatus, apiKey);
                }
            }
        });
    }

    /**
     * Stores the token with its save time in epoch milliseconds as a long; each apply commits its
     * own edit.
     */
    public static void saveAccessToken(SharedPreferences preferences, String accessToken) {
        preferences.edit().putString("access_token", accessToken).apply();
        preferences.edit().putLong("access_token_saving_time", new Date().getTime()).apply();
    }

    /**
     * Same pattern as saveAccessToken, under the refresh-token keys.
     */
    public static void saveRefreshToken(SharedPreferences preferences, String refreshToken) {
        preferences.edit().putString("refresh_token", refreshToken).apply();
        preferences.edit().putLong("refresh_token_saving_time", new Date().getTime()).apply();
    }

    public static void saveUserId(SharedPreferences preferences, String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    public static void saveUserBigMemberId(SharedPreferences preferences, String userBigMemberId) {
        preferences.edit().putString("USER_BIG_MEMBER_ID", userBigMemberId).apply();
    }
}
