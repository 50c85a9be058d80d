/*
 * Hosts a web app page in a fragment. onCreateView configures a WebView, attaches a navigation
 * client, a chrome client that drives the progress bar and a javascript bridge named pwaJSHandler,
 * then loads the url given to newInstance. At each page start CustomWebClient stores in
 * trustedPage whether SSOWebFragment.isAppOrTrustedPage accepts the URL, and every bridge method
 * returns at once when that flag is false, otherwise posting its work to the main thread to call
 * into MainActivity. After each page finishes, a layout listener on the activity's decor view
 * compares visible heights to detect the soft keyboard opening or closing.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.scandocument.util.ScanDetails;
import com.lannotix.scandocument.util.ScanHelper;
import com.lannotix.sso.R;
import com.lannotix.sso.webview.SSOWebFragment;
import com.lannotix.util.AppUtils;
import com.lannotix.util.DialogUtils;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.KeyboardHeightHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.PaymentUtils;
import com.androidquery.AQuery;

import org.json.JSONObject;

import java.util.Objects;

import timber.log.Timber;

public class PWAWebViewFragment extends Fragment {

    /**
     * Set only by newInstance and read once in onCreateView.
     */
    private String url;
    public WebView webView;
    ProgressBar progressBar;
    /**
     * Written by scansdk before the scanner starts and read back in onScanned, so the most recent
     * request's params go into the result JSON.
     */
    String scanParams = null;
    SharedPreferences sharedPreferences;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True once a layout listener is registered, so onPageFinished removes the current one before
     * replacing it and each page load leaves one listener on the decor view.
     */
    private boolean layoutListenerAdded;
    /**
     * Pixels a visible-height change must exceed to count as the keyboard moving: a drop from 1800
     * to 1100 passes (1800 > 1100 + 150), a 100-pixel change is ignored.
     */
    final int keyboardOffset = 150;
    AQuery aQuery;
    KeyboardHeightHelper keyboardHelper;
    /**
     * Only when true does an opening keyboard create keyboardHelper.
     */
    boolean showKeyboardHelper;
    /**
     * Whether the page shown, as of its start, is one of the app's own (SSOWebFragment.isAppOrTrustedPage); the
     * javascript bridge carries out only its calls.
     */
    private volatile boolean trustedPage;

    public static PWAWebViewFragment newInstance(String url, boolean showKeyboardHelper) {
        PWAWebViewFragment fragment = new PWAWebViewFragment();
        fragment.url = url;
        fragment.showKeyboardHelper = showKeyboardHelper;
        return fragment;
    }

    /**
     * Returns true only when the WebView has history, the lowercased current URL contains neither
     * NO_BACK_URL_PART nor SPECIAL_URL_PART, and the previous entry's URL differs from the current
     * one ignoring case; stepping back onto an identical URL counts as no navigation.
     */
    public final boolean canNavigateBack() {
        if (webView != null) {
            WebBackForwardList forwardList = webView.copyBackForwardList();
            if (webView.canGoBack() &&
                    !webView.getUrl().toLowerCase().contains(ConstantHolder.NO_BACK_URL_PART) &&
                    !webView.getUrl().toLowerCase().contains(ConstantHolder.SPECIAL_URL_PART) &&
                    forwardList.getCurrentItem() != null) {
                if (forwardList.getCurrentIndex() > 0) {
                    if (!webView.getUrl().equalsIgnoreCase(forwardList.getItemAtIndex(forwardList.getCurrentIndex() - 1).getUrl()))
                        return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The URL is lowercased before the contains check; a null or empty URL gives false.
     */
    public final boolean isOnSpecialUrl() {
        if (webView != null && AppUtils.isNotEmpty(webView.getUrl())) {
            return webView.getUrl().toLowerCase().contains(ConstantHolder.SPECIAL_URL_PART);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558466, null);
        aQuery = new AQuery(view);
        progressBar = view.findViewById(R.id.progressBar);
        // Preferences are read only while attached to an activity; otherwise sharedPreferences
        // stays null.
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
        }
        webView = view.findViewById(com.lannotix.mobile.R.id.web_view);
        // Wide viewport with overview mode fits the page width to the screen; pinch zoom works but
        // the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Enables the page's localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // Clears the remembered answers to earlier SSL certificate errors for this WebView.
        webView.clearSslPreferences();

        webView.setWebViewClient(new CustomWebClient());
        webView.setWebChromeClient(new CustomWebChromeClient());

        // The bridge is visible to every page this WebView loads; its methods rely on trustedPage
        // to ignore calls from pages that fail the check.
        webView.addJavascriptInterface(new WebViewJavascriptInterface(getContext()), "pwaJSHandler");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Hardware layer from KitKat up, software rendering below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Loaded after the clients and bridge are attached, so the first page already runs with
        // them.
        webView.loadUrl(url);
        Timber.ı("WebViewFragment URL = %s", url);

        return view;
    }

    /**
     * Bridge methods run on a WebView background thread, so each checks trustedPage and then posts
     * its UI work to the main looper.
     */
    public class WebViewJavascriptInterface {

        private Context context;

        public WebViewJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void pageTitle(final String title) {
            if (!trustedPage) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        // Empty titles and the literal text "null" in any letter case leave the
                        // title unchanged.
                        if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
                            ((MainActivity) getActivity()).updateTitle(title);
                        }
                    }
                }
            });
        }

        /**
         * Marks the session inactive on MainActivity, then sends a full back press, key down then
         * key up, through dispatchKeyEvent so the activity's own back handling runs.
         */
        @JavascriptInterface
        public void sessionExpired(final String message) {
            if (!trustedPage) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MainActivity act = ((MainActivity) getActivity());
                    if (act == null) {
                        return;
                    }
                    act.sessionActive = false;
                    KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                    KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
                    act.dispatchKeyEvent(keyDown);
                    act.dispatchKeyEvent(keyUp);
                }
            });

        }

        /**
         * Shows the blocking loader before asking the activity to open the boarding pass.
         */
        @JavascriptInterface
        public void boardingPass(final String message) {
            if (!trustedPage) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Timber.ı("[webview] boardingPass -> get called !!");
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showBlockLoader();
                        ((MainActivity) getActivity()).openBoardingPass();
                    }
                }
            });
        }

        /**
         * Stores params on the bridge thread, starts the scanner on the main thread, and hands the
         * scan result plus params to the page's setSolleBex.
         */
        @JavascriptInterface
        public void scansdk(final String params) {
            if (!trustedPage) return;
            scanParams = params;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ScanHelper.start(Objects.requireNonNull(getActivity()), new ScanHelper.ScanDocumentListener() {
                            @Override
                            public void onScanned(ScanDetails scanDetails) {
                                String JsonString = JSonHelper.toSolleBexJson(scanDetails, scanParams);
                                Timber.ı("JsonString solleBex: " + JsonString);
                                // quoted so that apostrophes or backslashes in the document data keep the script valid
                                String jsReturnUrl = "javascript:setSolleBex(" + JSONObject.quote(String.valueOf(JsonString)) + ")";
                                webView.evaluateJavascript(jsReturnUrl, null);
                            }
                        });
                    }
                }
            });
        }
    }

    class CustomWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Re-shows the bar when a new load starts after a finished one; 40 shows the bar at
            // 40, while 100 sets 100 and then hides it.
            if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            // Confirms every beforeunload prompt without showing a dialog, so leaving a page never
            // waits on the page's confirmation.
            result.confirm();
            return true;
        }
    }

    class CustomWebClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never loads a link itself. URLs containing
         * "wechatpay" open externally even when they are https, because that check comes first;
         * other http or https URLs load in this WebView; payment URLs open externally only when
         * their redirect URI can be opened; any other URL is ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogHelper.log("[webview] open link " + url);
            if (url.contains("wechatpay")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if (URLUtil.isNetworkUrl(url)) {
                view.loadUrl(url);
            } else if (PaymentUtils.isPaymentUrl(url)) {
                String redirectUri = PaymentUtils.getRedirectUri(url);
                if (AppUtils.isNotEmpty(redirectUri)) {
                    if (AppUtils.canOpen(redirectUri, GlobalApplication.getInstance())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        if (getActivity() != null) {
                            // Both failure paths, no redirect URI and a redirect nothing can open,
                            // show the same message.
                            DialogUtils.showMessage(getActivity(), getResources().getString(2131887594));
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        DialogUtils.showMessage(getActivity(), getResources().getString(2131887594));
                    }
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Refreshed at each page start; volatile makes the new value visible to bridge calls
            // on the WebView's background thread.
            trustedPage = SSOWebFragment.isAppOrTrustedPage(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The Handler is built on the calling main thread; the work runs in a later message
            // and needs an attached activity window.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && getActivity().getWindow() != null) {
                        final View decorView = getActivity().getWindow().getDecorView();
                        // Removes the listener added after the previous page before a new one
                        // replaces it.
                        if (layoutListenerAdded) {
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        }
                        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            private int previousHeight;
                            private final Rect visibleFrame = new Rect();

                            @Override
                            public void onGlobalLayout() {
                                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                                final int height = visibleFrame.height();
                                // The first layout only records a baseline. A drop of more than
                                // keyboardOffset means the keyboard opened, and the helper is
                                // created once, only if showKeyboardHelper is set; a rise of more
                                // than keyboardOffset means it closed and clears the WebView's
                                // focus.
                                if (previousHeight != 0) {
                                    if (previousHeight > height + keyboardOffset) {
                                        if (showKeyboardHelper && keyboardHelper == null && getActivity() != null) {
                                            keyboardHelper = new KeyboardHeightHelper(getActivity(), aQuery.getView(), new KeyboardHeightHelper.KeyboardInteractionListener() {
                                                @Override
                                                public void onKeyboardShowHideChanged(boolean isKeyboardShown, int keyboardPixel, int activityHeightPixel) {
                                                    // keep the content clear of the keyboard
                                                    aQuery.getView().setPadding(0, 0, 0, isKeyboardShown ? keyboardPixel : 0);
                                                }
                                            });
                                        }
                                    } else if (previousHeight + keyboardOffset < height) {
                                        //keyboard closed
                                        webView.clearFocus();
                                    }
                                }
                                // Updated on every layout, so each comparison is against the
                                // preceding height, not the first one.
                                previousHeight = height;
                            }

                        };
                        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                        layoutListenerAdded = true;
                    }
                }
            });
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            Timber.ı("[webview] received cert request");
            // Cancels every client certificate request, so no certificate is ever supplied.
            request.cancel();
        }
    }

    /**
     * Calls the page's setCurrencyFromApp with currency as a single-quoted string; webView exists
     * only after onCreateView has run.
     */
    public final void sendCurrencyToWeb(String currency) {
        String jsReturnUrl = "javascript:setCurrencyFromApp('" + currency + "')";
        webView.evaluateJavascript(jsReturnUrl, null);
    }

    /**
     * Drops keyboardHelper so the next view recreates it, then detaches the listener from the
     * fragment view's tree observer when one was added.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        keyboardHelper = null;
        if (getView() == null || getView().getViewTreeObserver() == null || !layoutListenerAdded) {
            return;
        }
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
