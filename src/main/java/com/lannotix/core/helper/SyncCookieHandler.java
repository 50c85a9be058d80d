package com.lannotix.core.helper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cookie handler of the app's HTTP clients (through OkHttp's JavaNetCookieJar): it reads and
 * writes the WebView's cookie store, so the web pages and the native calls share one session.
 * Cookies that a response sets are flushed to disk on the main thread (CookieFlusher).
 */
public class SyncCookieHandler extends CookieHandler {

    /** Before Lollipop the WebView's cookies are persisted through CookieSyncManager. */
    static final boolean USES_LEGACY_STORE = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    private final Context context;
    private final CookieSaver saver = new CookieSaver(this);
    private CookieManager cookieManager;

    public SyncCookieHandler(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        CookieManager manager = getCookieManager();
        String cookies = manager == null ? null : manager.getCookie(uri.toString());
        if (TextUtils.isEmpty(cookies)) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("Cookie", Collections.singletonList(cookies));
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {
        CookieManager manager = getCookieManager();
        if (manager == null) {
            return;
        }
        String url = uri.toString();
        boolean modified = false;
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            String key = header.getKey();
            if (key != null && (key.equalsIgnoreCase("Set-Cookie") || key.equalsIgnoreCase("Set-Cookie2"))) {
                for (String cookie : header.getValue()) {
                    manager.setCookie(url, cookie);
                    modified = true;
                }
            }
        }
        if (modified) {
            saver.onCookiesModified();
        }
    }

    /** The WebView's cookie store, or null where the device has no WebView to give one. */
    public CookieManager getCookieManager() {
        if (cookieManager == null) {
            try {
                cookieManager = CookieManager.getInstance();
            } catch (RuntimeException e) {
                return null;
            }
        }
        return cookieManager;
    }

    /** Writes the changed cookies to disk once per burst of changes, on the main thread. */
    public static final class CookieSaver {
        private final SyncCookieHandler handler;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private CookieFlusher pending;

        CookieSaver(SyncCookieHandler handler) {
            this.handler = handler;
        }

        public SyncCookieHandler getHandler() {
            return handler;
        }

        void onCookiesModified() {
            if (pending != null) {
                mainHandler.removeCallbacks(pending);
            }
            pending = new CookieFlusher(this);
            mainHandler.post(pending);
        }
    }
}
