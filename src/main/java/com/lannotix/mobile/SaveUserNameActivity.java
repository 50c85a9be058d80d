/*
 * Collects a member's first name, last name and gender, sends them as a JSON payload through
 * ConnectionHolder.updateUserInfo, and returns the updated member to the caller as the activity
 * result. The gender buttons and donePressed both write into the memberInfo field, which the
 * update call and the retry path later read. A 403 reply leads to one token refresh and one repeat
 * of the update, tracked by the retried flag; a second 403 shows the error, while other status
 * codes log the user out. The progress indicator shown at the start of donePressed is hidden when
 * an attempt ends, whether it succeeds, fails or logs out.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.sso.logout.LogoutRepository;
import com.lannotix.sso.userInfo.UserInfoApiRepository;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SaveUserNameActivity extends CustomActivity {
    AQuery aQuery;
    MemberInfoModel memberInfo;
    /**
     * Stays -1 when the launching intent has no extras or no frag_id entry.
     */
    int fragmentId = -1;
    SharedPreferences sharedPreferences;

    UserInfoApiRepository userInfoApiRepository;
    LogoutRepository logoutRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_username_main);

        aQuery = new AQuery(this);
        sharedPreferences = getSharedPreferences("AIRASIAAPP",
                Context.MODE_PRIVATE);

        //THIS IS SETUP THE ACTION BAR
        setupActionBar();

        //*****************************************************************
        //intentFill
        //*****************************************************************
        hideAllActionButton();
        Intent intent = getIntent();
        Bundle bundleM = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so the lookup is guarded.
        if(bundleM != null){
            fragmentId = bundleM.getInt("frag_id", -1);
        }

        //*****************************************************************
        //Init fields
        //*****************************************************************
        hideAllActionButton();
        // A fresh model is built on each create, so its gender is set to male here; a payload sent
        // without tapping either gender button still carries a gender.
        memberInfo = new MemberInfoModel();
        if(memberInfo.getGenderStr() == null){
            memberInfo.setGenderStr("male");
        }


        //*****************************************************************
        //Init buttons
        //*****************************************************************
        aQuery.id(R.id.adult_btn_mr).getView().setOnClickListener(genderClickListener);
        aQuery.id(R.id.adult_btn_ms).getView().setOnClickListener(genderClickListener);

        //*****************************************************************
        //Init repositories
        //*****************************************************************
        logoutRepository = KoinJavaComponent.get(LogoutRepository.class);
        userInfoApiRepository = KoinJavaComponent.get(UserInfoApiRepository.class);
    }

    /**
     * Disables the tapped button to mark it as chosen and re-enables the other one; any view other
     * than adult_btn_ms is treated as the male choice.
     */
    View.OnClickListener genderClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v.getId() == R.id.adult_btn_ms) {
                aQuery.id(R.id.adult_btn_mr).getButton().setEnabled(true);
                aQuery.id(R.id.adult_btn_ms).getButton().setEnabled(false);
                LogHelper.debug("gender become female");
                memberInfo.setGenderStr("female");
            } else {
                aQuery.id(R.id.adult_btn_mr).getButton().setEnabled(false);
                aQuery.id(R.id.adult_btn_ms).getButton().setEnabled(true);
                LogHelper.debug("gender become male");
                memberInfo.setGenderStr("male");
            }
        }
    };

    /**
     * Checks both name fields, marks each empty one with an error and the error colour, and sends
     * the update only when both are non-empty.
     */
    public void donePressed(View v){
        showProgress();

        String firstName = aQuery.id(R.id.adult_fname).getText().toString();
        String lastName = aQuery.id(R.id.adult_lname).getText().toString();

        boolean hasError = false;
        if(firstName==null || firstName.length()<=0){
            aQuery.id( R.id.adult_fname).getEditText().setError("");
            // Text and hint both take the error colour, so an empty field, which shows only its
            // hint, is visibly flagged.
            aQuery.id( R.id.adult_fname).getEditText().setTextColor(0xFFEC2627);
            aQuery.id( R.id.adult_fname).getEditText().setHintTextColor(0xFFEC2627);
            hasError = true;
            hideProgress();
        }

        if(lastName==null|| lastName.length()<=0){
            aQuery.id( R.id.adult_lname).getEditText().setError("");
            aQuery.id( R.id.adult_lname).getEditText().setTextColor(0xFFEC2627);
            aQuery.id( R.id.adult_lname).getEditText().setHintTextColor(0xFFEC2627);
            hasError = true;
            hideProgress();
        }

        // Returning only after both checks lets a single press flag both empty fields, for example
        // marking both first and last name when neither is filled in.
        if (hasError) {
            return;
        }

        memberInfo.setfName(firstName);
        memberInfo.setlName(lastName);

        JSONObject payload = new JSONObject();

        // If a put fails, the exception is only logged and the update call below still runs with
        // whatever entries were added.
        try {
            payload.put("firstName", memberInfo.getfName());
            payload.put("lastName", memberInfo.getlName());
            payload.put("gender", memberInfo.getGenderStr());

        } catch (Exception e) {
            LogHelper.error("SaveUserNameActivity, donePressed(View), Exception: " + e.getMessage());
        }

        // The first attempt uses a callback with retried false; the same payload object is handed
        // on so a retry resends an identical body.
        ConnectionHolder.updateUserInfo(getApplicationContext(), sharedPreferences, payload, memberInfo,
                new saveNameCallback(payload), userInfoApiRepository);
    }

    /**
     * Handles the reply to an update: UPDATE_INFO is the success case with the saved member in
     * objData, and on failure objData holds the status code or is null.
     */
    class saveNameCallback implements ConnectionCallBack.GetObjectCallBack {

        private final SaveUserNameActivity owner;
        private final JSONObject payload;
        /**
         * False on the first attempt; saveNameErrorCallback sets it to true on the repeat so that
         * a second 403 ends with an error instead of another refresh.
         */
        boolean retried;

        public saveNameCallback(JSONObject payload) {
            owner = SaveUserNameActivity.this;
            this.payload = payload;
        }

        @Override
        public void onResult(ConnectionHolder.ConnResult result, String resultMsg, Object objData) {

            if(result == ConnectionHolder.ConnResult.UPDATE_INFO){
                LogHelper.debug("Successfully save name");

                // This local shadows the activity's memberInfo field and holds the member returned
                // by the server.
                MemberInfoModel memberInfo = ((MemberInfoModel)objData);
                if(memberInfo != null){
                    // Logs the returned first name beside the USER_FNAME preference, which reads
                    // as an empty string when unset.
                    LogHelper.debug("Saved Member first name: "+memberInfo.getfName()+" vs prefs: "+ sharedPreferences.getString(
                    "USER_FNAME",""));

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("memberInfo", memberInfo);
                    intent.putExtras(bundle);
                    // The result is set only when a member came back; otherwise the activity
                    // finishes without calling setResult, and the caller receives Android's
                    // default RESULT_CANCELED.
                    owner.setResult(RESULT_OK, intent);
                }

                hideProgress();
                finish();

            } else {
                //fail get status
                if (objData != null) {
                    // On failure a non-null objData carries the status code as an Integer.
                    int statusCode = ((Integer) objData).intValue();

                    // Example: the first 403 has retried false and starts a token refresh; if the
                    // repeat also gets 403, retried is true and the error message is shown.
                    if (statusCode == 403 && retried) {
                        LogHelper.debug("Fail save name");
                        hideProgress();
                        showErrorMessage(resultMsg);

                    } else if (statusCode == 403) {
                        // refresh the token, then retry the update
                        ConnectionHolder.refreshToken(owner, sharedPreferences,
                                new saveNameErrorCallback(payload));

                    } else {
                        //unauthorize (logout user)
                        ConnectionHolder.logout(owner, sharedPreferences,
                                new ConnectionCallBack.GetObjectCallBack() {
                                    @Override
                                    public void onResult(ConnectionHolder.ConnResult result, String resultMsg, Object objData) {
                                        hideProgress();
                                        showErrorMessage("You have been logged out due to your refresh token being invalid. Please login again.");
                                        finish();
                                    }
                                }, logoutRepository);
                    }

                } else {
                    //fail get status
                    LogHelper.debug("Fail save name");
                    hideProgress();
                    //show error message
                    showErrorMessage(resultMsg);
                }
            }
        }
    }

    /**
     * Handles the result of the token refresh started after a first 403, then either repeats the
     * update or logs the user out.
     */
    class saveNameErrorCallback implements ConnectionCallBack.GetObjectCallBack {

        private final SaveUserNameActivity owner;
        private final JSONObject payload;

        public saveNameErrorCallback(JSONObject payload) {
            owner = SaveUserNameActivity.this;
            this.payload = payload;

        }

        @Override
        public void onResult(ConnectionHolder.ConnResult result, String resultMsg, Object objData) {

            if (result == ConnectionHolder.ConnResult.SUCCESS) {
                //success token refresh
                saveNameCallback retryCallback = new saveNameCallback(payload);
                // The flag is set before the call so the repeat's reply is judged as a second
                // attempt.
                retryCallback.retried = true;
                // Reads the activity's memberInfo field, which still holds the names set in
                // donePressed.
                ConnectionHolder.updateUserInfo(owner.getApplicationContext(), sharedPreferences, payload, memberInfo,
                        retryCallback, userInfoApiRepository);

            } else {
                // A failed refresh with a non-null objData logs out and closes the screen; with
                // null objData it logs out too but keeps the screen open and shows a different
                // message.
                if (objData != null) {
                    //unauthorize (logout user)
                    ConnectionHolder.logout(owner, sharedPreferences,
                            new ConnectionCallBack.GetObjectCallBack() {
                                @Override
                                public void onResult(ConnectionHolder.ConnResult result, String resultMsg, Object objData) {
                                    hideProgress();
                                    showErrorMessage("You have been logged out due to your refresh token being invalid. Please login again.");
                                    finish();
                                }
                            }, logoutRepository);

                } else {

                    //network error
                    ConnectionHolder.logout(owner, sharedPreferences,
                            new ConnectionCallBack.GetObjectCallBack() {
                                @Override
                                public void onResult(ConnectionHolder.ConnResult result, String resultMsg, Object objData) {
                                    hideProgress();
                                    showErrorMessage("There is a problem to log you in at the moment. Please try again later or you may proceed as guest.");
                                }
                            }, logoutRepository);
                }
            }
        }
    }

    /**
     * Finishes the activity explicitly before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
