/*
 * Supplies the OAID from a supplementary-ID service. request binds to that service through
 * OaidServiceConnection.bindAndRead with an AsusIdReader, and isSupported reports whether the
 * service's package is installed.
 */
package com.selnera;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.datavisor.vangogh.util.LogUtil;

public class AsusOaidProvider implements OaidProvider {
    public final Context context;

    public AsusOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public void request(IdCallback callback) {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        // The explicit component makes the bind target exactly that service class.
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        AsusIdReader idReader = new AsusIdReader();
        OaidServiceConnection.bindAndRead(context, intent, callback, idReader);
    }

    @Override
    public boolean isSupported() {
        try {
            // A missing package makes getPackageInfo throw, which lands in the catch and returns
            // false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.asus.msa.SupplementaryDID", 0);
            return packageInfo != null;
        } catch (Throwable e) {
            LogUtil.logError(e);
            return false;
        }
    }
}
