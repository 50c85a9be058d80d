/*
 * Shows either the signed-in user's profile fields or their passport details, chosen by the
 * integer argument "type". Type 1 inflates the profile layout and fills it at once from shared
 * preferences. Any other value inflates the passport layout and sends a request; its success
 * callback fills the passport, nationality and expiry views. Both paths read the preferences
 * opened in onCreateView, so that must happen first.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannotix.core.helper.CoreConstantHelper;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.PassportModel;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileFragment extends Fragment {

    AQuery query;
    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        LinearLayout rootLayout;
        // The fragment must have an arguments Bundle. A missing "type" key reads as 0 and takes
        // the passport path.
        int showType = getArguments().getInt("type");
        if (showType == 1) {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_myprofile, null);
        } else {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_passport, null);
        }

        query = new AQuery(rootLayout);
        if (showType == 1) {
            this.populateUserInfo();
        } else {
            this.loadPassport();
        }
        return rootLayout;
    }

    private void populateUserInfo() {
        String fname = prefs.getString("USER_FNAME", "");
        String lname = prefs.getString("USER_LNAME", "");
        String title = prefs.getString("USER_NAME", "");
        // USER_NAME is stored encrypted and is decrypted here before being shown in the title
        // view.
        title = CoreConstantHelper.decryptText(title, true);
        String nationality = prefs.getString("USER_NATIONALITY", "");
        String mobile = prefs.getString("USER_MOBILE", "");

        query.id(R.id.title).getTextView().setText(title);
        // The ivMemberSince view shows the stored USER_DOB value, formatted by
        // ConstantHelper.formatDate.
        query.id(R.id.ivMemberSince).getTextView().setText("" + ConstantHelper.formatDate(prefs.getString("USER_DOB", "")));
        query.id(R.id.first_name).getTextView().setText(fname);
        query.id(R.id.last_name).getTextView().setText(lname);
        query.id(R.id.nationality).getTextView().setText(nationality);
        query.id(R.id.phone).getTextView().setText(mobile + "");
    }

    private void loadPassport() {
        fetchPassportDetails();
    }

    void fetchPassportDetails() {
        RequestParams params = new RequestParams();
        // Missing preference keys are sent as empty strings, and the username is decrypted before
        // it is sent.
        params.put("customerId", prefs.getString("USER_CUSTID", ""));
        params.put("username", CoreConstantHelper.decryptText(prefs.getString("USER_NAME", ""), true));
        params.put("ssoTicket", prefs.getString("SSO_TICKET", ""));

        // Uses request code 255 and a response handler built with the application context, which
        // does not hold onto this fragment's activity.
        CustomHttpClient.sendRequest(getActivity(), 255, params, null, new AcmeResponseHandler(
                getActivity().getApplicationContext()) {

            // Failures leave the passport views as inflated, with no message shown.
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {

                String strResponse = ConnectionHolder.decryptResponse(responseBody);
                LogHelper.debug("Travel Doc 1 asdad " + strResponse);
                // Every "null" text in the decrypted body becomes an empty JSON string, so null
                // fields parse as "" instead of JSON null.
                strResponse = strResponse.replaceAll("null", "\"\"");
                LogHelper.debug("Travel Doc 2 dasda " + strResponse);
                LogHelper.debug(strResponse);
                try {
                    int resultCode = JSonHelper.getResponseCode(strResponse);
                    String message = JSonHelper.getErrorMessage(strResponse);
                    // A non-success code shows the server's message through MainActivity, so the
                    // hosting activity must be MainActivity.
                    if (resultCode == JSonHelper.CODE_SUCCESS) {
                        JSONObject mainObj = new JSONObject(strResponse);
                        JSONObject dataObj = mainObj.getJSONObject("data");
                        JSONObject resultObj = dataObj.getJSONObject("result");
                        PassportModel model = JSonHelper.parsePassport(resultObj);
                        if (model != null) {
                            query.id(R.id.passport).getTextView().setText(model.getPassportNumber());
                            query.id(R.id.nat).getTextView().setText(model.getNationality());

                            // Expiry dates arrive as ddMMyyyy. For example, "05032030" becomes 5
                            // March 2030 and is shown as "5 March 2030" in the default locale.
                            SimpleDateFormat curFormater = new SimpleDateFormat("ddMMyyyy");
                            Date dateObj = curFormater.parse(model.getExpiryDate());
                            Calendar cal = Calendar.getInstance();
                            // The Calendar is used only for the month's display name, so only its
                            // month field affects the text.
                            cal.set(dateObj.getYear(), dateObj.getMonth(), dateObj.getDate());
                            // Date.getYear() counts from 1900
                            String dateStr = dateObj.getDate()
                                    + " " + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                                    + " " + (dateObj.getYear() + 1900);
                            query.id(R.id.exp).getTextView().setText(dateStr);
                        }
                    } else {
                        ((MainActivity) getActivity()).showErrorAlert(message);
                    }
                } catch (JSONException e) {
                    // Parse or JSON errors are only printed, and the views keep whatever they
                    // already showed.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
}
