/*
 * Shows the account activation screen after signup: it reads the saved signup model from shared
 * preferences, shows its email and stores the encrypted email and password back under fixed keys.
 * A one-minute CountDownTimer updates a notice every second and then turns part of it into a link
 * that requests another activation email through the SSOViewModel and restarts the countdown. The
 * main button cancels the timer and navigates to login, first opening the mail provider's inbox in
 * a WebViewActivity when the email qualifies. onCreateView must run before the timer fires or a
 * click arrives, because it assigns viewModel, signupModel and notReceivedText, which both use.
 */
package com.lannotix.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;
import com.lannotix.mobile.R;
import com.lannotix.sso.SSOViewModel;
import com.lannotix.sso.otp.data.verifyOtp.model.EmailVerifyOtpRequestKt;
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest;
import com.lannotix.ui.webview.WebViewActivity;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.StringUtils;

import org.koin.java.KoinJavaComponent;

public class SignupActivationFragment extends Fragment implements View.OnClickListener {

    public SSOViewModel viewModel;


    public SignUpModelRequest signupModel;

    public TextView notReceivedText;


    public Button signupButton;
    public SharedPreferences preferences;
    /**
     * Both collaborators come from Koin when the fragment is constructed, so they must be
     * registered before the fragment is created.
     */
    public final AnalyticsWrapper analytics = KoinJavaComponent.get(AnalyticsWrapper.class);
    public final IPreferenceHelper preferenceHelper = KoinJavaComponent.get(IPreferenceHelper.class);


    /**
     * This count down timer shows the seconds left before another activation email can be requested.
     * On completion it offers a link to request another email.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(59 * 1000, 1000) {

        // Belongs to the anonymous timer, so onTick and the link's click handler share it.
        int secondsRemaining = 59;

        public void onTick(long millisUntilFinished) {
            // The timer can outlive the fragment's attachment, and getString needs an attached
            // context, so ticks after detaching are dropped.
            if (getActivity() != null && isAdded()) {
                // Shows then decrements, so the first tick shows 59; the check stops the count at
                // 0 so it never goes negative if extra ticks arrive.
                if (secondsRemaining >= 0) {
                    notReceivedText.setText(Html.fromHtml(getString(R.string.mail_not_recieved_instruction, secondsRemaining)));
                    secondsRemaining--;
                }
            }
        }

        public void onFinish() {
            if (getActivity() != null && isAdded()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // linkColor is set before super because ClickableSpan.updateDrawState
                        // paints the text in linkColor.
                        ds.linkColor = ContextCompat.getColor(getContext(), R.color.primaryColor);
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        super.updateDrawState(ds);
                        // Comes after super, which turns underlining on, so the link draws without
                        // an underline.
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // Without this reset the restarted timer would keep showing the last count
                        // it reached instead of starting again from 59.
                        secondsRemaining = 59;  // Reset the timer
                        countDownTimer.start();

                        if (isAdded()) {
                            Toast.makeText(getActivity(), "Email has been sent. Please check your mail box.", Toast.LENGTH_SHORT).show();
                        }
                        analytics.trackSignUpTap("SignUp_Submit", "Request Another Email");

                        // signupModel is the model read in onCreateView; this sends the activation
                        // email again for its address.
                        viewModel.callActivationEmailService(signupModel.getEmail());
                    }
                };
                String linkText = getString(R.string.mail_not_recieved_instruction_without_countdown);
                // The span below covers characters 59 to 80, so this string must be at least 80
                // characters long or setSpan throws.
                SpannableString ss = new SpannableString(linkText);
                // span with the range where you want the span (clickable text)
                ss.setSpan(clickableSpan, 59, 80, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                notReceivedText.setText(ss);
                notReceivedText.setHighlightColor(Color.TRANSPARENT);
                // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent
                // highlight above hides the tap highlight.
                notReceivedText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_signup) {
            // Cancelling stops later ticks from writing to the notice once the user leaves the
            // screen.
            countDownTimer.cancel();
            // Both branches navigate to login with the same arguments; the only difference is that
            // a qualifying email first opens its inbox in the web view.
            if (!EmailVerifyOtpRequestKt.isEmailOPenedInIAB(signupModel.getEmail())) {
                NavHostFragment.findNavController(SignupActivationFragment.this).navigate(SignupActivationFragmentDirections.Companion.actionSignupActivationFragmentToLoginFragment(false, true,
                        null, null, false, false, false, 0));
            } else {
                String url = EmailVerifyOtpRequestKt.getEmailURL(signupModel.getEmail());
                WebViewActivity.Companion.open(getActivity(), url, StringUtils.toTitleCase(EmailVerifyOtpRequestKt.getEmailName(this.signupModel.getEmail())), null, false, null, null, false);
                /*Redirect to login*/
                NavHostFragment.findNavController(SignupActivationFragment.this).navigate(SignupActivationFragmentDirections.Companion.actionSignupActivationFragmentToLoginFragment(false, true,
                        null, null, false, false, false, 0));
            }

            analytics.trackSignUpTap("SignUp_Submit", "login button");
        } else if (v.getId() == R.id.btn_close) {
            // Closing differs from the login button only in passing false as the second navigation
            // argument.
            NavHostFragment.findNavController(SignupActivationFragment.this).navigate(SignupActivationFragmentDirections.Companion.actionSignupActivationFragmentToLoginFragment(false, false,
                    null, null, false, false, false, 0));
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View activationView = inflater.inflate(R.layout.fragment_activate_account, container, false);

        analytics.trackScreenEvent("SignUp_Submit", null);
        analytics.trackSignUpActivateAccount();

        // Must be read before fetchSignupModel below, which loads the signup model from these
        // preferences.
        preferences = preferenceHelper.getSharedPreference();
        viewModel = new ViewModelProvider(this).get(SSOViewModel.class);

        /**
         * Find views
         */

        activationView.findViewById(R.id.button_signup).setOnClickListener(this);
        final TextView emailText = activationView.findViewById(R.id.text_email);
        signupButton = activationView.findViewById(R.id.button_signup);
        ImageView closeButton = activationView.findViewById(R.id.btn_close);

        /**
         * Populate views with new data
         */
        signupModel = AppUtils.INSTANCE.fetchSignupModel(preferences);
        emailText.setText(signupModel.getEmail());
        // Mirrors the check in onClick, so the label announces the inbox exactly when tapping
        // opens it.
        signupButton.setText(EmailVerifyOtpRequestKt.isEmailOPenedInIAB(signupModel.getEmail()) ? "Go to " + EmailVerifyOtpRequestKt.getEmailName(signupModel.getEmail()) + " inbox" : getString(R.string.login));
        closeButton.setOnClickListener(this);


        // The timer's ticks write to this view, so it is looked up before the timer starts.
        notReceivedText = activationView.findViewById(R.id.text_activation_mail_not_received_instruction);


        //Start Count down timer
        countDownTimer.start();
        /**
         * Cache user name and password from signup model
         */
        if (!TextUtils.isEmpty(signupModel.getEmail())) {
            // commit writes synchronously; an empty or null email is skipped so nothing is stored
            // for it.
            preferences.edit().putString("USER_NAME",
                    ConstantHelper.encrypt(signupModel.getEmail())).commit();
        }

        // Same rule as the email: an empty password leaves any earlier USER_PASSWORD value
        // untouched.
        if (!TextUtils.isEmpty(signupModel.getPassword())) {
            preferences.edit().putString("USER_PASSWORD",
                    ConstantHelper.encrypt(signupModel.getPassword())).commit();
        }


        return activationView;
    }


}
