/*
 * Chooses the first sign-up screen from launch extras. The sign-up type extra picks the activation
 * step, a return to MainActivity for social sign-up, or the plain sign-up form. Without that
 * extra, a launch from LoginActivity opens the detail form preset for social sign-up, and any
 * other launch opens the sign-up form. Back presses are then handled according to the fragment
 * currently in the content frame.
 */
package com.lannotix.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lannotix.fragment.OtpRateLimitFragment;
import com.lannotix.fragment.SignUpFragment;
import com.lannotix.fragment.SignupActivationFragment;
import com.lannotix.fragment.SignupDetailFragment;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.util.AppUtils;

public class NewSignupActivity extends CustomActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_signup_activity);

		// The sign-up type extra takes precedence, and COMING_FROM is only consulted when that
		// extra is absent.
		if (getIntent().hasExtra(ConstantHolder.SIGN_UP_TYPE)) {
			Fragment signUpFragment;
			String screenType = getIntent().getStringExtra(ConstantHolder.SIGN_UP_TYPE);
			switch (screenType) {
				case "Sign Up":
				case "Sign Up Retake":
					signUpFragment = new SignupActivationFragment();
					getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_layout, signUpFragment).commit();
					break;
				case "Social Sign Up Retake":
				case "Social Sign Up":
					// Social sign-up types do not stay here: with CLEAR_TOP, an existing
					// MainActivity in the task is brought forward and the activities above it are
					// closed.
					Intent i = new Intent(NewSignupActivity.this, MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					break;
				default:
					signUpFragment = new SignUpFragment();
					getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_layout, signUpFragment).commit();
					break;
			}
		} else {
			if (getIntent().hasExtra("COMING_FROM")) {
				// Compared with the fully qualified class name of LoginActivity, so the caller
				// must put exactly that string in the extra.
				if (getIntent().getStringExtra("COMING_FROM").equals(LoginActivity.class.getName())) {
					Bundle bundle = new Bundle();
					bundle.putString(ConstantHolder.SIGN_UP_TYPE, "Social Sign Up");
					// These arguments mark the detail form as social sign-up with the faces step
					// skipped, and they are handed to the fragment before it is shown.
					bundle.putBoolean("isFacesSkipped",true);
					SignupDetailFragment detailFragment = new SignupDetailFragment();
					detailFragment.setArguments(bundle);
					getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_layout, detailFragment).commit();
				} else {
					SignUpFragment signupFragment = new SignUpFragment();
					getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_layout, signupFragment).commit();
				}
			} else {
				SignUpFragment signupFragment = new SignUpFragment();
				getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_layout, signupFragment).commit();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving the activation step returns to MainActivity. The rate-limit screen swaps back to
		// a new sign-up form instead of popping. The sign-up form closes the activity, and any
		// other fragment gets the default back handling.
		if (getSupportFragmentManager().findFragmentById(R.id.frame_content_layout) instanceof SignupActivationFragment) {
			Intent i = new Intent(NewSignupActivity.this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		} else if (getSupportFragmentManager().findFragmentById(R.id.frame_content_layout) instanceof OtpRateLimitFragment) {
			SignUpFragment signUpFragment = new SignUpFragment();
			AppUtils.replaceFragment(R.id.frame_content_layout, getSupportFragmentManager(), signUpFragment);
		} else if (getSupportFragmentManager()
				.findFragmentById(R.id.frame_content_layout) instanceof SignUpFragment) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
