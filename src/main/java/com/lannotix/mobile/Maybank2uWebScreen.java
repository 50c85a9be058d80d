/*
 * Hosts a bank payment page in a WebView and reports the outcome to the caller with RESULT_OK and
 * a "returnKey" extra of "c" or "i". The URL is read from the same extra key that createIntent
 * writes, using displayTools after prepareDisplay. When a page finishes, a URL with the thank-you
 * marker sets "c" and a session or error logout marker sets "i", and either one starts an 8 s
 * timer that closes the screen. A load error shows an alert whose OK button chooses the result
 * from the failing URL and finishes. Back chooses the result from the last finished URL. A
 * background thread sends a message every 500 ms that adds to the spinner dialog's progress.
 */
package com.lannotix.mobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.webviewDisplayTools;

@SuppressLint("SetJavaScriptEnabled")
public class Maybank2uWebScreen extends Activity {

	/**
	 * Shared by the web client callbacks and the timer.
	 */
	private WebView webView;
	private ImageView imageView;
	private ProgressDialog progressDialog;
	/**
	 * Only logged after the connectivity check in onCreate.
	 */
	private static boolean networkConnected;
	/**
	 * currentUrl is static, so its value outlives this activity instance. Back reads it to choose
	 * the result.
	 */
	private static String currentUrl; 
	private LinearLayout webContainer;
	/**
	 * Mirrors the last returnKey value set; it is only read for logging.
	 */
	private static char returnStatus;
	
	/**
	 * Progress added per message. With the 500 ms sleep, a dialog maximum of 100 would be reached
	 * after five messages, about 2.5 s.
	 */
	private static int progressStep = 20;
	private static String errorUrl = "";
	
	private int pollCount =0;
	/**
	 * volatile because onDestroy writes it on the main thread while the progress thread reads it
	 * in its loop condition.
	 */
	private volatile boolean destroyed;
	
	webviewDisplayTools displayTools = new webviewDisplayTools();

