/*
 * Shows web content in a WebView, choosing from the intent extras between loading a URL, showing a
 * PDF through an online document viewer, or rendering the url extra itself as HTML. onCreate reads
 * the extras, turns on JavaScript and DOM storage, decodes the URL unless it is a web itinerary,
 * and starts the load. CustomWebChromeClient drives the progress bar. webClient keeps link taps
 * inside the view, hands .mp4 links to an external player when allowed, and shows or hides the
 * error text.
 */
package com.lannotix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CustomWebViewActivity extends CustomActivity{
	
	/*=============================================
	 =             Private Variables             =
	 =============================================*/
	String url, title;
	boolean isHtml, isPdf, isWebItinerary, isClose;
	AQuery query;
	ProgressBar progressBar;
	/*=====  End of Variables  ======*/
	
	/*=============================================
	 =         Override Methods (Lifecycle)        =
	 =============================================*/
	/** Opens the url in this web view under the given title. */
	public static void start(Activity activity, String url, String title) {
		// Only url and title are set, so the other flags keep their false defaults.
		Intent intent = new Intent(activity, CustomWebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customwebview);
		
		//========  Defaults  ========//
		url = "";
		isHtml = false;
		isPdf = false;
		isWebItinerary = false;
		isClose = false;
		title = "";
		
        //========  View, activity and lifecycle  ========//
		initHeader();
		enableBackButton();
		
	  //========  Private Variables  ========//
		Bundle urlBundle = getIntent().getExtras();
	    if (urlBundle != null) {
	        url = urlBundle.getString("url", "");
	        isHtml = urlBundle.getBoolean("isHTML",false);
	        isPdf = urlBundle.getBoolean("isPDF",false);
	        // A missing title falls back to the menu_mmb string.
	        title = urlBundle.getString("title",getString(R.string.menu_mmb));
	        isClose = urlBundle.getBoolean("isClose", false);
	        isWebItinerary = urlBundle.getBoolean("isWebItinerary", false);
	    }
		progressBar = findViewById(com.google.android.gms.R.id.progressBar);
		
		setTitle(title);
	    
	    query = new AQuery(this);
	    query.id(R.id.webview).getWebView().getSettings().setJavaScriptEnabled(true);
	    query.id(R.id.webview).getWebView().getSettings().setDomStorageEnabled(true);
	    CustomWebChromeClient cwClient = new CustomWebChromeClient();
	    query.id(R.id.webview).getWebView().setWebChromeClient(cwClient);
	    query.id(R.id.webview).getWebView().setWebViewClient(new webClient());

	    url = Uri.parse(url).toString();
	    try {
			// Web itinerary URLs are left encoded. All others are percent-decoded, so %20 becomes
			// a space and + also becomes a space.
			if(!isWebItinerary){
				url = URLDecoder.decode(url, "UTF-8");
				LogHelper.debug("DECODE HTML");

			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// A malformed escape, such as a lone %, throws here and leaves url as it was before
			// decoding.
			e.printStackTrace();
		}


		LogHelper.debug("URL = "+url);


	    	// Plain pages load directly. If both isPDF and isHTML are set, the PDF branch wins.
	    	if(!isHtml && !isPdf){
	    		LogHelper.debug("HTML FALSE");
		    	query.id(R.id.webview).getWebView().loadUrl(url);
		    }else{
		    	if(isPdf){
		    		LogHelper.debug("PDF True");


		    		// The PDF address is encoded and appended to the viewer URL.
		    		query.id(R.id.webview).getWebView().loadUrl("http://docs.google.com/gview?embedded=true&url="+Uri.encode(url));
		    	}else{
					LogHelper.debug("HTML true");
					// In HTML mode the url extra holds the markup itself, which is loaded with no
					// base URL.
					query.id(R.id.webview).getWebView().loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
				}
		    }
	    
	    if(isClose){
	    	// isClose hides the right header button.
	    	setHeaderButtonVisible(R.id.header_right, false);
	    }
	}
	
	@Override
	public void closeActivity(View v) {
		finish();
	}
	
	 private class CustomWebChromeClient extends WebChromeClient {
	 
	    @Override
	    public void onProgressChanged(WebView view, int progress) {
	        // The bar appears when a load starts and is hidden again at 100 percent.
	        if (progress < 100 && progressBar.getVisibility() == View.GONE) {
	        	progressBar.setVisibility(View.VISIBLE);
	        }
	        progressBar.setProgress(progress);
	        if (progress == 100) {
	            progressBar.setVisibility(View.GONE);
	        }
	    }
	 }
	 
	 private class webClient extends WebViewClient {
		 @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 // Links to .mp4 files open in an external video app when ConstantHelper allows it.
			 // The check is a substring match anywhere in the URL.
			 if (ConstantHelper.canPlayExternalVideo(CustomWebViewActivity.this) && url.contains(".mp4")) {
				 Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				 intent.setDataAndType(Uri.parse(url), "video/*");
				 startActivity(intent);
				 return true;
			 }
			 // Every other link loads in this same view, and returning true marks the link as
			 // handled here.
			 view.loadUrl(url);
			 return true;
		 }
		 
		 @Override
		 public void onPageFinished(WebView view, String url) {
			 super.onPageFinished(view, url);
			 // A finished page hides any earlier error text.
			 query.id(R.id.webview_error_text).gone();
		 }

		    @Override
		    public void onReceivedError(WebView view, int errorCode,
		            String description, String failingUrl) {
		    	query.id(R.id.webview_error_text).visible().text(R.string.errorMsg_invalidUrl);
		    }

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				LogHelper.debug("ssl error "+ error.toString());
				// Whether to go on or cancel is left to ConstantHelper.handleSslError.
				ConstantHelper.handleSslError(view, handler, error);
			}

	 }
}
