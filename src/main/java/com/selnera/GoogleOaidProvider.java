/*
 * Supplies the advertising ID by binding to the Google Play services identifier service through
 * OaidServiceConnection.bindAndRead with a GoogleIdReader. isSupported checks whether the Play
 * Store package is installed.
 */
package com.selnera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.datavisor.vangogh.util.LogUtil;

public class GoogleOaidProvider implements OaidProvider {
    public final Context context;

    public GoogleOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public void request(IdCallback callback) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // Android requires service intents to be explicit for binding, so the package is pinned.
        intent.setPackage("com.google.android.gms");
        GoogleIdReader idReader = new GoogleIdReader();
        OaidServiceConnection.bindAndRead(context, intent, callback, idReader);
    }

    @Override
    public boolean isSupported() {
        try {
            // Support is judged by the store package com.android.vending being installed, not by
            // the services package the intent targets.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return packageInfo != null;
        } catch (Throwable e) {
            LogUtil.logError(e);
            return false;
        }
    }
}