	/**
	 * Runs for 8000 ms with 1000 ms ticks. onTick does nothing, so the timer only closes the
	 * screen 8 s after it is started.
	 */
	MyCount timer = new MyCount(8000, 1000);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maybank2u_webview);

		String url = getIntent().getStringExtra("");
		// One dialog instance is created here and reused by every onReceivedError call.
		final AlertDialog alertDialog = new AlertDialog.Builder( this).create();
		
		// PROGRESS DIALOG
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		
		// The loop stops when progress reaches the dialog's maximum or the activity is destroyed.
		// Updates go through progressHandler because the dialog is touched only on the thread that
		// created the handler.
		new Thread(new Runnable() {
			public void run() {

				
				try {
					while (!destroyed && progressDialog.getProgress() < progressDialog.getMax())
					{
						Thread.sleep(500);
						progressHandler.sendMessage(progressHandler.obtainMessage());
					}
				}
				catch (InterruptedException e)
				{
					LogHelper.debug("Exception dialog");
				}
			}
		}).start();

		// check the NETWORK CONNECTION STATE !!!!!
		networkConnected = this.isNetworkAvailable();
		LogHelper.debug("THE NETWORK CONNECTION:  " + networkConnected);
		
		//Initialize the webview
		webContainer = findViewById(R.id.m2u_webContainer);
		imageView = findViewById(R.id.imageView1);
		webView = findViewById(R.id.m2u_webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogHelper.debug("[webview] start " + url);

				// The dialog is shown again at each page start and dismissed when the page
				// finishes.
				if (progressDialog != null)
					progressDialog.show();
			}

			public void onPageFinished(WebView view, String url) {
				if (progressDialog != null)
					progressDialog.dismiss();

				currentUrl = url ;

				if (currentUrl.contains("m2uThankYou.do"))
				{
					returnStatus = 'c';
					Intent intent = new Intent();
					intent.putExtra("returnKey", "c");
					Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
					timer.start();
				}
				
				// To determine the user session has expired --> means the process has ended --> timer is engaged
				if (currentUrl.contains("mbbSessionHandler.html") || currentUrl.contains("mtpsSessionHandlerDPE.html")||
						currentUrl.contains("ErrorLogout.do") || currentUrl.contains("m2uFwdErrorLogout.do"))
				{
					// Any of these session-end or logout markers counts as incomplete.
					returnStatus = 'i';
					Intent intent = new Intent();
					intent.putExtra("returnKey", "i");
					Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
					timer.start();

				}
				
				webView.requestFocus(View.FOCUS_DOWN);
				// The listener is set again on every finished page. It takes focus on down and up
				// events and returns false, so the WebView still gets the event.
				webView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
							if (!v.hasFocus()) {
								v.requestFocus();
							}
							break;
						} // end switch
						return false;
					} // end onTouch
				}); // end setting webview on touch

				webContainer.setVisibility(View.VISIBLE);
				webView.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.VISIBLE);
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Handle the error

				errorUrl = failingUrl;
				// Nothing in this class adds the WebView back, so after an error the page cannot
				// be shown again in this instance.
				webContainer.removeView(webView);
				webContainer.setVisibility(View.INVISIBLE);

				alertDialog.setTitle("Error");
				alertDialog.setCancelable(false);
				alertDialog.setMessage(description);
				alertDialog.setButton("OK",new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) 
					{
						// A failure on the thank-you page still counts as completed.
						if (errorUrl.contains("m2uThankYou.do")) 
						{
							returnStatus = 'c';
							Intent intent = new Intent();
							intent.putExtra("returnKey", "c");
							Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
						} 
						else
						{
							returnStatus = 'i';
							Intent intent = new Intent();
							intent.putExtra("returnKey", "i");
							Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
						}
						dialog.dismiss();
						finish();
					}
				}); 
				alertDialog.show();
			}

			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
			{
				ConstantHelper.handleSslError(view, handler, error);
			}
		});

		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogHelper.debug("KEYCODE_BACK" + keyCode);

			// The TAC-confirmed and thank-you markers count as completed. Any other URL, or none
			// yet, gives "i".
			if (currentUrl != null && (currentUrl.contains("m2uTicketsPaymentTACConfirmed.do") || currentUrl.contains("m2uThankYou.do"))) 
			{
				returnStatus = 'c';
				Intent intent = new Intent();
				intent.putExtra("returnKey", "c");
				Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
			}
			else
			{
				returnStatus = 'i';
				
				Intent intent = new Intent();
				intent.putExtra("returnKey", "i");
				Maybank2uWebScreen.this.setResult(RESULT_OK, intent);
			}
			LogHelper.debug("THE RETURN STATUS:---- " + returnStatus);
			
			finish();
		}
		// The key event is still passed to super after finish, and its return value is used.
		return super.onKeyDown(keyCode, event);
	}

	// Determine the network Connection State !!!! True - connected --> False - not connected
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
		= (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Reports true whenever there is an active network, without checking isConnected().
		return activeNetworkInfo != null;
	}
	
	// Closes the screen once the countdown has run out
	public class MyCount extends CountDownTimer
	{
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        	// Closes the screen whichever marker started the timer. The result was already set
        	// when it was started.
        	timer.cancel();
        	finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
	
	// Handle the progress dialog process
	Handler progressHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Runs on the thread that created this handler, so the progress thread never touches
			// the dialog itself.
			progressDialog.incrementProgressBy(progressStep);
		}
	};

	// Passes the booking details on to the display tools
	public void prepareDisplay(String lastName, String locator, boolean isPayment, float total, boolean isReturn, String from, boolean modifyFlightAvailable, String website, String bookingCurrency)
	{
		// prepareDisplay and createIntent both use this instance's displayTools, so call them on
		// the same instance.
		displayTools.setDisplayInfo(lastName, locator, isPayment, total,isReturn, from, modifyFlightAvailable, website, bookingCurrency);
	}
	
	public Intent createIntent(Context context)
	{
		Intent intent = new Intent(context, Maybank2uWebScreen.class);
		// The key must match the one onCreate reads with getStringExtra.
		intent.putExtra("", displayTools.getUrl());
		
		return intent;
	}
}
