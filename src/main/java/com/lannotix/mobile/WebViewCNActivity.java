/*
 * Shows the page named by the url extra in a WebView with JavaScript, DOM storage and zoom
 * enabled, titled by the title extra or by the upper-cased terms and conditions title.
 * CustomWebClient keeps link navigation inside the view, cancels client certificate requests and
 * passes SSL errors to ConstantHelper.handleSslError. CustomWebChromeClient drives the progress
 * bar from the page's load progress.
 */
package com.lannotix.mobile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

public class WebViewCNActivity extends CustomActivity {

    AQuery aQuery;
    WebView webView;
    ProgressBar progressBar;

    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_tac);

        aQuery = new AQuery(this);
        Intent intent = getIntent();

        url = intent.getStringExtra("url");

        if(intent.getStringExtra("title")!=null){
            setTitle(intent.getStringExtra("title"));
        } else {
            // Fallback title used when the intent has no title extra.
            setTitle(getString(R.string.title_activity_terms_conditions).toUpperCase());
        }

        // The progress bar id is taken from the sso module's R class, not this package's.
        progressBar = findViewById(com.lannotix.sso.R.id.progressBar);
        webView = findViewById(R.id.web_view);
        // Wide viewport with overview mode fits the page to the screen width; built-in zoom allows
        // pinch zoom while its on-screen buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new CustomWebClient());
        webView.setWebChromeClient(new CustomWebChromeClient());
        // Mixed content settings exist only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Hardware layering is used from API 19 up; older versions render the view in software.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.loadUrl(url);
        LogHelper.debug("URL = " + url);
    }

    class CustomWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogHelper.debug("[webview] start " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        /**
         * Loading the link in this same view and returning true keeps navigation inside the app
         * rather than handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogHelper.debug("[webview] open link " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            LogHelper.debug("[webview] received cert request");
            // Cancelling makes the request go on without a client certificate.
            request.cancel();
        }

        /**
         * Errors are only logged; the view keeps whatever it shows.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.debug("[webview] received error " + errorCode + " : " + description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogHelper.debug("[webview] ssl error " + error.toString());

            // Whether the load proceeds or is cancelled is left to ConstantHelper.handleSslError.
            ConstantHelper.handleSslError(view, handler, error);
        }
    }

    class CustomWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //do set progress
            if (newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }

            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(ProgressBar.GONE);
            }

        }
    }
}
