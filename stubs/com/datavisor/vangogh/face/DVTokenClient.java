// Stand-in for the DataVisor device-token SDK (served by no registry here). The fraud service that issues the
// token is not rebuilt: with no service to ask, initToken reports a failure code and no token, as the SDK does
// when its service cannot be reached.
package com.datavisor.vangogh.face;

import android.content.Context;
import java.util.Map;

public class DVTokenClient {
    public static final int RESULT_SERVICE_UNREACHABLE = -1;

    private static DVTokenClient instance;
    private String customDomain;

    public interface InitResultListener {
        void onResult(String token, int resultCode);
    }

    public static synchronized DVTokenClient getInstance(Context context) {
        if (instance == null) instance = new DVTokenClient();
        return instance;
    }

    public void setDVCustomDomain(String domain) {
        customDomain = domain;
    }

    /** The SDK's collector script for a web page; with no service to report to, nothing is added to the page. */
    public void startJSSDK(android.webkit.WebView webView) {
    }

    public void initToken(String appId, String appKey, Map<String, String> externKeys, InitResultListener listener) {
        if (listener != null) listener.onResult(null, RESULT_SERVICE_UNREACHABLE);
    }
}
