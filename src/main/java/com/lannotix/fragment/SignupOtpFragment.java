/*
 * Runs the last signup step, where the user confirms the phone number with a one-time code. It
 * shows a masked copy of the number and a 59-second countdown that turns into a resend link. It
 * also submits the code as soon as the pin field is full. submitOtp chooses one of two paths from
 * the fragment arguments. The social path uses VerifyOtpUseCase, member info, a session refresh
 * and the SolleBex fetch before updateProfile; the other uses ConnectionHolder.verifyOtp, then
 * registers the user or calls updateProfile. Success normally ends in navigateNext. All callbacks
 * share progressDialog and otpCountDownTimer.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lannotix.data.interactor.BaseSingleObserver;
import com.lannotix.data.otp.verifyOtp.interactor.VerifyOtpUseCase;
import com.lannotix.data.otp.verifyOtp.model.SocialPlatform;
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpErrorModel;
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest;
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse;
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponseStatus;
import com.lannotix.holder.CleverTapHolder;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.UiUtil;
import com.lannotix.mobile.FacesProgressUpdateActivity;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.MyCustomProgress;
import com.lannotix.mobile.NewSignupActivity;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.OTPVerifyResponseModel;
import com.lannotix.model.OtpResponseModel;
import com.lannotix.model.SignUpModel;
import com.lannotix.remote.sso.login.model.LoginResponse;
import com.lannotix.remote.sso.solleBex.model.SolleBexResponse;
import com.lannotix.sso.R;
import com.lannotix.sso.solleBex.SolleBexApiRepository;
import com.lannotix.sso.solleBex.SolleBexViewState;
import com.lannotix.sso.userInfo.UserInfoApiRepository;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SSOHelper;
import com.lannotix.util.StringUtils;
import com.lannotix.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.poovam.pinedittextfield.LinePinField;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class SignupOtpFragment extends Fragment{
    /**
     * Resolved through Koin on the first social submission and passed to
     * ConnectionHolder.getMemberInfo.
     */
    UserInfoApiRepository userInfoRepository;
    /**
     * Also resolved lazily through Koin, inside the session-refresh callback, the first time it is
     * needed.
     */
    private SolleBexApiRepository solleBexRepository;
    LinePinField otpInput;
    TextView otpLabel, otpFailLabel, otpUpdateNoLabel, otpErrorMessage,pageNumberView;
    /**
     * Read from the application context, while appPreferences is read from the fragment context
     * under the same preference name, so both see the same stored values.
     */
    SharedPreferences sharedPreferences;
    SignUpModel signUpModel;
    SharedPreferences appPreferences;
    /**
     * Null whenever no dialog is showing. Every dismissal sets it back to null, because
     * showProgress only builds a new dialog when this field is null.
     */
    MyCustomProgress progressDialog;

    Animation shakeAnimation;

    /**
     * Set only after the recorded face video has been copied to a file named after the new user
     * id. navigateNext opens the face screen only when this is non-empty.
     */
    String videoPath;
    File recordedVideoFile;
    ImageButton backButton;
    CardView otpErrorCard;
    ImageView closeButton;
    private VerifyOtpUseCase verifyOtpUseCase;

    /**
     * A 59000 ms countdown with 1000 ms ticks. Each tick rewrites the fail label with the whole
     * seconds left, for example 58500 ms becomes 58. onFinish swaps the label for a resend link.
     */
    CountDownTimer otpCountDownTimer = new CountDownTimer(59000, 1000) {
        public void onTick(long millisUntilFinished) {
            // The timer can keep ticking after the fragment leaves its activity. getString needs
            // an attached fragment, so the update is skipped when the fragment is not added.
            if (getActivity() != null && isAdded()) {
                if (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) >= 0) {
                    otpFailLabel.setText(String.format(getString(com.lannotix.mobile.R.string.text_otp_fail_label), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                }
            }
        }

        public void onFinish() {
            // The fragment may be detached by the time the countdown ends. The label is only
            // rebuilt while it is still added.
            if (getActivity() != null && isAdded()) {
                SpannableString requestNewOtpString;
                ClickableSpan requestNewOtp = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The countdown restarts as soon as the link is tapped, before the new
                        // code is requested, so the label goes back to showing seconds.
                        otpCountDownTimer.start();
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(com.lannotix.mobile.R.string.msgRequestNewCodeSent), Toast.LENGTH_SHORT).show();
                        }
                        GTMHolder.pushEvent(GlobalApplication.getAppContext(), sharedPreferences, "otp_request",
                                "signup", "tap", "Request a New OTP");

                        // The resend goes out only if the connection check succeeds. Any other
                        // result leaves the restarted countdown as the only visible change.
                        ConnectionHolder.checkConnection(sharedPreferences, connectionResult -> {
                            if (connectionResult == ConnectionHolder.ConnResult.SUCCESS) {
                                ConnectionHolder.requestOtp(getActivity(), sharedPreferences, signUpModel, (connResult, o) -> {
                                    if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
                                        String response = (String) o;
                                        Gson gson = new GsonBuilder().create();
                                        OtpResponseModel otpResponseModel = gson.fromJson(response, OtpResponseModel.class);
                                        // A positive secondsLeft means the server refused to send
                                        // another code for now. The rate-limit fragment takes over
                                        // the content frame with that count, and otherwise the
                                        // countdown is started again.
                                        if (otpResponseModel.getSecondsLeft() > 0) {
                                            OtpRateLimitFragment fragment = new OtpRateLimitFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("secondsLeft", otpResponseModel.getSecondsLeft());
                                            fragment.setArguments(bundle);
                                            AppUtils.replaceFragment(com.lannotix.mobile.R.id.frame_content_layout, getFragmentManager(), fragment);
                                        } else {
                                            otpCountDownTimer.start();
                                        }
                                    }
                                });
                            }
                        });
                        // Clears any partly typed code at once, without waiting for the resend
                        // result.
                        otpInput.setText("");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // linkColor is set before super.updateDrawState because ClickableSpan
                        // copies linkColor into the paint color there. The underline it turns on
                        // is switched off afterwards.
                        int primaryColor = ContextCompat.getColor(getContext(), R.color.primaryColor);
                        ds.linkColor = primaryColor;
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                requestNewOtpString = new SpannableString(getString(com.lannotix.mobile.R.string.text_otp_resend_label));
                // The link covers characters 21 to 38 of the resend resource text. Those offsets
                // must match the wording in every translation, and a text shorter than 39
                // characters makes setSpan throw.
                requestNewOtpString.setSpan(requestNewOtp, 21, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                otpFailLabel.setText(requestNewOtpString);
                otpFailLabel.setHighlightColor(Color.TRANSPARENT);
                // LinkMovementMethod is needed for the ClickableSpan to receive taps. The
                // transparent highlight hides the tap background.
                otpFailLabel.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    };

    public SignupOtpFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View sf = inflater.inflate(com.lannotix.mobile.R.layout.fragment_otp, container, false);
        // Used by the session refresh, the SolleBex results and navigateNext's user id lookup.
        appPreferences = getContext().getSharedPreferences("AIRASIAAPP", 0);



        otpInput = (LinePinField) sf.findViewById(com.lannotix.mobile.R.id.edit_text_otp);
        otpLabel = (TextView) sf.findViewById(com.lannotix.mobile.R.id.text_otp_label);
        otpFailLabel = (TextView) sf.findViewById(com.lannotix.mobile.R.id.text_otp_fail_label);
        otpUpdateNoLabel = (TextView) sf.findViewById(com.lannotix.mobile.R.id.text_otp_update_no_label);
        otpErrorMessage = (TextView) sf.findViewById(com.lannotix.mobile.R.id.txt_otp_error_msg);
        pageNumberView = sf.findViewById(com.lannotix.mobile.R.id.text_page_number);
        backButton = (ImageButton)sf. findViewById(com.lannotix.mobile.R.id.btn_back);
        otpErrorCard = (CardView)sf. findViewById(com.lannotix.mobile.R.id.rl_otp_error);
        closeButton = (ImageView)sf. findViewById(com.lannotix.mobile.R.id.img_close);

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), com.lannotix.mobile.R.anim.shake);

        // Hides the soft keyboard before going back so it does not stay open over the previous
        // step.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.hideKeyboard(getActivity());
                getActivity().onBackPressed();
            }
        });

        sharedPreferences = GlobalApplication.getAppContext().getSharedPreferences("AIRASIAAPP", 0);

        // The saved sign-up model supplies the dial code, number, names, gender, state and date of
        // birth used by every request below.
        signUpModel = AppUtils.getSignUpModel(sharedPreferences);

        String otpPlaceholder = String.format(
                getString(com.lannotix.mobile.R.string.text_otp_placeholder), signUpModel.getDialCode(),
                signUpModel.getMobileNo().replaceFirst("[0-9]{4}", "****"));
        otpLabel.setText(otpPlaceholder);

        // The countdown starts with the view, because the code has already been requested by the
        // time this screen opens.
        otpCountDownTimer.start();

        ClickableSpan updatePhoneNumber = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                GTMHolder.pushEvent(GlobalApplication.getAppContext(), sharedPreferences, "otp_request",
                        "signup", "tap", "Update Your Phone Number");
                // The phone number is edited on the previous screen, so the link goes back and
                // then stops the countdown so it does not keep running for a screen that is gone.
                getActivity().onBackPressed();
                otpCountDownTimer.cancel();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super runs once more after linkColor is set. Only that later call applies the
                // primary color to the text, and the underline is turned off after it.
                super.updateDrawState(ds);
                int primaryColor = ContextCompat.getColor(GlobalApplication.getAppContext(), R.color.primaryColor);
                ds.linkColor = primaryColor;
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        SpannableString updateNoString = new SpannableString(getString(com.lannotix.mobile.R.string.text_otp_update_label));
        // The tap area is characters 3 to 26 of the update-number resource text. The same offset
        // rule as the resend link applies when that text changes.
        updateNoString.setSpan(updatePhoneNumber, 3, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        otpUpdateNoLabel.setText(updateNoString);
        otpUpdateNoLabel.setHighlightColor(Color.TRANSPARENT);
        otpUpdateNoLabel.setMovementMethod(LinkMovementMethod.getInstance());

        otpInput.setOnTextCompleteListener(new LinePinField.OnTextCompleteListener() {
            @Override
            public boolean onTextComplete(String editTextOtp) {
                // Called when every pin slot is filled. submitOtp always returns false, and its
                // result is handed back to the pin field.
                return submitOtp();
            }
        });

        // Shows the step counter "3/3" with only the first character, the current step, in white.
        Spannable word = new SpannableString("3/3");
        word.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pageNumberView.setText(word);
        // The close icon only hides the error card. It does not reset the pin field or the
        // countdown.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideView(otpErrorCard);
            }
        });
        GTMHolder.pushScreenView(GlobalApplication.getAppContext(), "otp_request");
        return sf;

    }



    /**
     * Sends the entered code for verification and drives the rest of signup from the result. The
     * progress dialog is shown first, and each outcome of the callbacks dismisses it again. The
     * fragment arguments must contain SIGN_UP_TYPE, since its value is used directly. The method
     * returns before any result arrives and always gives false.
     */
    private boolean submitOtp() {
        ViewUtils.hideKeyboard(getActivity());
        showProgress();

        // The use-case path applies only when isCbcEnabled is true and the sign-up type is "Social
        // Sign Up", in any letter case. Every other combination goes through
        // ConnectionHolder.verifyOtp.
        if(ConstantHolder.isCbcEnabled() &&
                getArguments().getString(ConstantHolder.SIGN_UP_TYPE).equalsIgnoreCase("Social Sign Up")) {

            if (verifyOtpUseCase == null) {
                verifyOtpUseCase = KoinJavaComponent.get(VerifyOtpUseCase.class);
            }
            if (userInfoRepository == null) {
                userInfoRepository = KoinJavaComponent.get(UserInfoApiRepository.class);
            }

            // The social platform comes from the arguments and is paired with the request, because
            // the use case takes both as one parameter.
            SocialPlatform socialPlatFormIs = getArguments().getParcelable("social_platform");

            VerifyOtpRequest request = new VerifyOtpRequest(
                    signUpModel.getDialCode(),
                    signUpModel.getMobileNo(),
                    otpInput.getText().toString(),
                    signUpModel.getGivenName(),
                    signUpModel.getFamilyName(),
                    signUpModel.getGender(),
                    signUpModel.getState()
            );

            final Pair<SocialPlatform, VerifyOtpRequest> params = new Pair<>(socialPlatFormIs, request);

            verifyOtpUseCase.execute(params, new BaseSingleObserver<VerifyOtpResponseStatus>() {
                @Override
                public final void onSuccess(VerifyOtpResponseStatus status) {
                    // An error model means the code was rejected. The message is chosen from
                    // attemptsLeft: null shows the server text, 0 shows the no-attempts string,
                    // and any other count uses the plural resource. For example, 2 picks the
                    // plural form for 2 and formats it with 2.
                    if (status.getErrorModel() != null) {
                        ViewUtils.showView(otpErrorCard);
                        VerifyOtpErrorModel errorModel = status.getErrorModel();
                        if (errorModel.getAttemptsLeft() == null) {
                            otpErrorMessage.setText(errorModel.getMessage());
                        } else if (errorModel.getAttemptsLeft() == 0) {
                            otpErrorMessage.setText(
                                    getString(com.lannotix.mobile.R.string.otp_error_attempts_left_zero));
                        } else {
                            otpErrorMessage.setText(
                                    getResources().getQuantityString(
                                            com.lannotix.mobile.R.plurals.otp_error,
                                            errorModel.getAttemptsLeft(),
                                            errorModel.getAttemptsLeft()));
                        }
                    } else if (status.getResponse() != null) {
                        VerifyOtpResponse verifyResponse = status.getResponse();
                        // Only the access token, refresh token and user id from the verification
                        // are copied into the LoginResponse that the member-info request needs.
                        LoginResponse loginResponse = new LoginResponse();
                        loginResponse.setAccessToken(verifyResponse.getAccessToken());
                        loginResponse.setRefreshToken(verifyResponse.getRefreshToken());
                        loginResponse.setUserId(verifyResponse.getUserId());

                        ConnectionHolder.getMemberInfo(getActivity(), loginResponse, sharedPreferences,
                                "", "",
                                new ConnectionCallBack.GetObjectCallBack() {
                            @Override
                            public final void onResult(ConnectionHolder.ConnResult connResult, String response, Object data) {
                                // When member info cannot be loaded, the countdown stops and the
                                // dialog closes, and the user stays on this screen with no
                                // message.
                                if (connResult != ConnectionHolder.ConnResult.SUCCESS) {
                                    otpCountDownTimer.cancel();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                        progressDialog = null;
                                    }
                                    return;
                                }
                                AppUtils.onLoginSuccess();
                                MemberInfoModel memberInfoModel = (MemberInfoModel) data;
                                CleverTapHolder.pushUserProfile(GlobalApplication.getAppContext());

                                // Once the session is stored, load the travel documents before updating the profile
                                SSOHelper.refreshSession(
                                        getContext(),
                                        appPreferences, () -> {
                                            if (solleBexRepository == null) {
                                                solleBexRepository = KoinJavaComponent.get(SolleBexApiRepository.class);
                                            }
                                            // Uses the user id that the login stored in
                                            // appPreferences, or an empty string when none is
                                            // stored.
                                            solleBexRepository.fetchSolleBex(appPreferences.getString("user_id", ""))
                                                    .subscribe(doc -> doc.accept(new SolleBexViewState.Visitor() {
                                                        @Override
                                                        public void visitIdle(@NotNull SolleBexViewState.Idle idle) {
                                                            SolleBexResponse solleBexResponse = idle.getSolleBexResponse();

                                                            SharedPreferences.Editor editor = appPreferences.edit();
                                                            // The passport number, expiry date and issue country
                                                            // are written in one editor and applied together.
                                                            editor.putString("USER_PASSPORT", solleBexResponse.getPassportNumber());
                                                            editor.putString("USER_PASSPORT_DATE", solleBexResponse.getExpiryDate());
                                                            editor.putString("USER_PASSPORT_COUNTRY", solleBexResponse.getPassportIssueCountry());
                                                            editor.apply();

                                                            otpCountDownTimer.cancel();
                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                                progressDialog = null;
                                                            }
                                                            updateProfile();
                                                        }
                                                        @Override
                                                        public void visitError() {

                                                            // A failed fetch stores empty strings for the three
                                                            // passport preferences, so values from an earlier
                                                            // session do not remain.
                                                            appPreferences.edit().putString("USER_PASSPORT", "").apply();
                                                            appPreferences.edit().putString("USER_PASSPORT_DATE", "").apply();
                                                            appPreferences.edit().putString("USER_PASSPORT_COUNTRY", "").apply();

                                                            otpCountDownTimer.cancel();
                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                                progressDialog = null;
                                                            }
                                                            updateProfile();
                                                        }

                                                    }), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                        });
                                // This runs as soon as refreshSession returns and does not wait
                                // for the refresh callback above.
                                CleverTapHolder.recordEvent(
                                        getString(com.lannotix.mobile.R.string.sign_up),
                                        CleverTapHolder.getBigMemberIdProps(memberInfoModel.getMemberLoyaltyId()));
                                    }
                        }, userInfoRepository);
                        return;
                    }
                    // Shared cleanup for a rejected code and for a status that has neither error
                    // nor response. The countdown is stopped either way.
                    otpCountDownTimer.cancel();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // Any error from the use case is only logged, with no message on screen. The
                    // countdown stops and the dialog closes.
                    Timber.e(e);
                    otpCountDownTimer.cancel();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            });

        } else {
            ConnectionHolder.checkConnection(sharedPreferences, connectionResult -> {
                if (connectionResult == ConnectionHolder.ConnResult.SUCCESS) {
                    ConnectionHolder.verifyOtp(getActivity(), sharedPreferences, signUpModel, otpInput.getText().toString(),
                            (connResult, data) -> {
                    // On a successful call the dialog is closed and the countdown stopped before
                    // the body is read, whether the code turns out to be valid or not.
                    if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        String response = (String) data;
                        otpCountDownTimer.cancel();

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // A body without a "success" key is treated as a rejected code and
                            // read as OTPVerifyResponseModel. For example, attemptsLeft 2 shakes
                            // the field and says 2 attempts are left, while 0 or less shows the
                            // maximum-attempt message.
                            if (!jsonObj.has("success")) {
                                Gson gson = new GsonBuilder().create();
                                OTPVerifyResponseModel otpVerifyResponseModel = gson.fromJson(response, OTPVerifyResponseModel.class);

                                if (otpVerifyResponseModel.getAttemptsLeft() > 0) {
                                    otpInput.startAnimation(shakeAnimation);
                                    ViewUtils.showView(otpErrorCard);
                                    otpErrorMessage.setText(String.format("%s\n%s",
                                            getString(com.lannotix.mobile.R.string.sorry_the_code_is_invalid),
                                            "You have "+otpVerifyResponseModel.getAttemptsLeft()+" attempts left."));

                                } else {
                                    ViewUtils.showView(otpErrorCard);
                                    otpErrorMessage.setText(getString(com.lannotix.mobile.R.string.maximum_attempt_error));
                                }
                            } else {
                                LogHelper.debug("Response " + response);
                                // After a valid code only the plain "Sign Up" type registers a new
                                // user here. Every other type goes straight to updateProfile.
                                if(getArguments().getString(ConstantHolder.SIGN_UP_TYPE).equalsIgnoreCase("Sign Up")) {
                                    // A new dialog can be shown here because the one from
                                    // submitOtp was dismissed and nulled above.
                                    showProgress();
                                    ConnectionHolder.checkConnection(sharedPreferences, signupConnection -> {
                                        if (signupConnection == ConnectionHolder.ConnResult.SUCCESS) {
                                            ConnectionHolder.signUpUser(getActivity(), sharedPreferences, signUpModel,
                                                    (signupResult, o) -> {
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                    progressDialog = null;
                                                }
                                                if (signupResult == ConnectionHolder.ConnResult.SUCCESS) {
                                                    if (o != null) {
                                                        // This local holds the model returned by
                                                        // registration and hides the field, which keeps the
                                                        // model loaded when the view was created. The
                                                        // returned model is what gets saved.
                                                        SignUpModel signUpModel = (SignUpModel) o;
                                                        AppUtils.saveSignUpModel(sharedPreferences, signUpModel);
                                                        String id = signUpModel.getId();
                                                        // Copy the recorded face video to a file named after the new user id
                                                        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                                                "MyCameraApp");
                                                        // A directory that cannot be created is only logged.
                                                        // The exists check below then finds no video, and
                                                        // videoPath stays unset.
                                                        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                                                            Log.d("MyCameraApp", "failed to create directory");
                                                        }
                                                        recordedVideoFile = new File(mediaStorageDir.getPath() + File.separator + "AAFaceUserID.mp4");
                                                        if (recordedVideoFile.exists()) {
                                                            String fileName = id + ".mp4";
                                                            File renamedFile = new File(mediaStorageDir.getPath() + File.separator + fileName);
                                                            // The face video is copied byte by byte into a file
                                                            // named after the new id, and the source file is
                                                            // kept. videoPath is set only when the whole copy
                                                            // finishes, so a failed copy leaves navigateNext
                                                            // skipping the face screen.
                                                            try (InputStream in = new FileInputStream(recordedVideoFile);
                                                                 OutputStream out = new FileOutputStream(renamedFile)) {
                                                                byte[] buffer = new byte[1024];
                                                                int read;
                                                                // read returns -1 at the end of the file, which ends
                                                                // the loop. Each chunk writes only the bytes
                                                                // actually read.
                                                                while ((read = in.read(buffer)) > 0) {
                                                                    out.write(buffer, 0, read);
                                                                }
                                                                LogHelper.debug("New file: " + renamedFile);
                                                                videoPath = renamedFile.getPath();
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                        // Navigation runs whether or not a video was found
                                                        // or copied. navigateNext chooses the next screen
                                                        // from videoPath.
                                                        navigateNext();
                                                    }
                                                } else {
                                                    // A failed registration shows the error only when
                                                    // the result is a String. The host activity must be
                                                    // NewSignupActivity for this cast.
                                                    if (o instanceof String)
                                                        ((NewSignupActivity) getActivity())
                                                                .showErrorMessage((String) o);
                                                }
                                            });
                                        } else if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                            progressDialog = null;
                                        }
                                    });
                                    LogHelper.debug("Signup model: "+signUpModel);
                                }else{
                                    updateProfile();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed verification call stops the countdown and closes the dialog,
                        // with no error card.
                        otpCountDownTimer.cancel();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                            });
                } else {
                    // When the connection check fails, the verify request is never sent; the
                    // progress dialog is dismissed and the error card is shown.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    ViewUtils.showView(otpErrorCard);
                    // The two resource strings are joined with no separator between them.
                    otpErrorMessage.setText(String.format("%s%s", getString(R.string.invalid_otp_msg),
                            getString(2131887083)));
                }
            });
        }
        // Always false, since every result arrives later in the callbacks above.
        return false;
    }

    /**
     * Sends the date of birth, gender and given and family names from the saved sign-up model as a
     * profile update, then moves on. The host activity must be NewSignupActivity, because errors
     * are shown through it.
     */
    private void updateProfile() {
        showProgress();
        ConnectionHolder.checkConnection(sharedPreferences, connResult -> {
            if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
                // The date of birth is reformatted by StringUtils.formatDate before it is sent.
                // The other fields are copied unchanged.
                String dob = StringUtils.formatDate(signUpModel.getDob());
                String gender = signUpModel.getGender();
                Context context = getActivity();
                boolean isSocialSignUp = false;
                SharedPreferences preferences = context.getSharedPreferences("AIRASIAAPP", 0);
                SignUpModel model = new SignUpModel();
                model.setDob(dob);
                model.setGender(gender);
                model.setGivenName(signUpModel.getGivenName());
                model.setFamilyName(signUpModel.getFamilyName());
                Bundle arguments = getArguments();
                // A missing sign-up type counts as "Sign Up", so the update is treated as social
                // only with isCbcEnabled and an explicit "Social Sign Up" type.
                if (arguments != null && ConstantHolder.isCbcEnabled()
                        && arguments.getString(ConstantHolder.SIGN_UP_TYPE, "Sign Up").equalsIgnoreCase("Social Sign Up")) {
                    isSocialSignUp = true;
                }
                // The flag is stored before the request so later screens can read how this member
                // signed up.
                preferences.edit().putBoolean("isSocialSignUp", isSocialSignUp).apply();
                ConnectionHolder.updateMemberProfile(getContext(), preferences, model, isSocialSignUp,
                        new ConnectionCallBack.GetObjectCallBack() {
                            @Override
                            public final void onResult(ConnectionHolder.ConnResult result, String response, Object data) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                if (result == ConnectionHolder.ConnResult.SUCCESS) {
                                    SignUpModel savedModel = (SignUpModel) data;
                                    // The model returned by the server replaces the stored sign-up
                                    // model before navigation.
                                    AppUtils.saveSignUpModel(preferences, savedModel);
                                    navigateNext();
                                    return;
                                }
                                Bundle bundle = getArguments();
                                // A social sign-up continues to the next screen even when the
                                // profile update fails, and no error is shown.
                                if (bundle != null && ConstantHolder.isCbcEnabled()
                                        && bundle.getString(ConstantHolder.SIGN_UP_TYPE, "Sign Up").equalsIgnoreCase("Social Sign Up")) {
                                    navigateNext();
                                    return;
                                }
                                if (data instanceof String) {
                                    ((NewSignupActivity) getActivity()).showErrorMessage((String) data);
                                }
                            }
                        });
                return;
            }
            // When the connection check fails, the dialog closes and a fixed no-connection message
            // is shown instead of calling the server.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            ((NewSignupActivity) getActivity()).showErrorMessage("No internet connection was found. Please check your Internet settings.");
        });
    }

    /**
     * Chooses the screen after a successful signup. With no arguments nothing happens. When faces
     * were not skipped and a video was copied, the face progress activity opens with the video.
     * Otherwise plain "Sign Up" shows the activation fragment, and every other type opens the main
     * screen and finishes this activity.
     */
    final void navigateNext() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the presence of the "isFacesSkipped" key matters here, not its value.
            if(!bundle.containsKey("isFacesSkipped") && !TextUtils.isEmpty(videoPath)){

                Bundle bundleLocal = getArguments();
                String signUpType = bundleLocal.getString(ConstantHolder.SIGN_UP_TYPE, "Sign Up");

                SharedPreferences appPreferences = getActivity().getSharedPreferences("AIRASIAAPP", 0);
                String userId = appPreferences.getString("user_id", "");

                Intent videoActivity = new Intent(getContext(), FacesProgressUpdateActivity.class);
                videoActivity.putExtra(ConstantHolder.SIGN_UP_TYPE, signUpType);
                videoActivity.putExtra(ConstantHolder.VIDEO_PATH, videoPath);
                videoActivity.putExtra(ConstantHolder.EXTRA_SIGNUP_DATA, bundleLocal.getString(ConstantHolder.EXTRA_SIGNUP_DATA,""));
                // The video name comes from the user id in preferences, while the copied file was
                // named from the id in the registration result.
                videoActivity.putExtra("VIDEO_NAME", userId + ".mp4");
                videoActivity.putExtra("IS_FROM_RETAKE_VIDEO", false);
                videoActivity.putExtra("FACES_STATUS", 10);
                videoActivity.putExtra("comingFrom", ConstantHolder.COMING_FROM_SIGNUP);
                startActivity(videoActivity);


            }else{
                if (bundle.getString(ConstantHolder.SIGN_UP_TYPE, "Sign Up").equalsIgnoreCase("Sign Up")) {
                    FragmentManager fragmentManager = getFragmentManager();
                    AppUtils.replaceFragment(com.lannotix.mobile.R.id.frame_content_layout, fragmentManager, new SignupActivationFragment());
                } else {
                    Intent mainIntent = new Intent(getContext(), MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP, followed by finish, stops the signup activity from
                    // staying in the back stack under the main screen.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                    getActivity().finish();
                }
            }
        }
    }


    /**
     * Creates a dialog only when none is tracked and the activity is not finishing. A call while a
     * dialog is already showing does nothing, so one dialog at a time is kept.
     */
    final void showProgress() {
        if ((progressDialog == null) && !getActivity().isFinishing()) {
            progressDialog = new MyCustomProgress(getContext(), false);
            progressDialog.show();
        }
    }

}
