/*
 * Asks a system ContentProvider for an advertising identifier and delivers it to a callback. Every
 * outcome reaches the callback, with "empty" standing in when no identifier could be read.
 */
package com.selnera;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import com.datavisor.vangogh.util.ErrorLog;
import com.datavisor.vangogh.util.StringCheck;

/**
 * Reads the OAID from the Nubia identity ContentProvider.
 * Fully wrapped in try-catch so failures never crash the caller.
 */
public class OaidFetcher implements OaidProvider {

    public final Context context;

    public OaidFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void fetchOaid(IdCallback callback) {
        ContentProviderClient client = null;
        String value = "";

        try {
            Uri uri = Uri.parse("content://cn.nubia.identity/identity");
            client = context.getContentResolver().acquireContentProviderClient(uri);

            if (client != null) {
                BaseBundle bundle = client.call("getOAID", null, null);
                // Only a bundle whose "code" is 0 counts as success; a missing code defaults to -1
                // and is rejected, leaving value as "".
                if (bundle != null && bundle.getInt("code", -1) == 0) {
                    value = bundle.getString("id");
                }
            }
        } catch (Throwable t) {
            ErrorLog.log(t);
        } finally {
            // This runs in finally, so the callback fires even when acquiring or calling the
            // provider threw; a null or empty id becomes "empty".
            if (StringCheck.isEmpty(value)) {
                value = "empty";
            }

            // Callback exceptions are logged rather than propagated, so the provider client below
            // is still closed.
            try {
                if (callback != null) {
                    callback.onResult(value);
                }
            } catch (Throwable t) {
                ErrorLog.log(t);
            }

            if (client != null) {
                try {
                    client.close();
                } catch (Throwable t) {
                    ErrorLog.log(t);
                }
            }
        }
    }

    @Override
    public boolean isSupported() {
        // Always true, so callers attempt the fetch on any device and see "empty" when the
        // provider is absent.
        return true;
    }
}
