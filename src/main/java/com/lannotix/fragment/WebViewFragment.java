/*
 * Shows one web page in a WebView inside a support-library fragment. newInstance stores the
 * address in a field and in the argument bundle. onCreateView inflates the layout, configures the
 * WebView, attaches the two inner clients and loads the address. When the field is empty, as after
 * the system recreates the fragment with its default constructor, the address comes from the
 * bundle instead. The inner WebViewClient keeps link navigation inside this WebView and logs page
 * events, while the inner WebChromeClient drives the progressBar field that onCreateView looked
 * up.
 */
package com.lannotix.fragment;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.google.android.gms.R;

public class WebViewFragment extends Fragment {
	String url;
	WebView webView;
	AQuery aQuery;
	ProgressBar progressBar;

	/**
	 * The url is held in a field and in the fragment arguments, and onCreateView loads it when
	 * the view is created. Set it here, before the fragment's view is created.
	 */
	public static WebViewFragment newInstance(String url){
		WebViewFragment fragment = new WebViewFragment();
		fragment.url = url;
		Bundle args = new Bundle();
		// The "url" key must match the key onCreateView reads back when the field is null.
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root's layout params from the container are not applied. The
		// inflated view also becomes the AQuery root.
		View view = inflater.inflate(2130903089, null);
		aQuery = new AQuery(view);
		progressBar = view.findViewById(R.id.progressBar);
		//create webview
		webView = view.findViewById(2131624215);
		// Wide viewport plus overview mode render the page zoomed out to the screen width. Pinch
		// zoom stays available with the on-screen zoom buttons hidden.
		webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // DOM storage and JavaScript are on, and scripts may also open windows without a user
        // gesture.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
		// Both clients are inner classes, so they can reach this fragment's progressBar field.
		webView.setWebViewClient(new CustomWebClient());
		webView.setWebChromeClient(new CustomWebChromeClient());
		
		//lollipop API 21 and up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // Remote WebView debugging is switched on only when the app's debuggable flag is set.
          if ((inflater.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
          }
          // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
          // all of them.
          webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A hardware layer is used from KitKat up and a software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //load web
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView.loadUrl(url);
        LogHelper.log("URL = " + url);
        return view;
        
        
	}
	
	/**
	 * Logs page events and keeps every navigation inside the same WebView.
	 */
	private class CustomWebClient extends WebViewClient{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			LogHelper.log("[webview] start " + url);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the link here keeps each clicked link in this WebView
			// instead of letting the system handle it.
			LogHelper.log("[webview] open link " + url);
			view.loadUrl(url);
			return true;
		}
		/**
		 * The certificate request is logged and then cancelled.
		 */
		@Override
		public void onReceivedClientCertRequest(WebView view,
				ClientCertRequest request) {
			LogHelper.log("[webview] received cert request");
			request.cancel();
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogHelper.log("[webview] received error " + errorCode + " : " + description);
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// The error is logged and then passed, with its handler, to
			// ConstantHelper.handleSslError.
			LogHelper.log("[webview] ssl error " + error.toString());
			ConstantHelper.handleSslError(view, handler, error);
		}
		
	}
	
	private class CustomWebChromeClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int progress) {
			// The bar is shown again only when a load reports under 100 while the bar is hidden,
			// and it is hidden once progress reaches 100. For example, 30 shows the bar at 30%,
			// and 100 fills it and then hides it.
			if(progress < 100 && progressBar.getVisibility() == View.GONE){
				progressBar.setVisibility(View.VISIBLE);
			}
			progressBar.setProgress(progress);
			if(progress == 100){
				progressBar.setVisibility(View.GONE);
			}
		}
	}
}
