/*
 * Shows a web page in a WebView and returns a record locator to the calling activity. onCreate
 * reads the page address or raw HTML from the intent extras, sets one session cookie and starts
 * the load. CustomWebClient watches for pages whose URL contains "_paymentResult.php" on a host
 * listed in ConstantHolder.paymentHosts. The locator is taken from the URL query, from a response
 * header that openMetaUrl fetches, or from a booking lookup, and finishWithRecordLocator then ends
 * the activity. The fields pnr, metaUrl, metaOpening and isHTML are shared between these callbacks
 * and change which path each later event takes.
 */
package com.lannotix.mobile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.http.Header;

public class WebViewActivity extends CustomActivity {

    /**
     * Holds the page address, which is URL-decoded before loading, or the HTML markup itself when
     * isHTML is true.
     */
    String URL = "";
    String sessionId = "";
    ProgressBar progressBar;
    /**
     * isHTML is set to false once the result page is seen in onPageFinished, so that branch runs
     * at most once. viewOnly makes back and close simply finish, with no result and no dialog.
     */
    boolean isHTML = false, viewOnly = false, isTesting = false, is3DPayment = false;
    AQuery aQuery;
    SharedPreferences prefs;
    Handler handler = new Handler();
    /**
     * Filled from the intent; a locator from the URL query or a response header replaces it only
     * while it is still null or empty, so a value passed in wins.
     */
    private String pnr = "";
    /**
     * Reads the URL field when it runs, not when it is posted, so it loads the decoded value;
     * onDestroy removes it if it is still pending.
     */
    Runnable loadUrlTask = new Runnable() {

        @Override
        public void run() {
            aQuery.id(R.id.webview).getWebView().loadUrl(URL);
        }
    };

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String title = "";
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            URL = extras.getString("url", "");
            pnr = extras.getString("pnr", "");
            title = extras.getString("title", "");
            isHTML = extras.getBoolean("isHTML", false);
            viewOnly = extras.getBoolean("viewOnly", false);
            isTesting = extras.getBoolean("testing", false);
            is3DPayment = extras.getBoolean("is3DPayment", false);
            sessionId = extras.getString("sessionId", "");
        }

        aQuery = new AQuery(this);

        prefs = getSharedPreferences("AIRASIAAPP", MODE_PRIVATE);

        progressBar = findViewById(com.google.android.gms.R.id.progressBar);
        // Logs either the whole URL or, when it is longer than 2401 characters, only characters
        // 2300 to 2399.
        LogHelper.debug("Web Testing " + (URL.length() > 2401 ? URL.substring(2300, 2400) : URL));

        aQuery.id(R.id.webview).getWebView().getSettings().setDomStorageEnabled(true);
        aQuery.id(R.id.webview).getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        aQuery.id(R.id.webview).getWebView().getSettings().setJavaScriptEnabled(true);
        aQuery.id(R.id.webview).getWebView().getSettings().setDefaultFontSize(30);
        aQuery.id(R.id.webview).getWebView().setWebViewClient(new CustomWebClient());
        aQuery.id(R.id.webview).getWebView().setWebChromeClient(new CustomWebChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remote debugging of web contents follows the app's debuggable flag: on for
            // debuggable builds, off otherwise.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            aQuery.id(R.id.webview).getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            aQuery.id(R.id.webview).getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            aQuery.id(R.id.webview).getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // ---------handle cookies------------
        LogHelper.debug("URL = " + URL);
        String domain = ConstantHolder.getBaseUrl();
        domain = domain.replaceFirst("^(http://|https://)", "");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Existing cookies are cleared first; then one cookie carrying sessionId is set for the
        // base domain, so the loaded page sees that session.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(domain, "ACME=" + sessionId);

        // Only address mode decodes and loads through the handler, after 300 ms; HTML mode hands
        // the markup straight to loadData.
        if (!isHTML) {
            try {
                URL = URLDecoder.decode(URL, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LogHelper.debug("HTML FALSE");
            handler.postDelayed(loadUrlTask, 300);
        } else {
            LogHelper.debug("HTML true");
            aQuery.id(R.id.webview).getWebView().loadData(URL, "text/html", "UTF-8");
        }
        configureWebView();

        initHeader();

        setHeaderButtonVisible(R.id.relativelayoutTitle, false);
        setTitle(title);
    }

    /** Pages are laid out to the screen width. */
    private void configureWebView() {
        WebSettings settings = aQuery.id(R.id.webview).getWebView().getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /**
     * Removes both delayed tasks so neither a page load nor a meta fetch starts after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(loadUrlTask);
            handler.removeCallbacks(metaOpenTask);
        }
        hideProgress();
        super.onDestroy();
    }

    /**
     * Every path that returns a result goes through here. A usable locator finishes at once;
     * otherwise a booking lookup runs and its outcome is returned even when it is empty.
     */
    private void ensureRecordLocator(final String msg_pnr) {

        // Only a non-empty value without "error" in any case finishes at once. Null, an empty
        // string, or a value containing "error" starts the booking lookup.
        if (msg_pnr != null && msg_pnr.length() > 0 && !msg_pnr.toLowerCase().contains("error")) {
            LogHelper.debug("already have pnr");
            finishWithRecordLocator(msg_pnr);
        } else {
            LogHelper.debug("try to get pnr");
            showProgress();
            ConnectionHolder.getCheckInBooking(this, prefs, "", false, false, false, false,
                    new ConnectionCallBack.GetBookingCallBack() {

                        @Override
                        public void onBookingResult(ConnectionHolder.ConnResult connResult,
                                                    String resCode, Object result) {
                            // The callback always finishes the activity. A null result gives an
                            // empty locator, and a non-null one is cast to BookingInfoModel and
                            // its getAirlineCode value is used.
                            hideProgress();
                            String gotPnr = "";
                            if (result != null) {
                                gotPnr = ((BookingInfoModel) result)
                                        .getAirlineCode();
                                LogHelper.debug("found record locator = " + gotPnr);
                            }

                            finishWithRecordLocator(gotPnr);
                        }
                    });
        }
    }

    /**
     * The caller always receives RESULT_OK with a "RecordLocator" extra, which may be an empty
     * string or null.
     */
    private void finishWithRecordLocator(String record_locator) {

        LogHelper.debug("Found record locator = " + record_locator);
        Bundle returnBunble = new Bundle();
        returnBunble.putString("RecordLocator", record_locator);
        Intent intent = new Intent();
        intent.putExtras(returnBunble);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back steps through the WebView history first and shows the exit dialog only when there is
     * none. Back is consumed in both cases, and every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (aQuery.id(R.id.webview).getWebView().canGoBack()) {
                        aQuery.id(R.id.webview).getWebView().goBack();
                    } else {
                        showExitDialog();
                    }
                    consumed = true;
                    break;
            }
        }
        if (consumed) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Fetches metaUrl with makeRequest true; onPageFinished posts it 5000 ms after the result page
     * loads when no locator is known yet.
     */
    Runnable metaOpenTask = new Runnable() {
        @Override
        public void run() {
            openMetaUrl(WebViewActivity.this, metaUrl, true);
        }
    };
    String metaUrl = "";
    /**
     * Guard against overlapping fetches: set when a fetch starts and cleared in onFinish.
     * shouldOverrideUrlLoading also sets it when the URL carries RecordLocator, so any later
     * openMetaUrl call returns at once.
     */
    boolean metaOpening = false;

    /**
     * Sends a GET to href and looks for a "recordlocator" header. With makeRequest true, both
     * success and failure continue to ensureRecordLocator, so the activity finishes either way;
     * with false, a successful body is shown in the WebView instead.
     */
    private void openMetaUrl(Context c, final String href, final boolean makeRequest) {

        if (metaOpening) {
            return;
        }
        metaOpening = true;

        LogHelper.debug("meta open url = " + href);

        showProgress();
        CustomHttpClient.get(c, href, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                metaOpening = true;
                LogHelper.debug("meta open start");
            }

            @Override
            public void onSuccess(int resStatus, Header[] headers,
                                  byte[] response) {

                hideProgress();
                LogHelper.debug("++++++++++++++++++++++");
                for (Header header : headers) {
                    LogHelper.debug(header.toString());
                    // The name match ignores case and the loop stops at the first match; a found
                    // value fills pnr only if pnr is still empty.
                    if (header.getName().equalsIgnoreCase("recordlocator")) {
                        LogHelper.debug("found pnr = " + header.getValue());
                        String recLoc = header.getValue();
                        if (pnr == null || pnr.length() == 0) {
                            pnr = recLoc;
                        }
                        break;
                    }
                }
                LogHelper.debug("++++++++++++++++++++++");

                if (makeRequest) {
                    ensureRecordLocator(pnr);
                } else {
                    // Decodes the body with the platform default charset. The base URL passed
                    // below is only the host, without scheme or path, and it is null when href
                    // does not parse.
                    String responseString = new String(response);
                    try {
                        URL u = new URL(href);
                        aQuery.id(R.id.webview).getWebView()
                                .loadDataWithBaseURL(u.getHost(),
                                        responseString, "text/html", "UTF-8",
                                        null);
                    } catch (MalformedURLException e) {
                        aQuery.id(R.id.webview).getWebView()
                                .loadDataWithBaseURL(null, responseString,
                                        "text/html", "UTF-8", null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                LogHelper.error(e.getLocalizedMessage());
                hideProgress();
                // On failure with makeRequest false, nothing is shown and the activity stays open.
                if (makeRequest) {
                    ensureRecordLocator(pnr);
                }
                LogHelper.debug("meta open failed");
            }

            @Override
            public void onFinish() {
                metaOpening = false;
            }

        });
    }

    @Override
    public void closeActivity(View v) {
        showExitDialog();
    }

    /**
     * With viewOnly the activity finishes without setting a result. Otherwise Proceed calls
     * ensureRecordLocator with an empty string, which always starts the booking lookup and ignores
     * any pnr already held.
     */
    private void showExitDialog() {

        if (!viewOnly) {
            // The dialog is not cancelable, so only its two buttons dismiss it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.txt_exitPayment);
            alertDialog
                    .setMessage(getString(R.string.txt_exitPaymentCompleted))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.lbl_proceed),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    ensureRecordLocator("");
                                }
                            })
                    .setNegativeButton(getString(R.string.lbl_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        } else {
            finish();
        }
    }

    /**
     * Shows the bar on the first update below 100 while it is hidden, and hides it again when
     * progress reaches 100.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the WebView's page events; onPageFinished and shouldOverrideUrlLoading detect the
     * result page and start the locator paths.
     */
    private class CustomWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogHelper.debug("[webview] start " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            LogHelper.debug("[webview] finished " + url);

            CookieManager cookieManager = CookieManager.getInstance();
            // The cookie string is read only to log whether any cookie exists.
            String cookieStr = cookieManager.getCookie(url);

            // cookie values carry the session id, so only their presence is logged
            LogHelper.debug("[webview] cookies:" + (cookieStr != null ? "present" : "none"));

            // Runs only while isHTML is true. A finished page on a payment host whose URL contains
            // "_paymentResult.php" clears isHTML and either finishes with the known pnr or shows
            // progress and schedules the 5000 ms meta fetch.
            if (isHTML && url != null && url.length() > 0) {
                URL u = null;
                try {
                    // An unparsable URL leaves u null, so the host check below is skipped.
                    u = new URL(url);
                } catch (MalformedURLException e) {
                    // ignore
                }

                // -------------------------------
                if (u != null && ConstantHolder.paymentHosts.contains(u.getHost())) {
                    if (url.contains("_paymentResult.php")) {
                        metaUrl = url;
                        isHTML = false;
                        LogHelper.debug("trying html out");

                        if (pnr != null && pnr.length() > 0) { // already had pnr
                            ensureRecordLocator(pnr);
                        } else {
                            showProgress();
                            handler.postDelayed(metaOpenTask, 5000);
                        }
                    }
                }
                // -------------------------------
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogHelper.debug("[webview] received error " + errorCode + " : "+ description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogHelper.debug("[webview] ssl error "+ error.toString());
            // SSL errors are logged and left entirely to ConstantHelper.handleSslError.
            ConstantHelper.handleSslError(view, handler, error);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            LogHelper.debug("[webview] received cert request");
            // Cancelling means the server is given no client certificate.
            request.cancel();
        }

        /**
         * Result-page URLs on payment hosts return false, so the WebView loads them itself while
         * the locator is being resolved. Every other URL, including one that does not parse, is
         * loaded with view.loadUrl and reported as handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogHelper.debug("[webview] open link "+ url);

            URL u = null;
            try {
                u = new URL(url);
                LogHelper.debug("host = "+u.getHost());
            } catch (MalformedURLException e) {
                // ignore
            }

            if (u != null && ConstantHolder.paymentHosts.contains(u.getHost())) {

                if (url != null && url.contains("_paymentResult.php")) {

                    if (url.contains("RecordLocator")) {
                        metaOpening = true;
                        // Turns "+" into "%20" before parsing, so a query value "AB+CD" is read as
                        // "AB CD".
                        String encodedUrl = url.replace("+", "%20");
                        Uri uri = Uri.parse(encodedUrl);
                        // If "RecordLocator" appears in the URL but not as a query key, this is
                        // null; pnr then stays null when it was empty, and ensureRecordLocator
                        // starts the booking lookup.
                        String recLocator = uri.getQueryParameter("RecordLocator");

                        if (pnr == null || pnr.length() == 0) {
                            pnr = recLocator;
                        }

                        ensureRecordLocator(pnr);
                    } else {

                        if (pnr != null && pnr.length() > 0) {
                            ensureRecordLocator(pnr);
                        } else {
                            // With no locator in the URL and none held, the page is fetched once
                            // more so that its headers can supply one.
                            openMetaUrl(WebViewActivity.this, url, true);
                        }
                    }

                    return false;
                }
            }

            view.loadUrl(url);

            return true;
        }
    }
}
