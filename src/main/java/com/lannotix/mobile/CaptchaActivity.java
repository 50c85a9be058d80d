/*
 * Shows a captcha image and sends the user's answer for verification. onCreate records whether the
 * flow came from MMB, then fetchCaptchaImage downloads the image bytes and decodes them into the
 * image view. submitCaptcha sends the typed answer through ConnectionHolder.requestCaptcha.
 * Success or expiry finish the activity with a result bundle; any other outcome loads a new image,
 * clears the answer and shows the error.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.apache.http.Header;

public class CaptchaActivity extends CustomActivity {
	DisplayImageOptions imageOptions;
	SharedPreferences preferences;
	boolean fromMmb = false;
	AQuery query;
	/**
	 * Set while a verification request is in flight, so repeated taps are ignored; it is cleared
	 * in the response callback before the result is examined.
	 */
	boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_captcha);
		Bundle ext = getIntent().getExtras();
		query = new AQuery(this);
		preferences = getSharedPreferences("AIRASIAAPP",
				0);

		if (ext != null) {

			fromMmb = ext.getBoolean("isMMB", false);

		}

		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).build();

		setupWindow();
		setupHeader();
		setHeaderTitle(getString(R.string.captcha_title));
		setupCaptchaInput();
		loadCaptchaImage();
	}

	private void setupCaptchaInput() {
		query.id(R.id.captchaFormAnswerLabelEdit).getEditText()
				.setImeOptions(EditorInfo.IME_ACTION_DONE);

	}

	private void loadCaptchaImage() {

		fetchCaptchaImage(this, query.id(R.id.captchaFormGraphicImage).getImageView());

	}

	private RequestParams buildRequestParams() {
		RequestParams params = new RequestParams();
		// Every image request sends requestType 1.
		params.put("requestType", 1);
		return params;
	}

	public void submitCaptcha(View view) {
		if (submitting) {
			return;
		}
		submitting = true;
		showLoading();
		String captchaAnswer = query.id(R.id.captchaFormAnswerLabelEdit).getText()
				.toString();
		LogHelper.debug("[Captcha] Answer = " + captchaAnswer);
		ConnectionHolder.requestCaptcha(this, preferences,
				ConnectionHolder.CAPTCHA_TYPE.VERIFY_CAPTCHA, captchaAnswer,
				new ConnectionCallBack.GetObjectCallBack() {

					@Override
					public void onResult(ConnectionHolder.ConnResult result, String message,
							Object extraData) {
						hideLoading();
						submitting = false;
						if (result == ConnectionHolder.ConnResult.SUCCESS) {
							// Both branches return RESULT_OK; the caller tells them apart by
							// "captchaStatus", which is true on success and false on expiry.
							finishWithResult(true, message);
						} else if (result == ConnectionHolder.ConnResult.EXPIRED) {
							finishWithResult(false, message);
						} else {

							// Any other result fetches a fresh image and clears the answer before
							// showing the error.
							loadCaptchaImage();
							query.id(R.id.captchaFormAnswerLabelEdit).text("");
							showErrorDialog(message);
						}
					}
				});

	}

	private void finishWithResult(boolean status, String message) {
		// The launching intent is reused as the result, so its existing extras go back along with
		// the three values added here.
		Intent returnIntent = getIntent();
		Bundle data = new Bundle();
		data.putBoolean("captchaStatus", status);
		data.putString("errorMessage", message);
		data.putBoolean("isMMB", fromMmb);
		returnIntent.putExtras(data);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	public void fetchCaptchaImage(final Context ctx, final ImageView imageView) {
		AcmeResponseHandler responseHandler = new AcmeResponseHandler(ctx) {
			@Override
			public void onStart() {
				showLoading();
				// Resource 0 clears the previous image while the new one loads.
				imageView.setImageResource(0);
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				try {
					// Decoding errors, including a null body, are caught and printed.
					Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
					imageView.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
				// A failed load is logged and reported to the user; loading is still hidden in
				// onFinish.
				LogHelper.debug("result " + statusCode + ":" + e.toString());
				showErrorDialog(e.getLocalizedMessage());
			}

			@Override
			public void onFinish() {
				super.onFinish();
				hideLoading();
			}
		};
		// Request id 701 is sent with the params above and the stored booking session.
		CustomHttpClient.sendRequest(ctx, 701, buildRequestParams(), ConnectionHolder.getBookingSession(preferences), responseHandler);
	}
}
