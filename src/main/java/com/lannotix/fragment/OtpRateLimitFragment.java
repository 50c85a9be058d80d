/*
 * Shows how long to wait before trying again, using the seconds passed in the "secondsLeft"
 * argument. The back button replaces the content with a new SignUpFragment. An "otp_error" event
 * is sent through GTMHolder each time the view is built.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.util.AppUtils;

public class OtpRateLimitFragment extends Fragment {
    ImageButton backButton;
    AppCompatTextView tryAgainText;
    int secondsLeft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(2131558616, container, false);
        backButton = rootView.findViewById(R.id.btn_back);

        tryAgainText = rootView.findViewById(R.id.tvTryAgain);
        // getArguments() must not be null here. If the key is absent, Bundle.getInt returns 0,
        // which takes the else branch.
        secondsLeft = getArguments().getInt("secondsLeft");
        // Integer division truncates, so the first format is used only from 7200 seconds on. For
        // example, 9000 gives 2, while 5400 gives 1 and falls to the second format with a fixed 1.
        if (secondsLeft / 3600 > 1) {
            tryAgainText.setText(String.format(getString(2131888451), Math.round(secondsLeft / 3600)));

        } else {
            tryAgainText.setText(String.format(getString(2131888452), 1));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpFragment signUpFragment = new SignUpFragment ();
                AppUtils.replaceFragment(R.id.frame_content_layout, getFragmentManager(), signUpFragment);
            }
        });


        GTMHolder.trackEvent(GlobalApplication.getAppContext(), "otp_error");

        return rootView;
    }

}
