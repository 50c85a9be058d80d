/*
 * Saves WebView cookies when run, through the legacy sync manager if the handler's legacy flag is
 * set, and otherwise by flushing the cookie manager of the saver's handler.
 */
package com.lannotix.core.helper;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public final class CookieFlusher implements Runnable {
    public final SyncCookieHandler.CookieSaver saver;

    public CookieFlusher(SyncCookieHandler.CookieSaver saver) {
        this.saver = saver;
    }

    @Override public final void run() {
        if (SyncCookieHandler.USES_LEGACY_STORE) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager manager = saver.getHandler().getCookieManager();
            // With no manager, nothing is flushed.
            if (manager != null) {
                manager.flush();
            }
        }
    }
}
